package unnamed;

/**
 * The promotion wizard's presenter as BPPromoWizardActivity drives it (PromoPresenter for the
 * two-step platform promotions, PromoWizardPresenter for one promotion's form).
 */
public interface WizardPresenter {

    /** Starts: loads what the wizard shows and listens for its forms. */
    void run();

    /** Saves what the forms gave. */
    void done();

    /** Deletes the promotion shown. */
    void delete();

    void onDestroy();
}
