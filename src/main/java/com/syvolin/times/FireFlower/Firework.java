/*
 * Animates one firework, one frame per call of run: a rising particle pulled by gravity until it
 * explodes. It then becomes a burst of between 60 and 250 sparks of the same hue that fall and are
 * removed once dead. done turns true only when both the rocket and every spark are gone. A sound
 * plays at launch and another on the first frame after the burst.
 */
package com.syvolin.times.FireFlower;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.syvolin.times.AD.MyApp;
import com.syvolin.times.R;
import com.syvolin.times.Util.MediaUtils;

import java.util.ArrayList;

public class Firework {
    Particle firework;
    ArrayList<Particle> particles;
    /**
     * Set on the frame that explodes and cleared on the next run, so the background flash and the
     * burst sound happen only once.
     */
    boolean firstExplode = false;
    float hue = PContext.random(255);
    /**
     * A static vector shared by every firework, added each frame; positive y points down on the
     * canvas.
     */
    private static final PVector gravity = new PVector(0, 0.2f);

    Firework(float x, float y) {
        firework = new Particle(x, y, hue);
        particles = new ArrayList<>();
        MediaUtils.playOnce(MyApp.getContext(), R.raw.fire1);
    }

    boolean done() {
        return firework == null && particles.isEmpty();
    }

    void run(Canvas mCanvas, Paint mPaint) {
        if (firework != null) {
            firework.applyForce(gravity);
            firework.update();
            firework.display(mCanvas, mPaint);
            if (firework.explode()) {
                int num = (int) PContext.random(60, 250);
                for (int i = 0; i < num; i++) {
                    particles.add(new Particle(firework.location, hue));
                }
                firework = null;
                firstExplode = true;
            }
        } else {
            if (firstExplode) {
                firstExplode = false;
                mCanvas.drawColor(Color.HSVToColor(new float[]{hue, 0.6f, 0.6f}));
                MediaUtils.playOnce(MyApp.getContext(), R.raw.fire2);
            }

            // Iterating backwards means remove(i) shifts only sparks already visited, so no spark
            // is skipped.
            for (int i = particles.size() - 1; i >= 0; --i) {
                Particle particle = particles.get(i);
                particle.applyForce(gravity);
                particle.update();
                particle.display(mCanvas, mPaint);
                if (particle.isDead()) {
                    particles.remove(i);
                }
            }
        }
    }
}
