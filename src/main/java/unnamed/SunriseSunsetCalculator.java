/*
 * Computes one day's sunrise and sunset, in epoch milliseconds, for a latitude and longitude, and
 * records whether currentMillis falls between them. Results land in the public fields sunrise,
 * sunset and status, so computeSunTimes must run before they are read, and each call overwrites
 * the previous results.
 */
package unnamed;

public class SunriseSunsetCalculator {

    private static final long ZERO_TIME = 946728000000L;

    private static final double TWO_PI = Math.PI * 2d;

    public long sunrise;
    public long sunset;
    // 0 while the sun is up, 1 otherwise
    public int status;
    /**
     * Created on the first getInstance call and then shared, so callers of getInstance read and
     * overwrite the same three fields.
     */
    public static SunriseSunsetCalculator instance;
    public static SunriseSunsetCalculator getInstance()
    {
        if(instance == null)
            instance = new SunriseSunsetCalculator();
        return instance;
    }

    public void computeSunTimes(long currentMillis, double latitude, double longitude) {
        // The divisor is 86,400,000 ms, so a currentMillis one day after ZERO_TIME gives 1.0, and
        // earlier times give negative values.
        final float daysSinceStartOfJ2000 = (currentMillis - ZERO_TIME) / (1000 * 60 * 60 * (float) 24);
        final float meanSolarAnomaly = 0.01720197F * daysSinceStartOfJ2000 + 6.24006F;
        final double L = Math.sin(meanSolarAnomaly) * 0.03341960161924362 + meanSolarAnomaly + Math.sin(2.0F * meanSolarAnomaly) * 0.00034906598739326 + Math.sin(meanSolarAnomaly * 3.0F) * 5.236000106378924e-06 + 1.796593063 + Math.PI;
        final double lw = -longitude / 360.0d;
        final double jTransit = Math.round(daysSinceStartOfJ2000 - 0.0009F - lw) + 0.0009F + lw + Math.sin(meanSolarAnomaly) * 0.0053 + Math.sin(2.0 * L) * -0.0069;
        final double sinDelta;
        sinDelta = Math.sin(L) * Math.sin(0.4092797040939331);
        final double delta = Math.asin(sinDelta);
        final double phi = 0.01745329238474369 * latitude;
        final double cosOmega0 = (Math.sin(-0.10471975803375244) - Math.sin(phi) * Math.sin(delta)) / (Math.cos(phi) * Math.cos(delta));

        // sun never rises/(always sets)
        if (cosOmega0 >= 1) {
            status = 1;
            // Both polar branches store -1 instead of a timestamp, so callers must check for -1
            // before using sunrise or sunset.
            sunrise = -1;
            sunset = -1;
        }
        // sun never sets/(always rises)
        else if (cosOmega0 <= -1) {
            status = 0;
            sunrise = -1;
            sunset = -1;
        } else {
            // regular sunrise/sunset
            final float omega0 = (float) (Math.acos(cosOmega0) / TWO_PI);
            // Example: cosOmega0 = 0 gives an acos of π/2, so omega0 = 0.25 day and the two times
            // lie 21,600,000 ms before and after the transit, using the same 8.64E07 ms per day.
            sunrise = Math.round((jTransit - omega0) * 8.64E07) + ZERO_TIME;
            sunset = Math.round((jTransit + omega0) * 8.64E07) + ZERO_TIME;
            if (sunrise < currentMillis && sunset > currentMillis) {
                status = 0;
            } else {
                status = 1;
            }
        }
    }

}
