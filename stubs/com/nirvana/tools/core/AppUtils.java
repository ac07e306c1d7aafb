// Stand-in for the one-click phone login SDK's helper (com.nirvana.tools.core.AppUtils): dp to pixels.
package com.nirvana.tools.core;

import android.content.Context;

public final class AppUtils {
    private AppUtils() {
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
