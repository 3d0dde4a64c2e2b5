package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable dialog content. Only message and actions are required; the other fields may be null.
 */
public final class GarvenexDialogData implements Parcelable {

	public static final Creator<GarvenexDialogData> CREATOR = new DataCreator();
	public final DialogButtonType actions;
	public final String extraButton;
	public final String heading;
	public final Integer icon;
	public final String message;
	public final String negativeButton;
	public final String positiveButton;

	public GarvenexDialogData(String message, DialogButtonType garvenexDilogActions, Integer icon, String heading, String negativeButton, String positiveButton, String extraButton) {
		super();
		Intrinsics.checkNotNull(message, "message");
		Intrinsics.checkNotNull(garvenexDilogActions, "garvenexDilogActions");
		this.message = message;
		this.actions = garvenexDilogActions;
		this.icon = icon;
		this.heading = heading;
		this.negativeButton = negativeButton;
		this.positiveButton = positiveButton;
		this.extraButton = extraButton;
	}

	public final String getExtraButton() {
		return this.extraButton;
	}

	public final String getHeading() {
		return this.heading;
	}

	public final Integer getIcon() {
		return this.icon;
	}

	public final String getMessage() {
		return this.message;
	}

	public final String getNegativeButton() {
		return this.negativeButton;
	}

	public final String getPositiveButton() {
		return this.positiveButton;
	}

	public final DialogButtonType getActions() {
		return this.actions;
	}

	/** Fills every argument whose bit is set in {@code mask} with null. */
	public GarvenexDialogData(String message, DialogButtonType actions, Integer icon, String heading, String negativeButton, String positiveButton, String extraButton, int mask, DefaultConstructorMarker marker) {
		// Bits 4 through 64 stand for icon through extraButton. message and actions have no bit,
		// so they are always passed through.
		this(message, actions, ((mask & 4) != 0) ? null : icon, ((mask & 8) != 0) ? null : heading, ((mask & 16) != 0) ? null : negativeButton, ((mask & 32) != 0) ? null : positiveButton, ((mask & 64) != 0) ? null : extraButton);
	}

	public GarvenexDialogData(String message, DialogButtonType actions, Integer icon, String heading, String negativeButton, String positiveButton) {
		// Mask 64 nulls extraButton, so this overload builds a dialog with no extra button.
		this(message, actions, icon, heading, negativeButton, positiveButton, null, 64, null);
	}

	/**
	 * Describe the kinds of special objects contained in this Parcelable's marshaled representation
	 * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
	 */
	@Override
	public int describeContents() {
		// No file descriptors are written, so 0 is returned.
		return 0;
	}

	@Override
	public boolean equals(Object anObject) {
		if (this == anObject) {
			return true;
		}
		if (!(anObject instanceof GarvenexDialogData)) {
			return false;
		}
		GarvenexDialogData garvenexDialogFragmentVM = (GarvenexDialogData) anObject;
		if (!Intrinsics.areEqual(message, garvenexDialogFragmentVM.message)) {
			return false;
		}
		if (actions != garvenexDialogFragmentVM.actions) {
			return false;
		}
		if (!Intrinsics.areEqual(icon, garvenexDialogFragmentVM.icon)) {
			return false;
		}
		if (!Intrinsics.areEqual(heading, garvenexDialogFragmentVM.heading)) {
			return false;
		}
		if (!Intrinsics.areEqual(negativeButton, garvenexDialogFragmentVM.negativeButton)) {
			return false;
		}
		if (!Intrinsics.areEqual(positiveButton, garvenexDialogFragmentVM.positiveButton)) {
			return false;
		}
		if (!Intrinsics.areEqual(extraButton, garvenexDialogFragmentVM.extraButton)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Null fields hash as 0, which keeps equal objects hashing alike, as equals requires.
		int result = this.message.hashCode();
		result = result * 31 + this.actions.hashCode();
		Integer icon = this.icon;
		result = result * 31 + (icon == null ? 0 : icon.hashCode());
		String heading = this.heading;
		result = result * 31 + (heading == null ? 0 : heading.hashCode());
		String negativeButton = this.negativeButton;
		result = result * 31 + (negativeButton == null ? 0 : negativeButton.hashCode());
		String positiveButton = this.positiveButton;
		result = result * 31 + (positiveButton == null ? 0 : positiveButton.hashCode());
		String extraButton = this.extraButton;
		result = result * 31 + (extraButton == null ? 0 : extraButton.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "GarvenexDialogFragmentVM(message=" + this.message + ", garvenexDilogActions=" + this.actions + ", icon=" + this.icon + ", heading=" + this.heading + ", negativeButton=" + this.negativeButton + ", positiveButton=" + this.positiveButton + ", extraButton=" + this.extraButton + ')';
	}

	/**
	 * Flatten this object in to a Parcel.
	 * @param out   The Parcel in which the object should be written.
	 * @param flags Additional flags about how the object should be written.
	 *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNull(out, "out");
		out.writeString(this.message);
		// The enum is stored by name, so renaming a constant breaks parcels that were already
		// written.
		out.writeString(this.actions.name());
		Integer icon = this.icon;
		if (icon == null) {
			// Writes a presence flag, 0 or 1, before the icon so a null icon can be told apart;
			// createFromParcel reads the same flag.
			out.writeInt(0);
		} else {
			out.writeInt(1);
			icon = this.icon;
			out.writeInt(icon);
		}
		out.writeString(this.heading);
		out.writeString(this.negativeButton);
		out.writeString(this.positiveButton);
		out.writeString(this.extraButton);
	}

	private static final class DataCreator implements Creator<GarvenexDialogData> {
		/**
		 * Create a new instance of the Parcelable class, instantiating it
		 * from the given Parcel whose data had previously been written by
		 * {@link GarvenexDialogData#writeToParcel Parcelable.writeToParcel()}.
		 *
		 * @param parcel The Parcel to read the object's data from.
		 * @return Returns a new instance of the Parcelable class.
		 */
		@Override
		public final GarvenexDialogData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNull(parcel, "parcel");
			// Fields must be read in exactly the order writeToParcel writes them. The icon value
			// is read only when the flag is non-zero.
			return new GarvenexDialogData(parcel.readString(), DialogButtonType.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
		}

		/**
		 * Create a new array of the Parcelable class.
		 *
		 * @param size Size of the array.
		 * @return Returns an array of the Parcelable class, with every entry
		 *         initialized to null.
		 */
		@Override
		public final GarvenexDialogData[] newArray(int size) {
			return new GarvenexDialogData[size];
		}
	}
}
