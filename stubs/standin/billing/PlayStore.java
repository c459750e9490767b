// Stand-in for the Google Play store behind Play Billing, which can't be reached here: the app's subscription
// products with their prices, and the payment screen, which the user leaves unpaid unless a test pays.
package standin.billing;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class PlayStore {

    /** The store's subscription products by SKU, as the Play Console lists them (SkuDetails JSON). */
    private static final Map<String, JSONObject> products = new LinkedHashMap<>();
    /** How many of the coming payment screens the user pays (a test's call); the others are left unpaid. */
    private static int paymentsToMake;

    private PlayStore() {
    }

    /** A subscription product sold in the store, e.g. ("premium_monthly", "Premium", "All premium content", "R 49.99"). */
    public static synchronized void addSubscription(String sku, String title, String description, String price) {
        try {
            products.put(sku, new JSONObject().put("productId", sku).put("type", "subs").put("title", title)
                    .put("description", description).put("price", price));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The user pays at the next payment screen the app opens. */
    public static synchronized void payNextPurchase() {
        paymentsToMake++;
    }

    /** Empties the store (products and pending payments), as a new device's store would be. */
    public static synchronized void clear() {
        products.clear();
        paymentsToMake = 0;
    }

    /** The product's details, or null when the store does not sell it. */
    public static synchronized JSONObject product(String sku) {
        return products.get(sku);
    }

    /**
     * The payment screen for a product: the purchase (Purchase JSON) when the user pays, or null when the
     * screen is left unpaid.
     */
    public static synchronized JSONObject checkout(String sku, String packageName) {
        if (paymentsToMake == 0 || !products.containsKey(sku)) {
            return null;
        }
        paymentsToMake--;
        try {
            return new JSONObject().put("orderId", "GPA." + UUID.randomUUID()).put("packageName", packageName)
                    .put("productId", sku).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0).put("purchaseToken", UUID.randomUUID().toString())
                    .put("acknowledged", false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
