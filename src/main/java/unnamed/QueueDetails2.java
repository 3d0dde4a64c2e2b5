/*
 * Mutable data holder with a long timestamp and four string fields, each with a plain getter and
 * setter that do no checks or conversion.
 */
package unnamed;

public class QueueDetails2 extends BaseModel {

    /**
     * Stays 0 until set; the string fields start as null.
     */
    public long timestamp;
    public String label;
    public String name;
    public String id;
    public String status;

    public long getTimestamp() {
        return timestamp;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
