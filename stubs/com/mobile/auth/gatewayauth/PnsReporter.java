// Stand-in for the one-click phone login SDK: its logger switch.
package com.mobile.auth.gatewayauth;

public final class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
