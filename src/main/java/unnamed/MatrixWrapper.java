package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton used as the default wrapper factory. Each call wraps the view in a new
 * ContentViewWrapper.
 */
public final class MatrixWrapper extends Lambda<ContentViewWrapper> implements UnaryFunction<ContentView, ContentViewWrapper> {
    public static final MatrixWrapper INSTANCE = new MatrixWrapper();

    public MatrixWrapper() {
        super(1);
    }

    @Override
    public final ContentViewWrapper invoke(ContentView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ContentViewWrapper(it);
    }
}
