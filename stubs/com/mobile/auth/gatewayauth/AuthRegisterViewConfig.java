// Stand-in for the one-click phone login SDK: a view added to the carrier page (the page is not shown here; the
// helper keeps the view).
package com.mobile.auth.gatewayauth;

import android.view.View;

public final class AuthRegisterViewConfig {
    final View view;

    private AuthRegisterViewConfig(View view) {
        this.view = view;
    }

    public static final class Builder {
        private View view;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig(view);
        }
    }
}
