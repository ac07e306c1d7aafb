/*
 * Shows a centered, cancelable dialog with a two-column grid of four car types, and marks the one
 * whose title matches the stored car type. Tapping an entry moves the mark to it, stores that type
 * through UserManager, selects its type number on the car-type selector, posts a CarTypeEvent and
 * hands the chosen title to the optional callback. onCreateView must run initViews before
 * setupListener, because the listener is attached to the adapter that initViews creates.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.bean2.SwitchCarTypeBean
import com.elnovik.mod_base.R
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.utils.decoration.GridItemDecoration
import com.elnovik.mod_main.adapter.SwitchCarTypeAdapter
import com.elnovik.mod_main.databinding.DialogSwitchCarTypeLayoutBinding
import com.elnovik.mod_main.ui.login.OneClickLoginDialog
import event.CarTypeEvent
import user.UserManager
import util.DensityUtils

class SwitchCarTypeDialog : DialogFragment() {

    /**
     * Receives the title of the picked entry. If it is null, a selection is still saved and
     * broadcast, and only this notification is skipped.
     */
    private var callback: ((String) -> Unit)? = null

    fun getCallback(): ((String) -> Unit)? {
        return callback
    }

    fun setCallback(callback: ((String) -> Unit)?) {
        this.callback = callback
    }

    private lateinit var binding: DialogSwitchCarTypeLayoutBinding
    private lateinit var switchAdapter: SwitchCarTypeAdapter
    private val carTypes: MutableList<SwitchCarTypeBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the style in onCreate applies it to the dialog that is built afterwards.
        setStyle(STYLE_NORMAL, R.style.CenterDialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own background show.
        dialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)
        binding = DialogSwitchCarTypeLayoutBinding.inflate(inflater)
        initViews()
        setupListener()

        return binding.root
    }

    private fun setupListener() {
        // The position indexes both carTypes and switchAdapter.data. Every flag is cleared before
        // one is set, so exactly one entry stays selected. The whole list is redrawn because both
        // the old row and the new row change.
        switchAdapter.onCarTypeSelected = { position ->
            carTypes.forEach { it.isSelected = false }
            carTypes[position].isSelected = true
            switchAdapter.notifyDataSetChanged()
            UserManager.saveCarType(switchAdapter.data[position])
            UserManager.getCarTypeSelector().select(switchAdapter.data[position].type)
            EventBusHelper.post(CarTypeEvent())

            callback?.invoke(carTypes[position].title)
        }
    }


    private fun initViews() {
        switchAdapter = SwitchCarTypeAdapter()
        binding.recyclerView.apply {
            // The span count of 2 matches the first argument of GridItemDecoration. The spacings
            // are given in dp and converted to pixels.
            this.layoutManager = GridLayoutManager(context, 2)
            adapter = switchAdapter
            addItemDecoration(
                    GridItemDecoration(
                            2,
                            DensityUtils.dp2px(15f),
                            DensityUtils.dp2px(20f)
                    )
            )
        }

        // carTypes is a field, so it can outlive a rebuilt view. Clearing it keeps the entries
        // from being added twice.
        carTypes.clear()
        carTypes.add(SwitchCarTypeBean(icon = R.mipmap.ic_car_type_car, title = "小车", content = "C1/C2/C3", type = 1))//"小车 C1/C2/C3""客车 A1/A3/B1""货车 A2/B2""摩托车 D/E/F"
        carTypes.add(SwitchCarTypeBean(icon = R.mipmap.ic_car_type_bus, title = "客车", content = "A1/A3/B1", type = 2))//"小车 C1/C2/C3""客车 A1/A3/B1""货车 A2/B2""摩托车 D/E/F"
        carTypes.add(SwitchCarTypeBean(icon = R.mipmap.ic_car_type_trucks, title = "货车", content = "A2/B2", type = 3))//"小车 C1/C2/C3""客车 A1/A3/B1""货车 A2/B2""摩托车 D/E/F"
        carTypes.add(SwitchCarTypeBean(icon = R.mipmap.ic_car_type_motorbike, title = "摩托车", content = "D/E/F", type = 4))//"小车 C1/C2/C3""客车 A1/A3/B1""货车 A2/B2""摩托车 D/E/F"
        // Entries are matched by title, not by type. If no title matches, no entry starts
        // selected.
        carTypes.forEach {
            if (it.title == UserManager.getCarType().title) {
                it.isSelected = true
            }
        }
        switchAdapter.setList(carTypes)

    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog!!.window
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.DialogScaleAnim)
        // The window exists by onStart, so the full-width, content-height layout can be applied
        // here.
        window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Returns a new login dialog with an empty arguments bundle but does not show it.
     */
    fun createLoginDialog(): OneClickLoginDialog {
        val args = Bundle()
        val dialog = OneClickLoginDialog()
        dialog.arguments = args
        return dialog
    }
}
