// Part of the stand-in backend (see StandInBackend): the tenant's subscriptions for sale and store purchase
// receipts, which record a subscription on the user (its `subscriptions` and `isSubscribed`).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class SubscriptionRoutes implements Routes {

    private final StandInBackend backend;
    /** The subscriptions for sale by store product id: {id, productId, name, description}, with their length in months. */
    private final Map<String, JsonObject> forSale = new LinkedHashMap<>();
    private final Map<String, Integer> months = new LinkedHashMap<>();
    /** Purchase tokens already redeemed: a store purchase gives one subscription. */
    private final Set<String> redeemed = new HashSet<>();

    public SubscriptionRoutes(StandInBackend backend) {
        this.backend = backend;
    }

    /** A subscription the tenant sells through the store product productId, running the given months per payment. */
    public synchronized void addSubscription(String id, String productId, String name, String description, int months) {
        JsonObject subscription = new JsonObject();
        subscription.addProperty("id", id);
        subscription.addProperty("productId", productId);
        subscription.addProperty("name", name);
        subscription.addProperty("description", description);
        forSale.put(productId, subscription);
        this.months.put(productId, months);
    }

    /** The user holds the subscription from now on, as bought earlier (on this or another device). */
    public synchronized void subscribe(String userId, String productId) {
        record(backend.users.get(userId), productId);
    }

    @Override
    public synchronized MockResponse route(String method, List<String> path, RecordedRequest request, String userId) {
        if (userId != null) {
            // The user's record answers: whether they are subscribed follows their subscriptions' end dates
            refreshSubscribed(backend.users.get(userId));
        }
        if (path.size() < 3 || !"api".equals(path.get(0)) || !backend.tenantId.equals(path.get(1))
                || !"subscriptions".equals(path.get(2))) {
            return null;
        }
        if (path.size() == 3 && "GET".equals(method)) {
            JsonArray list = new JsonArray();
            forSale.values().forEach(list::add);
            return StandInBackend.json(list);
        }
        if (path.size() == 4 && "receipt".equals(path.get(3)) && "POST".equals(method)) {
            if (userId == null) {
                return StandInBackend.status(401);
            }
            JsonObject user = backend.users.get(userId);
            if ("Blocked".equals(user.get("userState").getAsString())) {
                return StandInBackend.status(403);
            }
            JsonObject receipt = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
            String productId = text(receipt, "productId");
            String token = text(receipt, "purchaseToken");
            if (productId == null || !forSale.containsKey(productId) || token == null || token.isEmpty()) {
                return StandInBackend.status(400);
            }
            if (!redeemed.add(token)) {
                return StandInBackend.status(409);
            }
            record(user, productId);
            return StandInBackend.status(200);
        }
        return StandInBackend.status(404);
    }

    private void record(JsonObject user, String productId) {
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
        JsonObject subscription = new JsonObject();
        subscription.addProperty("effectiveDate", now.toString());
        subscription.addProperty("terminationDate", now.plusMonths(months.get(productId)).toString());
        subscription.add("name", forSale.get(productId).get("name"));
        if (!user.has("subscriptions")) {
            user.add("subscriptions", new JsonArray());
        }
        user.getAsJsonArray("subscriptions").add(subscription);
        refreshSubscribed(user);
    }

    private static void refreshSubscribed(JsonObject user) {
        boolean subscribed = false;
        if (user.has("subscriptions")) {
            OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
            for (JsonElement subscription : user.getAsJsonArray("subscriptions")) {
                subscribed |= OffsetDateTime.parse(subscription.getAsJsonObject().get("terminationDate").getAsString())
                        .isAfter(now);
            }
        }
        user.addProperty("isSubscribed", subscribed);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
