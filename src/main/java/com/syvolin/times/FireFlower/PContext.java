/*
 * Uniform random floats from one shared Random: random(min, max) scales nextFloat's [0, 1) onto
 * [min, max), and random(max) starts at 0.
 */
package com.syvolin.times.FireFlower;

import java.util.Random;

/**
 * Processing-style random numbers for the fireworks.
 */
public class PContext {
    private static final Random RANDOM = new Random();

    public static float random(float max) {
        return random(0, max);
    }

    public static float random(float min, float max) {
        return min + RANDOM.nextFloat() * (max - min);
    }
}
