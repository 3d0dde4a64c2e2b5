/*
 * Formatting helpers. toTimeParts splits a millisecond count into second, minute and hour parts
 * held in a TimeTriple, and optionLetter maps an index to an option letter.
 */
package unnamed;

public final class DurationFormatKt {
   /** Splits a duration in milliseconds into seconds, minutes and hours. */
   public static final TimeTriple toTimeParts(long millis) {
      TimeTriple timeParts = new TimeTriple();
      long timeTotalInSecond = millis / 1000L;
      long leftMinute = timeTotalInSecond / (long)60;
      long leftHour = leftMinute / (long)60;
      long finalSecond = timeTotalInSecond % (long)60;
      long finalMinute = leftMinute % (long)60;
      // Hours also wrap at 60. Example: 3,723,000 ms gives 3723 s, then 62 min, then 1 h, so the
      // result is 3 s, 2 min and 1 h.
      long finalHour = leftHour % (long)60;
      timeParts.setFirstId(finalSecond);
      timeParts.setSecondId(finalMinute);
      timeParts.setThirdId(finalHour);
      return timeParts;
   }

   public static final String optionLetter(int index) {
      String letter;
      switch(index) {
      case 0:
         letter = "A";
         break;
      case 1:
         letter = "B";
         break;
      case 2:
         letter = "C";
         break;
      // Every index other than 0, 1 or 2, including negative ones, maps to D.
      default:
         letter = "D";
      }

      return letter;
   }
}
