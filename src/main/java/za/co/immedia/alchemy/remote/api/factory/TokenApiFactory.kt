/*
 * Lazily creates a single TokenApiFactory holding an authorised TokenApiV2 proxy.
 */
package za.co.immedia.alchemy.remote.api.factory

import za.co.immedia.alchemy.remote.api.TokenApiV2

class TokenApiFactory : BaseApiFactory() {

    /**
     * Under getInstance, instance is still null here because it is assigned only after
     * construction; a later direct constructor call throws.
     */
    @get:Synchronized val api: TokenApiV2 = if (instance != null) {
        throw RuntimeException("Use getInstance() instead!")
    } else {
        createAuthorisedService(TokenApiV2::class.java)
    }

    companion object {
        @Volatile private var instance: TokenApiFactory? = null

        fun getInstance(): TokenApiFactory {
            instance ?: synchronized(TokenApiFactory::class.java) {
                instance ?: TokenApiFactory().also { instance = it }
            }
            return instance!!
        }
    }

}
