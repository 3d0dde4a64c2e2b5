/*
 * A no-argument function that returns the scope held by the given node's modifier, reading
 * z1().g0().g() at each invoke; a null node, modifier or holder yields null instead of throwing.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ParentScopeProvider extends Lambda<dxd> implements epd<dxd> {
    public final NestedScrollNode nestedScrollNode;

    @Override
    public final dxd invoke() {
        NestedScrollNode node = nestedScrollNode;
        dxd scope = null;
        ez nestedScrollModifier = node == null ? null : node.z1();
        if (nestedScrollModifier != null) {
            dz scopeHolder = nestedScrollModifier.g0();
            if (scopeHolder != null) {
                scope = scopeHolder.g();
            }
        }
        return scope;
    }

    public ParentScopeProvider(NestedScrollNode node) {
        super(0);
        this.nestedScrollNode = node;
    }
}
