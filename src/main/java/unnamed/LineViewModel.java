package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.ResolvableApiException;
import com.stripe.android.PaymentIntentResult;
import com.garvenex.android.R;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Encapsulates all the state and business logic to execute join operations on a line.
 * This makes heavy use of the [LineItem] wrapper to represent a line and an associated user.
 * Streamlines state reduction of [QueueLine] instances into a user ready object.
 */
public final class LineViewModel extends DisposingViewModel {

    public static final Companion Companion = new Companion();

    /** String id of the queue line instance. */
    public final String lineId;

    /** Unique string identifier of the business profile. */
    public final String businessId;

    /** String id of an existing application for a particular line. */
    public final String applicationId;

    /** Displayable representation of the requested line. */
    public final MutableLiveData<LineItem> lineState;

    /** Whether the application is currently loading or not. */
    public final MutableLiveData<Boolean> loading;

    /** Whether the view model is currently submitting an application or not. */
    public final MutableLiveData<Boolean> submitting;

    /** Message transmitted in the case of an error relevant to the application state. */
    public final MutableLiveData<String> errorMessage;

    /** Resource representing the state of a payment reconfirmation. */
    public final MutableLiveData<Resource<Boolean>> paymentState;

    /** Whether a particular fetch call failed or not. */
    public final MutableLiveData<Boolean> fetchFailed;

    /**
     * A pair of a flag that is true when the selection came from the non-VIP options,
     * and the number of snooze minutes selected.
     */
    public final MutableLiveData<Pair<Boolean, Integer>> snoozeTimer;

    /** Whether the unlimited snooze option was selected. */
    public final MutableLiveData<Boolean> unlimitedSnooze;

    /** Whether this particular line is currently snoozed or not. */
    public final MutableLiveData<Boolean> snoozeActive;

    /** Whether a snooze operation has been complete or not. */
    public final MutableLiveData<Boolean> snoozeDone;

    /** Stores the [EtaParts] for a particular line. */
    public final MutableLiveData<EtaParts> etaInfo;

    /** Resource holding a list of strings. */
    public final MutableLiveData<Resource<List<String>>> stringListState;

    /** Latitude value associated to this line. */
    public double latitude;

    /** Longitude value associated to this line. */
    public double longitude;

    /** Amount of minutes the line has been snoozed for. */
    public long snoozeMinutes;

    /** Timestamp at which the line was snoozed. */
    public long snoozedAt;

    /** Response of the add-user-to-VIP call, used to reconfirm the payment. */
    public ProceedAddUserToVipResponse proceedResponse;

    /**
     * Default constructor.
     *
     * @param lineId The text based identifier of the line being targeted.
     * @param businessId The text based identifier of the business being targeted.
     * @param applicationId The text based identifier of the application being targeted.
     */
    public LineViewModel(String lineId, String businessId, String applicationId) {
        this.lineId = lineId;
        this.businessId = businessId;
        this.applicationId = applicationId;
        lineState = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        submitting = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        paymentState = new MutableLiveData<>();
        fetchFailed = new MutableLiveData<>();
        snoozeTimer = new MutableLiveData<>();
        unlimitedSnooze = new MutableLiveData<>();
        snoozeActive = new MutableLiveData<>();
        snoozeDone = new MutableLiveData<>();
        etaInfo = new MutableLiveData<>();
        stringListState = new MutableLiveData<>();
        // Starts at now so isSnoozed() is false until a loaded line gives real snooze values. With
        // zero minutes, the deadline equals snoozedAt, which has already passed.
        snoozedAt = System.currentTimeMillis();
        // Runs as soon as the view model is built, so the line is loaded right away through the
        // snooze branch of proceedWithLocation. That branch calls checkIn(), and the empty strings
        // are never read.
        requestLocation(true, false, "", "");
    }

    /**
     * Performs necessary steps to store the loaded line in the given view model's state live data.
     *
     * @param line Instance of a queue line with the relevant API information.
     * @param lineViewModel Line view model ViewModel that manages all state.
     * @see LineViewModel
     */
    public static void handleLineLoaded(LineViewModel lineViewModel, QueueLine line) {
        /* Default missing picture values to empty strings. */
        if (line.getPicture() != null && line.getPicture().getUrl() == null) {
            line.getPicture().setUrl("");
        }
        if (line.getPicture() != null && line.getPicture().getContentType() == null) {
            line.getPicture().setContentType("");
        }
        /* Map the line into its displayable item. */
        lineViewModel.lineState.setValue(new LineMapper().toLineItem(line));
    }

    /** Stops the loading indicator after the line is loaded. */
    public static void hideLoading(LineViewModel lineViewModel) {
        lineViewModel.loading.setValue(false);
    }

    /** Displays an error in the UI if necessary. */
    public static void showLoadError(LineViewModel lineViewModel, Throwable throwable) {
        lineViewModel.errorMessage.setValue(throwable.getMessage());
    }

    /** Takes every necessary action once the line is loaded. */
    public static void onSnoozeSuccess(LineViewModel lineViewModel, QueueLine queueLine) {
        lineViewModel.fetchFailed.setValue(false);
        lineViewModel.lineState.setValue(new LineMapper().toLineItem(queueLine));
        // A missing server timestamp falls back to now, and missing minutes fall back to 0.
        // Together they make isSnoozed() false unless the server sends a duration.
        lineViewModel.snoozedAt = queueLine.getSnoozedAt() == null ?
                System.currentTimeMillis() :
                queueLine.getSnoozedAt();
        lineViewModel.snoozeMinutes = queueLine.getSnoozeMins() == null ?
                0 :
                queueLine.getSnoozeMins();
        // Unlike onSnoozeAccepted, this works the active flag out from the stored times instead of
        // forcing it to true.
        lineViewModel.snoozeActive.setValue(lineViewModel.isSnoozed());
    }

    /** Informs the UI about the failure of a call. */
    public static void onSnoozeFailure(LineViewModel lineViewModel, Throwable throwable) {
        lineViewModel.fetchFailed.setValue(true);
    }

    /** Indicates the submitting indicator must disappear. */
    public static void stopSubmittingOnCancel(LineViewModel lineViewModel) {
        lineViewModel.submitting.setValue(false);
    }

    /** Indicates that the user has been reported as "Didn't honor queue". */
    public static void showReportedMessage(LineViewModel lineViewModel) {
        lineViewModel.errorMessage.setValue(ResourceUtils.getString(R.string.reported));
    }

    /** In case if report User is failed. */
    public static void showCancelError(LineViewModel lineViewModel, Throwable throwable) {
        lineViewModel.errorMessage.setValue(throwable.getMessage());
    }

    /** Performs operations after the ETA for a particular line is loaded. */
    public static void onEtaLoaded(LineViewModel lineViewModel, UserLinePreferencesDto prefs) {
        lineViewModel.etaInfo.setValue(new LineMapper().buildEtaParts(
                prefs.getEta(),
                prefs.getPositionsAheadQty()));
    }


    /** Loads the line for the current location. */
    public final void checkIn() {
        // Does nothing without both ids. Note that loading stays as set by the caller in that
        // case.
        if (lineId != null && businessId != null) {
            loading.setValue(true);
            final LineViewModel self = this;
            Disposable disposable = UseCaseExecutor.execute(
                    new BranchLineSingle(
                            lineId,
                            businessId,
                            latitude,
                            longitude
                    )
            )
                    .doFinally(() -> hideLoading(self))
                    .subscribe(
                        value -> onSnoozeSuccess(self, value),
                        throwable -> onSnoozeFailure(self, throwable)
                    );
            addDisposable(disposable);
        }
    }

    /** Performs the necessary operations to 'report' the current user. */
    public final void declineLine() {
        // Reporting needs an application id and is skipped while another submission is running.
        if (this.applicationId != null && !Objects.equals(submitting.getValue(), true)) {
            submitting.setValue(true);
            final LineViewModel self = this;
            Disposable disposable = UseCaseExecutor.executeCompletable(
                    new ReportLineCompletable(
                            this.applicationId,
                            new ReportLineDTO(ReportReason.DID_NOT_HONOR_LINE)
                    )
            ).doFinally(() -> stopSubmittingOnCancel(self))
                    .subscribe(() -> showReportedMessage(self), throwable -> showCancelError(self, throwable));
            addDisposable(disposable);
        }
    }

    /** Exposes the data necessary to display the ETA in the application. */
    public final LiveData<EtaParts> getEtaInfo() {
        return etaInfo;
    }

    /** Exposes the line item setup for this view model. */
    public final LiveData<LineItem> getLineState() {
        return lineState;
    }

    /** Exposes the currently in use line within the application. */
    public final LineItem getLineStateValue() {
        return lineState.getValue();
    }

    /** Exposes the value mapped to the unlimitedSnooze MLD. */
    public final LiveData<Boolean> getUnlimitedSnooze() {
        return unlimitedSnooze;
    }

    /** Exposes the loading state. */
    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    /** Exposes the message that is transmitted in case of an error. */
    public final LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    /** Exposes the payment state resource data. */
    public final LiveData<Resource<Boolean>> getPaymentState() {
        return paymentState;
    }

    /** Exposes the value mapped to snooze timer at any given time. */
    public final LiveData<Pair<Boolean, Integer>> getSnoozeTimer() {
        return snoozeTimer;
    }

    /** Exposes the value mapped to the fetchFailed MLD. */
    public final LiveData<Boolean> getFetchFailed() {
        return fetchFailed;
    }

    /** Exposes the value mapped to the snoozeActive MLD. */
    public final LiveData<Boolean> getSnoozeActive() {
        return snoozeActive;
    }

    /** Exposes the value mapped to the snoozeDone MLD. */
    public final LiveData<Boolean> getSnoozeDone() {
        return snoozeDone;
    }

    /** Exposes whether the view model is submitting an application or not. */
    public final LiveData<Boolean> getSubmitting() {
        return submitting;
    }

    /** Sets the value of proceedResponse */
    public final void setProceedResponse(
            ProceedAddUserToVipResponse proceedAddUserToVipResponse
    ) {
        this.proceedResponse = proceedAddUserToVipResponse;
    }

    /** Requests the device location and then continues with the requested operation. */
    public final void requestLocation(boolean snooze, boolean addApplicant,
                                      String userInput, String applicationId) {

        loading.setValue(true);

        LocationProvider locationRequester = new LocationProvider();
        locationRequester.requestLocation(new GeofenceManager.GeofenceListener() {
            @Override
            public void onLocationReceived(Location location) {

                continueWithLocation(LineViewModel.this, snooze, addApplicant, userInput, applicationId, location);
            }

            @Override
            public void onLocationUnavailable() {

                // No location and a required resolution are handled the same way: the operation
                // goes on with the fallback coordinates.
                proceedWithLocation(snooze, addApplicant, userInput, applicationId, null);
            }

            @Override
            public void onResolutionRequired(ResolvableApiException resolvableApiException) {

                proceedWithLocation(snooze, addApplicant, userInput, applicationId, null);
            }
        });
    }

    public static void continueWithLocation(LineViewModel lineViewModel, boolean snooze, boolean addApplicant,
                                            String userInput, String applicationId, Location location) {

        lineViewModel.proceedWithLocation(snooze, addApplicant, userInput, applicationId, location);
    }

    /** Stores the location, falling back to fixed coordinates, and runs the requested operation. */
    public final void proceedWithLocation(boolean snooze, boolean addApplicant, String userInput, String applicationId, Location location) {

        // Without a location, both coordinates fall back to fixed values so the line calls can
        // still go ahead. Callers cannot tell a fallback position from a real one.
        this.latitude = location == null ? -69.939078 : location.getLatitude();
        this.longitude = location == null ? -0.499329 : location.getLongitude();

        // Clears the flag set by requestLocation before branching, because checkIn() and the
        // update guards check or set loading again themselves.
        loading.setValue(false);

        if (snooze) {
            checkIn();
        } else if (addApplicant) {
            submitWithUserInput(userInput);
        } else {
            joinLine(applicationId);
        }
    }

    /** Stops the loading indicator after the line is updated. */
    public static void hideLoadingAfterLineUpdate(LineViewModel lineViewModel) {
        lineViewModel.loading.setValue(false);
    }

    /** Performs the necessary operations to update the current line information. */
    public final void updateLine(AddLineUserDTO lineUser) {
        final String applicationId = lineUser.getApplicationId();
        final LineItem currentLineItem = lineState.getValue();
        if (applicationId == null || currentLineItem == null || currentLineItem.getBpDTO() == null) {
            return;
        }
        // Only one update may run at a time. A call made while loading is dropped, not queued.
        if (Objects.equals(loading.getValue(), true)) {
            return;
        }

        loading.setValue(true);
        final LineViewModel self = this;
        Disposable disposable = UseCaseExecutor.execute(new UpdateLineSingle(
                currentLineItem.getBpDTO().getId(),
                applicationId,
                lineUser
        ))
                .doFinally(() -> hideLoadingAfterLineUpdate(self))
                .subscribe(v -> onLineUpdated(self, v), throwable -> onLineUpdateError(self, throwable));
        addDisposable(disposable);
    }

    /** Performs operations after the line has been updated. */
    public static void onLineUpdated(LineViewModel lineViewModel, QueueLine value) {
        lineViewModel.fetchFailed.setValue(false);
        lineViewModel.lineState.setValue(new LineMapper().toLineItem(value));
        // Zeroing both values puts the snooze deadline at the epoch, so isSnoozed() reports false
        // after an update.
        lineViewModel.snoozedAt = 0L;
        lineViewModel.snoozeMinutes = 0L;
        lineViewModel.snoozeActive.setValue(false);
        lineViewModel.snoozeDone.setValue(true);
    }

    /** Displays the necessary states for this particular error. */
    public static void onLineUpdateError(LineViewModel lineViewModel, Throwable throwable) {
        lineViewModel.loading.setValue(false);
    }

    /** Ensures the selection given by the user is a valid entry. */
    public final boolean validateUserInput(String userInputVal) {
        UserInput userInputDTO = lineState.getValue() == null
                ? null
                : lineState.getValue().getUserInput();
        boolean isValid = false;
        // Input passes when the line asks for none or the value is non-empty. An empty value on a
        // line that expects input shows an error naming the field, with an empty name if it has
        // none.
        if (userInputDTO == null || userInputVal.length() != 0) {
            isValid = true;
        } else if (lineState.getValue() != null && lineState.getValue().getUserInput() != null) {
            String itemName = lineState.getValue().getUserInput().getName() == null
                    ? ""
                    : lineState.getValue().getUserInput().getName();
            errorMessage.setValue(ResourceUtils.getString(R.string.invalid_option_input, itemName));
        }

        return isValid;
    }

    /** Ensures an option was chosen when the line offers option groups. */
    public final boolean validateOptionGroup(String optionGroupVal) {
        boolean isValid = true;

        LineItem item = lineState.getValue();
        if (item != null && item.getOptionGroupList() != null) {
            // Fails only when the line has at least one option group and nothing was chosen.
            // optionGroupVal must not be null.
            if (item.getOptionGroupList() != null && !item.getOptionGroupList().isEmpty()
                    && optionGroupVal.length() == 0) {
                isValid = false;
                String itemName = lineState.getValue() == null
                        ? ""
                        : lineState.getValue().getBpQueueOptionsVM() == null
                        ? ""
                        : lineState.getValue().getBpQueueOptionsVM().getName() == null
                        ? ""
                        : lineState.getValue().getBpQueueOptionsVM().getName();
                errorMessage.setValue(ResourceUtils.getString(R.string.invalid_option_input, itemName));
            }
        }
        return isValid;
    }

    /** Sends the user's line preferences and loads the resulting ETA. */
    public final void submitSelection(int adjustment, OptionsVM optionSelected) {
        if (lineId == null || businessId == null) {
            return;
        }
        String categoryId = null;
        if (lineState.getValue() != null && lineState.getValue().getBpQueueOptionsVM() != null) {
            categoryId = lineState.getValue().getBpQueueOptionsVM().getId();
        }
        LineOptionViewDTO lineOptionDTO = null;
        if (optionSelected != null) {
            String optionId = optionSelected.getId();
            String optionName = optionSelected.getName();
            lineOptionDTO = new LineOptionViewDTO(optionId, optionName, categoryId, null, null);
        }
        String userInputValue;
        if (lineState.getValue() == null || lineState.getValue().getUserInputValue() == null) {
            userInputValue = null;
        } else {
            userInputValue = lineState.getValue().getUserInputValue();
        }
        // Empty input is sent as null, so the request never carries an empty string.
        if (userInputValue == null || userInputValue.length() <= 0) {
            userInputValue = null;
        }
        UserLinePreferencesSelectionDto preferencesSelectionDto = new UserLinePreferencesSelectionDto(
            adjustment,
            userInputValue,
            lineOptionDTO
        );

        LineViewModel self = this;
        Disposable disposable = UseCaseExecutor.execute(new UserLinePreferencesSingle(lineId, businessId, preferencesSelectionDto))
                .subscribe(it -> onEtaLoaded(self, it), it -> ignoreError(it));
        addDisposable(disposable);
    }

    public static void ignoreError(Throwable throwable) {}

    /** Whether the line is currently snoozed or not. */
    public final boolean isSnoozed() {
        // Deadline is snoozedAt plus the snooze length in milliseconds. For example, 15 minutes
        // adds 900000 ms, so a snooze starting at 1000000 is active until 1900000.
        long finalDelay = snoozedAt + TimeUnit.MINUTES.toMillis(snoozeMinutes);
        return System.currentTimeMillis() < finalDelay;
    }

    /** Maps the selected snooze option to minutes and publishes the selection. */
    public final void selectSnoozeDuration(int optionIndex, boolean hasVip) {
        // Any index not listed below keeps 60 minutes. That covers index 4 or higher with VIP, and
        // index 3 or higher without it.
        int minuteToAdd = 60;
        if (hasVip) {
            if (optionIndex == 0) {
                minuteToAdd = 0;
            } else if (optionIndex == 1) {
                minuteToAdd = 15;
            } else if (optionIndex == 2) {
                minuteToAdd = 30;
            } else if (optionIndex == 3) {
                minuteToAdd = 45;
            }
        } else {
            if (optionIndex == 0) {
                minuteToAdd = 15;
            } else if (optionIndex == 1) {
                minuteToAdd = 30;
            } else if (optionIndex == 2) {
                minuteToAdd = 45;
            }
        }
        // For VIP users, index 0 means unlimited snooze. It is published separately and does not
        // update snoozeTimer.
        if (hasVip && minuteToAdd == 0) {
            unlimitedSnooze.setValue(true);
        } else {
            if (hasVip) {
                // The pair's first element is true only for non-VIP selections.
                snoozeTimer.setValue(new Pair<>(false, minuteToAdd));
            } else {
                snoozeTimer.setValue(new Pair<>(true, minuteToAdd));
            }
        }
    }


    /** Removes the user's application from the line. */
    public final void joinLine(String applicationId) {

        // Ensures that the current state that determines if values can be sent or not
        if (lineId == null || businessId == null || Objects.equals(submitting.getValue(), true)) return;

        submitting.setValue(true);

        // Prepare the request values and user data with the line and business profile ids
        List<ApplicantOption> list = Collections.singletonList(new ApplicantOption(SessionUtils.getLocalUserId(), applicationId));
        UserFromLine userFromLine = new UserFromLine(list);

        LineViewModel self = this;
        Disposable disposable = UseCaseExecutor.execute(
                new RemoveUserFromLineSingle(
                        lineId,
                        businessId,
                        userFromLine,
                        latitude,
                        longitude
                )
        )
                .doFinally(() -> stopSubmittingAfterLoad(self))
                .subscribe(v -> handleLineLoaded(self, v), throwable -> showLoadError(self, throwable));

        addDisposable(disposable);
    }


    /** Performs operations after the submit() action is complete. */
    public static void stopSubmittingAfterLoad(LineViewModel lineViewModel) {
        lineViewModel.submitting.setValue(false);
    }

    /** Performs the necessary calls to join a particular line using a user provided key word. */
    public final void submitWithUserInput(String userInput) {
        if (lineId == null || businessId == null || Objects.equals(submitting.getValue(), true)) {
            return;
        }
        submitting.setValue(true);
        final List<AddApplicantDTO> addApplicantDTO = Collections.singletonList(
                new AddApplicantDTO(
                        SessionUtils.getLocalUserId(),
                        this.businessId,
                        this.lineId,
                        userInput
                )
        );
        final AddUserToBranchLineDTO applicantListDto = new AddUserToBranchLineDTO(addApplicantDTO);
        final LineViewModel self = this;
        Disposable disposable = UseCaseExecutor.execute(
                new AddUserToLineSingle(
                        this.lineId,
                        this.businessId,
                        this.latitude,
                        this.longitude,
                        applicantListDto
                )
        ).doFinally(() -> stopSubmittingOnDone(self))
                .subscribe(v -> applyLineUpdate(self, v), throwable -> showUpdateError(self, throwable));
        addDisposable(disposable);
    }

    /** Performs operations after the addUserToLine() action is complete. */
    public static void applyLineUpdate(LineViewModel lineViewModel, BranchLineResultDto lineApplicationDTO) {
        // The result is dropped if no line has been loaded yet. Otherwise the current item is
        // changed in place and then set again, so observers are notified.
        final LineItem currentLine = lineViewModel.lineState.getValue();
        if (currentLine == null) {
            return;
        }
        currentLine.setPositionsAheadQtyValue(
                (long) lineApplicationDTO.getLine().getPositionsAheadQty()
        );
        // Both the input value and the ticket number come from the first application in the
        // result.
        ApplicationDTO inputApplication = CollectionsKt.firstOrNull(lineApplicationDTO.getApplications());
        currentLine.setUserInputValue(
                inputApplication == null ? null : inputApplication.getUserInputValue()
        );
        ApplicationDTO ticketApplication = CollectionsKt.firstOrNull(lineApplicationDTO.getApplications());
        currentLine.setTicketNumber(
                ticketApplication == null ? null : ticketApplication.getTicketNumber()
        );
        currentLine.setAlreadyAddedToLine(true);
        currentLine.setEnableAddMe(false);
        currentLine.setAddMeButton(VisibilityMode.HIDE.getVisibility());
        currentLine.setRemoveMeButton(VisibilityMode.SHOW.getVisibility());
        currentLine.setTicketBox(VisibilityMode.SHOW.getVisibility());
        currentLine.setColor(R.color.booger);
        // A missing ETA is shown as time 0 and also sets progress to 0.
        String formattedEta = TimeHelper.INSTANCE.formatAverageTime(
                lineApplicationDTO.getLine().getEta() == null ? 0 : lineApplicationDTO.getLine().getEta()
        );
        currentLine.setEta(formattedEta);
        currentLine.setProgress(
                lineApplicationDTO.getLine().getEta() == null ? 0F : lineApplicationDTO.getLine().getEta()
        );
        lineViewModel.lineState.setValue(currentLine);
    }

    /** Displays the error of the add-user call. */
    public static void showUpdateError(LineViewModel lineViewModel, Throwable throwable) {
        lineViewModel.errorMessage.setValue(throwable.getMessage());
    }

    /** Indicates the submitting indicator must disappear. */
    public static void stopSubmittingOnDone(LineViewModel lineViewModel) {
        lineViewModel.submitting.setValue(false);
    }

    /**
     * Snoozes or unsnoozes the user's application on the current line, depending on the
     * given flag.
     */
    public final void snoozeLine(boolean isSnoozed, AddLineUserDTO lineUser) {
        final String applicationId = lineUser.getApplicationId();
        final LineItem currentLine = lineState.getValue();
        if (applicationId == null || currentLine == null || currentLine.getBpDTO() == null) {
            return;
        }

        // Skips the call while any load is running, including the location request. The shared
        // loading flag also blocks updateLine.
        if (!Objects.equals(loading.getValue(), true)) {
            loading.setValue(true);
            Single<QueueLine> operation = isSnoozed
                    ? new AddLineUserSingle3(
                    currentLine.getBpDTO().getId(),
                    applicationId,
                    lineUser
            )
                    : new UnsnoozeLineSingle(
                    currentLine.getBpDTO().getId(),
                    applicationId,
                    lineUser
            );
            final LineViewModel self = this;
            Disposable disposable = UseCaseExecutor.execute(operation)
                    .doFinally(() -> hideLoadingAfterSnooze(self))
                    .subscribe(
                        v -> onSnoozeAccepted(self, v),
                        throwable -> onSnoozeError(self, throwable)
                    );
            addDisposable(disposable);
        }
    }

    /** Stops the loading indicator after the snooze operation is completed. */
    public static void hideLoadingAfterSnooze(LineViewModel lineViewModel) {
        lineViewModel.loading.setValue(false);
    }

    /** Performs operations after the snooze() action is complete. */
    public static void onSnoozeAccepted(LineViewModel lineViewModel, QueueLine value) {
        lineViewModel.fetchFailed.setValue(false);
        lineViewModel.lineState.setValue(new LineMapper().toLineItem(value));
        lineViewModel.snoozedAt = value.getSnoozedAt() == null ?
                System.currentTimeMillis() :
                value.getSnoozedAt();
        lineViewModel.snoozeMinutes = value.getSnoozeMins() == null ?
                0 :
                value.getSnoozeMins();
        lineViewModel.snoozeActive.setValue(true);
        lineViewModel.snoozeDone.setValue(true);
    }

    /** Displays the necessary states for this particular error. */
    public static void onSnoozeError(LineViewModel lineViewModel, Throwable throwable) {
        lineViewModel.loading.setValue(false);
    }

    /** Reports the outcome of the Stripe payment so the VIP purchase can be reconfirmed. */
    public final void processPaymentResult(PaymentIntentResult result) {
        ProceedAddUserToVipResponse response = proceedResponse;
        // Ignores a second result while a reconfirmation is in progress, and does nothing if no
        // VIP response was stored.
        if (response == null || Objects.equals(paymentState.getValue(), Resource.Companion.loading(true))) {
            return;
        }
        paymentState.setValue(Resource.Companion.loading(true));
        // Outcome codes 1 to 4 map to succeeded, failed, canceled and timeout. Any other code is
        // sent as unknown.
        final String outcome = result.getOutcome() == 1
                ? PaymentStatus.SUCCEEDED.getStatus()
                : result.getOutcome() == 2
                ? PaymentStatus.FAILED.getStatus()
                : result.getOutcome() == 3
                ? PaymentStatus.CANCELED.getStatus()
                : result.getOutcome() == 4
                ? PaymentStatus.TIMEOUT.getStatus()
                : PaymentStatus.UNKNOWN.getStatus();
        final ReconfirmVipPaymentDto reconfirmVipPaymentDto = new ReconfirmVipPaymentDto(
                response.getInvoiceId(),
                outcome,
                response.getPaymentIntentSecret()
        );
        final LineViewModel self = this;
        Disposable disposable = UseCaseExecutor.executeCompletable(
                new ReconfirmVipCompletable(
                        response.getLine().getBpDTO().getId(),
                        response.getApplication().getId(),
                        reconfirmVipPaymentDto
                )
        )
                .doOnEvent(throwable -> stopPaymentLoading(self))
                .subscribe(() -> onPaymentSuccess(self), throwable -> onPaymentError(self, throwable));
        addDisposable(disposable);
    }

    /** Stops the payment loading state. */
    public static void stopPaymentLoading(LineViewModel lineViewModel) {
        // This runs before onPaymentSuccess or onPaymentError, because doOnEvent fires before the
        // terminal callback. In the end, paymentState holds the result, not loading(false).
        lineViewModel.paymentState.setValue(Resource.Companion.loading(false));
    }

    /** Performs necessary operations after the ReconfirmVIP call has been answered positively.*/
    public static void onPaymentSuccess(LineViewModel lineViewModel) {
        lineViewModel.paymentState.setValue(Resource.Companion.success(true));
    }

    /** Performs necessary operations the ReconfirmVIP call has been answered negatively.*/
    public static void onPaymentError(LineViewModel lineViewModel,
                                      Throwable throwable) {
        lineViewModel.paymentState.setValue(Resource.Companion.failure(throwable));
    }

    public static final class Companion {
        public Companion() {}
    }
}
