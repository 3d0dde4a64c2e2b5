/*
 * Supplies a four-step sign-up flow and moves the view between steps, switching the button label
 * between next and done.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.ui.fragments.SignUpFragment;

import java.util.ArrayList;
import java.util.List;

public class ReturningUserSignUpPresenter extends NewUserSignUpPresenter {
	public ReturningUserSignUpPresenter(SignUpView view) {
		super(view);
	}

	@Override
	public List<String> getSteps() {
		List<String> steps = new ArrayList<>();
		// With no signUpData, the list stays empty and onStepsBuilt is not called.
		if (signUpData != null) {
			addAccountSteps(steps);
			addProfileSteps(steps);
			steps.add("AGE_STEP");
			onStepsBuilt();
		}
		return steps;
	}


	@Override
	public List<String> getStepKeys() {
		List<String> keys = new ArrayList<>();
		keys.add("PASSWORD_STEP");
		keys.add("EMAIL_STEP");
		keys.add("NAME_STEP");
		keys.add("AGE_STEP");
		return keys;
	}


	@Override
	public void onPageChanged(int previousState, int newState) {
		if (view != null) {
			// Steps back one from previousState. For example, 1 moves the view to step 0, which
			// counts as the last step and shows the done label. At 0 or below, the step is left
			// unchanged.
			if (previousState > 0) {
				previousState--;
				view.setStep(previousState);
			}
			isLastStep = previousState <= 0;
			view.setButtonText(isLastStep ? R.string.btn_done : R.string.btn_next);
		}
	}

	@Override
	public void onNextClicked(int position, int maxSteps, SignUpFragment action) {
		// Advances only from positions below 5, so 5 is the highest step ever set, and the label
		// is always reset to next.
		if (view != null && position < 5 && (position + 1) <= 5) {
			view.setStep(position + 1);
			view.setButtonText(R.string.btn_next);
		}
	}
}
