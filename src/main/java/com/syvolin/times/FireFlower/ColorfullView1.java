/*
 * Runs a frame loop on a black canvas. Each onDraw may add a Firework at a random x on the bottom
 * edge, hands every Firework the canvas and the shared paint, drops those that report done, then
 * schedules the next frame. Hiding the view stops the loop and empties the list.
 */
package com.syvolin.times.FireFlower;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The fireworks canvas: while it is shown, rockets go up from the bottom at random places and
 * explode, frame after frame.
 */
public class ColorfullView1 extends View {
    private final List<Firework> fireworks = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorfullView1(Context context) {
        this(context, null);
    }

    public ColorfullView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        // The background is painted before this check, and returning here skips
        // postInvalidateOnAnimation, so a hidden view ends its loop.
        if (getVisibility() != VISIBLE) {
            return;
        }
        // About one new rocket every 25 frames.
        if (PContext.random(1) < 0.04f) {
            fireworks.add(new Firework(PContext.random(getWidth()), getHeight()));
        }
        // Walking backwards lets remove(i) run without shifting items not yet visited.
        for (int i = fireworks.size() - 1; i >= 0; i--) {
            Firework firework = fireworks.get(i);
            firework.run(canvas, mPaint);
            if (firework.done()) {
                fireworks.remove(i);
            }
        }
        postInvalidateOnAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE) {
            fireworks.clear();
        }
    }
}
