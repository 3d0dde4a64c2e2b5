/*
 * Drives a promo wizard step for one business profile. run registers on the event bus and then
 * loads either the profile's own promo or the platform promo, depending on whether the profile's
 * step_prms step is complete. The result is kept in promo and used to configure the screen's new
 * and recurring steps. Bus events with code 865 write edited rules into that promo and advance the
 * screen, and done sends the promo through AddPromotionUseCase. Rx subscriptions are collected via
 * addDisposable, and each callback skips its screen updates once the view is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

public class PromoPresenter extends BasePresenter6 implements WizardPresenter {

    public PromoScreen view;

    public BusinessProfile profileDTO;
    public PromoResult promo;

    /**
     * Only the profile is null-checked. A null view is allowed, and each screen call checks for
     * it.
     */
    public PromoPresenter(PromoScreen view, BusinessProfile mBPDTO) {
        Intrinsics.checkNotNullParameter(mBPDTO, "mBPDTO");
        this.view = view;
        this.profileDTO = mBPDTO;
    }

    /**
     * Errors without a message show no text, but the loading state is still cleared and Done
     * enabled again.
     */
    public static final void onAddPromoError(PromoPresenter this$0, Throwable e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String message = e.getMessage();
        // Reads the view through getView and returns early when the screen is gone, so no error is
        // shown.
        PromoScreen promoScreen = this$0.getView();
        if (promoScreen == null) {
            return;
        }
        if (message != null) {
            this$0.showError(message);
        }
        promoScreen.hideLoading();
        promoScreen.setButtonsEnabled(true);
    }

    /**
     * The promo result itself is ignored; the screen finishes with the presenter's profile.
     */
    public static final void onAddPromoSuccess(PromoPresenter this$0, PromoResult promoResult) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PromoScreen promoScreen = this$0.view;
        if (promoScreen == null) {
            return;
        }
        promoScreen.hideLoading();
        promoScreen.finishWithBpDto(this$0.getProfile());
    }

    public static final void onMyPromoSuccess(PromoPresenter this$0, PromoResult promoResult) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null result leaves the stored promo and the screen untouched. Otherwise the result is
        // saved even when the view is already gone.
        if (promoResult == null) {
            return;
        }
        this$0.promo = promoResult;
        PromoScreen promoScreen = this$0.view;
        if (promoScreen == null) {
            return;
        }
        promoScreen.configurePromoSteps(
                promoResult.getPromoNewDTO(),
                promoResult.getPromoRecurringDTO(),
                this$0.profileDTO
        );
    }

    /**
     * Only shows a message. The loading state is not touched here, and errors without a message
     * are dropped.
     */
    public static final void onMyPromoError(PromoPresenter this$0, Throwable e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String message = e.getMessage();
        if (message == null) {
            return;
        }
        this$0.showError(message);
    }

    public static final void onPlatformPromoSuccess(PromoPresenter this$0, PromoResult promoResult) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (promoResult == null) {
            return;
        }
        this$0.promo = promoResult;
        PromoScreen promoScreen = this$0.view;
        if (promoScreen == null) {
            return;
        }
        promoScreen.configurePromoSteps(
                promoResult.getPromoNewDTO(),
                promoResult.getPromoRecurringDTO(),
                this$0.profileDTO
        );
    }

    public static final void onPlatformPromoError(PromoPresenter this$0, Throwable e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String message = e.getMessage();
        if (message == null) {
            return;
        }
        this$0.showError(message);
    }

    @Override
    public void run() {
        EventBusHolder.getInstance().register(this);
        // An incomplete step_prms step loads the platform promo; a complete one loads the
        // profile's own promo.
        boolean isBusinessProfile = BusinessProfileRepository.INSTANCE.isStepComplete(profileDTO, "step_prms");
        if (!isBusinessProfile) {
            loadPlatformPromo();
        } else {
            loadMyPromo();
        }
    }

    /**
     * Done is disabled and loading shown before the null check; with no loaded promo both are
     * restored and nothing is sent.
     */
    @Override
    public void done() {
        // The same step check as in run is passed to AddPromotionUseCase.
        boolean isBusinessProfile = BusinessProfileRepository.INSTANCE.isStepComplete(profileDTO, "step_prms");
        PromoScreen promoScreen = view;
        if (promoScreen != null) promoScreen.setButtonsEnabled(false);
        if (promoScreen != null) promoScreen.showLoading();

        PromoResult promoResult = promo;

        if (promoResult != null) {
            Disposable disposable = UseCaseExecutor.execute(
                    new AddPromotionUseCase(getProfile().getId(),
                            isBusinessProfile,
                            promoResult))
                    .subscribe(x0 ->
                                    onAddPromoSuccess(this, x0),
                            x0 -> onAddPromoError(this, x0));
            // Fails with this text in its message if subscribe returned null, before the
            // disposable is tracked.
            Intrinsics.checkNotNullExpressionValue(disposable, "AddPromotionUseCase(mBPD\u2026 }\n                    })");
            addDisposable(disposable);
        } else if (promoScreen != null) {
            promoScreen.hideLoading();
            promoScreen.setButtonsEnabled(true);
        }
    }

    public final BusinessProfile getProfile() {
        return this.profileDTO;
    }

    public final PromoResult getPromo() {
        return this.promo;
    }

    public final PromoScreen getView() {
        return this.view;
    }

    public final void loadMyPromo() {
        Disposable disposable =
                UseCaseExecutor.execute(new GetMyPromoUseCase(this.profileDTO.getId()))
                        .subscribe(x0 ->
                                        onMyPromoSuccess(this, x0),
                                x0 -> onMyPromoError(this, x0));
        Intrinsics.checkNotNullExpressionValue(disposable, "GetMyGarveNexPromoUseCas\u2026(it) }\n                })");
        addDisposable(disposable);
    }

    @Subscribe
    public final void onBPEvent(LegacyLineDetails event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only events with code 865 are handled. Index 74 stores the rules as recurring, 45 or 84
        // store them as new, and any other index changes nothing, yet the screen still moves on.
        if (event.getCode() == 865) {
            switch (event.getIndex()) {
                case 74:
                    PromoResult promoResult = this.promo;
                    // With no promo loaded yet, the rules are dropped, but the screen still
                    // advances.
                    if (promoResult != null) {
                        promoResult.setPromoRecurringDTO(event.getRules());
                    }
                    break;
                case 45:
                case 84:
                    PromoResult promoResult2 = this.promo;
                    if (promoResult2 != null) {
                        promoResult2.setPromoNewDTO(event.getRules());
                    }
                    break;
            }
            PromoScreen promoScreen = this.view;
            if (promoScreen != null) {
                promoScreen.moveToNext();
            }
        }
    }

    /**
     * Unregistering here pairs with run; clearing the view makes pending callbacks no-ops.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        this.view = null;
    }

    /**
     * Mirrors loadMyPromo using GetPlatformPromoUseCase. Both success handlers store the result
     * and configure the same steps.
     */
    public final void loadPlatformPromo() {
        Disposable disposable =
                UseCaseExecutor.execute(new GetPlatformPromoUseCase(this.profileDTO.getId()))
                        .subscribe(x0 ->
                                        onPlatformPromoSuccess(this, x0),
                                x0 -> onPlatformPromoError(this, x0));
        Intrinsics.checkNotNullExpressionValue(disposable, "GetGarveNexPromoUseCase(\u2026(it) }\n                })");
        addDisposable(disposable);
    }

    /**
     * Replaces the promo that done sends and that incoming events edit.
     */
    public final void setPromo(PromoResult promoResult) {
        this.promo = promoResult;
    }

    /**
     * Reached from the Rx error callbacks, so the view is re-read and checked on each call.
     */
    public final void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        PromoScreen promoScreen = this.view;
        if (promoScreen != null) {
            promoScreen.showMessage(message);
        }
    }

    @Override
    public void delete() {
    }
}
