/*
 * Draws numbers from one shared Random that is reseeded from DateUtils2.getTimeSeed() before every
 * draw, so two calls made with the same seed return the same value.
 */
package com.selravia.business_manager.utils.random;

import com.selravia.business_manager.utils.DateUtils2;

import java.util.Random;

public class SeededRandom {
    private static Random random = new Random();

    public static int randomInt(int max) {
        random.setSeed(DateUtils2.getTimeSeed());
        // max must be positive or nextInt throws; the result lies from 0 to max - 1.
        int i = random.nextInt(max);
        return i;
    }

    public static long randomLong() {
        random.setSeed(DateUtils2.getTimeSeed());
        return random.nextLong();
    }
}
