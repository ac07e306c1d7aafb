/*
 * Shows a settings dialog anchored to the bottom of the screen, with four text size modes (1 to
 * 4), three theme modes (1 to 3) and two on/off switches, all stored in UserManager.prefs(). Click
 * handlers set up in onViewCreated write a new value to prefs and then call applyTheme, which
 * reads prefs back and repaints every view. Prefs are therefore the only state, and no click
 * updates a view directly. The lifecycle runs in this order: onCreate sets the style, onCreateView
 * inflates the binding, onViewCreated wires the clicks and paints once, and onStart places the
 * window. When the dialog is dismissed, the callback stored in the callback field is invoked.
 */
package com.elnovik.mod_main.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elnovik.mod_base.ktx.singleClick
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.DialogSkillSettingBinding
import user.UserManager
import wd.Action

/**
 * The dialog keeps no selection of its own. Reopening it shows whatever prefs hold, and a change
 * made elsewhere appears after refresh or the next click.
 */
class SkillSettingDialog : DialogFragment() {
    /**
     * Assigned only in onCreateView. Reading it earlier, including through applyTheme or refresh,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogSkillSettingBinding
    /**
     * Public and nullable, and null means a dismiss notifies nobody. Assigning this property and
     * calling setOnSettingChanged write the same field, so whichever runs last wins.
     */
    var callback: Action<Unit>? = null

    /**
     * Returns the same field the callback property exposes. It neither creates nor wraps an
     * Action.
     */
    fun callback(): Action<Unit>? = callback

    /** 设置改变后的回调，关闭弹窗时通知一次 */
    fun setOnSettingChanged(block: () -> Unit) {
        // Wraps the plain lambda in an Action so that onDismiss can invoke it. A second call
        // replaces the earlier block instead of adding to it.
        callback = Action { block() }
    }

    /**
     * super.onDismiss runs first, and then the callback fires on every dismiss, whether or not any
     * click changed a preference. A listener that reloads content will therefore also reload after
     * a dismiss with no changes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke()
    }

    companion object {
        /**
         * Gives outside code a way to repaint from prefs while the dialog is open. Because it
         * reaches the private applyTheme, it has the same precondition: the view must already be
         * created, or the mBinding access throws.
         */
        fun refresh(dialog: SkillSettingDialog) = dialog.applyTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built. That is why it is called in
        // onCreate and not in onStart or onViewCreated.
        setStyle(DialogFragment.STYLE_NORMAL, com.elnovik.mod_base.R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through LayoutInflater.from(context) with no parent, so the container does not
        // decide the root's size. The width and height come from the window settings in onStart.
        mBinding = DialogSkillSettingBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog and its window exist by the time onStart runs, so the placement is done here.
        // dialog!! throws if the fragment is shown without a dialog.
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(com.elnovik.mod_base.R.style.BottomDialogAnimation)
        // Full width, with height wrapping the content. Together with Gravity.BOTTOM, this holds
        // the sheet at the bottom edge, and the animation style from mod_base applies to its
        // window.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every handler below is registered through singleClick with the same 600L argument.
        // Clicking u only dismisses, and through onDismiss that also fires the callback.
        mBinding.u.singleClick(600L) {
            dismiss()
        }

        // Paints the initial state from prefs. Without this call, the views would show their
        // layout defaults until the first click triggers a repaint.
        applyTheme()

        // The text size handlers on p, q, r and s map to modes 1, 2, 3 and 4. Each one writes and
        // repaints only when the stored mode differs. For example, with mode 2 stored, tapping q
        // does nothing, while tapping r stores 3 and repaints.
        mBinding.p.singleClick(600L) {
            if (UserManager.prefs().textSizeMode() != 1) {
                UserManager.prefs().setTextSizeMode(1)
                applyTheme()
            }
        }

        // Same guard as p, for mode 2.
        mBinding.q.singleClick(600L) {
            if (UserManager.prefs().textSizeMode() != 2) {
                UserManager.prefs().setTextSizeMode(2)
                applyTheme()
            }
        }

        // Same guard, for mode 3.
        mBinding.r.singleClick(600L) {
            if (UserManager.prefs().textSizeMode() != 3) {
                UserManager.prefs().setTextSizeMode(3)
                applyTheme()
            }
        }

        // Same guard, for mode 4. No handler here writes a value outside 1 to 4.
        mBinding.s.singleClick(600L) {
            if (UserManager.prefs().textSizeMode() != 4) {
                UserManager.prefs().setTextSizeMode(4)
                applyTheme()
            }
        }

        // The theme handlers on h, j and k map to theme modes 1, 2 and 3 with the same
        // write-only-on-change guard. applyTheme then moves every view to the resource set of the
        // new theme.
        mBinding.h.singleClick(600L) { // 标准
            if (UserManager.prefs().themeMode() != 1) {
                UserManager.prefs().setThemeMode(1)
                applyTheme()
            }
        }

        // Writes theme mode 2 only when a different mode is stored.
        mBinding.j.singleClick(600L) { // 护眼
            if (UserManager.prefs().themeMode() != 2) {
                UserManager.prefs().setThemeMode(2)
                applyTheme()
            }
        }

        // Writes theme mode 3 only when a different mode is stored.
        mBinding.k.singleClick(600L) { // 夜间
            if (UserManager.prefs().themeMode() != 3) {
                UserManager.prefs().setThemeMode(3)
                applyTheme()
            }
        }

        // Unlike the mode handlers, this switch has no guard. Each tap flips the stored boolean
        // and repaints, so true becomes false and the next tap makes it true again.
        mBinding.b.singleClick(600L) { // 自动跳过
            UserManager.prefs().setIsAutoSkipOn(!UserManager.prefs().isAutoSkipOn())
            applyTheme()
        }

        // The same toggle as b, but for isPlayDdlOn. applyTheme then picks the on or off image for
        // e from the flipped value.
        mBinding.e.singleClick(600L) {
            UserManager.prefs().setIsPlayDdlOn(!UserManager.prefs().isPlayDdlOn())
            applyTheme()
        }
    }

    /**
     * Rebuilds the view state from prefs. The outer when picks a resource set by theme mode, and
     * the inner when picks which of p, q, r and s is selected by text size mode. Each theme branch
     * sets every view it touches, so repeated calls leave no colors from an earlier theme. A theme
     * mode outside 1 to 3 matches no branch and changes nothing. A text size mode outside 1 to 4
     * leaves p to s as they were.
     */
    private fun applyTheme() {
        when (UserManager.prefs().themeMode()) {
            // Example: theme mode 1 with text size mode 2 gives q the biaozhun selected background
            // and colorWhiteTextFa text. p, r and s get the default background and black text, and
            // h is drawn as the selected theme chip.
            1 -> { // 标准
                mBinding.i.setBackgroundResource(R.drawable.shape_normal_bottom_dialog_bg)
                // Both switch images are chosen from the current boolean on every call. This
                // repaint is the only way a toggle click becomes visible.
                if (UserManager.prefs().isPlayDdlOn()) {
                    mBinding.e.setImageResource(R.drawable.switch_on)
                } else {
                    mBinding.e.setImageResource(R.drawable.switch_off)
                }
                if (UserManager.prefs().isAutoSkipOn()) {
                    mBinding.b.setImageResource(R.drawable.switch_on)
                } else {
                    mBinding.b.setImageResource(R.drawable.switch_off)
                }
                // u, f, n, w, o and t get identical values in themes 1 and 2. Only theme 3 gives
                // them night colors and the night image for f.
                mBinding.u.setTextColor(resources.getColor(R.color.colorPrimaryText21))
                mBinding.f.setImageResource(R.drawable.skill_setting_down)
                mBinding.n.setTextColor(resources.getColor(R.color.black))
                mBinding.w.setTextColor(resources.getColor(R.color.black))
                mBinding.o.setTextColor(resources.getColor(R.color.black))
                mBinding.t.setTextColor(resources.getColor(R.color.black))

                // In each case exactly one of the four views gets the selected background and the
                // highlight text color, and the other three get the default pair. Adding a fifth
                // size would need a case here and in the other two themes.
                when (UserManager.prefs().textSizeMode()) {
                    1 -> {
                        mBinding.p.setTextColor(resources.getColor(R.color.colorWhiteTextFa))
                        mBinding.q.setTextColor(resources.getColor(R.color.black))
                        mBinding.r.setTextColor(resources.getColor(R.color.black))
                        mBinding.s.setTextColor(resources.getColor(R.color.black))
                        mBinding.p.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_selected_bg)
                        mBinding.q.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_default_bg)
                        mBinding.r.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_default_bg)
                        mBinding.s.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_default_bg)
                    }
                    2 -> {
                        mBinding.p.setTextColor(resources.getColor(R.color.black))
                        mBinding.q.setTextColor(resources.getColor(R.color.colorWhiteTextFa))
                        mBinding.r.setTextColor(resources.getColor(R.color.black))
                        mBinding.s.setTextColor(resources.getColor(R.color.black))
                        mBinding.p.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_default_bg)
                        mBinding.q.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_selected_bg)
                        mBinding.r.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_default_bg)
                        mBinding.s.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_default_bg)
                    }
                    3 -> {
                        mBinding.p.setTextColor(resources.getColor(R.color.black))
                        mBinding.q.setTextColor(resources.getColor(R.color.black))
                        mBinding.r.setTextColor(resources.getColor(R.color.colorWhiteTextFa))
                        mBinding.s.setTextColor(resources.getColor(R.color.black))
                        mBinding.p.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_default_bg)
                        mBinding.q.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_default_bg)
                        mBinding.r.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_selected_bg)
                        mBinding.s.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_default_bg)
                    }
                    4 -> {
                        mBinding.p.setTextColor(resources.getColor(R.color.black))
                        mBinding.q.setTextColor(resources.getColor(R.color.black))
                        mBinding.r.setTextColor(resources.getColor(R.color.black))
                        mBinding.s.setTextColor(resources.getColor(R.color.colorWhiteTextFa))
                        mBinding.p.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_default_bg)
                        mBinding.q.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_default_bg)
                        mBinding.r.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_default_bg)
                        mBinding.s.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_selected_bg)
                    }
                }

                // Theme chips: the chip for the current mode, h in this branch, gets the selected
                // background and its label l the highlight color. j and k get the default pair,
                // and c, d and g are given their images here.
                mBinding.h.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_selected_bg)
                mBinding.c.setImageResource(R.drawable.skill_setting_biaozhun)
                mBinding.l.setTextColor(resources.getColor(R.color.colorWhiteTextFa))
                mBinding.j.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_default_bg)
                mBinding.d.setImageResource(R.drawable.skill_setting_huyan)
                mBinding.m.setTextColor(resources.getColor(R.color.black))
                mBinding.k.setBackgroundResource(R.drawable.shape_skill_setting_text_size_biaozhun_default_bg)
                mBinding.g.setImageResource(R.drawable.skill_setting_yejian)
                mBinding.v.setTextColor(resources.getColor(R.color.black))
            }
            // Mirrors the theme 1 branch using huyan drawables. The switch images use the huyan on
            // and off variants, and the text size cases below use the huyan selected and default
            // backgrounds.
            2 -> { // 护眼
                mBinding.i.setBackgroundResource(R.drawable.shape_skill_setting_dialog_huyan_bg)
                if (UserManager.prefs().isPlayDdlOn()) {
                    mBinding.e.setImageResource(R.drawable.switch_huyan_on)
                } else {
                    mBinding.e.setImageResource(R.drawable.switch_huyan_off)
                }
                if (UserManager.prefs().isAutoSkipOn()) {
                    mBinding.b.setImageResource(R.drawable.switch_huyan_on)
                } else {
                    mBinding.b.setImageResource(R.drawable.switch_huyan_off)
                }
                mBinding.u.setTextColor(resources.getColor(R.color.colorPrimaryText21))
                mBinding.f.setImageResource(R.drawable.skill_setting_down)
                mBinding.n.setTextColor(resources.getColor(R.color.black))
                mBinding.w.setTextColor(resources.getColor(R.color.black))
                mBinding.o.setTextColor(resources.getColor(R.color.black))
                mBinding.t.setTextColor(resources.getColor(R.color.black))

                // Same selection rule as theme 1, only with the huyan backgrounds. With text size
                // mode 1, for example, p is highlighted and q, r and s get the huyan default
                // background.
                when (UserManager.prefs().textSizeMode()) {
                    1 -> {
                        mBinding.p.setTextColor(resources.getColor(R.color.colorWhiteTextFa))
                        mBinding.q.setTextColor(resources.getColor(R.color.black))
                        mBinding.r.setTextColor(resources.getColor(R.color.black))
                        mBinding.s.setTextColor(resources.getColor(R.color.black))
                        mBinding.p.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_selected_bg)
                        mBinding.q.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_default_bg)
                        mBinding.r.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_default_bg)
                        mBinding.s.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_default_bg)
                    }
                    2 -> {
                        mBinding.p.setTextColor(resources.getColor(R.color.black))
                        mBinding.q.setTextColor(resources.getColor(R.color.colorWhiteTextFa))
                        mBinding.r.setTextColor(resources.getColor(R.color.black))
                        mBinding.s.setTextColor(resources.getColor(R.color.black))
                        mBinding.p.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_default_bg)
                        mBinding.q.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_selected_bg)
                        mBinding.r.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_default_bg)
                        mBinding.s.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_default_bg)
                    }
                    3 -> {
                        mBinding.p.setTextColor(resources.getColor(R.color.black))
                        mBinding.q.setTextColor(resources.getColor(R.color.black))
                        mBinding.r.setTextColor(resources.getColor(R.color.colorWhiteTextFa))
                        mBinding.s.setTextColor(resources.getColor(R.color.black))
                        mBinding.p.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_default_bg)
                        mBinding.q.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_default_bg)
                        mBinding.r.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_selected_bg)
                        mBinding.s.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_default_bg)
                    }
                    4 -> {
                        mBinding.p.setTextColor(resources.getColor(R.color.black))
                        mBinding.q.setTextColor(resources.getColor(R.color.black))
                        mBinding.r.setTextColor(resources.getColor(R.color.black))
                        mBinding.s.setTextColor(resources.getColor(R.color.colorWhiteTextFa))
                        mBinding.p.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_default_bg)
                        mBinding.q.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_default_bg)
                        mBinding.r.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_default_bg)
                        mBinding.s.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_selected_bg)
                    }
                }

                // In this branch j is the selected chip, so m gets colorWhiteTextFa and d switches
                // to skill_setting_huyan_huyan. h and k fall back to the huyan default background
                // with black labels.
                mBinding.h.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_default_bg)
                mBinding.c.setImageResource(R.drawable.skill_setting_biaozhun)
                mBinding.l.setTextColor(resources.getColor(R.color.black))
                mBinding.j.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_selected_bg)
                mBinding.d.setImageResource(R.drawable.skill_setting_huyan_huyan)
                mBinding.m.setTextColor(resources.getColor(R.color.colorWhiteTextFa))
                mBinding.k.setBackgroundResource(R.drawable.shape_skill_setting_text_size_huyan_default_bg)
                mBinding.g.setImageResource(R.drawable.skill_setting_yejian)
                mBinding.v.setTextColor(resources.getColor(R.color.black))
            }
            // The night branch replaces the black text with colorSkillSettingNightText and uses
            // colorNight, not colorWhiteTextFa, as the highlight color.
            3 -> { // 夜间
                mBinding.i.setBackgroundResource(R.drawable.shape_skill_setting_dialog_night_bg)
                if (UserManager.prefs().isPlayDdlOn()) {
                    mBinding.e.setImageResource(R.drawable.switch_night_on)
                } else {
                    mBinding.e.setImageResource(R.drawable.switch_night_off)
                }
                if (UserManager.prefs().isAutoSkipOn()) {
                    mBinding.b.setImageResource(R.drawable.switch_night_on)
                } else {
                    mBinding.b.setImageResource(R.drawable.switch_night_off)
                }
                // u, n, w, o and t all share one night text color here, and f switches to the
                // night image, unlike in the other two themes.
                mBinding.u.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                mBinding.f.setImageResource(R.drawable.skill_setting_down_night)
                mBinding.n.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                mBinding.w.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                mBinding.o.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                mBinding.t.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))

                // Example: text size mode 4 here gives s colorNight text and the night selected
                // background, while p, q and r get night text on the night default background.
                when (UserManager.prefs().textSizeMode()) {
                    1 -> {
                        mBinding.p.setTextColor(resources.getColor(R.color.colorNight))
                        mBinding.q.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                        mBinding.r.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                        mBinding.s.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                        mBinding.p.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_selected)
                        mBinding.q.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_default)
                        mBinding.r.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_default)
                        mBinding.s.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_default)
                    }
                    2 -> {
                        mBinding.p.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                        mBinding.q.setTextColor(resources.getColor(R.color.colorNight))
                        mBinding.r.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                        mBinding.s.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                        mBinding.p.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_default)
                        mBinding.q.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_selected)
                        mBinding.r.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_default)
                        mBinding.s.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_default)
                    }
                    3 -> {
                        mBinding.p.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                        mBinding.q.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                        mBinding.r.setTextColor(resources.getColor(R.color.colorNight))
                        mBinding.s.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                        mBinding.p.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_default)
                        mBinding.q.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_default)
                        mBinding.r.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_selected)
                        mBinding.s.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_default)
                    }
                    4 -> {
                        mBinding.p.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                        mBinding.q.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                        mBinding.r.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                        mBinding.s.setTextColor(resources.getColor(R.color.colorNight))
                        mBinding.p.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_default)
                        mBinding.q.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_default)
                        mBinding.r.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_default)
                        mBinding.s.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_selected)
                    }
                }

                // h and j get the night default background, and their images c and d switch to
                // night variants so they read on the night dialog background.
                mBinding.h.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_default)
                mBinding.c.setImageResource(R.drawable.skill_setting_biaozhun_night)
                mBinding.l.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                mBinding.j.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_default)
                mBinding.d.setImageResource(R.drawable.skill_setting_huyan_night)
                mBinding.m.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                // k is the selected chip in this branch, with v in colorNight. g keeps the same
                // skill_setting_yejian image in all three themes, so only its background and label
                // change between modes.
                mBinding.k.setBackgroundResource(R.drawable.shape_skill_setting_text_size_bg_night_selected)
                mBinding.g.setImageResource(R.drawable.skill_setting_yejian)
                mBinding.v.setTextColor(resources.getColor(R.color.colorNight))
            }
        }
    }
}
