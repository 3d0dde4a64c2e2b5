/*
 * Names a body's format: text, HTML, or any other value.
 */
package unnamed;

public enum BodyFormat {

    TEXT,
    HTML,
    UNEXPECTED_VALUE
}
