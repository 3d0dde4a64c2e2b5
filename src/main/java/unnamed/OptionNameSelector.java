/*
 * Singleton function that maps a SubOptionDTO to its name; CommonItemViewHolder passes it to
 * joinToString to list an option's sub-options.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class OptionNameSelector extends Lambda<CharSequence> implements Function1<SubOptionDTO, CharSequence> {
    public static final OptionNameSelector INSTANCE = new OptionNameSelector();

    @Override
    public final CharSequence invoke(SubOptionDTO it) {
        return it.getName();
    }

    public OptionNameSelector() {
        super(1);
    }
}
