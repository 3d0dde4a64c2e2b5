package unnamed;

public interface SessionStore extends DataStore {
}
