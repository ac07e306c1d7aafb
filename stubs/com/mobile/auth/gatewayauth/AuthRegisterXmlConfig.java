// Stand-in for the one-click phone login SDK: a layout added to the carrier page (not shown here).
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public final class AuthRegisterXmlConfig {
    private AuthRegisterXmlConfig() {
    }

    public static final class Builder {
        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig();
        }
    }
}
