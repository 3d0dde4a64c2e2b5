package unnamed;

import com.bumptech.glide.load.Key;

public class RequestOptions extends RequestCreator<RequestOptions> {
    public static RequestOptions K2;
    public static RequestOptions D4;


    /**
     * Each factory returns a new instance, except n0.
     */
    public static RequestOptions k0(Class<?> type) {
        return new RequestOptions().d(type);
    }

    public static RequestOptions l0(RequestPriority errorPlaceHolder) {
        return new RequestOptions().f(errorPlaceHolder);
    }

    public static RequestOptions m0(Key signature) {
        return new RequestOptions().c0(signature);
    }

    /**
     * Each of the two instances is built on first use and the same object is returned afterwards,
     * so all callers share it.
     */
    public static RequestOptions n0(boolean enabled) {
        if (enabled) {
            if (K2 == null) {
                K2 = new RequestOptions().e0(true).b();
            }
            return K2;
        } else {
            if (D4 == null) {
                D4 = new RequestOptions().e0(false).b();
            }
            return D4;
        }
    }
}
