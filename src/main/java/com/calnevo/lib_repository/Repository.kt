/*
 * Groups one user's storage, network services, Room database and IO dispatcher behind a single
 * interface; dispatcher and database are convenience aliases.
 */
package com.calnevo.lib_repository

import api.LoginApi
import api.LogoutApi
import api.UserApi
import kotlinx.coroutines.CoroutineDispatcher
import share.ShareApp
import share.ShareRepository

/**
 * 一个用户的数据仓库：本地存储、接口、数据库及其执行线程（UserRepository 实现）
 */
interface Repository {
    val resourceComponent: ResourceComponent
    val apiComponent: NetworkComponent
    val ioDispatcher: CoroutineDispatcher
    val appDatabase: AppDataBase

    /**
     * Default getters forward to ioDispatcher and appDatabase, so implementers supply only those
     * two.
     */
    val dispatcher: CoroutineDispatcher get() = ioDispatcher
    val database: AppDataBase get() = appDatabase
}

/** 仓库的本地存储 */
interface ResourceComponent {
    val shareUserData: ShareRepository
    val shareApp: ShareApp
}

/** 仓库的接口服务 */
interface NetworkComponent {
    val loginService: LoginApi
    val logoutService: LogoutApi
    val userService: UserApi
}
