package unnamed;

/** Receives a saved promo, or the whole failed response (BusinessProfileRepository.savePromo). */
public interface PromoCallback<T> {

    void onComplete(T result);

    void onFailure(LegacyLineDetails event);
}
