package za.co.immedia.alchemy.ui.chat.termsandconditions;

/**
 * Declares no methods, so any class can implement it without adding code.
 */
public interface TandCInteractor {
}
