package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * One promotion's form in the wizard (BPPromoWizardActivity, types 6 and 74): a new or a recurring
 * promotion to create, or a promotion to edit or delete. The form hands its promotion over through
 * the event bus (code 865); done saves it and ends the wizard with the saved promotion; delete
 * removes it and ends the wizard with none. Editing and deleting follow the promotion's own
 * privileges; a promotion not saved yet may always be filled in.
 */
public final class PromoWizardPresenter extends BasePresenter6 implements WizardPresenter {

    public PromoScreen view;
    public final BusinessProfile profile;
    public BPPromoRemoteDTO promo;

    public PromoWizardPresenter(PromoScreen view, BusinessProfile profile, BPPromoRemoteDTO promo) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.view = view;
        this.profile = profile;
        this.promo = promo;
    }

    @Override
    public void run() {
        EventBusHolder.getInstance().register(this);
        boolean saved = promo != null && promo.getId() != null;
        if (view != null) {
            view.setEditPermission(!saved || hasPrivilege(ActionType2.UPDATE));
            view.setDeleteVisible(saved && hasPrivilege(ActionType2.DELETE));
        }
    }

    /** The form's promotion (its index is the form's type: 45 new, 74 recurring, 84 an edit). */
    @Subscribe
    public final void onBPEvent(LegacyLineDetails event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getCode() == 865) {
            promo = event.getRules();
            if (view != null) {
                view.moveToNext();
            }
        }
    }

    /**
     * Saves the promotion: a created one comes back with its id; an update answers nothing, so the
     * promotion sent is the saved one.
     */
    @Override
    public void done() {
        BPPromoRemoteDTO toSave = promo;
        if (toSave == null) {
            return;
        }
        if (view != null) {
            view.setButtonsEnabled(false);
            view.showLoading();
        }
        BusinessProfileRepository.INSTANCE.savePromo(profile.getId(), toSave, new PromoCallback<BPPromoRemoteDTO>() {
            @Override
            public void onComplete(BPPromoRemoteDTO result) {
                if (view != null) {
                    view.hideLoading();
                    view.finishWithPromo(result.getId() != null ? result : toSave);
                }
            }

            @Override
            public void onFailure(LegacyLineDetails event) {
                if (view != null) {
                    view.hideLoading();
                    view.setButtonsEnabled(true);
                    String message = event.getMessage();
                    if (message != null) {
                        view.showMessage(message);
                    }
                }
            }
        });
    }

    @Override
    public void delete() {
        BPPromoRemoteDTO current = promo;
        if (current == null || current.getId() == null) {
            return;
        }
        if (view != null) {
            view.setButtonsEnabled(false);
            view.showLoading();
        }
        Disposable disposable = UseCaseExecutor.execute(new DeletePromotionUseCase(profile.getId(), current.getId()))
                .subscribe(() -> {
                    if (view != null) {
                        view.hideLoading();
                        view.finishWithPromo(null);
                    }
                }, error -> {
                    if (view != null) {
                        view.hideLoading();
                        view.setButtonsEnabled(true);
                        view.showError(error);
                    }
                });
        addDisposable(disposable);
    }

    public final boolean hasPrivilege(ActionType2 action) {
        List<LineDto> privileges = promo == null ? null : promo.getPrivileges();
        return PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(
                privileges == null ? CollectionsKt.emptyList() : privileges, BpPermissionType.BP_PROMOTION_ITEM, action);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        view = null;
    }
}
