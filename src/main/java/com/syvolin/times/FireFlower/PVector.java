package com.syvolin.times.FireFlower;

/**
 * A 2D vector in the manner of Processing's PVector, with the operations the particles need.
 */
public class PVector {
    public float x;
    public float y;

    public PVector(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void add(PVector v) {
        x += v.x;
        y += v.y;
    }

    public void mult(float n) {
        x *= n;
        y *= n;
    }
}
