package unnamed;

@Deprecated
public class AllowAllVerifier extends BaseVerifier {

    public static final AllowAllVerifier INSTANCE = new AllowAllVerifier();

    @Override
    public final void verify(final String host, final String[] cns, final String[] subjectAlts){
    }

    @Override
    public final String toString() { 
        return "ALLOW_ALL";
    } 

}
