// Stand-in for the one-click phone login SDK: the delegate of a layout on the carrier page. The page is not shown
// here, so no view is ever created and findViewById finds nothing.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
