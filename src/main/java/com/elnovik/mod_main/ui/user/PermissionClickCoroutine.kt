/*
 * Handles one tap on RefundActivity's image control. Unless the shared flag shows a recent tap, it
 * either opens the picker with code 10003 or shows the permission dialog, then keeps the flag set
 * for delay milliseconds.
 */
package com.elnovik.mod_main.ui.user

import android.Manifest
import android.os.Build
import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import permission.PermissionHelper

class PermissionClickCoroutine(private val isSingleClick: Ref.BooleanRef,
                               private val thisClick: View,
                               private val delay: Long,
                               private  val activity: RefundActivity
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (isSingleClick.element) return
        val permissionHelper = PermissionHelper(activity)
        // Above Q (API 30 and up), the picker opens without a READ_EXTERNAL_STORAGE check and
        // pendingRequestCode is left unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            activity.launchImagePicker(10003)
        } else {
            when {
                permissionHelper.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) -> {
                    // Permission already granted
                    activity.pendingRequestCode = 10003
                    activity.launchImagePicker(10003)

                }
                else -> {
                    // Permission not granted, request permission
                    activity.showPermissionDialog(10003)
                }
            }

        }
        // The flag is set whichever branch ran, so a tap that only shows the dialog also blocks
        // repeats.
        isSingleClick.element = true
        delay(delay) // Delay time in milliseconds.
        isSingleClick.element = false
    }
}
