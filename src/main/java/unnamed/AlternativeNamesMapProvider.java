/*
 * Wraps JsonNamesSupport.buildAlternativeNamesMap as a no-argument function bound to one
 * descriptor, so it can be handed to a schema cache's getOrPut to build that map.
 */
package unnamed;

import java.util.Map;

public final class AlternativeNamesMapProvider extends FunctionRef implements NoArgFunction<Map<String, ? extends Integer>> {
    public AlternativeNamesMapProvider(TypeDescriptor descriptor) {
        super(0, descriptor, JsonNamesSupport.class, "buildAlternativeNamesMap", "buildAlternativeNamesMap(Lkotlinx/serialization/descriptors/SerialDescriptor;)Ljava/util/Map;", 1);
    }

    @Override
    public final Map<String, Integer> invoke() {
        return JsonNamesSupport.buildAlternativeNamesMap((TypeDescriptor) this.receiver);
    }
}
