/*
 * A JSON format that validates its serializers module once it has been constructed. If the module
 * is the shared empty module nothing happens; otherwise the module is passed to a ModuleValidator
 * configured with the array-polymorphism setting and the class discriminator.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SessionInitializer extends AbstractJsonFormat {
    public SessionInitializer(JsonConfiguration configuration, SerializersModule module) {
        super(configuration, module, null);
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(module, "module");
        sendInitialMessage();
    }

    public final void sendInitialMessage() {
        if (Intrinsics.areEqual(getSerializersModule(), SerializersModules.emptyModule())) {
            return;
        }
        getSerializersModule().dumpTo(new ModuleValidator(getConfiguration().useArrayPolymorphism(), getConfiguration().getClassDiscriminator()));
    }
}
