package unnamed;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpRequestBase;

public abstract class AbstractEntityRequest extends HttpRequestBase implements HttpEntityRequest {
    private HttpEntity entity;

    @Override
    public Object clone() throws CloneNotSupportedException {
        AbstractEntityRequest clone = (AbstractEntityRequest) super.clone();

        if (this.entity != null) {
            clone.entity = ReflectiveCloner.cloneObject(this.entity);
        }

        return clone;
    }

    /**
     * Tells if the Expect header is set, and if it is, tells if it is set to  100-Continue
     * @return true if set to 100-continue, false otherwise
     */
    @Override
    public boolean expectContinue() {
        // Only the first Expect header is checked. The value is compared ignoring case.
        Header expect = getFirstHeader("Expect");
        return expect != null && "100-continue".equalsIgnoreCase(expect.getValue());
    }

    @Override
    public HttpEntity getEntity() {
        return this.entity;
    }

    @Override
    public void setEntity(final HttpEntity entity) {
        this.entity = entity;
    }

}
