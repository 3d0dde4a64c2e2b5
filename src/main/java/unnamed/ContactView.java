/*
 * View contract: shows errors, messages, a Poll2 question and loading, opens intents with text,
 * and finishes.
 */
package unnamed;

import android.content.Intent;

public interface ContactView extends BaseView2 {

    void showError(String message);
    void showMessage(String message);

    void showQuestion(Poll2 question);

    void openIntent(Intent intent, String text);

    void showLoading();

    void finish();
}
