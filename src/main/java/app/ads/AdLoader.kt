/*
 * Builds an ordered list of up to five ad loaders for a splash, interstitial or banner placement
 * from a list of integer slot codes, then starts the first one. Each method makes one loader per
 * ad source from the matching code in AdConfig, fills five local slots by position from indexList,
 * passes each slot the next one through c, and calls f on the first slot. The c calls must run
 * before f. When the first slot stays null, nothing is started and the callback's onError is
 * called instead.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import ads.AdCallback
import ads.InterstitialCallback
import ads.SplashCallback
import config.AdConfig
import splash.GromoreSplashLoader
import splash.KsSplashLoader
import splash.SplashLoader
import splash.YlhSplashLoader
import interstitial.CsjInterstitialLoader
import interstitial.InterstitialLoader
import interstitial.YlhInterstitialLoader
import app.ads2.AdProvider
import app.ads2.MediatedAdProvider
import app.ads2.ValidatedAdProvider
import adtype.AdSlotType

/**
 * Stateless: every call builds fresh loader instances, so nothing carries over between calls.
 */
object AdLoader {

    /**
     * The ks source is offered here only; the interstitial and banner methods have no ks branch.
     * adConfig may be null, in which case every loader gets a null code.
     */
    fun showSplashAd(
        activity: Activity,
        adContainer: FrameLayout,
        callBack: SplashCallback,
        indexList: ArrayList<Int>,
        width: Int,
        height: Int,
        timeout: Int,
        adConfig: AdConfig?

    ) {
        // Slot n holds the loader for position n-1 of indexList. A slot stays null when its
        // position is missing or its code matches no branch.
        var appIDGroMore: SplashLoader? = null
        var appIDGroMore2: SplashLoader? = null
        var appIDGroMore3: SplashLoader? = null
        var appIDGroMore4: SplashLoader? = null
        var appIDGroMore5: SplashLoader? = null

        val appIDKS = KsSplashLoader(adConfig?.ks_code)

        // The gromore and csj codes both go to a GromoreSplashLoader; only the code passed in
        // differs.
        val appIDGroMoreGr = GromoreSplashLoader(adConfig?.gromore_code)
        val appIDGroMoreCsj = GromoreSplashLoader(adConfig?.csj_code)
        val appIDGroMoreYlh = YlhSplashLoader(adConfig?.ylh_code)

        // Of the four loaders, only the ylh one receives timeout (through h). The ks and gromore
        // loaders are never given it.
        appIDGroMoreYlh.h(timeout)

        val radio = indexList.size

        // Only positions 0 to 4 are read. A sixth or later entry falls through the outer when and
        // is ignored, so [csj, ks, ylh, gromore, csj, ks] fills five slots and drops the last ks.
        for (i in 0 until radio) {
            when (i) {
                0 -> {
                    // Each code is compared against the AdSlotType values in branch order, and the
                    // first match wins. If the same code appears twice, as in [csj, csj], both
                    // slots hold the same appIDGroMoreCsj instance.
                    when (indexList[i]) {
                        AdSlotType.gromore() -> {
                            appIDGroMore = appIDGroMoreGr
                        }
                        AdSlotType.csj() -> {
                            appIDGroMore = appIDGroMoreCsj
                        }
                        AdSlotType.ks() -> {
                            appIDGroMore = appIDKS
                        }
                        AdSlotType.ylh() -> {
                            appIDGroMore = appIDGroMoreYlh
                        }
                    }
                }
                1 -> {
                    when (indexList[i]) {
                        AdSlotType.gromore() -> {
                            appIDGroMore2 = appIDGroMoreGr
                        }
                        AdSlotType.csj() -> {
                            appIDGroMore2 = appIDGroMoreCsj
                        }
                        AdSlotType.ks() -> {
                            appIDGroMore2 = appIDKS
                        }
                        AdSlotType.ylh() -> {
                            appIDGroMore2 = appIDGroMoreYlh
                        }
                    }
                }
                2 -> {
                    when (indexList[i]) {
                        AdSlotType.gromore() -> {
                            appIDGroMore3 = appIDGroMoreGr
                        }
                        AdSlotType.csj() -> {
                            appIDGroMore3 = appIDGroMoreCsj
                        }
                        AdSlotType.ks() -> {
                            appIDGroMore3 = appIDKS
                        }
                        AdSlotType.ylh() -> {
                            appIDGroMore3 = appIDGroMoreYlh
                        }
                    }
                }
                3 -> {
                    when (indexList[i]) {
                        AdSlotType.gromore() -> {
                            appIDGroMore4 = appIDGroMoreGr
                        }
                        AdSlotType.csj() -> {
                            appIDGroMore4 = appIDGroMoreCsj
                        }
                        AdSlotType.ks() -> {
                            appIDGroMore4 = appIDKS
                        }
                        AdSlotType.ylh() -> {
                            appIDGroMore4 = appIDGroMoreYlh
                        }
                    }
                }
                4 -> {
                    when (indexList[i]) {
                        AdSlotType.gromore() -> {
                            appIDGroMore5 = appIDGroMoreGr
                        }
                        AdSlotType.csj() -> {
                            appIDGroMore5 = appIDGroMoreCsj
                        }
                        AdSlotType.ks() -> {
                            appIDGroMore5 = appIDKS
                        }
                        AdSlotType.ylh() -> {
                            appIDGroMore5 = appIDGroMoreYlh
                        }
                    }
                }
            }

        }
        // Each slot is passed to c on the slot before it. A null slot skips its own call, so with
        // [gromore, 99, csj] slot 1 gets c(null) and slot 3 is not passed to slot 1 or slot 2.
        appIDGroMore?.c(appIDGroMore2)
        appIDGroMore2?.c(appIDGroMore3)
        appIDGroMore3?.c(appIDGroMore4)
        appIDGroMore4?.c(appIDGroMore5)

        // This is the only call that starts loading. It runs only on the first slot; later slots
        // are reached only through whatever c stored.
        appIDGroMore?.f(activity, adContainer, callBack, width, height)

        // This check looks only at the first slot. An empty indexList, or one whose first code
        // matches nothing, ends here even if later positions were filled, e.g. [99, ylh].
        if (appIDGroMore == null) {
            callBack.onError("没有广告配置")
        }
    }


    /**
     * Unlike the splash and banner methods, adConfig is non-null here. The test, debug and app id
     * values are forwarded unchanged to f on the first slot.
     */
    fun showInterstitialAd(
        activity: Activity,
        callBack: InterstitialCallback,
        application: Application,
        indexList: ArrayList<Int>,
        adConfig: AdConfig,
        isTest: Boolean,
        isDebug: Boolean,
        appId: String
    ) {
        // There is no ks loader for interstitials, so a ks code at any position leaves that slot
        // null.
        var appIDGroMore: InterstitialLoader? = null
        var appIDGroMore2: InterstitialLoader? = null
        var appIDGroMore3: InterstitialLoader? = null
        var appIDGroMore4: InterstitialLoader? = null
        var appIDGroMore5: InterstitialLoader? = null
        // The gromore and csj codes both build a CsjInterstitialLoader, while ylh uses
        // YlhInterstitialLoader.
        val appIDGroMoreGr = CsjInterstitialLoader(adConfig.gromore_code)
        val appIDGroMoreCsj = CsjInterstitialLoader(adConfig.csj_code)
        val appIDGroMoreYlh = YlhInterstitialLoader(adConfig.ylh_code)

        val radio = indexList.size

        // Same positional mapping as the splash method: positions 0 to 4 fill slots 1 to 5, and
        // any further entries are skipped.
        for (i in 0 until radio) {
            when (i) {
                0 -> {
                    when (indexList[i]) {
                        AdSlotType.gromore() -> {
                            appIDGroMore = appIDGroMoreGr
                        }
                        AdSlotType.csj() -> {
                            appIDGroMore = appIDGroMoreCsj
                        }

                        AdSlotType.ylh() -> {
                            appIDGroMore = appIDGroMoreYlh
                        }
                    }
                }
                1 -> {
                    when (indexList[i]) {
                        AdSlotType.gromore() -> {
                            appIDGroMore2 = appIDGroMoreGr
                        }
                        AdSlotType.csj() -> {
                            appIDGroMore2 = appIDGroMoreCsj
                        }

                        AdSlotType.ylh() -> {
                            appIDGroMore2 = appIDGroMoreYlh
                        }
                    }
                }
                2 -> {
                    when (indexList[i]) {
                        AdSlotType.gromore() -> {
                            appIDGroMore3 = appIDGroMoreGr
                        }
                        AdSlotType.csj() -> {
                            appIDGroMore3 = appIDGroMoreCsj
                        }

                        AdSlotType.ylh() -> {
                            appIDGroMore3 = appIDGroMoreYlh
                        }
                    }
                }
                3 -> {
                    when (indexList[i]) {
                        AdSlotType.gromore() -> {
                            appIDGroMore4 = appIDGroMoreGr
                        }
                        AdSlotType.csj() -> {
                            appIDGroMore4 = appIDGroMoreCsj
                        }

                        AdSlotType.ylh() -> {
                            appIDGroMore4 = appIDGroMoreYlh
                        }
                    }
                }
                4 -> {
                    when (indexList[i]) {
                        AdSlotType.gromore() -> {
                            appIDGroMore5 = appIDGroMoreGr
                        }
                        AdSlotType.csj() -> {
                            appIDGroMore5 = appIDGroMoreCsj

                        }

                        AdSlotType.ylh() -> {
                            appIDGroMore5 = appIDGroMoreYlh
                        }
                    }

                }
            }
        }
        // The slots are passed to c in order before f, so the first loader has its successor set
        // when loading starts.
        appIDGroMore?.c(appIDGroMore2)
        appIDGroMore2?.c(appIDGroMore3)
        appIDGroMore3?.c(appIDGroMore4)
        appIDGroMore4?.c(appIDGroMore5)

        // Here f also takes the Application and the test, debug and app id arguments; no size or
        // timeout is passed for interstitials.
        appIDGroMore?.f(activity, callBack, application, isTest, isDebug, appId)

        // As in the splash method, only the first slot decides whether onError fires.
        if (appIDGroMore == null) {
            callBack.onError("没有广告配置")
        }

    }

    /**
     * adConfig may be null, so every provider is built with a null code.
     */
    fun showBannerAd(
        activity: Activity,
        flContainer: FrameLayout,
        callBack: AdCallback,
        indexList: ArrayList<Int>,
        adConfig: AdConfig?,
        isTest: Boolean,
        isDebug: Boolean,
        appId: String

    ) {
        // Slots have the AdProvider type, so both the MediatedAdProvider and ValidatedAdProvider
        // instances fit in them.
        var appIDGroMore: AdProvider? = null
        var appIDGroMore2: AdProvider? = null
        var appIDGroMore3: AdProvider? = null
        var appIDGroMore4: AdProvider? = null
        var appIDGroMore5: AdProvider? = null
        // The gromore and csj codes both build a MediatedAdProvider; only ylh gets a
        // ValidatedAdProvider.
        val appIDGroMoreGr = MediatedAdProvider(adConfig?.gromore_code)
        val appIDGroMoreCsj = MediatedAdProvider(adConfig?.csj_code)
        val appIDGroMoreYlh = ValidatedAdProvider(adConfig?.ylh_code)



        val radio = indexList.size

        // As in the other methods, ks codes and codes matching no branch leave their slot null,
        // and positions past 4 are skipped.
        for (i in 0 until radio) {
            when (i) {
                0 -> {
                    when (indexList[i]) {
                        AdSlotType.gromore() -> {
                            appIDGroMore = appIDGroMoreGr
                        }
                        AdSlotType.csj() -> {
                            appIDGroMore = appIDGroMoreCsj
                        }

                        AdSlotType.ylh() -> {
                            appIDGroMore = appIDGroMoreYlh
                        }
                    }
                }
                1 -> {
                    when (indexList[i]) {
                        AdSlotType.gromore() -> {
                            appIDGroMore2 = appIDGroMoreGr

                        }
                        AdSlotType.csj() -> {
                            appIDGroMore2 = appIDGroMoreCsj

                        }

                        AdSlotType.ylh() -> {
                            appIDGroMore2 = appIDGroMoreYlh
                        }
                    }
                }
                2 -> {
                    when (indexList[i]) {
                        AdSlotType.gromore() -> {
                            appIDGroMore3 = appIDGroMoreGr

                        }
                        AdSlotType.csj() -> {
                            appIDGroMore3 = appIDGroMoreCsj

                        }
                        AdSlotType.ylh() -> {
                            appIDGroMore3 = appIDGroMoreYlh
                        }
                    }
                }
                3 -> {
                    when (indexList[i]) {
                        AdSlotType.gromore() -> {
                            appIDGroMore4 = appIDGroMoreGr

                        }
                        AdSlotType.csj() -> {
                            appIDGroMore4 = appIDGroMoreCsj

                        }
                        AdSlotType.ylh() -> {
                            appIDGroMore4 = appIDGroMoreYlh
                        }
                    }
                }
                4 -> {
                    when (indexList[i]) {
                        AdSlotType.gromore() -> {
                            appIDGroMore5 = appIDGroMoreGr

                        }
                        AdSlotType.csj() -> {
                            appIDGroMore5 = appIDGroMoreCsj

                        }
                        AdSlotType.ylh() -> {
                            appIDGroMore5 = appIDGroMoreYlh
                        }
                    }
                }
            }
        }
        // Same successor passing as the other methods; it must come before f on the first
        // provider.
        appIDGroMore?.c(appIDGroMore2)
        appIDGroMore2?.c(appIDGroMore3)
        appIDGroMore3?.c(appIDGroMore4)
        appIDGroMore4?.c(appIDGroMore5)

        // The banner is placed into flContainer, and no width or height is given here, unlike the
        // splash call.
        appIDGroMore?.f(
            activity,
            flContainer,
            callBack, isTest, isDebug, appId
        )

        // An empty or unmatched first position reports the error through the banner callback and
        // starts no provider.
        if (appIDGroMore == null) {
            callBack.onError("没有广告配置")
        }
    }

}
