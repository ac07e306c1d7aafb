// Stand-in for the ad SDK's native device fingerprint (com.bytedance.ad.common.interal.Nano). Its work is done by
// an Android-only native library, which this host does not have: the call fails as a missing library does.
package com.bytedance.ad.common.interal;

public final class Nano {
    public int[] n() {
        throw new UnsatisfiedLinkError("nano: native library not present on this host");
    }
}
