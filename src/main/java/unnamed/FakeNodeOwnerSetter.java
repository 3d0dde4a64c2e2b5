/*
 * Function object of one argument that sets the role of the semantics receiver it is given to the
 * captured descriptor's value and returns Unit; PositionInfo.addFakeNodes passes it to the fake
 * node it creates.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class FakeNodeOwnerSetter extends Lambda implements UnaryFunction {
   public final Descriptor $descriptor;

   public final void applyTo(SemanticsReceiver $this$fakeSemanticsNode) {
      Intrinsics.checkNotNullParameter($this$fakeSemanticsNode, "$this$fakeSemanticsNode");
      SemanticsPropertySetters.setRole($this$fakeSemanticsNode, this.$descriptor.getValue());
   }

   @Override
   public Object invoke(Object value) {
      // Throws ClassCastException for any argument that is not a SemanticsReceiver.
      this.applyTo((SemanticsReceiver)value);
      return Unit.INSTANCE;
   }

   public FakeNodeOwnerSetter(Descriptor $descriptor) {
      super(1);
      this.$descriptor = $descriptor;
   }
}
