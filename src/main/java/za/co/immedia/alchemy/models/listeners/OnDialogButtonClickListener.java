package za.co.immedia.alchemy.models.listeners;

/**
 * Generic callback; T is the type of the value handed to onClick.
 */
public interface OnDialogButtonClickListener<T> {

    /**
     * Click listener
     *
     * @param o value passed with the click
     */
    void onClick(T o);
}
