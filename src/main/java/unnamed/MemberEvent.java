package unnamed;

/**
 * A change to a chat's member list, as FirebaseChatRepository reports it: code 300 when the
 * member joined the chat's members node, 400 when it left.
 */
public class MemberEvent {
    public int code;
    public ChatUser member;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMember(ChatUser member) {
        this.member = member;
    }
}
