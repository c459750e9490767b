package za.co.immedia.alchemy.exceptions

/**
 * The user has no account on this device yet (no stored user or refresh token), so a session cannot be renewed.
 */
class UserNotRegisteredException : RuntimeException("User is not registered") {
}
