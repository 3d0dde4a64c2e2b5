/*
 * Immutable value pairing a media id with its data payload. Both are required non-null, and
 * equality, hashing and the text form all use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PendingMedia {
	public final String mediaId;
	public final String dataPayload;

	public PendingMedia(String mediaId,
						String dataPayload) {
		// Throws at construction if either argument is null, which lets hashCode call hashCode on
		// both fields without checks.
		Intrinsics.checkNotNullParameter(mediaId, "mediaId");
		Intrinsics.checkNotNullParameter(dataPayload, "dataPayload");
		this.mediaId = mediaId;
		this.dataPayload = dataPayload;
	}

	public final String getDataPayload() {
		return this.dataPayload;
	}

	public final String getMediaId() {
		return this.mediaId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof PendingMedia)) {
			return false;
		} else {
			PendingMedia media = (PendingMedia)other;
			// Compares the id first and checks the payload only when the ids match.
			if (!Intrinsics.areEqual(this.mediaId, media.mediaId)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.dataPayload, media.dataPayload);
			}
		}
	}

	@Override
	public int hashCode() {
		// The hash is 31 * id hash + payload hash, with int overflow wrapping. Equal objects
		// therefore give equal hashes, matching equals.
		int result = this.mediaId.hashCode() * 31;
		String payload = this.dataPayload;
		result += payload.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "PendingMedia(mediaId=" + this.mediaId + ", dataPayload=" + this.dataPayload + ')';
	}
}
