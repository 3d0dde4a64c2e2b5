/*
 * Builds the app-wide AppComponent through the generated Dagger builder, supplying the running
 * GarveNexApplication. ClientProvider uses the shared INSTANCE as its lazy initializer, so this
 * normally runs once.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garvenex.v2.GarveNexApplication;

public final class ClientInitializer extends Lambda<AppComponent> implements Function0<AppComponent> {
    public static final ClientInitializer INSTANCE = new ClientInitializer();

    public ClientInitializer() {
        // Passes 0 to Lambda, matching invoke taking no arguments.
        super(0);
    }

    @Override
    public final AppComponent invoke() {
        AppComponent.Builder builder = DaggerAppComponent.builder();
        GarveNexApplication garveNexApplication = GarveNexApplication.getInstance();
        // Stops with an exception naming getInstance() if no application instance exists yet, so
        // the builder never receives null.
        Intrinsics.checkNotNullExpressionValue(garveNexApplication, "getInstance()");
        return builder.application(garveNexApplication).build();
    }
}
