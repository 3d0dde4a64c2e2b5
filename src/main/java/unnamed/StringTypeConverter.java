/*
 * Identity converter that supports only String.class and returns its input unchanged.
 */
package unnamed;

public class StringTypeConverter implements TypeConverter<String> {
    @Override
    public boolean supports(Class<?> type) {
        return type == String.class;
    }

    @Override
    public String convert(String input) {
        return input;
    }
}
