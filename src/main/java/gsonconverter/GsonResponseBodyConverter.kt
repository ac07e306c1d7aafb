/*
 * Reads one JSON value from a response body with the factory's adapter and returns it. The body is
 * closed whether reading succeeds or fails.
 */
package gsonconverter

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverter<T>: Converter<ResponseBody, T> {

    val gson: Gson
    val adapter: TypeAdapter<T>

    constructor(gson: Gson,adapter: TypeAdapter<T>){
        this.gson = gson
        this.adapter = adapter
    }


    override fun convert(value: ResponseBody): T {
        val jsonReader = gson.newJsonReader(value.charStream())
        try {
            var result = adapter.read(jsonReader)
            // Anything left after the first value, such as a second JSON object, makes the
            // conversion fail instead of being silently ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            // The body is closed in finally, so a parse error or the trailing-content exception
            // still releases the connection.
            value.close()
        }
    }
}
