/*
 * Declares loading, saving and clearing of a UserInfo by int id, along with the login state, the
 * saved env value, the current user id and the token refresh time.
 */
package share;

import app.database.UserInfo;

/**
 * 登录用户的本地存储（ShareUserImpl 实现，存于 "user" 偏好）
 */
public interface ShareUser {
    UserInfo loadUser(int userId);

    void clearIfUser(int userId);

    void markLoggedOut();

    void clear();

    long getRefreshTokenTime();

    int getEnv();

    void saveUser(UserInfo user);

    void saveUserAndEnv(UserInfo user);

    int getUserId();

    boolean isLogin();
}
