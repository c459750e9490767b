package za.co.immedia.alchemy.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson instance shared by code that has no injected one (e.g. telemetry payloads).
 */
public final class GsonFactory {

    private static Gson gson;

    private GsonFactory() {
    }

    public static synchronized Gson getInstance() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }
}
