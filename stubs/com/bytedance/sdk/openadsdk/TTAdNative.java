// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): the ad loader. No ad network is reachable
// here, so every request answers "no ad" (error 20001, the SDK's no-fill code) on the main thread, through the
// listener the caller passed, as the SDK does when it has nothing to fill.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** Loads splash, banner (native express) and reward video ads; here every load answers "no ad". */
public final class TTAdNative {
    static final int NO_AD = 20001;

    TTAdNative() {
    }

    private static String noAd(AdSlot slot) {
        return "no ad for code " + slot.getCodeId();
    }

    private static void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        answer(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, noAd(slot))));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer(() -> listener.onError(NO_AD, noAd(slot)));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(() -> listener.onError(NO_AD, noAd(slot)));
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
