package com.elnovik.mod_main.ui.invite

/**
 * Fragment 页面的路由地址
 */
object FragmentUriConstants {
    /** 邀请分享页 */
    const val FRAGMENT_INVITE_SHARE = "/basic_moduleInviteShareFragment"
}
