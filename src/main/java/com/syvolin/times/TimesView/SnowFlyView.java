/*
 * Per-flake state lives in four parallel arrays indexed 0 to COUNT - 1. onDraw does nothing until
 * startAnimation has set running and the view has a size; the first such frame scatters the flakes
 * over the view. Each later frame moves them and schedules the next with
 * postInvalidateOnAnimation, so the loop lasts as long as the view keeps being drawn.
 */
package com.syvolin.times.TimesView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Snow falling over the view: startAnimation() sets the flakes going; each frame moves them down
 * with a little drift, and a flake that leaves the bottom comes back at the top.
 */
public class SnowFlyView extends View {
    private static final int COUNT = 80;
    private final float[] x = new float[COUNT];
    private final float[] y = new float[COUNT];
    private final float[] speed = new float[COUNT];
    private final float[] size = new float[COUNT];
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    /**
     * Flakes are placed lazily in the first frame with a real width and height, since
     * random.nextInt needs a positive bound.
     */
    private boolean placed;

    public SnowFlyView(Context context) {
        this(context, null);
    }

    public SnowFlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void startAnimation() {
        running = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Returning here also skips rescheduling, so nothing animates before startAnimation or
        // while the view has no size, and nextInt never gets a zero bound.
        if (!running || width == 0 || height == 0) {
            return;
        }
        if (!placed) {
            for (int i = 0; i < COUNT; i++) {
                x[i] = random.nextInt(width);
                y[i] = random.nextInt(height);
                // Speed is 2 to 6 pixels per frame and radius 2 to 7 pixels, chosen once per
                // flake.
                speed[i] = 2 + random.nextFloat() * 4;
                size[i] = 2 + random.nextFloat() * 5;
            }
            placed = true;
        }
        for (int i = 0; i < COUNT; i++) {
            y[i] += speed[i];
            // Sideways drift is between -1 and 1 pixel per frame, so flakes wander without a set
            // direction.
            x[i] += random.nextFloat() * 2 - 1;
            // Once a flake's center passes the bottom edge it moves to y = -size, just above the
            // top edge, and gets a new random x, so it slides back into view.
            if (y[i] > height) {
                y[i] = -size[i];
                x[i] = random.nextInt(width);
            }
            canvas.drawCircle(x[i], y[i], size[i], paint);
        }
        // Requests the next frame on the display's animation timing, which keeps the snow moving.
        postInvalidateOnAnimation();
    }
}
