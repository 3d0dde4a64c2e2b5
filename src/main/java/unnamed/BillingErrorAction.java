/*
 * Reports a billing lookup failure to BusinessProfileViewModel: invoke posts a failure built from
 * the stored message to billingState, then loading(false), and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BillingErrorAction extends Lambda<Unit> implements Function0<Unit> {
    public final BusinessProfileViewModel viewModel;
    public final String message;

    public BillingErrorAction(BusinessProfileViewModel businessProfileViewModel, String str) {
        super(0);
        this.viewModel = businessProfileViewModel;
        this.message = str;
    }

    @Override
    public Unit invoke() {
        notifyFailure();
        return Unit.INSTANCE;
    }


    public final void notifyFailure() {
        // The failure goes first, so observers see the error before the loading flag clears.
        this.viewModel.billingState.setValue(Resource.Companion.failure(new Throwable(this.message)));
        this.viewModel.billingState.setValue(Resource.Companion.loading(false));
    }
}
