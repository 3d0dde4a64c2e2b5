/*
 * Output feedback mode over a BlockCipher. The underlying cipher, always keyed for encryption,
 * repeatedly encrypts a feedback register that starts as the IV, and each input byte is XORed with
 * the next keystream byte, so encrypting and decrypting are the same operation. init loads the IV
 * and key, and reset rewinds the register to the IV.
 */
package unnamed;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.StreamBlockCipher;
import org.bouncycastle.crypto.params.ParametersWithIV;

import org.bouncycastle.crypto.DataLengthException;

public class OfbCipher extends StreamBlockCipher {
   public byte[] iv;
   public byte[] feedback;
   public byte[] keyStream;
   public final BlockCipher cipher;
   public final int blockSize;
   /**
    * Index of the next unused keystream byte within the current segment of blockSize bytes.
    */
   public int position;

   public OfbCipher(BlockCipher cipher, int blockSize) {
      super(cipher);
      // blockSize arrives in bits, must be a multiple of 8 between 8 and the cipher's block bits,
      // and is stored in bytes; for example, OFB64 over a 16-byte cipher stores 8.
      if (blockSize <= cipher.getBlockSize() * 8 && blockSize >= 8 && blockSize % 8 == 0) {
         this.cipher = cipher;
         this.blockSize = blockSize / 8;
         this.iv = new byte[cipher.getBlockSize()];
         this.feedback = new byte[cipher.getBlockSize()];
         this.keyStream = new byte[cipher.getBlockSize()];
      } else {
         throw new IllegalArgumentException("0FB" + blockSize + " not supported");
      }
   }

   @Override
   public void init(boolean forEncryption, CipherParameters params) throws IllegalArgumentException {
      initCipher: {
         if (params instanceof ParametersWithIV) {
            ParametersWithIV ivParams = (ParametersWithIV)params;
            byte[] ivBytes = ivParams.getIV();
            // A short IV is right-aligned and left-padded with zeros
            if (ivBytes.length < this.iv.length) {
               // For example, a 12-byte IV in a 16-byte register lands at positions 4..15, with
               // zeros at 0..3. A longer IV is cut to the register length.
               System.arraycopy(ivBytes, 0, this.iv, this.iv.length - ivBytes.length, ivBytes.length);

               for(int i = 0; i < this.iv.length - ivBytes.length; ++i) {
                  this.iv[i] = 0;
               }
            } else {
               System.arraycopy(ivBytes, 0, this.iv, 0, this.iv.length);
            }

            this.reset();
            if (ivParams.getParameters() == null) {
               // An IV without inner key parameters keeps the cipher's existing key.
               break initCipher;
            }

            params = ivParams.getParameters();
         } else {
            this.reset();
            if (params == null) {
               break initCipher;
            }
         }

         // OFB always runs the underlying cipher in encryption mode
         this.cipher.init(true, params);
      }

   }

   @Override
   public String getAlgorithmName() {
      return this.cipher.getAlgorithmName() + "/OFB" + this.blockSize * 8;
   }

   @Override
   public int getBlockSize() {
      return this.blockSize;
   }

   @Override
   public byte calculateByte(byte in) throws DataLengthException, IllegalStateException {
      byte result;
      if (this.position == 0) {
         this.cipher.processBlock(this.feedback, 0, this.keyStream, 0);
      }

      result = (byte)(this.keyStream[this.position++] ^ in);
      if (this.position == this.blockSize) {
         this.position = 0;
         // After each segment the register shifts left by blockSize bytes and the used keystream
         // bytes are appended. With a full-width blockSize the first copy moves nothing, and the
         // register becomes the keystream block.
         System.arraycopy(this.feedback, this.blockSize, this.feedback, 0, this.feedback.length - this.blockSize);
         System.arraycopy(this.keyStream, 0, this.feedback, this.feedback.length - this.blockSize, this.blockSize);
      }

      return result;
   }

   @Override
   public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
      this.processBytes(in, inOff, this.blockSize, out, outOff);
      return this.blockSize;
   }

   @Override
   public void reset() {
      System.arraycopy(this.iv, 0, this.feedback, 0, this.iv.length);
      this.position = 0;
      this.cipher.reset();
   }
}
