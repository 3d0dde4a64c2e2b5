package unnamed;

/**
 * Point on the sect409k1 binary curve held as X, L and one Z in e[0]; r() recovers affine y as (L
 * + X)·X, divided by Z when Z is not one.
 */
public class Sect409K1Point
    extends rqf.b
{
    public Sect409K1Point(nqf curve, oqf x, oqf y)
    {
        super(curve, x, y);
    }

    public Sect409K1Point(nqf curve, oqf x, oqf y, oqf[] zs)
    {
        super(curve, x, y, zs);
    }

    // doubles this point
    @Override
    public rqf J() {
        if (u()) {
            return this;
        }

        nqf curve = i();

        oqf x1 = this.c;
        // A point with X zero is its own negative, so doubling it gives the identity from
        // curve.u().
        if (x1.i()) {
            return curve.u();
        }

        oqf l1 = this.d, z1 = e[0];
        boolean z1IsOne = z1.h();
        // When Z is one, products and squares by Z are skipped; the result is the same.
        oqf l1z1 = z1IsOne ? l1 : l1.j(z1);
        oqf z1Sq = z1IsOne ? z1 : z1.o();
        oqf a = curve.n();
        oqf aZ1Sq = !z1IsOne ? a.j(z1Sq) : a;
        oqf t = l1.o().a(l1z1).a(aZ1Sq);
        // A zero t gives an X-zero result, built with a second coordinate from curve.o().n() and
        // no Z array.
        if (t.i()) {
            return new Sect409K1Point(curve, t, curve.o().n());
        }

        oqf x3 = t.o();
        oqf z3 = z1IsOne ? t : t.j(z1Sq);
        oqf l3 = (!z1IsOne ? x1.j(z1) : x1).p(t, l1z1).a(x3).a(z3);

        return new Sect409K1Point(curve, x3, l3, new oqf[] { z3 });
    }

    // twice this point plus the given one
    @Override
    public rqf K(rqf point) {
        if (u()) {
            return point;
        }
        if (point.u()) {
            return J();
        }

        nqf curve = i();

        oqf x1 = this.c;
        if (x1.i()) {
            return point;
        }

        oqf x2 = point.n(), z2 = point.s(0);

        // The combined formula needs an affine second point with X nonzero; any other point falls
        // back to doubling, then adding.
        if (!x2.i() && z2.h()) {
            oqf l1 = this.d, z1 = e[0];
            oqf l2 = point.o();

            oqf x1Sq = x1.o();
            oqf l1Sq = l1.o();
            oqf z1Sq = z1.o();
            oqf l1z1 = l1.j(z1);
            oqf t = curve.n().j(z1Sq).a(l1Sq).a(l1z1);

            oqf l2PlusOne = l2.b();
            oqf a = curve.n().a(l2PlusOne).j(z1Sq)
                .a(l1Sq).l(t, x1Sq, z1Sq);
            oqf x2z1Sq = x2.j(z1Sq);
            oqf bSq = x2z1Sq.a(t).o();

            // bSq zero means twice this and point share X. If a is also zero they are equal,
            // giving point doubled; otherwise they are opposite, giving the identity.
            if (bSq.i()) {
                return a.i() ? point.J() : curve.u();
            }

            if (a.i()) {
                return new Sect409K1Point(curve, a, curve.o().n());
            }

            oqf x3 = a.o().j(x2z1Sq);
            oqf z3 = a.j(bSq).j(z1Sq);
            oqf l3 = a.a(bSq).o().l(t, l2PlusOne, z3);

            return new Sect409K1Point(curve, x3, l3, new oqf[] { z3 });
        }

        return J().a(point);
    }

    // adds the given point
    @Override
    public rqf a(rqf point) {
        if (u()) return point;
        if (point.u()) return this;

        nqf curve = i();

        oqf x1 = this.c;
        oqf x2 = point.n();
        // An X-zero this is swapped with the other point so the X-zero branch below handles it.
        // Two X-zero points sum to the identity.
        if (x1.i()) {
            if (x2.i()) return curve.u();
            return point.a(this);
        }

        oqf l1 = this.d;
        oqf z1 = e[0];
        oqf l2 = point.o();
        oqf z2 = point.s(0);

        boolean z1IsOne = z1.h();
        oqf u2, s2;
        if (!z1IsOne) {
            u2 = x2.j(z1);
            s2 = l2.j(z1);
        } else {
            u2 = x2;
            s2 = l2;
        }

        boolean z2IsOne = z2.h();
        oqf s1;
        if (!z2IsOne) {
            // x1 and the lambdas are scaled by the other point's Z so both points are compared
            // over a common denominator.
            x1 = x1.j(z2);
            s1 = l1.j(z2);
        } else {
            s1 = l1;
        }

        oqf lambdaSum = s1.a(s2), xSum = x1.a(u2);
        // Equal X means the same point when the lambdas match, so double; otherwise the points are
        // opposite and sum to the identity.
        if (xSum.i()) {
            return lambdaSum.i() ? J() : curve.u();
        }

        oqf x3, l3, z3;
        if (x2.i()) {
            rqf normalized = A();
            oqf x = normalized.q(), y = normalized.r();

            oqf l = y.a(l2).d(x);
            x3 = l.o().a(l).a(x).a(curve.n());
            if (x3.i()) {
                return new Sect409K1Point(curve, x3, curve.o().n());
            }

            l3 = l.j(x.a(x3)).a(x3).a(y).d(x3).a(x3);
            z3 = curve.m(mqf.b);
        } else {
            oqf xSumSq = xSum.o();
            oqf au1 = lambdaSum.j(x1);
            oqf au2 = lambdaSum.j(u2);

            x3 = au1.j(au2);
            if (x3.i()) {
                return new Sect409K1Point(curve, x3, curve.o().n());
            }

            oqf abz2 = lambdaSum.j(xSumSq);
            if (!z2IsOne) {
                abz2 = abz2.j(z2);
            }

            l3 = au2.a(xSumSq).p(abz2, l1.a(z1));
            z3 = !z1IsOne ? abz2.j(z1) : abz2;
        }

        return new Sect409K1Point(curve, x3, l3, new oqf[] { z3 });
    }

    // copy without the curve
    @Override
    public rqf d() {
        return new Sect409K1Point(null, f(), g());
    }

    @Override
    public boolean h() {
        oqf X = n();
        if (X.i()) {
            return false;
        }

        oqf Y = o();
        return Y.s() != X.s();
    }

    @Override
    public oqf r()
    {
        oqf X = c, L = d;
        // At the identity, or with X zero, L already holds y.
        if (u() || X.i())
        {
            return L;
        }

        oqf y = L.a(X).j(X);
        oqf Z1 = this.e[0];
        if (!Z1.h())
        {
            y = y.d(Z1);
        }
        return y;
    }

    @Override
    public rqf z()
    {
        if (u())
        {
            return this;
        }

        // The identity and X-zero points come back unchanged; otherwise X and Z are kept and L
        // becomes L + Z.
        oqf X = this.c;
        if (X.i()) {
            return this;
        }

        oqf L = this.d, Z = this.e[0];
        return new Sect409K1Point(b, X, L.a(Z), new oqf[] { Z });
    }
}
