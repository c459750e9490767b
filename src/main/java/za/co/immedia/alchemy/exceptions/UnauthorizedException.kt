package za.co.immedia.alchemy.exceptions

/**
 * An API call was refused with HTTP 401: the access token is missing or expired. Presenters refresh the token
 * and retry.
 */
class UnauthorizedException(cause: Throwable) : RuntimeException(cause.message, cause) {
}
