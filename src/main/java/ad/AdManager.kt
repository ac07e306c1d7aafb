package ad

import android.app.Activity
import ads.InterstitialCallback
import app.ads.AdLoader
import app.bean3.AdBean
import config.AdConfig

/**
 * 广告位判断
 *
 * An ad list entry serves slot `position` when its `type` is that position and it is switched on
 * (`is_show == 1`). The gates take the caller's user flag as they get it: `true` (a VIP, an ad-free
 * user) means no ad; any other flag leaves the decision to the list. The other names are the same
 * gate or lookup under the names the screens call them.
 */
object AdManager {
    /** 广告位的广告（没有则 null） */
    fun findAd(position: Int, list: List<AdBean>?): AdBean? =
        list?.firstOrNull { it.type == position && it.is_show == 1 }

    fun getAd(position: Int, list: List<AdBean>?) = findAd(position, list)
    fun pickAd(position: Int, list: List<AdBean>?) = findAd(position, list)
    fun findAdConfig(position: Int, list: List<AdBean>?) = findAd(position, list)
    fun get(position: Int, list: List<AdBean>?) = findAd(position, list)

    /** 广告位能否出广告 */
    fun canShowAd(position: Int, flag: Any?, list: List<AdBean>?): Boolean =
        flag != true && findAd(position, list) != null

    fun canShow(position: Int, flag: Any?, list: List<AdBean>?) = canShowAd(position, flag, list)
    fun shouldShowAd(position: Int, flag: Any?, list: List<AdBean>?) = canShowAd(position, flag, list)
    fun checkAdAccess(position: Int, flag: Any?, list: List<AdBean>?) = canShowAd(position, flag, list)
    fun checkAdLimit(position: Int, flag: Any?, list: List<AdBean>?) = canShowAd(position, flag, list)
    fun isShowAd(position: Int, flag: Any?, list: List<AdBean>?) = canShowAd(position, flag, list)
    fun canShowRewardAd(position: Int, flag: Any?, list: List<AdBean>?) = canShowAd(position, flag, list)
    fun isAdOpen(position: Int, flag: Any?, list: List<AdBean>?) = canShowAd(position, flag, list)
    fun isAdEnabled(position: Int, flag: Any?, list: List<AdBean>?) = canShowAd(position, flag, list)

    /** 广告位的平台顺序（sdk_sort），交给 AdLoader */
    fun filterAds(position: Int, list: List<AdBean>?): ArrayList<Int> =
        ArrayList(findAd(position, list)?.sdk_sort ?: emptyList())

    /** 插屏广告：按该广告的平台顺序加载；没有广告时什么也不显示 */
    fun showInsertAd(activity: Activity, adBean: AdBean, clickPos: Int) {
        AdLoader.showInterstitialAd(activity, object : InterstitialCallback {
            override fun onError(errorMessage: String) {}
            override fun onAdShow() {}
            override fun onReward() {}
        }, activity.application, ArrayList(adBean.sdk_sort),
            AdConfig(adBean.gromore_code, adBean.csj_code, adBean.ks_code, adBean.ylh_code, adBean.jh_code), false, false, "")
    }
}
