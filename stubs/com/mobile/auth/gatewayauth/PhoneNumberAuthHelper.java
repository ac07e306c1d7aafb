// Stand-in for the one-click phone login SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper). No carrier
// gateway is reachable here and the carrier page is not shown, but the views the app registers on it are kept until
// removeAuthRegisterViewConfig, as the SDK keeps them; pageViews() hands them to a test, which ticks the page's privacy
// checkbox with tickPrivacyCheckBox(), as a user would. The phone number of this device is the Java system
// property "onekey.phone", read at call time. With it set, the environment check passes (code 600024) and
// getLoginToken answers success (600000) with the token "onekey:" + number, which the stand-in backend exchanges
// for that phone's account. With none set, the environment check fails (600008, no mobile network), as the SDK
// does on a device without a SIM. Answers reach the TokenResultListener on the main thread, as JSON.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private AuthUIConfig uiConfig;
    private final List<AuthRegisterViewConfig> viewConfigs = new ArrayList<>();

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    private static String phone() {
        String phone = System.getProperty("onekey.phone");
        return phone == null || phone.isEmpty() ? null : phone;
    }

    private static String json(String code, String msg, String token) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).put("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers on the main thread, to whichever listener is set when the answer is delivered. */
    private void answer(boolean success, String code, String msg, String token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TokenResultListener current = listener;
            if (current == null) {
                return;
            }
            if (success) {
                current.onTokenSuccess(json(code, msg, token));
            } else {
                current.onTokenFailed(json(code, msg, token));
            }
        });
    }

    public boolean checkEnvAvailable() {
        return phone() != null;
    }

    public void checkEnvAvailable(int type) {
        if (phone() != null) {
            answer(true, "600024", "终端支持认证", null);
        } else {
            answer(false, "600008", "移动网络未开启", null);
        }
    }

    public void getLoginToken(Context context, int timeout) {
        String phone = phone();
        if (phone != null) {
            answer(true, "600000", "获取token成功", "onekey:" + phone);
        } else {
            answer(false, "600008", "移动网络未开启", null);
        }
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public boolean queryCheckBoxIsChecked() {
        return uiConfig != null && uiConfig.privacyState;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void closeAuthPageReturnBack(boolean enable) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean enable) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean enable) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
        viewConfigs.add(config);
    }

    /** The views registered on the carrier page. */
    public static List<View> pageViews() {
        List<View> views = new ArrayList<>();
        for (AuthRegisterViewConfig config : instance.viewConfigs) {
            views.add(config.view);
        }
        return views;
    }

    /** The user ticks the carrier page's privacy checkbox. */
    public static void tickPrivacyCheckBox() {
        instance.uiConfig.privacyState = true;
    }

    public void setActivityResultListener(ActivityResultListener listener) {
    }
}
