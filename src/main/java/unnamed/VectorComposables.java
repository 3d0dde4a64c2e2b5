/*
 * Renders an image vector as a tree of restartable groups and paths on a packetSpec. VectorImage
 * wraps the image's root group in a content lambda and passes it, with the image's size, name and
 * tint, to VectorRoot. VectorRoot converts the default size to pixels, remembers one
 * VectorComponent across calls, sets its size and content, and applies the tint through a side
 * effect. RenderGroup walks a group's children and looks up an optional style by each node's name
 * to map its properties. Paths are emitted directly, and nested groups are emitted as lambdas that
 * call RenderGroup again.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class VectorComposables {
    public static final void RenderGroup(final VectorGroup vectorGroup, Map<String, ? extends VectorStyle> map, PacketSpec packetSpec, final int compressionThreshold, final int i) {
        int dirty = compressionThreshold;
        Intrinsics.checkNotNullParameter(vectorGroup, "group");
        PacketSpec startRestartGroup = packetSpec.startRestartGroup(-326287540);
        // Bit 1 of i marks the group argument as defaulted, which ORs 6 into the change bits.
        // Otherwise, when bits 14 of compressionThreshold are zero, packetSpec is asked: 4 if the
        // group changed, 2 if not. With compressionThreshold 0, i 0 and an unchanged group, dirty
        // becomes 2.
        if ((i & 1) != 0) {
            dirty = compressionThreshold | 6;
        } else if ((compressionThreshold & 14) == 0) {
            dirty = (startRestartGroup.changed(vectorGroup) ? 4 : 2) | compressionThreshold;
        }
        // Bit 2 of i is set when the map argument was left to its default.
        int defaultMap = i & 2;
        Map map2;
        // The body is skipped only when the map is defaulted, dirty with 16 added and masked by 91
        // equals 18, and packetSpec reports skipping. dirty 2 gives 18 and can skip; dirty 4, a
        // changed group, gives 16 and reruns.
        if ((2 & ~i) != 0 || (((defaultMap != 0 ? dirty | 16 : dirty) & 91) ^ 18) != 0 || !startRestartGroup.skipping()) {
            // When bit 1 of compressionThreshold is set and defaults are still valid, the given
            // map is reused. Otherwise defaults are recomputed, and a defaulted map becomes an
            // empty map. VectorImage passes a null map with i set to 2, so the map turns into an
            // empty map here.
            if ((compressionThreshold & 1) != 0 && !startRestartGroup.defaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                map2 = map;
            } else {
                startRestartGroup.startDefaults();
                map2 = defaultMap != 0 ? MapsKt.emptyMap() : map;
                startRestartGroup.endDefaults();
            }
            // Each child opens its own replaceable group with a fixed key, one per branch, so
            // paths, groups and other nodes get distinct slots.
            for (VectorNode vectorNode : vectorGroup) {
                if (vectorNode instanceof VectorPath) {
                    startRestartGroup.startReplaceableGroup(-326287363);
                    VectorPath vectorPath = (VectorPath) vectorNode;
                    VectorStyle vectorStyle = (VectorStyle) map2.get(vectorPath.getName());
                    if (vectorStyle == null) {
                        // With no style for this name, PassThroughEasing supplies the mapping
                        // methods.
                        vectorStyle = PassThroughEasing.INSTANCE;
                    }
                    // Every styled path property passes through the style's matching map method;
                    // the three trim values are passed unmapped.
                    VectorNodes.renderPath(vectorStyle.mapBrush(vectorPath.getFill()), vectorPath.getPathData(), vectorPath.getName(), vectorStyle.mapFillAlpha(vectorPath.getFillAlpha()), vectorStyle.mapStrokeAlpha(vectorPath.getStrokeAlpha()), vectorStyle.mapStroke(vectorPath.getStroke()), vectorStyle.mapStrokeWidth(vectorPath.getStrokeWidth()), vectorStyle.mapStrokeCap(vectorPath.getStrokeLineCap()), vectorPath.getTrimPathStart(), vectorPath.getTrimPathEnd(), vectorPath.getTrimPathOffset(), vectorStyle.mapStrokeJoin(vectorPath.getStrokeLineJoin()), vectorStyle.mapMiter(vectorPath.getStrokeMiter()), vectorStyle.mapFillType(vectorPath.getFillType()), startRestartGroup, 8, 0, 0);
                    startRestartGroup.endReplaceableGroup();
                } else if (vectorNode instanceof VectorGroup) {
                    startRestartGroup.startReplaceableGroup(-326286219);
                    VectorGroup vectorGroup2 = (VectorGroup) vectorNode;
                    VectorStyle vectorStyle2 = (VectorStyle) map2.get(vectorGroup2.getName());
                    if (vectorStyle2 == null) {
                        vectorStyle2 = PassThroughEasing.INSTANCE;
                    }
                    VectorStyle vectorStyle3 = vectorStyle2;
                    String name = vectorGroup2.getName();
                    float mapRotation = vectorStyle3.mapRotation(vectorGroup2.getRotation());
                    float mapPivotX = vectorStyle3.mapPivotX(vectorGroup2.getPivotX());
                    float mapPivotY = vectorStyle3.mapPivotY(vectorGroup2.getPivotY());
                    float mapScaleX = vectorStyle3.mapScaleX(vectorGroup2.getScaleX());
                    float mapScaleY = vectorStyle3.mapScaleY(vectorGroup2.getScaleY());
                    float mapTranslationX = vectorStyle3.mapTranslationX(vectorGroup2.getTranslationX());
                    // The group's clip path data is mapped into a FrameState for renderGroup.
                    FrameworkPaintingBridge.FrameState frameState = vectorStyle3.mapClipPath(vectorGroup2.getClipPathData());
                    final Map groupStyles = map2;
                    final class GroupContent extends Lambda implements Function2Type {
                        public GroupContent() {
                            super(2);
                        }

                        @Override
                        public Object invoke(Object obj, Object obj2) {
                            invoke((PacketSpec) obj, ((Number) obj2).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(PacketSpec packetSpec2, int compressionThreshold2) {
                            // A nested call gets change bits 64, which leave bits 14 clear so the
                            // child group is checked anew. It also gets i set to 0, so the map
                            // counts as given and that call never takes the skip path.
                            if (((compressionThreshold2 & 11) ^ 2) == 0 && packetSpec2.skipping()) {
                                packetSpec2.skipCurrentGroup();
                            } else {
                                VectorComposables.RenderGroup((VectorGroup) vectorNode, groupStyles, packetSpec2, 64, 0);
                            }
                        }
                    }
                    // The child content is wrapped by composableLambda with its own key, so
                    // renderGroup can run it as a separate scope.
                    VectorNodes.renderGroup(name, mapRotation, frameState, mapTranslationX, mapPivotX, mapPivotY, mapScaleX, mapScaleY, vectorStyle3.mapTranslationY(vectorGroup2.getTranslationY()), (Function2Type) ComposeRuntime.composableLambda(startRestartGroup, -819898735, true, new GroupContent()), startRestartGroup, 939524096, 0);
                    startRestartGroup.endReplaceableGroup();
                } else {
                    // Nodes of any other type add only an empty group.
                    startRestartGroup.startReplaceableGroup(-326285376);
                    startRestartGroup.endReplaceableGroup();
                }
            }
        } else {
            startRestartGroup.skipCurrentGroup();
            map2 = map;
        }
        Slots endRestartGroup = startRestartGroup.endRestartGroup();
        // When endRestartGroup returns a scope, it receives a lambda that reruns RenderGroup with
        // the same group, the resolved map and i, and with bit 1 of compressionThreshold set.
        if (endRestartGroup != null) {
            final Map map3 = map2;
            final class RestartScope extends Lambda implements Function2Type {
                public RestartScope() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((PacketSpec) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(PacketSpec packetSpec2, int compressionThreshold2) {
                    VectorComposables.RenderGroup(vectorGroup, map3, packetSpec2, compressionThreshold | 1, i);
                }
            }
            endRestartGroup.updateScope(new RestartScope());
        }
    }

    public static final VectorComponent VectorImage(final ImageVector imageVector, PacketSpec packetSpec, int i) {
        Intrinsics.checkNotNullParameter(imageVector, "image");
        packetSpec.startReplaceableGroup(-1998939043);
        final class ImageContent extends Lambda implements Function4 {
            public ImageContent() {
                super(4);
            }

            @Override
            public Object q(Object obj, Object obj2, Object obj3, Object obj4) {
                renderImage(((Number) obj).floatValue(), ((Number) obj2).floatValue(), (PacketSpec) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }

            public final void renderImage(float f, float f2, PacketSpec packetSpec2, int i2) {
                // With the (i2 & 11) == 2 change bits and packetSpec skipping, the whole content
                // group is skipped.
                if (((i2 & 11) ^ 2) == 0 && packetSpec2.skipping()) {
                    packetSpec2.skipCurrentGroup();
                } else {
                    // The root is rendered with a null map and i set to 2, so RenderGroup treats
                    // the map as defaulted and styles nothing.
                    VectorComposables.RenderGroup(imageVector.getRootGroup(), null, packetSpec2, 0, 2);
                }
            }
        }
        VectorComponent VectorRoot = VectorRoot(imageVector.getDefaultWidth(), imageVector.getDefaultHeight(), imageVector.getViewportWidth(), imageVector.getViewportHeight(), imageVector.getName(), imageVector.getTintColor(), imageVector.getTintBlendMode(), (Function4) ComposeRuntime.composableLambda(packetSpec, -819890981, true, new ImageContent()), packetSpec, 12582912, 0);
        packetSpec.endReplaceableGroup();
        return VectorRoot;
    }

    public static final VectorComponent VectorRoot(float f, float f2, float f3, float f4, String str, long j, int i, Function4<? super Float, ? super Float, ? super PacketSpec, ? super Integer, Unit> function4, PacketSpec packetSpec, int i2, int i3) {
        long j2;
        int tintBlendMode;
        Intrinsics.checkNotNullParameter(function4, "content");
        packetSpec.startReplaceableGroup(-1998940692);
        // Bits of i3 mark defaulted arguments: 4 and 8 set the viewport width and height to NaN,
        // 16 the name, 32 an unspecified tint and 64 the default blend mode.
        if ((i3 & 4) != 0) {
            f3 = Float.NaN;
        }
        if ((i3 & 8) != 0) {
            f4 = Float.NaN;
        }
        if ((i3 & 16) != 0) {
            str = "VectorRootGroup";
        }
        if ((i3 & 32) != 0) {
            j2 = ColorCopyKt.Companion.getUnspecified();
        } else {
            j2 = j;
        }
        if ((i3 & 64) != 0) {
            tintBlendMode = IdConstants.Companion.getDefaultValue();
        } else {
            tintBlendMode = i;
        }
        Density density2 = packetSpec.consume(CompositionLocals.getLocalDensity());
        float widthPx = density2.toPx(f);
        float heightPx = density2.toPx(f2);
        // A NaN viewport falls back to the pixel size, so 24 dp at density 2 gives a 48 px
        // viewport.
        float f7 = Float.isNaN(f3) ? widthPx : f3;
        float f8 = Float.isNaN(f4) ? heightPx : f4;
        packetSpec.startReplaceableGroup(-1998939971);
        packetSpec.startReplaceableGroup(-3687241);
        Object rememberedValue = packetSpec.rememberedValue();
        // The component is created only when the slot holds the empty marker, and is then stored,
        // so later calls reuse the same VectorComponent.
        if (rememberedValue == PacketSpec.Companion.getEmpty()) {
            VectorComponent vectorComponent = new VectorComponent();
            packetSpec.rememberValue(vectorComponent);
            rememberedValue = vectorComponent;
        }
        packetSpec.endReplaceableGroup();
        final VectorComponent vectorComponent2 = (VectorComponent) rememberedValue;
        vectorComponent2.setSize(SizeKt.Size(widthPx, heightPx));
        // The caller's bits are shifted down by 12, masked with 14 and 7168, and 32768 is added.
        // VectorImage passes 12582912, which shifts to 3072 and yields 35840.
        int i4 = i2 >> 12;
        vectorComponent2.setContent(str, f7, f8, function4, packetSpec, 32768 | (i4 & 14) | (i4 & 7168));
        packetSpec.endReplaceableGroup();
        final class ApplyTint extends Lambda implements Function0 {
            public ApplyTint() {
                super(0);
            }

            @Override
            public Object invoke() {
                applyTint();
                return Unit.INSTANCE;
            }

            public final void applyTint() {
                // An unspecified tint color gives a null filter, which clears any tint; otherwise
                // the color and blend mode form the filter.
                vectorComponent2.setTintColorFilter(!ColorCopyKt.colorEquals(j2, ColorCopyKt.Companion.getUnspecified()) ? ColorFilterHelper.Companion.toColorFilter(j2, tintBlendMode) : null);
            }
        }
        // The tint is handed to DisposableEffect.sideEffect instead of being set inline, and it
        // uses the j2 and blend mode resolved in this call.
        DisposableEffect.sideEffect(new ApplyTint(), packetSpec, 0);
        packetSpec.endReplaceableGroup();
        return vectorComponent2;
    }
}
