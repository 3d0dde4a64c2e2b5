/*
 * Turns place data into list cells for an autocomplete view, and turns Places API opening hours
 * into hour ranges for each day. A place cell list starts with a header cell for existing places,
 * then has one cell per place, then an optional create cell; a suggestion list gets its header
 * only when it is non-empty. Weekly hours loop over day indexes 0 to 6. A single open-ended period
 * starting on day 0 gives every day one full-day range; otherwise each day's periods are filtered
 * by their opening day and formatted as zero-padded HH:MM:SS strings. Every cell gets a freshly
 * generated server id.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.libraries.places.api.model.DayOfWeek;
import com.google.android.libraries.places.api.model.OpeningHours;
import com.google.android.libraries.places.api.model.Period;
import com.google.android.libraries.places.api.model.TimeOfWeek;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.List;

public final class OpeningHoursMapper {

  /**
   * A shared companion instance; the marker constructor only delegates to the no-argument one.
   */
  public static final Companion companion = new Companion(null);

  // Uses false for showCreateCell when bit 2 of the mask is set.
  public static List buildPlaceCellsDefault(OpeningHoursMapper mapper, List places, boolean showCreateCell, int mask, Object unused) {
    // With mask 2, as buildExistingPlaceCells passes, 2 & 2 is nonzero, so no create cell is added
    // whatever showCreateCell says.
    return mapper.buildPlaceCells(places, (mask & 2) != 0 ? false : showCreateCell);
  }

  /**
   * Matches only on the open time's day, comparing its DayOfWeek ordinal with the given index; a
   * null period, open time or day gives false. A period that opens on one day and closes the next
   * counts only for the day it opens.
   */
  public static final boolean isOpenOnDay(int dayOfWeek, Period day) {
    DayOfWeek dayOfWeek2;
    if (day != null) {
      TimeOfWeek open = day.getOpen();
      if (open != null && (dayOfWeek2 = open.getDay()) != null && dayOfWeek2.ordinal() == dayOfWeek) {
        return true;
      }
    }
    return false;
  }

  public final List<AutocompleteItem> buildExistingPlaceCells(List<? extends Place3> places) {
    return buildPlaceCellsDefault(this, places, false, 2, null);
  }

  public final List<AutocompleteItem> buildPlaceCells(List<? extends Place3> places, boolean showCreateCell) {
    ArrayList cells = new ArrayList();

    // The header is added even when places is null or empty, so the result always has at least one
    // cell.
    cells.add(dummyCell("dummy_cell_existing_places"));

    if (!(places == null || places.isEmpty())) {
      for (Place3 place : places) {
        AutocompleteItem item = new AutocompleteItem(place);
        item.setServerId(GarveNexUtils.generateId());
        item.setLabel("garvenex_place");
        cells.add(item);
      }

      // The create cell comes only after at least one place; an empty list gets neither place
      // cells nor a create cell.
      if (showCreateCell) {
        AutocompleteItem createCell = new AutocompleteItem();
        createCell.setServerId(GarveNexUtils.generateId());
        createCell.setLabel("dummy_cell_create_place");
        cells.add(createCell);
      }

    }


    return cells;
  }

  public final List<AutocompleteItem> buildSuggestionCells(List<? extends AutocompleteResult> suggestions) {
    ArrayList cells = new ArrayList();

    if (!(suggestions == null || suggestions.isEmpty())) {
      cells.add(dummyCell("dummy_cell_suggested_places"));

      for (AutocompleteResult suggestion : suggestions) {
        cells.add(toPlaceCell(suggestion));
      }

    }

    return cells;
  }

  public final String formatTime(int hour, int minute) {
    StringBuilder stringBuilder = new StringBuilder();

    // Pads single digits, so hour 9 and minute 5 give 09:05:00; the seconds part is always zero.
    if (hour <= 9) {
      stringBuilder.append("0");
    }
    stringBuilder.append(hour);
    stringBuilder.append(":");

    if (minute <= 9) {
      stringBuilder.append("0");
    }
    stringBuilder.append(minute).append(":00");

    String timeText = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(timeText, "stringBuilder.toString()");
    return timeText;
  }

  public final DailyHours buildDayHours(int dayOfWeek, List<? extends Period> periods) {
    DailyHours dailyHours;

    // Keeps only the periods whose opening day matches dayOfWeek; when none match, the method
    // returns null and the day is left out.
    ArrayList<Period> dayPeriods = new ArrayList<>(Collections2.filter(periods, period -> isOpenOnDay(dayOfWeek, period)));

    if (!dayPeriods.isEmpty()) {

      dailyHours = new DailyHours();
      dailyHours.setDay(new OpeningHoursHelper().getDayNameForIndex(dayOfWeek));


      ArrayList ranges = new ArrayList();

      for (Period period : dayPeriods) {
        HourRange range = new HourRange();

        TimeOfWeek open = period.getOpen();
        Intrinsics.checkNotNull(open);

        String start = formatTime(open.getTime().getHours(), open.getTime().getMinutes());

        String end;
        range.setType("range");

        if (period.getClose() != null) {
          TimeOfWeek close = period.getClose();
          Intrinsics.checkNotNull(close);

          end = formatTime(close.getTime().getHours(), close.getTime().getMinutes());
        } else {
          end = "00:00:00";
        }

        range.setStart(start);
        range.setEnd(end);
        ranges.add(range);

      }

      dailyHours.setRangeHoursDTOs(ranges);

    } else {
      dailyHours = null;
    }

    return dailyHours;
  }

  public final List<DailyHours> buildWeekHours(OpeningHours hours) {
    ArrayList list = new ArrayList();

    if (hours != null) {
      List<Period> periods = hours.getPeriods();
      Intrinsics.checkNotNullExpressionValue(periods, "openingHours.periods");
      if (!periods.isEmpty()) {

        // Checked once before the loop, so either all seven days get the full-day range or each
        // day is built from its own periods.
        boolean openAllDay = isOpenAllDay(periods);

        int dayOfWeek = 0;

        while (dayOfWeek < 7) {
          DailyHours dailyHours;

          if (openAllDay) {
            dailyHours = allDayHours(dayOfWeek);
          } else {
            dailyHours = buildDayHours(dayOfWeek, periods);
          }

          // Days with no opening period yield null and are skipped, so the list can hold fewer
          // than seven entries.
          if (dailyHours != null) {
            list.add(dailyHours);
          }

          dayOfWeek++;
        }
      }
    }
    return list;
  }

  public final DailyHours allDayHours(int dayOfWeek) {
    DailyHours dailyHours = new DailyHours();
    dailyHours.setDay(new OpeningHoursHelper().getDayNameForIndex(dayOfWeek));
    ArrayList ranges = new ArrayList();

    HourRange hourRange = new HourRange();
    hourRange.setType("range");
    hourRange.setStart("00:00:00");
    hourRange.setEnd("23:59:59");

    ranges.add(hourRange);
    dailyHours.setRangeHoursDTOs(ranges);

    return dailyHours;
  }

  public final AutocompleteItem toPlaceCell(AutocompleteResult result) {
    AutocompleteItem item = new AutocompleteItem();
    item.setServerId(GarveNexUtils.generateId());
    item.setTitle(result.getName());
    item.setSubtitle(result.getLabel());
    item.setDescription(result.getValue());
    item.setLabel("google_place");
    return item;
  }

  public final AutocompleteItem dummyCell(String type) {
    // A header cell carries only an id and its type label, and that label marks its role in the
    // list.
    AutocompleteItem cell = new AutocompleteItem();
    cell.setServerId(GarveNexUtils.generateId());
    cell.setLabel(type);
    return cell;
  }

  // A single period opening on the first day with no closing time means open around the clock.
  public final boolean isOpenAllDay(List<? extends Period> periods) {
    // Example: one period opening on day 0 with a null close gives true, while two periods, or a
    // single period with a close time, give false.
    if (periods != null && periods.size() == 1) {
      Period period = periods.get(0);

      if (period.getOpen() != null) {
        TimeOfWeek open = period.getOpen();
        Intrinsics.checkNotNull(open);

        return open.getDay().ordinal() == 0 && period.getClose() == null;
      }
    }
    return false;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
