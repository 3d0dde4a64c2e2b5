/*
 * Singleton function that maps a SubModifierDTO to its name; CommonItemViewHolder passes it to
 * joinToString to list a modifier's sub-modifiers.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ModifierNameSelector extends Lambda<CharSequence> implements Function1<SubModifierDTO, CharSequence> {
    public static final ModifierNameSelector INSTANCE = new ModifierNameSelector();

    @Override
    public final CharSequence invoke(SubModifierDTO it) {
        return it.getName();
    }

    public ModifierNameSelector() {
        super(1);
    }
}
