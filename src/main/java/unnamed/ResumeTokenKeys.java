package unnamed;

/**
 * Shared key constant created with the name RESUME_TOKEN.
 */
public final class ResumeTokenKeys {
    public static final ChannelFactory RESUME_TOKEN_KEY = new ChannelFactory("RESUME_TOKEN");
}
