/*
 * Declares no methods; AboutActivity implements it so that a presenter can hold it.
 */
package za.co.immedia.alchemy.ui.about.interfaces;

public interface AboutView {

}
