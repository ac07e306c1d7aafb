/*
 * Supplies a city picker by loading city groups from MainRepository, flattening them into header
 * and city rows, and filtering those rows by text into search results. Each stage writes its own
 * LiveData. filterCities takes the rows as an argument rather than reading cityItems, so callers
 * must pass in rows already built by buildCityItems. The alias getters and functions hand back the
 * same objects and calls, so observers of either name see one value.
 */
package com.elnovik.mod_main.viewmodel

import androidx.lifecycle.MutableLiveData
import app.bean.CityItem
import app.bean.LocationCityBean
import app.bean.LocationCityGroupBean
import app.bean.LocationCityIndexBean
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import com.elnovik.mod_main.connect.main.MainRepository
import nb.ParamSigner
import java.util.HashMap

class LocationViewModel : BaseViewModel() {
    /**
     * The repository is obtained lazily, and main reads it through the Lazy on each access.
     */
    private val mainLazy: Lazy<MainRepository> = lazy { MainRepository.getInstance() }
    val main: MainRepository get() = mainLazy.value

    val cityGroup = MutableLiveData<LocationCityGroupBean>()
    val cityItems = MutableLiveData<List<CityItem>>()
    val searchResults = MutableLiveData<List<LocationCityBean>>()
    // 定位界面与首页读取的名字
    val locationInfo get() = cityGroup
    val cityLiveData get() = cityGroup
    val allList get() = cityItems
    val searchList get() = searchResults
    fun getLocationList() = loadLocationCityList()
    fun loadCity() = loadLocationCityList()
    fun getAllCity(groups: List<LocationCityIndexBean>) = buildCityItems(groups)
    fun searchCity(text: String, items: List<CityItem>) = filterCities(text, items)

    /**
     * A failure here is not silent: its message goes to toastData through setValue, while a
     * successful result is posted.
     */
    fun loadLocationCityList() {
        launch(
            request = {
                main.loadDetail(ParamSigner.getRequestBody(HashMap<String, Any>()))
            },
            onSuccess = {
                cityGroup.postValue(it)
            }, onError = {
                toastData.value = it.errMsg
            }, isShowLoading = false, isShowError = false
        )
    }

    fun buildCityItems(groups: List<LocationCityIndexBean>) {
        val items = ArrayList<CityItem>()
        // each group header (type 0) is followed by its cities (type 1)
        groups.forEach { group ->
            items.add(CityItem(group.name, null, null, null, 0))
            // City rows repeat their group's name, so each row carries its section without looking
            // back to the header.
            group.list.forEach {
                items.add(CityItem(group.name, it.abname, it.citycode, it.pinyin_initial, 1))
            }
        }
        cityItems.postValue(items)
    }

    /**
     * Empty text matches every row with a non-null cityName, because contains("") is true. Text
     * "jing" matches "Beijing" through contains, but a pinyinInitial matches only when it equals
     * the text exactly.
     */
    fun filterCities(text: String, cityItems: List<CityItem>) {
        val list = ArrayList<LocationCityBean>()
        cityItems.forEach {
            if (text == it.cityName || it.cityName?.contains(text) == true || text == it.pinyinInitial)
                // Null fields become empty strings, and cityName fills both of the first two
                // fields.
                list.add(
                    LocationCityBean(
                        it.cityName ?: "",
                        it.cityName ?: "",
                        it.cityCode ?: "",
                        it.pinyinInitial ?: ""
                    )
                )
        }
        // An empty list is posted when nothing matches, which replaces any earlier results.
        searchResults.postValue(list)
    }

}
