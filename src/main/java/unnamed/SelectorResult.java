package unnamed;

import androidx.media3.common.Tracks;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.trackselection.TrackSelection;

/**
 * The result of a track selection.
 */
public final class SelectorResult {

  /**
   * The renderer configurations. A null entry indicates the corresponding renderer is disabled.
   */
  public final RendererConfiguration[] renderers;

  /**
   * The track selections.
   */
  public final TrackSelection[] selections;

  /**
   * Contains the selection information.
   */
  public final Tracks info;

  /**
   * An opaque object attached to this result.
   */
  public final Object tag;

  /**
   * The number of renderers in this result.
   */
  public final int rendererCount;

  /**
   * @param renderers The renderer configurations. A null entry indicates the corresponding renderer
   *     is disabled.
   * @param selections The track selections.
   * @param info Contains the selection information.
   * @param tag An opaque object attached to this result.
   */
  public SelectorResult(
      RendererConfiguration[] renderers,
      TrackSelection[] selections,
      Tracks info,
      Object tag) {
	  
    this.renderers = renderers;
    // Selections are copied but renderers are not, so later changes to the caller's renderers
    // array show here.
    this.selections = selections.clone();
    this.info = info;
    this.tag = tag;
    rendererCount = renderers.length;
  }

  /**
   * Returns whether this selector result is equivalent to {@code other} for the renderer with index
   * {@code index}.
   *
   * <p>Two selector results are equivalent for a renderer if they have equal renderer configs, and
   * equal selections.
   *
   * @param other The other selector result.
   * @param index The index to check.
   * @return Whether this selector result is equivalent to {@code other} for the renderer with index
   *     {@code index}.
   */
  public boolean isRendererEquivalent(SelectorResult other, int index) {
    if (other == null) {
      return false;
    }
    // Throws if index is outside either result's arrays.
    return Util.areEqual(renderers[index], other.renderers[index])
        && Util.areEqual(selections[index], other.selections[index]);
  }

  /**
   * Returns whether the renderer for {@code index} is enabled.
   *
   * @param index The renderer index.
   * @return true if renderer is enabled.
   */
  public boolean isRendererEnabled(int index) {
    return renderers[index] != null;
  }

  /**
   * Returns whether this selector result is equivalent to {@code other}.
   *
   * <p>Two selector results are equivalent if they have the same number of selections and are
   * equivalent for every renderer index.
   *
   * @param other The other selector result. May be null, in which case {@code false} will be
   *     returned.
   * @return Whether this selector result is equivalent to {@code other}.
   */
  public boolean isEquivalentTo(SelectorResult other) {
    // Only the selection counts are compared; the renderer arrays are assumed to match them in
    // length.
    if (other == null || other.selections.length != selections.length) {
      return false;
    }
    for (int i = 0; i < selections.length; i++) {
      if (!isRendererEquivalent(other, i)) {
        return false;
      }
    }
    return true;
  }
  
}
