/*
 * Turns a response body into T with Gson, falling back to the raw body text when the text does not
 * parse as the target type.
 */
package za.co.immedia.alchemy.remote.api.factory

import com.google.gson.Gson
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter

class GsonResponseBodyConverterToString<T : Any>(private val gson: Gson,
                                                 private val type: Type) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? {
        // The body can be read only once, so the text is kept here for the fallback.
        val responseString = value.string()
        return try {
            gson.fromJson<T>(responseString , type)
        }catch (e: JsonParseException) {
            // Not parseable as the target type, hand back the raw body text
            return responseString as T
        }
    }

}
