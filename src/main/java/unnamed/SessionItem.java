/*
 * Mutable holder built with a name, an ImageRequest owner and a rank. Handler, position, priority
 * and enabled are filled in later through setters, and until then they stay null, zero, zero and
 * false.
 */
package unnamed;

public class SessionItem extends ContentItem2 {
    public BusinessProfile handler;
    public int position;
    public int priority;
    public boolean enabled;
    public String name;
    public ImageRequest owner;

    public SessionItem(String str, ImageRequest imageRequest, int i) {
        this.name = str;
        this.owner = imageRequest;
        // rank is not declared in this class, so the third argument sets the inherited field, not
        // priority.
        this.rank = i;
    }

    public BusinessProfile getHandler() {
        return this.handler;
    }

    public int getPosition() {
        return this.position;
    }

    public String getName() {
        return this.name;
    }

    public int getPriority() {
        return this.priority;
    }

    public ImageRequest getOwner() {
        return this.owner;
    }

    public void setHandler(BusinessProfile businessProfile) {
        this.handler = businessProfile;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public void setPosition(int i) {
        this.position = i;
    }

    public void setPriority(int i) {
        this.priority = i;
    }
}
