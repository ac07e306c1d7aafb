/*
 * Serializes a Retrofit body parameter into a JSON RequestBody. It uses the adapter supplied by
 * the factory and encodes the text as UTF-8.
 */
package gsonconverter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class GsonRequestBodyConverter<T>: Converter<T, RequestBody> {


    val gson: Gson
    val adapter: TypeAdapter<T>

    private val mediaType: MediaType = "application/json".toMediaType()

    private val charset =  Charset.forName("UTF-8")

    constructor(gson: Gson,adapter: TypeAdapter<T>){
        this.gson = gson
        this.adapter = adapter
    }


    /**
     * JSON is written through a JsonWriter into an okio Buffer by way of a UTF-8
     * OutputStreamWriter. Closing the writer flushes the buffered characters into the buffer, so
     * the bytes must be read only after close. They are then sent as application/json.
     */
    override fun convert(value: T?): RequestBody? {
        var buffer = Buffer()
        var writer = OutputStreamWriter(buffer.outputStream(),charset)
        var jsonWriter: JsonWriter = gson.newJsonWriter(writer)

        adapter.write(jsonWriter,value)
        jsonWriter.close()
        return  buffer.readByteString().toRequestBody(mediaType)
    }


}
