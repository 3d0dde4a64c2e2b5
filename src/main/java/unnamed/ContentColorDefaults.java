/*
 * Acts as a zero-argument Kotlin function whose invoke returns the shared DefaultContentColor
 * instance on every call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ContentColorDefaults extends Lambda<ContentColor> implements Function0<ContentColor> {
    public static final ContentColorDefaults INSTANCE = new ContentColorDefaults();

    public ContentColorDefaults() {
        super(0);
    }

    @Override
    public final ContentColor invoke() {
        return DefaultContentColor.INSTANCE;
    }
}
