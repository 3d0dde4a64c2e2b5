package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds a Monday-to-Sunday week from opening and closing hours. Days matched by day name; days
 * left with no ranges are removed.
 */
public class OpeningHoursHelper2 {

    private static final String TYPE_CLOSED = "closed";
    private static final String TYPE_RANGE = "range";

    /**
     * Aplica a todos os dias da semana horários
     * "range"
     */
    public final void applyRangeHours(List<DailyHours> base, List<DailyHours> defaultWeek) {
        copyHoursWithType(base, defaultWeek, TYPE_RANGE);
    }

    /**
     * Aplica Horas Fechadas Aos Dias Da Semana
     */
    public final void applyClosedHours(List<DailyHours> closedHours, List<DailyHours> defaultWeek) {
        copyHoursWithType(closedHours, defaultWeek, TYPE_CLOSED);
    }

    /**
     * Copia os horários de cada dia para o dia correspondente, com o tipo informado
     */
    public final void copyHoursWithType(
            List<DailyHours> sourceList,
            List<DailyHours> targetWeek,
            String type
    ) {
        // Null lists mean nothing to copy; the target week stays as is.
        if (sourceList == null || targetWeek == null) return;

        for (DailyHours source : sourceList) {

            // findDay returns null for a day name absent from targetWeek, and setRangeHoursDTOs on
            // it then throws.
            DailyHours target = findDay(source, targetWeek);

            List<HourRange> ranges = new ArrayList<>();
            for (HourRange r : source.getRangeHoursDTOs()) {

                HourRange range = new HourRange();
                range.setType(type);
                range.setStart(r.getStart());
                range.setEnd(r.getEnd());

                ranges.add(range);
            }

            // Replaces any earlier ranges, so in mergeWithDefaults closing hours overwrite opening
            // hours for the same day.
            target.setRangeHoursDTOs(ranges);
        }
    }

    /**
     * Mescla weekHours e closingHours na semana padrão
     */
    public List<DailyHours> mergeWithDefaults(
            List<DailyHours> weekHours,
            List<DailyHours> closingHours
    ) {
        List<DailyHours> defaultWeekHours = createDefaultWeek();

        applyRangeHours(weekHours, defaultWeekHours);
        applyClosedHours(closingHours, defaultWeekHours);

        removeEmptyDays(defaultWeekHours);

        return defaultWeekHours;
    }

    /**
     * Aplica weekHours e closingHours na semana padrão
     * priorizando closed
     */
    public List<DailyHours> mergeHours(
            List<DailyHours> weekHours,
            List<DailyHours> closingHours
    ) {

        // Each day starts with no ranges; week values are copied, so later clear and addAll leave
        // weekHours untouched.
        List<DailyHours> baseWeek = createDefaultWeek();

        for (DailyHours day : baseWeek) {

            DailyHours weekDay = findDay(day, weekHours);
            if (weekDay != null) {
                day.setRangeHoursDTOs(weekDay.getRangeHoursDTOs() == null
                        ? null : new ArrayList<HourRange>(weekDay.getRangeHoursDTOs()));
            }

            DailyHours closingDay = findDay(day, closingHours);
            if (closingDay != null) {

                // A closing-only day needs a list before the rules below can clear or add to it.
                if (day.getRangeHoursDTOs() == null) {
                    day.setRangeHoursDTOs(new ArrayList<HourRange>());
                }

                // Regra absoluta: se closing diz que o dia está fechado → FECHA
                if (isClosed(closingDay.getRangeHoursDTOs())) {

                    List<HourRange> closedRange = new ArrayList<>();
                    // Whole day, 00:00:00 to 23:59:59, typed closed; continue skips the other
                    // rules.
                    HourRange close = new HourRange("00:00:00", "23:59:59");
                    close.setType("closed");
                    closedRange.add(close);
                    day.setRangeHoursDTOs(closedRange);
                    continue;
                }

                // Regra 1: openingHours fechado → zera tudo
                if (weekDay != null && isClosed(weekDay.getRangeHoursDTOs())) {
                    // This list is a copy of weekDay's list, so clearing leaves weekHours intact.
                    day.getRangeHoursDTOs().clear();
                }

                // Regra 2: algum dia com horário de 24h → zera tudo
                if (shouldClearRanges(weekDay, closingDay)) {
                    day.getRangeHoursDTOs().clear();
                }

                // Regra 3: adiciona todos os horários do closingHours
                day.getRangeHoursDTOs().addAll(closingDay.getRangeHoursDTOs());
            }
        }

        // Regra final: remove dias vazios
        removeEmptyDays(baseWeek);

        return baseWeek;
    }

    /**
     * Cria semana padrão (Mon → Sun) vazia
     */
    public final List<DailyHours> createDefaultWeek() {

        List<DailyHours> week = new ArrayList<>();

        DailyHours mon = new DailyHours();
        mon.setDay("MONDAY");
        week.add(mon);

        DailyHours tue = new DailyHours();
        tue.setDay("TUESDAY");
        week.add(tue);

        DailyHours wed = new DailyHours();
        wed.setDay("WEDNESDAY");
        week.add(wed);

        DailyHours thu = new DailyHours();
        thu.setDay("THURSDAY");
        week.add(thu);

        DailyHours fri = new DailyHours();
        fri.setDay("FRIDAY");
        week.add(fri);

        DailyHours sat = new DailyHours();
        sat.setDay("SATURDAY");
        week.add(sat);

        DailyHours sun = new DailyHours();
        sun.setDay("SUNDAY");
        week.add(sun);

        return week;
    }

    /**
     * Decide se devemos limpar ranges originais
     */
    public boolean shouldClearRanges(DailyHours weekDay, DailyHours closingDay) {

        // Se closing hours tiver horário de 24h, limpa
        if (closingDay != null && hasValidRange(closingDay.getRangeHoursDTOs())) {
            return true;
        }

        // Se week hours tiver horário de 24h, limpa
        if (weekDay != null && hasValidRange(weekDay.getRangeHoursDTOs())) {
            return true;
        }

        return false;
    }

    /**
     * Procura o dia correspondente (por day)
     */
    public final DailyHours findDay(DailyHours current, List<DailyHours> source) {

        if (current == null || source == null) return null;

        for (DailyHours d : source) {
            // Throws if current has a null day; a null day in source just never matches.
            if (current.getDay().equals(d.getDay())) {
                return d;
            }
        }

        return null;
    }

    /**
     * Considera 24h como válido
     */
    public final boolean hasValidRange(List<HourRange> ranges) {

        if (ranges == null || ranges.isEmpty()) return false;

        for (HourRange r : ranges) {

            // Se for full-day, é válido
            if (new OpeningHoursHelper().isFullDayByHelper(r)) {
                return true;
            }
        }

        return false;
    }

    public final boolean isClosed(List<HourRange> ranges) {

        if (ranges == null || ranges.isEmpty()) return false;

        for (HourRange r : ranges) {
            // One closed-typed range marks the whole list closed.
            if (r != null && r.getType() != null && r.getType().equals(TYPE_CLOSED)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Remove dias que permanecem vazios
     */
    public final void removeEmptyDays(List<DailyHours> week) {

        // Iterator removal avoids ConcurrentModificationException while deleting.
        Iterator<DailyHours> it = week.iterator();

        while (it.hasNext()) {

            DailyHours d = it.next();

            if (d.getRangeHoursDTOs() == null || d.getRangeHoursDTOs().isEmpty()) {
                it.remove();
            }
        }
    }

    /**
     * Key joins day, start, end and range type, so two lists differing only by type give
     * different keys.
     */
    public String toKey(List<DailyHours> list) {

        StringBuilder sb = new StringBuilder();

        // A null list gives the same empty key as an empty list.
        if (list == null) return sb.toString();

        for (DailyHours d : list) {

            if (d == null) continue;

            sb.append(d.getDay());

            // A day with a null range list throws here.
            for (HourRange r : d.getRangeHoursDTOs()) {

                if (r == null) continue;

                sb.append(r.getStart());
                sb.append(r.getEnd());
                sb.append(r.getType());
            }
        }

        return sb.toString();
    }

    public void clearClosingHoursIfSame(Place3 place, Place3 original) {

        if (place == null || original == null) return;

        // Equal keys drop closing hours from place, leaving null.
        if (toKey(place.getClosingHoursDTOs())
                .equals(toKey(original.getClosingHoursDTOs()))) {

            place.setClosingHoursDTOs(null);
        }
    }

    public void clearOpeningHoursIfSame(Place3 place, Place3 original) {
        if (place == null || original == null) return;

        if (toKey(place.getOpeningHoursDTOs())
                .equals(toKey(original.getOpeningHoursDTOs()))) {

            place.setOpeningHoursDTOs(null);
        }
    }
}
