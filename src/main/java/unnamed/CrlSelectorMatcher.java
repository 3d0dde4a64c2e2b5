/*
 * Filters CRLs by wrapping a CRLSelector and adding delta CRL checks in match before deferring to
 * it. A CrlSelectorMatcherBuilder clones the selector and collects the options, and build copies
 * them into final fields through its static getters. findCrls queries a CertStore through
 * CrlSelectorAdapter. The adapter is an X509CRLSelector that copies the wrapped selector's
 * criteria and sends every match call back to the owning matcher. The store therefore gets a
 * standard selector type, while the extra checks still apply.
 */
package unnamed;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.util.Selector;
import java.math.BigInteger;
import java.security.cert.CRL;
import java.security.cert.CRLSelector;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;

public class CrlSelectorMatcher<T extends CRL>
    implements Selector<T>
{
    /**
     * The wrapped selector; its match is the last check in match and the only check for CRLs that
     * are not X509CRL.
     */
    public final CRLSelector selector;
    /**
     * When true, only CRLs carrying a delta CRL indicator extension pass. The builder has no
     * setter for it, so it is false unless the builder's public field is assigned before build.
     */
    public final boolean deltaCrlIndicator;
    /**
     * When true, CRLs carrying a delta CRL indicator extension are rejected, so only complete CRLs
     * pass.
     */
    public final boolean completeCrlEnabled;
    /**
     * Upper bound for the base CRL number in a delta CRL indicator; null disables the bound.
     */
    public final BigInteger maxBaseCrlNumber;
    /**
     * Encoded issuing distribution point extension value, compared byte for byte when useDeltas is
     * set; null means the CRL must not carry that extension.
     */
    public final byte[] issuingDistributionPoint;
    public final boolean useDeltas;
    
    public CrlSelectorMatcher(CrlSelectorMatcherBuilder builder)
    {
        this.selector = CrlSelectorMatcherBuilder.getSelector(builder);
        this.deltaCrlIndicator = CrlSelectorMatcherBuilder.isDeltaCrlIndicator(builder);;
        this.completeCrlEnabled = CrlSelectorMatcherBuilder.isCompleteCrlEnabled(builder);
        this.maxBaseCrlNumber = CrlSelectorMatcherBuilder.getMaxBaseCrlNumber(builder);
        this.issuingDistributionPoint = CrlSelectorMatcherBuilder.getIssuingDistributionPoint(builder);
        this.useDeltas = CrlSelectorMatcherBuilder.isUseDeltas(builder);
    }

    /**
     * Returns the CRLs in certStore that p accepts, using the adapter so the store receives an
     * X509CRLSelector.
     */
    public static Collection<? extends CRL> findCrls(CrlSelectorMatcher p,
                                                     CertStore certStore)
            throws CertStoreException
    {
        return certStore.getCRLs(new CrlSelectorAdapter(p));
    }

    public static class CrlSelectorAdapter
            extends X509CRLSelector
    {
        public final CrlSelectorMatcher owner;

        public CrlSelectorAdapter(CrlSelectorMatcher p)
        {
            this.owner = p;
            // Only an X509CRLSelector has these criteria; for other selector types the adapter
            // keeps the X509CRLSelector defaults and relies on match alone.
            if (getSelector(owner) instanceof X509CRLSelector)
            {
                X509CRLSelector selector = (X509CRLSelector)getSelector(owner);
                setCertificateChecking(selector.getCertificateChecking());
                setDateAndTime(selector.getDateAndTime());
                setIssuers(selector.getIssuers());
                setMinCRLNumber(selector.getMinCRL());
                setMaxCRLNumber(selector.getMaxCRL());
            }
        }

        @Override
        public boolean match(CRL crl)
        {
            // Acceptance is delegated to the owner, so the delta checks also apply to CRLs tested
            // through the adapter.
            return (owner == null) ? (crl != null) : owner.match(crl);
        }
    }

    /**
     * Returns the certificate the wrapped X509CRLSelector is checking, or null for any other
     * selector type.
     */
    public X509Certificate getCertificateChecking2()
    {
        if (selector instanceof X509CRLSelector)
        {
            return ((X509CRLSelector)selector).getCertificateChecking();
        }
        else
        {
            return null;
        }
    }

    @Override
    public Object clone()
    {
        return this;
    }

    public boolean isCompleteCrlEnabled()
    {
        return completeCrlEnabled;
    }

    public boolean isDeltaCrlIndicator()
    {
        return deltaCrlIndicator;
    }
    
    @Override
    public boolean match(CRL newCrl)
    {
        X509CRL crl;

        if(newCrl instanceof X509CRL)
        {
            crl = (X509CRL)newCrl;

            ASN1Integer dci = null;

            // The extension value arrives wrapped in an OCTET STRING, so it is unwrapped before
            // the INTEGER is parsed; a missing extension leaves dci null.
            try
            {

                byte[] bytes = crl.getExtensionValue(Extension.deltaCRLIndicator.getId());
                if(bytes != null)
                {
                    dci = ASN1Integer.getInstance(ASN1OctetString.getInstance(bytes).getOctets());
                }
            }
            catch(Exception e)
            {
                // A malformed extension rejects the CRL instead of propagating the exception.
                return false;
            }
            if(isDeltaCrlIndicator() && dci == null)
            {
                return false;
            }
            if(isCompleteCrlEnabled() && dci != null)
            {
                return false;
            }
            if(dci != null && maxBaseCrlNumber != null)
            {
                // BigInteger.compareTo returns 1 only when dci is larger, so a base number equal
                // to the bound passes; with maxBaseCrlNumber 4, an indicator of 4 passes and 5 is
                // rejected.
                if(dci.getValue().compareTo(maxBaseCrlNumber) == 1)
                {
                    return false;
                }
            }
            if (useDeltas)
            {
                // The raw encoded extension bytes are compared, not a decoded structure, so any
                // difference in encoding rejects the CRL.
                byte[] bytes = crl.getExtensionValue(Extension.issuingDistributionPoint.getId());
                // With no expected point set, only CRLs without the extension pass; with one set
                // the bytes must be equal, so a CRL lacking the extension fails.
                if (issuingDistributionPoint == null)
                {
                    if (bytes != null)
                    {
                        return false;
                    }
                }
                else if (!Arrays.areEqual(bytes, issuingDistributionPoint))
                {
                    return false;
                }

            }
        }
        // Reached by every X509CRL that passed the checks above and by non-X509CRL inputs, which
        // skip them.
        return selector.match(newCrl);
    }

    public static CRLSelector getSelector(CrlSelectorMatcher p) {
        return p.selector;
    }

    public static class CrlSelectorMatcherBuilder
    {
        public final CRLSelector selector;

        public boolean deltaCrlIndicator;
        public boolean completeCrlEnabled;
        public BigInteger maxBaseCrlNumber;
        public byte[] issuingDistributionPoint;
        public boolean useDeltas;

        public CrlSelectorMatcherBuilder(CRLSelector selector)
        {
            this.deltaCrlIndicator = false;
            this.completeCrlEnabled = false;
            this.maxBaseCrlNumber = null;
            this.issuingDistributionPoint = null;
            this.useDeltas = false;

            // Keeps a private copy, so later changes to the caller's selector do not reach the
            // matcher; a null selector throws NullPointerException here.
            this.selector = (CRLSelector)selector.clone();
        }

        /**
         * Only this setter returns the builder for chaining; the other setters return void.
         */
        public CrlSelectorMatcherBuilder setCompleteCrlEnabled(boolean isEnabled)
        {
            this.completeCrlEnabled = isEnabled;

            return this;
        }

        public void setIssuingDistributionPoint(byte[] issuingDistributionPoint)
        {
            // Stores a copy, so the caller can reuse its array without altering the matcher; the
            // matcher constructor then takes this copy as it is, without cloning again.
            this.issuingDistributionPoint = Arrays.clone(issuingDistributionPoint);
        }

        public void setUseDeltas(boolean useDeltas)
        {
            this.useDeltas = useDeltas;
        }

        public void setMaxBaseCrlNumber(BigInteger maxBaseCrlNumber)
        {
            this.maxBaseCrlNumber = maxBaseCrlNumber;
        }

        /**
         * Each call makes a new matcher from the builder's current values, so reassigning builder
         * fields afterwards does not change matchers already built.
         */
        public CrlSelectorMatcher<? extends CRL> build()
        {
            return new CrlSelectorMatcher<>(this);
        }

        /**
         * These static accessors read the builder's fields for the matcher constructor.
         */
        public static BigInteger getMaxBaseCrlNumber(CrlSelectorMatcherBuilder builder)
        {
            return builder.maxBaseCrlNumber;
        }

        public static boolean isCompleteCrlEnabled(CrlSelectorMatcherBuilder builder)
        {
            return builder.completeCrlEnabled;
        }

        public static boolean isDeltaCrlIndicator(CrlSelectorMatcherBuilder builder)
        {
            return builder.deltaCrlIndicator;
        }

        public static byte[] getIssuingDistributionPoint(CrlSelectorMatcherBuilder builder)
        {
            return builder.issuingDistributionPoint;
        }

        public static CRLSelector getSelector(CrlSelectorMatcherBuilder builder) {
            return builder.selector;
        }

        public static boolean isUseDeltas(CrlSelectorMatcherBuilder builder)
        {
            return builder.useDeltas;
        }
    }

}
