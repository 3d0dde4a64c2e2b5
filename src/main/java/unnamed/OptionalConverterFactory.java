package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@IgnoreJRERequirement
public final class OptionalConverterFactory extends r5g.a {
    /**
     * Shared instance; the factory holds no state.
     */
    public static final r5g.a INSTANCE = new OptionalConverterFactory();

    @Override
    public r5g<ace, ?> d(
            Type type, Annotation[] annotations, d6g retrofit) {
        // Returns null for anything that is not an Optional, so Retrofit moves on to the next
        // factory.
        if (r5g.a.b(type) != Optional.class) {
            return null;
        }

        // Delegates to the converter for the type inside Optional, for example Optional<User> to
        // User.
        r5g<ace, Object> delegate =
                retrofit.h(r5g.a.a(0, (ParameterizedType) type), annotations);

        return new OptionalBodyConverter<>(delegate);
    }

    @IgnoreJRERequirement
    public static final class OptionalBodyConverter<T> implements r5g<ace, Optional<T>> {
        public final r5g<ace, T> delegate;

        public OptionalBodyConverter(r5g<ace, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Optional<T> convert(ace value) throws IOException {
            // A null body from the delegate becomes Optional.empty().
            return Optional.ofNullable(delegate.convert(value));
        }
    }
}
