package unnamed;

/** Converts a string to a T, for the types it supports (the members StringTypeConverter implements). */
public interface TypeConverter<T> {
    boolean supports(Class<?> type);

    T convert(String input);
}
