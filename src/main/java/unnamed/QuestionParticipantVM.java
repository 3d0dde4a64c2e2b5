/*
 * Holds what is shown for one participant's answer: the participant, an id, icon and visibility
 * values and two strings. All fields are final and set by the constructor, which rejects only a
 * null id. equals, hashCode and toString cover all seven fields, so two instances with the same
 * values count as equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionParticipantVM extends BaseModel implements Identifiable {
   public final Person questionParticipantDTO;
   public final String id;
   public final int answerIcon;
   public final int relationshipIcon;
   /**
    * Has no getter; in this class it is read only by equals, hashCode and toString.
    */
   public final int relationshipVisibility;
   public final String answerTimeString;
   public final String answerTag;

   public final Person getQuestionParticipantDTO() {
      return this.questionParticipantDTO;
   }

   @Override
   public String getId() {
      return this.id;
   }

   public final int getAnswerIcon() {
      return this.answerIcon;
   }

   public final int getRelationshipIcon() {
      return this.relationshipIcon;
   }

   public final String getAnswerTimeString() {
      return this.answerTimeString;
   }

   public final String getAnswerTag() {
      return this.answerTag;
   }

   /**
    * Only id is checked for null; the participant and both strings may be null, and equals and
    * hashCode handle that.
    */
   public QuestionParticipantVM(Person questionParticipantDTO, String id, int answerIcon, int relationshipIcon, int relationshipVisibility, String answerTimeString, String answerTag) {
      super();
      Intrinsics.checkNotNullParameter(id, "id");
      this.questionParticipantDTO = questionParticipantDTO;
      this.id = id;
      this.answerIcon = answerIcon;
      this.relationshipIcon = relationshipIcon;
      this.relationshipVisibility = relationshipVisibility;
      this.answerTimeString = answerTimeString;
      this.answerTag = answerTag;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof QuestionParticipantVM)) {
         return false;
      }
      QuestionParticipantVM vm = (QuestionParticipantVM) other;
      if (!Intrinsics.areEqual(this.questionParticipantDTO, vm.questionParticipantDTO)) {
         return false;
      }
      if (!Intrinsics.areEqual(getId(), vm.getId())) {
         return false;
      }
      if (this.answerIcon != vm.answerIcon) {
         return false;
      }
      if (this.relationshipIcon != vm.relationshipIcon) {
         return false;
      }
      if (this.relationshipVisibility != vm.relationshipVisibility) {
         return false;
      }
      if (!Intrinsics.areEqual(this.answerTimeString, vm.answerTimeString)) {
         return false;
      }
      return Intrinsics.areEqual(this.answerTag, vm.answerTag);
   }

   @Override
   public int hashCode() {
      Person person = this.questionParticipantDTO;
      // Folds the fields with multiplier 31 in int arithmetic, using 0 for nulls. Example:
      // participant null, id "a" (hash 97), answerIcon 1, relationshipIcon 2, visibility 0 and
      // both strings null gives 89613250 at this point; the next step, 89613250 times 31,
      // overflows and wraps to -1516956546, which is returned.
      int result = (((((person == null ? 0 : person.hashCode()) * 31 + getId().hashCode()) * 31 + this.answerIcon) * 31
            + this.relationshipIcon) * 31 + this.relationshipVisibility) * 31;
      String timeString = this.answerTimeString;
      result = (result + (timeString == null ? 0 : timeString.hashCode())) * 31;
      String tag = this.answerTag;
      return result + (tag != null ? tag.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "QuestionParticipantVM(questionParticipantDTO=" + this.questionParticipantDTO + ", id=" + getId()
            + ", answerIcon=" + this.answerIcon + ", relationShipIcon=" + this.relationshipIcon
            + ", relationshipVisibility=" + this.relationshipVisibility + ", answerTimeString="
            + this.answerTimeString + ", answerTag=" + this.answerTag + ")";
   }
}
