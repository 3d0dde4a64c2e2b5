package com.garvenex.v2.misc;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/**
 * App-wide constants.
 */
public final class Constants {
    /**
     * Milliseconds added to the device clock to match the server's clock in time-based queries.
     */
    public static Long MATCH_SERVER_TIME = 0L;

    /**
     * Timestamps below this are in seconds, not milliseconds (10^10 s is in the year 2286).
     */
    public static final long SECOUNDS_LIMIT = 10_000_000_000L;

    /**
     * The home tab a screen asks to open with: the wall.
     */
    public static final int WALL_FRAGMENT = 0;

    /**
     * Pixels a finger moves sideways before a carousel takes the drag.
     */
    public static final float CAROUSEL_MOVE_X_THRESHOLD = 20f;

    /**
     * Pixels a finger moves up or down before a carousel hands the gesture back to its parent.
     */
    public static final float CAROUSEL_MOVE_Y_THRESHOLD = 20f;

    private Constants() {
    }

    /**
     * The time zone ids a business profile can pick (the platform's zone ids).
     */
    public static final List<String> timezoneStrings = Arrays.asList(TimeZone.getAvailableIDs());
}
