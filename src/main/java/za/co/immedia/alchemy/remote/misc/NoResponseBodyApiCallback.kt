package za.co.immedia.alchemy.remote.misc

/** Result of an API call that answers without a body, delivered on the main thread. */
interface NoResponseBodyApiCallback {

    fun onSuccess()

    fun onError(error: Throwable)
}
