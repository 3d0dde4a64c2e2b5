/*
 * Wires BusinessPersonPresenter, the shareholder form, to ShareHoldersPresenterImpl, the list,
 * through two in-memory views. FormView stores the ShareHolderDTO passed to finishWithResult, and
 * the test itself feeds that result into saveShareHolder on the list. The list shares the rows
 * list and the BusinessProfile with the test, which reads both after each step to check the
 * additional owners and the row labels. A fresh profile with an empty LegalEntityDTO and a started
 * list are made before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A business profile's shareholders: the shareholder form (BusinessPersonPresenter) hands the
 * person it saved or deleted back, and the list (ShareHoldersPresenterImpl) keeps the profile's
 * additional owners and its rows in step.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareHoldersTest {

    private BusinessProfile profile;
    private final List<ShareHolderItem> rows = new ArrayList<>();
    private ShareHoldersPresenterImpl list;
    private final FormView form = new FormView();

    @Before
    public void setUp() {
        // CountryCode is initialised from the app resources before any test calls
        // CountryCode.fromCode.
        CountryCode.init(RuntimeEnvironment.getApplication().getResources());
        profile = new BusinessProfile();
        profile.setLegalEntityDTO(new LegalEntityDTO());
        // The list is given this same rows object, which is how the tests see the rows it keeps.
        list = new ShareHoldersPresenterImpl(new ListView(), rows, profile);
        list.start();
    }

    private BpPersonVM person(String firstName) {
        // Only the first name varies between tests; the last name is Ruiz, so person("Ana") is
        // expected to give the label Ana Ruiz in the list.
        return new BpPersonVM(firstName, "Ruiz", "Jan 2, 1980", null, null, "Calle 1", "", "Sevilla", "", "41001",
                null, "", null, null);
    }

    @Test
    public void savedShareHolderJoinsTheProfile() {
        BusinessPersonPresenter presenter = new BusinessPersonPresenter(form, null, new BusinessPartnerForm());
        presenter.load();
        // A country is picked before save, and the test expects its code ES to land on the
        // shareholder's address.
        presenter.onCountrySelected(CountryCode.fromCode("ES").getCountryId());
        presenter.save(person("Ana"));

        // The form's result is passed to the list by the test, as the only link between the two
        // presenters here.
        list.saveShareHolder(form.result);

        List<ShareHolderDTO> owners = profile.getLegalEntityDTO().getAdditionalOwners();
        assertEquals(1, owners.size());
        assertEquals("ES", owners.get(0).getBpAddressDTO().getCountryCode());
        assertEquals("Ana Ruiz", rows.get(0).getLabel());
        // The subtitle is expected to join street and city with a comma: Calle 1 and Sevilla give
        // Calle 1, Sevilla.
        assertEquals("Calle 1, Sevilla", rows.get(0).getSubtitle9());
    }

    @Test
    public void deletedShareHolderLeavesTheProfile() {
        ShareHolderDTO owner = new ShareHolderDTO();
        owner.setId("o1");
        owner.setName("Ana");
        // The owner is first added through the list, so there is one row and one owner to remove.
        list.saveShareHolder(owner);

        BusinessPersonPresenter presenter = new BusinessPersonPresenter(form, owner, new BusinessPartnerForm());
        presenter.load();
        presenter.delete();
        // After delete, the form's result goes to the same saveShareHolder call, and the test
        // expects it to remove owner o1 rather than add it.
        list.saveShareHolder(form.result);

        assertTrue(profile.getLegalEntityDTO().getAdditionalOwners().isEmpty());
        assertTrue(rows.isEmpty());
    }

    @Test
    public void emptyMandatoryFieldKeepsTheForm() {
        BusinessPartnerForm matrix = new BusinessPartnerForm();
        // Marks the owner's first name as mandatory in the form matrix.
        matrix.setOwnerFirstName(true);
        // FormView returns an empty string for this field and x for every other one, so only the
        // first name can fail validation.
        form.emptyField = R.id.txt_vw_ow_first_name_input;
        BusinessPersonPresenter presenter = new BusinessPersonPresenter(form, null, matrix);
        presenter.load();
        presenter.onCountrySelected(CountryCode.fromCode("ES").getCountryId());
        presenter.save(person(""));

        // No finishWithResult call was made, so the form was not closed.
        assertNull(form.result);
        assertTrue(form.errors.contains(R.id.txt_vw_ow_first_name_input));
    }

    private static final class FormView implements BusinessPersonView {
        ShareHolderDTO result;
        int emptyField;
        final List<Integer> errors = new ArrayList<>();

        @Override public String getFieldText(int viewId) { return viewId == emptyField ? "" : "x"; }
        @Override public void setViewVisible(int viewId, Boolean mandatory) { }
        @Override public void setActionButtonVisible(boolean visible) { }
        /**
         * Removes one matching id, so errors holds only the fields still flagged.
         */
        @Override public void clearFieldError(int viewId) { errors.remove(Integer.valueOf(viewId)); }
        @Override public void showFieldError(int viewId) { errors.add(viewId); }
        @Override public void finishWithResult(int messageRes, ShareHolderDTO shareHolder) { result = shareHolder; }
        @Override public void showMessage(String message) { }
        @Override public void setCountryText(String countryName) { }
        @Override public void showPersonDetails(BpPersonVM bpPersonVM) { }
    }

    /**
     * No-op list view; the tests read rows and the profile instead of its callbacks.
     */
    private static final class ListView implements ShareHoldersView {
        @Override public void onNoOwnersMore25() { }
        @Override public void onListVisibilityChanged(boolean shouldShow) { }
        @Override public void onDataChanged() { }
    }
}
