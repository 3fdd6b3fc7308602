package com.privevik.answer.ui.ad;

import java.util.Locale;
import java.util.Random;

/**
 * The random parts of a level's reward: the amount in yuan, and how many times a reward video
 * multiplies it.
 */
public class AdRateRandomizer {
    private static final Random RANDOM = new Random();

    /** A reward between 0.100 and 0.500 yuan, as text such as "0.357". */
    public static String randomAdRate() {
        return String.format(Locale.US, "%.3f", 0.1 + RANDOM.nextInt(401) / 1000.0);
    }

    /** The multiplier of a doubled reward: 2, 3 or 4. */
    public static int randomAdCount() {
        return 2 + RANDOM.nextInt(3);
    }
}
