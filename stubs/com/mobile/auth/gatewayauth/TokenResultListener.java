// Stand-in for the one-click phone login SDK: the answers of the environment check and the token request (JSON).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
