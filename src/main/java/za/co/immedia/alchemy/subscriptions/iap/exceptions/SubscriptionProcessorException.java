/*
 * Unchecked exception that carries only a message for a failure while processing subscriptions.
 */
package za.co.immedia.alchemy.subscriptions.iap.exceptions;

public final class SubscriptionProcessorException extends RuntimeException {
  public SubscriptionProcessorException(final String message) {
    super(message);
  }
}
