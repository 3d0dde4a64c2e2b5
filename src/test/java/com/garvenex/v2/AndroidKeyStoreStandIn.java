/*
 * Registers a JCA provider named "AndroidKeyStore" whose KeyStore and AES KeyGenerator engines
 * share one static map from alias to secret key. A KeyGenerator asked for AES from this provider
 * reaches AesGenerator. AesGenerator takes the alias and size from the spec it is given, makes the
 * key with the JDK's SunJCE generator and files it under the alias. A KeyStore of this provider
 * reaches Store, whose lookups read the same map, so a key generated earlier is found later by its
 * alias. Nothing reaches disk, because load and store do nothing.
 */
package com.garvenex.v2;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Stand-in for the device's AndroidKeyStore, which Robolectric (the app's host here) lacks: an
 * in-memory key store and AES key generator under the provider name "AndroidKeyStore", so that
 * the session store (Session: EncryptedSharedPreferences with a MasterKeys key) opens. Keys are
 * plain AES keys kept in memory for the run. A test or run that reaches Session calls install().
 */
public final class AndroidKeyStoreStandIn extends Provider {

    /**
     * Static, so keys outlive any one Store or generator instance within this class loader; the
     * concurrent map lets generation and lookups on different threads meet without locks.
     */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    private AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "In-memory stand-in for the Android key store");
        // The JCA finds engines through these "Type.Algorithm" entries and builds the named class
        // reflectively, which is why both engines are public static nested classes with
        // no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /** Registers the stand-in; one from another Robolectric sandbox is replaced. */
    public static synchronized void install() {
        Provider current = Security.getProvider("AndroidKeyStore");
        // Comparing Class objects means a same-named class loaded by another class loader counts
        // as foreign and gets replaced, while this loader's own provider is left alone with its
        // keys.
        if (current != null && current.getClass() == AndroidKeyStoreStandIn.class) {
            return;
        }
        if (current != null) {
            // Security.addProvider ignores a provider whose name is already registered, so the old
            // one must go first.
            Security.removeProvider("AndroidKeyStore");
        }
        // Drops keys from an earlier install of this class that has since been displaced, so a
        // fresh provider starts empty.
        KEYS.clear();
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        /**
         * Used when no spec or size reaches init; 256 bits gives a 32-byte AES key.
         */
        private int keySize = 256;

        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // A KeyGenParameterSpec, read by name so that a spec of any sandbox's class works.
            try {
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                keySize = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
            } catch (ReflectiveOperationException e) {
                // A spec lacking either getter surfaces as an unchecked exception out of
                // KeyGenerator.init.
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            // Only the size changes; an alias from an earlier spec init is kept.
            keySize = keysize;
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // Naming SunJCE pins the JDK's own AES engine rather than whichever provider lists
                // AES first, which could be this one.
                KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                generator.init(keySize);
                SecretKey key = generator.generateKey();
                // After the no-spec init the alias is null, so the key is returned but never
                // stored or found again.
                if (alias != null) {
                    KEYS.put(alias, key);
                }
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Holds secret keys only: certificate reads answer null or false, certificate and raw-byte
     * entries throw, and load and store are no-ops, so KeyStore.load(null) succeeds with the map
     * as its only content.
     */
    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // No time is recorded, so the date is that of the query, not of the key.
            return KEYS.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Any key that is not a SecretKey fails here with ClassCastException.
            KEYS.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // The concurrent map's key view iterates weakly consistently, so keys added or removed
            // during the enumeration do not throw.
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every alias maps to a key, so this always agrees with engineContainsAlias.
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String cert) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
