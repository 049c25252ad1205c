// Stand-in for DrawerArrowDrawable: a hamburger that morphs into a back arrow.
package drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ArrowDrawable extends Drawable {
    // x1,y1,x2,y2 of the three lines: hamburger bars, then arrow (upper head, shaft, lower head)
    private static final float[] BARS = {5, 7, 19, 7, 5, 12, 19, 12, 5, 17, 19, 17};
    private static final float[] ARROW = {5, 12, 12, 5, 5, 12, 19, 12, 5, 12, 12, 19};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public ArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        // Fixed white stroke here; AndroidX takes the color and thickness from the theme.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Moves each line end linearly from bars to arrow, with no rotation or right-to-left
     * mirroring, unlike AndroidX, which spins and mirrors the arrow.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float u = b.width() / 24f;
        float[] points = new float[12];
        for (int i = 0; i < 12; i++) {
            float v = BARS[i] + (ARROW[i] - BARS[i]) * progress;
            points[i] = (i % 2 == 0 ? b.left : b.top) + v * u;
        }
        canvas.drawLines(points, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
