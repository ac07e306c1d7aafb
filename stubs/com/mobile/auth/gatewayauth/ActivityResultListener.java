// Stand-in for the one-click phone login SDK: results that reach the carrier page (not shown here).
package com.mobile.auth.gatewayauth;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
