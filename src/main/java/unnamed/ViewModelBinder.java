/*
 * Presenter for a list screen that passes only the state manager's source, together with the
 * signature factory, to BasePresenter5.
 */
package unnamed;

public class ViewModelBinder extends BasePresenter5<BindingModel, SignatureFactory> implements ListContract {

    public ViewModelBinder(StateManager fragmentStateManager,
                           SignatureFactory signatureFactory) {
        super(fragmentStateManager.source, signatureFactory);
    }
}
