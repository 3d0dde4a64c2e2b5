/*
 * Turns a list of branch results into Product rows appended to the caller's items list, then calls
 * onDismiss once. One row is added per entry. Entries with status "fail" and a full branch and
 * place get the place name and formatted address; every other entry, null ones included, gets the
 * unknown labels. A null branch list adds nothing and skips the callback.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

public class FailedBranchLoader implements Combinable {
    public Listener listener;
    public List<Product> items;
    public final List<GetStartResultDTO> branches;

    public FailedBranchLoader(List<Product> items, List<GetStartResultDTO> branches, Listener listener) {
        this.listener = listener;
        this.items = items;
        this.branches = branches;
    }

    @Override
    public void run() {
        if (branches != null) {
            for (GetStartResultDTO place : branches) {
                Product item = new Product();
                if (place != null && place.getBranchDTO() != null && place.getBranchDTO().getPlaceDTO() != null
                        && place.getStatus() != null && place.getStatus().equals("fail")) {
                    item.setBrandName(place.getBranchDTO().getPlaceDTO().getName());
                    final String address = ColorPicker.formatAddress(place.getBranchDTO().getPlaceDTO());
                    item.setMaterial(address);
                } else {
                    item.setBrandName(GarveNexApplication.getInstance().getString(R.string.unknown_branch));
                    item.setMaterial(GarveNexApplication.getInstance().getString(R.string.unknown_address));
                }
                items.add(item);
            }
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        // After this, a later run still fills items but makes no callback.
        listener = null;
    }
}
