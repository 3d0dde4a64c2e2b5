/*
 * Turns nearby-place results into list items that describe a branch: its nickname, a status label,
 * a formatted address and an optional promo card. Only places with an id become items, and
 * bindPlaceDetails fills each item, many fields with View visibility constants rather than text.
 * The filter flags passed to buildList do not narrow the results; only the action visibility
 * depends on two of them.
 */
package unnamed;

import android.view.View;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BranchItemBinder extends NearbyPresenter{

    public PriceFormatter promoMapper = new PriceFormatter();

    @Override
    public boolean isValidPlace(Place3 place) {
        return place.getId() != null;
    }

    @Override
    public void bindPlaceDetails(Product item) {
        // The parent binding runs first, so the values set below replace whatever it set on the
        // same fields; the item's detail must carry a branch.
        super.bindPlaceDetails(item);
        BranchDTO branch = item.getDetail().getBranchDTO();

        item.setVisible(false);
        
        item.setCost(8);
        item.setRankScore(R.drawable.ic_location_on_white_18dp);
        applyNextColorScheme(item);
        String branchName = branch.getNickname();
        String address = getAddress(branch);
        String statusValue =  "";
        if(branch.getStatus() != null) {
            // Only the codes "act" and "pend" map to a label; a null or any other code leaves the
            // status empty, which makes its view INVISIBLE below.
            switch (branch.getStatus()) {
                case "act":
                    statusValue = GarveNexApplication.getInstance().getString(R.string.lbl_active);
                    break;
                case "pend":
                    statusValue = GarveNexApplication.getInstance().getString(R.string.lbl_pending);
                    break;
            }
        }

        // Only the first promo is shown; its card map supplies the visibilities and the text, cast
        // directly from the map values.
        if(branch.getPromoRemoteDTOS() != null && !branch.getPromoRemoteDTOS().isEmpty()) {
            BPPromoRemoteDTO PromoRemoteDTO = branch.getPromoRemoteDTOS().get(0);
            Map<String, Object> promoMap = promoMapper.buildCardMap(PromoRemoteDTO);

            item.setMinQuantity((Integer) promoMap.get("gift_visibility"));
            item.setDiscountPercent((Integer) promoMap.get("label_visibility"));
            item.setSku((String) promoMap.get("text"));
            item.setMaxQuantity(0);
        }
        else{
            item.setMaxQuantity(View.GONE);
            item.setMinQuantity(View.GONE);
            item.setDiscountPercent(View.GONE);
            item.setSku("");
        }

        item.setSize(branchName);
        // A null or blank nickname hides its field; otherwise 0, the value of View.VISIBLE, shows
        // it.
        item.setCategoryId(branchName == null || branchName.trim().isEmpty() ? View.GONE : 0);
        item.setModel(statusValue);
        item.setReleaseYear(statusValue.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        item.setMaterial(address);
        item.setWeightGrams(View.GONE);
        item.setLikes(View.INVISIBLE);
    }

    /**
     * Prefers the device-language address, then English, then the local-language one; returns an
     * empty string when the branch has no place, no address, or all three are null.
     */
    public final String getAddress(BranchDTO branch){
        AddressDTO address = null;
        if(branch.getPlaceDTO() != null) {
            address = branch.getPlaceDTO().getAddressDTO2();
        }

        if(address != null){
            if(address.getDeviceLangFormattedAddress() != null)
                return address.getDeviceLangFormattedAddress();
            else if (address.getEnglishFormattedAddress() != null)
                return  address.getEnglishFormattedAddress();
            else if (address.getLocalLangFormattedAddress() != null)
                return address.getLocalLangFormattedAddress();
        }
        return "";
    }

    public List<Product> buildItems(List<Place3> places) {
        List<Product> items = new ArrayList<>();

        // A null or empty input gives an empty, modifiable list rather than null.
        if (places == null || places.isEmpty()) return items;

        for (Place3 place : places) {
            if (!isValidPlace(place)) continue;
            Product item = createItem(place);

            items.add(item);
        }

        return items;
    }

    @Override
    public List<Product> buildList(NearbyResponse nearbyResponse, boolean openNow, final boolean onlyWithPromoCode,
                                   final boolean onlyPartners, final boolean onlyWithSpecials, final boolean onlyVerified,
                                   final boolean onlyWithBestRating, final boolean popularLocationFirst){
        return buildItems(nearbyResponse.getPlaces());
    }

    @Override
    public int getActionVisibility(boolean openNow, boolean onlyPartners) {
        // The action shows when either open-now or partners-only filtering is on; INVISIBLE keeps
        // its layout space.
        if(onlyPartners || openNow)
            return View.VISIBLE;
        else
            return View.INVISIBLE;
    }
}
