// Part of the stand-in backend (see StandInBackend): the mix content tabs' feeds, categories, pre-roll adverts and reactions.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Feeds and categories are paged from 0, newest first, {@value #PAGE_SIZE} items a page (the last page has no
 * next page); a search matches an item's title, description or author, a tag one of its tags; an item of a
 * category is also an item of the categories above it. Premium items are sent only to requests that allow
 * premium content. A user has one reaction per item (a like or a dislike): reacting again replaces it, and
 * only a signed-in user reacts.
 */
public class MixRoutes implements Routes {

    static final int PAGE_SIZE = 10;

    private final StandInBackend backend;
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final List<JsonObject> adverts = new ArrayList<>();
    /** Per item, each user's reaction: true for a like, false for a dislike. */
    private final Map<String, Map<String, Boolean>> reactions = new HashMap<>();

    public MixRoutes(StandInBackend backend) {
        this.backend = backend;
    }

    // region the tenant's mix content

    /**
     * An item of a feed, published now (later items come first); contentType is Audio, Video, Image, GIF,
     * File or Web. The returned item may be changed further (e.g. "premium", "trending", "tags").
     */
    public synchronized JsonObject addItem(String feedId, String id, String contentType, String title,
                                           String description, String url, String mimeType) {
        JsonObject content = new JsonObject();
        content.addProperty("id", id + "-content");
        content.addProperty("title", title);
        content.addProperty("author", "Magic 828");
        content.addProperty("length", 1800);
        content.addProperty("mimeType", mimeType);
        content.addProperty("url", url);
        JsonObject image = new JsonObject();
        image.addProperty("original", url + ".jpg");
        image.addProperty("thumbnail", url + ".thumb.jpg");
        content.add("image", image);
        JsonArray contents = new JsonArray();
        contents.add(content);
        JsonObject meta = new JsonObject();
        meta.addProperty("description", description);
        meta.add("content", contents);

        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("contentType", contentType);
        item.addProperty("feedId", feedId);
        item.add("meta", meta);
        item.addProperty("publishedAt", java.time.Instant.now().plusMillis(items.size()).toString());
        item.add("tags", new JsonArray());
        item.addProperty("premium", false);
        item.addProperty("featured", false);
        item.addProperty("sponsored", false);
        item.addProperty("trending", false);
        item.addProperty("downloadable", !"Web".equals(contentType));
        item.addProperty("shareable", true);
        item.addProperty("reactable", true);
        item.addProperty("active", true);
        items.put(id, item);
        return item;
    }

    /** A category under its parent (null for the root of the tree), with the tags its items may carry. */
    public synchronized void addCategory(String id, String parentId, String title, String... tags) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("parentId", parentId);
        category.addProperty("title", title);
        JsonArray tagList = new JsonArray();
        for (String tag : tags) {
            tagList.add(tag);
        }
        category.add("tags", tagList);
        categories.put(id, category);
    }

    /** Files the item under the category, with its tags. */
    public synchronized void categorise(String itemId, String categoryId, String... tags) {
        JsonObject item = items.get(itemId);
        item.addProperty("categoryId", categoryId);
        JsonArray tagList = new JsonArray();
        for (String tag : tags) {
            tagList.add(tag);
        }
        item.add("tags", tagList);
    }

    /** A pre-roll advert for mix audio. */
    public synchronized void addAdvert(String id, String title, String url, boolean active) {
        JsonObject advert = new JsonObject();
        advert.addProperty("id", id);
        advert.addProperty("title", title);
        advert.addProperty("url", url);
        advert.addProperty("active", active);
        adverts.add(advert);
    }

    /** The reactions to the item as the server keeps them: user id to true (like) or false (dislike). */
    public synchronized Map<String, Boolean> reactionsTo(String itemId) {
        return new HashMap<>(reactions.getOrDefault(itemId, new HashMap<>()));
    }

    // endregion

    @Override
    public synchronized MockResponse route(String method, List<String> path, RecordedRequest request, String userId) {
        if (path.size() == 2 && "media".equals(path.get(0)) && "GET".equals(method)) {
            return media(request.getRequestUrl().toString());
        }
        if (path.size() < 4 || !"api".equals(path.get(0)) || !backend.tenantId.equals(path.get(1))
                || !"mix".equals(path.get(2))) {
            return null;
        }
        HttpUrl url = request.getRequestUrl();
        List<String> route = path.subList(3, path.size());
        String first = route.get(0);
        if ("feeds".equals(first) && route.size() == 2 && "GET".equals(method)) {
            String feedId = route.get(1);
            return page(url, userId, item -> feedId.equals(string(item, "feedId")));
        }
        if ("categories".equals(first) && route.size() == 2 && "GET".equals(method)) {
            String categoryId = route.get(1);
            if (!categories.containsKey(categoryId)) {
                return StandInBackend.status(404);
            }
            String tag = url.queryParameter("tag");
            return page(url, userId, item -> isUnder(string(item, "categoryId"), categoryId)
                    && (tag == null || tag.isEmpty() || hasTag(item, tag)));
        }
        if ("categories".equals(first) && route.size() == 1 && "GET".equals(method)) {
            JsonArray roots = new JsonArray();
            for (JsonObject category : categories.values()) {
                if (string(category, "parentId") == null) {
                    roots.add(tree(category));
                }
            }
            return StandInBackend.json(roots);
        }
        if ("category".equals(first) && route.size() == 1 && "GET".equals(method)) {
            String categoryId = url.queryParameter("categoryId");
            JsonObject category = categoryId == null ? firstRoot() : categories.get(categoryId);
            return category == null ? StandInBackend.status(404) : StandInBackend.json(tree(category));
        }
        if ("adverts".equals(first) && route.size() == 1 && "GET".equals(method)) {
            JsonArray list = new JsonArray();
            adverts.forEach(list::add);
            return StandInBackend.json(list);
        }
        if ("items".equals(first) && route.size() == 3 && "react".equals(route.get(2))) {
            return react(method, route.get(1), request, userId);
        }
        return StandInBackend.status(404);
    }

    /** The file of an item's media (its url under /media/ on this server): a few bytes naming the item. */
    private MockResponse media(String url) {
        for (JsonObject item : items.values()) {
            JsonObject content = item.getAsJsonObject("meta").getAsJsonArray("content").get(0).getAsJsonObject();
            if (url.equals(string(content, "url"))) {
                return new MockResponse().setResponseCode(200)
                        .setHeader("Content-Type", string(content, "mimeType"))
                        .setBody("media of " + string(item, "id"));
            }
        }
        return StandInBackend.status(404);
    }

    private interface Filter {
        boolean accepts(JsonObject item);
    }

    /** A page of the active items the filter takes, narrowed by the search and the premium setting. */
    private MockResponse page(HttpUrl url, String userId, Filter filter) {
        String query = url.queryParameter("query");
        boolean allowPremium = Boolean.parseBoolean(url.queryParameter("allowPremium"));
        int page = Integer.parseInt(url.queryParameter("page") == null ? "0" : url.queryParameter("page"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items.values()) {
            if (item.get("active").getAsBoolean() && filter.accepts(item) && matches(item, query)
                    && (allowPremium || !item.get("premium").getAsBoolean())) {
                found.add(item);
            }
        }
        found.sort(Comparator.comparing((JsonObject item) -> string(item, "publishedAt")).reversed());
        JsonArray result = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(found.size(), (page + 1) * PAGE_SIZE); i++) {
            result.add(forUser(found.get(i), userId));
        }
        JsonObject response = new JsonObject();
        response.add("result", result);
        if ((page + 1) * PAGE_SIZE < found.size()) {
            response.addProperty("nextPage", page + 1);
        }
        if (page > 0) {
            response.addProperty("previousPage", page - 1);
        }
        response.addProperty("totalCount", found.size());
        return StandInBackend.json(response);
    }

    private MockResponse react(String method, String itemId, RecordedRequest request, String userId) {
        if (userId == null) {
            return StandInBackend.status(401);
        }
        if (!items.containsKey(itemId)) {
            return StandInBackend.status(404);
        }
        Map<String, Boolean> itemReactions = reactions.computeIfAbsent(itemId, key -> new HashMap<>());
        if ("PUT".equals(method)) {
            JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
            itemReactions.put(userId, body.get("liked").getAsBoolean());
            JsonObject response = new JsonObject();
            response.addProperty("id", itemId);
            response.addProperty("liked", itemReactions.get(userId));
            response.addProperty("disliked", !itemReactions.get(userId));
            response.addProperty("likes", count(itemReactions, true));
            response.addProperty("dislikes", count(itemReactions, false));
            return StandInBackend.json(response);
        }
        if ("DELETE".equals(method)) {
            Boolean removed = itemReactions.remove(userId);
            if (removed == null) {
                return StandInBackend.status(404);
            }
            JsonObject response = new JsonObject();
            response.addProperty("liked", removed);
            return StandInBackend.json(response);
        }
        return StandInBackend.status(405);
    }

    /** The item as the user sees it: with their reaction. */
    private JsonObject forUser(JsonObject item, String userId) {
        JsonObject copy = item.deepCopy();
        Boolean reaction = userId == null ? null
                : reactions.getOrDefault(string(item, "id"), new HashMap<>()).get(userId);
        copy.addProperty("liked", Boolean.TRUE.equals(reaction));
        copy.addProperty("disliked", Boolean.FALSE.equals(reaction));
        return copy;
    }

    private static int count(Map<String, Boolean> itemReactions, boolean liked) {
        int count = 0;
        for (Boolean reaction : itemReactions.values()) {
            if (reaction == liked) {
                count++;
            }
        }
        return count;
    }

    private static boolean matches(JsonObject item, String query) {
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        String needle = query.trim().toLowerCase(Locale.ROOT);
        JsonObject meta = item.getAsJsonObject("meta");
        JsonObject content = meta.getAsJsonArray("content").get(0).getAsJsonObject();
        for (String text : new String[]{string(content, "title"), string(meta, "description"), string(content, "author")}) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasTag(JsonObject item, String tag) {
        for (JsonElement itemTag : item.getAsJsonArray("tags")) {
            if (itemTag.getAsString().equalsIgnoreCase(tag)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the category is the given one or lies below it. */
    private boolean isUnder(String categoryId, String ancestorId) {
        while (categoryId != null) {
            if (categoryId.equals(ancestorId)) {
                return true;
            }
            JsonObject category = categories.get(categoryId);
            categoryId = category == null ? null : string(category, "parentId");
        }
        return false;
    }

    private JsonObject firstRoot() {
        for (JsonObject category : categories.values()) {
            if (string(category, "parentId") == null) {
                return category;
            }
        }
        return null;
    }

    /** The category with its children, theirs nested in turn. */
    private JsonObject tree(JsonObject category) {
        JsonObject node = category.deepCopy();
        JsonArray children = new JsonArray();
        for (JsonObject child : categories.values()) {
            if (string(category, "id").equals(string(child, "parentId"))) {
                children.add(tree(child));
            }
        }
        node.add("children", children);
        return node;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
