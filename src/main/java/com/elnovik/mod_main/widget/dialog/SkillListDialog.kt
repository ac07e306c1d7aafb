/*
 * Shows a bottom-anchored dialog with a six-column grid of AnswerRecord items and optional clear
 * and destroy buttons. The caller sets the public fields or setters before the fragment is
 * created, because onCreate builds the adapter from skills and position. After that, only
 * updateSkills changes the list. Tapping an item passes its index to itemClickListener and closes
 * the dialog. The destroy button opens a CommonDialog, and only its positive action calls
 * onConfirmListener and closes this dialog.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.elnovik.mod_base.R
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_base.utils.decoration.GridItemDecoration
import com.elnovik.mod_base.widgets.dialog.CommonDialog
import com.elnovik.mod_main.adapter.SkillListAdapter
import com.elnovik.mod_main.databinding.DialogSkillListBinding
import app.bean3.AnswerRecord
import util.DensityUtils

class SkillListDialog : DialogFragment() {
    lateinit var mBinding: DialogSkillListBinding

    var adapter: SkillListAdapter? = null

    /**
     * Read only in onCreate and updateSkills, so assigning it after creation does not change the
     * shown list.
     */
    @JvmField var skills: ArrayList<AnswerRecord>? = null

    /**
     * Used twice: onCreate makes it the adapter's selected index, and initRecyclerView scrolls to
     * it.
     */
    @JvmField var position = 0

    @JvmField var itemClickListener: ((Int) -> Unit)? = null

    @JvmField var onClearListener: (() -> Unit)? = null

    /**
     * Read once in onViewCreated, so a change after the view exists is not reflected.
     */
    @JvmField var hideClear = false

    /**
     * Has no setter here and must be assigned directly; when false, tvDestroy stays hidden
     * whatever favoriteMode is.
     */
    var showDestroy = false

    // true: the list shows favorite questions, false: wrong questions
    @JvmField var favoriteMode = false

    @JvmField var onConfirmListener: (() -> Unit)? = null

    fun setSkills(value: ArrayList<AnswerRecord>?) { skills = value }
    fun setPosition(value: Int) { position = value }
    fun setItemClickListener(value: (Int) -> Unit) { itemClickListener = value }
    fun setOnClearListener(value: () -> Unit) { onClearListener = value }
    fun setHideClear(value: Boolean) { hideClear = value }
    fun setFavoriteMode(value: Boolean) { favoriteMode = value }
    fun setOnConfirmListener(value: () -> Unit) { onConfirmListener = value }

    /** 收藏题目列表：确认清空时清除收藏，否则清除错题 */
    fun isRemoveMode(): Boolean = favoriteMode

    /**
     * The adapter is created here rather than in onCreateView, so it picks up skills and position
     * as they are at creation time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        adapter = SkillListAdapter().apply {
            setList(skills)
        }
        adapter?.setSelectedPosition(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogSkillListBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    /**
     * Window settings are applied here, after the dialog exists, to pin it to the bottom at full
     * width with content height.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialogAnimation)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        binding().ivClose.click(600L) {
            dismissAllowingStateLoss()
        }
        mBinding.tvClear.click(600L) {
            onClearListener?.invoke()
        }
        mBinding.tvDestroy.click(600L) {
            showDeleteConfirm()
        }
        if (hideClear) {
            mBinding.tvClear.visibility = View.GONE
        } else {
            mBinding.tvClear.visibility = View.VISIBLE
        }

        // favoriteMode picks only the label, for example true gives the favorites text, while the
        // click action stays showDeleteConfirm either way.
        if (showDestroy) {
            mBinding.tvDestroy.visibility = View.VISIBLE
            if (favoriteMode) {
                mBinding.tvDestroy.text = "清除所有收藏题目"
            } else {
                mBinding.tvDestroy.text = "清除所有错题"
            }
        } else {
            mBinding.tvDestroy.visibility = View.GONE
        }
    }

    private fun binding(): DialogSkillListBinding = mBinding

    private fun initRecyclerView() {
        // The lambda's position is the clicked adapter index, shadowing the field; the callback
        // runs before the dialog is dismissed.
        adapter?.setOnItemClickListener { adapter, view, position ->
            itemClickListener?.invoke(position)
            dismissAllowingStateLoss()
        }
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = GridLayoutManager(mBinding.recyclerView.context, 6)
        // Adds the spacing decoration only when none is attached, so a repeated call cannot add
        // the spacing twice.
        if (mBinding.recyclerView.itemDecorationCount == 0) {
            mBinding.recyclerView.addItemDecoration(
                GridItemDecoration(
                    6,
                    DensityUtils.dpToPx(0f),
                    DensityUtils.dpToPx(12f)
                )
            )
        }
        mBinding.recyclerView.scrollToPosition(position)
    }

    /**
     * Updates both the field and the adapter, then redraws every item, since no finer change
     * notification is sent.
     */
    fun updateSkills(skillList: ArrayList<AnswerRecord>) {
        skills = skillList
        adapter?.setList(skillList)
        adapter?.notifyDataSetChanged()
    }

    /**
     * The confirm dialog is hosted by this fragment, and its positive action closes this dialog
     * right after onConfirmListener runs.
     */
    private fun showDeleteConfirm() {
        val dialog = CommonDialog()
        dialog.withContent(
            if (favoriteMode) {
                "确定要将所有收藏题目都清空吗？\n清空后将返回首页"
            } else {
                "确定要将所有错题都清空吗？\n清空后将返回首页"
            }
        )
        dialog.withPositiveText("确定删除")
        dialog.setPositiveAction {
            onConfirmListener?.invoke()
            dismissAllowingStateLoss()
        }
        DialogFragmentHelper.showInFragment(dialog, this)
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }
}
