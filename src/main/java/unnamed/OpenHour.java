package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** A single opening hour entry. */
public final class OpenHour {
  /** Open hour id. */
  public final long openHourId;

  /** related day. */
  public final String day;

  /** related start. */
  public final String start;

  /** Related end. */
  public final String end;

  /** Related state. */
  public final int state;

  /** Related place id. */
  public final String placeId;

  /** A single opening hour entry.

  @param openHourId Open hour id.
  @param day related day.
  @param start related start.
  @param end Related end.
  @param state Related state.
  @param placeId Related place id.
  */
  public OpenHour(long openHourId, String day, String start, String end, int state, String placeId) {
    // Each String argument is passed to Intrinsics.checkNotNullParameter with its own name before any field is set.
    Intrinsics.checkNotNullParameter(day, "day");
    Intrinsics.checkNotNullParameter(start, "start");
    Intrinsics.checkNotNullParameter(end, "end");
    Intrinsics.checkNotNullParameter(placeId, "placeId");
    this.openHourId = openHourId;
    this.day = day;
    this.start = start;
    this.end = end;
    this.state = state;
    this.placeId = placeId;
  }

  /** related day

  @return String
  */
  public final String getDay() {
    return this.day;
  }

  /** Related end

  @return String
  */
  public final String getEnd() {
    return this.end;
  }

  /** Open hour id

  @return long
  */
  public final long getOpenHourId() {
    return this.openHourId;
  }

  /** Related place id

  @return String
  */
  public final String getPlaceId() {
    return this.placeId;
  }

  /** related start

  @return String
  */
  public final String getStart() {
    return this.start;
  }

  /** Related state

  @return int
  */
  public final int getState() {
    return this.state;
  }

  public final OpenHour copy(
      long openHourId,
      String day,
      String start,
      String end,
      int state,
      String placeId
  ) {
    Intrinsics.checkNotNullParameter(day, "day");
    Intrinsics.checkNotNullParameter(start, "start");
    Intrinsics.checkNotNullParameter(end, "end");
    Intrinsics.checkNotNullParameter(placeId, "placeId");
    // The constructor runs the same four checks again on the new object.
    return new OpenHour(openHourId, day, start, end, state, placeId);
  }

  public String toString() {
    return "OpenHour(openHourId=" + this.openHourId + ", day=" + this.day + ", start=" + this.start + ", end=" + this.end + ", state=" + this.state + ", placeId=" + this.placeId + ")";
  }

  public int hashCode() {
    // Uses the same six fields as equals, in declaration order with multiplier 31; keep the two in
    // step when adding a field.
    return (((((Long.valueOf(this.openHourId).hashCode() * 31 + this.day.hashCode()) * 31 + this.start.hashCode()) * 31 + this.end.hashCode()) * 31 + this.state) * 31 + this.placeId.hashCode());
  }

  /**
   * Two entries are equal only when all six fields match, including openHourId.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof OpenHour)) {
      return false;
    } else {
      OpenHour openHour = (OpenHour)other;
      if (this.openHourId != openHour.openHourId) {
        return false;
      } else if (!Intrinsics.areEqual(this.day, openHour.day)) {
        return false;
      } else if (!Intrinsics.areEqual(this.start, openHour.start)) {
        return false;
      } else if (!Intrinsics.areEqual(this.end, openHour.end)) {
        return false;
      } else if (this.state != openHour.state) {
        return false;
      } else {
        return Intrinsics.areEqual(this.placeId, openHour.placeId);
      }
    }
  }

  /**
   * Each set bit in mask keeps the current value instead of the argument: 1 openHourId, 2 day, 4
   * start, 8 end, 16 state, 32 placeId. For example, mask 6 keeps day and start and takes the
   * other four from the arguments. marker is not read.
   */
  public static OpenHour copy$default(OpenHour openHour, long openHourId, String day, String start, String end, int state, String placeId, int mask, Object marker) {
    if ((mask & 1) != 0) openHourId = openHour.openHourId;
    if ((mask & 2) != 0) day = openHour.day;
    if ((mask & 4) != 0) start = openHour.start;
    if ((mask & 8) != 0) end = openHour.end;
    if ((mask & 16) != 0) state = openHour.state;
    if ((mask & 32) != 0) placeId = openHour.placeId;
    return openHour.copy(openHourId, day, start, end, state, placeId);
  }
}
