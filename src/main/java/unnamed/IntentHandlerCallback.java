package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The step that follows IntentRouter.route on the splash screen: send the user on.
 */
public final class IntentHandlerCallback implements Function0<Unit> {
    private final SplashPresenterImpl presenter;

    public IntentHandlerCallback(SplashPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        return presenter.getRoute();
    }
}
