package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

/** Utility class for converting from tracks to a {@link TrackGroupArray2}. */
public final class TrackGroupArrayFactory {

    /**
     * Creates a {@link TrackGroupArray2} from tracks.
     *
     * @param rendererMapping The {@link MappedTrackInfo.RendererMapping} for the renderers to which the
     *     tracks are mapped.
     * @param tracks The individual tracks, one per renderer, each possibly null.
     * @return The equivalent {@link TrackGroupArray2}.
     */
    public static TrackGroupArray2 fromTracks(MappedTrackInfo rendererMapping, StyledTextSource[] tracks) {
        // Java cannot create generic arrays, so a raw List array is used and filled in the loop
        // below.
        List<? extends StyledTextSource>[] trackLists = new List[tracks.length];
        for (int i = 0; i < tracks.length; i++) {
            StyledTextSource track = tracks[i];
            // A null track becomes an empty list, so that renderer's groups end up with no
            // selected tracks.
            trackLists[i] = track != null ? ImmutableList.of(track) : ImmutableList.of();
        }
        return fromTrackLists(rendererMapping, trackLists);
    }

    /**
     * Creates a {@link TrackGroupArray2} from track lists.
     *
     * @param rendererMapping The {@link MappedTrackInfo.RendererMapping} for the renderers to which the
     *     track lists are mapped.
     * @param trackLists The individual track lists, one per renderer.
     * @return The equivalent {@link TrackGroupArray2}.
     */
    public static TrackGroupArray2 fromTrackLists(MappedTrackInfo rendererMapping, List<? extends StyledTextSource>[] trackLists) {
        ImmutableList.Builder<TrackGroupArray2.TrackSelectionGroup> trackSelectionGroups = new ImmutableList.Builder<>();
        // Add every track group of every renderer, marking the tracks selected in the renderer's track list.
        for (int rendererIndex = 0; rendererIndex < rendererMapping.getRendererCount(); rendererIndex++) {
            TrackGroupArray trackGroupArray = rendererMapping.getTrackGroups(rendererIndex);
            // trackLists needs an entry for every renderer index. A null entry throws once a group
            // with tracks is reached.
            List<? extends StyledTextSource> trackList = trackLists[rendererIndex];
            for (int trackGroupIndex = 0; trackGroupIndex < trackGroupArray.length; trackGroupIndex++) {
                TrackGroup trackGroup = trackGroupArray.get(trackGroupIndex);
                int adaptiveSupport =
                        rendererMapping.getAdaptiveSupport(rendererIndex, trackGroupIndex, /* includeCapabilitiesExceededTracks= */ false);
                // Any nonzero adaptive support counts as supported; tracks exceeding capabilities
                // are excluded from that check.
                boolean adaptiveSupported = adaptiveSupport != 0;
                int[] trackSupport = new int[trackGroup.length];
                boolean[] trackSelected = new boolean[trackGroup.length];
                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                    trackSupport[trackIndex] = rendererMapping.getTrackSupport(rendererIndex, trackGroupIndex, trackIndex);
                    trackSelected[trackIndex] = false;
                    for (int i = 0; i < trackList.size(); i++) {
                        StyledTextSource track = trackList.get(i);
                        // A track belongs to this group when its getParagraph() equals the group.
                        // The track index counts as selected when getLineEnd(trackIndex) is not
                        // -1.
                        if (track.getParagraph().equals(trackGroup)) {
                            int trackInStreamIndex = track.getLineEnd(trackIndex);
                            if (trackInStreamIndex != -1) {
                                trackSelected[trackIndex] = true;
                                // The first matching track is enough, so the remaining tracks are
                                // not checked.
                                break;
                            }
                        }
                    }
                }
                trackSelectionGroups.add(new TrackGroupArray2.TrackSelectionGroup(trackGroup, adaptiveSupported, trackSupport, trackSelected));
            }
        }
        // Add the unmapped track groups with no support and no selected tracks.
        TrackGroupArray unassociatedTrackGroupArray = rendererMapping.getUnmappedTrackGroups();
        // Unmapped groups always report adaptive support false, 0 support for every track, and
        // nothing selected.
        for (int groupIndex = 0; groupIndex < unassociatedTrackGroupArray.length; groupIndex++) {
            TrackGroup trackGroup = unassociatedTrackGroupArray.get(groupIndex);
            int[] trackSupport = new int[trackGroup.length];
            Arrays.fill(trackSupport, 0);
            boolean[] trackSelected = new boolean[trackGroup.length];
            trackSelectionGroups.add(new TrackGroupArray2.TrackSelectionGroup(trackGroup, false, trackSupport, trackSelected));
        }
        return new TrackGroupArray2(trackSelectionGroups.build());
    }
}
