/*
 * Gives a RecyclerView overscroll effects that are all tinted with one fixed color.
 */
package za.co.immedia.alchemy.ui.components;

import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EdgeEffectFactory extends RecyclerView.EdgeEffectFactory {

    private final int color;

    public EdgeEffectFactory(int color) {
        this.color = color;
    }

    @NonNull
    @Override
    protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
        // A new EdgeEffect is created for each request, and direction is ignored, so every edge
        // gets the same color.
        EdgeEffect mEdgeEffectEnd = new EdgeEffect(view.getContext());
        mEdgeEffectEnd.setColor(color);
        return mEdgeEffectEnd;
    }
}
