// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid, not on Maven Central). The OAID comes from a
// phone maker's identifier service; this device has none, so OAID is unsupported and a request fails.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        return false;
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
