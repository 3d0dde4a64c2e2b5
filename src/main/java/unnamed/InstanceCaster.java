package unnamed;

/* Narrows a context element to a ClosableResource, or null when it is not one. */
public final class InstanceCaster extends crd<ClosableResource> implements ppd<vnd.b, ClosableResource> {
    public static final InstanceCaster INSTANCE = new InstanceCaster();

    public InstanceCaster() {
        // The arity of invoke is one argument.
        super(1);
    }

    @Override
    public final ClosableResource invoke(vnd.b p0) {
        if (p0 instanceof ClosableResource) {
            return (ClosableResource) p0;
        }
        return null;
    }
}
