// Part of the stand-in backend (see StandInBackend): message reports, and members a user ignores.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A report names at most three of the tenant's categories; one named "Other" needs a reason. Each user sees
 * their own reports, newest first.
 */
public class SafetyRoutes implements Routes {

    private static final int MAX_CATEGORIES = 3;
    private static final String OTHER = "other";

    private final StandInBackend backend;
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    /** Every report received, oldest first, each with the id of the user who filed it. */
    private final List<JsonObject> reports = new ArrayList<>();

    public SafetyRoutes(StandInBackend backend) {
        this.backend = backend;
    }

    /** A category messages can be reported under, e.g. "Spam" or "Other". */
    public synchronized void addReportCategory(String name) {
        JsonObject category = new JsonObject();
        category.addProperty("id", UUID.randomUUID().toString());
        category.addProperty("name", name);
        category.addProperty("selected", false);
        categories.put(name.toLowerCase(), category);
    }

    /** The reports the user filed, oldest first, as the server keeps them. */
    public synchronized List<JsonObject> reportsBy(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject report : reports) {
            if (userId.equals(report.get("reportedBy").getAsString())) {
                list.add(report.deepCopy());
            }
        }
        return list;
    }

    /** The user has blocked (ignores) the other member, as blocking leaves it. */
    public synchronized void ignore(String userId, String otherUserId) {
        JsonObject other = backend.users.get(otherUserId);
        JsonObject blocked = new JsonObject();
        blocked.add("id", other.get("id"));
        blocked.add("fullName", other.get("fullName"));
        blocked.addProperty("ignoredOn", Instant.now().toString());
        backend.users.get(userId).getAsJsonObject("ignoredUsers").add(otherUserId, blocked);
    }

    @Override
    public synchronized MockResponse route(String method, List<String> path, RecordedRequest request, String userId) {
        if (path.size() < 4 || !"api".equals(path.get(0)) || !backend.tenantId.equals(path.get(1))
                || !"safety".equals(path.get(2)) || !"reports".equals(path.get(3))) {
            return null;
        }
        if (userId == null) {
            return StandInBackend.status(401);
        }
        if (path.size() == 5 && "categories".equals(path.get(4)) && "GET".equals(method)) {
            JsonArray list = new JsonArray();
            categories.values().forEach(list::add);
            return StandInBackend.json(list);
        }
        if (path.size() == 4 && "POST".equals(method)) {
            return report(JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject(), userId);
        }
        if (path.size() == 4 && "GET".equals(method)) {
            return myReports(request.getRequestUrl(), userId);
        }
        return StandInBackend.status(404);
    }

    private MockResponse report(JsonObject body, String userId) {
        String messageId = text(body, "messageId");
        String reason = text(body, "reason");
        JsonArray named = body.has("reportCategories") && body.get("reportCategories").isJsonArray()
                ? body.getAsJsonArray("reportCategories") : new JsonArray();
        if (messageId.isEmpty() || named.size() > MAX_CATEGORIES || named.size() == 0 && reason.isEmpty()) {
            return StandInBackend.status(400);
        }
        JsonArray reportCategories = new JsonArray();
        for (JsonElement item : named) {
            String name = text(item.getAsJsonObject(), "name");
            JsonObject category = categories.get(name.toLowerCase());
            if (category == null || reportCategories.contains(category)) {
                return StandInBackend.status(400);
            }
            if (OTHER.equalsIgnoreCase(name) && reason.isEmpty()) {
                return StandInBackend.status(400);
            }
            reportCategories.add(category);
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", UUID.randomUUID().toString());
        report.addProperty("messageId", messageId);
        report.add("reportCategories", reportCategories);
        report.addProperty("resolutionStatus", "Pending");
        report.addProperty("reasonMessage", reason);
        report.add("resolutionMessage", null);
        report.addProperty("reportedAt", Instant.now().toString());
        report.add("resolvedAt", null);
        report.addProperty("reportedBy", userId);
        reports.add(report);
        return StandInBackend.json(withoutReporter(report));
    }

    private MockResponse myReports(HttpUrl url, String userId) {
        int page = Integer.parseInt(url.queryParameter("page"));
        int limit = Integer.parseInt(url.queryParameter("limit"));
        List<JsonObject> mine = reportsBy(userId);
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < Math.min(mine.size(), page * limit); i++) {
            result.add(withoutReporter(mine.get(mine.size() - 1 - i)));
        }
        JsonObject response = new JsonObject();
        response.add("result", result);
        response.addProperty("nextPage", page * limit < mine.size() ? String.valueOf(page + 1) : null);
        response.addProperty("previousPage", page > 1 ? String.valueOf(page - 1) : null);
        response.addProperty("totalCount", mine.size());
        return StandInBackend.json(response);
    }

    private static JsonObject withoutReporter(JsonObject report) {
        JsonObject copy = report.deepCopy();
        copy.remove("reportedBy");
        return copy;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }
}
