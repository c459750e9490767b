// Part of the stand-in backend (see StandInBackend): the chat groups a user sees, joins, leaves and mutes.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The groups of StandInBackend's {@code chatGroups} ({id, name, type, members}) as each user sees them.
 * Rules: a one-on-one group is private, seen and used only by its members, who can't leave it; any other
 * group lists as joined or not joined for the user, a joined one with its unread count (ChatRoutes.unreadCount).
 * Joining makes the user a member with alerts on; leaving takes them out (and forgets their mute); muting and
 * unmuting are for members only. The bulk join and leave answer each group they changed or kept, leaving out ids
 * the user can't see. A member whose application is not approved yet is refused the groups with 403 and the
 * reason in the status line ("reason: message").
 */
public class ChatGroupRoutes implements Routes {

    private static final String ONE_ON_ONE = "OneOnOne";
    private static final String READ_ONLY = "ReadOnlyChatGroup";
    private static final String NOT_APPROVED = "HTTP/1.1 403 NotApproved: Your member application is waiting for approval";

    private final StandInBackend backend;
    private final Set<String> pendingApplications = ConcurrentHashMap.newKeySet();

    public ChatGroupRoutes(StandInBackend backend) {
        this.backend = backend;
    }

    // region test set-up and checks

    /** The user's member application is not approved yet: the groups are refused them. */
    public void applicationPending(String userId) {
        pendingApplications.add(userId);
    }

    public boolean isMember(String groupId, String userId) {
        synchronized (backend) {
            return members(backend.chatGroups.get(groupId)).contains(new JsonPrimitive(userId));
        }
    }

    /** Whether the member has switched the group's alerts off. */
    public boolean isMuted(String groupId, String userId) {
        synchronized (backend) {
            return muted(backend.chatGroups.get(groupId)).contains(new JsonPrimitive(userId));
        }
    }

    // endregion

    @Override
    public MockResponse route(String method, List<String> path, RecordedRequest request, String userId) {
        synchronized (backend) {
            if (path.size() < 4 || !"api".equals(path.get(0)) || !backend.tenantId.equals(path.get(1))
                    || !"chats".equals(path.get(2)) || !"groups".equals(path.get(3))) {
                return null;
            }
            List<String> route = path.subList(4, path.size());
            boolean count = route.size() == 1 && "count".equals(route.get(0));
            if (userId == null) {
                return count ? null : StandInBackend.status(401);
            }
            JsonObject user = backend.users.get(userId);
            if ("Blocked".equals(user.get("userState").getAsString())) {
                return count ? null : StandInBackend.status(403);
            }
            if (pendingApplications.contains(userId)) {
                return new MockResponse().setStatus(NOT_APPROVED);
            }
            if (count) {
                return null; // a group's members are served by StandInBackend
            }
            if (route.isEmpty() && "GET".equals(method)) {
                return StandInBackend.json(chatGroups(userId, request.getRequestUrl().queryParameterValues("type")));
            }
            if (route.size() == 2 && "bulk".equals(route.get(1))) {
                if ("join".equals(route.get(0)) && "PUT".equals(method)) {
                    return StandInBackend.json(bulk(userId, request, true));
                }
                if ("leave".equals(route.get(0)) && "DELETE".equals(method)) {
                    return StandInBackend.json(bulk(userId, request, false));
                }
            }
            JsonObject group = route.isEmpty() ? null : visible(route.get(0), userId);
            if (group == null) {
                return StandInBackend.status(404);
            }
            if (route.size() == 1) {
                if ("PUT".equals(method)) {
                    join(group, userId);
                    return StandInBackend.json(view(group, userId));
                }
                if ("DELETE".equals(method)) {
                    if (ONE_ON_ONE.equals(group.get("type").getAsString())) {
                        return StandInBackend.status(400);
                    }
                    leave(group, userId);
                    return StandInBackend.json(view(group, userId));
                }
            }
            if (route.size() == 2 && "notifications".equals(route.get(1))
                    && ("PUT".equals(method) || "DELETE".equals(method))) {
                if (!members(group).contains(new JsonPrimitive(userId))) {
                    return StandInBackend.status(400);
                }
                muted(group).remove(new JsonPrimitive(userId));
                if ("DELETE".equals(method)) {
                    muted(group).add(userId);
                }
                return StandInBackend.json(view(group, userId));
            }
            return StandInBackend.status(404);
        }
    }

    /** The groups of the asked types (all types when none is asked), joined and not joined. */
    private JsonObject chatGroups(String userId, List<String> types) {
        JsonArray joined = new JsonArray();
        JsonArray unjoined = new JsonArray();
        for (JsonObject group : backend.chatGroups.values()) {
            if (!types.isEmpty() && !types.contains(group.get("type").getAsString())
                    || visible(group.get("id").getAsString(), userId) == null) {
                continue;
            }
            JsonObject item = view(group, userId);
            (item.get("isJoined").getAsBoolean() ? joined : unjoined).add(item);
        }
        JsonObject lists = new JsonObject();
        lists.add("joinedChatGroupsList", joined);
        lists.add("unjoinedChatGroupsList", unjoined);
        JsonObject response = new JsonObject();
        response.add("chatgroups", lists);
        return response;
    }

    /** Joining or leaving: each visible group of the body, joined or left (a one-on-one group can't be left). */
    private JsonArray bulk(String userId, RecordedRequest request, boolean join) {
        JsonArray results = new JsonArray();
        for (JsonElement id : JsonParser.parseString(request.getBody().readUtf8()).getAsJsonArray()) {
            JsonObject group = visible(id.getAsString(), userId);
            if (group == null) {
                continue;
            }
            if (join) {
                join(group, userId);
            } else if (!ONE_ON_ONE.equals(group.get("type").getAsString())) {
                leave(group, userId);
            }
            JsonObject view = view(group, userId);
            JsonObject result = new JsonObject();
            result.add("id", view.get("id"));
            result.add("name", view.get("name"));
            result.add("isJoined", view.get("isJoined"));
            result.add("notificationsEnabled", view.get("notificationsEnabled"));
            results.add(result);
        }
        return results;
    }

    /** The group, unless it is unknown or a one-on-one group the user is not in. */
    private JsonObject visible(String groupId, String userId) {
        JsonObject group = backend.chatGroups.get(groupId);
        if (group == null || ONE_ON_ONE.equals(group.get("type").getAsString())
                && !members(group).contains(new JsonPrimitive(userId))) {
            return null;
        }
        return group;
    }

    private static void join(JsonObject group, String userId) {
        JsonPrimitive user = new JsonPrimitive(userId);
        if (!members(group).contains(user)) {
            members(group).add(user);
        }
        muted(group).remove(user);
    }

    private static void leave(JsonObject group, String userId) {
        JsonPrimitive user = new JsonPrimitive(userId);
        members(group).remove(user);
        muted(group).remove(user);
    }

    /** The group as the user sees it (ChatGroup). */
    private JsonObject view(JsonObject group, String userId) {
        String type = group.get("type").getAsString();
        boolean joined = members(group).contains(new JsonPrimitive(userId));
        JsonObject item = new JsonObject();
        item.add("id", group.get("id"));
        item.add("name", group.get("name"));
        item.addProperty("chatGroupType", type);
        item.addProperty("information", group.has("information") ? group.get("information").getAsString() : "");
        item.addProperty("memberCount", members(group).size());
        item.addProperty("unreadCount", joined ? backend.chat.unreadCount(group.get("id").getAsString(), userId) : 0);
        item.addProperty("order", order(group));
        item.addProperty("isJoined", joined);
        item.addProperty("notificationsEnabled", joined && !muted(group).contains(new JsonPrimitive(userId)));
        item.addProperty("isPrivategroup", ONE_ON_ONE.equals(type));
        item.addProperty("isReadOnly", READ_ONLY.equals(type));
        item.addProperty("canLeave", !ONE_ON_ONE.equals(type));
        return item;
    }

    /** Groups keep the order they were added in. */
    private int order(JsonObject group) {
        return new ArrayList<>(backend.chatGroups.values()).indexOf(group);
    }

    private static JsonArray members(JsonObject group) {
        return group.getAsJsonArray("members");
    }

    private static JsonArray muted(JsonObject group) {
        if (!group.has("muted")) {
            group.add("muted", new JsonArray());
        }
        return group.getAsJsonArray("muted");
    }
}
