package unnamed;

/**
 * Bus event: a chat's member node changed (code 200 = changed). The messenger list takes the
 * chat into its member-change batch.
 */
public class MemberNodeEvent {
    private final int code;
    private final ChatItem entity;

    public MemberNodeEvent(int code, ChatItem entity) {
        this.code = code;
        this.entity = entity;
    }

    public int getCode() {
        return code;
    }

    public ChatItem getEntity() {
        return entity;
    }
}
