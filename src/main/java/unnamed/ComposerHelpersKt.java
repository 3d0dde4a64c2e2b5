package unnamed;

public final class ComposerHelpersKt
{
	/**
	 * key is ignored; the composer's current node index is returned.
	 */
	public static final int getNodeIndex(PacketSpec composer, int key) {
		return composer.getNodeIndex();
	}
	
	/**
	 * Throws IllegalStateException when there is no scope; otherwise marks the scope as used. slot
	 * is ignored.
	 */
	public static final Modifier2 requireRecomposeScope(PacketSpec composer, int slot)
	{
		Modifier2 scope = composer.getRecomposeScope();
		if (scope != null)
		{
			composer.recordUsed(scope);
			return scope;
		}
		else
		{
			throw new IllegalStateException("no recompose scope found".toString());
		}
	}
	
	public static final void throwInvalidApplier()
	{
		throw new IllegalStateException("Invalid applier".toString());
	}
	
	public static final Anchor readCurrentValue(PacketSpec composer, int key) {
		// The read happens inside a group with a fixed key, which is closed again before
		// returning. key is ignored.
		composer.startGroup(-1359198498);
		Anchor current = composer.readCurrentValue();
		composer.endGroup();
		return current;
	}
}
