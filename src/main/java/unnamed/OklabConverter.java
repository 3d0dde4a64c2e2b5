/*
 * Builds, for a given color space, a two-way converter that maps a color to Oklab with the shared
 * ToOklab and back into that space with a new FromOklab.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class OklabConverter extends Lambda<ValueConverter<ColorValue, OklabColor>> implements Function1<ColorSpace, ValueConverter<ColorValue, OklabColor>> {
    public static final OklabConverter INSTANCE = new OklabConverter();

    public OklabConverter() {
        super(1);
    }

    @Override
    public final ValueConverter<ColorValue, OklabColor> invoke(ColorSpace colorSpace) {
        Intrinsics.checkNotNullParameter(colorSpace, "colorSpace");
        return Transformers.create(ToOklab.INSTANCE, new FromOklab(colorSpace));
    }
}
