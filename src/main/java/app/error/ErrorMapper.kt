/*
 * Converts thrown errors into ApiException values: toApiException returns existing ApiExceptions
 * unchanged, maps Retrofit HTTP, JSON parse, connection, SSL, timeout and unknown-host failures to
 * ApiErrorType entries, and wraps everything else.
 */
package app.error

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Mapper class for converting different error types into [ApiException]
 */
object ErrorMapper {

    val instance get() = this

    /**
     * The code is always 6001, and e becomes the cause; the message falls back to "sql error" when
     * the exception or its message is null.
     */
    fun sqlError(e:Exception?) : ApiException{
        return ApiException(6001,
            if(e==null || e.message==null) "sql error" else {
                e.message!!
                e.message
            }, e)
    }

    fun toApiException(e: Throwable): ApiException {
        return when (e) {
            is ApiException -> e
            is HttpException -> ApiException(ApiErrorType.HTTP_ERROR, e)
            is JsonParseException,
            is JSONException,
            is ParseException,
            is MalformedJsonException -> ApiException(ApiErrorType.PARSE_ERROR, e)
            is ConnectException -> ApiException(ApiErrorType.NETWORD_ERROR, e)
            is SSLException -> ApiException(ApiErrorType.SSL_ERROR, e)
            is SocketTimeoutException -> ApiException(ApiErrorType.TIMEOUT_ERROR, e)
            is UnknownHostException -> ApiException(ApiErrorType.NETWORD_ERROR, e)
            else -> {

                // For unmatched throwables, a null or empty message yields ApiErrorType.UNKNOWN;
                // otherwise code 1000 carries the message, so IllegalStateException("x") gives
                // code 1000 and errMsg "x".
                if(e.message.isNullOrEmpty()){
                    ApiException(ApiErrorType.UNKNOWN, e)
                } else ApiException(1000, e.message!!, e)
            }
        }
    }
}
