package com.syvolin.times.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomUtil {

    /** count distinct numbers from min to max (both included), in random order. */
    public static int[] generateRandomNumbers(int min, int max, int count) {
        List<Integer> all = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            all.add(i);
        }
        Collections.shuffle(all);
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = all.get(i);
        }
        return result;
    }
}
