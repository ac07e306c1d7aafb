/*
 * Plugs Gson into Retrofit for both directions. For any declared type, it asks the Gson instance
 * for a TypeAdapter and wraps it in a request or response converter. Neither method ever returns
 * null, so Retrofit uses this factory for every body type it is offered.
 */
package gsonconverter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.lang.reflect.Type

class GsonConverterFactory constructor(val gson: Gson):Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // The adapter is looked up for the exact parameter type and cast to TypeAdapter<*>. The
        // converter then receives it as an unchecked TypeAdapter<T>.
        var adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<*>
        return GsonRequestBodyConverter(gson,adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        var adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<*>
        return GsonResponseBodyConverter(gson,adapter)
    }

    companion object {
        /**
         * create uses a default Gson() with no custom adapters or settings.
         */
        fun create() = GsonConverterFactory(Gson())
    }
}
