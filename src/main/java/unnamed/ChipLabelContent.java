/*
 * Lays out a chip label inside a box that ChipsKt.getLargeSize() sizes on both axes, aligned by
 * as.a_4.d(). ChipSurfaceContent creates it with the content lambda and the dirty flags of
 * ChipSurface. The generic invoke unboxes its two arguments and forwards them to the typed invoke,
 * which either skips or builds the box node and then calls the label inside it.
 */
package unnamed;

public final class ChipLabelContent extends crd implements tpd {
    /**
     * Dirty flags of ChipSurface, passed through ChipSurfaceContent. Only content's field, bits 22
     * to 24, is read here.
     */
    public final int $$changed;
    public final tpd<ml, Integer, jld> $label;

    public ChipLabelContent(tpd<? super ml, ? super Integer, jld> label, int changed) {
        super(2);
        this.$label = (tpd<ml, Integer, jld>) label;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        this.invoke((ml) composerArg, ((Number) changedArg).intValue());
        return jld.a;
    }

    public final void invoke(ml composer, int changedFlags) {
        // 11 keeps bit 0 plus the low and high bits of field 0. The test passes only when bit 0 is
        // clear, the low bit is set and the high bit is clear, so 2 or 6 passes while 3 or 10
        // fails. Only then does composer.i() decide whether E() replaces the whole layout.
        if ((changedFlags & 11) == 2 && composer.i()) {
            composer.E();
        } else {
            fs sizedModifier = zd.g(fs.i, ChipsKt.getLargeSize(), ChipsKt.getLargeSize());
            as contentAlignment = as.a_4.d();
            tpd<ml, Integer, jld> label = this.$label;
            int labelDirty = this.$$changed;
            composer.w(-1990474327);
            p10 measurePolicy = tc.i(contentAlignment, false, composer, 0);
            composer.w(1376089335);
            ld0 density = composer.n(w40.e());
            xd0 layoutDirection = composer.n(w40.i());
            l20.a node = l20.o;
            epd<l20> factory = node.a();
            upd<in<l20>, ml, Integer, jld> materializer = k10.a(sizedModifier);
            if (!(composer.j() instanceof il)) {
                ll.c();
            }
            composer.B();
            // composer.f() chooses between D with the factory and p. The three xn.c calls then
            // pass the measure policy, density and layout direction with node.d(), node.b() and
            // node.c().
            if (composer.f()) {
                composer.D(factory);
            } else {
                composer.p();
            }
            composer.C();
            ml updater = xn.a(composer);
            xn.c(updater, measurePolicy, node.d());
            xn.c(updater, density, node.b());
            xn.c(updater, layoutDirection, node.c());
            composer.c();
            materializer.invoke(in.a(in.b(composer)), composer, 0);
            composer.w(2058660585);
            composer.w(-1253629305);
            uc boxScope = uc.a;
            composer.w(638020661);
            // Shifting by 21 and masking with 14 moves content's field of ChipSurface's flags
            // (mask 0x1c00000) down to bits 1 to 3. For example, 0x400000 becomes 2.
            label.invoke(composer, labelDirty >> 21 & 14);
            // These five L calls match the five w calls above one for one, and r matches the
            // earlier B.
            composer.L();
            composer.L();
            composer.L();
            composer.r();
            composer.L();
            composer.L();
        }
    }
}
