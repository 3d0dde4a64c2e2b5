/*
 * Builds a new JSON format from an existing one. A builder seeded with the base format is handed
 * to the caller's action, and its configuration and serializers module then become a
 * ConfiguredJsonFormat.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DslBuilderKt {
    public static final AbstractJsonFormat build(AbstractJsonFormat from, UnaryFunction<? super JsonFormatBuilder, Unit> builderAction) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(builderAction, "builderAction");
        JsonFormatBuilder jsonBuilder = new JsonFormatBuilder(from);
        builderAction.invoke(jsonBuilder);
        JsonFormatConfiguration conf = jsonBuilder.buildConfiguration();
        return new ConfiguredJsonFormat(conf, jsonBuilder.getModule());
    }

    public static AbstractJsonFormat build$default(AbstractJsonFormat from, UnaryFunction builderAction, int mask, Object marker) {
        // Bit 0 of the mask marks an omitted base format, which is then replaced with
        // AbstractJsonFormat.Default.
        if ((mask & 1) != 0) {
            from = AbstractJsonFormat.Default;
        }

        return build(from, builderAction);
    }
}
