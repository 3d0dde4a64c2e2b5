/*
 * Sends the stored ReminderDTO through SalesProfileService.sendReminder, with the DTO's bpId as
 * the id argument, and reports the outcome to the listener. send() builds the call with
 * LegacyLineCall.observe and subscribes to it through subscribeInBackground. The static handlers
 * receive the use case as an explicit argument and report through notifationSuccess or
 * notifationError.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.GarveNexApplication;

public final class ReminderSaveUseCase extends ApiTask<LegacyLineDetails> {
    public final ReminderDTO reminder;
    public static final Companion companion = new Companion(null);

    public ReminderSaveUseCase(ReminderDTO reminderDTO, ResultCallback2<LegacyLineDetails> resultCallback) {
        super(resultCallback);
        Intrinsics.checkNotNullParameter(reminderDTO, "reminderDTO");
        this.reminder = reminderDTO;
    }

    public final void send() {
        // The two codes that handleSendResult checks are also passed to LegacyLineCall.observe in
        // this EventCodeResult.
        EventCodeResult expectedCodes = new EventCodeResult(-17, -31);
        // This alias is just this, captured by the lambdas so they can pass it to the static
        // handlers.
        ReminderSaveUseCase reminderSaveUseCase = this;
        // Results go to handleSendResult. Any throwable goes to handleSendError, which always
        // reports an error.
        // POST salesprofile/{bpId}/reminder (SalesProfileService: path guessed).
        reminderSaveUseCase.subscribeInBackground(LegacyLineCall.observe(ClientProvider.getClient().getRetrofit()
                        .create(SalesProfileService.class).sendReminder(this.reminder.getBpId(), this.reminder), expectedCodes, null),
                branchEvent -> handleSendResult(reminderSaveUseCase, branchEvent),
                throwable -> handleSendError(reminderSaveUseCase, throwable));
    }

    /**
     * notifationSuccess and notifationError drop the event without notice when getListener returns
     * null.
     */
    public final void notifationSuccess(LegacyLineDetails branchEvent) {
        ResultCallback2<LegacyLineDetails> listener = getListener();
        if (listener != null) {
            listener.onSuccess(branchEvent);
        }
    }

    public final void notifationError(LegacyLineDetails branchEvent) {
        ResultCallback2<LegacyLineDetails> listener = getListener();
        if (listener != null) {
            listener.onError(branchEvent);
        }
    }

    // -31 reports a failure, -17 a success; other codes are ignored
    public static final void handleSendResult(ReminderSaveUseCase reminderSaveUseCase, LegacyLineDetails branchEvent) {
        Intrinsics.checkNotNullParameter(reminderSaveUseCase, "this$0");
        int code = branchEvent.getCode();
        if (code == -31) {
            Intrinsics.checkNotNullExpressionValue(branchEvent, "event");
            reminderSaveUseCase.notifationError(branchEvent);
        } else if (code == -17) {
            Intrinsics.checkNotNullExpressionValue(branchEvent, "event");
            reminderSaveUseCase.notifationSuccess(branchEvent);
        }
    }

    public static final void handleSendError(ReminderSaveUseCase reminderSaveUseCase, Throwable th) {
        Intrinsics.checkNotNullParameter(reminderSaveUseCase, "this$0");
        // The listener gets a new event that holds only the generic message; the throwable's
        // message is logged under the tag and its stack trace is printed.
        LegacyLineDetails branchEvent = new LegacyLineDetails();
        branchEvent.setMessage(GarveNexApplication.genericErrorMessage);
        GarveNexUtils.logError(reminderSaveUseCase.getTag(), th.getMessage());
        th.printStackTrace();
        reminderSaveUseCase.notifationError(branchEvent);
    }

    @Override
    public String getTag() {
        return "SendRepReminderUseCase";
    }

    /**
     * Companion has no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
