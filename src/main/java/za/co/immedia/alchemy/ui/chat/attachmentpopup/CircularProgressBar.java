/*
 * Draws one arc that starts at the top and grows clockwise to a full circle, its angle held in
 * sweep. start drives sweep from 0 to 360 degrees at a constant rate through a ValueAnimator, and
 * each update redraws the view. Hiding or detaching the view cancels the animation, and onDraw
 * paints whatever sweep was last set.
 */
package za.co.immedia.alchemy.ui.chat.attachmentpopup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import za.co.immedia.alchemy.R;

/**
 * A ring that fills once over a given time: the playing position of the audio clip in the attachment pop-up.
 */
public class CircularProgressBar extends View {

    private static final float STROKE_DP = 3f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;
    private float sweep;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width is 3 dp in pixels, so 9 px on a screen with density 3.
        paint.setStrokeWidth(STROKE_DP * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /** Fills the ring from empty over the duration (milliseconds). */
    public void start(int durationMillis) {
        // Cancelling the previous animator first keeps two animators from writing sweep at the
        // same time.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        // A negative duration is clamped to 0, which makes the ring jump straight to full.
        animator.setDuration(Math.max(durationMillis, 0));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            sweep = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding empties the ring, but showing it again does not restart it; that takes a new call
        // to start.
        if (visibility != VISIBLE && animator != null) {
            animator.cancel();
            sweep = 0f;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the bounds are inset by half its width to keep it
        // inside the view: a 9 px stroke on a 100 px view gives bounds from 4.5 to 95.5.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, -90f, sweep, false, paint);
    }
}
