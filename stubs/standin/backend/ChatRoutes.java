// Part of the stand-in backend (see StandInBackend): the messages of the chat groups, their attachments, reactions and deletion, members' profiles and the chat campaign.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The messages of StandInBackend's chat groups. Rules: each group keeps its messages in the order they were
 * sent (no two at the same millisecond). A fetch pages them newest first, {@code limit} at a time, the page of a
 * {@code date} holding only messages sent before it; it leaves out the messages of members the reader has
 * blocked, and shows a one-on-one group to its members only; the messages of others sent after a member's last
 * fetch are their unread ones. Only a member sends to a group, never to a read-only one: at most 16384
 * characters, uploaded attachments (an upload keeps the file and serves it at its URL; a forward sends the same
 * attachment again) or a reply to a message of the group; a sent message is pushed to the members' real-time
 * connections. A member has one reaction per message (a new one replaces it; it can be removed); only its sender deletes
 * a message. A member's public profile and the current chat campaign are served too.
 */
public class ChatRoutes implements Routes {

    private static final int MAX_MESSAGE_LENGTH = 16384;
    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final String READ_ONLY = "ReadOnlyChatGroup";
    private static final String ONE_ON_ONE = "OneOnOne";

    private final StandInBackend backend;
    /** The messages of each group, oldest first. */
    private final Map<String, List<JsonObject>> messages = new HashMap<>();
    /** Each message's reactions: user id to emoji unicode. */
    private final Map<String, Map<String, String>> reactions = new HashMap<>();
    /** Uploaded attachments by id: content type, file name, bytes (and thumbnail bytes). */
    private final Map<String, Upload> uploads = new HashMap<>();
    /** Public profile extras of members: trusted flag, avatar and banner, profile fields. */
    private final Map<String, JsonObject> profiles = new HashMap<>();
    /** When each member last fetched each group's messages: group id to user id to the time. */
    private final Map<String, Map<String, Instant>> lastFetched = new HashMap<>();
    private JsonObject campaign;

    public ChatRoutes(StandInBackend backend) {
        this.backend = backend;
    }

    private static final class Upload {
        final String contentType;
        final String fileName;
        final byte[] data;
        final byte[] thumbnail;

        Upload(String contentType, String fileName, byte[] data, byte[] thumbnail) {
            this.contentType = contentType;
            this.fileName = fileName;
            this.data = data;
            this.thumbnail = thumbnail;
        }
    }

    // region test set-up and checks

    /**
     * A message a member sent earlier (not pushed): it takes its place among the group's messages by its
     * date (ISO 8601). Attachments are ids from {@link #addAttachment}.
     *
     * @return the message's id
     */
    public String addMessage(String groupId, String senderId, String text, String createdAt, String... attachmentIds) {
        synchronized (backend) {
            JsonObject message = newMessage(groupId, senderId, text, null, attachmentIds);
            message.addProperty("createdAt", format(Instant.parse(createdAt)));
            List<JsonObject> group = groupMessages(groupId);
            int at = group.size();
            while (at > 0 && instant(group.get(at - 1)).isAfter(instant(message))) {
                at--;
            }
            group.add(at, message);
            return message.get("id").getAsString();
        }
    }

    /** An uploaded file is kept; its id goes with a message. */
    public String addAttachment(String contentType, String fileName, byte[] data) {
        synchronized (backend) {
            String id = UUID.randomUUID().toString();
            uploads.put(id, new Upload(contentType, fileName, data, null));
            return id;
        }
    }

    /** The group's messages as stored, oldest first. */
    public List<JsonObject> messages(String groupId) {
        synchronized (backend) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject message : groupMessages(groupId)) {
                copy.add(message.deepCopy());
            }
            return copy;
        }
    }

    /** The member's reaction to the message, or null. */
    public String reactionOf(String messageId, String userId) {
        synchronized (backend) {
            Map<String, String> given = reactions.get(messageId);
            return given == null ? null : given.get(userId);
        }
    }

    /** The chat campaign shown in the chats: its prompt, and a link (or null). */
    public void setCampaign(String text, String url) {
        synchronized (backend) {
            campaign = new JsonObject();
            campaign.addProperty("id", UUID.randomUUID().toString());
            campaign.addProperty("text", text);
            campaign.addProperty("startAt", format(Instant.now().minus(1, ChronoUnit.DAYS)));
            campaign.addProperty("endAt", format(Instant.now().plus(1, ChronoUnit.DAYS)));
            JsonArray actions = new JsonArray();
            if (url != null) {
                JsonObject action = new JsonObject();
                action.addProperty("id", 1);
                action.addProperty("text", text);
                action.addProperty("url", url);
                actions.add(action);
            }
            campaign.add("actions", actions);
        }
    }

    /** What the member's public profile shows besides their name: trusted badge and banner picture. */
    public void setPublicProfile(String userId, boolean trusted, String bannerImageUrl) {
        synchronized (backend) {
            JsonObject profile = profile(userId);
            profile.addProperty("trusted", trusted);
            profile.addProperty("bannerImageUrl", bannerImageUrl);
        }
    }

    /** A field of the member's public profile. */
    public void addProfileKey(String userId, String name, String value) {
        synchronized (backend) {
            JsonObject key = new JsonObject();
            key.addProperty("id", UUID.randomUUID().toString());
            key.addProperty("name", name);
            key.addProperty("value", value);
            profile(userId).getAsJsonArray("profileKeys").add(key);
        }
    }

    /**
     * A message StandInBackend.sendMessage makes (before it pushes it): it is stored with its group, dated
     * after the group's last message.
     */
    void store(JsonObject message) {
        String groupId = message.get("groupId").getAsString();
        message.addProperty("createdAt", nextDate(groupId));
        message.add("attachments", new JsonArray());
        message.addProperty("senderId", message.getAsJsonObject("sender").get("id").getAsString());
        message.addProperty("status", "Sent");
        groupMessages(groupId).add(message.deepCopy());
    }

    /** The messages of others the member has not fetched: those sent since they last fetched the group's (all until then). */
    int unreadCount(String groupId, String userId) {
        Instant fetched = lastFetched.getOrDefault(groupId, new HashMap<>()).get(userId);
        int count = 0;
        for (JsonObject message : groupMessages(groupId)) {
            count += !userId.equals(message.get("senderId").getAsString())
                    && (fetched == null || instant(message).isAfter(fetched)) ? 1 : 0;
        }
        return count;
    }

    // endregion

    @Override
    public MockResponse route(String method, List<String> path, RecordedRequest request, String userId) {
        synchronized (backend) {
            if (path.size() >= 3 && "files".equals(path.get(0)) && "chat".equals(path.get(1)) && "GET".equals(method)) {
                return file(path);
            }
            if (path.size() < 3 || !"api".equals(path.get(0)) || !backend.tenantId.equals(path.get(1))) {
                return null;
            }
            List<String> route = path.subList(2, path.size());
            if ("featured".equals(route.get(0)) && route.size() == 2 && "chatCampaign".equals(route.get(1))
                    && "GET".equals(method)) {
                return campaign == null ? StandInBackend.status(404) : StandInBackend.json(campaign);
            }
            boolean chats = "chats".equals(route.get(0)) && (route.size() == 1 || !"groups".equals(route.get(1)));
            boolean profile = "users".equals(route.get(0)) && route.size() == 3 && "profile".equals(route.get(2))
                    && "GET".equals(method);
            if (!chats && !profile) {
                return null;
            }
            if (userId == null) {
                return StandInBackend.status(401);
            }
            if ("Blocked".equals(backend.users.get(userId).get("userState").getAsString())) {
                return StandInBackend.status(403);
            }
            if (profile) {
                return publicProfile(route.get(1));
            }
            return chat(method, route.subList(1, route.size()), request, userId);
        }
    }

    private MockResponse chat(String method, List<String> route, RecordedRequest request, String userId) {
        HttpUrl url = request.getRequestUrl();
        if (route.isEmpty() && "GET".equals(method)) {
            return page(url.queryParameter("groupId"), url.queryParameter("date"), url.queryParameter("limit"), userId, url);
        }
        if (route.size() == 1 && "send".equals(route.get(0)) && "POST".equals(method)) {
            return send(JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject(), userId, url);
        }
        if (route.size() == 1 && "attachment".equals(route.get(0)) && "POST".equals(method)) {
            return upload(request);
        }
        JsonObject message = route.isEmpty() ? null : find(route.get(0));
        if (message == null) {
            return StandInBackend.status(404);
        }
        if (route.size() == 1 && "DELETE".equals(method)) {
            // only the sender deletes a message
            if (!userId.equals(message.get("senderId").getAsString())) {
                return StandInBackend.status(403);
            }
            groupMessages(message.get("groupId").getAsString()).remove(message);
            reactions.remove(message.get("id").getAsString());
            return StandInBackend.json(view(message, userId, request.getRequestUrl()));
        }
        if (route.size() == 2 && "react".equals(route.get(1))) {
            if (!isMember(message.get("groupId").getAsString(), userId)) {
                return StandInBackend.status(403);
            }
            Map<String, String> given = reactions.computeIfAbsent(message.get("id").getAsString(), id -> new LinkedHashMap<>());
            if ("PUT".equals(method)) {
                JsonElement reaction = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject().get("reaction");
                if (reaction == null || reaction.isJsonNull() || reaction.getAsString().isEmpty()) {
                    return StandInBackend.status(400);
                }
                given.put(userId, reaction.getAsString());
                return StandInBackend.json(view(message, userId, request.getRequestUrl()));
            }
            if ("DELETE".equals(method)) {
                return given.remove(userId) == null ? StandInBackend.status(404) : StandInBackend.json(view(message, userId, request.getRequestUrl()));
            }
        }
        return StandInBackend.status(404);
    }

    /** A page of the group, newest first, of the messages before the date (all when there is none). */
    private MockResponse page(String groupId, String date, String limit, String userId, HttpUrl base) {
        if (groupId == null || !backend.chatGroups.containsKey(groupId)) {
            return StandInBackend.status(404);
        }
        if (ONE_ON_ONE.equals(backend.chatGroups.get(groupId).get("type").getAsString()) && !isMember(groupId, userId)) {
            return StandInBackend.status(403);
        }
        Instant before;
        try {
            before = date == null || date.isEmpty() ? null : Instant.parse(date);
        } catch (DateTimeParseException e) {
            return StandInBackend.status(400);
        }
        int size = limit == null ? DEFAULT_PAGE_SIZE : Integer.parseInt(limit);
        lastFetched.computeIfAbsent(groupId, id -> new HashMap<>()).put(userId, Instant.now());
        JsonObject ignored = backend.users.get(userId).getAsJsonObject("ignoredUsers");
        JsonArray items = new JsonArray();
        List<JsonObject> group = groupMessages(groupId);
        for (int i = group.size() - 1; i >= 0 && items.size() < size; i--) {
            JsonObject message = group.get(i);
            if (before != null && !instant(message).isBefore(before)) {
                continue;
            }
            if (ignored != null && ignored.has(message.get("senderId").getAsString())) {
                continue;
            }
            items.add(view(message, userId, base));
        }
        JsonObject response = new JsonObject();
        response.add("chatItems", items);
        return StandInBackend.json(response);
    }

    /** A member's message to a group that is not read-only; pushed to the members. */
    private MockResponse send(JsonObject body, String userId, HttpUrl base) {
        String groupId = string(body, "groupId");
        if (groupId == null || !backend.chatGroups.containsKey(groupId)) {
            return StandInBackend.status(404);
        }
        if (!isMember(groupId, userId) || READ_ONLY.equals(backend.chatGroups.get(groupId).get("type").getAsString())) {
            return StandInBackend.status(403);
        }
        String text = string(body, "message");
        List<String> attachmentIds = new ArrayList<>();
        if (body.has("attachments") && body.get("attachments").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("attachments")) {
                Upload upload = uploads.get(id.getAsString());
                if (upload == null) {
                    return StandInBackend.status(400);
                }
                attachmentIds.add(id.getAsString());
            }
        }
        String inReplyToId = string(body, "inReplyToId");
        JsonObject repliedTo = inReplyToId == null ? null : find(inReplyToId);
        if ((text == null || text.isEmpty()) && attachmentIds.isEmpty() && inReplyToId == null) {
            return StandInBackend.status(400);
        }
        if ((text != null && text.length() > MAX_MESSAGE_LENGTH)
                || (inReplyToId != null && (repliedTo == null || !groupId.equals(repliedTo.get("groupId").getAsString())))) {
            return StandInBackend.status(400);
        }
        JsonObject message = newMessage(groupId, userId, text == null ? "" : text, inReplyToId,
                attachmentIds.toArray(new String[0]));
        message.addProperty("createdAt", nextDate(groupId));
        groupMessages(groupId).add(message);
        backend.pushToMembers(groupId, view(message, null, base));
        return StandInBackend.json(view(message, userId, base));
    }

    /** The upload of a file (part "file") with an optional JPEG thumbnail (part "thumbnail"). */
    private MockResponse upload(RecordedRequest request) {
        Map<String, String[]> parts = parts(request);
        String[] file = parts == null ? null : parts.get("file");
        if (file == null || file[2].isEmpty()) {
            return StandInBackend.status(400);
        }
        String[] thumbnail = parts.get("thumbnail");
        String id = UUID.randomUUID().toString();
        uploads.put(id, new Upload(file[0] == null ? "application/octet-stream" : file[0],
                file[1] == null ? "file" : file[1], file[2].getBytes(StandardCharsets.ISO_8859_1),
                thumbnail == null ? null : thumbnail[2].getBytes(StandardCharsets.ISO_8859_1)));
        JsonObject response = new JsonObject();
        response.addProperty("attachmentId", id);
        return StandInBackend.json(response);
    }

    /** A multipart request's parts by name: content type, file name, content (bytes as ISO-8859-1); null if not multipart. */
    static Map<String, String[]> parts(RecordedRequest request) {
        String contentType = request.getHeader("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
        String body = new String(request.getBody().readByteArray(), StandardCharsets.ISO_8859_1);
        Map<String, String[]> parts = new HashMap<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            String content = part.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerParameter(headers, "name");
            if (name != null) {
                parts.put(name, new String[]{headerValue(headers, "Content-Type"), headerParameter(headers, "filename"), content});
            }
        }
        return parts;
    }

    /** An attachment's file (files/chat/{id}/{name}) or its thumbnail (files/chat/{id}/thumbnail). */
    private MockResponse file(List<String> path) {
        Upload upload = uploads.get(path.get(2));
        if (upload == null) {
            return StandInBackend.status(404);
        }
        boolean thumbnail = path.size() == 4 && "thumbnail".equals(path.get(3));
        byte[] data = thumbnail ? upload.thumbnail : upload.data;
        if (data == null) {
            return StandInBackend.status(404);
        }
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", thumbnail ? "image/jpeg" : upload.contentType)
                .setBody(new Buffer().write(data));
    }

    /** The member's name, picture, trusted badge, banner and public profile fields. */
    private MockResponse publicProfile(String memberId) {
        JsonObject user = backend.users.get(memberId);
        if (user == null) {
            return StandInBackend.status(404);
        }
        JsonObject response = profile(memberId).deepCopy();
        response.addProperty("id", memberId);
        response.add("fullName", user.get("fullName"));
        response.add("profileImage", profileImage(user));
        return StandInBackend.json(response);
    }

    // region messages

    private JsonObject newMessage(String groupId, String senderId, String text, String inReplyToId, String... attachmentIds) {
        JsonObject message = new JsonObject();
        message.addProperty("id", UUID.randomUUID().toString());
        message.addProperty("groupId", groupId);
        message.addProperty("message", text);
        message.addProperty("senderId", senderId);
        message.addProperty("inReplyToId", inReplyToId);
        message.addProperty("status", "Sent");
        JsonArray attachments = new JsonArray();
        for (String id : attachmentIds) {
            attachments.add(id);
        }
        message.add("attachments", attachments);
        message.addProperty("type", attachmentIds.length == 0 ? "Text" : "Attachment");
        return message;
    }

    /** A message as a user sees it: sender, attachments, the reactions' counts and the user's own one. */
    private JsonObject view(JsonObject message, String userId, HttpUrl base) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"id", "groupId", "message", "type", "status", "createdAt", "inReplyToId"}) {
            view.add(key, message.get(key));
        }
        view.addProperty("updatedAt", message.get("createdAt").getAsString());
        String senderId = message.get("senderId").getAsString();
        JsonObject user = backend.users.get(senderId);
        JsonObject sender = new JsonObject();
        sender.addProperty("id", senderId);
        sender.add("username", user == null ? null : user.get("fullName"));
        JsonObject profile = profiles.get(senderId);
        sender.addProperty("trustedSender", profile != null && profile.get("trusted").getAsBoolean());
        sender.add("profileImage", user == null ? null : profileImage(user));
        view.add("sender", sender);
        if (userId != null) {
            view.addProperty("direction", senderId.equals(userId) ? "Outbound" : "Inbound");
        }
        JsonArray attachments = new JsonArray();
        for (JsonElement id : message.getAsJsonArray("attachments")) {
            attachments.add(attachment(id.getAsString(), base));
        }
        view.add("attachments", attachments);
        Map<String, String> given = reactions.getOrDefault(message.get("id").getAsString(), new HashMap<>());
        JsonObject counts = new JsonObject();
        for (String reaction : given.values()) {
            counts.addProperty(reaction, counts.has(reaction) ? counts.get(reaction).getAsInt() + 1 : 1);
        }
        view.add("reactions", counts);
        view.addProperty("userReaction", userId == null ? null : given.get(userId));
        return view;
    }

    /** An attachment, its file and thumbnail served by this server (base: the URL of a request to it). */
    private JsonObject attachment(String id, HttpUrl base) {
        Upload upload = uploads.get(id);
        JsonObject attachment = new JsonObject();
        attachment.addProperty("id", id);
        attachment.addProperty("url", base.resolve("/files/chat/" + id + "/" + upload.fileName).toString());
        attachment.addProperty("thumbnail", upload.thumbnail != null
                ? base.resolve("/files/chat/" + id + "/thumbnail").toString()
                : upload.contentType.startsWith("image/") ? base.resolve("/files/chat/" + id + "/" + upload.fileName).toString() : null);
        attachment.addProperty("attachmentType", attachmentType(upload.contentType));
        return attachment;
    }

    private static String attachmentType(String contentType) {
        if (contentType.equals("image/gif")) {
            return "Gif";
        }
        if (contentType.startsWith("image/")) {
            return "Picture";
        }
        if (contentType.startsWith("video/")) {
            return "Video";
        }
        return contentType.startsWith("audio/") ? "Audio" : "File";
    }

    private static JsonElement profileImage(JsonObject user) {
        JsonElement url = user.get("profileImageUrl");
        if (url == null || url.isJsonNull() || url.getAsString().isEmpty()) {
            return null;
        }
        JsonObject image = new JsonObject();
        image.add("url", url);
        image.add("thumbnail", url);
        return image;
    }

    private JsonObject find(String messageId) {
        for (List<JsonObject> group : messages.values()) {
            for (JsonObject message : group) {
                if (message.get("id").getAsString().equals(messageId)) {
                    return message;
                }
            }
        }
        return null;
    }

    private List<JsonObject> groupMessages(String groupId) {
        return messages.computeIfAbsent(groupId, id -> new ArrayList<>());
    }

    private boolean isMember(String groupId, String userId) {
        return backend.chatGroups.get(groupId).getAsJsonArray("members").contains(new JsonPrimitive(userId));
    }

    private JsonObject profile(String userId) {
        return profiles.computeIfAbsent(userId, id -> {
            JsonObject profile = new JsonObject();
            profile.addProperty("trusted", false);
            profile.add("bannerImageUrl", null);
            profile.add("profileKeys", new JsonArray());
            return profile;
        });
    }

    /** Now, or a millisecond after the group's last message if that is not earlier. */
    private String nextDate(String groupId) {
        Instant date = Instant.now().truncatedTo(ChronoUnit.MILLIS);
        List<JsonObject> group = groupMessages(groupId);
        if (!group.isEmpty() && !instant(group.get(group.size() - 1)).isBefore(date)) {
            date = instant(group.get(group.size() - 1)).plusMillis(1);
        }
        return format(date);
    }

    private static Instant instant(JsonObject message) {
        return Instant.parse(message.get("createdAt").getAsString());
    }

    /** ISO 8601 in GMT to the millisecond, e.g. 2026-12-11T08:00:00.000Z. */
    private static String format(Instant instant) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(java.time.ZoneOffset.UTC).format(instant);
    }

    // endregion

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String headerValue(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static String headerParameter(String headers, String parameter) {
        String disposition = headerValue(headers, "Content-Disposition");
        if (disposition == null) {
            return null;
        }
        for (String item : disposition.split(";")) {
            String[] pair = item.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(parameter)) {
                return pair[1].replace("\"", "");
            }
        }
        return null;
    }
}
