package unnamed;

/**
 * Gets the user the coupon of its promotion (CouponRepository.observeCouponIssue, the table number
 * the user picked, if any, going with it) and tells the callback on the main thread: onSuccess with
 * the coupon as DetailsViewModel.photo, onError with the server's message.
 */
public final class SubmitCodeUseCase {
    private static final int ISSUED = 1;
    private static final int NOT_ISSUED = 2;

    public final CouponDto coupon;
    public final String code;
    public final ResultCallback2<DetailsViewModel> callback;

    public SubmitCodeUseCase(CouponDto coupon, String code, ResultCallback2<DetailsViewModel> callback) {
        this.coupon = coupon;
        this.code = code;
        this.callback = callback;
    }

    public void execute() {
        UseCaseExecutor.execute(new CouponRepository().observeCouponIssue(coupon, code,
                new EventCodeResult(ISSUED, NOT_ISSUED))).subscribe(details -> {
            if (details.getCode() == ISSUED) {
                callback.onSuccess(details);
            } else {
                callback.onError(details);
            }
        }, error -> {
            DetailsViewModel details = new DetailsViewModel();
            details.setMessage(error.getMessage());
            callback.onError(details);
        });
    }
}
