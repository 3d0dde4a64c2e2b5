/*
 * Drives a coupon redemption screen. It takes a redemption either directly from a result event or
 * by loading it for a promotion, stores it, and pushes each of its fields into the view through
 * the show methods. The stored redemption is shared state that the share, report and terms actions
 * read, so one must be set before those run. Redeem and load results come back through
 * subscriptions registered with addDisposable. Since onDestroy clears the view, most view calls
 * are guarded by a null check.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.text.NumberFormat;

public class CouponRedeemPresenter extends BasePresenter6 implements RedemptionView {

    public CouponRedeemView view;
    public CouponDto redemption;

    public CouponRedeemPresenter(CouponRedeemView view) {
        this.view = view;
    }

    /**
     * Success callback of the loadRedemption subscription: the coupon is rendered, then kept for
     * the later share, report and terms actions.
     */
    private void onRedemptionLoaded(CouponDto redemption) throws Exception {
        showRedemption(redemption);
        this.redemption = redemption;
    }

    /**
     * Error callback of the same load: it hides the indicator shown by onRedemptionResult and
     * passes the error message to the view.
     */
    private void onLoadError(Throwable error) throws Exception {
        view.hideLoading();
        view.onError(error.getMessage());
    }

    /**
     * Hides loading, then fills in value, participant count, place name, external id, redeemer and
     * validation time. Each show method skips its field when the value is null, except the count,
     * which falls back to zero.
     */
    public final void showRedemption(CouponDto redemption) {
        view.hideLoading();

        showPromoValue(redemption);
        showQuantity(redemption.getQtyParticipants());
        // The place is optional; without one the business name is not set.
        if (redemption.getPlaceDTO() != null) {
            showPlaceName(redemption.getPlaceDTO().getName());
        }
        showExternalId(redemption.getExternalId());
        showRedeemedBy(redemption.getRedeemedBy());
        showValidatedAt(redemption.getValidatedAt());
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onShareClicked() {
        // Sharing only happens when a current user is known; otherwise the click does nothing.
        Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
        if (currentUser != null) {
            ContentActionRequest request;
            // Reads the promotion of the current redemption without a null check, so this
            // must only run after a redemption has loaded. A missing place gives a null place id.
            request = new ContentActionRequest(ActionType.PROMO.getAction(), redemption.getPromotionDTO().getId(), currentUser.getId(), redemption.getPlaceDTO() != null ? redemption.getPlaceDTO().getId() : null);

            if (view != null) {
                view.acceptTerms(request);
            }
        }
    }

    /**
     * Failure path of the report call made in onDidNotHonor.
     */
    public final void onRedeemError(Throwable error) {
        if (view != null) {
            view.hideLoading();
            view.onError(error.getMessage());
        }
    }

    public final void onRedeemSuccess() {
        if (view != null) {
            view.hideLoading();
            view.showPlaceReported();
        }
    }

    @Override
    public void onDidNotHonor() {
        // Reads the place of the stored redemption, so a redemption with a place must be set
        // before this runs. The report goes out with the did-not-honor reason and no extra text.
        String id = redemption.getPlaceDTO().getId();
        addDisposable(
                UseCaseExecutor.executeCompletable(new RedeemCouponRequest(id, ReportReason.DID_NOT_HONOR_COUPON, null))
                .subscribe(() -> CouponRedeemPresenter.this.onRedeemSuccess(), e -> CouponRedeemPresenter.this.onRedeemError(e))
        );
    }

    @Override
    public void loadPromotion() {
        // Fetches details for the stored redemption's promotion and opens the terms at the
        // returned location; an error result carries its message in the same model type.
        new GetPromotionDetails(redemption.getPromotionDTO(), new ResultCallback2<DetailsViewModel>() {
            @Override
            public void onError(DetailsViewModel result) {
                if (view != null) {
                    view.onError(result.getMessage());
                }
            }

            @Override
            public void onSuccess(DetailsViewModel result) {
                if (view != null) {
                    view.openTermsAndConditions(result.getLocation());
                }
            }
        }).execute();
    }

    public final void loadRedemption(BPPromoRemoteDTO promo) {
        // A null promo starts no load and triggers neither callback.
        if (promo != null) {
            addDisposable(UseCaseExecutor.execute(new LoadRedemptionUseCase(promo))
                    .subscribe(
                            redemption -> onRedemptionLoaded(redemption),
                            error -> onLoadError(error)));
        }
    }

    @Override
    public void onRedemptionResult(CouponEvent result) {
        // A coupon inside the event is shown at once. Otherwise loading is shown and the coupon is
        // fetched for the event's promotion; onRedemptionLoaded stores it on success.
        if (result != null) {
            redemption = result.getCoupon();
            if (redemption != null) {
                showRedemption(redemption);
            }
            else {
                view.showLoading();
                loadRedemption(result.getPromoDto());
            }
        }
    }

    public final void showPlaceName(String name) {
        if (name != null && view != null) {
            view.setBusinessName(name);
        }
    }

    public final void showExternalId(String externalId) {
        if (externalId != null && view != null) {
            view.setCouponId(externalId);
        }
    }

    /**
     * The view is cleared after the base cleanup, so callbacks arriving later skip their
     * null-guarded view updates.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * Picks the display by promo type: "per" shows the value as a percent, "abs" as a currency
     * amount, "gif" as a gift coupon. Other types, or a null value or type, show nothing. The
     * promotion itself is read without a check, so it must be present.
     */
    public final void showPromoValue(CouponDto redemption) {
        String couponType = redemption.getPromotionDTO().getPromoType();
        Long value = redemption.getValue();
        if (view != null && value != null && couponType != null) {
            NumberFormat nf = ArabicDigits.INSTANCE.getNumberFormat();
            switch (couponType) {
                case "per":
                    view.setPercentDiscount(nf.format(value));
                    break;
                case "abs":
                    String currency = redemption.getPromotionDTO().getCurrency().getFormattedCode();
                    String value1;
                    // Currencies with decimals keep values in hundredths, so the value is divided
                    // as a decimal, e.g. 1999 shows as 19.99.
                    if (!(redemption.getPromotionDTO().getCurrency().getZeroDecimals())) {
                        Double d = value / 100.0;

                        value1 = nf.format(d);
                    } else {
                        // Zero-decimal currencies show the stored value as is, e.g. 1999 stays
                        // 1999.
                        value1 = nf.format(value);
                    }
                    view.setCurrencyDiscount(value1, currency);
                    break;
                case "gif":
                    view.showGiftCoupon();
                    break;
            }
        }
    }

    @Override
    public void onPause() {

    }

    public void showQuantity(Integer qtyParticipants) {
        if (view != null) {
            // Uses the same localized number format as the promo value.
            NumberFormat numberFormat = ArabicDigits.INSTANCE.getNumberFormat();
            if (qtyParticipants != null) {
                view.setPeopleCount(numberFormat.format(qtyParticipants));
            } else {
                // zero is default
                view.setPeopleCount(numberFormat.format(0));
            }
        }
    }

    public final void showRedeemedBy(Person person) {
        if (person != null && view != null) {
            view.setRedeemedBy(person.getFullName());
        }
    }

    public final void showValidatedAt(Long validatedAt) {
        if (validatedAt != null && view != null) {
            // validatedAt is treated as epoch milliseconds and formatted with the app's
            // coupon_redeem_time_format string.
            String timeFormat = GarveNexApplication.getInstance().getString(R.string.coupon_redeem_time_format);
            String datePretty = TimeHelper.INSTANCE.formatEpochMillisDefault(validatedAt, timeFormat);
            view.setValidatedAt(datePretty);
        }
    }
}
