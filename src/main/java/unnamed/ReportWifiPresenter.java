/*
 * Presents the report choices for a place and sends the one the user picks. loadReportOptions
 * stores the place, builds five general options, adds two Wi-Fi options when the place has a
 * network list, and hands them to the view. handleReportOption marks the report pending and routes
 * by reason: a duplicate opens a search that ends in reportDuplicate, Wi-Fi reasons attach network
 * details, and other reasons are sent plainly. Each request is registered through addDisposable,
 * and success or error goes back to the view only while it is attached.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

public class ReportWifiPresenter extends BasePresenter6 implements ReportPlacePresenter {

    public ReportPlaceView view;
    public Place3 place;

    public ReportWifiPresenter(ReportPlaceView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that results arriving after destroy are dropped by the null checks in
        // showSuccess, showError and notifyDuplicate.
        this.view = null;
    }

    @Override
    public void loadReportOptions(Place3 place) {
        // With no view or no place, the stored place is left unchanged and the view shows nothing.
        if (view == null || place == null) {
            return;
        }

        this.place = place;
        List<ReportOption> reportOptions = new ArrayList<>();
        reportOptions.add(createOption(LeaveReason.NOT_PUBLIC, GarveNexApplication.getInstance().getString(R.string.btn_not_public)));
        reportOptions.add(createOption(LeaveReason.DUPLICATE, GarveNexApplication.getInstance().getString(R.string.btn_duplicate)));
        reportOptions.add(createOption(LeaveReason.OUT_OF_BUSINESS, GarveNexApplication.getInstance().getString(R.string.btn_out_of_business)));
        reportOptions.add(createOption(LeaveReason.INAPPROPRIATE, GarveNexApplication.getInstance().getString(R.string.btn_inappropriate)));
        reportOptions.add(createOption(LeaveReason.DOES_NOT_EXIST, GarveNexApplication.getInstance().getString(R.string.btn_not_exist)));

        // The Wi-Fi options appear whenever the network list is non-null, even if it is empty.
        if(place.getNetworkDTOList() != null){
            reportOptions.add(createOption(LeaveReason.WIFI_DOES_NOT_WORK, GarveNexApplication.getInstance().getString(R.string.btn_wifi_not_working)));
            reportOptions.add(createOption(LeaveReason.WIFI_DOES_NOT_BELONG, GarveNexApplication.getInstance().getString(R.string.btn_wifi_not_belong)));
        }

        view.showReportOptions(reportOptions);
    }


    public final void sendReport(ReportOption reportOption) {
        // The null third argument means no extra detail goes with an ordinary reason.
        addDisposable(UseCaseExecutor.execute(new LeavePlaceCompletable(place.getId(), reportOption.getReason(), null))
                .subscribe(() -> ReportWifiPresenter.this.showSuccess(), error -> ReportWifiPresenter.this.showError(error)));
    }


    public final void sendReportWithNetworkDetails(ReportOption reportOption) {
        // Network information taken from the stored place is sent as the extra detail.
        addDisposable(UseCaseExecutor.execute(new LeavePlaceCompletable(this.place.getId(), reportOption.getReason(), ColorPicker.getNetworkInfo(this.place)))
                .subscribe(() -> ReportWifiPresenter.this.showSuccess(), error -> ReportWifiPresenter.this.showError(error)));
    }

    public final ReportOption createOption(LeaveReason reason, String displayText){
        return new ReportOption(reason, displayText);
    }

    @Override
    public void handleReportOption(ReportOption reportOption) {
        if(view != null){
            view.setReportPending(true);
        }

        // DUPLICATE sends nothing yet: the view opens a search, and the chosen place comes back
        // through reportDuplicate.
        switch (reportOption.getReason()){
            case DUPLICATE:
                notifyDuplicate();
                break;

            case WIFI_DOES_NOT_WORK:
            case WIFI_DOES_NOT_BELONG:
                sendReportWithNetworkDetails(reportOption);
                break;

            default:
                sendReport(reportOption);
                break;
        }
    }

    @Override
    public void reportDuplicate(Place3 place) {
        // Reports the stored place and passes the id of the matching duplicate as the extra
        // detail.
        addDisposable(UseCaseExecutor.execute( new LeavePlaceCompletable(this.place.getId(), LeaveReason.DUPLICATE, place.getId()))
                .subscribe(() -> ReportWifiPresenter.this.showSuccess(), error -> ReportWifiPresenter.this.showError(error)));
    }

    public final void showSuccess(){
        if(view != null)
            view.onReportSuccess();
    }

    public final void showError(Throwable throwable){
        if(view != null)
            view.onError(throwable.getMessage());
    }

    public final void notifyDuplicate(){
        if(view != null)
            view.openDuplicateSearch();
    }
}
