/*
 * Callbacks keyed by an ElementDescriptor slot: cancel it, read or set integer flags, set indexed
 * text, and report error or success values through a TaxItemMarker.
 */
package unnamed;

public interface SlotCallback {
    void cancel(ElementDescriptor slot);
    void setFlag(ElementDescriptor slot, int flag, boolean value);
    void setText(ElementDescriptor slot, int index, String value);
    boolean hasFlag(ElementDescriptor slot, int flag);
    <T> void handleError(ElementDescriptor slot, int index, TaxItemMarker<? super T> deferred, T value);
    <T> void handleSuccess(ElementDescriptor slot, int index, TaxItemMarker<? super T> deferred, T value);
}
