/*
 * Enumerates activation states and reports which count as active; only Active and Captured do.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public enum ActivationState implements ActivatableState{
	Active, ActiveParent, Captured, Disabled, Inactive;


	@Override
	public boolean isActive()
	{
		switch (this)
		{
			case Captured:
			case Active:
				return true;
			case Inactive:
			case ActiveParent:
			case Disabled:
				return false;
		}
		throw new NoWhenBranchMatchedException();
	}

	/**
	 * Returns a fresh array on each call, in declaration order.
	 */
	public static final ActivationState[] allValues()
	{
		return new ActivationState[]{Active, ActiveParent, Captured, Disabled, Inactive};
	}

}
