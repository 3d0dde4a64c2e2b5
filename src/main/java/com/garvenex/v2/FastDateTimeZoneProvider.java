package com.garvenex.v2;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.tz.Provider;

/**
 * Joda-Time provider that is based upon the JDK time zone data.
 * Zones are resolved to a fixed offset valid at the current moment.
 */
public class FastDateTimeZoneProvider implements Provider {

    public static final Set<String> availableIds = new HashSet<>();

    static {
        availableIds.addAll(Arrays.asList(TimeZone.getAvailableIDs()));
    }

    @Override
    public Set getAvailableIDs() {
        return availableIds;
    }

    @Override
    public DateTimeZone getZone(String id) {
        // Null id resolves to UTC instead of failing.
        if (id == null) {
            return DateTimeZone.UTC;
        }

        TimeZone timeZone = TimeZone.getTimeZone(id);
        if (timeZone == null) {
            return DateTimeZone.UTC;
        }

        // Offset is frozen at the moment of lookup, e.g. raw +3600000 plus 3600000 DST gives a
        // fixed +7200000 zone with no later transitions.
        int offsetMillis = timeZone.getRawOffset();
        if (timeZone.inDaylightTime(new Date())) {
            offsetMillis += timeZone.getDSTSavings();
        }
        return DateTimeZone.forOffsetMillis(offsetMillis);
    }
}
