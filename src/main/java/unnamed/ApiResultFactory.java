package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The mapper that the synchronous API clients run over a successful reply: an entity envelope
 * (ApiResponse) gives its entity; anything else (Unit for an empty 204 reply) passes as it is.
 */
public final class ApiResultFactory {
    public static final ApiResultFactory INSTANCE = new ApiResultFactory();
    public static final Companion Companion = new Companion();

    private static final Function1<Object, Object> ENTITY_MAPPER = body ->
            body instanceof ApiResponse ? ((ApiResponse<?>) body).getEntity() : body;

    /** The entity mapper, typed for the Kotlin API clients: resultMapper<Unit, T>(). */
    @SuppressWarnings("unchecked")
    public static <I, O> Function1<Object, O> resultMapper() {
        return (Function1<Object, O>) (Function1<?, ?>) ENTITY_MAPPER;
    }

    public Function1 getMapper() {
        return ENTITY_MAPPER;
    }

    public Function1 getCallback() {
        return ENTITY_MAPPER;
    }

    public static final class Companion {
        public Function1 create() {
            return ENTITY_MAPPER;
        }
    }
}
