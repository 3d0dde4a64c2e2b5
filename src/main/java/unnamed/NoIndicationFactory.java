/*
 * Compose Indication that gives no visual feedback for interactions: every composition receives
 * the same shared instance, whose drawing step only renders the content. Both the factory and that
 * instance are stateless singletons.
 */
package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationInstance;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.jvm.internal.Intrinsics;

public final class NoIndicationFactory implements Indication {
  public static final NoIndicationFactory INSTANCE = new NoIndicationFactory();

  @Override
  public IndicationInstance rememberUpdatedInstance(InteractionSource interactionSource, Composer composer, int i2) {
    Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
    // The replaceable group brackets the lookup so the composer's group structure stays balanced;
    // the start and end calls must remain paired.
    composer.startReplaceableGroup(-325005537);
    NoOpIndication noOpIndication = NoOpIndication.INSTANCE;
    composer.endReplaceableGroup();
    return noOpIndication;
  }

  public final static class NoOpIndication implements IndicationInstance {
    public static final NoOpIndication INSTANCE = new NoOpIndication();

    @Override
    public void drawIndication(ContentDrawScope contentDrawScope) {
      Intrinsics.checkNotNullParameter(contentDrawScope, "<this>");
      // Draws only the underlying content, adding no press or focus overlay.
      contentDrawScope.drawContent();
    }

  }
}
