package za.co.immedia.alchemy.exceptions

/**
 * A request was not sent because a value it needs is missing or empty.
 */
class InvalidDataException(message: String) : RuntimeException(message) {
}
