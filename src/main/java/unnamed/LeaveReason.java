package unnamed;

/**
 * Why a user reports a place (ReportWifiPresenter's choices, sent by LeavePlaceCompletable).
 */
public enum LeaveReason {
    NOT_PUBLIC,
    DUPLICATE,
    OUT_OF_BUSINESS,
    INAPPROPRIATE,
    DOES_NOT_EXIST,
    WIFI_DOES_NOT_WORK,
    WIFI_DOES_NOT_BELONG
}
