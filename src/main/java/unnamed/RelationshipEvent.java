package unnamed;

/**
 * A chat or friendship change posted on the event bus: 1598 a chat removed (chat), 7501/7502 a chat
 * with unseen messages (chat, timestamp of its last message), 7503 a chat read, 7504 chat state to
 * recompute, 7507 a person's relationship changed (person).
 */
public class RelationshipEvent {

    private int code;
    private ChatItem chat;
    private Person person;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ChatItem getChat() {
        return chat;
    }

    public void setChat(ChatItem chat) {
        this.chat = chat;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
