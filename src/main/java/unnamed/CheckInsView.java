package unnamed;

import java.util.List;

/**
 * The check-ins page (CheckInsFragment): the places the user checked in at. Its rows offer the
 * place actions of the user's places lists (UserPlaceActions: details, call, share, map, rate).
 */
public interface CheckInsView extends UserPlaceActions {

    void onCheckInsLoaded(List<Booking> checkIns);

    void onCheckInsAppended(List<Booking> checkIns);

    void onCheckInClicked(Booking booking);

    void onEmpty();

    void onEmptyHidden();

    void onLoadingEnd();

    void onRefreshStart();

    void onRefreshEnd();

    void onLoadMoreStart();

    void onLoadMoreEnd();

    void onError(String errMsg);
}
