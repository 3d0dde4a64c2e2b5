/*
 * Returns a new CloudTraceFormat as the SpanPropagator on every call.
 */
package unnamed;

public class ProviderFactory2
{
    public static SpanPropagator create()
    {
        return new CloudTraceFormat();
    }
}
