/*
 * Lets the user pick a city from a current-location entry, a three-column hot-city grid, an
 * alphabetical all-city list with a letter sidebar, or a search box. loadData asks the view model
 * for the location list; the locationInfo observer fills currentCity and the hot grid and hands
 * all_city back to the view model, whose result arrives through allList. Typing calls searchCity
 * over the all-city adapter's current data, and results come back through searchList. Every
 * selection except a search result copies the city into a new CityItem, stores it on UserManager,
 * posts CityChangeEvent, shows a toast and finishes. The lateinit adapters and layout manager must
 * be assigned in initView before initListener or observeData touch them, or access throws.
 */
package com.elnovik.mod_main.ui.location

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bean.CityItem as LocationAllCityBean
import app.bean.LocationCityBean
import com.google.android.material.appbar.AppBarLayout
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity as BaseMvvmActivity
import com.elnovik.mod_base.base.showToast
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_base.utils.decoration.BottomSpaceItemDecoration
import com.elnovik.mod_base.utils.decoration.GridItemDecoration
import com.elnovik.mod_base.widgets.SideBar
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.LocationAllCityAdapter
import com.elnovik.mod_main.adapter.LocationHotCityAdapter
import com.elnovik.mod_main.adapter.LocationSearchAdapter
import com.elnovik.mod_main.databinding.ActivityLocationLayoutBinding
import com.elnovik.mod_main.viewmodel.LocationViewModel
import event.CityChangeEvent
import user.UserManager
import app.bean3.CityItem
import util.DensityUtils

/**
 * 定位界面
 */
class LocationActivity : BaseMvvmActivity<ActivityLocationLayoutBinding, LocationViewModel>() {

    lateinit var
            hotCityAdapter: LocationHotCityAdapter

    lateinit var
            allCityAdapter: LocationAllCityAdapter

    lateinit var searchAdapter: LocationSearchAdapter

    /**
     * Kept as a field so the sidebar listener can scroll the all-city list directly.
     */
    lateinit var
            linearLayoutManager: LinearLayoutManager

    /**
     * Null until the locationInfo observer delivers now_city; a hot-city click also overwrites it
     * just before the activity finishes.
     */
    var currentCity: LocationCityBean? = null


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            setTitleText(getString(R.string.location_title))
            hotCityAdapter = LocationHotCityAdapter()
            // Three grid columns, matching the span count of 3 given to GridItemDecoration below.
            hotCityRv.layoutManager = GridLayoutManager(this@LocationActivity, 3)
            hotCityRv.adapter = hotCityAdapter
            hotCityRv.addItemDecoration(
                GridItemDecoration(
                    3,
                    DensityUtils.dp2px(18F),
                    DensityUtils.dp2px(9F), 0
                )
            )
            allCityAdapter = LocationAllCityAdapter()
            linearLayoutManager = LinearLayoutManager(this@LocationActivity)
            allCityRv.layoutManager = linearLayoutManager
            allCityRv.adapter = allCityAdapter
            allCityRv.addItemDecoration(BottomSpaceItemDecoration(1))
            searchAdapter = LocationSearchAdapter()
            searchRv.layoutManager = LinearLayoutManager(this@LocationActivity)
            searchRv.adapter = searchAdapter
        }
    }

    override fun initListener() {
        mBinding.run {
            // The floating letter is shown only when the header is fully collapsed.
            appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                // 完全折叠时显示悬浮字母
                if (-verticalOffset * 1.0f / appBarLayout.totalScrollRange ==1f) {
                    centerLetterTv.visibility = View.VISIBLE
                } else {
                    centerLetterTv.visibility = View.GONE
                }
            })
            allCityRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        // Returns -1 when no row is visible, for example while the list is empty,
                        // so the check below skips the lookup.
                        val firstPosition: Int = layoutManager.findFirstVisibleItemPosition()
                        if (firstPosition != -1) {
                            // The first visible row's title drives the floating letter, so it
                            // tracks the section being scrolled through.
                            val letters = allCityAdapter.data[firstPosition] as LocationAllCityBean
                            centerLetterTv.text =letters.title
                        }
                    }
                }
            })
            sidebar.onTouchLetterChangedListener = SideBar.OnTouchLetterChangedListener { letter ->
                // 该字母首次出现的位置
                val position = allCityAdapter.findSectionPosition(letter!!)
                // findSectionPosition returns -1 when no section exists for the touched letter;
                // then nothing scrolls. An offset of 0 puts the section's first row at the top.
                if (position != -1) {
                    linearLayoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
            // Both callbacks are left empty, so letter movement and release only have the effect
            // of the listener above.
            sidebar.setOnTextPositionChangedListener(object : SideBar.OnTextPositionChangedListener {
                override fun onLetterPositionChanged(letter: String, y: Int) {

                }
                override fun onTouchReleased() {

                }
            })
            // Copies name, abname and citycode from the tapped hot city.
            hotCityAdapter.onPositionClick = { position ->
                currentCity = hotCityAdapter.data[position] as LocationCityBean
                val cityItem = CityItem()
                cityItem.name = currentCity!!.name
                cityItem.abname =currentCity!!.abname
                cityItem.citycode = currentCity!!.citycode
                UserManager.getInstance().cityItem = cityItem
                EventBusHelper.post(CityChangeEvent())
                showToast(this@LocationActivity, "已切换到${cityItem.name}题库")
                finish()
            }
            // The all-city entry supplies only cityName and cityCode, so cityName fills both name
            // and abname here.
            allCityAdapter.onCityClick = { cityItem ->
                val item = CityItem()
                item.name =cityItem.cityName.toString()
                item.abname =cityItem.cityName.toString()
                item.citycode =cityItem.cityCode.toString()
                UserManager.getInstance().cityItem = item
                EventBusHelper.post(CityChangeEvent())
                showToast(this@LocationActivity, "已切换到${item.name}题库")
                finish()
            }
            tvLocationNowContent.click(delay = 600L) {
                // Acts only after currentCity has been set; before the location list loads, taps
                // do nothing.
                if (currentCity!=null) {
                    //切换城市
                    val cityItem = CityItem()
                    cityItem.name = currentCity!!.name
                    cityItem.abname =currentCity!!.abname
                    cityItem.citycode = currentCity!!.citycode
                    UserManager.getInstance().cityItem = cityItem
                    EventBusHelper.post(CityChangeEvent())
                    showToast(this@LocationActivity, "已切换到${cityItem.name}题库")
                    finish()
                }
            }
            tvLocationRefresh.click(delay = 600L) {
                // Re-fetching triggers the locationInfo observer again, which resets currentCity
                // and reloads the hot and all-city lists.
                mViewModel.getLocationList()
            }
            searchEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Reads the field itself rather than the Editable argument. An empty key restores
                // the browse views; any other key hides them and searches.
                override fun afterTextChanged(p0: Editable?) {
                    val key: String = searchEt.text.toString()
                    if (key.isEmpty()) {
                        allCityRv.visibility = View.VISIBLE
                        hotLayout.visibility = View.VISIBLE
                        sidebar.visibility = View.VISIBLE
                        searchRv.visibility = View.GONE
                        emptyLayoutView.visibility = View.GONE
                        ivClear.visibility = View.GONE
                    } else {
                        allCityRv.visibility = View.GONE
                        hotLayout.visibility = View.GONE
                        sidebar.visibility = View.GONE
                        // The empty-result view is not decided here; the searchList observer
                        // chooses between it and the results list.
                        searchRv.visibility = View.VISIBLE
                        ivClear.visibility = View.VISIBLE
                        //开始搜索
                        mViewModel.searchCity(key, allCityAdapter.data)
                    }
                }

            })
            ivClear.click(delay = 600L) {
                // Setting empty text fires afterTextChanged with an empty key, which restores the
                // browse views.
                searchEt.setText("")
            }
            // A search result only closes the screen; no CityItem is stored and no event is posted
            // here.
            searchAdapter.onPositionClick = { finish() }
        }
    }

    override fun observeData() {
        super.observeData()
        mViewModel.run {
            locationInfo.observe(this@LocationActivity) { it ->
                currentCity = it.now_city
                mBinding.tvLocationNowContent.text = it.now_city.name
                hotCityAdapter.setList(it.hot_city)
                // The raw all_city data goes back through the view model, and the converted list
                // comes back through allList.
                mViewModel.getAllCity(it.all_city)
            }
            allList.observe(this@LocationActivity) { it ->
                allCityAdapter.setList(it)
            }
            // When the result list is empty, searchAdapter keeps its previous rows, but they stay
            // hidden behind the empty view.
            searchList.observe(this@LocationActivity) { list ->
                if (list.isEmpty()) {
                    mBinding.emptyLayoutView.visibility = View.VISIBLE
                    mBinding.searchRv.visibility = View.GONE
                } else {
                    mBinding.emptyLayoutView.visibility = View.GONE
                    mBinding.searchRv.visibility = View.VISIBLE
                    searchAdapter.setList(list)
                }
            }
        }

    }

    override fun loadData() {
        mViewModel.getLocationList()
    }

    /**
     * Left empty, so this activity does no status bar setup of its own.
     */
    override fun initStatusBar() {

    }

    /**
     * Inflates the view binding from the activity's layoutInflater.
     */
    override  fun createBinding(): ActivityLocationLayoutBinding {
        return ActivityLocationLayoutBinding.inflate(layoutInflater)
    }

}
