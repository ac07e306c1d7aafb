/*
 * Wraps a Retrofit Call in a LiveData. The request runs once, when the LiveData first gets an
 * active observer. Observers then receive either the response body or an ApiResult2 error, with
 * the error result cast to T.
 */
package com.elnovik.mod_base.http

import androidx.lifecycle.LiveData
import api.ApiResult2
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallAdapter<T>(private val responseType: Type) : CallAdapter<T, LiveData<T>> {
    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<T>): LiveData<T> {
        return object : LiveData<T>() {
            /**
             * onActive fires each time the observer count goes from zero to one. compareAndSet
             * lets only the first activation enqueue, so re-observing never sends the request
             * again.
             */
            val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<T> {
                        override fun onFailure(call: Call<T>, t: Throwable) {
                            // 请求失败时以错误码 -1 和异常信息作为结果
                            dispatchValue(ApiResult2(null, -1, t.message ?: "") as T)
                        }

                        override fun onResponse(call: Call<T>, response: Response<T>) {
                            // body() is null for unsuccessful responses, so observers then receive
                            // an error result built from the status code and message.
                            dispatchValue(if (response.isSuccessful) response.body() else ApiResult2(null, response.code(), response.message()) as T)
                        }
                    }
                    )
                }
            }

            private fun dispatchValue(value: T?) {
                // postValue is legal from any thread and hands the value to the main thread. This
                // works whatever executor delivers Retrofit's callbacks.
                postValue(value)
            }
        }
    }
}
