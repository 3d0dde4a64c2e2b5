/*
 * Content item that pairs a poll answer with an integer count, both mutable through plain
 * accessors.
 */
package unnamed;

public class StatefulItem extends ContentItem2 {

    public PollAnswer2 item;
    public int count;


    public PollAnswer2 getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void setItem(PollAnswer2 item) {
        this.item = item;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
