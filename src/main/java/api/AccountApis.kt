package api

/** 登录接口（Retrofit，由 UserRepository 创建） */
interface LoginApi

/** 退出登录接口（Retrofit，由 UserRepository 创建） */
interface LogoutApi

/** 用户接口（Retrofit，由 UserRepository 创建） */
interface UserApi
