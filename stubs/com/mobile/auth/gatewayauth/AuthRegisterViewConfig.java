// Stand-in for the one-click phone login SDK: a view added to the carrier page (not shown here).
package com.mobile.auth.gatewayauth;

import android.view.View;

public final class AuthRegisterViewConfig {
    private AuthRegisterViewConfig() {
    }

    public static final class Builder {
        public Builder setView(View view) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
