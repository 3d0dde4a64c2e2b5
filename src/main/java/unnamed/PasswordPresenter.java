package unnamed;

import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter of the password sign-up step: posts the step's fields like every step does, and
 * shows the step's validation mark once a password that passed the step's check (a non-empty one)
 * is posted on the bus (code 807).
 */
public class PasswordPresenter extends ContactFormEventBridge {

    public PasswordView view;

    public PasswordPresenter(PasswordView view) {
        this.view = view;
    }

    @Override
    public void start() {
        EventBusHolder.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        EventBusHolder.getInstance().unregister(this);
        view = null;
    }

    @Subscribe
    public void onFieldPosted(ContactFormEvent event) {
        if (event.getCode() == 807 && view != null && event.getPassword() != null
                && !event.getPassword().isEmpty()) {
            view.showValidation();
        }
    }
}
