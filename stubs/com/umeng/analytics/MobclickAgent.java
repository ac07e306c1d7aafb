// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): keeps the page collection mode.
package com.umeng.analytics;

public final class MobclickAgent {
    private static PageMode pageMode;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public enum PageMode {
        AUTO
    }
}
