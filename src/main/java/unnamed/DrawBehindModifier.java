package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DrawBehindModifier extends f50 implements at {

    public final ppd<mx, jld> onDraw;

    /**
     * inspectorInfo goes only to the base class. Equality and hashing use onDraw alone.
     */
    public DrawBehindModifier(ppd<? super mx, jld> onDraw, ppd<? super e50, jld> inspectorInfo) {
        super(inspectorInfo);
        Intrinsics.checkNotNullParameter(onDraw, "onDraw");
        Intrinsics.checkNotNullParameter(inspectorInfo, "inspectorInfo");
        this.onDraw = (ppd<mx, jld>) onDraw;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawBehindModifier)) {
            return false;
        }
        return Intrinsics.areEqual(this.onDraw, ((DrawBehindModifier) obj).onDraw);
    }

    @Override
    public int hashCode() {
        return this.onDraw.hashCode();
    }

    @Override
    public <R> R j0(R r, tpd<? super fs.c, ? super R, ? extends R> operation) {
        return at.a.c(this, r, operation);
    }

    @Override
    public <R> R q(R r, tpd<? super R, ? super fs.c, ? extends R> operation) {
        return at.a.b(this, r, operation);
    }

    @Override
    public boolean r(ppd<? super fs.c, Boolean> predicate) {
        return at.a.a(this, predicate);
    }

    @Override // unnamed.at
    public void s(mx scope) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        // Each draw pass runs onDraw against the scope it is given.
        this.onDraw.invoke(scope);
    }

    @Override
    public fs z(fs other) {
        return at.a.d(this, other);
    }
}
