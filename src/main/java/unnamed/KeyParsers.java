/*
 * Turns an encoded private-key structure into a key object by checking its algorithm identifier
 * against a fixed sequence of identifiers. The branch that matches decodes the key bytes. Each
 * branch reads the parameters and private key octets from w4f and passes them to its own builder
 * or constructor. The first match wins, and an unknown identifier ends in RuntimeException.
 */
package unnamed;

import java.io.IOException;

public class KeyParsers
{
    public static short[] bytesToShorts(byte[] data)
    {
        // Reads two bytes per short through w1g.r at offsets 0, 2, 4 and so on. With an odd length
        // the last byte is dropped, so 5 bytes give 2 shorts.
        short[] out = new short[data.length / 2];

        for (int i = 0; i != out.length; i++)
        {
            out[i] = w1g.r(data, 2 * i);
        }

        return out;
    }

    public static dif parsePrivateKey(w4f privateKeyInfo)
        throws IOException
    {
        kze algId = privateKeyInfo.m().j();

        if (algId.D(e2f.W))
        {
            lze key = lze.s(privateKeyInfo.q());

            return new hyf(tyf.e(privateKeyInfo.m()), key.u());
        }
        else if (algId.n(e2f.s))
        {
            return new nyf(lze.s(privateKeyInfo.q()).u(), tyf.g(dxf.j(privateKeyInfo.m().m())));
        }
        else if (algId.n(e2f.f0))
        {
            return new fyf(bytesToShorts(lze.s(privateKeyInfo.q()).u()));
        }
        else if (algId.n(u4f.w1))
        {
            byte[] enc = lze.s(privateKeyInfo.q()).u();
            yye pub = privateKeyInfo.n();

            // The value w1g.a reads from the start of enc chooses between the rxf and mxf
            // factories. Both factories receive enc from offset 4 onward.
            if (w1g.a(enc, 0) == 1)
            {
                if (pub != null)
                {
                    byte[] pubEnc = pub.u();

                    return rxf.g(n1g.w(enc, 4, enc.length), n1g.w(pubEnc, 4, pubEnc.length));
                }
                else
                {
                    return rxf.f(n1g.w(enc, 4, enc.length));
                }
            }

            // Here the public key bytes are passed whole, whereas the rxf branch also skips their
            // first 4 bytes.
            if (pub != null)
            {
                byte[] pubEnc = pub.u();

                return mxf.c(n1g.w(enc, 4, enc.length), pubEnc);
            }
            else
            {
                return mxf.b(n1g.w(enc, 4, enc.length));
            }
        }
        else if (algId.n(e2f.w))
        {
            exf keyStruct = exf.k(privateKeyInfo.m().m());
            kze oid = keyStruct.l().j();

            ixf xmssPrivateKey = ixf.l(privateKeyInfo.q());

            try
            {
                szf.b keyBuilder = new szf.b(new rzf(keyStruct.j(), tyf.b(oid))).l(xmssPrivateKey.k()).q(xmssPrivateKey.q()).p(xmssPrivateKey.p()).n(xmssPrivateKey.n()).o(xmssPrivateKey.o());
                // m() is copied only when r() is non-zero, and the k() state only when j() is
                // present; otherwise the builder keeps its defaults.
                if (xmssPrivateKey.r() != 0)
                {
                    keyBuilder.m(xmssPrivateKey.m());
                }

                if (xmssPrivateKey.j() != null)
                {
                     keyBuilder.k(((uyf)uzf.f(xmssPrivateKey.j(), uyf.class)).h(oid));
                }

                return keyBuilder.j();
            }
            catch (ClassNotFoundException e)
            {
                // Rethrown as IOException so that callers deal with one checked type. Only the
                // message of the original exception is kept.
                throw new IOException("ClassNotFoundException processing BDS state: " + e.getMessage());
            }
        }
        else if (algId.n(axf.F))
        {
            fxf keyStruct = fxf.k(privateKeyInfo.m().m());
            kze oid = keyStruct.m().j();

            try
            {
                gxf params = gxf.l(privateKeyInfo.q());
                // Same sequence as the previous branch, but the parameter structure also supplies
                // l(), and k() builds the result.
                mzf.b keyBuilder = new mzf.b(new lzf(keyStruct.j(), keyStruct.l(), tyf.b(oid))).m(params.k()).r(params.q()).q(params.p()).o(params.n()).p(params.o());
                if (params.r() != 0)
                {
                    keyBuilder.n(params.m());
                }

                if (params.j() != null)
                {
                    keyBuilder.l(((vyf)uzf.f(params.j(), vyf.class)).f(oid));
                }

                return keyBuilder.k();
            }
            catch (ClassNotFoundException e)
            {
                throw new IOException("ClassNotFoundException processing BDS state: " + e.getMessage());
            }
        }
        else if (algId.n(axf.n))
        {
            // Every constructor argument comes from this one structure decoded from the key
            // octets.
            wwf bundle = wwf.m(privateKeyInfo.q());

            return new zxf(bundle.o(), bundle.n(), bundle.k(), bundle.l(),
                bundle.p(), tyf.c(bundle.j().j()));
        }

        throw new RuntimeException("algorithm identifier in private key not recognised");
    }
}
