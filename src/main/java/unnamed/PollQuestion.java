/*
 * Immutable poll question value holding id, image, question text, options, answer and two
 * minute-based timers, with field-by-field equality, hashing and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class PollQuestion {
   private final long pollId;
   private final String imageUrl;
   private final String question;
   private final String options;
   private final String answer;
   private final long timeToRespondInMinutes;
   private final long timeToExpiryInMinutes;

    /**
     * Default-argument constructor: bit 0x1 zeroes pollId, 0x2 nulls imageUrl, 0x20 and 0x40 zero
     * the two timers; e.g. mask 0x21 gives pollId 0 and timeToRespondInMinutes 0 while the other
     * arguments pass through; the marker argument is ignored.
     */
    public PollQuestion(long pollId, String imageUrl, String question, String options, String answer, long timeToRespondInMinutes, long timeToExpiryInMinutes, int $mask, DefaultConstructorMarker $constructor_marker) {
    this(($mask & 1) != 0 ? 0L : pollId, ($mask & 2) != 0 ? null : imageUrl, question, options, answer,
            ($mask & 0x20) != 0 ? 0L : timeToRespondInMinutes, ($mask & 0x40) != 0 ? 0L : timeToExpiryInMinutes);
  }

  public PollQuestion(long pollId, String imageUrl, String question, String options, String answer, long timeToRespondInMinutes, long timeToExpiryInMinutes) {
      super();
      this.pollId = pollId;
      this.imageUrl = imageUrl;
      this.question = question;
      this.options = options;
      this.answer = answer;
      this.timeToRespondInMinutes = timeToRespondInMinutes;
      this.timeToExpiryInMinutes = timeToExpiryInMinutes;
   }

   /**
    * Compares all seven fields in declaration order and stops at the first mismatch;
    * Intrinsics.areEqual treats two null strings as equal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PollQuestion)) {
         return false;
      } else {
         PollQuestion that = (PollQuestion)other;
         if (this.pollId != that.pollId) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.question, that.question)) {
            return false;
         } else if (!Intrinsics.areEqual(this.options, that.options)) {
            return false;
         } else if (!Intrinsics.areEqual(this.answer, that.answer)) {
            return false;
         } else if (this.timeToRespondInMinutes != that.timeToRespondInMinutes) {
            return false;
         } else {
            return this.timeToExpiryInMinutes == that.timeToExpiryInMinutes;
         }
      }
   }

   public final String getAnswer() {
      return this.answer;
   }

   public final long getPollId() {
      return this.pollId;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getOptions() {
      return this.options;
   }

   public final String getQuestion() {
      return this.question;
   }

   public final long getTimeToExpiryInMinutes() {
      return this.timeToExpiryInMinutes;
   }

   public final long getTimeToRespondInMinutes() {
      return this.timeToRespondInMinutes;
   }

   /**
    * Combines the seven fields with the usual 31-multiplier chain; only imageUrl is null-guarded
    * (hashing to 0), so question, options and answer must be non-null here.
    */
   public int hashCode() {
      int idHash = Long.hashCode(this.pollId);
      String url = this.imageUrl;
      int urlHash;
      if (url == null) {
         urlHash = 0;
      } else {
         urlHash = url.hashCode();
      }

      // Field order must match equals so equal instances keep equal hashes.
      return (((((idHash * 31 + urlHash) * 31 + this.question.hashCode()) * 31 + this.options.hashCode()) * 31 + this.answer.hashCode()) * 31 + Long.hashCode(this.timeToRespondInMinutes)) * 31 + Long.hashCode(this.timeToExpiryInMinutes);
   }

   public String toString() {
      // Output labels are "PollGPTQuestion", "id" and "timeToExpiryInMinute", so anything parsing
      // this text must match those spellings rather than the field names.
      return "PollGPTQuestion(id=" + this.pollId + ", imageUrl=" + this.imageUrl + ", question=" + this.question + ", options=" + this.options + ", answer=" + this.answer + ", timeToRespondInMinutes=" + this.timeToRespondInMinutes + ", timeToExpiryInMinute=" + this.timeToExpiryInMinutes + ")";
   }
}
