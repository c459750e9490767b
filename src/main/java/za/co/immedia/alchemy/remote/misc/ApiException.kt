package za.co.immedia.alchemy.remote.misc

import java.io.IOException

/**
 * A Retrofit 2 call refused by the backend with HTTP [code]. An IOException, so OkHttp hands it to the
 * caller (coroutine or Rx) instead of failing its dispatcher thread.
 */
class ApiException(val code: Int, message: String) : IOException("HTTP $code $message")
