// Stand-in for the one-click phone login SDK: clicks on the carrier page (not shown here).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
