package app.auth;

import org.jetbrains.annotations.NotNull;

/**
 * 取 Token 回调接口
 */
public interface TokenCallback {
    /** 取 Token 成功 */
    void onTokenSuccess(@NotNull String openId);

    /**
     * The failure message is declared non-null, like the open id on success.
     */
    void onTokenFailed(@NotNull String message);

    void onCancel();

    void onComplete();
}
