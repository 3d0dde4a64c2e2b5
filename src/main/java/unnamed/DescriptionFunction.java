/*
 * Singleton one-argument function that maps an OwnerInfo to its description text. It serves as the
 * element transform when industries are joined into display text.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DescriptionFunction extends Lambda<CharSequence> implements Function1<OwnerInfo, CharSequence> {

    public static final DescriptionFunction INSTANCE = new DescriptionFunction();

    public DescriptionFunction() {
        super(1);
    }

    @Override
    public final CharSequence invoke(OwnerInfo dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        String description = dto.getDescription();
        // A null description becomes an empty string instead of null.
        return description == null ? "" : description;
    }
}
