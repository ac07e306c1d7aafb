/*
 * Holds file-backed user settings; clone is Object's shallow copy, so a clone shares the same
 * vipCacheList with the original.
 */
package app.database

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 用户的文件设置（userSettings.json），含会员缓存条目
 */
@Keep
class UserSettings : Cloneable, Serializable {
    var vipCacheList: ArrayList<SuChengRecordDao> = ArrayList()

    public override fun clone(): UserSettings = super.clone() as UserSettings
}

/** 会员缓存条目（UserSettings.vipCacheList 的元素） */
@Keep
class SuChengRecordDao : Serializable

/** 遥控编码格式，按名称存储 */
enum class CodeFormat { NEC6121, RCA }
