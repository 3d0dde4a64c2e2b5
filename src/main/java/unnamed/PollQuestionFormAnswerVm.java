/*
 * Models one answer option of a poll question form: its text, a tag, whether it is correct, its
 * question index and a fixed id. Factory.fromPollGptQuestion builds answers in bulk. They are
 * compared by value over all five fields and passed between Android components as a Parcelable
 * through writeToParcel and the CREATOR. questionIndex and the id are final, while text, tag and
 * correctness can be changed after creation.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PollQuestionFormAnswerVm extends BaseModel implements Parcelable, Identifiable {
  @NotNull
  public String answer;

  @NotNull
  public final String answerId;

  public boolean isCorrect;

  public final int questionIndex;

  @NotNull
  public String tag;

  @NotNull
  public static final PollQuestionFormAnswerVm.Factory Factory = new PollQuestionFormAnswerVm.Factory((DefaultConstructorMarker)null);

  @NotNull
  public static final Parcelable.Creator<PollQuestionFormAnswerVm> CREATOR = new PollQuestionFormAnswerVm.PollQuestionCreator();

  public PollQuestionFormAnswerVm(int questionIndex, @NotNull String answer, @NotNull String tag, boolean isCorrect, @NotNull String id) {
    super();
    Intrinsics.checkNotNullParameter(answer, "answer");
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(id, "id");
    this.questionIndex = questionIndex;
    this.answer = answer;
    this.tag = tag;
    this.isCorrect = isCorrect;
    this.answerId = id;
  }

  public final int getQuestionIndex() {
    return this.questionIndex;
  }

  @NotNull
  public final String getAnswer() {
    return this.answer;
  }

  public final void setAnswer(@NotNull String answer) {
    Intrinsics.checkNotNullParameter(answer, "<set-?>");
    this.answer = answer;
  }

  @NotNull
  public final String getTag() {
    return this.tag;
  }

  public final void setTag(@NotNull String tag) {
    Intrinsics.checkNotNullParameter(tag, "<set-?>");
    this.tag = tag;
  }

  public final boolean isCorrect() {
    return this.isCorrect;
  }

  public final void setCorrect(boolean correct) {
    this.isCorrect = correct;
  }

  @NotNull
  @Override
  public String getId() {
    return this.answerId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PollQuestionFormAnswerVm)) {
      return false;
    } else {
      PollQuestionFormAnswerVm answerVm = (PollQuestionFormAnswerVm)other;
      if (this.questionIndex != answerVm.questionIndex) {
        return false;
      } else if (!Intrinsics.areEqual(this.answer, answerVm.answer)) {
        return false;
      } else if (!Intrinsics.areEqual(this.tag, answerVm.tag)) {
        return false;
      } else if (this.isCorrect != answerVm.isCorrect) {
        return false;
      } else {
        return Intrinsics.areEqual(this.getId(), answerVm.getId());
      }
    }
  }

  /**
   * Changing answer, tag or isCorrect alters the hash, so a mutated instance kept in a hash set is
   * no longer found.
   */
  @Override
  public int hashCode() {
    int correctHash = this.isCorrect ? 1 : 0;

    // Folds the five fields in equals order with multiplier 31. A correct answer adds 1 and an
    // incorrect one adds 0 before the final multiply.
    int hash = (((this.questionIndex * 31 + this.answer.hashCode()) * 31 + this.tag.hashCode()) * 31 + correctHash) * 31;
    return hash + this.getId().hashCode();
  }

  @NotNull
  @Override
  public String toString() {
    return "PollQuestionFormAnswerVM(questionIndex=" + this.questionIndex + ", answer=" + this.answer + ", tag=" + this.tag + ", isCorrect=" + this.isCorrect + ", id=" + this.getId() + ')';
  }

  @Override
  public void writeToParcel(@NotNull Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    // The write order here must match the read order in PollQuestionCreator.createFromParcel: int,
    // string, string, int for the flag, string.
    out.writeInt(this.questionIndex);
    out.writeString(this.answer);
    out.writeString(this.tag);
    // The boolean travels as 1 or 0. The reader treats any nonzero int as true.
    out.writeInt(this.isCorrect ? 1 : 0);
    out.writeString(this.answerId);
  }

  public static final class Factory {
    public Factory() {
    }

    @NotNull
    public final List<PollQuestionFormAnswerVm> fromPollGptQuestion(@NotNull PollQuestion pollGPTQuestion, int questionIndex) {
      Intrinsics.checkNotNullParameter(pollGPTQuestion, "pollGPTQuestion");
      // Options are split on every comma with no trimming, so "Red, Blue" gives "Red" and " Blue"
      // with its leading space. An empty options string gives one empty answer.
      Iterable options = StringsKt.split(pollGPTQuestion.getOptions(), new String[]{","}, false, 0);
      Collection answers = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10)));
      Iterator iterator = options.iterator();

      for(int position = 0; iterator.hasNext(); ++position) {
        String s = (String)iterator.next();
        int index = position;
        // Throws if the index has wrapped past Int.MAX_VALUE into negative values.
        if (position < 0) {
          CollectionsKt.throwIndexOverflow();
        }

        // The tag is the letter that optionLetter returns for the option's position. The option is
        // correct when StringUtils.equalsIgnoreCase with true matches that letter against the
        // question's answer.
        String optionIdentifierLetter = DurationFormatKt.optionLetter(position);
        // The id concatenates the text, the position and the question index, so option "Red" at
        // position 0 of question 2 gets "Red02". Two identical options in one question still
        // differ by position.
        PollQuestionFormAnswerVm answerVm = new PollQuestionFormAnswerVm(questionIndex, s, optionIdentifierLetter, StringUtils.equalsIgnoreCase(optionIdentifierLetter, pollGPTQuestion.getAnswer(), true), s + index + questionIndex);
        answers.add(answerVm);
      }

      // Returns a new list holding the answers in option order.
      return CollectionsKt.toList((Iterable)((List)answers));
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }

  private static final class PollQuestionCreator implements android.os.Parcelable.Creator<PollQuestionFormAnswerVm> {
    @NotNull
    @Override
    public final PollQuestionFormAnswerVm createFromParcel(@NotNull Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Reads the fields in the same order that writeToParcel writes them. The constructor
      // arguments line up as questionIndex, answer, tag, flag and id.
      return new PollQuestionFormAnswerVm(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString());
    }

    @NotNull
    @Override
    public final PollQuestionFormAnswerVm[] newArray(int size) {
      return new PollQuestionFormAnswerVm[size];
    }
  }
}
