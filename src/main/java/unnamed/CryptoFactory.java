/*
 * Declares one lookup per JCA/JCE engine type, each turning an algorithm or type name into a new
 * engine object. An unknown name or provider is reported through checked exceptions rather than a
 * null return, so callers handle lookup failure at the call site.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

/**
 * Creates JCA/JCE engine instances for a given algorithm or type name.
 */
public interface CryptoFactory
{
    MessageDigest getMessageDigest(String algorithm)
        throws NoSuchAlgorithmException, NoSuchProviderException;

    /**
     * Also throws NoSuchPaddingException because the name may be a full transformation such as
     * "AES/CBC/PKCS5Padding", whose padding part can be unsupported even when the algorithm
     * exists.
     */
    Cipher getCipher(String algorithm)
        throws NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException;

    /**
     * Takes a certificate type such as "X.509" and signals an unknown type with
     * CertificateException, not NoSuchAlgorithmException.
     */
    CertificateFactory getCertificateFactory(String type)
        throws CertificateException, NoSuchProviderException;

    /**
     * Unlike its siblings this lookup is named create, but it is used the same way: one name in,
     * one engine out.
     */
    Signature createSignature(String algorithm)
        throws NoSuchAlgorithmException, NoSuchProviderException;

    SecretKeyFactory getSecretKeyFactory(String algorithm)
        throws NoSuchAlgorithmException, NoSuchProviderException;

    KeyFactory getKeyFactory(String algorithm)
        throws NoSuchAlgorithmException, NoSuchProviderException;

    /**
     * The name selects a random number generator algorithm, not a cipher or digest.
     */
    SecureRandom getSecureRandom(String algorithm)
        throws NoSuchAlgorithmException, NoSuchProviderException;

    Mac getMac(String algorithm)
        throws NoSuchAlgorithmException, NoSuchProviderException;

    AlgorithmParameters getAlgorithmParameters(String algorithm)
        throws NoSuchAlgorithmException, NoSuchProviderException;
}
