/*
 * Moves focus away from the active node in a given direction. b walks the focused-child chain down
 * to the active z20. a then asks that node's layout node to fill a FocusOrder and picks the entry
 * for the direction. moveFocus uses that entry if it is set, and otherwise falls back to
 * FocusSearch.n, the node's K0(), or reports failure. Directions are matched with FocusDirection.l
 * against eight companion values, and any other value throws IllegalStateException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class FocusTraversalKt {

    public static final ModifierBinding a(z20 owner, int focusDirection, LayoutDirection layoutDirection) {
        ModifierBinding modifierBinding;
        // A new FocusOrder is built on every call. When owner has no d1() node, the order is read
        // without being passed to p1.
        FocusOrder focusRequester = new FocusOrder();
        Layout2 layoutNode = owner.d1();
        if (layoutNode != null) {
            layoutNode.p1(focusRequester);
        }
        FocusDirection.Companion companion = FocusDirection.Companion;
        if (FocusDirection.l(focusDirection, companion.d())) {
            modifierBinding = focusRequester.d();
        } else if (FocusDirection.l(focusDirection, companion.f())) {
            modifierBinding = focusRequester.e();
        } else if (FocusDirection.l(focusDirection, companion.h())) {
            modifierBinding = focusRequester.h();
        } else if (FocusDirection.l(focusDirection, companion.a())) {
            modifierBinding = focusRequester.a();
        } else if (FocusDirection.l(focusDirection, companion.c())) {
            // The c() direction depends on layout direction: Rtl reads b() and Ltr reads g(). A
            // result equal to ModifierBinding.Companion.a() counts as unset, so the null check
            // below falls back to c().
            switch (layoutDirection) {
                case Rtl:
                    modifierBinding = focusRequester.b();
                    break;
                case Ltr:
                    modifierBinding = focusRequester.g();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (Intrinsics.areEqual(modifierBinding, ModifierBinding.Companion.a())) {
                modifierBinding = null;
            }
            if (modifierBinding == null) {
                modifierBinding = focusRequester.c();
            }
        } else if (FocusDirection.l(focusDirection, companion.g())) {
            // Mirror of the c() case: Rtl reads g() and Ltr reads b(), falling back to f() when
            // the entry equals Companion.a().
            switch (layoutDirection) {
                case Rtl:
                    modifierBinding = focusRequester.g();
                    break;
                case Ltr:
                    modifierBinding = focusRequester.b();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (Intrinsics.areEqual(modifierBinding, ModifierBinding.Companion.a())) {
                modifierBinding = null;
            }
            if (modifierBinding == null) {
                modifierBinding = focusRequester.f();
            }
        } else if (FocusDirection.l(focusDirection, companion.b())) {
            // b() and e() have no FocusOrder entry, so they always yield Companion.a(), which
            // sends moveFocus into its own search.
            modifierBinding = ModifierBinding.Companion.a();
        } else if (FocusDirection.l(focusDirection, companion.e())) {
            modifierBinding = ModifierBinding.Companion.a();
        } else {
            throw new IllegalStateException("Invalid FocusDirection".toString());
        }
        return modifierBinding;
    }

    public static final boolean moveFocus(z20 owner, int focusDirection) {
        z20 focusTargetNode;
        Intrinsics.checkNotNullParameter(owner, "$this$moveFocus");
        // The layout direction is fixed to Ltr here and passed to a, so the Rtl branches of a are
        // never taken from this method.
        LayoutDirection direction = LayoutDirection.Ltr;
        z20 activeNode = b(owner);
        // No active node means there is nothing to move from, so no focus change happens.
        if (activeNode == null) {
            return false;
        }
        ModifierBinding next = a(activeNode, focusDirection, direction);
        // Any binding other than the Companion.a() sentinel is an explicit target. Calling c() on
        // it counts as a successful move, and no search runs.
        if (!Intrinsics.areEqual(next, ModifierBinding.Companion.a())) {
            next.c();
            return true;
        }
        FocusDirection.Companion companion = FocusDirection.Companion;
        // The d() and f() directions have no search fallback, so an unset entry for them ends in
        // false.
        if (FocusDirection.l(focusDirection, companion.d())) {
            focusTargetNode = null;
        } else if (FocusDirection.l(focusDirection, companion.f())) {
            focusTargetNode = null;
        } else {
            // The nested ternary is an OR of the four direction checks. These searches start from
            // owner, not from activeNode.
            if (FocusDirection.l(focusDirection, companion.c()) ? true : FocusDirection.l(focusDirection, companion.g()) ? true : FocusDirection.l(focusDirection, companion.h()) ? true : FocusDirection.l(focusDirection, companion.a())) {
                focusTargetNode = FocusSearch.n(owner, focusDirection);
            } else if (FocusDirection.l(focusDirection, companion.b())) {
                // With direction fixed to Ltr, b() is rewritten to g(), and the search starts at
                // activeNode.
                switch (direction) {
                    case Rtl:
                        focusDirection = companion.c();
                        break;
                    case Ltr:
                        focusDirection = companion.g();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                focusTargetNode = FocusSearch.n(activeNode, focusDirection);
            } else if (FocusDirection.l(focusDirection, companion.e())) {
                focusTargetNode = activeNode.K0();
            } else {
                throw new IllegalStateException("Invalid FocusDirection".toString());
            }
        }
        // A found target is handed to MapperSource.d with false, and the move is reported as done.
        if (focusTargetNode == null) {
            return false;
        }
        MapperSource.d(focusTargetNode, false);
        return true;
    }

    // Follows the chain of focused children down to the active node.
    public static final z20 b(z20 owner) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        ActivationState focusState = owner.J1();
        // Recursion depth equals the length of the focused chain. Each ActiveParent level descends
        // one K1() child.
        switch (focusState) {
            case ActiveParent:
                z20 focusedChild = owner.K1();
                // An ActiveParent with no focused child yields null rather than the parent itself.
                if (focusedChild == null) {
                    return null;
                }
                return b(focusedChild);
            case Captured:
            // Captured is treated like Active, so a captured node is returned as the end of the
            // chain.
            case Active:
                return owner;
            case Inactive:
            case Disabled:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

}
