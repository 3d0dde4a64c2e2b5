/*
 * Compresses and restores points on a binary-field curve y² + xy = x³ + ax² + b by storing x with
 * its lowest bit replaced by one bit of y. encodePoint sets that bit to the trace of y/x.
 * decodePoint recovers x by matching its trace to a, solves z² + z = x + a + b/x², then keeps the
 * root whose trace equals the stored bit and returns y = x·z.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Random;
import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

abstract public class EcPointCompression {

  public static ECPoint decodePoint(ECCurve curve, byte[] encoded) {
    // The stored bit is the low bit of the last byte; x is first read from all the bytes with that
    // bit still in place.
    ECFieldElement yBit = curve.fromBigInteger(BigInteger.valueOf(encoded[encoded.length - 1] & 1));
    ECFieldElement x = curve.fromBigInteger(new BigInteger(1, encoded));

    // Encoding overwrote x's lowest bit, so adding one toggles it back whenever x's trace does not
    // equal a.
    if (!EcPointCompression
        .calculateTrace(x)
        .equals(curve.getA())) {
      x = x.addOne();
    }

    ECFieldElement y = null;
    // With x zero the equation reduces to y² = b, so y is the square root of b.
    if (x.isZero()) {
      y = curve
          .getB()
          .sqrt();
    } else {
      ECFieldElement beta = x.square();
      ECFieldElement a = curve.getA();
      beta = beta.invert().multiply(curve.getB());
      beta = beta.add(a).add(x);
      ECFieldElement root = EcPointCompression.computeSquareRoot(curve, beta);
      if (root != null) {
        ECFieldElement z = root;
        if (!EcPointCompression
            .calculateTrace(root)
            .equals(yBit)) {
          z = root.addOne();
        }

        y = x.multiply(z);
      }
    }

    if (y != null) {
      return curve.createPoint(x.toBigInteger(), y.toBigInteger());
    }

    throw new IllegalArgumentException("Invalid point compression");
  }

  public static byte[] encodePoint(ECPoint point) {
    point = point.normalize();
    ECFieldElement x = point.getAffineXCoord();
    byte[] encoded = x.getEncoded();
    if (!x.isZero()) {
      if (EcPointCompression
          .calculateTrace(
            point
              .getAffineYCoord()
              .divide(x)
          )
          .isOne()) {
        encoded[encoded.length - 1] = ((byte) (encoded[encoded.length - 1] | 001));
      } else {
        encoded[encoded.length - 1] = ((byte) (encoded[encoded.length - 1] & 254));
      }
    }

    return encoded;
  }

  /**
   * Despite its name, this solves z² + z = beta: zero yields zero, and it returns null when no
   * solution exists.
   */
  public static ECFieldElement computeSquareRoot(
          ECCurve curve,
          ECFieldElement beta) {
    if(beta.isZero()) {
      return beta;
    }

    ECFieldElement zeroElement = curve.fromBigInteger(ECConstants.ZERO);
    Random random = new Random();
    int fieldSize = beta.getFieldSize();
    ECFieldElement z;
    do {
      ECFieldElement t = curve.fromBigInteger(new BigInteger(fieldSize, random));
      ECFieldElement w = beta;
      z = zeroElement;
      for(int i = 1; i <= fieldSize - 1; ++i) {
        ECFieldElement w2 = w.square();
        z = z.square().add(w2.multiply(t));
        w = w2.add(beta);
      }

      // After the loop w equals the trace of beta; a nonzero trace means no solution.
      if(!w.isZero()) {
        return null;
      }
    }
    while(z.square().add(z).isZero());

    return z;
  }

  public static ECFieldElement calculateTrace(ECFieldElement x) {
    ECFieldElement trace = x;
    for(int i = 1; i < x.getFieldSize(); ++i) {
      trace = trace.square().add(x);
    }

    return trace;
  }
}
