package com.elnovik.lib_login

/**
 * 一键登录 SDK 的密钥（LoginUtils 以这个名字取它）
 */
class AirCleanerControllerEntity {
    fun sdkInfo(): String = "YOUR_AUTH_SDK_INFO"
}
