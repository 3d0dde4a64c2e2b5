/*
 * Places a nested scroll modifier in a tree of such nodes. On each update, a node takes its parent
 * node's dispatcher as its connection and the parent's scope. At the root it takes no connection
 * and its own scope. It then hands its own dispatcher to the nearest NestedScrollNodes below it,
 * found directly or by searching child layout nodes. previousModifier records the modifier last
 * applied, so updateScope skips work until the modifier's c() or g0() changes. D1 sets that field
 * before a swap, and C0 clears it to force the next update.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class NestedScrollNode extends m20<ez> {
    public az connection;
    public final co<NestedScrollNode> childNodes;
    public final hz dispatcher;
    public ez previousModifier;

    public NestedScrollNode(u20 layoutNode, ez nestedScrollModifier) {
        super(layoutNode, nestedScrollModifier);
        Intrinsics.checkNotNullParameter(layoutNode, "wrapped");
        Intrinsics.checkNotNullParameter(nestedScrollModifier, "nestedScrollModifier");
        az nestedScrollConnection;
        nestedScrollConnection = this.connection;
        // A null connection falls back to cz_2.a(), as in setConnection.
        this.dispatcher = new hz(nestedScrollConnection == null ? cz_2.a() : nestedScrollConnection, nestedScrollModifier.c());
        this.childNodes = new co<>(new NestedScrollNode[16], 0);
    }

    public static final epd scopeOf(NestedScrollNode nestedScrollNode) {
        return nestedScrollNode.getScope();
    }

    @Override
    public void A0() {
        super.A0();
        updateScope();
    }

    @Override
    public void C0() {
        super.C0();
        // Passing this.connection rather than the dispatcher gives the children a null connection
        // if this node has none.
        updateConnection(this.connection);
        this.previousModifier = null;
    }

    public final epd<dxd> getScope() {
        return z1().g0().e();
    }

    @Override
    public ez z1() {
        return super.z1();
    }

    // layout nodes without a nested scroll node of their own are searched through their children
    public final void collectChildNodes(co<q20> layoutNodes) {
        int size = layoutNodes.l();
        if (size > 0) {
            int i = 0;
            Object[] content = layoutNodes.k();
            do {
                q20 layoutNode = (q20) content[i];
                // The search goes deeper only when a layout node has no node of its own, so each
                // branch adds its topmost node.
                NestedScrollNode childNode = layoutNode.a0().J0();
                if (childNode != null) {
                    this.childNodes.b(childNode);
                } else {
                    collectChildNodes(layoutNode.h0());
                }
            } while (++i < size);
        }
    }

    public final void updateConnection(az nestedScrollConnection) {
        this.childNodes.g();
        // A node on c1() is used directly; only without one are the child layout nodes of V0()
        // searched.
        NestedScrollNode directChild = c1().J0();
        if (directChild != null) {
            this.childNodes.b(directChild);
        } else {
            collectChildNodes(V0().h0());
        }
        NestedScrollNode firstChild;
        if (this.childNodes.o()) {
            firstChild = (NestedScrollNode) this.childNodes.k()[0];
        } else {
            firstChild = null;
        }
        co<NestedScrollNode> nodes = this.childNodes;
        int size = nodes.l();
        if (size > 0) {
            Object[] content = nodes.k();
            int i = 0;
            do {
                NestedScrollNode childNode = (NestedScrollNode) content[i];
                childNode.setConnection(nestedScrollConnection);
                // with a connection the children use this node's scope, otherwise the first child's
                final class OwnScopeProvider extends Lambda<dxd> implements epd<dxd> {
                    @Override
                    public final dxd invoke() {
                        return (dxd) NestedScrollNode.scopeOf(NestedScrollNode.this).invoke();
                    }

                    public OwnScopeProvider() {
                        super(0);
                    }
                }
                // Calls from updateScope pass the dispatcher, which is never null, so there every
                // child gets OwnScopeProvider.
                childNode.setScopeProvider(nestedScrollConnection != null ? new OwnScopeProvider() : new ParentScopeProvider(firstChild));
                i++;
            } while (i < size);
        }
    }

    public final void updateScope() {
        boolean changed = false;
        ez nestedScrollModifier = this.previousModifier;
        // Modifiers are compared by identity: no previous one, or a different c() or g0(), counts
        // as a change.
        if (nestedScrollModifier == null || nestedScrollModifier.c() != z1().c() || nestedScrollModifier.g0() != z1().g0()) {
            changed = true;
        }
        if (changed && p()) {
            // super.O0() is called because this class's own O0 returns this.
            NestedScrollNode parentNode = super.O0();
            if (parentNode == null) {
                setConnection(null);
                setScopeProvider(getScope());
            } else {
                setConnection(parentNode.dispatcher);
                setScopeProvider(parentNode.getScope());
            }
            updateConnection(this.dispatcher);
            this.previousModifier = z1();
        }
    }

    public final void setScopeProvider(epd<? extends dxd> scopeProvider) {
        z1().g0().i(scopeProvider);
    }

    @Override
    public void D1(ez value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Keeps the outgoing modifier so updateScope sees the swap as a change.
        this.previousModifier = super.z1();
        super.D1(value);
    }

    public final void setConnection(az nestedScrollConnection) {
        z1().g0().k(nestedScrollConnection);
        // The modifier's holder gets the connection as is, null included, while the dispatcher
        // gets cz_2.a() in place of null.
        this.dispatcher.g(nestedScrollConnection == null ? cz_2.a() : nestedScrollConnection);
        this.connection = nestedScrollConnection;
    }

    @Override
    public void n1() {
        super.n1();
        // Pushes the current modifier's c() into the dispatcher and the stored connection into its
        // g0() before updateScope runs.
        this.dispatcher.h(z1().c());
        z1().g0().k(this.connection);
        updateScope();
    }

    @Override
    public NestedScrollNode J0() {
        return this;
    }

    @Override
    public NestedScrollNode O0() {
        return this;
    }
}
