package unnamed;

public class ValueHolder2 {
    /**
     * Set once in the constructor. A null value is not rejected.
     */
    public final o92 entity;


    public ValueHolder2(o92 entity) {
        this.entity = entity;
    }

    public o92 getEntity() {
        return entity;
    }

}
