/*
 * Holds the user profile fields as public variables, while car type, city, page settings and the
 * ad list are not stored here: their getters read UserManager.INSTANCE.settings() on every call,
 * so they follow the current settings rather than this object. Several getters are plain aliases
 * of one another.
 */
package app.database;

import java.util.ArrayList;

import app.bean3.AdBean;
import app.bean3.CityItem;
import app.bean3.PageSettings;
import user.UserManager;

/**
 * 后端返回的用户资料，存于 "user" 偏好（ShareUserImpl）。车型、城市、广告等读自设置存储。
 */
public class UserInfo {
    public int user_id;
    public String uid = "";
    public String mobile = "";
    public String nickname = "";
    public String token = "";
    public int user_type;
    public long vip_expires_time;
    public int noread;
    public String avatar = "";
    public int ke2_vip;
    public int ke2_expires_time;
    public int ke3_vip;
    public int ke3_expires_time;
    public int skill_free_num;
    public String wx_nickname = "";
    public int totalCount;
    public String wx_openid = "";
    public int course_vip;
    public int course_expires_time;
    /**
     * Kept private behind isLogin, getLogin and setLogin; the two readers return the same value.
     */
    private boolean login;

    public boolean isLogin() { return login; }

    public boolean getLogin() { return login; }

    public void setLogin(boolean login) { this.login = login; }

    public int getUserId() { return user_id; }

    /**
     * vehicleType and vipType below both return this car type.
     */
    public int getCarType() { return UserManager.INSTANCE.settings().getCarType(); }

    public int vehicleType() { return getCarType(); }

    public int vipType() { return getCarType(); }

    public CityItem config() { return UserManager.INSTANCE.settings().getCityItem(); }

    public PageSettings abTest(int type) { return UserManager.INSTANCE.settings().getAbTest(type); }

    public PageSettings page(int type) { return abTest(type); }

    public ArrayList<AdBean> getAdList() { return UserManager.INSTANCE.settings().getAdList(); }

    public ArrayList<AdBean> getAdBeans() { return getAdList(); }

    public ArrayList<AdBean> adList() { return getAdList(); }
}
