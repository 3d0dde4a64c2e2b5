/*
 * Immutable display model for one poll row. It holds the question, creator, completion date and
 * time, a status text with its color, visibility flags, participants text and answer items. The id
 * goes both to BaseModel3 and to a local field returned by getId. Equality and hashing cover every
 * field, so two instances built from the same values compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.garvenex.android.R;

import java.util.List;

public final class AnalyticsPollsVm extends BaseModel3 implements Identifiable {
	public final boolean answersVisible;
	/**
	 * The caller's list reference is stored as given and not copied, so later changes to that list
	 * show through here.
	 */
	public final List<StatefulItem> answers;
	public final boolean cameraVisible;
	public final boolean dateVisible;
	public final String completedAtDate;
	public final String completedAtTime;
	public final String creatorName;
	public final String id;
	public final String participants;
	public final String question;
	public final String status;
	/**
	 * The masked constructor's default is a color resource ID.
	 */
	public final int statusColor;

	// Fills in the default value of every argument whose bit is set in defaultsMask.
	public AnalyticsPollsVm(String id, String question, String creatorName, String completedAtTime, String completedAtDate, String status, int statusColor, boolean cameraVisible, boolean answersVisible, boolean dateVisible, String participants, List answers, int defaultsMask, DefaultConstructorMarker marker) {
		// Bit 0x1 is never tested, so id always passes through unchanged. For example, a mask of
		// 0x600 sets 0x400 and 0x200: participants becomes "" and dateVisible becomes true, while
		// every other argument is kept. dateVisible is the only boolean that defaults to true; the
		// marker argument only makes the signature distinct and is not read.
		this(id, (defaultsMask & 2) != 0 ? "" : question, (defaultsMask & 4) != 0 ? "" : creatorName,
				(defaultsMask & 8) != 0 ? "" : completedAtTime, (defaultsMask & 0x10) != 0 ? "" : completedAtDate,
				(defaultsMask & 0x20) != 0 ? "" : status,
				(defaultsMask & 0x40) != 0 ? R.color.garvenex_light_text_color : statusColor,
				(defaultsMask & 0x80) != 0 ? false : cameraVisible, (defaultsMask & 0x100) == 0 ? answersVisible : false,
				(defaultsMask & 0x200) != 0 ? true : dateVisible, (defaultsMask & 0x400) == 0 ? participants : "",
				(defaultsMask & 0x800) != 0 ? CollectionsKt.emptyList() : answers);
	}

	public final List<StatefulItem> getAnswers() {
		return answers;
	}

	public final boolean isAnswersVisible() {
		return answersVisible;
	}

	public final boolean isCameraVisible() {
		return cameraVisible;
	}

	public final String getCompletedAtDate() {
		return completedAtDate;
	}

	public final String getCompletedAtTime() {
		return completedAtTime;
	}

	public final String getCreatorName() {
		return creatorName;
	}

	public final boolean isDateVisible() {
		return dateVisible;
	}

	public final String getParticipants() {
		return participants;
	}

	public final String getQuestion() {
		return question;
	}

	public final String getStatus() {
		return status;
	}

	public final int getStatusColor() {
		return statusColor;
	}

	@Override
	public String getId() {
		return id;
	}

	public AnalyticsPollsVm(String id, String question, String creatorName, String completedAtTime, String completedAtDate, String status, int statusColor, boolean cameraVisible, boolean answersVisible, boolean dateVisible, String participants, List<? extends StatefulItem> answers) {
		super(id);
		this.id = id;
		this.question = question;
		this.creatorName = creatorName;
		this.completedAtTime = completedAtTime;
		this.completedAtDate = completedAtDate;
		this.status = status;
		this.statusColor = statusColor;
		this.cameraVisible = cameraVisible;
		this.answersVisible = answersVisible;
		this.dateVisible = dateVisible;
		this.participants = participants;
		// An unchecked cast narrows the wildcard type; it does not copy or check the elements.
		this.answers = (List<StatefulItem>) answers;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AnalyticsPollsVm)) {
			return false;
		}
		AnalyticsPollsVm that = (AnalyticsPollsVm) other;
		// Intrinsics.areEqual accepts nulls on either side, so equals works even with null fields.
		if (!Intrinsics.areEqual(getId(), that.getId())) {
			return false;
		}
		if (!Intrinsics.areEqual(question, that.question)) {
			return false;
		}
		if (!Intrinsics.areEqual(creatorName, that.creatorName)) {
			return false;
		}
		if (!Intrinsics.areEqual(completedAtTime, that.completedAtTime)) {
			return false;
		}
		if (!Intrinsics.areEqual(completedAtDate, that.completedAtDate)) {
			return false;
		}
		if (!Intrinsics.areEqual(status, that.status)) {
			return false;
		}
		if (statusColor != that.statusColor) {
			return false;
		}
		if (cameraVisible != that.cameraVisible) {
			return false;
		}
		if (answersVisible != that.answersVisible) {
			return false;
		}
		if (dateVisible != that.dateVisible) {
			return false;
		}
		if (!Intrinsics.areEqual(participants, that.participants)) {
			return false;
		}
		if (!Intrinsics.areEqual(answers, that.answers)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Unlike equals, this calls hashCode directly on each String and on the list. A null in
		// any of those fields therefore throws NullPointerException, so they must be non-null
		// before hashing.
		int result = ((((((getId().hashCode() * 31 + question.hashCode()) * 31 + creatorName.hashCode()) * 31
				+ completedAtTime.hashCode()) * 31 + completedAtDate.hashCode()) * 31 + status.hashCode()) * 31
				+ statusColor) * 31;
		// Each boolean contributes 1 or 0 before the next multiply by 31.
		result = (result + (cameraVisible ? 1 : 0)) * 31;
		result = (result + (answersVisible ? 1 : 0)) * 31;
		result = (result + (dateVisible ? 1 : 0)) * 31 + participants.hashCode();
		return result * 31 + answers.hashCode();
	}

	@Override
	public String toString() {
		return "AnalyticsPollsVM(id=" + getId() + ", question=" + question + ", creatorName=" + creatorName
				+ ", completedAtTime=" + completedAtTime + ", completedAtDate=" + completedAtDate + ", status=" + status
				+ ", statusColor=" + statusColor + ", cameraVisible=" + cameraVisible + ", answersVisible="
				+ answersVisible + ", dateVisible=" + dateVisible + ", participants=" + participants + ", answers="
				+ answers + ")";
	}
}
