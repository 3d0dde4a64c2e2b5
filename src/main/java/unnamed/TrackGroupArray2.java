/*
 * Holds an immutable list of track groups, each carrying per-track support levels and selection
 * flags, and converts the whole structure to and from a Bundle. toBundle writes each group's own
 * bundle into a list under FIELD_GROUPS, and createFromBundle reverses that through each group's
 * CREATOR. Equality and hashing are by value, including the flag arrays. containsSelectedType
 * scans the groups to answer whether a given track type has any selected track.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.common.util.Util;

import androidx.media3.common.util.Assertions;
import android.os.Bundle;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TrackGroupArray2 implements Bundleable {
    /**
     * Assigned in the static block at the end of the class. No initializer above it reads the key,
     * so it is set before any bundle method can use it.
     */
    public static final String FIELD_GROUPS;
    public static final Bundleable.Creator<TrackGroupArray2> CREATOR = new Bundleable.Creator() {
        @Override
        public final Bundleable fromBundle(Bundle bundle) {
            return TrackGroupArray2.createFromBundle(bundle);
        }
    };
    /**
     * Shared instance with no groups: isEmpty is true, and containsSelectedType is false for every
     * type.
     */
    public static final TrackGroupArray2 EMPTY = new TrackGroupArray2(ImmutableList.of());
    public final ImmutableList<TrackSelectionGroup> trackGroups;

    public TrackGroupArray2(List<TrackSelectionGroup> trackGroups) {
        // copyOf detaches the list from the caller's, and Guava rejects null groups with a
        // NullPointerException.
        this.trackGroups = ImmutableList.copyOf(trackGroups);
    }

    public ImmutableList<TrackSelectionGroup> getTrackGroups() {
        return this.trackGroups;
    }

    public boolean isEmpty() {
        return this.trackGroups.isEmpty();
    }

    public boolean containsSelectedType(int trackType) {
        for (int i = 0; i < this.trackGroups.size(); i++) {
            TrackSelectionGroup trackGroup = this.trackGroups.get(i);
            // Only groups with at least one selected track count, and an empty array returns false
            // for any type.
            if (trackGroup.isAnySelected() && trackGroup.getTrackGroup().type == trackType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackGroupArray2.class != obj.getClass()) {
            return false;
        }
        TrackGroupArray2 other = (TrackGroupArray2) obj;
        return this.trackGroups.equals(other.trackGroups);
    }

    @Override
    public int hashCode() {
        return this.trackGroups.hashCode();
    }

    public static TrackGroupArray2 createFromBundle(Bundle bundle) {
        ArrayList<Bundle> trackGroupBundles = bundle.getParcelableArrayList(FIELD_GROUPS);
        // A bundle without the groups entry yields an empty array rather than an error.
        ImmutableList<TrackSelectionGroup> trackGroups = trackGroupBundles == null ? ImmutableList.of() : BundleCollectionUtil.fromBundleList(TrackSelectionGroup.CREATOR::fromBundle, trackGroupBundles);
        return new TrackGroupArray2(trackGroups);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(FIELD_GROUPS, BundleCollectionUtil.toBundleArrayList(this.trackGroups, TrackSelectionGroup::toBundle));
        return bundle;
    }

    public static final class TrackSelectionGroup implements Bundleable {
        public final boolean adaptive;
        public final int length;
        public final boolean[] selectedFlags;
        public final int[] supportedFlags;
        public final TrackGroup trackGroup;
        public static final String FIELD_TRACK_GROUP = Util.intToStringMaxRadix(0);
        public static final String FIELD_SUPPORTED = Util.intToStringMaxRadix(1);
        public static final String FIELD_SELECTED = Util.intToStringMaxRadix(3);
        public static final String FIELD_ADAPTIVE = Util.intToStringMaxRadix(4);
        public static final Bundleable.Creator<TrackSelectionGroup> CREATOR = new Bundleable.Creator() {
            @Override
            public final Bundleable fromBundle(Bundle bundle) {
                return TrackGroupArray2.TrackSelectionGroup.createFromBundle(bundle);
            }
        };

        public TrackSelectionGroup(TrackGroup trackGroup, boolean adaptive, int[] supportedFlags, boolean[] selectedFlags) {
            this.length = trackGroup.length;
            // Both flag arrays must have one entry per track; otherwise an
            // IllegalArgumentException is thrown.
            Assertions.checkArgument(this.length == supportedFlags.length && this.length == selectedFlags.length);
            this.trackGroup = trackGroup;
            // Adaptation needs more than one track, so adaptive true with a single-track group is
            // stored as false.
            this.adaptive = adaptive && this.length > 1;
            // The arrays are cloned so later changes by the caller do not alter this group.
            this.supportedFlags = (int[]) supportedFlags.clone();
            this.selectedFlags = (boolean[]) selectedFlags.clone();
        }

        public TrackGroup getTrackGroup() {
            return this.trackGroup;
        }

        public Format getTrackFormat(int index) {
            return this.trackGroup.getFormat(index);
        }

        /**
         * Reads trackGroup.length, which the constructor also copied into length.
         */
        public int getLength() {
            return this.trackGroup.length;
        }

        public boolean isAdaptiveSupported() {
            return this.adaptive;
        }

        public boolean isAnySelected() {
            return Booleans.contains(this.selectedFlags, true);
        }

        public boolean isTrackSelected(int trackIndex) {
            return this.selectedFlags[trackIndex];
        }

        public boolean isTrackSupported(int trackIndex) {
            return isTrackSupportedWithFallback(trackIndex, false);
        }

        public boolean isTrackSupportedWithFallback(int trackIndex, boolean enableCapabilitiesDynamicExceedFallback) {
            int[] iArr = this.supportedFlags;
            // Value 4 counts as supported on its own; value 3 counts only when the fallback flag
            // is set. Example: flag 3 gives false from isTrackSupported but true with the fallback
            // enabled. An index outside the group throws ArrayIndexOutOfBoundsException.
            return iArr[trackIndex] == 4 || (enableCapabilitiesDynamicExceedFallback && iArr[trackIndex] == 3);
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || TrackSelectionGroup.class != obj.getClass()) {
                return false;
            }
            TrackSelectionGroup other = (TrackSelectionGroup) obj;
            // length is not compared separately because it follows from trackGroup.
            return this.adaptive == other.adaptive && this.trackGroup.equals(other.trackGroup) && Arrays.equals(this.supportedFlags, other.supportedFlags) && Arrays.equals(this.selectedFlags, other.selectedFlags);
        }

        @Override
        public int hashCode() {
            // Combines the same fields that equals compares, with multiplier 31, so equal groups
            // hash equally.
            return (((((this.trackGroup.hashCode() * 31) + (this.adaptive ? 1 : 0)) * 31) + Arrays.hashCode(this.supportedFlags)) * 31) + Arrays.hashCode(this.selectedFlags);
        }

        public static TrackSelectionGroup createFromBundle(Bundle bundle) {
            // The track group entry is required, and checkNotNull throws if it is absent.
            TrackGroup trackGroup = TrackGroup.fromBundle((Bundle) Assertions.checkNotNull(bundle.getBundle(FIELD_TRACK_GROUP)));
            // A missing flag array defaults to a zeroed array sized to the group: no track is
            // supported or selected. Arrays of the wrong size fail in the constructor.
            int[] iArr = MoreObjects.firstNonNull(bundle.getIntArray(FIELD_SUPPORTED), new int[trackGroup.length]);
            boolean[] zArr = MoreObjects.firstNonNull(bundle.getBooleanArray(FIELD_SELECTED), new boolean[trackGroup.length]);
            boolean adaptive = bundle.getBoolean(FIELD_ADAPTIVE, false);
            return new TrackSelectionGroup(trackGroup, adaptive, iArr, zArr);
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putBundle(FIELD_TRACK_GROUP, this.trackGroup.toBundle());
            bundle.putIntArray(FIELD_SUPPORTED, this.supportedFlags);
            bundle.putBooleanArray(FIELD_SELECTED, this.selectedFlags);
            bundle.putBoolean(FIELD_ADAPTIVE, this.adaptive);
            return bundle;
        }
    }

    static {
        FIELD_GROUPS = Util.intToStringMaxRadix(0);
    }
}
