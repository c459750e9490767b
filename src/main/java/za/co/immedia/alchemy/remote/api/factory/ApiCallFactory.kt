/*
 * Subscribes Retrofit 2 RxJava calls on the IO scheduler and delivers the outcome to a callback on
 * the main thread. One overload serves calls that return a value and one serves calls without a
 * body, and both send failures through the same error mapping.
 */
package za.co.immedia.alchemy.remote.api.factory

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

import za.co.immedia.alchemy.exceptions.ForbiddenException
import za.co.immedia.alchemy.exceptions.UnauthorizedException
import za.co.immedia.alchemy.remote.misc.ApiCallback
import za.co.immedia.alchemy.remote.misc.ApiException
import za.co.immedia.alchemy.remote.misc.NoResponseBodyApiCallback

/**
 * Runs Retrofit 2 Rx calls on the IO scheduler and reports to a callback on the main thread; HTTP 401 and 403
 * reach the callback as [UnauthorizedException] and [ForbiddenException].
 */
open class ApiCallFactory {

    /**
     * The Single ends with exactly one of success or error, so the callback gets one call with
     * either the result or the mapped error.
     */
    protected fun <T : Any> subscribe(call: Single<T>, callback: ApiCallback<T>) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> callback.onSuccess(result) }, { error -> callback.onError(mapError(error)) })
    }

    protected fun subscribe(call: Completable, callback: NoResponseBodyApiCallback) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback.onSuccess() }, { error -> callback.onError(mapError(error)) })
    }

    /**
     * Only an ApiException is mapped: code 401 becomes an UnauthorizedException wrapping it and
     * 403 a ForbiddenException, while 500 or a plain IOException passes through unchanged.
     */
    private fun mapError(error: Throwable): Throwable {
        if (error !is ApiException) return error
        return when (error.code) {
            HTTP_UNAUTHORIZED -> UnauthorizedException(error)
            HTTP_FORBIDDEN -> ForbiddenException(error)
            else -> error
        }
    }
}
