/*
 * Passes the configuration's a field and the mapper to the superclass.
 */
package unnamed;

public class ItemModelAdapter extends va3<ae3, qp3> implements fb3 {

    public ItemModelAdapter(oo3 configuration, qp3 groupMapper) {
        super(configuration.a, groupMapper);
    }
}
