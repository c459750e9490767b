// Stand-in for the Alchemy backend (tenant API, OAuth token endpoint, campaign billboards), which can't be had
// here: a small HTTP server on this machine (okhttp's MockWebServer) that keeps the tenant's data in memory
// and answers each request from that data and from what earlier requests changed.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StandInBackend extends Dispatcher {

    private static final int ACCESS_TOKEN_SECONDS = 3600;

    final String tenantId;
    private final MockWebServer server = new MockWebServer();
    private static final Gson gson = new Gson();

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** The refresh token that a refresh token was issued for; it goes stale once its successor is used. */
    private final Map<String, String> issuedFor = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** The device each access token's app last named as its own (users/me?registrationId) or registered. */
    private final Map<String, String> tokenDevices = new HashMap<>();
    /** The users' profile pictures by file name ({userId}.jpg), served under /images. */
    private final Map<String, byte[]> profileImages = new HashMap<>();
    private final List<JsonObject> liveStreams = new ArrayList<>();
    private final List<JsonObject> billboards = new ArrayList<>();
    private final Map<String, List<JsonArray>> formAnswers = new HashMap<>();
    private final List<JsonObject> telemetry = new ArrayList<>();
    final Map<String, JsonObject> chatGroups = new LinkedHashMap<>();
    private final List<JsonObject> profileFields = new ArrayList<>();
    private final List<JsonObject> supportCategories = new ArrayList<>();
    private final List<JsonObject> dialBoard = new ArrayList<>();
    private final Map<String, JsonObject> directoryCategories = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> feeds = new HashMap<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    /** The open WebSocket connections, with the user each signed in as (null until it sends a known token). */
    private final Map<WebSocket, String> sockets = new HashMap<>();
    private final Map<String, JsonObject> businesses = new LinkedHashMap<>();
    private final List<JsonObject> supportRequests = new ArrayList<>();
    private final Map<String, String> codesSent = new HashMap<>();
    private final List<String> mailsSent = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    /** The areas whose endpoints live in their own classes; each is asked first, in order. */
    private final List<Routes> areas = new ArrayList<>();
    public final SubscriptionRoutes subscriptions = area(new SubscriptionRoutes(this));
    public final GlobalLabsRoutes globalLabs = area(new GlobalLabsRoutes(this));
    public final MixRoutes mix = area(new MixRoutes(this));
    public final ChatRoutes chat = area(new ChatRoutes(this));
    public final ChatGroupRoutes chatGroupRoutes = area(new ChatGroupRoutes(this));
    public final SafetyRoutes safety = area(new SafetyRoutes(this));

    private <T extends Routes> T area(T routes) {
        areas.add(routes);
        return routes;
    }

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
        user.add("profileKeys", new JsonObject());
        user.add("ignoredUsers", new JsonObject());
        users.put(id, user);
        return id;
    }

    /** The user's record as the server keeps it, for a test to set a state such as isDeviceVerified. */
    public synchronized JsonObject user(String userId) {
        return users.get(userId);
    }

    /** The last sign-in code sent by SMS to the number, or null. */
    public synchronized String codeSentTo(String phoneNumber) {
        return codesSent.get(phoneNumber);
    }

    /** A device already signed in to the user's account (another phone); returns its registration id. */
    public synchronized String addDevice(String userId, String deviceType) {
        JsonObject device = new JsonObject();
        device.addProperty("userId", userId);
        device.addProperty("deviceType", deviceType);
        String registrationId = UUID.randomUUID().toString();
        devices.put(registrationId, device);
        return registrationId;
    }

    /** The push token the device last registered, or null. */
    public synchronized String pushTokenOf(String registrationId) {
        JsonElement token = devices.get(registrationId).get("pushToken");
        return token == null || token.isJsonNull() ? null : token.getAsString();
    }

    /** The registration ids of the devices signed in to the user's account. */
    public synchronized List<String> devicesOf(String userId) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, JsonObject> device : devices.entrySet()) {
            if (userId.equals(device.getValue().get("userId").getAsString())) {
                ids.add(device.getKey());
            }
        }
        return ids;
    }

    /** The verification mails sent so far, as "email:userId" or "device:registrationId". */
    public synchronized List<String> mailsSent() {
        return new ArrayList<>(mailsSent);
    }

    /** Whether the user has a signed-in WebSocket connection open. */
    public synchronized boolean isConnected(String userId) {
        return sockets.containsValue(userId);
    }

    public synchronized void joinGroup(String groupId, String userId) {
        chatGroups.get(groupId).getAsJsonArray("members").add(userId);
    }

    /** A message sent to the group by one of its members: it is pushed to each member's open connection. */
    public synchronized JsonObject sendMessage(String groupId, String senderId, String text) {
        JsonObject sender = new JsonObject();
        sender.addProperty("id", senderId);
        sender.add("username", users.get(senderId).get("fullName"));
        JsonObject message = new JsonObject();
        message.addProperty("id", UUID.randomUUID().toString());
        message.addProperty("groupId", groupId);
        message.addProperty("message", text);
        message.addProperty("type", "Text");
        message.addProperty("createdAt", java.time.Instant.now().toString());
        message.add("sender", sender);
        chat.store(message);
        pushToMembers(groupId, message);
        return message;
    }

    /** The real-time connection: a chat message is pushed to each open connection of the group's members. */
    synchronized void pushToMembers(String groupId, JsonObject message) {
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "chatmessage");
        frame.add("data", message);
        JsonArray members = chatGroups.get(groupId).getAsJsonArray("members");
        for (Map.Entry<WebSocket, String> socket : sockets.entrySet()) {
            if (socket.getValue() != null && members.contains(new JsonPrimitive(socket.getValue()))) {
                socket.getKey().send(gson.toJson(frame));
            }
        }
    }

    /** The station's now playing changes: every open connection gets the live streams again. */
    public synchronized void nowPlaying(int stream, String title, String artist) {
        JsonObject metadata = liveStreams.get(stream).getAsJsonObject("metadata");
        metadata.addProperty("title", title);
        metadata.addProperty("artist", artist);
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "livestream1_9");
        frame.add("data", groupedLiveStreams());
        for (Map.Entry<WebSocket, String> socket : sockets.entrySet()) {
            if (socket.getValue() != null) {
                socket.getKey().send(gson.toJson(frame));
            }
        }
    }

    /** A video of the tenant's store, streamed from the URL (DASH, HLS, a file or a YouTube link). */
    public synchronized void addVideo(String id, String streamName, String streamUrl) {
        JsonObject video = new JsonObject();
        video.addProperty("id", id);
        video.addProperty("streamName", streamName);
        video.addProperty("streamUrl", streamUrl);
        videos.put(id, video);
    }

    /** An item of the "news" or "competitions" feed, newest first as added. */
    public synchronized void addFeedItem(String feed, String title, String description, String url, String createdAt) {
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        data.addProperty("description", description);
        data.addProperty("url", url);
        data.addProperty("createdAt", createdAt);
        JsonObject item = new JsonObject();
        item.addProperty("type", "news".equals(feed) ? "news" : "competition");
        item.addProperty("data", gson.toJson(data));
        feeds.computeIfAbsent(feed, key -> new ArrayList<>()).add(item);
    }

    public synchronized void addDirectoryCategory(String id, String name) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("name", name);
        directoryCategories.put(id, category);
    }

    /** A business listed under a directory category, at the given place. */
    public synchronized void addBusiness(String categoryId, String id, String name, String phoneNumber, String email,
                                         String latitude, String longitude) {
        JsonObject business = new JsonObject();
        business.addProperty("categoryId", categoryId);
        business.addProperty("id", id);
        business.addProperty("name", name);
        business.addProperty("phoneNumber", phoneNumber);
        business.addProperty("email", email);
        JsonObject location = new JsonObject();
        location.addProperty("latitude", latitude);
        location.addProperty("longitude", longitude);
        business.add("businessLocation", location);
        business.add("likedBy", new JsonArray());
        businesses.put(id, business);
    }

    /** How many users like the business. */
    public synchronized int likes(String businessId) {
        return businesses.get(businessId).getAsJsonArray("likedBy").size();
    }

    /** A contact on the tenant's dial board. */
    public synchronized void addDialBoardContact(String id, String name, String contactNumber) {
        JsonObject contact = new JsonObject();
        contact.addProperty("id", id);
        contact.addProperty("name", name);
        contact.addProperty("contactNumber", contactNumber);
        dialBoard.add(contact);
    }

    public synchronized void addSupportCategory(String type, String name) {
        JsonObject category = new JsonObject();
        category.addProperty("type", type);
        category.addProperty("name", name);
        supportCategories.add(category);
    }

    /** The support requests received, each with the category type it was filed under. */
    public synchronized List<JsonObject> supportRequests() {
        return new ArrayList<>(supportRequests);
    }

    /** A tenant profile field ("Text", "Dropdown", "Date" or "Paragraph") that every user fills in. */
    public synchronized void addProfileField(String id, String name, String fieldType, boolean required) {
        JsonObject field = new JsonObject();
        field.addProperty("id", id);
        field.addProperty("name", name);
        field.addProperty("fieldType", fieldType);
        field.addProperty("required", required);
        field.add("profileFieldOptions", new JsonArray());
        profileFields.add(field);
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
        stream.addProperty("type", "Live");
        JsonObject metadata = new JsonObject();
        metadata.addProperty("title", title);
        metadata.addProperty("artist", artist);
        stream.add("metadata", metadata);
        liveStreams.add(stream);
    }

    /**
     * A campaign billboard of the given type (0 image/link, 1 audio, 2 video, 3 phone, 4 poll, 5 survey); url is its
     * link, stream or number, apiUrl the form a poll or survey posts to, and each question is {id, label, options...}.
     */
    public synchronized void addBillboard(String id, int type, String url, String apiUrl, JsonArray questions) {
        JsonObject billboard = new JsonObject();
        billboard.addProperty("id", id);
        billboard.addProperty("type", type);
        billboard.addProperty("url", url);
        billboard.addProperty("apiUrl", apiUrl);
        billboard.addProperty("primaryColorHex", "#1E88E5");
        billboard.addProperty("secondaryColorHex", "#FFFFFF");
        billboard.addProperty("tertiaryColorHex", "#212121");
        billboard.add("smartInventoryMeta", new JsonArray());
        billboard.add("formOptions", questions);
        billboards.add(billboard);
    }

    /** The answers a billboard form received, each a list of {id, value}. */
    public synchronized List<JsonArray> formAnswers(String apiUrl) {
        return new ArrayList<>(formAnswers.getOrDefault(apiUrl, new ArrayList<>()));
    }

    /** The telemetry received, as "originId:category". */
    public synchronized List<String> telemetry() {
        return telemetryFrom(null);
    }

    /** The telemetry one device (its learnerId) sent, or all of it for null, as "originId:category". */
    public synchronized List<String> telemetryFrom(String learnerId) {
        List<String> events = new ArrayList<>();
        for (JsonObject event : telemetry) {
            JsonElement learner = event.get("learnerId");
            if (learnerId == null || learner != null && !learner.isJsonNull() && learnerId.equals(learner.getAsString())) {
                events.add(event.get("originId").getAsString() + ":" + event.get("category").getAsInt());
            }
        }
        return events;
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
        if (path.size() == 1 && "ws".equals(path.get(0))) {
            return new MockResponse().withWebSocketUpgrade(new SocketListener());
        }
        String signedIn = accessTokens.get(bearer(request));
        for (Routes area : areas) {
            MockResponse response = area.route(method, path, request, signedIn);
            if (response != null) {
                return response;
            }
        }
        if (path.size() == 2 && "images".equals(path.get(0)) && "GET".equals(method)) {
            byte[] image = profileImages.get(path.get(1));
            return image == null ? status(404)
                    : new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(image));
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
        if ("telemetry".equals(first) && "POST".equals(method)) {
            JsonObject event = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
            telemetry.add(event);
            return status(200);
        }
        JsonObject form = billboardForm(first);
        if (form != null && route.size() == 1 && "POST".equals(method)) {
            // a survey stores its answers; a poll counts each vote
            formAnswers.computeIfAbsent(first, key -> new ArrayList<>())
                    .add(JsonParser.parseString(request.getBody().readUtf8()).getAsJsonArray());
            return status(200);
        }
        if (form != null && route.size() == 2 && "pollresult".equals(route.get(1)) && "GET".equals(method)) {
            return json(pollResults(form, formAnswers.getOrDefault(first, new ArrayList<>())));
        }

        if ("users".equals(first) && route.size() == 2 && "exists".equals(route.get(1)) && "GET".equals(method)) {
            JsonObject response = new JsonObject();
            response.addProperty("userExists", userByPhone(url.queryParameter("phoneNumber")) != null);
            return json(response);
        }
        if ("users".equals(first) && route.size() == 1 && "POST".equals(method)) {
            return register(JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject());
        }
        if ("users".equals(first) && route.size() == 2 && "sendcode".equals(route.get(1)) && "POST".equals(method)) {
            JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
            JsonObject user = userByPhone(body.get("phoneNumber").getAsString());
            if (user == null) {
                return status(404);
            }
            sendCode(user);
            return status(200);
        }
        if (("news".equals(first) || "competitions".equals(first)) && route.size() == 1 && "GET".equals(method)) {
            return json(feedPage(feeds.getOrDefault(first, new ArrayList<>()),
                    Integer.parseInt(url.queryParameter("page")), Integer.parseInt(url.queryParameter("limit"))));
        }
        if ("directory".equals(first) && route.size() == 2 && "dialboard".equals(route.get(1)) && "GET".equals(method)) {
            return json(gson.toJsonTree(dialBoard));
        }
        if ("directory".equals(first) && route.size() <= 2 && "GET".equals(method)) {
            return json(route.size() == 1 ? gson.toJsonTree(directoryCategories.values()) : listings(route.get(1)));
        }
        if ("support".equals(first)) {
            if (route.size() == 2 && "categories".equals(route.get(1)) && "GET".equals(method)) {
                return json(gson.toJsonTree(supportCategories));
            }
            if (route.size() == 1 && "POST".equals(method)) {
                JsonObject supportRequest = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                if (!supportRequest.has("type") || supportRequest.get("type").getAsString().isEmpty()) {
                    return status(400);
                }
                supportRequest.addProperty("id", UUID.randomUUID().toString());
                supportRequests.add(supportRequest);
                return json(supportRequest);
            }
        }
        String userId = accessTokens.get(bearer(request));
        if ("profile".equals(first) && route.size() == 1 && "GET".equals(method)) {
            return json(profileValues(userId == null ? null : users.get(userId)));
        }

        // Signed-in endpoints
        if (userId == null) {
            return status(401);
        }
        JsonObject user = users.get(userId);
        if ("Blocked".equals(user.get("userState").getAsString())) {
            return status(403);
        }
        if ("users".equals(first) && route.size() == 2 && "me".equals(route.get(1))) {
            if ("GET".equals(method)) {
                tokenDevices.put(bearer(request), url.queryParameter("registrationId"));
                return json(me(user, url.queryParameter("registrationId")));
            }
            if ("PUT".equals(method)) {
                JsonObject changes = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                for (String key : new String[]{"email", "fullName", "profileImageUrl", "lastTermsAndConditionsAgreedTimeStamp"}) {
                    if (changes.has(key) && !changes.get(key).isJsonNull() && !changes.get(key).equals(user.get(key))) {
                        user.add(key, changes.get(key));
                        if ("email".equals(key)) {
                            user.addProperty("emailVerified", false);
                            user.addProperty("EmailVerified", false);
                        } else if ("lastTermsAndConditionsAgreedTimeStamp".equals(key)) {
                            user.addProperty("isCompliant", true);
                        }
                    }
                }
                return json(me(user, tokenDevices.get(bearer(request))));
            }
        }
        if ("users".equals(first) && route.size() == 2 && "resendEmailVerification".equals(route.get(1))
                && "POST".equals(method)) {
            if (!user.has("email") || user.get("email").isJsonNull()) {
                return status(400);
            }
            mailsSent.add("email:" + userId);
            return status(200);
        }
        if ("users".equals(first) && route.size() == 3 && "resendDeviceVerification".equals(route.get(1))
                && "POST".equals(method)) {
            mailsSent.add("device:" + route.get(2));
            return status(200);
        }
        if ("users".equals(first) && route.size() >= 2 && "devices".equals(route.get(1))) {
            return userDevices(method, route, userId);
        }
        if ("profile".equals(first) && "PUT".equals(method)) {
            if (route.size() == 2 && "image".equals(route.get(1))) {
                Map<String, String[]> parts = ChatRoutes.parts(request);
                if (parts == null || !parts.containsKey("file")) {
                    return status(400);
                }
                profileImages.put(userId + ".jpg", parts.get("file")[2].getBytes(StandardCharsets.ISO_8859_1));
                user.addProperty("profileImageUrl", url.resolve("/images/" + userId + ".jpg").toString());
                JsonObject response = new JsonObject();
                response.add("profileImageUrl", user.get("profileImageUrl"));
                return json(response);
            }
            JsonObject values = user.getAsJsonObject("profileKeys");
            for (JsonElement item : JsonParser.parseString(request.getBody().readUtf8()).getAsJsonArray()) {
                JsonObject field = item.getAsJsonObject();
                values.add(field.get("id").getAsString(), field.get("value"));
            }
            return json(profileValues(user));
        }
        if ("directory".equals(first) && route.size() == 4 && "business".equals(route.get(1)) && "POST".equals(method)) {
            // a like is one per user, and its count follows
            JsonObject business = businesses.get(route.get(2));
            if (business == null) {
                return status(404);
            }
            JsonArray likedBy = business.getAsJsonArray("likedBy");
            likedBy.remove(new JsonPrimitive(userId));
            if ("like".equals(route.get(3))) {
                likedBy.add(userId);
            }
            JsonObject response = new JsonObject();
            response.addProperty("liked", "like".equals(route.get(3)));
            response.addProperty("count", likedBy.size());
            return json(response);
        }
        if ("videos".equals(first) && "GET".equals(method)) {
            if (route.size() == 1) {
                JsonArray list = new JsonArray();
                for (JsonObject video : videos.values()) {
                    JsonObject item = video.deepCopy();
                    item.remove("streamUrl");
                    list.add(item);
                }
                return json(list);
            }
            JsonObject video = videos.get(route.get(1));
            if (video == null) {
                return status(404);
            }
            JsonObject detail = new JsonObject();
            detail.add("streamUrl", video.get("streamUrl"));
            detail.add("dashStreamUrl", null);
            return json(detail);
        }
        if ("panic".equals(first) && route.size() == 1) {
            // a panic alert is raised and cleared per user
            if ("POST".equals(method) || "DELETE".equals(method)) {
                user.addProperty("panicAlertActivated", "POST".equals(method));
                return status(200);
            }
            JsonObject state = new JsonObject();
            state.addProperty("panicAlertActivated", user.has("panicAlertActivated") && user.get("panicAlertActivated").getAsBoolean());
            return json(state);
        }
        if ("safety".equals(first) && route.size() >= 2 && "ignoredusers".equals(route.get(1))) {
            return ignoredUsers(method, route, user, url);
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

    /** The real-time connection: a connection signs in with its first frame, {"access_token": ...}; an unknown token is closed. */
    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (StandInBackend.this) {
                sockets.put(webSocket, null);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (StandInBackend.this) {
                JsonElement token = JsonParser.parseString(text).getAsJsonObject().get("access_token");
                String userId = token == null || token.isJsonNull() ? null : accessTokens.get(token.getAsString());
                if (userId == null) {
                    sockets.remove(webSocket);
                    webSocket.close(4001, "unauthorized");
                } else {
                    sockets.put(webSocket, userId);
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            synchronized (StandInBackend.this) {
                sockets.remove(webSocket);
            }
            webSocket.close(code, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            synchronized (StandInBackend.this) {
                sockets.remove(webSocket);
            }
        }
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
            String refreshToken = form.get("refresh_token");
            String userId = refreshTokens.get(refreshToken);
            if (userId == null) {
                return invalidGrant();
            }
            retireParent(refreshToken);
            JsonObject tokens = issueTokens(userId);
            issuedFor.put(tokens.get("refresh_token").getAsString(), refreshToken);
            return json(tokens);
        }
        return invalidGrant();
    }

    /** A refresh token is in use: the one it was issued for is stale from now on (until then, requests that raced it may refresh too). */
    private void retireParent(String token) {
        String parent = issuedFor.remove(token);
        if (parent != null) {
            refreshTokens.remove(parent);
        }
    }

    private JsonObject issueTokens(String userId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, userId);
        refreshTokens.put(refresh, userId);
        JsonObject response = new JsonObject();
        response.addProperty("access_token", access);
        response.addProperty("token_type", "bearer");
        // The stub announces a 3600-second lifetime but never enforces it: an access token stops
        // working here only when expireAccessTokens clears it, however long ago it was issued,
        // whereas OAuth 2.0 defines expires_in as the token's lifetime.
        response.addProperty("expires_in", ACCESS_TOKEN_SECONDS);
        response.addProperty("userName", users.get(userId).get("phoneNumber").getAsString());
        response.addProperty("refresh_token", refresh);
        return response;
    }

    private JsonObject me(JsonObject user, String registrationId) {
        JsonObject me = user.deepCopy();
        me.remove("otp");
        me.remove("profileKeys");
        me.remove("ignoredUsers");
        me.remove("panicAlertActivated");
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
            tokenDevices.put(bearer(request), registrationId);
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

    private JsonObject billboardForm(String apiUrl) {
        for (JsonObject billboard : billboards) {
            if (billboard.has("apiUrl") && !billboard.get("apiUrl").isJsonNull() && apiUrl.equals(billboard.get("apiUrl").getAsString())) {
                return billboard;
            }
        }
        return null;
    }

    /** The votes for each option of the poll's question, in the options' order. */
    private JsonObject pollResults(JsonObject poll, List<JsonArray> votes) {
        JsonArray options = poll.getAsJsonArray("formOptions").get(0).getAsJsonObject()
                .getAsJsonObject("metaData").getAsJsonArray("options");
        JsonArray results = new JsonArray();
        for (JsonElement option : options) {
            int count = 0;
            for (JsonArray vote : votes) {
                count += option.equals(vote.get(0).getAsJsonObject().get("value")) ? 1 : 0;
            }
            JsonObject result = new JsonObject();
            result.addProperty("results", count);
            results.add(result);
        }
        JsonObject response = new JsonObject();
        response.addProperty("resultCount", votes.size());
        response.add("pollResults", results);
        return response;
    }

    /** One page of a feed; pages count from 0, and the last one has no nextPage. */
    private JsonObject feedPage(List<JsonObject> items, int page, int limit) {
        JsonArray result = new JsonArray();
        for (int i = page * limit; i < Math.min(items.size(), (page + 1) * limit); i++) {
            result.add(items.get(i));
        }
        JsonObject response = new JsonObject();
        response.add("result", result);
        response.addProperty("nextPage", (page + 1) * limit < items.size() ? String.valueOf(page + 1) : null);
        return response;
    }

    private JsonArray listings(String categoryId) {
        JsonArray listings = new JsonArray();
        for (JsonObject business : businesses.values()) {
            if (categoryId.equals(business.get("categoryId").getAsString())) {
                JsonObject data = business.deepCopy();
                data.remove("likedBy");
                data.addProperty("likeCount", business.getAsJsonArray("likedBy").size());
                JsonObject listing = new JsonObject();
                listing.add("data", data);
                listings.add(listing);
            }
        }
        return listings;
    }

    private JsonObject userByPhone(String phoneNumber) {
        for (JsonObject user : users.values()) {
            if (user.get("phoneNumber").getAsString().equals(phoneNumber)) {
                return user;
            }
        }
        return null;
    }

    /** Texts the user a new sign-in code; only the last one sent gets a token. */
    private void sendCode(JsonObject user) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        user.addProperty("otp", code);
        codesSent.put(user.get("phoneNumber").getAsString(), code);
    }

    private MockResponse register(JsonObject body) {
        String phoneNumber = body.get("phoneNumber").getAsString();
        if (userByPhone(phoneNumber) != null) {
            return status(409);
        }
        String email = body.has("email") && !body.get("email").isJsonNull() && !body.get("email").getAsString().isEmpty()
                ? body.get("email").getAsString() : null;
        JsonObject user = users.get(addUser(phoneNumber, body.get("fullName").getAsString(), email));
        user.addProperty("emailVerified", false);
        user.addProperty("EmailVerified", false);
        if (body.has("profileKeys")) {
            for (JsonElement item : body.getAsJsonArray("profileKeys")) {
                user.getAsJsonObject("profileKeys").add(item.getAsJsonObject().get("id").getAsString(),
                        item.getAsJsonObject().get("value"));
            }
        }
        sendCode(user);
        JsonObject response = me(user, null);
        response.add("profileKeys", profileValues(user));
        return json(response);
    }

    private JsonArray profileValues(JsonObject user) {
        JsonArray fields = new JsonArray();
        for (JsonObject definition : profileFields) {
            JsonObject field = definition.deepCopy();
            if (user != null) {
                field.add("value", user.getAsJsonObject("profileKeys").get(field.get("id").getAsString()));
            }
            fields.add(field);
        }
        return fields;
    }

    private MockResponse userDevices(String method, List<String> route, String userId) {
        if ("GET".equals(method) && route.size() == 2) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonObject> device : devices.entrySet()) {
                if (userId.equals(device.getValue().get("userId").getAsString())) {
                    JsonObject item = device.getValue().deepCopy();
                    item.remove("userId");
                    item.remove("pushToken");
                    item.addProperty("id", device.getKey());
                    list.add(item);
                }
            }
            return json(list);
        }
        if ("DELETE".equals(method) && route.size() == 3) {
            JsonObject device = devices.get(route.get(2));
            if (device == null || !userId.equals(device.get("userId").getAsString())) {
                return status(404);
            }
            devices.remove(route.get(2));
            return status(200);
        }
        return status(404);
    }

    private MockResponse ignoredUsers(String method, List<String> route, JsonObject user, HttpUrl url) {
        JsonObject ignored = user.getAsJsonObject("ignoredUsers");
        if (route.size() == 3) {
            JsonObject other = users.get(route.get(2));
            if (other == null) {
                return status(404);
            }
            if ("POST".equals(method)) {
                JsonObject blocked = new JsonObject();
                blocked.add("id", other.get("id"));
                blocked.add("fullName", other.get("fullName"));
                blocked.addProperty("ignoredOn", java.time.Instant.now().toString());
                ignored.add(route.get(2), blocked);
                return json(blocked);
            }
            if ("DELETE".equals(method)) {
                return ignored.remove(route.get(2)) == null ? status(404) : status(200);
            }
        }
        if (route.size() == 2 && "GET".equals(method)) {
            int page = Integer.parseInt(url.queryParameter("page"));
            int limit = Integer.parseInt(url.queryParameter("limit"));
            List<JsonElement> all = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : ignored.entrySet()) {
                all.add(entry.getValue());
            }
            JsonArray result = new JsonArray();
            for (int i = (page - 1) * limit; i >= 0 && i < Math.min(all.size(), page * limit); i++) {
                result.add(all.get(i));
            }
            JsonObject response = new JsonObject();
            response.add("result", result);
            response.addProperty("nextPage", page * limit < all.size() ? String.valueOf(page + 1) : null);
            response.addProperty("previousPage", page > 1 ? String.valueOf(page - 1) : null);
            response.addProperty("totalCount", all.size());
            return json(response);
        }
        return status(404);
    }

    private JsonArray groupedLiveStreams() {
        JsonArray multiStreams = new JsonArray();
        for (JsonObject stream : liveStreams) {
            JsonObject multiStream = new JsonObject();
            multiStream.addProperty("id", "stream-" + (multiStreams.size() + 1));
            multiStream.add("name", stream.getAsJsonObject("metadata").get("title"));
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

    static MockResponse json(JsonElement body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(body));
    }

    private static MockResponse invalidGrant() {
        return new MockResponse().setResponseCode(400)
                .setHeader("Content-Type", "application/json")
                .setBody("{\"error\":\"invalid_grant\"}");
    }

    static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code);
    }
}
