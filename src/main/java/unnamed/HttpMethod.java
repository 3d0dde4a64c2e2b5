/*
 * Lists the five HTTP request methods this code can name.
 */
package unnamed;

public enum HttpMethod {
    GET,
    POST,
    PATCH,
    DELETE,
    PUT
}
