/*
 * PBEKey whose salt and iteration count are public fields, returned exactly as stored. The parent
 * constructor receives null for both of its arguments.
 */
package unnamed;

import javax.crypto.interfaces.PBEKey;

public class PbeKeyData
    extends PasswordSecretKey
    implements PBEKey
{
    @Override
    public int getIterationCount()
    {
        return iterationCount;
    }

    @Override
    public byte[] getSalt()
    {
        return salt;
    }

    public int iterationCount;
    public byte[] salt;

    protected PbeKeyData()
    {
        super(null, null);
    }
}
