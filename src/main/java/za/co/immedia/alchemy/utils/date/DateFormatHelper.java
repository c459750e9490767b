package za.co.immedia.alchemy.utils.date;

import javax.inject.Inject;

/**
 * Date formatting for the chat screen, injected into its presenter. The presenter holds it but formats
 * nothing with it yet, so it has no members.
 */
public class DateFormatHelper {

    @Inject
    public DateFormatHelper() {
    }
}
