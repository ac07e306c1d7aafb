package com.elnovik.mod_main.widget.dialog

import android.view.View
import com.elnovik.mod_main.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 单击事件
 */
internal class ModelClickListener constructor(private val isSingleClick: Ref.BooleanRef, private var view: View?, private val delayMillis: Long, private val dialog: VipOpenDialogB) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each tap starts a coroutine on the main thread, so the flag is read and written only
        // there.
        MainScope().launch {
            // The flag may be shared by every listener built with the same Ref, so one accepted
            // tap blocks them all until delayMillis passes.
            if (isSingleClick.element) return@launch
            dialog.viewModel?.checkUserVipState()
            isSingleClick.element = true
            // For example, with delayMillis of 500, taps within the next 500 ms are ignored.
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

internal class ModelClickListenerAlt constructor(private val isSingleClick: Ref.BooleanRef, private var view: View?, private val delayMillis: Long, private val dialog: VipOpenDialogB) : View.OnClickListener {

    override fun onClick(view: View) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            dialog.viewModel?.checkUserVipState()
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

internal class VipTypeClickListener constructor(private val isSingleClick: Ref.BooleanRef, private var view: View?, private val delayMillis: Long, private val dialog: VipOpenDialogB) : View.OnClickListener {

    override fun onClick(view: View) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            dialog.apply {
                vipInfo?.let { info ->
                    when (type) {
                        2 -> {
                            // paytype must be non-null here; if it is null the coroutine throws
                            // before the flag is set.
                            setPayType(vipInfo?.kemu2_vip?.paytype!!)
                            setSelectedVip(info.permanent_vip)
                            setUpgrade(false)
                            mBinding.ivNotify.setImageResource(R.drawable.dialog_vip_right_ke2_title)
                        }
                        3 -> {
                            setPayType(vipInfo?.kemu3_vip?.paytype!!)
                            setSelectedVip(info.permanent_vip)
                            setUpgrade(false)
                            mBinding.ivNotify.setImageResource(R.drawable.dialog_vip_right_ke3_title)
                        }
                        4 -> {
                            setPayType(vipInfo?.course_vip?.paytype!!)
                            setSelectedVip(info.permanent_vip)
                            setUpgrade(false)
                            mBinding.ivNotify.setImageResource(R.drawable.dialog_vip_right_course_title)
                        }
                        else -> {
                            setPayType(vipInfo?.experience_vip?.paytype!!)
                            setSelectedVip(info.permanent_vip)
                            setUpgrade(false)
                            mBinding.ivNotify.setImageResource(R.mipmap.ic_vip_rights_experience)
                        }
                    }
                    // Picking any typed tier clears the forever selection, which
                    // ForeverVipClickListener sets again.
                    setForeverVip(false)
                }
            }
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

internal class ForeverVipClickListener constructor(private val isSingleClick: Ref.BooleanRef, private var view: View?, private val delayMillis: Long, private val dialog: VipOpenDialogB) : View.OnClickListener {

    override fun onClick(view: View) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            dialog.apply {
                // With no vipInfo nothing changes, but the tap still starts the ignore window.
                if (vipInfo != null) {
                    setPayType(vipInfo?.permanent_vip?.paytype!!)
                    setSelectedVip(vipInfo?.permanent_vip)
                    setUpgrade(false)
                    mBinding.ivNotify.setImageResource(R.drawable.dialog_vip_right_forever_title)
                    setForeverVip(true)
                }
            }
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
