/*
 * Loads the profile's payout sources over Retrofit and turns them into the payout screen's states:
 * the missing-profile notice, PayPal connected or disconnected with its warning, and Stripe's
 * connected or menu state with its warning. The last loaded sources are kept so the Stripe checks
 * and warning texts can be read later; before the first load they report not connected, no warning
 * and empty text. Connecting PayPal posts the code from the PayPal screen and then reloads
 * everything, while disconnecting updates only the PayPal state. onDestroy drops the view, and
 * each async callback checks for it.
 */
package unnamed;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The sales profile's payout screen: loads the profile's payout sources (PayPal, Stripe and the
 * profile data they still miss) and connects or disconnects PayPal.
 */
public final class SPPayoutPresenter extends BasePresenter6 {

    /**
     * Replaced by updateBpDto; each request reads the id only when the request runs.
     */
    private BusinessProfile bpDto;
    private PayoutView view;
    /**
     * Null until the first load succeeds; read by the Stripe and warning helpers.
     */
    private PayoutSourcesDTO sources;

    public SPPayoutPresenter(BusinessProfile bpDto, PayoutView view) {
        this.bpDto = bpDto;
        this.view = view;
    }

    private static BusinessProfileApi api() {
        return ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class);
    }

    public void load() {
        view.showLoading();
        Single<PayoutSourcesDTO> fetch = Single.fromCallable(() -> {
            Response<ApiResponse<PayoutSourcesDTO>> response = api().getPayoutSources(bpDto.getId()).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            ApiResponse<PayoutSourcesDTO> body = response.body();
            // An empty body becomes a PayoutSourcesDTO built from nulls rather than an error.
            return body == null || body.getEntity() == null ? new PayoutSourcesDTO(null, null, null) : body.getEntity();
        });
        Disposable d = UseCaseExecutor.executeSingle(fetch).subscribe(this::onSourcesLoaded, this::onFailed);
        addDisposable(d);
    }

    public void refresh() {
        load();
    }

    public void updateBpDto(BusinessProfile bpDto) {
        this.bpDto = bpDto;
    }

    private void onSourcesLoaded(PayoutSourcesDTO sources) {
        // Stored before the view check, so the helpers below answer from the latest sources even
        // when the screen is gone.
        this.sources = sources;
        PayoutView v = view;
        if (v == null) {
            return;
        }
        v.hideLoading();
        if (isEmpty(sources.getMissingFields())) {
            v.hideProfileRequired();
        } else {
            v.showAdditionalInfoRequired();
        }

        PayPalDTO payPal = sources.getPayPal();
        // PayPal counts as connected only with a payer id; the warning is hidden only when no
        // action is required, and otherwise left as the view has it.
        if (payPal != null && payPal.getPayerId() != null) {
            v.showPaypalConnected();
            if (!Boolean.TRUE.equals(payPal.getActionRequired())) {
                v.hidePaypalWarning();
            }
        } else {
            v.onPaypalDisconnected();
        }

        StripeDTO stripe = sources.getStripe();
        // Without a connected account id neither Stripe state is set, and the view keeps what it
        // shows.
        if (stripe != null && stripe.getConnectedAccountId() != null) {
            if (Boolean.TRUE.equals(stripe.getOnBoardingComplete())) {
                v.showStripeConnectedState();
            } else {
                v.showStripeMenuState();
            }
        }
        // The Stripe warning follows actionRequired alone, so it can show even when no account is
        // connected.
        if (needsStripeWarning()) {
            v.showStripeWarning();
        } else {
            v.hideStripeWarning();
        }
    }

    private void onFailed(Throwable error) {
        PayoutView v = view;
        if (v != null) {
            v.hideLoading();
            v.showMessage(error.getMessage());
        }
    }

    public boolean isStripeConnected() {
        StripeDTO stripe = sources == null ? null : sources.getStripe();
        // Connected means an account id and finished onboarding; an account with onboarding
        // pending counts as not connected.
        return stripe != null && stripe.getConnectedAccountId() != null && Boolean.TRUE.equals(stripe.getOnBoardingComplete());
    }

    public boolean needsStripeWarning() {
        StripeDTO stripe = sources == null ? null : sources.getStripe();
        return stripe != null && Boolean.TRUE.equals(stripe.getActionRequired());
    }

    /** What Stripe still asks for, one requirement a line (the warning dialog's text). */
    public String stripeWarningArgs() {
        StripeDTO stripe = sources == null ? null : sources.getStripe();
        return join(stripe == null ? null : stripe.getMissingFields());
    }

    /** What PayPal still asks for, one requirement a line (the warning dialog's text). */
    public String paypalWarningArgs() {
        PayPalDTO payPal = sources == null ? null : sources.getPayPal();
        return join(payPal == null ? null : payPal.getMissingFields());
    }

    public void connectPaypal() {
        view.openPaypalActivity();
    }

    /** The PayPal screen's authorization code: links the account, then reloads the sources. */
    public void onPaypalCodeReceived(String code) {
        view.showLoading();
        Single<PayPalResponse> connect = Single.fromCallable(() -> {
            Response<PayPalResponse> response = api().connectPaypal(bpDto.getId(), new PayPalAuthDTO(code)).execute();
            // A 2xx response with no body fails too.
            if (!response.isSuccessful() || response.body() == null) {
                throw new HttpException(response);
            }
            return response.body();
        });
        // The response itself is not used; the reload shows the new PayPal state and hides the
        // loader.
        Disposable d = UseCaseExecutor.executeSingle(connect).subscribe(payPal -> load(), this::onFailed);
        addDisposable(d);
    }

    public void disconnectPaypal() {
        view.showLoading();
        Completable disconnect = Completable.fromAction(() -> {
            // Only the status of the Unit response is checked.
            Response<kotlin.Unit> response = api().disconnectPaypal(bpDto.getId()).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
        });
        // On success only the PayPal section changes; the stored sources keep their earlier PayPal
        // data until the next load.
        Disposable d = UseCaseExecutor.executeCompletable(disconnect).subscribe(() -> {
            PayoutView v = view;
            if (v != null) {
                v.hideLoading();
                v.onPaypalDisconnected();
            }
        }, this::onFailed);
        addDisposable(d);
    }

    /** The profile line under the payout icon opens the profile's form (to complete or view it). */
    public void onProfileInfoClick() {
        view.openBpForm(bpDto);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks still pending see null and skip the view.
        view = null;
    }

    private static boolean isEmpty(List<String> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Lines are joined with a newline: ["a", "b"] gives "a\nb"; a null or empty list gives "".
     */
    private static String join(List<String> list) {
        return isEmpty(list) ? "" : String.join("\n", list);
    }
}
