/*
 * PrivilegedAction whose run returns whatever PrivilegedAccessHelper.create produces.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class PrivilegedCreateAction implements PrivilegedAction {

	@Override
	public Object run()
	{
		return PrivilegedAccessHelper.create();
	}

}
