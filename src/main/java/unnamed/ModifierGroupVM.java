/*
 * Holds a named group of ModifierItem entries together with an id. Its companion turns a list of
 * ModifierDTO into one group per DTO, filling null names and ids with values that pass the
 * constructor's non-null checks. Equality and hashing cover the name, the item list and the id
 * together.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ModifierGroupVM implements Identifiable {
  public static final Companion Companion = new Companion(null);
  public final String id;

  /**
   * May be null, because the constructor checks name and id but not this list; equals and hashCode
   * both handle a null list.
   */
  public final List<ModifierItem> modifiers;

  public final String name;

  public ModifierGroupVM(String name, List<ModifierItem> modifiers, String id) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(id, "id");
    this.name = name;
    this.modifiers = modifiers;
    this.id = id;
  }

  @Override
  public String getId() {
    return this.id;
  }

  public final List<ModifierItem> getModifiers() {
    return this.modifiers;
  }

  public final String getName() {
    return this.name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof ModifierGroupVM))
      return false;
    ModifierGroupVM other = (ModifierGroupVM)o;
    if (!Intrinsics.areEqual(this.name, other.name))
      return false;
    if (!Intrinsics.areEqual(this.modifiers, other.modifiers))
      return false;
    if (!Intrinsics.areEqual(getId(), other.getId()))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Example: name "A" (hash 65), null modifiers (0) and id "" (0) give (65*31+0)*31+0 = 62465.
    int nameHash = this.name.hashCode();
    List<ModifierItem> modifiers = this.modifiers;
    int modifiersHash = 0;
    if (modifiers != null)
      modifiersHash = modifiers.hashCode();
    return (nameHash * 31 + modifiersHash) * 31 + getId().hashCode();
  }

  @Override
  public String toString() {
    return "ModifiersVM(name=" + this.name + ", modifierVMs=" + this.modifiers + ", id=" + getId() + ')';
  }

  public static final class Companion {
    public Companion() {}

    public final List<ModifierGroupVM> toViewModels(List<ModifierDTO> modifiers) {
      Intrinsics.checkNotNullParameter(modifiers, "modifiers");
      // Presized to the input size, since collectionSizeOrDefault returns the size of any
      // Collection and uses 10 only for other Iterables.
      ArrayList<ModifierGroupVM> collection2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modifiers, 10));

      Iterator<ModifierDTO> iterator = modifiers.iterator();
      while (iterator.hasNext()) {
        ModifierDTO modifierDTO = iterator.next(); String str = StringUtils.nullToEmpty(modifierDTO.getName());
        List<SubModifierDTO> submodifiers = modifierDTO.getSubModifiers();
        List<ModifierItem> items = ModifierItem.Companion.mapModifiers(submodifiers);
        String id = modifierDTO.getId();
        // A null id becomes "" because the constructor rejects null ids. Output order follows
        // input order, and an empty input gives an empty list.
        if (id == null) {
          id = "";
        }
        collection2.add(new ModifierGroupVM(str, items, id));
      }
      return collection2;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
