/*
 * Draws a card by keeping radius, color and shadow size in a CardBackground that is set on the
 * card, while elevation lives on the card's own view. initialize must run first, because the
 * radius, color and shadow methods cast the card's background to CardBackground. Setting the max
 * elevation recomputes the shadow padding through updatePadding, and refreshShadow and
 * syncLayoutPadding both just reapply the stored value.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class CardDelegateImpl implements CardViewImpl {

  public CardDelegateImpl() {
  }

  @Override
  public void initialize(final CardView cardView, final Context context,
                         final ColorStateList backgroundColor, final float radius, final float elevation,
                         final float maxElevation) {
    final CardBackground cardBackground = new CardBackground(backgroundColor, radius);
    cardView.setCardBackground(cardBackground);
    final View cardViewDelegate = cardView.getCardView();
    // Clips the view's content to its outline instead of its bounding rectangle.
    cardViewDelegate.setClipToOutline(true);
    cardViewDelegate.setElevation(elevation);
    // Applies the shadow size and computes the first padding.
    setMaxElevation(cardView, maxElevation);
  }

  @Override
  public void setRadius(final CardView cardView, final float radius) {
    getCardBackground(cardView).setRadius(radius);
  }

  @Override
  public float getRadius(final CardView cardView) {
    return getCardBackground(cardView).getRadius();
  }

  @Override
  public void setElevation2(final CardView cardView, final float elevation) {
    cardView.getCardView().setElevation(elevation);
  }

  @Override
  public float getElevation2(final CardView cardView) {
    return cardView.getCardView().getElevation();
  }

  @Override
  public void initStatic2() {
  }

  @Override
  public void setMaxElevation(final CardView cardView, final float maxElevation) {
    // The background gets the compat-padding and corner-overlap flags along with the size, then
    // the padding is recomputed from the new values.
    getCardBackground(cardView).setShadowSize(maxElevation, cardView.getUseCompatPadding(), cardView.getPreventCornerOverlap());
    updatePadding(cardView);
  }

  @Override
  public float getMaxElevation(final CardView cardView) {
    return getCardBackground(cardView).getElevation();
  }

  @Override
  public float getMinWidth(final CardView cardView) {
    // A card can be no smaller than two corner radii; for example, radius 8 gives a minimum of 16.
    return 2f * getRadius(cardView);
  }

  @Override
  public float getMinHeight(final CardView cardView) {
    return 2f * getRadius(cardView);
  }

  @Override
  public void refreshShadow(final CardView cardView) {
    // Reapplies the stored max elevation, which also refreshes the padding.
    setMaxElevation(cardView, getMaxElevation(cardView));
  }

  @Override
  public void updatePadding(final CardView cardView) {
    // Without compat padding, the shadow takes no extra space.
    if (!cardView.getUseCompatPadding()) {
      cardView.setShadowPadding(0, 0, 0, 0);
      return;
    }
    final float elevation = getMaxElevation(cardView);
    final float radius = getRadius(cardView);
    // Rounded up, so a padding of 3.2 becomes 4 rather than 3.
    final int hPadding = (int) Math.ceil(RoundRectHelper.calculateHorizontalPadding(elevation, radius, cardView.getPreventCornerOverlap()));
    final int vPadding = (int) Math.ceil(RoundRectHelper.calculateVerticalPadding(elevation, radius, cardView.getPreventCornerOverlap()));
    cardView.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
  }

  @Override
  public void syncLayoutPadding(final CardView cardView) {
    setMaxElevation(cardView, getMaxElevation(cardView));
  }

  @Override
  public void setBackgroundColor(final CardView cardView, final ColorStateList color) {
    getCardBackground(cardView).setColor(color);
  }

  @Override
  public ColorStateList getBackgroundColor(final CardView cardView) {
    return getCardBackground(cardView).getColor();
  }

  /**
   * This cast fails if the card's background was not set by initialize.
   */
  public final CardBackground getCardBackground(final CardView cardView) {
    return (CardBackground) cardView.getCardBackground();
  }
}
