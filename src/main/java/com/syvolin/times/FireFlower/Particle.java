package com.syvolin.times.FireFlower;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A rocket climbing until gravity stops it, or one spark of its explosion that flies out, slows
 * down and fades.
 */
public class Particle {
    PVector location;
    private final PVector velocity;
    private final PVector acceleration = new PVector(0, 0);
    private final boolean rocket;
    private final float hue;
    private float lifespan = 255;

    /** A rocket starting at (x, y) and going up. */
    Particle(float x, float y, float hue) {
        this.location = new PVector(x, y);
        this.velocity = new PVector(0, PContext.random(-19, -12));
        this.rocket = true;
        this.hue = hue;
    }

    /** A spark of an explosion at location, flying out in a random direction. */
    Particle(PVector location, float hue) {
        this.location = new PVector(location.x, location.y);
        double angle = PContext.random((float) (2 * Math.PI));
        float speed = PContext.random(2, 10);
        this.velocity = new PVector((float) Math.cos(angle) * speed, (float) Math.sin(angle) * speed);
        this.rocket = false;
        this.hue = hue;
    }

    void applyForce(PVector force) {
        acceleration.add(force);
    }

    void update() {
        if (!rocket) {
            velocity.mult(0.9f);
            lifespan -= 4;
        }
        velocity.add(acceleration);
        location.add(velocity);
        acceleration.mult(0);
    }

    /** The rocket explodes at the top of its climb. */
    boolean explode() {
        return velocity.y >= 0;
    }

    boolean isDead() {
        return lifespan < 0;
    }

    void display(Canvas canvas, Paint paint) {
        paint.setColor(Color.HSVToColor((int) Math.max(lifespan, 0), new float[]{hue, 1f, 1f}));
        canvas.drawCircle(location.x, location.y, rocket ? 6 : 3, paint);
    }
}
