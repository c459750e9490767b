/*
 * Unchecked exception that carries only a message for the case of having no subscriptions.
 */
package za.co.immedia.alchemy.subscriptions.iap.exceptions;

public final class NoSubscriptionsException extends RuntimeException {
  public NoSubscriptionsException(final String message) {
    super(message);
  }
}
