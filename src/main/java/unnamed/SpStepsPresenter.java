/*
 * Drives an onboarding steps screen for a business profile. It turns the profile's step statuses
 * into ProcessStep rows, styles and enables them, and reacts to row clicks, next, terms acceptance
 * and deletion. Remote calls run through UseCaseExecutor as Rx streams, and each one is registered
 * with addDisposable. Each result lands in a static handler that takes the presenter. Shared state
 * is the nullable view and serviceProvider, which loads and fetches replace. Rows are built by
 * buildStepRows, rebound by bindStepRows, and rebound again by refreshStepsView after every
 * profile change.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.content.Context;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class SpStepsPresenter extends BasePresenter6 implements SpStepsActions {
   /**
    * Nullable, and its uses here check for null. onDestroy clears it, so callbacks that arrive
    * later skip all UI work.
    */
   public ProcessStepsView view;
   /**
    * Replaced by loadStepsFromServer and by every fetchSp result, on success or failure. It
    * therefore holds whichever profile was set last.
    */
   public BusinessProfile serviceProvider;

   public SpStepsPresenter(ProcessStepsView view, BusinessProfile serviceProvider) {
      this.view = view;
      this.serviceProvider = serviceProvider;
   }

   /**
    * Looks up the row for this status among the view's items. It returns null and binds nothing
    * when there is no view or no matching row. The step number is taken from the row's own
    * index, so rebinding keeps the numbering that buildStepRows assigned.
    */
   public final ProcessStep bindStepView(ProcessStatus status, boolean enabled) {
      ProcessStep step = BusinessProfileRepository.INSTANCE.findBusinessStep(this.view == null ? null : this.view.getItems(), status);
      if (step != null) {
         // Only the exact status "cmplt" counts as complete. Any other value, including null,
         // binds the row as not done.
         boolean completed = Intrinsics.areEqual(status.getStatus(), "cmplt");
         int stepNumber = step.getIndex();
         String stepKey = status.getStep();
         // A status with a null step key fails here with an exception instead of binding a row.
         Intrinsics.checkNotNull(stepKey);
         this.bindStepRow(stepNumber, stepKey, completed, enabled, step);
      }

      return step;
   }

   @Override
   public void onNextClicked() {
      // Next simply delegates to proceedToNextStep.
      this.proceedToNextStep();
   }

   /**
    * Calls show() on the view, then refetches the profile by id. On success the fetched details
    * object is not passed on; the view receives the presenter's current serviceProvider. Without a
    * profile, only show() runs.
    */
   public final void finishOnboarding() {
      if (this.view != null) {
         this.view.show();
      }

      BusinessProfile profile = this.serviceProvider;
      if (profile != null) {
         BusinessProfileRepository.INSTANCE.fetchBusinessById(profile.getId(), new BpCallback<LegacyLineDetails>() {
            @Override
            public void onError(String message) {
               // An error with a null message is dropped, so nothing is reported.
               if (message != null) {
                  SpStepsPresenter.this.showError(message);
               }

            }

            @Override
            public void onComplete(LegacyLineDetails details) {
               ProcessStepsView view = SpStepsPresenter.this.view;
               if (view != null) {
                  view.showDetails(SpStepsPresenter.this.serviceProvider);
               }
            }
         });
      }

   }

   /**
    * Checks the steps in a fixed order: business profile, then profit-sharing plan, then terms.
    * The first incomplete step decides what happens: a dialog, a message or the terms error. Only
    * when all three are complete does onboarding finish.
    */
   public final void proceedToNextStep() {
      BusinessProfileRepository repository = BusinessProfileRepository.INSTANCE;
      boolean bpComplete = repository.isStepComplete(this.serviceProvider, "step_bp");
      boolean tosMissing = true;
      if (!bpComplete) {
         if (this.view != null) {
            this.view.showDialog(this.serviceProvider);
         }
      } else if (!repository.isStepComplete(this.serviceProvider, "step_prft_shr_pln")) {
         if (this.view != null) {
            this.view.showMessage(this.serviceProvider);
         }
      } else if (!repository.isStepComplete(this.serviceProvider, "step_accpt_tos")) {
         String message = GarveNexApplication.getInstance().getString(R.string.lbl_you_must_accept_tos);
         Intrinsics.checkNotNullExpressionValue(message, "getInstance().getString(\u2026.lbl_you_must_accept_tos)");
         this.showError(message);
      } else {
         if (repository.isStepComplete(this.serviceProvider, "step_accpt_tos")) {
            tosMissing = false;
         }

         // tosMissing starts true and is cleared only by the check just above. When it is still
         // set, the same terms error as the previous branch is shown.
         if (tosMissing) {
            String message = GarveNexApplication.getInstance().getString(R.string.lbl_you_must_accept_tos);
            Intrinsics.checkNotNullExpressionValue(message, "getInstance().getString(\u2026.lbl_you_must_accept_tos)");
            this.showError(message);
         } else {
            this.finishOnboarding();
         }
      }

   }

   /**
    * The terms status has no row of its own. Its completion reaches the view only as
    * setRefreshing(true) or setRefreshing(false).
    */
   public final void applyTosStatus(@NonNull ProcessStatus status) {
      boolean isAccepted = Intrinsics.areEqual(status.getStatus(), "cmplt");
      if (this.view != null) {
         this.view.setRefreshing(isAccepted);
      }
   }

   /**
    * Runs after rows are bound. A status's own completion does not decide the active flag. The
    * business-profile row is always set active. The plan row is active only when the "step_bp"
    * status in the same list is "cmplt". Rows with other keys are left as they are.
    */
   public final void updateStepLocks(final List<? extends ProcessStatus> statuses) {
      for (ProcessStatus status : statuses) {
         BusinessProfileRepository repository = BusinessProfileRepository.INSTANCE;
         ProcessStep item = repository.findBusinessStep(this.view == null ? null : this.view.getItems(), status);
         String stepKey = item == null ? null : item.getStep();
         if (Intrinsics.areEqual(stepKey, "step_bp")) {
            item.setActive(true);
         } else if (Intrinsics.areEqual(stepKey, "step_prft_shr_pln")) {
            // The business-profile status is looked up in the list passed in, not in the profile.
            // The result therefore depends on which statuses the caller supplied.
            ProcessStatus bpStatus = repository.findStepByName(statuses, "step_bp");
            item.setActive(Intrinsics.areEqual(bpStatus == null ? null : bpStatus.getStatus(), "cmplt"));
         }
      }

   }

   /**
    * Deletes the held profile by id through a completable use case. Success hides progress and
    * refreshes the view; failure hides progress and shows the error message. It does nothing when
    * there is no profile.
    */
   @Override
   public void deleteSp() {
      BusinessProfile profile = this.serviceProvider;
      if (profile != null) {
         if (this.view != null) {
            this.view.show();
         }

         Disposable disposable = UseCaseExecutor.executeCompletable(new DeleteSpUseCase(profile.getId()))
                 .subscribe(() -> onSpDeleted(this), e -> onSpDeleteError(this, e));
         Intrinsics.checkNotNullExpressionValue(disposable, "DeleteSPUseCase(it.id)\n \u2026age) }\n                })");
         this.addDisposable(disposable);
      }

   }

   /**
    * Marks terms complete locally. An existing "step_accpt_tos" status is set to "cmplt";
    * otherwise a new complete status is appended to the profile's step list. The view is refreshed
    * even when the profile is null.
    */
   public final void markTosAccepted(BusinessProfile businessProfile) {
      if (businessProfile != null) {
         ProcessStatus status = this.findStep(businessProfile, "step_accpt_tos");
         if (status != null) {
            status.setStatus("cmplt");
         } else {
            status = new ProcessStatus();
            status.setStep("step_accpt_tos");
            status.setStatus("cmplt");
            businessProfile.getStepDTOS().add(status);
         }
      }

      this.refreshStepsView(businessProfile);
   }

   /**
    * Errors reach the user through view.onStringSelected. With no view, the message is dropped.
    */
   public final void showError(String message) {
      if (this.view != null) {
         this.view.onStringSelected(message);
      }
   }

   /**
    * Binds rows in list order. The first row is enabled, and each later row is enabled only if the
    * last bound row was complete. Example: [bp=cmplt, plan=incmplt, tos] binds bp enabled and plan
    * enabled, leaves enabled false, and routes tos to applyTosStatus. A null list does nothing.
    */
   public final void bindStepRows(List<? extends ProcessStatus> statuses) {
      if (statuses != null) {
         boolean enabled = true;
         for (ProcessStatus status : statuses) {
            ProcessStep step = this.bindStep(status, enabled);
            if (step != null) {
               // bindStepRow stores completion in available. The terms status returns null here, so
               // it does not break the chain.
               enabled = step.isAvailable();
            }
         }

         this.updateStepLocks(statuses);
      }

   }

   /**
    * Sends the profile id and its terms version as an acceptance request. Success marks terms
    * accepted locally. Either result resets the view flags changed here.
    */
   @Override
   public void acceptTos() {
      BusinessProfile profile = this.serviceProvider;
      if (profile != null) {
         AcceptTosRequest request = new AcceptTosRequest();
         request.setId(profile.getId());
         request.setTosVersion(profile.getTosVersion());
         if (this.view != null) {
            // This setProgressVisible(false) is undone by both result handlers, which pass true.
            this.view.setProgressVisible(false);
         }

         if (this.view != null) {
            this.view.show();
         }

         Disposable disposable = UseCaseExecutor.executeCompletable(new AcceptTosUseCase(request, true))
                 .subscribe(() -> onTosAccepted(this, profile), e -> onAcceptTosError(this, e));
         Intrinsics.checkNotNullExpressionValue(disposable, "AcceptTOSUseCase(acceptT\u2026 }\n                    })");
         this.addDisposable(disposable);
      }

   }

   /**
    * Requests the terms document for the current locale's language and the profile's terms version
    * and subtype. Both of those values are null when there is no profile. A returned URL is shown
    * through showTitle.
    */
   @Override
   public void requestTos() {
      if (this.view != null) {
         this.view.show();
      }

      TermsDto tosReq = new TermsDto();
      tosReq.setLanguage(LocaleProvider.getLocale().getLanguage());
      tosReq.setTosVersion(this.serviceProvider == null ? null : this.serviceProvider.getTosVersion());
      tosReq.setSubtype(this.serviceProvider == null ? null : this.serviceProvider.getSubType());
      Disposable disposable = UseCaseExecutor.executeSingle(new RequestTosUseCase(tosReq))
              .subscribe(response -> onTosUrlReceived(this, response), e -> onTosRequestError(this, e));
      Intrinsics.checkNotNullExpressionValue(disposable, "RequestTOSUseCase(tosReq\u2026     }\n                })");
      this.addDisposable(disposable);
   }

   /**
    * With no profile, it creates one and loads step names from the server. Otherwise it rebuilds
    * the rows from the profile already held.
    */
   @Override
   public void reload() {
      BusinessProfile profile = this.serviceProvider;
      if (profile == null) {
         this.loadStepsFromServer();
      } else {
         Intrinsics.checkNotNull(profile);
         this.populateSteps(profile);
      }

   }

   /**
    * Marks the plan status complete on the held profile and refreshes from that local state at
    * once. It then refreshes again once fetchSp returns the server's copy.
    */
   @Override
   public void onStepsUpdated(final List<? extends SubscriptionPlan> plans) {
      BusinessProfile profile = this.serviceProvider;
      if (profile != null) {
         if (!profile.getStepDTOS().isEmpty()) {
            ProcessStatus status = BusinessProfileRepository.INSTANCE.findStepByName(profile.getStepDTOS(), "step_prft_shr_pln");
            if (status != null) {
               status.setStatus("cmplt");
            }
         }

         // Only a profile with a non-empty id triggers these two view calls.
         if (profile.getId().length() > 0) {
            if (this.view != null) {
               this.view.showNoNetwork();
            }

            if (this.view != null) {
               this.view.clearSelection();
            }
         }
      }

      this.refreshStepsView(this.serviceProvider);
      // fetchSp replaces serviceProvider before invoking this callback, so refreshStepsView sees
      // the fetched profile. On a fetch failure it sees the profile from createNewSalesProfile.
      this.fetchSp(new Function1() {
         @Override
         public Object invoke(Object profile) {
            this.handleProfile((BusinessProfile) profile);
            return Unit.INSTANCE;
         }

         public final void handleProfile(final BusinessProfile it) {
            Intrinsics.checkNotNullParameter(it, "it");
            SpStepsPresenter.this.refreshStepsView(it);
         }
      });
   }

   /**
    * Refetches the profile and rebuilds the step rows from whatever fetchSp hands back.
    */
   @Override
   public void reloadSp() {
      this.fetchSp(new Function1() {
         @Override
         public Object invoke(Object profile) {
            this.handleProfile((BusinessProfile) profile);
            return Unit.INSTANCE;
         }

         public final void handleProfile(final BusinessProfile it) {
            Intrinsics.checkNotNullParameter(it, "it");
            SpStepsPresenter.this.refreshStepsView(it);
         }
      });
   }

   /**
    * Behaves like reloadSp. The rows are rebuilt from the profile that fetchSp returns.
    */
   @Override
   public void refreshSp(BusinessProfile profile) {
      this.fetchSp(new Function1() {
         @Override
         public Object invoke(Object profile) {
            this.handleProfile((BusinessProfile) profile);
            return Unit.INSTANCE;
         }

         public final void handleProfile(final BusinessProfile it) {
            Intrinsics.checkNotNullParameter(it, "it");
            SpStepsPresenter.this.refreshStepsView(it);
         }
      });
   }

   @Override
   public void onCloseClicked() {
      if (this.view != null) {
         this.view.close();
      }
   }

   @Override
   public void onStart() 
   {
   }

   @Override
   public void onStop()
   {
   }

   /**
    * Nulls the view after the base cleanup, so callbacks still in flight find no view.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();
      this.view = null;
   }

   /**
    * Calls hide() and shows the URL through showTitle. A response without a URL leaves the view
    * untouched, including the earlier show().
    */
   public static final void onTosUrlReceived(SpStepsPresenter presenter, TosResponse response) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      String url = response.getUrl();
      if (url != null) {
         if (presenter.view != null) {
            presenter.view.hide();
         }

         if (presenter.view != null) {
            presenter.view.showTitle(url);
         }
      }

   }

   /**
    * Only an error that has a message calls hide() and shows that message. An error without one
    * leaves the show() from requestTos in effect.
    */
   public static final void onTosRequestError(SpStepsPresenter presenter, Throwable error) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      String message = error.getMessage();
      if (message != null) {
         if (presenter.view != null) {
            presenter.view.hide();
         }

         presenter.showError(message);
      }

   }

   /**
    * Reverses acceptTos's view changes. hide() pairs with its show(), refreshing is cleared, and
    * setProgressVisible(true) undoes the earlier false.
    */
   public static final void onAcceptTosError(SpStepsPresenter presenter, Throwable error) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      ProcessStepsView view = presenter.view;
      if (view != null) {
         view.hide();
         view.setRefreshing(false);
         view.setProgressVisible(true);
      }
   }

   /**
    * markTosAccepted runs first, so the rows are rebound with terms complete before refreshing is
    * set to true.
    */
   public static final void onTosAccepted(SpStepsPresenter presenter, BusinessProfile profile) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      Intrinsics.checkNotNullParameter(profile, "$it");
      presenter.markTosAccepted(profile);
      ProcessStepsView view = presenter.view;
      if (view != null) {
         view.hide();
         view.setRefreshing(true);
         view.setProgressVisible(true);
      }
   }

   /**
    * After a successful delete, it calls hide() to pair with deleteSp's show() and then asks the
    * view to refresh.
    */
   public static final void onSpDeleted(SpStepsPresenter presenter) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      ProcessStepsView view = presenter.view;
      if (view != null) {
         view.hide();
         view.refresh();
      }
   }

   /**
    * hide() always runs. The error is shown only when it has a message.
    */
   public static final void onSpDeleteError(SpStepsPresenter presenter, Throwable error) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      if (presenter.view != null) {
         presenter.view.hide();
      }
      String message = error.getMessage();
      if (message != null) {
         presenter.showError(message);
      }
   }

   /**
    * Turns each server step name into a status marked "incmplt" and stores them on the profile
    * before building rows. For example, the three keys bp, plan and terms give three incomplete
    * statuses but only two rows. Nothing happens if no profile is held.
    */
   public static final void onStepsLoaded(SpStepsPresenter presenter, BpStepsResponse response) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      BusinessProfile profile = presenter.serviceProvider;
      if (profile != null) {
         Iterable steps = response.getSteps();
         // Presizes the list to the step count when steps is a Collection, and to 10 otherwise.
         Collection statuses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(steps, 10));
         for (String step : (Iterable<String>) steps) {
            ProcessStatus status = new ProcessStatus();
            status.setStep(step);
            status.setStatus("incmplt");
            statuses.add(status);
         }
         profile.setStepDTOS(CollectionsKt.toList(statuses));
         presenter.populateSteps(profile);
      }

   }

   /**
    * A failed step load shows the error message and then ends the screen with finish().
    */
   public static final void onStepsLoadError(SpStepsPresenter presenter, Throwable error) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      ProcessStepsView view = presenter.view;
      if (view != null) {
         view.onStringSelected(error.getMessage());
         view.finish();
      }

   }

   /**
    * A new profile is installed before the request because onStepsLoaded attaches steps only to a
    * non-null serviceProvider.
    */
   public final void loadStepsFromServer() {
      this.serviceProvider = BusinessProfileRepository.INSTANCE.createNewSalesProfile();
      Disposable disposable = UseCaseExecutor.executeSingle(new GetSpStepsUseCase())
              .subscribe(response -> onStepsLoaded(this, response), e -> onStepsLoadError(this, e));
      Intrinsics.checkNotNullExpressionValue(disposable, "GetSpStepsUseCase()\n    \u2026         }\n            })");
      this.addDisposable(disposable);
   }

   /**
    * Fills a row from its key, number, completion and enabled flag. Only the two known keys get a
    * title, colors and an icon. Disabled rows get grey text, grey circle colour and a grey circle.
    */
   public final ProcessStep bindStepRow(int stepNumber, String stepKey, boolean completed, boolean enabled, ProcessStep processStep) {
      Context context = GarveNexApplication.getInstance().getApplicationContext();
      processStep.setStep(stepKey);
      processStep.setIndex(stepNumber);
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      Locale locale = LocaleProvider.getLocale();
      String format = context.getString(R.string.lbl_step_n);
      Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.string.lbl_step_n)");
      // Formats the number into the lbl_step_n resource using the current locale, so the digits
      // follow that locale.
      String title = String.format(locale, format, Arrays.copyOf(new Object[]{Integer.valueOf(stepNumber)}, 1));
      Intrinsics.checkNotNullExpressionValue(title, "format(locale, format, *args)");
      processStep.setStepLabel(title);
      processStep.setTextColorRes(enabled ? R.color.white : R.color.android_grey4);
      // 0 and 8 are Android's VISIBLE and GONE. The completion label shows only on completed rows,
      // and the check mark is always hidden.
      processStep.setLabelVisibility(completed ? 0 : 8);
      processStep.setCheckVisibility(8);
      // The plan row has no bottom connector and the business-profile row has no top connector, so
      // these two close the list at its ends.
      processStep.setBottomLineVisibility(!Intrinsics.areEqual(stepKey, "step_prft_shr_pln") ? 0 : 8);
      processStep.setTopLineVisibility(Intrinsics.areEqual(stepKey, "step_bp") ? 8 : 0);
      // available mirrors completion, and bindStepRows uses it to enable the next row.
      processStep.setAvailable(completed);
      // Any other step key keeps whatever title, colors and icon the ProcessStep already had.
      if (Intrinsics.areEqual(stepKey, "step_bp")) {
         this.applyStepStyle(processStep, R.string.lbl_create_sales_profile,
                 enabled ? R.color.azure : R.color.android_grey4,
                 enabled ? R.drawable.shape_circle_azure : R.drawable.shape_circle_gray,
                 R.drawable.ic_bp_person);
      } else if (Intrinsics.areEqual(stepKey, "step_prft_shr_pln")) {
         this.applyStepStyle(processStep, R.string.lbl_select_profit_sharing_plan,
                 enabled ? R.color.aquamarine : R.color.android_grey4,
                 enabled ? R.drawable.shape_circle_aquamarine : R.drawable.shape_circle_gray,
                 R.drawable.ic_bp_profit_sharing);
      }

      return processStep;

   }

   /**
    * The value passed as labelColorRes is stored as the circle colour, next to the circle drawable
    * and the title.
    */
   public final ProcessStep applyStepStyle(ProcessStep processStep, int labelRes, int labelColorRes, int circleRes, int iconRes) {
      processStep.setTitleRes(labelRes);
      processStep.setCircleColorRes(labelColorRes);
      processStep.setCircleDrawableRes(circleRes);
      // The icon the row shows in its circle.
      processStep.setIconRes(iconRes);
      return processStep;
   }

   /**
    * The terms status goes to applyTosStatus and yields null, which leaves bindStepRows' enabled
    * chain unchanged. hasMore is passed on as the enabled flag.
    */
   public final ProcessStep bindStep(ProcessStatus processStatus, boolean hasMore) {
      ProcessStep step;
      if (Intrinsics.areEqual(processStatus.getStep(), "step_accpt_tos")) {
         this.applyTosStatus(processStatus);
         step = null;
      } else {
         step = this.bindStepView(processStatus, hasMore);
      }

      return step;
   }

   /**
    * Updates the view's stage state from which steps are complete, then rebinds rows from the
    * profile's statuses and calls dismiss(). With a null profile, the stage calls are skipped and
    * bindStepRows does nothing, but dismiss() still runs.
    */
   public final void refreshStepsView(BusinessProfile businessProfile) {
      if (businessProfile != null) {
         if (this.view != null) {
            this.view.clearSelection();
         }

         if (this.view != null) {
            this.view.openCart();
         }

         BusinessProfileRepository repository = BusinessProfileRepository.INSTANCE;
         // The stages nest. The plan stage needs the business profile complete. The terms stage
         // needs the plan complete. "all_steps_completed" needs terms inside the plan check.
         // Example: bp=cmplt and plan=incmplt give goBack, showToast("step_prft_shr_pln") and
         // hideLoading only.
         if (repository.isStepComplete(businessProfile, "step_bp")) {
            if (this.view != null) {
               this.view.goBack();
            }

            if (this.view != null) {
               this.view.showToast("step_prft_shr_pln");
            }

            if (this.view != null) {
               this.view.hideLoading();
            }
         }

         if (repository.isStepComplete(businessProfile, "step_prft_shr_pln")) {
            if (this.view != null) {
               this.view.retry();
            }

            if (this.view != null) {
               this.view.showToast("step_accpt_tos");
            }

            if (this.view != null) {
               this.view.showNoNetwork();
            }

            if (this.view != null) {
               this.view.clearSelection();
            }

            if (repository.isStepComplete(businessProfile, "step_accpt_tos")) {
               if (this.view != null) {
                  this.view.retry();
               }

               if (this.view != null) {
                  this.view.showToast("all_steps_completed");
               }
            }
         }
      }

      this.bindStepRows(businessProfile == null ? null : businessProfile.getStepDTOS());
      if (this.view != null) {
         this.view.dismiss();
      }

   }

   /**
    * A null step is ignored. The business-profile row always opens its dialog. The plan row opens
    * only once the business profile is complete and calls showLoading otherwise. Any other key,
    * including null, shows an error.
    */
   @Override
   public void onStepRowClicked(ProcessStep step) {
      if (step != null) {
         String stepKey = step.getStep();
         if (Intrinsics.areEqual(stepKey, "step_bp")) {
            if (this.view != null) {
               this.view.showDialog(this.serviceProvider);
            }
         } else if (Intrinsics.areEqual(stepKey, "step_prft_shr_pln")) {
            if (BusinessProfileRepository.INSTANCE.isStepComplete(this.serviceProvider, "step_bp")) {
               if (this.view != null) {
                  this.view.showMessage(this.serviceProvider);
               }
            } else if (this.view != null) {
               this.view.showLoading();
            }
         } else {
            this.showError("Label is null");
         }
      }

   }

   /**
    * On success with a non-null entity, serviceProvider is replaced and then the callback runs. A
    * null entity leaves both untouched. On failure, a new profile from createNewSalesProfile is
    * used instead.
    */
   public final void fetchSp(final Function1<? super BusinessProfile, Unit> function) {
      Disposable disposable = UseCaseExecutor.executeSingle(new GetSpUseCase())
              .subscribe(response -> onSpFetched(this, function, response), e -> onSpFetchFailed(this, function, e));
      Intrinsics.checkNotNullExpressionValue(disposable, "GetSPUseCase()\n         \u2026tion(it) }\n            })");
      this.addDisposable(disposable);
   }

   public static final void onSpFetched(SpStepsPresenter presenter, Function1 function, ApiResponse<BusinessProfile> response) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      Intrinsics.checkNotNullParameter(function, "$function");
      if (response.getEntity() != null) {
         presenter.serviceProvider = response.getEntity();
         function.invoke(response.getEntity());
      }

   }

   public static final void onSpFetchFailed(SpStepsPresenter presenter, Function1 function, Throwable error) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      Intrinsics.checkNotNullParameter(function, "$function");
      BusinessProfile profile = BusinessProfileRepository.INSTANCE.createNewSalesProfile();
      presenter.serviceProvider = profile;
      if (profile != null) {
         function.invoke(profile);
      }

   }

   /**
    * Numbers rows by position in the full status list, counting the terms status even though it
    * gets no row. For example, [tos, bp, plan] gives rows numbered 2 and 3. A row is enabled if it
    * is complete or the repository reports the previous step complete.
    */
   public final ArrayList<ProcessStep> buildStepRows() {
      ArrayList<ProcessStep> rows = new ArrayList<>();
      BusinessProfile profile = this.serviceProvider;
      if (profile != null) {
         Iterable stepDTOS = profile.getStepDTOS();
         if (stepDTOS != null) {
            int index = 0;
            for (Object item : stepDTOS) {
               int stepNumber = index + 1;
               // index goes negative only after int overflow. The helper throws rather than let
               // the numbering wrap.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               ProcessStatus stepDTO = (ProcessStatus) item;
               if (!Intrinsics.areEqual(stepDTO.getStep(), "step_accpt_tos")) {
                  boolean completed = Intrinsics.areEqual(stepDTO.getStatus(), "cmplt");
                  boolean enabled = BusinessProfileRepository.INSTANCE.isPreviousStepComplete(this.serviceProvider, stepDTO) || completed;
                  String step = stepDTO.getStep();
                  Intrinsics.checkNotNullExpressionValue(step, "stepDTO.step");
                  rows.add(this.bindStepRow(stepNumber, step, completed, enabled, new ProcessStep()));
               }
               index = stepNumber;
            }
         }
      }

      return rows;
   }

   /**
    * Replaces the view's items with fresh rows before bindStepRows runs, because bindStepView
    * looks rows up among view.getItems(). refreshStepsView then rebinds them again and calls
    * dismiss() before this method's own dismiss().
    */
   public final void populateSteps(BusinessProfile profile) {
      if (this.view != null) {
         this.view.clearSelection();
      }

      if (this.view != null) {
         this.view.setItems(this.buildStepRows());
      }

      Collection stepDTOS = profile.getStepDTOS();
      if (stepDTOS != null && !stepDTOS.isEmpty()) {
         this.bindStepRows(profile.getStepDTOS());
      }

      this.refreshStepsView(profile);
      if (this.view != null) {
         this.view.dismiss();
      }

   }

   /**
    * Returns the first status whose step equals stepKey. It returns null for a null profile, a
    * null or empty list, or no match.
    */
   public final ProcessStatus findStep(BusinessProfile profile, final String stepKey) {
      Object found = null;
      if (profile != null) {
         Collection stepDTOS = profile.getStepDTOS();
         if (stepDTOS != null && !stepDTOS.isEmpty()) {
            ArrayList matches = new ArrayList<>();
            for (Object item : profile.getStepDTOS()) {
               if (Intrinsics.areEqual(((ProcessStatus) item).getStep(), stepKey)) {
                  matches.add(item);
               }
            }
            found = CollectionsKt.firstOrNull(matches);
         }
      }

      return (ProcessStatus) found;
   }
}
