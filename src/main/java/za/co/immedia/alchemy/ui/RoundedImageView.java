/*
 * Clips the image to a rounded-rectangle Path. The radius is read once in the constructor, the
 * path is rebuilt in onSizeChanged for each new size, and onDraw clips the canvas to it around the
 * image drawing.
 */
package za.co.immedia.alchemy.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import za.co.immedia.alchemy.R;

/**
 * An image view with rounded corners (chat pictures, attachment previews, avatars). The radius comes from
 * {@code app:riv_cornerRadius}; a radius of half the view's size or more makes it a circle.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Built in onSizeChanged rather than onDraw, so no path is built per frame.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float cornerRadius;

    public RoundedImageView(@NonNull Context context) {
        this(context, null);
    }

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
        // Falls back to the rounded_image_corner_radius dimension when the attribute is not set.
        // The radius is final, so it cannot change after construction.
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_cornerRadius,
                getResources().getDimension(R.dimen.rounded_image_corner_radius));
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        // Clamped to half the shorter side. Example: a 100x60 view with a 40px radius uses 30,
        // which gives fully round ends.
        float radius = Math.min(cornerRadius, Math.min(w, h) / 2f);
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring around the clip keeps it off whatever is drawn after the image. The
        // background is drawn before onDraw, so it is not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
