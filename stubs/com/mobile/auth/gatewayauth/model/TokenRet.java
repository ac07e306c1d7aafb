// Stand-in for the one-click phone login SDK: an answer of the SDK, read from its JSON.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRet {
    private final String code;
    private final String msg;
    private final String token;

    private TokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public static TokenRet fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        return new TokenRet(o.optString("code", null), o.optString("msg", null), o.optString("token", null));
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
