/*
 * Fills the list's rows from the profile's additional owners, leaving out those flagged deleted.
 * Each form result updates two things, both matched by id: the owners list, which is copied and
 * set back on the legal entity, and the rows. Applying the 25% flag empties both. Each change ends
 * in refresh, which tells the view that the data changed and whether any rows are left. Once
 * onDestroy has cleared the view, later calls still change the profile and rows but notify no one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the shareholders (additional owners) of the business profile being edited and the rows
 * of the screen's list (ShareHolderItem, ShareAdapter's row: the name, the address, the owner as its key)
 * in step. The rows list and the profile are the screen's own, so the screen hands the edited
 * profile back as it is.
 */
public final class ShareHoldersPresenterImpl implements ShareHoldersPresenter {

    private ShareHoldersView view;
    private final List<ShareHolderItem> rows;
    private final BusinessProfile profile;

    public ShareHoldersPresenterImpl(ShareHoldersView view, List<ShareHolderItem> rows, BusinessProfile profile) {
        this.view = view;
        this.rows = rows;
        this.profile = profile;
    }

    @Override
    public void start() {
        // Clearing first lets start be called again without duplicating rows.
        rows.clear();
        LegalEntityDTO legalEntity = profile.getLegalEntityDTO();
        List<ShareHolderDTO> owners = legalEntity != null ? legalEntity.getAdditionalOwners() : null;
        if (owners != null) {
            for (ShareHolderDTO owner : owners) {
                if (!Boolean.TRUE.equals(owner.getDeleted())) {
                    rows.add(toRow(owner));
                }
            }
        }
        refresh();
    }

    @Override
    public void saveShareHolder(ShareHolderDTO shareHolder) {
        LegalEntityDTO legalEntity = profile.getLegalEntityDTO();
        // Without a legal entity nothing changes, not even the rows, and the view is not
        // refreshed.
        if (legalEntity == null) {
            return;
        }
        // The profile's list is copied, changed and then set back rather than edited in place. A
        // null list starts as an empty one.
        List<ShareHolderDTO> owners = legalEntity.getAdditionalOwners() != null
                ? new ArrayList<>(legalEntity.getAdditionalOwners()) : new ArrayList<>();
        // A null id matches nothing, so a new shareholder without an id is appended and deleting
        // one changes nothing. Example: owners with ids [a, b] and a deleted b give index 1,
        // leaving [a].
        int index = indexOf(owners, shareHolder.getId());
        boolean deleted = Boolean.TRUE.equals(shareHolder.getDeleted());
        if (deleted) {
            if (index >= 0) {
                owners.remove(index);
            }
        } else if (index >= 0) {
            owners.set(index, shareHolder);
        } else {
            owners.add(shareHolder);
        }
        legalEntity.setAdditionalOwners(owners);

        // Rows are looked up on their own because start skips owners flagged deleted, so a row's
        // position need not equal the owner's index.
        int row = rowOf(shareHolder.getId());
        if (deleted) {
            if (row >= 0) {
                rows.remove(row);
            }
        } else if (row >= 0) {
            rows.set(row, toRow(shareHolder));
        } else {
            rows.add(toRow(shareHolder));
        }
        refresh();
    }

    @Override
    public void applyNoOwnersMore25() {
        LegalEntityDTO legalEntity = profile.getLegalEntityDTO();
        if (legalEntity != null) {
            legalEntity.setAdditionalOwners(new ArrayList<>());
            legalEntity.setNoOwnersMore25(true);
        }
        // The rows are cleared and the view notified even when there is no legal entity to flag.
        rows.clear();
        refresh();
        if (view != null) {
            view.onNoOwnersMore25();
        }
    }

    @Override
    public void cancelNoOwnersMore25() {
        LegalEntityDTO legalEntity = profile.getLegalEntityDTO();
        if (legalEntity != null) {
            // Only the flag changes here: rows stay as they are and the view is not refreshed.
            legalEntity.setNoOwnersMore25(false);
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    private void refresh() {
        if (view != null) {
            view.onDataChanged();
            // The list is shown only while at least one row remains.
            view.onListVisibilityChanged(!rows.isEmpty());
        }
    }

    private static int indexOf(List<ShareHolderDTO> owners, String id) {
        for (int i = 0; i < owners.size(); i++) {
            if (id != null && id.equals(owners.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private int rowOf(String id) {
        for (int i = 0; i < rows.size(); i++) {
            ShareHolderDTO owner = rows.get(i).getUserKey();
            if (id != null && owner != null && id.equals(owner.getId())) {
                return i;
            }
        }
        return -1;
    }

    /** A row: the owner's full name, and the address as line 1 and city. */
    private static ShareHolderItem toRow(ShareHolderDTO owner) {
        ShareHolderItem row = new ShareHolderItem();
        row.setLabel(join(owner.getName(), owner.getLastName(), " "));
        AddressDTOForSales address = owner.getBpAddressDTO();
        // An owner without an address gets an empty subtitle.
        row.setSubtitle9(address != null ? join(address.getAddressLine1(), address.getCity(), ", ") : "");
        row.setUserKey(owner);
        return row;
    }

    /**
     * Null or empty parts are skipped, and the separator goes only between two present parts.
     * Example: ("Ana", "Lee", " ") gives "Ana Lee", ("", "Lee", " ") gives "Lee", and two nulls
     * give "".
     */
    private static String join(String first, String second, String separator) {
        StringBuilder text = new StringBuilder();
        if (first != null && !first.isEmpty()) {
            text.append(first);
        }
        if (second != null && !second.isEmpty()) {
            if (text.length() > 0) {
                text.append(separator);
            }
            text.append(second);
        }
        return text.toString();
    }
}
