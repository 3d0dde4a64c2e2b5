/*
 * Hashes a fixed prefix, a 32-bit counter, a 16-bit index, a 0xff byte and a fixed suffix, and
 * writes the digest into a caller's buffer. The counter and index are set beforehand, and update
 * can advance the index after each output.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;

public class SaltedDigest {
   
	public final byte[] prefix;
	public final byte[] suffix;
	public final Digest digest;
	public int index = 0;
	public int counter = 0;
	
	public SaltedDigest(byte[] prefix,byte[] suffix, Digest digest){
		this.prefix = prefix;
		this.suffix = suffix;
		this.digest = digest;
	}
	
	public void setCounter(int counter){
		this.counter = counter;
	}
	
	
	public void setIndex(int index){
		this.index=index;
	}
	
	public void update(byte[]out, boolean updateIndex,int offset){
		
		computeMac(out,offset);
		
		if(updateIndex)
			index++;
	}
	
	
	/**
	 * Compares the whole buffer length with the digest size, not the space left after offset.
	 */
	public byte[] computeMac(byte[] result,int offset){
		if(result.length < digest.getDigestSize()) 
			throw new IllegalArgumentException("target length is less than digest size.");
		
		
		 digest.update(prefix, 0, prefix.length);
		 
		 // The counter goes in as four big-endian bytes.
		 digest.update((byte)(counter >>> 24));
		 digest.update((byte)(counter >>> 16));
		 digest.update((byte)(counter >>> 8));
		 digest.update((byte)(counter));
		 
		 // Only the low 16 bits of index go in, so index 1 and index 65537 produce the same hash.
		 digest.update((byte)(index >>> 8));
		 digest.update((byte)(index));
		 digest.update((byte)0xff);
		 
		 digest.update(suffix, 0, suffix.length);
		 // doFinal also resets the BouncyCastle digest, so the next call starts from an empty
		 // state.
		 digest.doFinal(result, offset);
		return result;
	}
	
	
	
}
