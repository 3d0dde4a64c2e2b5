package unnamed;

public final class ViewModelStoreProvider extends LambdaBase<ViewModelStore> implements Function0<ViewModelStore>{
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 owner) {
        super(0);
        this.ownerProducer = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        // Throws ClassCastException if the owner supplied is not a ViewModelStoreOwner. It is
        // resolved on each call, not cached.
        ViewModelStore v = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return v;
    }

}
