package za.co.immedia.alchemy.remote.misc

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The Gson set-up of the Retrofit 2 APIs. */
class JSON {
    val gson: Gson = GsonBuilder()
            .setLenient()
            .create()
}
