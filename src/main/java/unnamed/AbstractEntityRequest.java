package unnamed;

public abstract class AbstractEntityRequest extends BaseHttpRequest implements HttpEntityRequest {
    private StreamEntity entity;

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
        KeyValue expect = getFirstHeader("Expect");
        return expect != null && "100-continue".equalsIgnoreCase(expect.getValue());
    }

    @Override
    public StreamEntity getEntity() {
        return this.entity;
    }

    @Override
    public void setEntity(final StreamEntity entity) {
        this.entity = entity;
    }

}
