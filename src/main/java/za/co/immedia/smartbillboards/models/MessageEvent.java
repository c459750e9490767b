/*
 * Carries one int message code, reachable through the accessors or the public field.
 */
package za.co.immedia.smartbillboards.models;

public class MessageEvent {

    public int mMessage;

    public void setMessage(int message) {
        mMessage = message;
    }

    public int getMessage() {
        return mMessage;
    }

}
