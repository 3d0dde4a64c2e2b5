/*
 * Entity that adds a name, a count and an active flag to AbstractEntity. Equality compares the
 * inherited accessors and these fields, the hash extends the superclass hash, and toString is
 * delegated to a stringer shared by all instances.
 */
package unnamed;

public class NamedEntity extends AbstractEntity {
    public static final ToStringStyles.Stringer<NamedEntity> STRINGER = ToStringStyles.getInstance().forClass(NamedEntity.class);
    public String name;
    public int count;
    public boolean active;

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals a NamedEntity,
        // even with the same field values.
        if (NamedEntity.class != other.getClass()) {
            return false;
        } else {
            NamedEntity entity = (NamedEntity) other;
            // Each reference check passes for the same object or for two nulls; otherwise the
            // value on this side must be non-null and equal to the other.
            if (this.getId() != entity.getId() && (this.getId() == null || !this.getId().equals(entity.getId()))) {
                return false;
            } else if (this.getType() != entity.getType() && (this.getType() == null || !this.getType().equals(entity.getType()))) {
                return false;
            } else if (this.getVersion() != entity.getVersion()) {
                return false;
            } else if (this.getLabel() != entity.getLabel() && (this.getLabel() == null || !this.getLabel().equals(entity.getLabel()))) {
                return false;
            } else if (this.getOwner() != entity.getOwner() && (this.getOwner() == null || !this.getOwner().equals(entity.getOwner()))) {
                return false;
            } else if (this.name == entity.name || this.name != null && this.name.equals(entity.name)) {
                if (this.count != entity.count) {
                    return false;
                } else {
                    return this.active == entity.active;
                }
            } else {
                return false;
            }
        }
    }

    public String getName() {
        return this.name;
    }

    public int getCount() {
        return this.count;
    }

    public boolean isActive() {
        return this.active;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses multiplier 59, with a null name adding 0 and active adding 1 or 0. With a super
        // hash of 0, a null name, count 2 and active true, the steps give 0, then 2, then 2*59+1 =
        // 119.
        result = result * 59;
        result = result + (this.name == null ? 0 : this.name.hashCode());
        result = result * 59 + this.count;
        result = result * 59 + (this.active ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return STRINGER.format(this);
    }
}
