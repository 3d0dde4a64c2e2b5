/*
 * A circular linked-list head that always reports itself active and returns itself from d().
 * describeList walks the nodes after the head and prints only those that are wyd instances.
 * toString produces that listing only when DebugFlags is enabled and otherwise falls back to the
 * default.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveNodeList extends LinkedListHead implements lyd {

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public ActiveNodeList d() {
    return this;
  }

  public final String describeList(String itemStateString) {
    StringBuilder sb = new StringBuilder();
    sb.append("List{");
    sb.append(itemStateString);
    sb.append("}[");
    boolean first = true;
    // The walk ends only when it comes back to this head, so the nodes must form a ring; the head
    // itself is never printed.
    for (
        LinkedListNode cur = (LinkedListNode) getNext();
        !Intrinsics.areEqual(cur, this);
        cur = cur.getNextNode()
    ) {
      if (cur instanceof wyd) {
        // The separator goes before every printed entry except the first, e.g. "List{Active}[a,
        // b]".
        if (first) first = false;
        else sb.append(", ");
        sb.append(cur);
      }
    }
    sb.append("]");
    String msg = sb.toString();
    Intrinsics.checkNotNullExpressionValue(msg, "StringBuilder().apply(builderAction).toString()");
    return msg;
  }

  @Override
  public String toString() {
    return DebugFlags.isEnabled() ? describeList("Active") : super.toString();
  }
}
