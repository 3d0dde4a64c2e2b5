/*
 * Runs a multi-step business profile setup screen. It holds the profile being edited (bpDto), an
 * optional secondary profile and the key of the step to act on next, and turns the profile's
 * per-step statuses into ProcessStep view models for the view to draw. start() either creates a
 * new profile and asks the server for its step names, or uses the profile it was given. Both paths
 * end in reloadStepsState, which rebuilds stepViewModels, picks currentStep through
 * resolveCurrentStep and restyles the action button. User actions go through navigateToStep to
 * open the matching form, and the results of those forms call refreshBusinessProfile, which
 * refetches the profile and rebuilds the list. Work runs through RxJava subscriptions kept with
 * addDisposable or through repository callbacks; onDestroy nulls view, so uses of it are guarded
 * by null checks.
 */
package unnamed;

import android.content.Context;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class BusinessProfilePresenter2 extends BasePresenter6 implements BPStepsPresenter {

    /**
     * Screen driven by this presenter; it is assigned straight to LoadingView locals, so AppView
     * is a LoadingView. onDestroy sets it to null, so each use copies it into a local and
     * null-checks it before calling it.
     */
    public AppView view;

    /**
     * List supplied by the caller; it is cleared and refilled in place rather than replaced, so
     * the object passed to the constructor holds the rebuilt steps after each refreshStepList.
     */
    public List<ProcessStep> stepViewModels;
    /**
     * Key of the step the action button acts on. It starts at "step_bp" and is reassigned only by
     * resolveCurrentStep.
     */
    public String currentStep;
    /**
     * Profile being edited. It is null until start() creates one when none was passed in, and it
     * is replaced by each successful server fetch.
     */
    public BusinessProfile bpDto;
    /**
     * Whether this is set (hasSecondaryDto) changes behaviour in several places: the credit card
     * step is dropped, the duration text and step count fallback differ, update events are posted
     * after a delete or update, and the BP actions are swapped for pending-state actions once all
     * steps are done.
     */
    public final BusinessProfile secondaryDto;
    /**
     * Set only through setFilterTransferStatus and read by handlePendingState to choose which
     * action set to show.
     */
    public String pendingState;

    /**
     * bp may be null; start() then creates a fresh profile and loads its steps from the server.
     */
    public BusinessProfilePresenter2(AppView view, List<ProcessStep> stepVMS,
                                     BusinessProfile bp, BusinessProfile copy) {
        super();
        this.view = view;
        this.stepViewModels = stepVMS;
        this.bpDto = bp;
        this.secondaryDto = copy;
        this.currentStep = "step_bp";
    }

    /**
     * With no profile, a new one is created and its steps arrive asynchronously in onStepsLoaded.
     * With an existing profile, the step list it already carries is rendered straight away.
     */
    @Override
    public void start() {
        if (this.bpDto == null) {
            BusinessProfile bp = BusinessProfileRepository.INSTANCE.createNewProfile();
            this.bpDto = bp;

            final BusinessProfilePresenter2 thiz_p = this;
            Disposable disposable = UseCaseExecutor.applySingleSchedulers(new GetBpStepsUseCase(), null, null, 3, null)
                    .subscribe(m -> onStepsLoaded(thiz_p, m), e -> logStepsError(e));
            this.addDisposable(disposable);
        } else {
            this.reloadStepsState();
        }
    }

    /**
     * Replaces the new profile's step list with one status per server step name, in server order,
     * then runs the full reload. If bpDto is null by then, the steps are dropped but the reload
     * still runs. Example: names [step_bp, step_add_cc, step_accpt_tos] become three incomplete
     * statuses, so resolveCurrentStep picks step_bp.
     */
    public static final void onStepsLoaded(BusinessProfilePresenter2 p, BpStepsResponse m) {
        BusinessProfile set = p.bpDto;
        if (set != null) {
            // Every step reported by the server starts out incomplete.
            Collection<ProcessStatus> statuses = new ArrayList<>();
            for (String step : (Iterable<String>) m.getSteps()) {
                ProcessStatus status = new ProcessStatus();
                status.setStep(step);
                status.setStatus("incmplt");
                statuses.add(status);
            }
            // Copied into an ArrayList so the list is mutable; refreshStepList later removes the
            // card step from it in place.
            set.setStepDTOS(new ArrayList<>(statuses));
        }

        p.reloadStepsState();
    }

    /**
     * Only logs; the profile keeps whatever step list it had and the screen is not reloaded.
     */
    public static final void logStepsError(Throwable e) {
        String message = "Error requesting BP steps.";
        Logger.logError(message, e, (Throwable) null, 4, (Object) null);
    }

    // Bit 0x20 of the mask means the check mark argument was left at its default.
    public static void setStepStateDefault(BusinessProfilePresenter2 bp, ProcessStep step, int titleRes, int circleColorRes, int circleDrawableRes, int iconRes, boolean hasCheck, int flag, Object o) {
        bp.setStepState(step, titleRes, circleColorRes, circleDrawableRes, iconRes, (flag & 32) != 0 ? false : hasCheck);
    }

    /**
     * Requests the terms of service document URL for the current locale's language, the profile's
     * terms version and the local business subtype. On success the view opens the URL; on failure
     * the exception's message, if any, is shown.
     */
    @Override
    public void onAcceptTosClick() {
        TermsDto tosRequest = new TermsDto();
        tosRequest.setLanguage(LocaleProvider.getLocale().getLanguage());
        BusinessProfile bp = this.bpDto;
        // A null version is sent when there is no profile yet.
        tosRequest.setTosVersion(bp == null ? null : bp.getTosVersion());
        tosRequest.setSubtype(BpSubType.LOCAL_BUSINESS);

        final BusinessProfilePresenter2 thiz_p = this;
        Disposable disposable = UseCaseExecutor.applySingleSchedulers(new RequestTosUseCase(tosRequest), null, null, 3, null)
                .subscribe(v -> onTosUrlReceived(thiz_p, v), e -> onTosUrlError(thiz_p, e));
        this.addDisposable(disposable);
    }

    public static final void onTosUrlReceived(BusinessProfilePresenter2 bp, TosResponse v) {
        String url = v.getUrl();
        if (url != null) {
            AppView view = bp.view;
            if (view != null) {
                view.openUrl(url);
            }
        }

    }

    public static final void onTosUrlError(BusinessProfilePresenter2 bp, Throwable e) {
        String m = e.getMessage();
        if (m != null) {
            bp.showError(m);
        }
    }

    /**
     * The action buttons are disabled while the request is in flight; the success and error
     * handlers both turn them back on.
     */
    @Override
    public void onTosAccepted() {
        AcceptTosRequest acceptTosReq = new AcceptTosRequest();

        final BusinessProfilePresenter2 thiz_p = this;
        acceptTosReq.setId((bpDto == null) ? null : bpDto.getId());
        acceptTosReq.setTosVersion((bpDto == null) ? null : bpDto.getTosVersion());

        if (view != null) {
            view.enableActionButtons(false);
        }
        Disposable disposable = UseCaseExecutor.executeCompletable(new AcceptTosUseCase(acceptTosReq, true))
                .subscribe(() -> onTosAccepted(thiz_p), e -> onTosAcceptError(thiz_p, e));
        this.addDisposable(disposable);
    }

    /**
     * Marks the terms accepted in the view, then refetches the profile so the terms step status
     * and the step list match the server.
     */
    public static final void onTosAccepted(BusinessProfilePresenter2 bp) {
        AppView view = bp.view;
        if (view != null) {
            view.setTosAccepted(true);
            view.enableActionButtons(true);
        }

        BusinessProfile bpDto = bp.bpDto;
        if (bpDto != null) {
            bp.refreshBusinessProfile(bpDto);
        }

    }

    /**
     * The throwable's own message is ignored; a fixed "must accept" string is shown and the view's
     * accepted flag is reset.
     */
    public static final void onTosAcceptError(BusinessProfilePresenter2 bp, Throwable error) {

        String text = GarveNexApplication.getInstance().getString(R.string.lbl_you_must_accept_tos);

        bp.showError(text);
        AppView view = bp.view;
        if (view != null) {
            view.setTosAccepted(false);
        }

        AppView buttonView = bp.view;
        if (buttonView != null) {
            buttonView.enableActionButtons(true);
        }
    }

    /**
     * Shows the loading indicator and fetches the profile by id. On success it hides the
     * indicator, replaces bpDto and rebuilds the list through refreshStepList; unlike
     * reloadStepsState, this leaves the terms flag and header text unchanged. On error it hides
     * the indicator, keeps the old bpDto and shows the message if there is one.
     */
    public void refreshBusinessProfile(BusinessProfile bpDto) {

        final BusinessProfilePresenter2 thiz_p = this;
        LoadingView progressView = this.view;
        if (progressView != null) {
            progressView.showLoading();
        }

        BusinessProfileRepository.INSTANCE.fetchBusinessProfile(bpDto.getId(),
                new BpCallback<BusinessProfile>() {
                    @Override
                    public void onComplete(BusinessProfile result) {

                        LoadingView loadingView = (LoadingView) BusinessProfilePresenter2.this.view;
                        if (loadingView != null) {
                            loadingView.hideLoading();
                        }

                        BusinessProfilePresenter2.this.bpDto = result;
                        AppView view = BusinessProfilePresenter2.this.view;
                        if (view != null) {
                            view.refreshSteps();
                        }
                        rebuildSteps(thiz_p);
                        updateStepsView();

                    }

                    @Override
                    public void onError(String message) {
                        LoadingView loadingView = (LoadingView) BusinessProfilePresenter2.this.view;
                        if (loadingView != null) {
                            loadingView.hideLoading();
                        }
                        if (message != null) {
                            showError(message);
                        }
                    }
                });
    }

    /**
     * Does nothing without a profile. The profile object is captured so the success handler can
     * flag and return the same instance.
     */
    @Override
    public void deleteBusinessProfile() {
        if (this.bpDto != null) {
            final BusinessProfile it = this.bpDto;
            final BusinessProfilePresenter2 thiz_p = this;

            Disposable disposable = UseCaseExecutor.executeCompletable(new DeleteBpUseCase(it.getId()))
                    .subscribe(() -> onDeleteBpComplete(it, thiz_p), e -> onDeleteBpError(thiz_p, e));
            this.addDisposable(disposable);
        }
    }

    /**
     * The deleted flag is set before the view receives the profile, so the result handed back
     * carries it. The repository cache entry is then removed, and an update event is posted only
     * when a secondary profile exists.
     */
    public static final void onDeleteBpComplete(BusinessProfile deletedBp, BusinessProfilePresenter2 bp) {
        deletedBp.setDeleted(Boolean.TRUE);
        AppView view = bp.view;
        if (view != null) {
            view.finishWithResult(deletedBp);
        }
        BusinessProfileRepository.INSTANCE.removeCachedProfile(deletedBp);
        if (bp.hasSecondaryDto()) {
            bp.postBpUpdatedEvent();
        }

    }

    public static final void onDeleteBpError(BusinessProfilePresenter2 bp, Throwable error) {
        String m = error.getMessage();
        if (m != null) {
            bp.showError(m);
        }
    }

    /**
     * Asks the server to start the profile; the response, which may be null, goes to
     * onStartBpResult together with the profile captured here.
     */
    public void startBp() {
        if (this.bpDto != null) {
            final BusinessProfile bp = this.bpDto;
            final BusinessProfilePresenter2 thiz_p = this;

            Disposable disposable = UseCaseExecutor.applySingleSchedulers(new GetStartBpUseCase(bp.getId()), null, null, 3, null)
                    .subscribe(response -> onStartBpResult(thiz_p, bp, response), e -> onStartBpError(thiz_p, e));
            this.addDisposable(disposable);
        }
    }

    public static final void onStartBpResult(BusinessProfilePresenter2 p,
                                             BusinessProfile bp, MaterializeResponse response) {

        // A non-empty list of failing items means the profile has to be reloaded.
        boolean hasFailures = false;
        if (response != null) {
            MaterializeResult result = response.getBpMaterializeResultDTO();
            if (result != null) {
                Collection failingDTOs = result.getFailingDTOs();
                if (failingDTOs != null && !failingDTOs.isEmpty()) {
                    hasFailures = true;
                }
            }
        }

        if (hasFailures) {
            p.reloadFromServer();
        }

        // The payment detail opens whether or not failures were found. reloadFromServer is
        // asynchronous, so it does not wait for the reload to finish.
        AppView view = p.view;
        if (view != null) {
            view.openPaymentDetail(response, bp);
        }
    }

    public static final void onStartBpError(BusinessProfilePresenter2 p, Throwable e) {
        String m = e.getMessage();
        if (m != null) {
            p.showError(m);
        }

    }

    /**
     * Refetches the profile so the card step's new status shows in the list.
     */
    @Override
    public void onCreditCardResult() {
        if (bpDto != null) {
            refreshBusinessProfile(bpDto);
        }

    }

    /**
     * Maps a step key to the start button's text and colour, starting from pink with "start" and
     * overriding per case. Examples: step_bp gives azure with "start"; an unknown key gives orange
     * with "start". For the terms step, the colour stays pink; if every other step is complete the
     * view is also asked to show the acceptance UI and the text stays "start", otherwise the text
     * becomes "next".
     */
    public final void updateActionButton(String step) {
        int actionColor = R.color.pink;
        int actionText = R.string.btn_start;
        switch (step) {
            case "step_bp":
                actionColor = R.color.azure;
                break;
            case "step_add_cc":
                actionColor = R.color.tangerine;
                actionText = R.string.btn_next;
                break;
            case "step_accpt_tos":
                if (this.allStepsCompleted()) {
                    AppView view = this.view;
                    if (view != null) {
                        view.showTosAcceptance();
                    }
                } else {
                    actionText = R.string.btn_next;
                }
                break;
            case "step_pmnt_pln":
                actionColor = R.color.mango;
                actionText = R.string.btn_next;
                break;
            case "step_prms":
                actionColor = R.color.mango;
                actionText = R.string.btn_next;
                break;
            case "step_prft_shr_pln":
                actionColor = R.color.booger;
                actionText = R.string.btn_next;
                break;
            case "step_add_brnch":
                actionColor = R.color.aquamarine;
                actionText = R.string.btn_next;
                break;
            default:
                actionColor = R.color.orange;
                break;
        }

        AppView view = this.view;
        if (view != null) {
            view.setStartButton(actionText, actionColor);
        }

    }

    /**
     * Ignores a null profile, an empty id and the id "-1". A profile flagged deleted closes the
     * screen; any other profile is refetched. The update event is posted whenever a secondary
     * profile exists, even for ignored input.
     */
    @Override
    public void onBpDtoUpdated(BusinessProfile bp) {
        if (bp != null && bp.getId().length() > 0 && !Intrinsics.areEqual(bp.getId(), "-1")) {
            Boolean deleted = bp.getDeleted();
            if (Intrinsics.areEqual(deleted, Boolean.TRUE)) {
                AppView view = this.view;
                if (view != null) {
                    view.finish();
                }
            } else {
                this.refreshBusinessProfile(bp);
            }
        }

        if (hasSecondaryDto()) {
            this.postBpUpdatedEvent();
        }

    }


    /**
     * Opens the screen for the given step key using the current profile. Nothing happens without a
     * profile or for an unknown key.
     */
    public void navigateToStep(String stepName) {
        if (this.bpDto != null) {
            final BusinessProfile bpDtoCall = this.bpDto;
            switch (stepName) {

                case "step_add_brnch":
                {
                    AppView view = this.view;
                    if (view != null) {
                        view.openCreateLocations(bpDtoCall);
                    }
                }
                break;
                case "step_add_cc":
                {
                    AppView view = this.view;
                    if (view != null) {
                        view.openCreditCardForm(bpDtoCall, this.secondaryDto);
                    }
                }
                break;
                case "step_bp":
                {
                    AppView view = this.view;

                    if (view != null) {
                        view.openBusinessForm(bpDtoCall, this.secondaryDto);
                    }


                    break;

                }
                case "step_accpt_tos":
                {


                    // The view's accepted flag is required here; Intrinsics.checkNotNull throws
                    // when the view is gone and the flag comes back null.
                    AppView view = this.view;
                    Boolean ready = ((view == null) ? null : view.isTosAccepted());
                    Intrinsics.checkNotNull(ready);
                    this.onTosAcceptCheck(ready.booleanValue());
                    break;
                }
                case "step_prms":

                {
                    AppView view = this.view;
                    if (view != null) {
                        view.openPromoWizard(bpDtoCall);
                    }
                    break;
                }
                case "step_pmnt_pln":
                {


                    AppView view = this.view;
                    if (view != null) {
                        // Both plan steps open the same products screen, with different numeric
                        // arguments.
                        view.openProducts(4, 879, bpDtoCall);
                    }
                    break;
                }

                case "step_prft_shr_pln":
                {
                    AppView view = this.view;
                    if (view != null) {
                        view.openProducts(3, 684, bpDtoCall);
                    }
                    break;
                }
            }



        }

    }

    /**
     * Hands both the profile and the secondary profile to the reminder screen; nothing opens
     * without a profile.
     */
    @Override
    public void onSendReminderClick() {


        if (bpDto != null) {
            AppView view = this.view;
            if (view != null) {view.showSpReminder(bpDto, secondaryDto);}
        }
    }

    /**
     * The chosen plans are not used; the profile is refetched so the step status reflects the
     * selection.
     */
    @Override
    public void onPlanSelected(List<? extends SubscriptionPlan> plans) {

        if (this.bpDto != null) {
            this.refreshBusinessProfile(this.bpDto);
        }

    }

    @Override
    public void onPromoWizardResult() {
        if (this.bpDto != null) {
            this.refreshBusinessProfile(this.bpDto);
        }

    }

    /**
     * Picks "3" with a secondary profile and "4" without, parses it and reformats it with the
     * ArabicDigits number format so the digits follow that formatter, then puts the result into
     * the header string.
     */
    public final void showDurationText() {
        try {
            String minutes;
            if (this.hasSecondaryDto() == true) minutes = "3"; else minutes = "4";

            NumberFormat fmt = ArabicDigits.INSTANCE.getNumberFormat();
            Number number = fmt.parse(minutes);
            String min = fmt.format(number);
            String text = GarveNexApplication.getInstance().getString(R.string.lbl_create_business_profile_duration, min);

            AppView view = this.view;
            if ((view) != null) {
                view.setHeaderTitle(text);
            }
        } catch (ParseException parseError) {
            // sneakyThrow itself throws; the throw keyword only tells the compiler that control
            // ends here.
            throw sneakyThrow(parseError);
        }

    }


    /**
     * Runs the full reload: the view's terms flag is set from the profile's terms step, the header
     * text is updated, and the list is emptied and redrawn. refreshStepList then rebuilds the list
     * and updateStepsView draws it again.
     */
    public final void reloadStepsState() {
        boolean showProgress = BusinessProfileRepository.INSTANCE.isStepComplete(this.bpDto, "step_accpt_tos");
        AppView view = this.view;
        if (view != null) {view.setTosAccepted(showProgress); };

        this.showDurationText();
        this.stepViewModels.clear();
        AppView view_2 = this.view;
        if (view_2 != null) {view_2.refreshSteps();  }


        this.refreshStepList();
        this.updateStepsView();
    }

    /**
     * A null state and "pendtrans" both show the transfer actions and "pendacc" shows the SP
     * actions; any other value leaves the actions unchanged.
     */
    public final void handlePendingState() {
        if (this.pendingState == null) {
            AppView view = this.view;
            if (view != null) {view.showTransferActions(); }

        } else if (Intrinsics.areEqual(this.pendingState, "pendtrans") == true) {

            AppView view = this.view;
            if (view != null) {view.showTransferActions(); }



        } else if (Intrinsics.areEqual(this.pendingState, "pendacc") == true) {
            AppView view = this.view;
            if (view != null) {view.showSpActions();  }

        }

    }

    /**
     * Unlike refreshBusinessProfile, this shows no loading indicator, and success runs the full
     * reloadStepsState. An error message is passed to showError as it is, including null.
     */
    public final void reloadFromServer() {
        if (bpDto != null) {
            BusinessProfileRepository.INSTANCE.fetchBusinessProfile(this.bpDto.getId(),
                    new BpCallback<BusinessProfile>() {

                        @Override
                        public void onComplete(BusinessProfile result) {
                            setBpDto(BusinessProfilePresenter2.this, result);
                            reloadSteps(BusinessProfilePresenter2.this);
                        }

                        @Override
                        public void onError(String message) {
                            showErrorCallback(BusinessProfilePresenter2.this, message);
                        }
                    });
        }

    }

    public final boolean hasSecondaryDto() {
        return this.secondaryDto != null;
    }

    /**
     * Posts a new event with code 8220 on the shared event bus; postBpCreatedEvent uses code 8219
     * on an event it is given.
     */
    public final void postBpUpdatedEvent() {
        LegacyLineDetails event = new LegacyLineDetails();
        event.setCode(8220);
        EventBusHolder.getInstance().post(event);

    }

    /**
     * Shows the delete button only when the profile has a non-empty id. It then drops the card
     * step when a secondary profile exists, builds view models for every step except terms of
     * service, and restyles the action button.
     */
    public final void refreshStepList() {
        AppView view = this.view;
        if (view != null) {
            BusinessProfile p = this.bpDto;
            CharSequence id = p == null ? null : p.getId();
            view.setDeleteButtonVisible(!(id == null || id.length() == 0));
        }

        this.stepViewModels.clear();
        if (this.hasSecondaryDto()) {
            // The credit card step is dropped when a secondary profile is present.
            BusinessProfile bp = this.bpDto;
            if (bp != null) {
                List<ProcessStatus> stepDTOS = bp.getStepDTOS();
                if (stepDTOS != null) {
                    ProcessStatus cardStep = null;
                    for (ProcessStatus s : stepDTOS) {
                        if (Intrinsics.areEqual(s.getStep(), "step_add_cc") == true) {
                            cardStep = s;
                            break;
                        }
                    }

                    if (cardStep != null) {
                        BusinessProfile current = this.bpDto;
                        if (current != null) {
                            List<ProcessStatus> currentSteps = current.getStepDTOS();
                            if (currentSteps != null) {
                                // This changes the profile's own step list, so allStepsCompleted,
                                // resolveCurrentStep and getStepCount no longer see the card step
                                // afterwards either.
                                currentSteps.remove(cardStep);
                            }
                        }
                    }
                }
            }
        }

        BusinessProfile bp = this.bpDto;
        if (bp != null) {
            List<ProcessStatus> stepDTOS = bp.getStepDTOS();
            if (stepDTOS != null) {
                int index = 0;
                for (ProcessStatus status : stepDTOS) {
                    // Numbers follow each status's position in the full list, terms step included,
                    // so a terms step in the middle leaves a gap. Example: [step_bp,
                    // step_accpt_tos, step_add_cc] produces view models numbered 1 and 3.
                    int stepNumber = index + 1;

                    if (Intrinsics.areEqual(status.getStep(), "step_accpt_tos") == false) {


                        ProcessStep step = createStepViewModel(stepNumber, status);


                        this.stepViewModels.add(step);
                    }
                    index = stepNumber;
                }
            }
        }


        // The button is first styled for the previous currentStep; resolveCurrentStep then chooses
        // the new step and styles the button again.
        this.updateActionButton(this.currentStep);
        this.resolveCurrentStep();
        // With a secondary profile and all steps done, the BP actions are hidden and the
        // pendingState actions take their place.
        if (this.hasSecondaryDto() && this.allStepsCompleted()) {
            AppView view_2 = this.view;
            if (view_2 != null) {view_2.hideBpActions();}


            this.handlePendingState();
        }

    }


    /**
     * The terms step is chosen when allStepsCompleted holds. Otherwise the first "incmplt" status
     * in list order is chosen, and step_bp is the fallback when there is no profile, no list or no
     * incomplete step with a name. Example: [step_bp cmplt, step_add_cc incmplt, step_prms
     * incmplt] gives step_add_cc.
     */
    public final void resolveCurrentStep() {
        String step = "step_bp";
        if (this.allStepsCompleted() == true) {
            step = "step_accpt_tos";
        } else {
            BusinessProfile bp = this.bpDto;
            if (bp != null) {
                List<ProcessStatus> stepDTOS = bp.getStepDTOS();
                if (stepDTOS != null) {
                    ProcessStatus firstIncomplete = null;
                    for (ProcessStatus status : stepDTOS) {
                        if (Intrinsics.areEqual(status.getStatus(), "incmplt")) {
                            firstIncomplete = status;
                            break;
                        }
                    }

                    if (firstIncomplete != null) {
                        String incompleteStep = firstIncomplete.getStep();
                        if (incompleteStep != null) {
                            step = incompleteStep;
                        }
                    }
                }
            }
        }

        this.currentStep = step;
        this.updateActionButton(step);
    }


    // True when every incomplete step is the terms of service step.
    public final boolean allStepsCompleted() {
        // Returns false when there is no profile or no step list, but true for an empty list.
        // Example: [step_bp cmplt, step_accpt_tos incmplt] gives true; adding step_prms incmplt
        // gives false.
        BusinessProfile bp = this.bpDto;
        if (bp != null) {
            List<ProcessStatus> stepDTOS = bp.getStepDTOS();
            if (stepDTOS != null) {
                for (ProcessStatus it : stepDTOS) {
                    if (Intrinsics.areEqual(it.getStatus(), "incmplt") == true && Intrinsics.areEqual(it.getStep(), "step_accpt_tos") == false) {
                        return false;
                    }
                }
                return true;
            }
        }

        return false;
    }


    /**
     * Static wrappers that let callbacks call instance methods: this one is used by
     * refreshBusinessProfile, and reloadSteps by reloadFromServer.
     */
    public static final void rebuildSteps(BusinessProfilePresenter2 p) {
        p.refreshStepList();
    }

    public static final void reloadSteps(BusinessProfilePresenter2 p) {
        p.reloadStepsState();
    }

    public static final void onStepsUpdated(BusinessProfilePresenter2 p) {
        p.updateStepsView();
    }

    public final void updateStepsView() {

        AppView view = this.view;
        if (view != null) {
            view.refreshSteps();
        }

    }


    /**
     * Tags the event returned by saveRepresentative with code 8219 and posts it on the shared bus.
     */
    public final void postBpCreatedEvent(LegacyLineDetails event) {

        if (event != null)
            event.setCode(8219);

        EventBusHolder.getInstance().post(event);
    }



    /**
     * In both branches the screen opened is the one for currentStep.
     */
    @Override
    public void onStartStepsClick() {
        if (Intrinsics.areEqual(this.currentStep, "step_add_cc") == true &&
                BusinessProfileRepository.INSTANCE.isStepComplete(this.bpDto, "step_add_cc") == true) {

            this.navigateToStep("step_add_cc");
        } else {
            this.navigateToStep(this.currentStep);
        }

    }

    /**
     * Only an active step opens its screen; notices for inactive steps are ignored.
     */
    @Override
    public void onNoticeHidden(ProcessStep vm) {
        if (vm.isActive()) {
            String stepName = vm.getStep();
            this.navigateToStep(stepName);
        }

    }


    /**
     * The view is cleared after the base cleanup, so callbacks that arrive later find null and
     * skip their UI work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }


    @Override
    public void onResume() {
    }

    public static final void showErrorCallback(BusinessProfilePresenter2 p, String s) {
        p.showError(s);
    }

    public static final void onEventPosted(BusinessProfilePresenter2 p, LegacyLineDetails it) {
        p.postBpCreatedEvent(it);
    }

    public static final void setBpDto(BusinessProfilePresenter2 p, BusinessProfile it) {
        p.bpDto = it;
    }

    /**
     * Links the chosen person to the profile, sending a null person id when no person is given. On
     * success it hides the loading indicator, closes the screen and posts the returned event as
     * "created". Nothing happens without a profile or an id.
     */
    @Override
    public void onRepresentativeSelected(Person person) {
        final BusinessProfilePresenter2 thiz_p = this;

        if (this.bpDto != null) {
            String bpId = this.bpDto.getId();
            if (bpId != null) {
                LoadingView view = this.view;
                if (view != null) {
                    view.showLoading();
                }

                LinkBranchRequest linkRequest = new LinkBranchRequest(bpId, person == null ? null : person.getId(), (Boolean) null);

                BusinessProfileRepository.INSTANCE.saveRepresentative(linkRequest, new BpCallback<LegacyLineDetails>() {
                    @Override
                    public void onComplete(LegacyLineDetails result) {
                        LoadingView loadingView = (LoadingView) BusinessProfilePresenter2.this.view;
                        if (loadingView != null) {
                            loadingView.hideLoading();
                        }

                        AppView appView = BusinessProfilePresenter2.this.view;
                        if (appView != null) {
                            appView.finish();
                        }

                        onEventPosted(thiz_p, result);
                    }

                    @Override
                    public void onError(String message) {
                        LoadingView loadingView = (LoadingView) BusinessProfilePresenter2.this.view;
                        if (loadingView != null) {
                            loadingView.hideLoading();
                        }

                        if (message != null) {
                            showErrorCallback(thiz_p, message);
                        }

                    }
                });
            }
        }

    }

    /**
     * Opens the representative picker with the profile's current representative, or null when
     * there is no profile.
     */
    @Override
    public void onTransferClick() {
        AppView view = this.view;
        if (view != null) {
            BusinessProfile bp = this.bpDto;
            view.openRepresentative(bp == null ? null : bp.getRepresentativeDTO());
        }
    }



    /**
     * A step counts as completed when its status is "cmplt". It is active when the repository says
     * the previous step is complete or when the step itself is completed, so a completed step
     * stays active even when an earlier one is not.
     */
    public final ProcessStep createStepViewModel(int index, ProcessStatus stepDTO) {
        boolean isCompleted = Intrinsics.areEqual(stepDTO.getStatus(), "cmplt");
        boolean active = BusinessProfileRepository.INSTANCE.isPreviousStepComplete(this.bpDto, stepDTO) == true || isCompleted == true;
        String step = stepDTO.getStep();

        return this.buildStepViewModel(index, step, isCompleted, active, new ProcessStep());
    }

    // Falls back to a fixed count when the profile has no step list yet.
    public final int getStepCount() {
        // Example: six statuses give 5. One or zero statuses give the fallback, which is 4 with a
        // secondary profile and 5 without.
        int count = 0;
        BusinessProfile bp = this.bpDto;
        if (bp != null) {
            List<ProcessStatus> stepDTOS = bp.getStepDTOS();
            if (stepDTOS != null) {
                count = stepDTOS.size();
            }
        }

        return count > 1 ? count - 1 : (this.hasSecondaryDto() ? 4 : 5);
    }



    /**
     * Fills the view model only when the view and its context exist; otherwise the empty
     * ProcessStep comes back unchanged. The step label is the lbl_step_n format string applied to
     * index in the current locale. The values 0 and 8 are the Android View visibility values
     * VISIBLE and GONE.
     */
    public final ProcessStep buildStepViewModel(int index, String step, boolean isCompleted, boolean isActive, ProcessStep vm) {
        AppView view = this.view;
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                vm.setIndex(index);
                vm.setStep(step);
                Locale locale = LocaleProvider.getLocale();
                String format = context.getString(R.string.lbl_step_n);
                String stepLabel = String.format(locale, format, Arrays.copyOf(new Object[]{index}, 1));
                vm.setStepLabel(stepLabel);
                vm.setTextColorRes(isActive == true ? R.color.white : R.color.android_grey4);
                vm.setLabelVisibility(isCompleted == true ? 0 : 8);
                vm.setActive(isActive);
                vm.setAvailable(isCompleted);


                // Only the card step passes true for the check mark directly; every other step
                // goes through setStepStateDefault with flag 32, so its check mark is hidden.
                switch (step) {
                    case "step_add_cc":
                        setStepState(vm, R.string.lbl_input_credi_card_information, isActive == true ? R.color.pink : R.color.android_grey4,
                                isActive == true ? R.drawable.shape_circle_pink : R.drawable.shape_circle_gray, R.drawable.ic_bp_credit_card, true);
                        break;
                    case "step_add_brnch":
                        setStepStateDefault(this, vm, R.string.lbl_add_or_claim_locations, isActive == true ? R.color.aquamarine : R.color.android_grey4,
                                isActive == true ? R.drawable.shape_circle_aquamarine : R.drawable.shape_circle_gray, R.drawable.ic_bp_claim_location, false, 32, (Object) null);
                        break;
                    case "step_prft_shr_pln":
                        setStepStateDefault(this, vm, R.string.lbl_accept_profit_sharing_plans, isActive == true ? R.color.booger : R.color.android_grey4,
                                isActive == true ? R.drawable.shape_circle_booger : R.drawable.shape_circle_gray, R.drawable.ic_bp_profit_sharing, false, 32, (Object) null);
                        break;
                    case "step_pmnt_pln":
                        setStepStateDefault(this, vm, R.string.lbl_accept_product_selection, isActive == true ? R.color.mango : R.color.android_grey4,
                                isActive == true ? R.drawable.shape_circle_mango : R.drawable.shape_circle_gray, R.drawable.ic_bp_accept_product_selection, false, 32, (Object) null);
                        break;
                    case "step_prms":
                        setStepStateDefault(this, vm, R.string.lbl_set_your_garvenex_promotions, isActive == true ? R.color.tangerine : R.color.android_grey4,
                                isActive == true ? R.drawable.shape_circle_tangerine : R.drawable.shape_circle_gray, R.drawable.ic_bp_promo, false, 32, (Object) null);
                        break;
                    case "step_accpt_tos":
                        setStepStateDefault(this, vm, R.string.lbl_terms_of_service, isActive == true ? R.color.orange : R.color.android_grey4,
                                isActive == true ? R.drawable.shape_circle_orange : R.drawable.shape_circle_gray, R.drawable.ic_bp_term_of_services, false, 32, (Object) null);
                        break;
                    case "step_bp":
                        setStepStateDefault(this, vm, R.string.lbl_create_business_profile, isActive == true ? R.color.azure : R.color.android_grey4,
                                isActive == true ? R.drawable.shape_circle_azure : R.drawable.shape_circle_gray, R.drawable.ic_bp_person, false, 32, (Object) null);
                        break;
                    default:
                        break;
                }

            }
        }

        return vm;
    }

    /**
     * Applies the title, colours and icon, then the connector lines. The top line is hidden for
     * index 1, and the bottom line is hidden once index reaches getStepCount. Example: with a
     * count of 5, step 1 has no top line and step 5 has no bottom line.
     */
    public final void setStepState(ProcessStep vm, int titleRes, int circleColorRes, int circleDrawableRes, int iconRes, boolean hasCheck) {
        vm.setTitleRes(titleRes);

        vm.setCircleColorRes(circleColorRes);
        vm.setCircleDrawableRes(circleDrawableRes);
        vm.setIconRes(iconRes);
        if (hasCheck == true) {
            vm.setCheckVisibility(0);
        } else {
            vm.setCheckVisibility(8);
        }


        vm.setTopLineVisibility(vm.getIndex() > 1 ? 0 : 8);
        // getStepCount is computed again on each call from the profile's current step list.
        vm.setBottomLineVisibility(vm.getIndex() >= this.getStepCount() ? 8 : 0);
        if (vm.getIndex() == this.getStepCount()) {
            vm.setBottomLineVisibility(8);
        }

    }


    /**
     * When ready, the general info screen opens for the profile. When not, a failure message is
     * shown and the profile is reloaded in the background.
     */
    @Override
    public void onPaymentDetailResult(boolean isReady) {
        if (isReady) {
            BusinessProfile bp = this.bpDto;
            if (bp != null) {
                AppView view = this.view;
                if (view != null) {
                    view.openGeneralInfo(bp);
                }
            }
        } else {
            AppView view = this.view;
            if (view != null) {view.showTransactionFailed(); };

            this.reloadFromServer();
        }

    }

    /**
     * Only stored; it takes effect the next time refreshStepList calls handlePendingState.
     */
    @Override
    public void setFilterTransferStatus(String state) {
        this.pendingState = state;
    }

    @Override
    public void onExitClick() {
        AppView view = this.view;
        if (view != null) {view.finish(); };
    }

    /**
     * Starting requires both the view's accepted flag and a completed terms step on the profile;
     * if either is missing, the fixed "must accept" message is shown.
     */
    public void onTosAcceptCheck(boolean isReady) {
        boolean isCompleted = BusinessProfileRepository.INSTANCE.isStepComplete(this.bpDto, "step_accpt_tos");
        if (isReady && isCompleted == true) {
            this.startBp();
        } else {

            String text = GarveNexApplication.getInstance().getString(R.string.lbl_you_must_accept_tos);
            this.showError(text);
        }

    }

    /**
     * The message is dropped when the view is gone.
     */
    public final void showError(String message) {
        AppView errorView = this.view;

        if (errorView != null) {
            errorView.showMessage(message);
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased, so the
        // checked exception passes through without a runtime check.
        throw (T) thrown;
    }
}
