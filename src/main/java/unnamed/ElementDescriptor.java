/*
 * Contract for describing a serialized structure: a serial name, a kind, an element count, and
 * per-index element names, descriptors and annotations. getElementIndex maps a name back to its
 * index. DefaultImpls answers false for isInline and isNullable after checking that the receiver
 * is non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.util.List;

public interface ElementDescriptor {

    final class DefaultImpls {
        public static boolean isInline(ElementDescriptor elementDescriptor) {
            Intrinsics.checkNotNullParameter(elementDescriptor, "this");
            return false;
        }

        public static boolean isNullable(ElementDescriptor elementDescriptor) {
            Intrinsics.checkNotNullParameter(elementDescriptor, "this");
            return false;
        }
    }

    List<Annotation> getElementAnnotations(int i);

    ElementDescriptor getElementDescriptor(int i);

    int getElementIndex(String str);

    String getElementName(int i);

    int getElementsCount();

    ObjectBase getKind();

    String getSerialName();

    boolean isInline();

    boolean isNullable();
}
