package unnamed;

/**
 * Marks the enums that go to and come from the server by their serialized names.
 */
public interface EnumValue {
}
