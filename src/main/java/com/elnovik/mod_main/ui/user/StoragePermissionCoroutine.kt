package com.elnovik.mod_main.ui.user

import android.Manifest
import android.view.View
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.delay
import permission.PermissionHelper

// 检查是否为单次点击，若是则直接返回
suspend fun storagePermissionCoroutine(
    isSingleClick: BooleanRef, // 单次点击标志
    thisClick: View, // 当前点击的视图
    delay: Long, // 延迟时间
    activity: RefundActivity // 退款页面活动实例
){
    if (isSingleClick.element) {
        return
    }

    val permissionHelper = PermissionHelper(activity) // 创建权限助手
    // Above Android 10 (API 29), the gallery opens without checking READ_EXTERNAL_STORAGE.
    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
        activity.launchImagePicker(10001) // 打开图库请求
    } else {
        // On API 29 and below, a granted permission opens the gallery with 10001. Otherwise 10001
        // goes with the permission request.
        if (permissionHelper.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            activity.launchImagePicker(10001) // 打开图库请求
        } else {
            activity.showPermissionDialog(10001) // 请求存储权限
        }
    }
    isSingleClick.element = true
    delay(delay)
    isSingleClick.element = false
}
