/*
 * Bridges a promo save to a PromoCallback. A failure hands over the whole event, not just its
 * message. A success completes with the returned rules or, when those are null, a new empty
 * BPPromoRemoteDTO.
 */
package unnamed;

public final class PromoSaveAdapter implements ResultCallback2<LegacyLineDetails> {
    private final PromoCallback<BPPromoRemoteDTO> callback;

    public PromoSaveAdapter(PromoCallback<BPPromoRemoteDTO> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(LegacyLineDetails event) {
        callback.onFailure(event);
    }

    @Override
    public void onSuccess(LegacyLineDetails event) {
        BPPromoRemoteDTO rules = event.getRules();
        callback.onComplete(rules != null ? rules : new BPPromoRemoteDTO());
    }
}
