/*
 * A text span that applies the given typeface, and optionally a color, to both text measurement
 * and drawing, and also turns on subpixel text rendering.
 */
package za.co.immedia.alchemy.ui.components;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;
    private final int color;

    public TypefaceSpan(Typeface typeface) {
        // -1 means "keep the paint's color", so the int -1, opaque white, cannot be applied
        // through this constructor.
        this (typeface, -1);
    }

    public TypefaceSpan(Typeface typeface, int color) {
        this.typeface = typeface;
        this.color = color;
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        // The typeface is applied while measuring as well, so text widths are computed with the
        // same font that is drawn.
        applyPaint(textPaint);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyPaint(tp);
    }

    private void applyPaint(Paint paint) {
        paint.setTypeface(typeface);
        if (color != -1)
            paint.setColor(color);
        // OR-ing the flag keeps all existing paint flags and only adds subpixel positioning.
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
