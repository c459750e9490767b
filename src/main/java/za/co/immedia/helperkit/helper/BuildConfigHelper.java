package za.co.immedia.helperkit.helper;

import android.content.Context;
import android.util.Log;

/**
 * Reads the fields of the app's generated {@code BuildConfig} class, which library code cannot
 * import.
 */
public class BuildConfigHelper {

    private static final String TAG = "BuildConfigHelper";

    /**
     * @param context   any context of the app
     * @param fieldName name of a public static field of the app's {@code BuildConfig}
     * @return the field's value, or null if there is no such field
     */
    public static Object getBuildConfigValue(Context context, String fieldName) {
        if (context == null) {
            return null;
        }
        Class<?> buildConfig = findBuildConfig(context.getPackageName());
        if (buildConfig == null) {
            // The application id may differ from the package the app's classes are in
            Package appPackage = context.getApplicationContext().getClass().getPackage();
            if (appPackage != null) {
                buildConfig = findBuildConfig(appPackage.getName());
            }
        }
        if (buildConfig == null) {
            Log.e(TAG, "No BuildConfig class for " + context.getPackageName());
            return null;
        }
        try {
            return buildConfig.getField(fieldName).get(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e(TAG, "Unable to read BuildConfig." + fieldName, e);
            return null;
        }
    }

    private static Class<?> findBuildConfig(String packageName) {
        try {
            return Class.forName(packageName + ".BuildConfig");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
