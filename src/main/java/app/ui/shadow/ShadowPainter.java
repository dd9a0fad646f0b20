/*
 * Holds the paints, path and three shadow colours for drawing a shadow. The three colours are the
 * base colour at falling alpha, recomputed whenever the base colour is set. Shared static arrays
 * pair colour slots with gradient stops: three for edges and four for corners.
 */
package app.ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {

    public static final  int[]   edgeColors = new int[3];
    public static final  float[] edgeStops = new float[] {0, .5f, 1f};
    public static final  int[]   cornerColors = new int[4];
    public static final  float[] cornerStops = new float[] {0, 0, .5f, 1f};

    public final  Paint   cornerPaint;
    public final  Paint   fillPaint = new Paint();
    public final  Paint   edgePaint;
    public final  Paint   clearPaint;
    public final  Path    path = new Path();

    public int   shadowStartColor;
    public int   shadowMiddleColor;
    public int   shadowEndColor;

    public ShadowPainter() {
        // Safe to call before the other paints exist, because it only touches fillPaint, set up by
        // its field initializer.
        setBaseColor(Color.BLACK);

        cornerPaint = new Paint();
        cornerPaint.setColor(0);

        edgePaint = new Paint(Paint.DITHER_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        // Copies edgePaint's dither flag and fill style.
        clearPaint = new Paint(edgePaint);
    }

    public final void setBaseColor(int baseColor) {
        // Alphas 68, 20 and 0 out of 255; with black this gives 0x44000000, 0x14000000 and fully
        // transparent.
        shadowStartColor = ColorUtils.setAlphaComponent(baseColor, 68);
        shadowMiddleColor = ColorUtils.setAlphaComponent(baseColor, 20);
        shadowEndColor = ColorUtils.setAlphaComponent(baseColor, 0);

        fillPaint.setColor(shadowStartColor);
    }
}
