package za.co.immedia.alchemy.exceptions

/**
 * An API call was refused with HTTP 403: the session may not be used any more. Presenters sign the user out.
 */
class ForbiddenException(cause: Throwable) : RuntimeException(cause.message, cause) {
}
