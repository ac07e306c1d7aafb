/*
 * Lazily builds the pieces a Repository exposes for one user: a Room database in that user's
 * directory, a Retrofit client for the login, logout and user APIs, and preference-backed user and
 * app data. Each lazy is created on first access and reused afterwards, so constructing a
 * UserRepository opens no database or client. The I/O dispatcher wraps the database's query
 * executor, so reading ioDispatcher also opens the database.
 */
package com.calnevo.lib_repository

import android.content.Context
import androidx.room.Room
import api.LoginApi
import api.LogoutApi
import api.UserApi
import app.prefs.ShareAppHolder
import app.prefs.ShareUserRepository
import gsonconverter.GsonConverterFactory as ConverterFactory
import kotlinx.coroutines.asCoroutineDispatcher
import network.NetworkInterceptor
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import share.ShareApp
import share.ShareUser
import share.ShareRepository as ShareUserData
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class UserRepository(
    val context: Context,
    val userId: Int,
    val hostAPI: String,
    val shareUser: ShareUser
) : Repository {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still build only one
     * dispatcher and one database.
     */
    private val ioScope = lazy { createQueryScope(this) }
    private val databaseLazy = lazy { buildDatabase(this) }

    override val resourceComponent = ResourceComponentImpl()
    override val apiComponent = NetworkComponentImpl()
    override val ioDispatcher get() = ioScope.value
    override val appDatabase get() = databaseLazy.value

    fun clearDatabaseInfo() {
        File(AppFileManager.getUserDir(context, userId), AppFileManager.DB_INFO_FILE)
    }

    inner class ResourceComponentImpl : com.calnevo.lib_repository.ResourceComponent {
        private val shareUserRepository = lazy { createShareUserRepository(this@UserRepository) }
        private val shareAppHolder = lazy { createShareAppHolder() }

        override val shareUserData: ShareUserData get() = shareUserRepository.value

        override val shareApp: ShareApp get() = shareAppHolder.value
    }

    inner class NetworkComponentImpl : com.calnevo.lib_repository.NetworkComponent {
        /**
         * All three service lazies go through getRetrofit, so they share this one Retrofit
         * instance and its single OkHttpClient.
         */
        private val retrofit = lazy { createRetrofit(this@UserRepository, this@NetworkComponentImpl) }
        private val loginApi = lazy { createLoginApi(this) }
        private val logoutApi = lazy { createLogoutApi(this) }
        private val userApi = lazy { createUserApi(this) }

        override val loginService: LoginApi get() = getLoginApi()

        override val logoutService: LogoutApi get() = getLogoutApi()

        override val userService: UserApi get() = getUserApi()

        /**
         * Applied as 10 000 ms to each of the call, read, connect and write timeouts.
         */
        private val timeoutMillis = 10 * 1000

        private fun buildHttpClient() = with(OkHttpClient.Builder()) {
            callTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            readTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            connectTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            writeTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            // With NO_COOKIES, Set-Cookie headers in responses are neither stored nor sent back.
            cookieJar(CookieJar.NO_COOKIES)
            // Application interceptors chain in the order they are added, so the logging
            // interceptor sees each request after NetworkInterceptor has passed it on.
            addInterceptor(NetworkInterceptor())
            addInterceptor(HttpLoggingInterceptor {
            }.apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
            build()
        }

        private fun getRetrofit() = retrofit.value

        private fun getLoginApi() = loginApi.value

        private fun getLogoutApi() = logoutApi.value

        private fun getUserApi() = userApi.value


        private fun createRetrofit(parent: UserRepository, builder: NetworkComponentImpl) = Retrofit.Builder()
            .baseUrl(parent.hostAPI)
            .addConverterFactory(ConverterFactory.create())
            .client(builder.buildHttpClient())
            .build()

        private fun createLoginApi(builder: NetworkComponentImpl) = builder.getRetrofit().create(LoginApi::class.java)

        private fun createLogoutApi(builder: NetworkComponentImpl) = builder.getRetrofit().create(LogoutApi::class.java)

        private fun createUserApi(builder: NetworkComponentImpl) = builder.getRetrofit().create(UserApi::class.java)
    }

    companion object {
        private fun createQueryScope(parent: UserRepository) =
            parent.appDatabase.queryExecutor.asCoroutineDispatcher()

        /**
         * Opens data.db in the user's directory (files/user/_default/data.db for the guest),
         * registers the version 1 to 2 migration and runs transactions on one dedicated thread.
         * AppContext.app serves as the Room context, so AppContext.init must have run first.
         */
        private fun buildDatabase(parent: UserRepository): AppDataBase = Room.databaseBuilder(
            AppContext.app, AppDataBase::class.java,
            AppFileManager.getDataDbFile(parent.context, parent.userId).absolutePath
        ).addMigrations(
            DBVersion.v1tov2()
        ).setTransactionExecutor(Executors.newSingleThreadExecutor()).build()

        private fun createShareAppHolder() = ShareAppHolder()

        private fun createShareUserRepository(
            parent: UserRepository
        ) = ShareUserRepository(parent.context, parent.userId, parent.shareUser)
    }
}
