// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): its entry point.
package com.bytedance.sdk.openadsdk;

/** Entry point of the ad SDK: hands out the one ad manager. */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
