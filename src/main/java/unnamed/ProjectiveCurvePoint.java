package unnamed;

/**
 * Curve point over a 256-bit prime field in Jacobian coordinates.
 */
public class ProjectiveCurvePoint extends rqf.c
{
    public ProjectiveCurvePoint(nqf curve, oqf x, oqf y)
    {
        super(curve, x, y);
    }

    public ProjectiveCurvePoint(nqf curve, oqf x, oqf y, oqf[] zs)
    {
        super(curve, x, y, zs);
    }

    /**
     * The result is J() of this, plus this. A point at u(), or one whose Y passes i(), is returned
     * unchanged.
     */
    @Override
    public rqf H()
    {
        if (u() || d.i())
        {
            return this;
        }

        return J().a(this);
    }

    @Override
    public rqf J()
    {
        if (u())
        {
            return this;
        }

        nqf curve = i();
        ctf Y1 = (ctf) d;
        // When Y passes i(), the result is curve.u() and no arithmetic is done.
        if (Y1.i())
        {
            return curve.u();
        }

        ctf X1 = (ctf) c;
        ctf Z1 = (ctf) e[0];

        int[] t1 = pwf.i();
        int[] t2 = pwf.i();

        int[] t3 = pwf.i();
        btf.n(Y1.h, t3);

        int[] t4 = pwf.i();
        btf.n(t3, t4);

        // When Z1.h() holds, Z1's own limbs are used, and the work with Z1 is skipped here and for
        // Z3.
        boolean Z1IsOne = Z1.h();

        int[] Z1Squared = Z1.h;
        if (!Z1IsOne)
        {
            btf.n(Z1Squared, t2);
            Z1Squared = t2;
        }

        btf.q(X1.h, Z1Squared, t1);
        btf.a(X1.h, Z1Squared, t2);
        btf.g(t2, t1, t2);
        btf.m(pwf.b(t2, t2, t2), t2);

        btf.g(t3, X1.h, t3);
        btf.m(vwf.M(8, t3, 2, 0), t3);

        btf.m(vwf.N(8, t4, 3, 0, t1), t1);

        ctf X3 = new ctf(t4);
        btf.n(t2, X3.h);
        btf.q(X3.h, t3, X3.h);
        btf.q(X3.h, t3, X3.h);

        // Y3 reuses t3 and is written in place, so it must come after X3, which still reads t3.
        ctf Y3 = new ctf(t3);
        btf.q(t3, X3.h, Y3.h);
        btf.g(Y3.h, t2, Y3.h);
        btf.q(Y3.h, t1, Y3.h);

        // Z3 takes over t2, so it is filled only after Y3's last read of t2.
        ctf Z3 = new ctf(t2);
        btf.r(Y1.h, Z3.h);
        if (!Z1IsOne)
        {
            btf.g(Z3.h, Z1.h, Z3.h);
        }

        return new ProjectiveCurvePoint(curve, X3, Y3, new oqf[]{ Z3 });
    }

    /**
     * K gives J() of this, plus b. When this == b it goes through H, and the u() and i() cases
     * return early.
     */
    @Override
    public rqf K(rqf b)
    {
        if (this == b)
        {
            return H();
        }
        if (u())
        {
            return b;
        }
        if (b.u())
        {
            return J();
        }
        if (d.i())
        {
            return b;
        }

        return J().a(b);
    }

    @Override
    public rqf a(rqf b)
    {
        if (u())
        {
            return b;
        }

        if (b.u())
        {
            return this;
        }

        if (this == b)
        {
            return J();
        }

        nqf curve = i();

        ctf X1 = (ctf) c, Y1 = (ctf) d;
        ctf X2 = (ctf) b.q(), Y2 = (ctf) b.r();

        ctf Z1 = (ctf) e[0];
        ctf Z2 = (ctf) b.s(0);

        int[] t1 = pwf.k();
        int[] t2 = pwf.i();
        int[] t3 = pwf.i();
        int[] t4 = pwf.i();

        boolean Z1IsOne = Z1.h();
        int[] U2, S2;
        if (Z1IsOne)
        {
            U2 = X2.h;
            S2 = Y2.h;
        }
        else
        {
            btf.n(Z1.h, t3);
            btf.g(t3, X2.h, t2);
            btf.g(t3, Z1.h, t3);
            btf.g(t3, Y2.h, t3);
            U2 = t2;
            S2 = t3;
        }

        boolean Z2IsOne = Z2.h();
        int[] U1, S1;
        if (Z2IsOne)
        {
            U1 = X1.h;
            S1 = Y1.h;
        }
        else
        {
            btf.n(Z2.h, t4);
            btf.g(t4, X1.h, t1);
            btf.g(t4, Z2.h, t4);
            btf.g(t4, Y1.h, t4);
            U1 = t1;
            S1 = t4;
        }

        int[] H = pwf.i();
        btf.q(U1, U2, H);
        btf.q(S1, S2, t2);

        if (pwf.v(H))
        {
            if (pwf.v(t2))
            {
                return J();
            }
            return curve.u();
        }

        btf.n(H, t3);

        int[] G = pwf.i();
        btf.g(t3, H, G);

        btf.g(t3, U1, t3);

        btf.i(G, G);
        // t1 may hold U1, and it is overwritten here only after U1's last read above.
        pwf.y(S1, G, t1);

        btf.m(pwf.b(t3, t3, G), G);

        // X3 takes over t4, which may hold S1. S1's last read comes just before this.
        ctf X3 = new ctf(t4);
        btf.n(t2, X3.h);
        btf.q(X3.h, G, X3.h);

        ctf Y3 = new ctf(G);
        btf.q(t3, X3.h, Y3.h);
        btf.h(Y3.h, t2, t1);
        btf.l(t1, Y3.h);

        // Z3 reuses H's storage, which nothing reads after this point.
        ctf Z3 = new ctf(H);
        if (!Z1IsOne)
        {
            btf.g(Z3.h, Z1.h, Z3.h);
        }
        if (!Z2IsOne)
        {
            btf.g(Z3.h, Z2.h, Z3.h);
        }

        oqf[] zs = { Z3 };
        return new ProjectiveCurvePoint(curve, X3, Y3, zs);
    }

    @Override
    public rqf d()
    {
        return new ProjectiveCurvePoint(null, f(), g());
    }

    @Override
    public rqf z()
    {
        if (u())
        {
            return this;
        }

        oqf X = c;
        oqf Y = d.m();

        // The result is built on the same e array, so it shares its Z values with this.
        return new ProjectiveCurvePoint(b, X, Y, e);
    }
}
