package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the stored text on a fake node. invoke adapts it to UnaryFunction and returns Unit.
 */
public final class FakeNodeTextSetter extends Lambda implements UnaryFunction {
   public final String $descriptorText;

   public final void applyTo(SemanticsReceiver $this$fakeSemanticsNode) {
      Intrinsics.checkNotNullParameter($this$fakeSemanticsNode, "$this$fakeSemanticsNode");
      SemanticsPropertySetters.setText($this$fakeSemanticsNode, this.$descriptorText);
   }

   @Override
   public Object invoke(Object value) {
      this.applyTo((SemanticsReceiver)value);
      return Unit.INSTANCE;
   }

   public FakeNodeTextSetter(String $descriptorText) {
      super(1);
      this.$descriptorText = $descriptorText;
   }
}
