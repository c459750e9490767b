/*
 * Builds Retrofit converters that hand everything to a standard GsonConverterFactory built on the
 * same Gson. The one exception is an endpoint that declares a String result, which gets the
 * string-reading converter instead. Request bodies are always serialized by the standard factory.
 */
package za.co.immedia.alchemy.remote.api.factory

import com.google.gson.Gson

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson converters; a String result is read with [GsonResponseBodyConverterToString], so a body that is not
 * JSON comes back as its raw text.
 */
class GsonCustomConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    /**
     * Built once per factory and reused for every non-String type.
     */
    private val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>,
                                       retrofit: Retrofit): Converter<ResponseBody, *>? {
        // The match is exact, so a generic type such as List<String> still goes to the standard
        // converter.
        return if (type == String::class.java) {
            GsonResponseBodyConverterToString<Any>(gson, type)
        } else {
            gsonConverterFactory.responseBodyConverter(type, annotations, retrofit)
        }
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>,
                                      methodAnnotations: Array<out Annotation>,
                                      retrofit: Retrofit): Converter<*, RequestBody>? {
        return gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    companion object {
        /**
         * Lets Java callers write GsonCustomConverterFactory.create(gson), and the private
         * constructor makes this the only way to get an instance.
         */
        @JvmStatic
        fun create(gson: Gson): GsonCustomConverterFactory = GsonCustomConverterFactory(gson)
    }
}
