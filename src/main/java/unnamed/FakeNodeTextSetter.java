/*
 * Function object of one argument that sets the content description of the given semantics
 * receiver to the captured text and returns Unit. PositionInfo.addFakeNodes builds one from the
 * first descriptor-key value and passes it to the fake node it puts at the front of the child
 * list.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

public final class FakeNodeTextSetter extends Lambda implements UnaryFunction {
   public final String $descriptorText;

   public final void applyTo(SemanticsPropertyReceiver $this$fakeSemanticsNode) {
      Intrinsics.checkNotNullParameter($this$fakeSemanticsNode, "$this$fakeSemanticsNode");
      SemanticsPropertiesKt.setContentDescription($this$fakeSemanticsNode, this.$descriptorText);
   }

   @Override
   public Object invoke(Object value) {
      // Throws ClassCastException for any argument that is not a SemanticsPropertyReceiver.
      this.applyTo((SemanticsPropertyReceiver)value);
      return Unit.INSTANCE;
   }

   public FakeNodeTextSetter(String $descriptorText) {
      super(1);
      this.$descriptorText = $descriptorText;
   }
}
