/*
 * Wraps a Context's resources so that a missing id returns a fallback instead of throwing
 * Resources.NotFoundException. The fallbacks are "" for strings, -1 for colours, null for
 * drawables and string arrays, and false for booleans.
 */
package za.co.immedia.alchemy.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourceHelper {

    /**
     * Held for the whole life of the helper and used on every lookup.
     */
    private Context context;

    public ResourceHelper(Context context) {
        this.context = context;
    }

    public String getString(int resId){
        try {
            return context.getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    public int getColor(int resId){
        try {
            return context.getResources().getColor(resId);
        } catch (Resources.NotFoundException e) {
            // As an ARGB int, -1 is 0xFFFFFFFF, opaque white, so callers cannot tell a missing
            // colour from a real white one.
            return -1;
        }
    }

    public Drawable getDrawable(int resId){
        try {
            return context.getResources().getDrawable(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public String[] getStringArray(int resId){
        try {
            return context.getResources().getStringArray(resId);
        } catch (Resources.NotFoundException e) {
            // Callers must check for null before iterating the result.
            return null;
        }
    }

    public boolean getBoolean(int resId){
        try {
            return context.getResources().getBoolean(resId);
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

}
