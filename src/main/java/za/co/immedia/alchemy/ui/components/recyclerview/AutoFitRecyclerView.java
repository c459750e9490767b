/*
 * Reads android:columnWidth once at construction. After every measure it sets the grid's span
 * count to the measured width divided by that width, never below one.
 */
package za.co.immedia.alchemy.ui.components.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid that fits as many columns as its width allows: each column is at least {@code android:columnWidth}
 * wide (one column when the attribute is not set).
 */
public class AutoFitRecyclerView extends RecyclerView {

    private final GridLayoutManager gridLayoutManager;
    /**
     * -1 means unset; onMeasure then leaves the span count at the constructor's 1.
     */
    private int columnWidth = -1;

    public AutoFitRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoFitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
            // getDimensionPixelSize returns the -1 default when the attribute is absent, which
            // keeps columnWidth unset.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        // The span count starts at 1 and is changed only in onMeasure.
        gridLayoutManager = new GridLayoutManager(context, 1);
        setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // Integer division rounds down: a 1080 px width with 300 px columns gives 3 columns; a
            // width under 300 px gives 0, which is raised to 1.
            gridLayoutManager.setSpanCount(Math.max(1, getMeasuredWidth() / columnWidth));
        }
    }
}
