// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Makes the loader of ads for one context. */
public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
