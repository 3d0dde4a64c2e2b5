/*
 * Builds a one-line description of a file operation from the source path, an optional " -> target"
 * and an optional ": message"; formatMessage only delegates.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileDescriptionKt {
   public static final String formatMessage(File from, File to, String message) {
      return describeFiles(from, to, message);
   }

   public static final String describeFiles(File from, File to, String message) {
      // Example: from "a.txt", no target and message "exists" gives "a.txt: exists".
      StringBuilder sb= new StringBuilder(from.toString());
      if (to != null) {
         sb.append(" -> " + to);
      }
      if (message != null) {
         sb.append(": " + message);
      }
      String builder= sb.toString();

      Intrinsics.checkNotNullExpressionValue(builder, "sb.toString()");
      return builder;
   }
}
