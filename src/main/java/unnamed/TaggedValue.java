package unnamed;

/**
 * An AbstractKey carrying a string tag alongside the packet-started flag.
 */
public class TaggedValue extends AbstractKey {
    public String tag;

    public TaggedValue(boolean packetStarted, String tag) {
        super(packetStarted);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
