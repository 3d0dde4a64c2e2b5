/*
 * Editable state of one poll question: text, answers, correct answer, response and expiry
 * durations, an optional image and three validation flags. Companion.fromGptQuestion builds one
 * from a PollQuestion by converting minute counts into zero-padded hour, minute and second strings
 * and computing the flags. The nested creator and writeToParcel move every field through a Parcel
 * in one fixed order. equals, hashCode and toString cover all fields, so two forms match only when
 * every field matches.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class PollQuestionForm extends ContentItem2 implements Parcelable, Identifiable {
    /**
     * Static access point for fromGptQuestion.
     */
    public static final Companion Companion = new Companion(null);

    public String question;

    /**
     * The reference is final, but answers may still be changed through the list itself, and equals
     * and hashCode see such changes.
     */
    public final List<PollQuestionFormAnswerVm> answers;

    /**
     * Set from the answer count in fromGptQuestion and changed afterwards through
     * setVisibleAddMoreOption.
     */
    public boolean isVisibleAddMoreOption;
    /**
     * Has no setter, so after construction it changes only through direct field access.
     */
    public boolean timeToResponseError;
    public boolean timeToExpireError;

    public final String id;
    public String correctAnswer;
    /**
     * Each duration part is held as text. fromGptQuestion writes at least two digits, for example
     * 5 becomes "05".
     */
    public String timeToRespondHours;
    public String timeToRespondMinutes;
    public String timeToRespondSeconds;
    public String timeToExpiryHours;
    public String timeToExpiryMinute;
    public String timeToExpirySeconds;

    public Uri imageUri;

    /**
     * Reads what writeToParcel writes, and the two must change together.
     */
    public static final Parcelable.Creator<PollQuestionForm> CREATOR = new PollQuestionFormCreator();

    private static final class PollQuestionFormCreator implements Parcelable.Creator<PollQuestionForm> {
        @Override
        public final PollQuestionForm createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            String id = in.readString();
            String questionTitle = in.readString();
            int size = in.readInt();
            ArrayList answers = new ArrayList(size);
            // Each answer is read with the answer class's own CREATOR, so its format must match
            // PollQuestionFormAnswerVm.writeToParcel exactly.
            for (int i = 0; i != size; i++) {
                answers.add(PollQuestionFormAnswerVm.CREATOR.createFromParcel(in));
            }

            // Java evaluates arguments from left to right, so the seven readString calls fill
            // correctAnswer, the three response fields and then the three expiry fields in that
            // order. Each flag is stored as an int and any nonzero value reads back as true. A
            // null string in the parcel makes the constructor throw.
            return new PollQuestionForm(id, questionTitle, answers, in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), (Uri) in.readParcelable(PollQuestionForm.class.getClassLoader()), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
        }

        public final PollQuestionForm[] newArray(int size) {
            return new PollQuestionForm[size];
        }
    }

    /**
     * All strings and the answers list must be non-null, and each is checked. Only imageUri may be
     * null.
     */
    public PollQuestionForm(String id, String question, List<PollQuestionFormAnswerVm> answers, String correctAnswer, String timeToRespondHours, String timeToRespondMinutes, String timeToRespondSeconds, String timeToExpiryHours, String timeToExpiryMinute, String timeToExpirySeconds, Uri imageUri, boolean isVisibleAddMoreOption, boolean timeToResponseError, boolean timeToExpireError) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(answers, "answers");
        Intrinsics.checkNotNullParameter(correctAnswer, "correctAnswer");
        Intrinsics.checkNotNullParameter(timeToRespondHours, "timeToRespondHours");
        Intrinsics.checkNotNullParameter(timeToRespondMinutes, "timeToRespondMinutes");
        Intrinsics.checkNotNullParameter(timeToRespondSeconds, "timeToRespondSeconds");
        Intrinsics.checkNotNullParameter(timeToExpiryHours, "timeToExpiryHours");
        Intrinsics.checkNotNullParameter(timeToExpiryMinute, "timeToExpiryMinute");
        Intrinsics.checkNotNullParameter(timeToExpirySeconds, "timeToExpirySeconds");
        this.id = id;
        this.question = question;
        this.answers = answers;
        this.correctAnswer = correctAnswer;
        this.timeToRespondHours = timeToRespondHours;
        this.timeToRespondMinutes = timeToRespondMinutes;
        this.timeToRespondSeconds = timeToRespondSeconds;
        this.timeToExpiryHours = timeToExpiryHours;
        this.timeToExpiryMinute = timeToExpiryMinute;
        this.timeToExpirySeconds = timeToExpirySeconds;
        this.imageUri = imageUri;
        this.isVisibleAddMoreOption = isVisibleAddMoreOption;
        this.timeToResponseError = timeToResponseError;
        this.timeToExpireError = timeToExpireError;
    }

    public final List<PollQuestionFormAnswerVm> getAnswers() {
        return this.answers;
    }

    public final String getCorrectAnswer() {
        return this.correctAnswer;
    }

    public final Uri getImageUri() {
        return this.imageUri;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final boolean getTimeToExpireError() {
        return this.timeToExpireError;
    }

    public final String getTimeToExpiryHours() {
        return this.timeToExpiryHours;
    }

    public final String getTimeToExpiryMinute() {
        return this.timeToExpiryMinute;
    }

    public final String getTimeToExpirySeconds() {
        return this.timeToExpirySeconds;
    }

    public final String getTimeToRespondHours() {
        return this.timeToRespondHours;
    }

    public final String getTimeToRespondMinutes() {
        return this.timeToRespondMinutes;
    }

    public final String getTimeToRespondSeconds() {
        return this.timeToRespondSeconds;
    }

    public final boolean getTimeToResponseError() {
        return this.timeToResponseError;
    }

    public final boolean isVisibleAddMoreOption() {
        return this.isVisibleAddMoreOption;
    }

    /**
     * Setters for the string fields reject null the same way the constructor does, which keeps
     * hashCode safe to call directly on each string.
     */
    public final void setCorrectAnswer(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.correctAnswer = str;
    }

    public final void setImageUri(Uri uri) {
        this.imageUri = uri;
    }

    public final void setQuestion(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.question = str;
    }

    public final void setTimeToExpiryHours(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.timeToExpiryHours = str;
    }

    public final void setTimeToExpiryMinute(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.timeToExpiryMinute = str;
    }

    public final void setTimeToExpirySeconds(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.timeToExpirySeconds = str;
    }

    public final void setTimeToRespondHours(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.timeToRespondHours = str;
    }

    public final void setTimeToRespondMinutes(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.timeToRespondMinutes = str;
    }

    public final void setTimeToRespondSeconds(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.timeToRespondSeconds = str;
    }

    public final void setVisibleAddMoreOption(boolean z) {
        this.isVisibleAddMoreOption = z;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares id, then every other field, in the same order hashCode combines them. The booleans
     * are compared with ==.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PollQuestionForm)) return false;
        PollQuestionForm pollQuestionFormVM = (PollQuestionForm) other;
        return Intrinsics.areEqual(this.getId(), pollQuestionFormVM.getId()) && Intrinsics.areEqual(this.question, pollQuestionFormVM.question) && Intrinsics.areEqual(this.answers, pollQuestionFormVM.answers) && Intrinsics.areEqual(this.correctAnswer, pollQuestionFormVM.correctAnswer) && Intrinsics.areEqual(this.timeToRespondHours, pollQuestionFormVM.timeToRespondHours) && Intrinsics.areEqual(this.timeToRespondMinutes, pollQuestionFormVM.timeToRespondMinutes) && Intrinsics.areEqual(this.timeToRespondSeconds, pollQuestionFormVM.timeToRespondSeconds) && Intrinsics.areEqual(this.timeToExpiryHours, pollQuestionFormVM.timeToExpiryHours) && Intrinsics.areEqual(this.timeToExpiryMinute, pollQuestionFormVM.timeToExpiryMinute) && Intrinsics.areEqual(this.timeToExpirySeconds, pollQuestionFormVM.timeToExpirySeconds) && Intrinsics.areEqual(this.imageUri, pollQuestionFormVM.imageUri) && this.isVisibleAddMoreOption == pollQuestionFormVM.isVisibleAddMoreOption && this.timeToResponseError == pollQuestionFormVM.timeToResponseError && this.timeToExpireError == pollQuestionFormVM.timeToExpireError;
    }

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Folds each field in with a multiplier of 31, in equals' order. A null imageUri adds 0, and
     * each boolean adds 1 when true and 0 when false.
     */
    public int hashCode() {
        int result = ((((((((((((((((((getId().hashCode() * 31) + this.question.hashCode()) * 31) + this.answers.hashCode()) * 31) + this.correctAnswer.hashCode()) * 31) + this.timeToRespondHours.hashCode()) * 31) + this.timeToRespondMinutes.hashCode()) * 31) + this.timeToRespondSeconds.hashCode()) * 31) + this.timeToExpiryHours.hashCode()) * 31) + this.timeToExpiryMinute.hashCode()) * 31) + this.timeToExpirySeconds.hashCode()) * 31;
        Uri uri = this.imageUri;
        return ((((((result + (uri == null ? 0 : uri.hashCode())) * 31) + (this.isVisibleAddMoreOption ? 1 : 0)) * 31) + (this.timeToResponseError ? 1 : 0)) * 31) + (this.timeToExpireError ? 1 : 0);
    }

    /**
     * The output starts with "PollQuestionFormVM(", not the class name, which matters when
     * searching logs.
     */
    public String toString() {
        return "PollQuestionFormVM(id=" + getId() + ", question=" + this.question + ", answers=" + this.answers + ", correctAnswer=" + this.correctAnswer + ", timeToRespondHours=" + this.timeToRespondHours + ", timeToRespondMinutes=" + this.timeToRespondMinutes + ", timeToRespondSeconds=" + this.timeToRespondSeconds + ", timeToExpiryHours=" + this.timeToExpiryHours + ", timeToExpiryMinute=" + this.timeToExpiryMinute + ", timeToExpirySeconds=" + this.timeToExpirySeconds + ", imageUri=" + this.imageUri + ", isVisibleAddMoreOption=" + this.isVisibleAddMoreOption + ", timeToResponseError=" + this.timeToResponseError + ", timeToExpireError=" + this.timeToExpireError + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.question);
        List<PollQuestionFormAnswerVm> list = this.answers;
        // The count goes first so the reader knows how many answers follow.
        out.writeInt(list.size());
        for (PollQuestionFormAnswerVm answerForm : list) {
            answerForm.writeToParcel(out, flags);
        }

        out.writeString(this.correctAnswer);
        out.writeString(this.timeToRespondHours);
        out.writeString(this.timeToRespondMinutes);
        out.writeString(this.timeToRespondSeconds);
        out.writeString(this.timeToExpiryHours);
        out.writeString(this.timeToExpiryMinute);
        out.writeString(this.timeToExpirySeconds);
        // writeParcelable also accepts a null Uri, and readParcelable in the creator returns null
        // for it.
        out.writeParcelable(this.imageUri, flags);
        out.writeInt(this.isVisibleAddMoreOption ? 1 : 0);
        out.writeInt(this.timeToResponseError ? 1 : 0);
        out.writeInt(this.timeToExpireError ? 1 : 0);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Converts both minute counts to milliseconds and splits each into a TimeTriple. For both
         * durations the triple's third part fills the hours field, the second part fills minutes
         * and the first part fills seconds. defaultCorrectIndex is passed through only to build
         * the answers.
         */
        public final PollQuestionForm fromGptQuestion(PollQuestion pollGPTQuestion, int defaultCorrectIndex) {
            Intrinsics.checkNotNullParameter(pollGPTQuestion, "pollGPTQuestion");
            TimeTriple responseTime = DurationFormatKt.toTimeParts(TimeUnit.MINUTES.toMillis(pollGPTQuestion.getTimeToRespondInMinutes()));
            TimeTriple expireTime = DurationFormatKt.toTimeParts(TimeUnit.MINUTES.toMillis(pollGPTQuestion.getTimeToExpiryInMinutes()));
            // String.format with this locale uses the locale's digits, so padded values may use
            // non-ASCII digits in some locales.
            Locale locale = LocaleProvider.getLocale();
            List<PollQuestionFormAnswerVm> answers = PollQuestionFormAnswerVm.Factory.fromPollGptQuestion(pollGPTQuestion, defaultCorrectIndex);
            String id = String.valueOf(pollGPTQuestion.getPollId());
            String question = pollGPTQuestion.getQuestion();
            String correctAnswer = pollGPTQuestion.getAnswer();
            StringCompanionObject stringFormatter = StringCompanionObject.INSTANCE;
            Object[] args = {responseTime.getThirdId()};
            // "%02d" pads to at least two digits and never truncates: 7 gives "07" and 120 gives
            // "120".
            String format = String.format(locale, "%02d", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            Object[] args2 = {responseTime.getSecondId()};
            String format2 = String.format(locale, "%02d", Arrays.copyOf(args2, args2.length));
            Intrinsics.checkNotNullExpressionValue(format2, "format(locale, format, *args)");
            Object[] args3 = {responseTime.getFirstId()};
            String format3 = String.format(locale, "%02d", Arrays.copyOf(args3, args3.length));
            Intrinsics.checkNotNullExpressionValue(format3, "format(locale, format, *args)");
            Object[] args4 = {expireTime.getThirdId()};
            String format4 = String.format(locale, "%02d", Arrays.copyOf(args4, args4.length));
            Intrinsics.checkNotNullExpressionValue(format4, "format(locale, format, *args)");
            Object[] args5 = {expireTime.getSecondId()};
            String format5 = String.format(locale, "%02d", Arrays.copyOf(args5, args5.length));
            Intrinsics.checkNotNullExpressionValue(format5, "format(locale, format, *args)");
            Object[] args6 = {expireTime.getFirstId()};
            String format6 = String.format(locale, "%02d", Arrays.copyOf(args6, args6.length));
            Intrinsics.checkNotNullExpressionValue(format6, "format(locale, format, *args)");
            String imageUrl = pollGPTQuestion.getImageUrl();
            // A missing image URL gives no Uri. Any other string goes to Uri.parse, which does not
            // check that it is a valid address.
            Uri imageUri = imageUrl == null ? null : Uri.parse(imageUrl);
            // The option to add answers stays visible while there are fewer than four answers: 3
            // answers give true, 4 give false.
            boolean isVisibleAddMoreOption = answers.size() < 4;
            // Flags a response time under 5000 ms or one longer than the expiry. The input is
            // whole minutes, so the first test fires only for 0 or fewer minutes. For example,
            // respond 10 and expiry 5 gives 600000 > 300000, which is an error.
            boolean timeToResponseError = TimeUnit.MINUTES.toMillis(pollGPTQuestion.getTimeToRespondInMinutes()) < 5000 || TimeUnit.MINUTES.toMillis(pollGPTQuestion.getTimeToRespondInMinutes()) > TimeUnit.MINUTES.toMillis(pollGPTQuestion.getTimeToExpiryInMinutes());
            // 86400000 ms is 24 hours, so an expiry of 1440 minutes passes and 1441 minutes is
            // flagged.
            boolean timeToExpireError = TimeUnit.MINUTES.toMillis(pollGPTQuestion.getTimeToExpiryInMinutes()) > 86400000;
            return new PollQuestionForm(id, question, answers, correctAnswer, format, format2, format3, format4, format5, format6, imageUri, isVisibleAddMoreOption, timeToResponseError, timeToExpireError);
        }
    }
}
