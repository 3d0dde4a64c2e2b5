/*
 * Combines ResponseInterceptor2 and HttpRequestProcessor into one type without adding members.
 */
package unnamed;

public interface ResponseHandler2 extends ResponseInterceptor2, HttpRequestProcessor
{
}
