/*
 * Named element with a value and KeyValue parameters, read by index or by name.
 */
package unnamed;

public interface ParameterizedElement {
    int getParameterCount();

    KeyValue getParameter(int index);

    KeyValue findParameter(String name);

    String getName();

    KeyValue[] getParameters();

    String getValue();
}
