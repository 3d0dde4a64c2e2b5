/*
 * Presenter that passes the page's items list and the view up to BasePresenter5.
 */
package unnamed;

public class SettingsPresenter2 extends BasePresenter5<ODataItem2, ViewInteractor> implements ListContract {

    public SettingsPresenter2(ODataPage2 dto, ViewInteractor view) {
        super(dto.items, view);
    }

}
