package unnamed;

public class ListPresenter extends
		BasePresenter5<SubscriptionsInteractor, SessionScope> implements ListContract {

	/**
	 * Only the factory's interactor goes to the base presenter. The factory itself is not kept.
	 */
	public ListPresenter(SubscriptionsInteractorFactory subscriptionsInteractorFactory, SessionScope scope) {
		super(subscriptionsInteractorFactory.interactor, scope);
	}
}
