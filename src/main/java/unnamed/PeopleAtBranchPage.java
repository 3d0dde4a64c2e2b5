package unnamed;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the people at a branch (PeopleAtBranchViewModel): the branch's people by the params'
 * page, limit and name filter (BusinessProfileApi.getBranchPeople, the call BpRepository.getPeopleAtBranch
 * makes), each as a pickable row as the guest lists show people (GuestViewModel): the user id as code,
 * the first name as description, the picture url as subtitle2, the first phone as phone (the guest
 * screen fills the form with it), the row's place in the page as item id.
 * Written from its caller.
 */
public final class PeopleAtBranchPage extends DataPage<SelectableItem> {

    public final PeopleAtBranchQueryParams params;
    public final String branchId;

    public PeopleAtBranchPage(PeopleAtBranchQueryParams params, String branchId) {
        super(params.getLimit(), null);
        this.params = params;
        this.branchId = branchId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super GenericPagedResponse<SelectableItem>> observer) {
        try {
            retrofit2.Response<ApiResponse<PeopleAtPlacesPage>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class)
                    .getBranchPeople(branchId, params.getPage(), params.getLimit(), params.getNameFilter()).execute();
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new retrofit2.HttpException(response);
            }
            PeopleAtPlacesPage page = response.body().getEntity();
            List<SelectableItem> rows = new ArrayList<>();
            List<UserProfile2> people = page.getPeopleAtPlaceDTOS();
            if (people != null) {
                for (UserProfile2 person : people) {
                    SelectableItem row = new SelectableItem();
                    row.setItemId((long) rows.size());
                    row.code = person.getId();
                    row.description = person.getFirstName();
                    row.subtitle2 = person.getPictureDTO() != null ? person.getPictureDTO().getUrl() : null;
                    row.phone = person.getPhones() != null && !person.getPhones().isEmpty() ? person.getPhones().get(0) : null;
                    rows.add(row);
                }
            }
            boolean noMoreData = Boolean.TRUE.equals(page.getNoMoreData());
            observer.onSuccess(new GenericPagedResponse<>(rows, 0L, noMoreData, noMoreData ? null : page.getNextPage()));
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
