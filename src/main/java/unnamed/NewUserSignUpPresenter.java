/*
 * Keeps one UserRegisterDTO that the step screens fill through bus events while the view's pager
 * walks a fixed list of step keys. Calls must come in order: setNetworkUser before initialize,
 * because initialize copies from it; initialize before getSteps, because getSteps returns an empty
 * list until signUpData exists; and onStart before any typing, because only a registered presenter
 * gets the field events. Each "next" checks the current step with checkStep, then either moves the
 * pager or, on the last step, calls register. The answer comes back through onRegistered or
 * onRegisterFailed, and no observeOn is applied here.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.fragments.SignUpFragment;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sign-up presenter for left-to-right locales: lists the steps, keeps what each step posts on the
 * bus (ContactFormEvent), moves the pager on a step's "next" (ToggleState), and on the last step
 * creates the account. A pending account goes on to verification, an active one to the profile
 * pictures.
 */
public class NewUserSignUpPresenter implements SignUpPresenter {

    /**
     * These codes go to EventCodeResult. onRegistered treats only REGISTER_SUCCESS as success, so
     * REGISTER_ERROR or any other code ends in onRegisterFailed.
     */
    public static final int REGISTER_SUCCESS = 7010;
    public static final int REGISTER_ERROR = 7011;

    /**
     * onDestroy sets this to null, so the callbacks that can arrive later check it first and then
     * do nothing.
     */
    public SignUpView view;
    public UserRegisterDTO signUpData;
    /**
     * A non-null value marks a social sign-up. It seeds signUpData in initialize and lets
     * PASSWORD_STEP pass without a password.
     */
    public NetworkUser socialLink;
    /**
     * True while the pager shows the final step, and it picks the Done label. onStepsBuilt and any
     * back step reset it.
     */
    public boolean isLastStep;
    /**
     * onDestroy clears these, which disposes a pending register call so its result is never
     * delivered.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public NewUserSignUpPresenter(SignUpView view) {
        this.view = view;
    }

    @Override
    public void setNetworkUser(NetworkUser networkUser) {
        this.socialLink = networkUser;
    }

    /**
     * Starts the account; a social sign-up starts from what the network gave.
     */
    @Override
    public void initialize() {
        // Each call starts from a new DTO, which drops any answers given earlier.
        signUpData = new UserRegisterDTO();
        if (socialLink != null) {
            signUpData.setFirstName(socialLink.getFirstName());
            signUpData.setLastName(socialLink.getLastname());
            signUpData.setEmail(socialLink.getEmail());
            signUpData.setGender(socialLink.getGender());
            signUpData.setNetworkId(socialLink.getNetworkId());
            // The source is optional. When present, its enum constant name is stored as text.
            if (socialLink.getSource() != null) {
                signUpData.setSource(socialLink.getSource().name());
            }
        }
    }

    @Override
    public List<String> getSteps() {
        List<String> steps = new ArrayList<>();
        if (signUpData != null) {
            addAccountSteps(steps);
            addProfileSteps(steps);
            // This gives six steps in order: name, email, password, phone, age, gender. checkStep
            // looks a step up by its key, not by its position.
            steps.add("AGE_STEP");
            steps.add("GENDER_STEP");
            onStepsBuilt();
        }
        return steps;
    }

    public List<String> getStepKeys() {
        List<String> keys = new ArrayList<>();
        keys.add("NAME_STEP");
        keys.add("EMAIL_STEP");
        keys.add("PASSWORD_STEP");
        keys.add("AGE_STEP");
        return keys;
    }

    public void addAccountSteps(List<String> steps) {
        steps.add("NAME_STEP");
        steps.add("EMAIL_STEP");
        steps.add("PASSWORD_STEP");
    }

    public void addProfileSteps(List<String> steps) {
        // PHONE_STEP has no case in checkStep, so it passes even when empty.
        steps.add("PHONE_STEP");
    }

    /**
     * A newly built list starts on its first step, so the button goes back to Next.
     */
    public void onStepsBuilt() {
        isLastStep = false;
        if (view != null) {
            view.setButtonText(R.string.btn_next);
        }
    }

    @Override
    public String getEmail() {
        return signUpData == null ? null : signUpData.getEmail();
    }

    @Override
    public NetworkUser getSocialLink() {
        return socialLink;
    }

    @Override
    public void onNextStep(int position, int count, SignUpFragment step) {
        onNextClicked(position, count, step);
    }

    @Override
    public void onBackStep(int position, int count, SignUpFragment step) {
        // The second argument is ignored, because back only needs the current position.
        onPageChanged(position, count);
    }

    /**
     * A step left empty shows a message and stays; the last step creates the account.
     */
    public void onNextClicked(int position, int maxSteps, SignUpFragment action) {
        if (view == null) {
            return;
        }
        String error = checkStep(action.getScreenType());
        if (error != null) {
            view.showMessage(error);
        } else if (position + 1 < maxSteps) {
            view.setStep(position + 1);
            isLastStep = position + 2 == maxSteps;
            view.setButtonText(isLastStep ? R.string.btn_done : R.string.btn_next);
        } else {
            register();
        }
    }

    /**
     * Back from the first step leaves for the login screen.
     */
    public void onPageChanged(int previousState, int newState) {
        if (view == null) {
            return;
        }
        // Position 0 has no earlier step, so back leaves for the login screen.
        if (previousState > 0) {
            view.setStep(previousState - 1);
            isLastStep = false;
            view.setButtonText(R.string.btn_next);
        } else {
            view.onLoginClicked();
        }
    }

    public final String checkStep(String stepName) {
        boolean filled;
        // A null step name becomes "", which falls to the default case and passes.
        switch (stepName == null ? "" : stepName) {
            case "NAME_STEP":
                filled = !isEmpty(signUpData.getFirstName()) && !isEmpty(signUpData.getLastName());
                break;
            case "EMAIL_STEP":
                // An invalid email returns its own message at once instead of the generic step
                // message.
                if (!GarveNexUtils.isValidEmail(signUpData.getEmail())) {
                    return getString(R.string.msg_error_email);
                }
                filled = true;
                break;
            case "PASSWORD_STEP":
                filled = socialLink != null || !isEmpty(signUpData.getPassword());
                break;
            case "AGE_STEP":
                // A null age or an age of 0 or less fails.
                filled = signUpData.getAge() != null && signUpData.getAge() > 0;
                break;
            case "GENDER_STEP":
                filled = signUpData.getGender() != null;
                break;
            default:
                filled = true;
        }
        // Any other failed check gets the generic message.
        return filled ? null : getString(R.string.msg_error_sign_up_step);
    }

    /**
     * This is reached only from onNextClicked after its view null check, so view is non-null here.
     * The device info is built on the calling thread, and the request runs on the io scheduler.
     */
    public final void register() {
        view.showLoadingAsync();
        RegisterRequest request = new RegisterRequest(signUpData, DeviceUtils.buildDeviceInfo());
        ApiRepository repository = new ApiRepository(ClientProvider.getClient().getRetrofit().create(UserApi.class));
        // A thrown error passes its message to onRegisterFailed, which shows the generic text when
        // that message is null or blank.
        disposables.add(repository.register(request, new EventCodeResult(REGISTER_SUCCESS, REGISTER_ERROR))
                .subscribeOn(Schedulers.io())
                .subscribe(this::onRegistered, error -> onRegisterFailed(error.getMessage())));
    }

    public final void onRegistered(ItemDetails result) {
        if (view == null) {
            return;
        }
        view.hideLoadingAsync();
        if (result.getCode() != REGISTER_SUCCESS) {
            onRegisterFailed(result.getMessage());
        } else if (AccountDTO.PENDING.equals(AppPreferences.INSTANCE.getAccountState())) {
            view.showAccountCreatedForVerify();
        } else {
            view.showAccountCreatedForProfile();
        }
    }

    public final void onRegisterFailed(String message) {
        if (view != null) {
            view.hideLoadingAsync();
            // A null or blank message falls back to the generic error.
            view.showMessage(isEmpty(message) ? getString(R.string.msg_error_generic) : message);
        }
    }

    /**
     * The steps post each field as it is typed (codes as ContactFormEventBridge gives them).
     */
    @Subscribe
    public void onFieldChanged(ContactFormEvent event) {
        // Events that arrive before initialize are dropped.
        if (signUpData == null) {
            return;
        }
        // Codes with no case here, such as 804 or 806, change nothing.
        switch (event.getCode()) {
            case 800:
                // The age travels in the event's count field.
                signUpData.setAge(event.getCount());
                break;
            case 801:
                signUpData.setFirstName(event.getFirstName());
                break;
            case 802:
                signUpData.setLastName(event.getLastName());
                break;
            case 803:
                signUpData.setEmail(event.getEmail());
                break;
            case 805:
                signUpData.setPhone(event.getPhone());
                break;
            case 807:
                signUpData.setPassword(event.getPassword());
                break;
            case 808:
                signUpData.setGender(event.getGender());
                break;
        }
    }

    @Subscribe
    public void onStepDone(ToggleState state) {
        // Only a toggled state asks the view to advance.
        if (state.getToggled() && view != null) {
            view.onNextStepRequested();
        }
    }

    @Override
    public void onStart() {
        // Until this runs, no field events reach signUpData.
        EventBusHolder.getInstance().register(this);
    }

    @Override
    public void onStop() {
        EventBusHolder.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Pending work is disposed before the view is dropped, so no callback runs after this
        // point.
        disposables.clear();
        view = null;
    }

    private static boolean isEmpty(String value) {
        // A string of only whitespace counts as empty.
        return value == null || value.trim().isEmpty();
    }

    private static String getString(int resId) {
        return GarveNexApplication.getInstance().getString(resId);
    }
}
