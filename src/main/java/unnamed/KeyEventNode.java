/*
 * Links a key event modifier to a wrapped layout node and routes key events along the chain that
 * findParentKeyEventNode walks; the constructor gives the modifier a reference back to this node.
 * Pre-key events run this node's handler before its parent's and bubble upward until a handler
 * returns true. Regular key events reach the parent first, so the outermost handler sees them
 * first, and they fall back to this node's handler only if the parent did not consume them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;

public final class KeyEventNode extends ModifierBase<KeyEventModifier> {
    public KeyEventNode(Layout2 wrapped, KeyEventModifier modifier) {
        super(wrapped, modifier);
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        modifier.setKeyEventNode(this);
    }

    @Override
    public KeyEventNode getNode() {
        return this;
    }

    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");
        Function1<KeyEventWrapper, Boolean> handler = ((KeyEventModifier) getModifier()).getOnPreKeyEvent();
        Boolean result = handler == null ? null : handler.invoke(KeyEventWrapper.of(keyEvent));
        // A null or false result means not consumed, so the event moves on to the parent, and the
        // result is false when no parent exists.
        if (Intrinsics.areEqual(result, true)) {
            return result.booleanValue();
        }
        KeyEventNode modifierNode = findParentKeyEventNode();
        if (modifierNode == null) {
            return false;
        }
        return modifierNode.onPreKeyEvent(keyEvent);
    }

    public final boolean onKeyEvent(KeyEvent keyEvent) {
        boolean consumed;
        Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");
        KeyEventNode modifierNode = findParentKeyEventNode();
        Boolean parentResult = modifierNode == null ? null : Boolean.valueOf(modifierNode.onKeyEvent(keyEvent));
        if (Intrinsics.areEqual(parentResult, true)) {
            return parentResult.booleanValue();
        }
        Function1<KeyEventWrapper, Boolean> handler = ((KeyEventModifier) getModifier()).getOnKeyEvent();
        Boolean result = handler != null ? handler.invoke(KeyEventWrapper.of(keyEvent)) : null;
        // Having no handler, or a handler that returns null, counts as not consumed.
        if (result == null) {
            consumed = false;
        } else {
            consumed = result.booleanValue();
        }
        return consumed;
    }
}
