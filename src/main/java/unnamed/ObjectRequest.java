/*
 * BaseRequest typed to Object; one constructor hands an earlier request to the parent.
 */
package unnamed;

public class ObjectRequest extends BaseRequest<Object> {

    public ObjectRequest() {

    }

    public ObjectRequest(ObjectRequest previousequest) {
       super(previousequest);
    }
}
