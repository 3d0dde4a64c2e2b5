package unnamed;

import androidx.compose.ui.text.input.PlatformTextInputService;
import androidx.compose.ui.text.input.TextInputService;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton used as the default wrapper factory. Each call wraps the view in a new
 * TextInputService.
 */
public final class MatrixWrapper extends Lambda<TextInputService> implements UnaryFunction<PlatformTextInputService, TextInputService> {
    public static final MatrixWrapper INSTANCE = new MatrixWrapper();

    public MatrixWrapper() {
        super(1);
    }

    @Override
    public final TextInputService invoke(PlatformTextInputService it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new TextInputService(it);
    }
}
