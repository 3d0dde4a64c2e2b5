/*
 * Derives a key from one hash chain per getChainCount(). Each chain hashes a 23-byte header plus a
 * digest-sized value chainSteps times. The first getOutputLength() bytes of each chain's end value
 * go into resultDigest, whose final output is the key. saltedDigest refills chunk before each
 * chain, and its second argument is false only for the last chain.
 */
package unnamed;

public class HashChainDerivation
{
	public static byte[] deriveKey(OtsParameters params, byte[] password, int chunk_size,
			byte[] niceStrikeByteSequence)
	{
		// Collects the header and the end value of every chain
		Digest resultDigest = DigestFactory.create(
				params.getDigestId());
		byte[] z = ByteComposer.create().bytes(password).u32(chunk_size).u16(
				-32640).padUntil(0,22).build();
		resultDigest.update(z, 0, z.length);

		// Used to walk each chain
		Digest chainDigest = DigestFactory.create(params.getDigestId());
		byte[] chunk = ByteComposer.create().bytes(password).u32(chunk_size).padUntil(
				0,chainDigest.getDigestSize() + 23).build();
		SaltedDigest saltedDigest = new SaltedDigest(password, niceStrikeByteSequence,
				DigestFactory.create(params.getDigestId()));
		saltedDigest.setCounter(chunk_size);
		saltedDigest.setIndex(0);

		final int total_chunks = params.getChainCount();
		final int m = params.getOutputLength();
		// A width of 4 gives 15 steps per chain.
		final int chainSteps = (1 << params.getWidth()) - 1;

		for (int counter = 0; counter < total_chunks; counter++)
		{
			saltedDigest.update(chunk, counter < total_chunks - 1, 23);

			// Chain index at bytes 20-21.
			ByteUtil.putShort((short)counter, chunk, 23 - 3);

			// Hash the value forward, with the step number at byte 22.
			for (int i = 0; i < chainSteps; ++i)
			{
				// The step number is stored as one byte, so for widths above 8 it wraps after 255.
				chunk[23 - 1] = (byte)i;
				chainDigest.update(chunk, 0, chunk.length);
				// doFinal writes the new value over the old one after the header, so the next step
				// hashes the header with the latest value.
				chainDigest.doFinal(chunk, 23);
			}

			resultDigest.update(chunk, 23, m);
		}

		byte[] key = new byte[resultDigest.getDigestSize()];
		resultDigest.doFinal(key, 0);
		return key;
	}

}
