/*
 * Handle for one text input session. Each call first checks through isActive that the manager
 * still reports this session as active, and forwards to the platform service only then. Every call
 * returns whether it forwarded, so calls on a superseded session do nothing and return false.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;

public final class TextInputSession {
    public final InputSessionManager service;
    public final ContentView platformService;

    public TextInputSession(InputSessionManager textInputService, ContentView platformTextInputService) {
        super();
        Intrinsics.checkNotNullParameter(textInputService, "textInputService");
        Intrinsics.checkNotNullParameter(platformTextInputService, "platformTextInputService");
        this.service = textInputService;
        this.platformService = platformTextInputService;
    }

    public final void stopSession() {
        this.service.stopSession(this);
    }

    public final boolean hideKeyboard() {
        boolean isActive = this.isActive();
        if (isActive) {
            this.platformService.hideLoading();
        }

        return isActive;
    }

    public final boolean isActive() {
        // areEqual falls back to equals, which this class does not override, so only this exact
        // session object counts as active.
        return Intrinsics.areEqual(this.service.getActiveSession(), this);
    }

    public final boolean updateRect(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        boolean isActive = this.isActive();
        if (isActive) {
            this.platformService.handleAction(rect);
        }

        return isActive;
    }

    public final boolean showKeyboard() {
        boolean isActive = this.isActive();
        if (isActive) {
            this.platformService.clearItems();
        }

        return isActive;
    }

    /**
     * oldValue is not null-checked and may be null; newValue must not be.
     */
    public final boolean updateValue(TextFieldValue oldValue, TextFieldValue newValue) {
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        boolean isActive = this.isActive();
        if (isActive) {
            this.platformService.swapItems(oldValue, newValue);
        }

        return isActive;
    }
}
