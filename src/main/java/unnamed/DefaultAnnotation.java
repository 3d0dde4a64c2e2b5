/*
 * Gives a runtime instance of the MethodAnnotation annotation type, so an annotation array can be
 * given a default MethodAnnotation when it lacks one. Any MethodAnnotation counts as equal to this
 * instance, and its hash code is fixed at 0.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class DefaultAnnotation implements MethodAnnotation {
    public static final MethodAnnotation INSTANCE = new DefaultAnnotation();

    public static Annotation[] withDefaultAnnotation(Annotation[] annotations) {
        // Returns the same array unchanged when it already holds a MethodAnnotation, so the
        // default is never added twice.
        if (ReflectionUtils.containsAnnotation(annotations, MethodAnnotation.class)) {
            return annotations;
        }
        // The result is one slot longer, with the default at index 0; for example, two annotations
        // give a length-3 array with the originals at 1 and 2.
        Annotation[] result = new Annotation[annotations.length + 1];
        result[0] = INSTANCE;
        System.arraycopy(annotations, 0, result, 1, annotations.length);
        return result;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return MethodAnnotation.class;
    }

    @Override
    public boolean equals(Object other) {
        // Equality ignores identity and checks only the annotation type.
        return other instanceof MethodAnnotation;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "@" + MethodAnnotation.class.getName() + "()";
    }
}
