/*
 * Callback that receives one loaded LottieComposition through onResult.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

public interface ResultCallback {
    void onResult(LottieComposition result);
}
