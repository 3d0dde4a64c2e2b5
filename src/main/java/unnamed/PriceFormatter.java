/*
 * Validates promotion objects and turns them into display text. buildValidation picks the plain
 * checks in validatePromo or, through validateRanges, those checks plus limits read from a
 * permission map, and each writes a valid flag and the first failing check's message into the
 * given ValidationResult. Amounts are longs in the currency's smallest unit; formatAmount and
 * formatAmountString scale them by the locale currency's fraction digits and format digits through
 * ArabicDigits. buildDetailMap gathers description, days, hours and validity texts into a map for
 * the card views. Message and label strings come from the application singleton's resources.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.base.CaseFormat;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

public class PriceFormatter {

    public final boolean isNewOrRecPromo(BPPromoRemoteDTO promo) {
        return "new".equals(promo.getWfPromoType()) || "rec".equals(promo.getWfPromoType());
    }
    /**
     * Removes ',', '.' and U+066B before parsing, so every separator vanishes and the digits read
     * as one whole number: "1,234.50" becomes "123450" and then 123450.0. A string with no leading
     * number throws ParseException; a null result gives 0.
     */
    public final double parseAmount(String price) throws ParseException {
        price = price.replace(",", "");
        price = price.replace(".", "");
        price = price.replace("\u066b", "");

        final NumberFormat df = ArabicDigits.INSTANCE.getNumberFormat();
        double val = 0;
        Number number = df.parse(price);
        if (number != null)
            val = number.doubleValue();
        return val;
    }

    /**
     * A null promo or tab returns the ValidationResult untouched; tab "cus" runs only the basic
     * checks, any other tab adds the permission limits.
     */
    public ValidationResult buildValidation(BPPromoRemoteDTO promo, String tab, Map<String, PermissionDTO> permissionDTOMap) {
        ValidationResult result = new ValidationResult();
        if (promo != null && tab != null) {
            if ("cus".equals(tab))
                validatePromo(promo, result);
            else
                validateRanges(promo, result, permissionDTOMap);
        }

        return result;
    }

    /**
     * Checks run in a fixed order and each only while all earlier ones passed, so the message
     * belongs to the first failure: value and spending ranges (percent promos only), terms, days
     * of week, name, then dates. getPromoType must be non-null.
     */
    public final void validatePromo(final BPPromoRemoteDTO promo, final ValidationResult result) {

        if (promo == null) return;

        final Context wFApp = GarveNexApplication.getInstance();

        boolean valid = true;
        String message = null;
        if (promo.getPromoType().equals("per")) {
            valid = rangeOk(promo.getMinVal(), promo.getMaxVal());
            if (valid) {
                valid = rangeOk(promo.getMinSpend(), promo.getMaxSpend());
                if (!valid) {
                    message = wFApp.getString(R.string.msg_error_invalid_min_max_spending);
                }
            }
        }
        if (valid) {
            // Terms of use are required unless the promo's wf type is "new" or "rec"; hasTerms
            // also needs subtype "cus".
            valid = hasTerms(promo) || isNewOrRecPromo(promo);
            if (!valid) {
                message = wFApp.getString(R.string.msg_error_missing_terms_of_use);
            }
        }
        if (valid) {
            valid = (promo.getDaysOfWeek() != null && !promo.getDaysOfWeek().isEmpty());
            if (!valid) {
                message = wFApp.getString(R.string.msg_error_missing_promo_day_of_week);
            }
        }
        if (valid) {
            valid = (promo.getName() != null && !promo.getName().isEmpty());
            if (!valid) {
                message = wFApp.getString(R.string.msg_error_missing_promo_name);
            }
        }
        if (valid) {
            valid = hasValidDateRange(promo);
            if (!valid) {
                message = wFApp.getString(R.string.msg_error_invalid_range_for_dates);
            }
        }

        result.setValid(valid);
        result.setMessage(message);
    }

    /**
     * A null promo or map leaves result untouched. The basic checks run first and, if they fail,
     * their message stays in result. Then percent, absolute, hours, days and spend limits are
     * checked in turn, each only while valid is still true; an absent map key counts as a pass,
     * except percentageValueRange for a "per" promo, where inPercentRange returns false.
     */
    public final void validateRanges(BPPromoRemoteDTO promo, ValidationResult result, Map<String, PermissionDTO> permissionDTOMap) {
        if (promo == null || permissionDTOMap == null) return;

        validatePromo(promo, result);
        if (!result.isValid()) return;

        final Context wFApp = GarveNexApplication.getInstance();
        boolean hasDecimals = hasDecimals(promo);
        PermissionDTO permissionDTO;
        boolean valid = true;
        String message = null;
        permissionDTO = permissionDTOMap.get("percentageValueRange");
        if (promo.getPromoType().equals("per")) {
            valid = inPercentRange(promo,permissionDTO);
        }

        if (permissionDTO != null && !valid) {
            // The permission bounds fill the two format slots with a percent sign, so 5 and 50
            // give "5%" and "50%".
            message = String.format(
                    LocaleProvider.getLocale(),
                    wFApp.getString(R.string.msg_error_percentage_invalid),
                    permissionDTO.getMinValue() + "%",
                    permissionDTO.getMaxValue() + "%"
            );
        }

        if (valid) {
            permissionDTO = permissionDTOMap.get("absoluteValueRange");
            if (promo.getPromoType().equals("abs")) {
                valid = inAbsoluteRange(promo,permissionDTO);
            }
            // A passing check clears any message; on failure the text shows the promo's own min
            // and max values, formatted as amounts.
            if (valid)
                message = null;
            else
                message = String.format(
                        LocaleProvider.getLocale(),
                    wFApp.getString(R.string.msg_error_discount_invalid),
                    formatAmountWithDefault(promo.getMinVal(), hasDecimals, promo.getMinVal()),
                    formatAmountWithDefault(promo.getMaxVal(), hasDecimals, promo.getMaxVal())
            );
        }

        if (valid) {
            /**
             * if permission not found, it is valid
             */
            valid = true;
            permissionDTO = permissionDTOMap.get("qtyHours");
            // All-day promos skip the hours check; unboxOrZero shows 0 when the permission has no
            // minimum.
            if (permissionDTO != null)
                if(!promo.getAllDay()){
                    valid = timeInRange(promo,permissionDTO);
                }
            if (!valid)
                message = String.format(
                        LocaleProvider.getLocale(),
                        wFApp.getString(R.string.msg_error_invalid_promo_time_n),
                        unboxOrZero(permissionDTO.getMinValue())
                );
        }

        if (valid) {
            /**
             * if permission not found, it is valid
             */
            valid = true;
            // Compares the number of chosen days with the qtyDow bounds.
            permissionDTO = permissionDTOMap.get("qtyDow");
            if (permissionDTO != null)
                valid = dowInRange(promo,permissionDTO);
            if (!valid)
                message = String.format(
                        LocaleProvider.getLocale(),
                    wFApp.getString(R.string.msg_error_invalid_promo_days_n),
                        unboxOrZero(permissionDTO.getMinValue())
            );
        }

        if (valid) {
            /**
             * if permission not found, it is valid
             */
            valid = true;
            permissionDTO = permissionDTOMap.get("spendLimitRange");
            if (permissionDTO != null)
                valid = spendInRange(promo,permissionDTO);
            // Unlike the percent message, this one is formatted with the default locale; the
            // bounds shown are the permission's, with the promo's spend values used when a bound
            // is 0.
            if (!valid)
                message = String.format(
                    wFApp.getString(R.string.msg_error_invalid_min_max_spending_n),
                    formatAmountWithDefault(permissionDTO.getMinValue(), hasDecimals, promo.getMinSpend()),
                    formatAmountWithDefault(permissionDTO.getMaxValue(), hasDecimals, promo.getMaxSpend())
            );
        }


        result.setValid(valid);
        result.setMessage(message);
    }

    /**
     * Parses price to a whole number, then divides by 10 to the power of the locale currency's
     * fraction digits: with 2 digits, "12345" becomes 123.45. Output keeps the locale's number
     * pattern with at least two decimals, so a zero-digit currency shows "500.00" for "500".
     * Currency.getInstance throws when the locale has no country.
     */
    public final String formatAmountString(String price) throws NumberFormatException, NullPointerException, ParseException {
        DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance(LocaleProvider.getLocale());
        final DecimalFormat decf = new DecimalFormat(df.toPattern());
        final Currency currency = Currency.getInstance(LocaleProvider.getLocale());
        int decimals = currency.getDefaultFractionDigits();
        decf.setMinimumFractionDigits(2);

        double val = parseAmount(price);
        val = val / Math.pow(10, decimals);
        decf.setMinimumFractionDigits(2);

        return decf.format(val);
    }

    /**
     * Any exception from parsing or locale lookup yields a formatted zero instead and is logged
     * under the tag "PromoHelper".
     */
    public String formatAmountOrZero(String price) {
        String s;
        try {
            s = formatAmountString(price);
        } catch (Exception e) {
            final NumberFormat df = ArabicDigits.INSTANCE.getNumberFormat();
            s = df.format(0);
            GarveNexUtils.logError("PromoHelper",e.getMessage());
        }
        return s;
    }

    /**
     * Decimals are used only when the currency is present and zeroDecimals is explicitly false; a
     * null value prints as 0.
     */
    public String formatLongAmount(Long value, CurrencyDTO currencyDTO) {
        boolean hasDecimals = currencyDTO != null && currencyDTO.getZeroDecimals() != null && !currencyDTO.getZeroDecimals();
        return formatAmountWithDefault(value != null ? value : 0, hasDecimals, 0);
    }

    /**
     * A null promo gives ""; good-till-cancelled promos show a fixed label, others the start and
     * end converted from yyyyMMdd to day and short month, joined by " - ".
     */
    public final String buildValidityText(BPPromoRemoteDTO promo) {

        final StringBuilder sb = new StringBuilder();
        if (promo != null) {
            if (promo.getGtc() != null && promo.getGtc()) {
                sb.append(GarveNexApplication.getInstance().getString(R.string.lbl_good_till_cancelled));
            } else {
                final TimeHelper th = TimeHelper.INSTANCE;
                String startTime = th.formatDateDefault(promo.getValidFrom(), "yyyyMMdd", "d MMM");
                String endTime = th.formatDateDefault(promo.getValidTo(), "yyyyMMdd", "d MMM");
                sb.append(startTime).append(" - ").append(endTime);
            }
        }
        return sb.toString();
    }

    /**
     * Seven entries show the every-day label; otherwise each entry's first three characters go
     * through CaseFormat, so "MONDAY" becomes "MON" and then "Mon", joined by ", ". An entry
     * shorter than three characters throws.
     */
    public final String buildDaysText(BPPromoRemoteDTO promo) {
        StringBuilder sb = new StringBuilder();
        if (promo != null && promo.getDaysOfWeek() != null) {
            if (promo.getDaysOfWeek().size() == 7) {
                sb.append(GarveNexApplication.getInstance().getString(R.string.lbl_every_day));
            } else {
                for (int i = 0; i < promo.getDaysOfWeek().size(); i++) {
                    String temp = CaseFormat.UPPER_UNDERSCORE
                            .to(CaseFormat.UPPER_CAMEL, promo.getDaysOfWeek().get(i).substring(0, 3));
                    sb.append(temp);
                    if (i < promo.getDaysOfWeek().size() - 1)
                        sb.append(", ");
                }
            }
        }

        return sb.toString();
    }

    public String formatAmountWithDefault(long price,
                                   boolean hasDecimals,
                                   long defaultValue) {
        return formatAmount(price, hasDecimals, false, defaultValue);
    }

    /**
     * A zero price is replaced by defaultValue before formatting. For non-percent amounts with
     * decimals, the integer is formatted, re-parsed by formatAmountOrZero and scaled by the
     * currency's fraction digits, so 12345 with two digits gives "123.45"; otherwise the integer
     * string is returned as is.
     */
    public String formatAmount(long price,
                        boolean hasDecimals,
                        boolean isPercent,
                        long defaultValue) {

        int zeroValue = price == 0 ? 1 : 0;
        if (price == 0)
            price = defaultValue;
        final NumberFormat df = ArabicDigits.INSTANCE.getNumberFormat();
        String str = df.format(price);
        StringBuilder sb = new StringBuilder(str);
        if (hasDecimals && !isPercent) {
            if (zeroValue == 1)
                sb = new StringBuilder(formatAmountOrZero(df.format(defaultValue)));
            else
                sb = new StringBuilder(formatAmountOrZero(df.format(price)));
        } else {
            if (str.isEmpty())
                sb = new StringBuilder(df.format(defaultValue));
        }

        return sb.toString();
    }

    /**
     * All-day promos show the 24-hour label; otherwise start and end change from HH:mm:ss to
     * 12-hour form, so "14:30:00" gives "02:30 PM".
     */
    public final String buildHoursText(BPPromoRemoteDTO promo) {
        StringBuilder sb = new StringBuilder();
        if (promo != null) {
            if (promo.getAllDay()) {
                sb.append(GarveNexApplication.getInstance()
                        .getString(R.string.lbl_24hrs));
            } else {
                final TimeHelper th = TimeHelper.INSTANCE;
                String openingTime = th.formatTimeDefault(promo.getStartTime(), "HH:mm:ss", "hh:mm a");
                String closingTime = th.formatTimeDefault(promo.getEndTime(), "HH:mm:ss", "hh:mm a");
                sb.append(openingTime).append(" - ").append(closingTime);
            }
        }

        return sb.toString();
    }

    public final long unboxOrZero(Long value) {
        return value != null ? value : 0;
    }

    /**
     * promo must be non-null; an unknown or null type gives "". Amounts for "abs" are scaled as
     * currency and prefixed with the upper-cased currency code or "$"; "per" skips scaling, so 10
     * and 25 give "10 - 25% " followed by the discount label.
     */
    public final String buildDescription(BPPromoRemoteDTO promo, boolean hasDecimals) {
        final Context context = GarveNexApplication.getInstance().getApplicationContext();
        StringBuilder sb = new StringBuilder();
        if (promo.getPromoType() != null) {
            switch (promo.getPromoType()) {
                case "gif": {
                    sb.append(context.getString(R.string.lbl_gift));
                    break;
                }
                case "abs": {
                    String minVal = formatAmountWithDefault(promo.getMinVal(), hasDecimals, promo.getMinVal());
                    String maxVal = formatAmountWithDefault(promo.getMaxVal(), hasDecimals, promo.getMaxVal());
                    sb
                            .append(promo.getCurrency() != null && promo.getCurrency().getCode() != null && !promo.getCurrency().getCode().isEmpty() ? promo.getCurrency().getCode().toUpperCase() : "$")
                            .append(" ")
                            .append(minVal)
                            .append(" - ")
                            .append(maxVal)
                            .append(" ").append(context.getString(R.string.lbl_discount));
                    break;
                }
                case "per": {
                    String minVal = formatAmount(promo.getMinVal(), hasDecimals, true, promo.getMinVal());
                    String maxVal = formatAmount(promo.getMaxVal(), hasDecimals, true, promo.getMaxVal());
                    sb.append(minVal).append(" - ").append(maxVal).append("% ").append(context.getString(R.string.lbl_discount));
                    break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Delegates to buildDetailMap; a null promo gives only hidden gift and label views and empty
     * text, the same as buildDetailMap's own null branch.
     */
    public Map<String, Object> buildCardMap(BPPromoRemoteDTO promo) {
        Map<String, Object> map = new HashMap<>();
        String text = "";
        if (promo != null) {
            map = buildDetailMap(promo);
        } else {
            map.put("gift_visibility", View.GONE);
            map.put("label_visibility", View.GONE);
            map.put("text", text);
        }
        return map;
    }

    public Map<String, Object> buildDetailMap(BPPromoRemoteDTO promo) {
        Map<String, Object> map = new HashMap<>();
        String text = "";
        if (promo != null) {
            boolean isGift = isGiftPromo(promo);
            boolean isPercent = isPercentPromo(promo);
            boolean hasDecimals = hasDecimals(promo);
            String description = buildDescription(promo, hasDecimals);
            String daysOfWeek = buildDaysText(promo);
            String openingHours = buildHoursText(promo);
            String date = buildValidityText(promo);
            map = new HashMap<>();
            // Exactly one of the gift view and the label is visible. text is empty for gifts, the
            // maximum percent with "%" for percent promos (25 gives "25%"), and otherwise the
            // currency code or "$".
            map.put("gift_visibility", isGift ? View.VISIBLE : View.GONE);
            map.put("label_visibility", !isGift ? View.VISIBLE : View.GONE);
            map.put("description", description);
            map.put("daysOfWeek", daysOfWeek);
            map.put("openingHours", openingHours);
            map.put("date", date);
            if (isGift)
                map.put("text", text);
            else if (isPercent)
                map.put("text", formatAmount(promo.getMaxVal(), hasDecimals, true, promo.getMaxVal()) + "%");
            else
                map.put("text", promo.getCurrency() != null && promo.getCurrency().getCode() != null && !promo.getCurrency().getCode().isEmpty() ? promo.getCurrency().getCode().toUpperCase() : "$");
        } else {
            map.put("gift_visibility", View.GONE);
            map.put("label_visibility", View.GONE);
            map.put("text", text);
        }
        return map;
    }

    /**
     * True only when a currency is set and is not flagged as zero-decimal.
     */
    public boolean hasDecimals(BPPromoRemoteDTO promo) {
        return promo.getCurrency() != null && !promo.getCurrency().getZeroDecimals();
    }

    public final boolean hasTerms(BPPromoRemoteDTO promo) {
        return "cus".equals(promo.getPromoSubtype()) && promo.getTermOfUse() != null && !promo.getTermOfUse().isEmpty();
    }

    public final boolean bothNonEmpty(String from, String to) {
        return from != null && !from.isEmpty() && to != null && !to.isEmpty();
    }

    public boolean isGiftPromo(BPPromoRemoteDTO promo) {
        return promo.getPromoType() != null && promo.getPromoType().equals("gif");
    }

    public boolean isPercentPromo(BPPromoRemoteDTO promo) {
        return promo.getPromoType() != null && promo.getPromoType().equals("per");
    }

    /**
     * Inclusive bounds: the promo's min and max must both lie within the permission's, so
     * 200..4000 inside 100..5000 passes. A missing permission fails, and its bounds must be
     * non-null for unboxing.
     */
    public final boolean inAbsoluteRange(BPPromoRemoteDTO promo, PermissionDTO permissionDTO) {
        return promo != null &&
            permissionDTO != null &&
            promo.getMinVal() >= permissionDTO.getMinValue() &&
            promo.getMaxVal() <= permissionDTO.getMaxValue();

    }

    /**
     * Good-till-cancelled always passes; otherwise both dates must be non-empty and the start,
     * parsed as yyyyMMdd, not after the end. A null promo fails.
     */
    public final boolean hasValidDateRange(BPPromoRemoteDTO promo) {
        if (promo != null) {
            if (promo.getGtc() != null && promo.getGtc())
                return true;
            boolean bothNonEmpty = bothNonEmpty(promo.getValidFrom(), promo.getValidTo());
            boolean startNotAfterEnd = bothNonEmpty &&
                    TimeHelper.INSTANCE.isStartNotAfterEnd(promo.getValidFrom(),promo.getValidTo(),"yyyyMMdd");
            return bothNonEmpty && startNotAfterEnd;
        }
        return false;
    }

    public final boolean inPercentRange(BPPromoRemoteDTO promo, PermissionDTO permissionDTO) {
        return promo != null && permissionDTO != null &&
                promo.getMinVal() >= permissionDTO.getMinValue() &&
                promo.getMaxVal() <= permissionDTO.getMaxValue();
    }

    /**
     * A null bound leaves that side open: with min 2, no max and three chosen days, the check
     * passes. A missing promo or permission fails.
     */
    public final boolean dowInRange(BPPromoRemoteDTO promo, PermissionDTO permissionDTO) {
        boolean valid = false;
        if(promo != null && permissionDTO != null){
            int days = promo.getDaysOfWeek() != null ? promo.getDaysOfWeek().size() : 0;
            valid = ((permissionDTO.getMinValue() == null || permissionDTO.getMinValue() != null && days >= permissionDTO.getMinValue())
                    &&
                    (permissionDTO.getMaxValue() == null || permissionDTO.getMaxValue() != null && days <= permissionDTO.getMaxValue()));
        }
        return valid;
    }

    public final boolean timeInRange(BPPromoRemoteDTO promo, PermissionDTO permissionDTO) {
        boolean valid = false;
        if (promo != null && permissionDTO != null) {
            // Integer division by 60 truncates, so a difference of 150 becomes 2; all-day promos
            // pass whatever the times.
            int hours = TimeHelper.INSTANCE.timeDifference(promo.getStartTime(), promo.getEndTime(), "HH:mm:ss", 85) / 60;
            valid = promo.getAllDay() || (hours >= permissionDTO.getMinValue() && hours <= permissionDTO.getMaxValue());
        }

        return valid;
    }

    /**
     * Passes when the promo's min spend is at most the permission's min and its max spend at least
     * the permission's max, as with 500..6000 against 1000..5000.
     */
    public final boolean spendInRange(BPPromoRemoteDTO promo, PermissionDTO permissionDTO) {
        return promo != null &&
                permissionDTO != null &&
                promo.getMinSpend() <= permissionDTO.getMinValue() &&
                promo.getMaxSpend() >= permissionDTO.getMaxValue();
    }

    /**
     * Equal values pass.
     */
    public final boolean rangeOk(long min, long max) {
        return min <= max;
    }

}
