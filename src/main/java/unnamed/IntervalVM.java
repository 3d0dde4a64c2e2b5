/*
 * Display model for a time interval built from an IntervalDto: the companion derives an id from
 * the start and end times and a formatted "start - end" text in the DTO's place time zone.
 * Instances act as value objects, with equals, hashCode and toString all covering the same four
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import java.time.ZoneId;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

public final class IntervalVM extends BaseModel implements Identifiable {
    public static final Companion Companion = new Companion(null);
    public final String intervalId;
    public final long startTime;
    public final String intervalRange;
    public final IntervalDto intervalDTO;

    @Override
    public String getId() {
        return this.intervalId;
    }


    public IntervalVM(String id, long startTime, String intervalRange, IntervalDto intervalDTO
    ) {

        this.intervalId = id;
        this.startTime = startTime;
        this.intervalRange = intervalRange;
        this.intervalDTO = intervalDTO;
    }

    public final long getIntervalDateTime() {
        return this.startTime;
    }

    public final String getIntervalRangeText() {
        return this.intervalRange;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IntervalVM)) {
            return false;
        } else {
            IntervalVM otherVM = (IntervalVM)other;
            // Fields are compared in declaration order, stopping at the first difference;
            // Intrinsics.areEqual treats two nulls as equal.
            if (!Intrinsics.areEqual(this.getId(), otherVM.getId())) {
                return false;
            } else if (this.startTime != otherVM.startTime) {
                return false;
            } else if (!Intrinsics.areEqual(this.intervalRange, otherVM.intervalRange)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.intervalDTO, otherVM.intervalDTO);
            }
        }
    }

    @Override
    public int hashCode() {
        // Standard multiplier-31 combination of the same four fields that equals uses, so equal
        // instances hash alike; a null id, range or DTO throws NullPointerException here.
        return (((this.getId().hashCode() * 31 + Long.hashCode(this.startTime)) * 31 + this.intervalRange
                .hashCode()) * 31 + this.intervalDTO.hashCode());
    }


    @Override
    public String toString() {
        return "IntervalVM(id=" + this.getId() + ", intervalDateTime=" + this.startTime + ", intervalRange=" + this.intervalRange + ", intervalDTO=" + this.intervalDTO + ")";
    }

    public static final class Companion {

        public Companion() {
        }

        // Formats start and end as "hh:mm a - hh:mm a " in the given time zone,
        // using java.time on API 26+ and Joda-Time below.
         public final String formatTimeRange(long startTime, long endTime, String placeTimeZone) {
            String intervalRangeText;

            // On API 26 and up, ZoneId.of throws for an unrecognised zone id, while the older
            // branch's TimeZone.getTimeZone falls back to GMT, so the two paths differ on bad
            // input.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String startTimeR = TimeHelper.INSTANCE.formatEpochMillis(startTime, "hh:mm a", ZoneId.of(placeTimeZone));
                String endTimeR = TimeHelper.INSTANCE.formatEpochMillis(endTime, "hh:mm a", ZoneId.of(placeTimeZone));

                intervalRangeText = startTimeR + " - " + endTimeR + " ";
            } else {
                TimeZone timeZone = TimeZone.getTimeZone(placeTimeZone);
                // Joda-Time needs a DateTimeZone, so the java.util TimeZone is converted first.
                DateTimeZone timeZoneDateTime = DateTimeZone.forTimeZone(timeZone);

                String startTimeR = DateFormatter.formatEpochMillisInZone(
                        startTime, "hh:mm a", timeZoneDateTime);
                String endTimeR = DateFormatter.formatEpochMillisInZone(
                        endTime, "hh:mm a", timeZoneDateTime);

                intervalRangeText = startTimeR + " - " + endTimeR + " ";

            }
            return intervalRangeText;
        }

        public final IntervalVM fromIntervalDTO(IntervalDto intervalDTO
        ) {

            // The id is the start and end times joined as decimal strings, for example start 1000
            // and end 2000 give "10002000"; the range text is formatted in the DTO's place time
            // zone.
            return new IntervalVM(String.valueOf(intervalDTO.getStartTime()) + intervalDTO
                    .getEndTime(), intervalDTO.getStartTime(), this.formatTimeRange(intervalDTO.getStartTime(), intervalDTO
                    .getEndTime(), intervalDTO.getPlaceTimeZone()), intervalDTO);
        }

        /**
         * The static Companion field above calls this with null; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
