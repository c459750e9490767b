/*
 * Colours the over-scroll glow of a ScrollView or a ViewPager2 with the app's primary colour
 * resource. On Android Q and later the ScrollView uses the public setter. On older versions it
 * reaches the ScrollView's private glow fields by reflection. The pager instead gets an edge
 * effect factory on its inner RecyclerView, so every glow it creates later starts out tinted.
 */
package za.co.immedia.alchemy.utils.ui;

import android.os.Build;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

import za.co.immedia.alchemy.R;

/**
 * Gives the over-scroll glow of scrolling views the app's primary colour.
 */
public final class EdgeEffectUtil {

    private EdgeEffectUtil() {
    }

    public static void setScrollViewEdgeEffectColor(ScrollView scrollView) {
        int color = primaryColor(scrollView);
        // setEdgeEffectColor exists only from API 29, so older devices fall through to reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            scrollView.setEdgeEffectColor(color);
            return;
        }
        // Each field is handled on its own, so if one glow field is missing the other can still be
        // coloured; any failure leaves the platform colour.
        for (String name : new String[]{"mEdgeGlowTop", "mEdgeGlowBottom"}) {
            try {
                Field field = ScrollView.class.getDeclaredField(name);
                field.setAccessible(true);
                Object edgeEffect = field.get(scrollView);
                // The instanceof test also skips a null field value, as well as a field of another
                // type.
                if (edgeEffect instanceof EdgeEffect) {
                    ((EdgeEffect) edgeEffect).setColor(color);
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // Keep the platform's glow colour
            }
        }
    }

    public static void setViewPagerEdgeEffectColor(ViewPager2 viewPager) {
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; if that child
        // is absent or of another kind, nothing changes.
        View child = viewPager.getChildAt(0);
        if (!(child instanceof RecyclerView)) {
            return;
        }
        // The colour is resolved once here and captured, so each edge effect the factory creates
        // uses it without another resource lookup.
        final int color = primaryColor(viewPager);
        ((RecyclerView) child).setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory() {
            @NonNull
            @Override
            protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
                EdgeEffect edgeEffect = new EdgeEffect(view.getContext());
                edgeEffect.setColor(color);
                return edgeEffect;
            }
        });
    }

    private static int primaryColor(View view) {
        return ContextCompat.getColor(view.getContext(), R.color.colorPrimary);
    }
}
