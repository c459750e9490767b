package za.co.immedia.alchemy.remote.misc

/** Result of an API call made through an ApiCallFactory, delivered on the main thread. */
interface ApiCallback<T> {

    fun onSuccess(result: T)

    fun onError(error: Throwable)
}
