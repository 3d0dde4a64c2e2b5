/*
 * Builds chips in layers. ActionChip resolves its omitted arguments, applies zd.s with mediumSize,
 * and wraps its text, with an optional leading icon, in ChipContent. It then calls ChipSurface,
 * which resolves its own defaults and calls wj.a with a SurfaceContent lambda that leads through
 * ChipSurfaceContent to ChipLabelContent. Both public functions keep each argument in a three-bit
 * field of an int of dirty flags and skip their body when the flags pass a fixed mask test and
 * composer.i() is true. Finally they register a restart object that calls them again with the
 * resolved values and bit 0 of changed set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChipsKt {

    /**
     * Passed to zd.t for the spacer between the leading icon and the text.
     */
    public static final float smallSpacing = od0.f(12);
    /**
     * Passed by ChipContent to pd.i as its first and third float values.
     */
    public static final float mediumSpacing = od0.f(20);
    /**
     * Used by ChipLabelContent for both dimensions of its box.
     */
    public static final float largeSize = od0.f(56);

    /**
     * Passed twice to zd.s by ActionChip; it has no getter and is read directly.
     */
    public static final float mediumSize = od0.f(48);

    /**
     * Arguments are tracked by position: onClick in field 0 (mask 0xe), modifier 0x70, border
     * 0x380, borderColor 0x1c00, containerColor 0xe000, contentColor 0x70000, shape 0x380000 and
     * content 0x1c00000. Bit i of defaults marks argument i as omitted. A field gets 4 when
     * restartComposer.M (or e for the longs) returns true and 2 when it returns false.
     */
    public static final void ChipSurface(
            epd<jld> onClick,
            fs modifier,
            ic border,
            ow borderColor,
            long containerColor,
            long contentColor,
            wi shape,
            tpd<? super ml, ? super Integer, jld> content,
            ml composer,
            int changed,
            int defaults)
    {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        ml restartComposer = composer.h(-2057936914);
        // An omitted argument gets 6 in its field. Otherwise M is asked only when changed leaves
        // the field zero, so flags supplied by the caller win.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.M(onClick) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.M(modifier) ? 32 : 16;
        }
        int borderDefault = defaults & 4;
        ic borderValue;
        if (borderDefault != 0) {
            dirty |= 0x180;
            borderValue = border;
        } else if ((changed & 0x380) == 0) {
            borderValue = border;
            dirty |= restartComposer.M(border) ? 256 : 128;
        } else {
            borderValue = border;
        }
        ow borderColorValue;
        // For borderColor, containerColor, contentColor and shape, an omitted value is written as
        // 2 rather than 6. That provisional field is cleared to zero once the default is resolved
        // below.
        if ((changed & 0x1c00) == 0) {
            int flag;
            if ((defaults & 8) == 0) {
                borderColorValue = borderColor;
                if (restartComposer.M(borderColor)) {
                    flag = 2048;
                } else {
                    flag = 1024;
                }
            } else {
                borderColorValue = borderColor;
                flag = 1024;
            }
            dirty |= flag;
        } else {
            borderColorValue = borderColor;
        }
        if ((changed & 0xe000) == 0) {
            int flag;
            // The colors are longs, so they go through e instead of M.
            if ((defaults & 0x10) == 0 && restartComposer.e(containerColor)) {
                flag = 16384;
            } else {
                flag = 8192;
            }
            dirty |= flag;
        }
        if ((0x70000 & changed) == 0) {
            int flag;
            if ((defaults & 0x20) == 0 && restartComposer.e(contentColor)) {
                flag = 131072;
            } else {
                flag = 65536;
            }
            dirty |= flag;
        }
        wi shapeValue;
        if ((0x380000 & changed) == 0) {
            int flag;
            if ((defaults & 0x40) == 0) {
                shapeValue = shape;
                if (restartComposer.M(shape)) {
                    flag = 1048576;
                } else {
                    flag = 524288;
                }
            } else {
                shapeValue = shape;
                flag = 524288;
            }
            dirty |= flag;
        } else {
            shapeValue = shape;
        }
        int flag;
        if ((defaults & 0x80) != 0) {
            flag = 12582912;
            dirty |= flag;
        } else if ((changed & 0x1c00000) == 0) {
            flag = restartComposer.M(content) ? 8388608 : 4194304;
            dirty |= flag;
        }
        fs modifierValue;
        // In Java & binds tighter than ^, so this asks whether dirty masked by 0x16db6db equals
        // 0x492492. That needs bit 0 clear and, in each of the eight fields, the low bit set and
        // the high bit clear, with the middle bit ignored. A field of 2 or 6 passes and 4 fails,
        // and a restart sets bit 0 through changed | 1, so it never skips here.
        if ((0x16db6db & dirty ^ 0x492492) == 0 && restartComposer.i()) {
            restartComposer.E();
            modifierValue = modifier;
        } else {
            // With bit 0 of changed set and G() returning false, the passed values are kept and
            // only the provisional fields of omitted arguments are cleared.
            if ((changed & 1) != 0 && !restartComposer.G()) {
                restartComposer.g();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                modifierValue = modifier;
            } else {
                // Otherwise each omitted argument is resolved between z() and s(), and its field
                // is cleared to zero.
                restartComposer.z();
                modifierValue = modifierDefault != 0 ? fs.i : modifier;
                if (borderDefault != 0) {
                    // x() is read first. Only when it returns the sentinel ml.a_4.a() is hc.a()
                    // called and its result handed to q().
                    restartComposer.w(-3687241);
                    Object remembered = restartComposer.x();
                    if (remembered == ml.a_4.a()) {
                        remembered = hc.a();
                        restartComposer.q(remembered);
                    }
                    restartComposer.L();
                    borderValue = (ic) remembered;
                }
                if ((defaults & 8) != 0) {
                    borderColorValue = dj.a.b(restartComposer, 0).c().b(je.a(50));
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    containerColor = dj.a.a(restartComposer, 0).l();
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    // The default content color is derived from containerColor, whose field
                    // (0xe000) is shifted down by 12 into bits 1 to 3 as the flags for uh.b. For
                    // example, 0x4000 becomes 4.
                    contentColor = uh.b(containerColor, restartComposer, dirty >> 12 & 0xe);
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    shapeValue = vi.a.a(0.0F, 0.0F, restartComposer, 0, 3);
                    dirty &= ~0x380000;
                }
                restartComposer.s();
            }
            // Copied into locals because contentColor and dirty are reassigned and so cannot be
            // captured by SurfaceContent as they are.
            long surfaceContentColor = contentColor;
            int surfaceDirty = dirty;
            // Two fields move into the first two slots for this call on shapeValue: border (0x380)
            // shifts down by 6 to 0xe and shape (0x380000) by 15 to 0x70. The getValue result is
            // cast to od0, and k() yields the float passed to wj.a.
            float dpValue = ((od0) shapeValue.a(borderValue, restartComposer,
                    surfaceDirty >> 6 & 0xe | surfaceDirty >> 15 & 0x70).getValue()).k();
            int roleId = u60.a.a();
            qa indication = zk.e(false, 0.0F, 0L, restartComposer, 0, 7);
            u60 role = u60.g(roleId);
            // Provides the content color and wraps the content in ChipSurfaceContent.
            final class SurfaceContent extends crd implements tpd {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((ml) composerArg, ((Number) changedArg).intValue());
                    return jld.a;
                }

                public final void invoke(ml innerComposer, int changedFlags) {
                    // The & is applied before ^ 2, so this is the same skip test as in
                    // ChipLabelContent.
                    if ((changedFlags & 0xb ^ 2) == 0 && innerComposer.i()) {
                        innerComposer.E();
                    } else {
                        // vl.a receives a one-element array built from surfaceContentColor. It
                        // also gets a ChipSurfaceContent holding the full surfaceDirty, from which
                        // ChipLabelContent later extracts content's field.
                        vl.a(new zm[]{yh.a().c(pv.r(surfaceContentColor))},
                                (tpd) gq.b(innerComposer, -819891034, true, new ChipSurfaceContent(content, surfaceDirty)),
                                innerComposer, 56);
                    }
                }

                public SurfaceContent() {
                    super(2);
                }
            }
            eq contentLambda = gq.b(restartComposer, -819890344, true, new SurfaceContent());
            int flags = surfaceDirty;
            // Fields are rearranged to wj.a's argument order. onClick and modifier stay in slots 0
            // and 1, while borderColor, containerColor and contentColor drop by 3 into slots 2, 3
            // and 4. border moves up by 15 from 0x380 to 0x1c00000. For example, a borderColor
            // field of 0x800 becomes 0x100.
            int shifted = flags >> 3;
            contentColor = surfaceContentColor;
            wj.a(onClick, modifierValue, borderColorValue, containerColor, contentColor, null, dpValue, borderValue,
                    indication, false, null, role, (tpd) contentLambda, restartComposer,
                    shifted & 0x380 | (flags & 0xe | flags & 0x70) | shifted & 0x1c00 | shifted & 0xe000 | flags << 15 & 0x1c00000,
                    384, 1568);
        }
        // k() may return null, in which case nothing is registered. Otherwise the resolved values
        // are copied into final locals for SurfaceRestart.
        gn scope = restartComposer.k();
        if (scope != null) {
            fs finalModifier = modifierValue;
            ic finalBorder = borderValue;
            ow finalBorderColor = borderColorValue;
            long finalContainerColor = containerColor;
            long finalContentColor = contentColor;
            wi finalShape = shapeValue;
            // Re-runs ChipSurface with the same arguments when the scope is recomposed.
            final class SurfaceRestart extends crd implements tpd {
                public SurfaceRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((ml) composerArg, ((Number) changedArg).intValue());
                    return jld.a;
                }

                public final void invoke(ml innerComposer, int changedFlags) {
                    // The resolved values go back in with the original defaults mask. Because
                    // changed | 1 sets bit 0, the rerun takes the branch that keeps passed values
                    // whenever G() returns false, instead of recomputing defaults.
                    ChipsKt.ChipSurface(onClick, finalModifier, finalBorder, finalBorderColor, finalContainerColor,
                            finalContentColor, finalShape, content, innerComposer, changed | 1, defaults);
                }
            }
            scope.a(new SurfaceRestart());
        }

    }

    public static final float getMediumSpacing() {
        return mediumSpacing;
    }

    public static final float getSmallSpacing() {
        return smallSpacing;
    }

    public static final float getLargeSize() {
        return largeSize;
    }

    /**
     * Same scheme as ChipSurface over nine fields: text 0xe, onClick 0x70, modifier 0x380,
     * leadingIcon 0x1c00, border 0xe000, borderColor 0x70000, containerColor 0x380000,
     * contentColor 0x1c00000 and shape 0xe000000. Defaults bits 1 through 0x100 follow the same
     * order.
     */
    public static final void ActionChip(
            tpd<? super ml, ? super Integer, jld> text,
            epd<jld> onClick,
            fs modifier,
            tpd<? super ml, ? super Integer, jld> leadingIcon,
            ic border,
            ow borderColor,
            long containerColor,
            long contentColor,
            wi shape,
            ml composer,
            int changed,
            int defaults)
    {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ml restartComposer = composer.h(223642380);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.M(text) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.M(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        fs modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifierValue = modifier;
        } else if ((changed & 0x380) == 0) {
            modifierValue = modifier;
            dirty |= restartComposer.M(modifier) ? 256 : 128;
        } else {
            modifierValue = modifier;
        }
        int leadingIconDefault = defaults & 8;
        tpd leadingIconValue;
        // An omitted leadingIcon takes 6 (0xc00) in its field and resolves to null further down,
        // which leads ChipContent to the text-only branch.
        if (leadingIconDefault != 0) {
            dirty |= 0xc00;
            leadingIconValue = leadingIcon;
        } else if ((changed & 0x1c00) == 0) {
            leadingIconValue = leadingIcon;
            dirty |= restartComposer.M(leadingIcon) ? 2048 : 1024;
        } else {
            leadingIconValue = leadingIcon;
        }
        int borderDefault = defaults & 0x10;
        if (borderDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= restartComposer.M(border) ? 16384 : 8192;
        }
        if ((changed & 0x70000) == 0) {
            dirty |= (defaults & 0x20) == 0 && restartComposer.M(borderColor) ? 131072 : 65536;
        }
        if ((changed & 0x380000) == 0) {
            dirty |= (defaults & 0x40) == 0 && restartComposer.e(containerColor) ? 1048576 : 524288;
        }
        if ((changed & 0x1c00000) == 0) {
            dirty |= (defaults & 0x80) == 0 && restartComposer.e(contentColor) ? 8388608 : 4194304;
        }
        wi shapeValue;
        if ((changed & 0xe000000) == 0) {
            int shapeFlag;
            if ((defaults & 0x100) == 0) {
                shapeValue = shape;
                if (restartComposer.M(shape)) {
                    shapeFlag = 67108864;
                } else {
                    shapeFlag = 33554432;
                }
            } else {
                shapeValue = shape;
                shapeFlag = 33554432;
            }
            dirty |= shapeFlag;
        } else {
            shapeValue = shape;
        }
        ic borderValue;
        ow borderColorValue;
        // This is the nine-field form of the skip test: dirty masked by 0xb6db6db must equal
        // 0x2492492. Bit 0 must be clear, and every field needs its low bit set and its high bit
        // clear.
        if ((dirty & 0xb6db6db ^ 0x2492492) == 0 && restartComposer.i()) {
            restartComposer.E();
            borderValue = border;
            borderColorValue = borderColor;
        } else {
            if ((changed & 1) != 0 && !restartComposer.G()) {
                restartComposer.g();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    // 0xfe3fffff is ~0x1c00000 and clears the contentColor field; 0xf1ffffff below
                    // is ~0xe000000 for shape.
                    dirty &= 0xfe3fffff;
                }
                if ((defaults & 0x100) != 0) {
                    dirty &= 0xf1ffffff;
                }
                borderValue = border;
                borderColorValue = borderColor;
            } else {
                restartComposer.z();
                modifierValue = modifierDefault != 0 ? fs.i : modifierValue;
                leadingIconValue = leadingIconDefault != 0 ? null : leadingIconValue;
                if (borderDefault != 0) {
                    restartComposer.w(-3687241);
                    Object remembered = restartComposer.x();
                    if (remembered == ml.a_4.a()) {
                        remembered = hc.a();
                        restartComposer.q(remembered);
                    }
                    restartComposer.L();
                    borderValue = (ic) remembered;
                } else {
                    borderValue = border;
                }
                if ((defaults & 0x20) != 0) {
                    borderColorValue = dj.a.b(restartComposer, 0).c().b(je.a(50));
                    dirty &= ~0x70000;
                } else {
                    borderColorValue = borderColor;
                }
                if ((defaults & 0x40) != 0) {
                    containerColor = dj.a.a(restartComposer, 0).l();
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    // containerColor's field (0x380000) shifted down by 18 gives bits 1 to 3 for
                    // uh.b. For example, 0x100000 becomes 4.
                    contentColor = uh.b(containerColor, restartComposer, dirty >> 18 & 0xe);
                    dirty &= 0xfe3fffff;
                }
                if ((defaults & 0x100) != 0) {
                    shapeValue = vi.a.a(0.0F, 0.0F, restartComposer, 0, 3);
                    dirty &= 0xf1ffffff;
                }
                restartComposer.s();
            }
            float minSize = ChipsKt.mediumSize;
            // The resized modifier, not modifierValue, goes to ChipSurface, while the restart
            // below captures modifierValue. A rerun therefore starts again from the caller's
            // modifier.
            fs sizedModifier = zd.s(modifierValue, minSize, minSize, 0.0F, 0.0F, 12, null);
            // Copied into effectively final locals so ChipContent can capture them.
            tpd icon = leadingIconValue;
            int chipDirty = dirty;
            // Lays out the text alone, or the leading icon, a spacer and the text in a row.
            final class ChipContent extends crd implements tpd {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((ml) composerArg, ((Number) changedArg).intValue());
                    return jld.a;
                }

                public final void invoke(ml rowComposer, int changedFlags) {
                    if ((changedFlags & 0xb ^ 2) == 0 && rowComposer.i()) {
                        rowComposer.E();
                    } else {
                        fs.a companion = fs.i;
                        // mediumSpacing is passed as the first and third of pd.i's four float
                        // values, with zero for the other two.
                        fs paddedModifier = pd.i(companion, ChipsKt.getMediumSpacing(), 0.0F, ChipsKt.getMediumSpacing(), 0.0F, 10, null);
                        as.a alignments = as.a_4;
                        as boxAlignment = alignments.d();
                        tpd<ml, Integer, jld> iconContent = icon;
                        tpd<ml, Integer, jld> labelContent = (tpd<ml, Integer, jld>) text;
                        int labelDirty = chipDirty;
                        rowComposer.w(-1990474327);
                        p10 measurePolicy = tc.i(boxAlignment, false, rowComposer, 0);
                        rowComposer.w(1376089335);
                        ld0 density = rowComposer.n(w40.e());
                        xd0 layoutDirection = rowComposer.n(w40.i());
                        l20.a node = l20.o;
                        epd<l20> factory = node.a();
                        upd<in<l20>, ml, Integer, jld> materializer = k10.a(paddedModifier);
                        if (!(rowComposer.j() instanceof il)) {
                            ll.c();
                        }
                        rowComposer.B();
                        if (rowComposer.f()) {
                            rowComposer.D(factory);
                        } else {
                            rowComposer.p();
                        }
                        rowComposer.C();
                        ml updater = xn.a(rowComposer);
                        xn.c(updater, measurePolicy, node.d());
                        xn.c(updater, density, node.b());
                        xn.c(updater, layoutDirection, node.c());
                        rowComposer.c();
                        materializer.invoke(in.a(in.b(rowComposer)), rowComposer, 0);
                        rowComposer.w(2058660585);
                        rowComposer.w(-1253629305);
                        uc boxScope = uc.a;
                        rowComposer.w(-1435223726);
                        // A null icon means the text alone, with field 0 of chipDirty as its
                        // flags. Otherwise a second node is set up inside the first in the same
                        // way, using wd.b's policy.
                        if (iconContent == null) {
                            rowComposer.w(-1435223708);
                            labelContent.invoke(rowComposer, labelDirty & 0xe);
                            rowComposer.L();
                        } else {
                            rowComposer.w(-1435223664);
                            as.c verticalAlignment = alignments.f();
                            rowComposer.w(-1989997546);
                            p10 rowPolicy = wd.b(qc.a_4.b(), verticalAlignment, rowComposer, 0);
                            rowComposer.w(1376089335);
                            ld0 rowDensity = rowComposer.n(w40.e());
                            xd0 rowDirection = rowComposer.n(w40.i());
                            epd<l20> rowFactory = node.a();
                            upd<in<l20>, ml, Integer, jld> rowMaterializer = k10.a(companion);
                            if (!(rowComposer.j() instanceof il)) {
                                ll.c();
                            }
                            rowComposer.B();
                            if (rowComposer.f()) {
                                rowComposer.D(rowFactory);
                            } else {
                                rowComposer.p();
                            }
                            rowComposer.C();
                            ml rowUpdater = xn.a(rowComposer);
                            xn.c(rowUpdater, rowPolicy, node.d());
                            xn.c(rowUpdater, rowDensity, node.b());
                            xn.c(rowUpdater, rowDirection, node.c());
                            rowComposer.c();
                            rowMaterializer.invoke(in.a(in.b(rowComposer)), rowComposer, 0);
                            rowComposer.w(2058660585);
                            rowComposer.w(-326682743);
                            yd rowScope = yd.a;
                            rowComposer.w(586134669);
                            // Shifting by 9 brings the leadingIcon field (0x1c00) down to bits 1
                            // to 3. For example, 0x800 becomes 4.
                            iconContent.invoke(rowComposer, labelDirty >> 9 & 0xe);
                            ce.a(zd.t(companion, ChipsKt.getSmallSpacing()), rowComposer, 6);
                            labelContent.invoke(rowComposer, labelDirty & 0xe);
                            // The six L calls here match this branch's six w calls, and r matches
                            // the inner B.
                            rowComposer.L();
                            rowComposer.L();
                            rowComposer.L();
                            rowComposer.r();
                            rowComposer.L();
                            rowComposer.L();
                            rowComposer.L();
                        }
                        rowComposer.L();
                        rowComposer.L();
                        rowComposer.L();
                        rowComposer.r();
                        rowComposer.L();
                        rowComposer.L();
                    }
                }

                public ChipContent() {
                    super(2);
                }
            }
            eq contentLambda = gq.b(restartComposer, -819890049, true, new ChipContent());
            // ChipSurface's fields are filled from ActionChip's. content is fixed at 6 (0xc00000),
            // and onClick moves from 0x70 to 0xe by a shift of 3. border, borderColor,
            // containerColor, contentColor and shape each drop by 6 into slots 2 to 6, and
            // modifier's slot stays zero. For example, a border field of 0x8000 becomes 0x200.
            int shifted = dirty >> 6;
            ChipSurface(onClick, sizedModifier, borderValue, borderColorValue, containerColor, contentColor, shapeValue,
                    (tpd) contentLambda, restartComposer,
                    0xc00000 | dirty >> 3 & 0xe | shifted & 0x380 | shifted & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted | shifted & 0x380000,
                    0);
        }
        // As in ChipSurface, a non-null k() gets an ActionChipRestart holding the resolved values,
        // rerun with changed | 1.
        gn scope = restartComposer.k();
        if (scope != null) {
            fs finalModifier = modifierValue;
            tpd finalLeadingIcon = leadingIconValue;
            ic finalBorder = borderValue;
            ow finalBorderColor = borderColorValue;
            long finalContainerColor = containerColor;
            long finalContentColor = contentColor;
            wi finalShape = shapeValue;
            // Re-runs ActionChip with the same arguments when the scope is recomposed.
            final class ActionChipRestart extends crd implements tpd {
                public ActionChipRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((ml) composerArg, ((Number) changedArg).intValue());
                    return jld.a;
                }

                public final void invoke(ml innerComposer, int changedFlags) {
                    ChipsKt.ActionChip(text, onClick, finalModifier, finalLeadingIcon, finalBorder, finalBorderColor,
                            finalContainerColor, finalContentColor, finalShape, innerComposer, changed | 1, defaults);
                }
            }
            scope.a(new ActionChipRestart());
        }

    }
}
