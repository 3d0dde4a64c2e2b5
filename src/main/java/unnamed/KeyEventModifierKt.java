/*
 * Attaches a key-event handler to a Compose Modifier through composed, so the modifier element is
 * built during composition rather than up front. onKeyEvent wraps the handler in two lambdas that
 * share the same reference. InspectableOnKeyEvent describes it to the inspector.
 * ComposedOnKeyEvent builds a KeyEventModifier around it inside a replaceable group whenever the
 * composed modifier is materialized.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyEvent;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.InspectorInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KeyEventModifierKt {
   @NotNull
   public static final Modifier onKeyEvent(@NotNull Modifier $this$onKeyEvent, @NotNull final UnaryFunction<? super KeyEvent, Boolean> onKeyEvent) {
      Intrinsics.checkNotNullParameter($this$onKeyEvent, "<this>");
      Intrinsics.checkNotNullParameter(onKeyEvent, "onKeyEvent");
      // When debug inspector info is off, the no-op inspector function from getNoInspectorInfo is
      // passed instead, so no InspectableOnKeyEvent is allocated.
      return ComposedModifierKt.composed($this$onKeyEvent, InspectableValueKt.isDebugInspectorInfoEnabled() ? (Function1)(new InspectableOnKeyEvent(onKeyEvent)) : InspectableValueKt.getNoInspectorInfo(), (Function3)(new ComposedOnKeyEvent(onKeyEvent)));
   }

   // Records the modifier name and handler for the inspector
   static final class InspectableOnKeyEvent extends Lambda implements Function1 {
      final UnaryFunction $onKeyEvent;

      InspectableOnKeyEvent(UnaryFunction onKeyEvent) {
         super(1);
         this.$onKeyEvent = onKeyEvent;
      }

      @Override
      public Object invoke(Object info) {
         this.invoke((InspectorInfo)info);
         return Unit.INSTANCE;
      }

      /**
       * Names the entry onKeyEvent and stores the handler under that same key, so inspection tools
       * can show which handler the modifier holds.
       */
      public final void invoke(@NotNull InspectorInfo $this$null) {
         Intrinsics.checkNotNullParameter($this$null, "$this$null");
         $this$null.setName("onKeyEvent");
         $this$null.getProperties().set("onKeyEvent", this.$onKeyEvent);
      }
   }

   static final class ComposedOnKeyEvent extends Lambda implements Function3 {
      final UnaryFunction $onKeyEvent;

      ComposedOnKeyEvent(UnaryFunction onKeyEvent) {
         super(3);
         this.$onKeyEvent = onKeyEvent;
      }

      @Override
      public Object invoke(Object modifier, Object composer, Object changed) {
         // Casts the modifier and composer and unboxes the changed flags from a Number before
         // calling the typed overload.
         return this.invoke((Modifier)modifier, (Composer)composer, ((Number)changed).intValue());
      }

      @NotNull
      public final Modifier invoke(@NotNull Modifier $this$composed, @Nullable Composer $composer, int $changed) {
         Intrinsics.checkNotNullParameter($this$composed, "$this$composed");
         // The fixed key opens a replaceable group that endReplaceableGroup closes once the
         // element is built; the start and end calls have to stay paired.
         $composer.startReplaceableGroup(852055484);
         // The handler is the first argument and null the second; the receiver modifier is not
         // combined into the result here.
         Modifier result = (Modifier)(new KeyEventModifier(this.$onKeyEvent, (UnaryFunction)null));
         $composer.endReplaceableGroup();
         return result;
      }
   }
}
