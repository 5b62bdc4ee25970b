package com.torlavel.utill;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws its text in a typeface loaded from the app's assets, e.g. "Lato-Bold.ttf".
 */
public class TypefaceSpan extends MetricAffectingSpan {

    private Typeface typeface = null;

    public TypefaceSpan(Context context, String fontFile) {
        typeface = Typeface.createFromAsset(context.getAssets(), fontFile);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        apply(textPaint);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        apply(textPaint);
    }

    private void apply(Paint paint) {
        paint.setTypeface(typeface);
        // Subpixel positioning keeps the glyphs of the custom face evenly spaced.
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
