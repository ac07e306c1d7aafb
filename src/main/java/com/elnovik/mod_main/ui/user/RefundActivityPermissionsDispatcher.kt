package com.elnovik.mod_main.ui.user

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

// What PermissionsDispatcher's annotation processor writes for @NeedsPermission on RefundActivity
// (the processor is not run in this build).

private const val REQUEST_OPENPHOTOPICKER: Int = 0

private val PERMISSION_OPENPHOTOPICKER: Array<String> = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

fun RefundActivity.openPhotoPickerWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENPHOTOPICKER)) {
        openPhotoPicker()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENPHOTOPICKER, REQUEST_OPENPHOTOPICKER)
    }
}
