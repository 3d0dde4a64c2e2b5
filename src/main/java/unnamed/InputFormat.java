package unnamed;

/**
 * The format of a line's user input (UserInputDTO.format) for the date and time kinds, which the
 * queue screens show and edit with pickers. The server codes follow the other formats it sends in
 * the same field ("num", "alphanum"): lower-case names.
 */
public enum InputFormat {
    // The first three take a max digit count (BPUserInputsActivity: index above 2 takes none);
    // R.array.user_input_formats lists their titles in this order. "num" and "alphanum" are the
    // codes the queue screens read; "alpha" completes the three.
    NUM("num"),
    ALPHA("alpha"),
    ALPHANUM("alphanum"),
    DATE("date"),
    TIME("time"),
    DATETIME("datetime");

    private final String userFormat;

    InputFormat(String userFormat) {
        this.userFormat = userFormat;
    }

    public String getUserFormat() {
        return userFormat;
    }
}
