/*
 * Unchecked exception that carries only a message, passed to RuntimeException.
 */
package za.co.immedia.alchemy.exceptions

class NoContentException(message: String) : RuntimeException(message) {
}
