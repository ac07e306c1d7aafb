/*
 * Runs the home screen: a location label, a car-type label and a tab pager. In initData it creates
 * a LocationViewModel, calls loadCity and observes cityLiveData, and each value goes through
 * updateCity to set the location label. EventBus subscribers on the main thread refresh both
 * labels when the city or car type changes elsewhere, and switch pager pages on a ChoiceEvent.
 * Both labels open a screen or dialog on click, each guarded by its own local flag.
 */
package com.elnovik.mod_main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.bean.LocationCityGroupBean
import app.bean3.CityItem
import com.elnovik.mod_base.base.mvvm.BaseMvvmFragment
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import event.CarTypeEvent
import event.ChoiceEvent
import event.CityChangeEvent
import com.elnovik.mod_base.helper.DialogFragmentHelper
import user.UserManager
import util.ToastUtil
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.FragmentHomeLayoutBinding
import com.elnovik.mod_main.helper.HomePagerHelper
import com.elnovik.mod_main.viewmodel.LocationViewModel
import com.elnovik.mod_main.widget.dialog.SwitchCarTypeDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.AppRouter

class HomeFragment : BaseMvvmFragment<FragmentHomeLayoutBinding, BaseViewModel>() {
    private var locationViewModel: LocationViewModel? = null

    /**
     * The located city is only adopted while the stored current city is named "全国". It is then
     * copied into a new CityItem and saved as current, so every later call takes the else branch
     * and shows the stored city instead.
     */
    private fun updateCity(fragment: HomeFragment, locationBeans: LocationCityGroupBean) {
        if (UserManager.getCityManager().nowCity.name == "全国") {
            fragment.binding.tvLocation.text = locationBeans.now_city.abname
            val item = CityItem()
            item.name = locationBeans.now_city.name
            item.abname = locationBeans.now_city.abname
            item.citycode = locationBeans.now_city.citycode
            UserManager.getCityManager().nowCity = item
        } else {
            fragment.binding.tvLocation.text = UserManager.getCityManager().nowCity.abname
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeLayoutBinding {
        return FragmentHomeLayoutBinding.inflate(layoutInflater)
    }

    private fun observeLocation() {
        // loadCity runs before the observer is attached, but LiveData delivers its latest value
        // once the fragment's lifecycle is active, so an early result still reaches updateCity.
        locationViewModel = LocationViewModel().apply {
            loadCity()
        }
        locationViewModel?.cityLiveData?.observe(this) { value ->
            updateCity(this@HomeFragment, value)
        }
    }

    /**
     * The arguments Bundle is empty, and this is a member function, so a caller needs a
     * HomeFragment instance to reach it.
     */
    fun newInstance(): HomeFragment {
        val args = Bundle()
        val fragment = HomeFragment()
        fragment.arguments = args
        return fragment
    }


    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun initPresenter() {
    }

    override fun initListener() {
        // ignore repeated clicks within 600 ms
        var isLocationSingleClick = false
        binding.tvLocation.setOnClickListener {
            MainScope().launch {
                if (isLocationSingleClick) return@launch
                AppRouter.buildRequest("/mainLocationActivity").navigation()
                isLocationSingleClick = true
                delay(600)
                isLocationSingleClick = false
            }

        }
        var isSwitchSingleClick = false
        binding.tvSwitch.setOnClickListener {
            MainScope().launch {
                if (isSwitchSingleClick) return@launch
                val switchCarTypeDialog = SwitchCarTypeDialog()
                // The callback receives the chosen type, dismisses the dialog and shows it in a
                // toast.
                switchCarTypeDialog.setCallback {
                    switchCarTypeDialog.dismissAllowingStateLoss()
                    ToastUtil.showToast("已切换到${it}题库")
                }
                DialogFragmentHelper.showInFragment(switchCarTypeDialog, this@HomeFragment)

                isSwitchSingleClick = true
                delay(600)
                isSwitchSingleClick = false
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkipEvent(event: ChoiceEvent) {
        // Skip value 1 selects page 1 and 2 selects page 2; any other value leaves the pager
        // unchanged.
        if (event.skip == 1) {
            binding.viewPager.currentItem = 1
        } else if (event.skip == 2) {
            binding.viewPager.currentItem = 2
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_layout
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refreshCarType(event: CarTypeEvent) {
        // The label is read from UserManager, not from the event, so it shows whatever car type is
        // stored when the event arrives.
        binding.tvSwitch.text = UserManager.getCarType().title
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refreshCity(event: CityChangeEvent) {
        binding.tvLocation.text = UserManager.getCityManager().nowCity.abname
    }

    override fun initData() {
        observeLocation()
    }

    override fun initView(savedInstanceState: Bundle?) {

        HomePagerHelper(this@HomeFragment).setupTabs(
            requireContext(),
            binding.tabLayout,
            binding.viewPager
        )
        // Sets the initial car-type title; later changes arrive through refreshCarType.
        binding.tvSwitch.text = UserManager.getCarType().title
    }

    override fun onRelease() {
        super.onRelease()
    }
}
