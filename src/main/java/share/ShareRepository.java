/*
 * Declares three getters: getLocal returns a SettingsStore, getSettings returns an ItemStore and
 * getUserInfo returns the stored user.
 */
package share;

import app.database.UserInfo;
import app.settings.ItemStore;
import app.settings.SettingsStore;

/**
 * 每个用户仓库的本地数据：设置存储、条目存储与已存用户（ShareUserRepository 实现）
 */
public interface ShareRepository {
    SettingsStore getLocal();

    ItemStore getSettings();

    UserInfo getUserInfo();
}
