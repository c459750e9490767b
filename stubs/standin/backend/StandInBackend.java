// Stand-in for the Alchemy backend (tenant API, OAuth token endpoint, campaign billboards), which can't be had
// here: a small HTTP server on this machine (okhttp's MockWebServer) that keeps the tenant's data in memory
// and answers each request from that data and from what earlier requests changed.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class StandInBackend extends Dispatcher {

    private static final int ACCESS_TOKEN_SECONDS = 3600;

    private final String tenantId;
    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final List<JsonObject> liveStreams = new ArrayList<>();
    private final List<JsonObject> billboards = new ArrayList<>();
    private final Map<String, JsonObject> chatGroups = new LinkedHashMap<>();

    public StandInBackend(String tenantId) {
        this.tenantId = tenantId;
        server.setDispatcher(this);
    }

    /** Serves on the host and port of the app's backend setting (a URL such as http://localhost:18089/). */
    public void start(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        server.start(InetAddress.getByName(uri.getHost()), uri.getPort());
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    // region the tenant's data

    public synchronized String addUser(String phoneNumber, String fullName, String email) {
        JsonObject user = new JsonObject();
        String id = UUID.randomUUID().toString();
        user.addProperty("id", id);
        user.addProperty("phoneNumber", phoneNumber);
        user.addProperty("fullName", fullName);
        user.addProperty("email", email);
        user.addProperty("emailVerified", email != null);
        user.addProperty("EmailVerified", email != null);
        user.addProperty("userState", "Active");
        user.addProperty("allowedNumberOfDevices", 3);
        user.addProperty("isCompliant", true);
        user.addProperty("isDeviceVerified", true);
        users.put(id, user);
        return id;
    }

    /** Stops the user: from now on each of their requests is refused with 403. */
    public synchronized void blockUser(String userId) {
        users.get(userId).addProperty("userState", "Blocked");
    }

    /** Signs the user in as the token endpoint would, and returns the token response. */
    public synchronized JsonObject signIn(String userId) {
        return issueTokens(userId);
    }

    /** Every access token issued so far stops working (refresh tokens still do), as when they time out. */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    public synchronized void addLiveStream(String title, String artist, String url) {
        JsonObject stream = new JsonObject();
        stream.addProperty("url", url);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("title", title);
        metadata.addProperty("artist", artist);
        stream.add("metadata", metadata);
        liveStreams.add(stream);
    }

    public synchronized void addBillboard(String id, String type, String title) {
        JsonObject billboard = new JsonObject();
        billboard.addProperty("id", id);
        billboard.addProperty("type", type);
        billboard.addProperty("title", title);
        billboards.add(billboard);
    }

    public synchronized void addChatGroup(String id, String name, String type) {
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("name", name);
        group.addProperty("type", type);
        group.add("members", new JsonArray());
        chatGroups.put(id, group);
    }

    // endregion

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> path = url.pathSegments();
        String method = request.getMethod();
        if (path.size() == 1 && "token".equals(path.get(0)) && "POST".equals(method)) {
            return token(form(request.getBody().readUtf8()));
        }
        if (path.size() < 3 || !"api".equals(path.get(0))) {
            return status(404);
        }
        if (!tenantId.equals(path.get(1))) {
            return status(404);
        }
        List<String> route = path.subList(2, path.size());
        String first = route.get(0);

        // Open endpoints
        if ("live".equals(first) && "GET".equals(method)) {
            return json(groupedLiveStreams());
        }
        if ("smartbillboards".equals(first) && "GET".equals(method)) {
            return json(gson.toJsonTree(billboards));
        }

        // Signed-in endpoints
        String userId = accessTokens.get(bearer(request));
        if (userId == null) {
            return status(401);
        }
        JsonObject user = users.get(userId);
        if ("Blocked".equals(user.get("userState").getAsString())) {
            return status(403);
        }
        if ("users".equals(first) && route.size() == 2 && "me".equals(route.get(1))) {
            if ("GET".equals(method)) {
                return json(me(user, url.queryParameter("registrationId")));
            }
            if ("PUT".equals(method)) {
                JsonObject changes = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                for (String key : new String[]{"email", "fullName", "profileImageUrl", "lastTermsAndConditionsAgreedTimeStamp"}) {
                    if (changes.has(key) && !changes.get(key).isJsonNull()) {
                        user.add(key, changes.get(key));
                    }
                }
                return json(me(user, null));
            }
        }
        if ("devices".equals(first)) {
            return device(method, route, userId, request);
        }
        if ("chats".equals(first) && route.size() == 3 && "groups".equals(route.get(1))
                && "count".equals(route.get(2)) && "GET".equals(method)) {
            return json(groupCounts(userId));
        }
        return status(404);
    }

    private MockResponse token(Map<String, String> form) {
        String grantType = form.get("grant_type");
        if ("password".equals(grantType)) {
            for (JsonObject user : users.values()) {
                if (user.get("phoneNumber").getAsString().equals(form.get("username"))
                        && form.get("password") != null && form.get("password").equals(user.has("otp") ? user.get("otp").getAsString() : null)) {
                    user.remove("otp");
                    return json(issueTokens(user.get("id").getAsString()));
                }
            }
            return invalidGrant();
        }
        if ("refresh_token".equals(grantType)) {
            String userId = refreshTokens.remove(form.get("refresh_token"));
            if (userId == null) {
                return invalidGrant();
            }
            return json(issueTokens(userId));
        }
        return invalidGrant();
    }

    private JsonObject issueTokens(String userId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, userId);
        refreshTokens.put(refresh, userId);
        JsonObject response = new JsonObject();
        response.addProperty("access_token", access);
        response.addProperty("token_type", "bearer");
        response.addProperty("expires_in", ACCESS_TOKEN_SECONDS);
        response.addProperty("userName", users.get(userId).get("phoneNumber").getAsString());
        response.addProperty("refresh_token", refresh);
        return response;
    }

    private JsonObject me(JsonObject user, String registrationId) {
        JsonObject me = user.deepCopy();
        me.remove("otp");
        String userId = user.get("id").getAsString();
        int count = 0;
        boolean registered = false;
        for (Map.Entry<String, JsonObject> device : devices.entrySet()) {
            if (userId.equals(device.getValue().get("userId").getAsString())) {
                count++;
                registered |= device.getKey().equals(registrationId)
                        && device.getValue().has("pushToken") && !device.getValue().get("pushToken").isJsonNull();
            }
        }
        me.addProperty("numberOfDevices", count);
        me.addProperty("isRegisteredForPush", registered);
        me.addProperty("isUserCompliantWithDeviceCountLimits", count <= user.get("allowedNumberOfDevices").getAsInt());
        return me;
    }

    private MockResponse device(String method, List<String> route, String userId, RecordedRequest request) {
        if ("PUT".equals(method) && route.size() == 1) {
            JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
            String registrationId = body.has("registrationId") && !body.get("registrationId").isJsonNull()
                    ? body.get("registrationId").getAsString() : null;
            JsonObject device = registrationId == null ? null : devices.get(registrationId);
            if (device == null || !userId.equals(device.get("userId").getAsString())) {
                registrationId = UUID.randomUUID().toString();
                device = new JsonObject();
                device.addProperty("userId", userId);
                devices.put(registrationId, device);
            }
            device.add("deviceType", body.get("deviceType"));
            device.add("pushToken", body.get("pushToken"));
            JsonObject response = new JsonObject();
            response.addProperty("registrationId", registrationId);
            return json(response);
        }
        if (route.size() == 2) {
            JsonObject device = devices.get(route.get(1));
            boolean own = device != null && userId.equals(device.get("userId").getAsString());
            if ("GET".equals(method)) {
                JsonObject response = new JsonObject();
                response.addProperty("valid", own);
                return json(response);
            }
            if ("DELETE".equals(method)) {
                if (!own) {
                    return status(404);
                }
                devices.remove(route.get(1));
                return status(200);
            }
        }
        return status(404);
    }

    private JsonArray groupedLiveStreams() {
        JsonArray multiStreams = new JsonArray();
        for (JsonObject stream : liveStreams) {
            JsonObject multiStream = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(stream);
            multiStream.add("liveStreamResponseList", list);
            multiStreams.add(multiStream);
        }
        return multiStreams;
    }

    private JsonArray groupCounts(String userId) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject group : chatGroups.values()) {
            String type = group.get("type").getAsString();
            counts.merge(type, 1, Integer::sum);
        }
        JsonArray response = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("type", count.getKey());
            item.addProperty("count", count.getValue());
            response.add(item);
        }
        return response;
    }

    private static String bearer(RecordedRequest request) {
        String authorization = request.getHeader("Authorization");
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private MockResponse json(JsonElement body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(body));
    }

    private static MockResponse invalidGrant() {
        return new MockResponse().setResponseCode(400)
                .setHeader("Content-Type", "application/json")
                .setBody("{\"error\":\"invalid_grant\"}");
    }

    private static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code);
    }
}
