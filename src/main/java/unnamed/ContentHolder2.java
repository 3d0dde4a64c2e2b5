/*
 * Mutable model that pairs a text label with a BpDirectorDto entity; both stay null until their
 * setters are called.
 */
package unnamed;

public final class ContentHolder2 extends BaseModel {

    public String label;

    public BpDirectorDto entity;

    public final BpDirectorDto getEntity() {
        return entity;
    }

    public final String getLabel() {
        return label;
    }

    public final void setEntity(BpDirectorDto value) {
        entity = value;
    }

    public final void setLabel(String value) {
        label = value;
    }
}
