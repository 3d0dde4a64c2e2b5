/*
 * A draw modifier that runs the onDraw callback in the content draw scope before drawing the
 * node's own content, so whatever onDraw paints sits behind it. Equality and hashing depend only
 * on onDraw. Folding, all and then are handed to DrawModifier's default implementations.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.InspectorValueInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DrawBehindModifier extends InspectorValueInfo implements DrawModifier {

    public final Function1<ContentDrawScope, Unit> onDraw;

    public DrawBehindModifier(Function1<? super ContentDrawScope, Unit> onDraw, Function1<? super InspectorInfo, Unit> inspectorInfo) {
        super(inspectorInfo);
        Intrinsics.checkNotNullParameter(onDraw, "onDraw");
        Intrinsics.checkNotNullParameter(inspectorInfo, "inspectorInfo");
        // The cast narrows the wildcard type for storage, and invoke is only ever given a
        // ContentDrawScope.
        this.onDraw = (Function1<ContentDrawScope, Unit>) onDraw;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawBehindModifier)) {
            return false;
        }
        // Inspector info plays no part, so two instances wrapping the same onDraw object are
        // equal.
        return Intrinsics.areEqual(this.onDraw, ((DrawBehindModifier) obj).onDraw);
    }

    @Override
    public int hashCode() {
        // Hashes only onDraw, to match equals.
        return this.onDraw.hashCode();
    }

    @Override
    public <R> R foldOut(R r, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return DrawModifier.DefaultImpls.foldOut(this, r, operation);
    }

    @Override
    public <R> R foldIn(R r, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return DrawModifier.DefaultImpls.foldIn(this, r, operation);
    }

    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return DrawModifier.DefaultImpls.all(this, predicate);
    }

    @Override // unnamed.at
    public void draw(ContentDrawScope scope) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        // onDraw must run before drawContent; swapping them would paint the callback's output over
        // the content.
        this.onDraw.invoke(scope);
        scope.drawContent();
    }

    @Override
    public Modifier then(Modifier other) {
        return DrawModifier.DefaultImpls.then(this, other);
    }
}
