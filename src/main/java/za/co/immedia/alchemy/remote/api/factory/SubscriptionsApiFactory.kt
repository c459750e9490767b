/*
 * Lazily creates one SubscriptionsApiFactory holding an authorised SubscriptionsApi proxy, using
 * double-checked locking on a volatile field.
 */
package za.co.immedia.alchemy.remote.api.factory

import za.co.immedia.alchemy.remote.api.SubscriptionsApi

class SubscriptionsApiFactory: BaseApiFactory() {

    /**
     * Built during construction; it throws only if a singleton already exists, which blocks a
     * second construction.
     */
    @get:Synchronized val api: SubscriptionsApi =
            if (instance != null) {
                throw RuntimeException("Use getInstance() instead!")
            } else {
                createAuthorisedService(SubscriptionsApi::class.java)
            }

    companion object {

        @Volatile private var instance: SubscriptionsApiFactory? = null

        fun getInstance(): SubscriptionsApiFactory {
            instance?: synchronized(SubscriptionsApiFactory::class.java) {
                instance?: SubscriptionsApiFactory().also { instance = it }
            }
            return instance!!
        }
    }
}
