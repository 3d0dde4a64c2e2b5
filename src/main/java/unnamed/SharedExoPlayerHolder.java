package unnamed;

public final class SharedExoPlayerHolder {
    /**
     * Created once, when the class is first loaded. Every caller shares this same player.
     */
    public static final SharedPlayer instance = PlayerFactory.create();

    public static final SharedPlayer getInstance() {
        return instance;
    }
}
