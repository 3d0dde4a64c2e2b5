package unnamed;

/**
 * The format of a line's user input (UserInputDTO.format) for the date and time kinds, which the
 * queue screens show and edit with pickers. The server codes follow the other formats it sends in
 * the same field ("num", "alphanum"): lower-case names.
 */
public enum InputFormat {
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
