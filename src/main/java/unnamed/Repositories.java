package unnamed;

/**
 * The holder whose field FieldInjector fills; only that field.
 */
public class Repositories {
    public ValueSupplier<Writer2> writerSupplier;
}
