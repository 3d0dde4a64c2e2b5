/*
 * Presenter that loads Wi-Fi networks for a bpId through a use case, maps each one to a SharedWifi
 * list item and pushes the list to the view, switching the progress indicator and the empty state.
 * onDestroy nulls the view and every callback checks it, so results arriving afterwards are
 * dropped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WifiNetworksPresenter extends BasePresenter6 implements WifiNetworksContract
{

    public WifiNetworksPresenter(WifiNetworksView view)
    {
        super();
        this.view = view;
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onResume()
    {

    }

    @Override
    public void onStop()
    {

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        view = null;
    }

    @Override
    public void loadNetworks(String bpId)
    {
        if (null != view)
        {
            view.showProgress();
        }

        // The subscription is handed to addDisposable; both the success and the error path end by
        // hiding progress.
        addDisposable(
            UseCaseExecutor.execute(new BranchNetworksUseCase(bpId))
                .subscribe(
                    r -> showNetworks(r),
                    e -> showError(e)
                )
        );
    }

    @Override
    public List<WifiNetwork> getSavedNetworks()
    {
        // Returns null, not an empty list, when there is no view or no items. Each network is
        // recovered from the badge where toSharedWifi stored it.
        List<WifiNetwork> result = null;
        List<SharedWifi> items = null != view ? view.getItems() : null;
        if (null != items && !items.isEmpty())
        {
            result = new ArrayList<>();
            for (SharedWifi item : items)
            {
                result.add(item.getBadge());
            }
        }
        return result;
    }

    @Override
    public List<SharedWifi> toSharedWifiList(List<WifiNetwork> networks)
    {
        List<SharedWifi> result = new ArrayList<>();
        if (null != networks && !networks.isEmpty())
        {
            for (WifiNetwork network : networks)
            {
                // A null network maps to null, which is added as is.
                result.add(toSharedWifi(network));
            }
        }
        return result;
    }

    @Override
    public SharedWifi toSharedWifi(WifiNetwork network)
    {
        SharedWifi result = null;

        if (null != network)
        {
            result = new SharedWifi();
            // The BSSID fills both the item id and the image URL. SSID becomes the category,
            // password the description, encryption the subtitle and the network itself the badge.
            result.setItemId(network.getBSSID());
            result.setCategory(network.getSSID());
            result.setImageUrl(network.getBSSID());
            result.setDescription(network.getPassword());
            result.setSubtitle(network.getEncryption());
            result.setBadge(network);
            // The default flag mirrors the network's not-working value.
            result.setDefault(GarveNexUtils.isTrue(network.getNotWorking()));
        }

        return result;
    }

    public WifiNetworksView view;

    private void showNetworks(List<WifiNetwork> networks) throws Exception
    {
        if (null != view)
        {
            List<SharedWifi> wifis = toSharedWifiList(networks);
            view.showNetworks(wifis);
            view.hideProgress();
            // Progress is hidden after the list is shown, and an empty list shows the empty state
            // instead of hiding it.
            if (!wifis.isEmpty())
            {
                view.hideEmptyState();
            }
            else
            {
                view.showEmptyState();
            }
        }
    }

    private void showError(Throwable e) throws Exception
    {
        if (null != view)
        {
            view.onError(e.getMessage());
            view.hideProgress();
        }
    }

}
