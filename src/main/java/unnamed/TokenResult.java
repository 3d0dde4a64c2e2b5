package unnamed;

public class TokenResult extends AbstractKey{
    public Token token;

    /**
     * The success flag goes to the superclass. This class only adds the token.
     */
    public TokenResult(boolean isSuccess, Token token) {
        super(isSuccess);
        this.token = token;
    }

    public Token getToken() {
        return token;
    }

}
