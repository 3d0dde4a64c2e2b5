package unnamed;

/**
 * Turns the other user's id into the id of the signed-in user's private chat with that user, so
 * the call service can post the call's messages (missed, not answered, duration) when it was not
 * started from a chat. Both sides get the same id: the two user ids, lower first.
 */
public class IdConverter {

    public String toId(String otherUserId) {
        String selfId = GarveNexUtils.getUserToken();
        if (selfId == null || otherUserId == null) {
            return otherUserId;
        }
        return selfId.compareTo(otherUserId) < 0 ? selfId + "_" + otherUserId : otherUserId + "_" + selfId;
    }
}
