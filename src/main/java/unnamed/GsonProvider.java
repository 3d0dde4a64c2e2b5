/*
 * The holder class creates one shared GsonProvider when getInstance first touches it. Both
 * provideGson and get call NetworkModule on every call, and this class keeps no Gson of its own.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that hands out a Gson from NetworkModule through Preconditions; get() asks the module
 * each time.
 */
public final class GsonProvider implements Factory<Gson> {
        public static GsonProvider getInstance()
        {
            return InstanceHolder.getInstance();
        }


        public static Gson provideGson()
        {
            // checkNotNullFromProvides throws NullPointerException if the module returns null.
            return Preconditions.checkNotNullFromProvides(NetworkModule.provideGson());
        }

        @Override
        public Gson get()
        {
            return provideGson();
        }

        public static final class InstanceHolder
        {
            public static GsonProvider getInstance()
            {
                return INSTANCE;
            }

            /**
             * Built once, when the holder class is first loaded.
             */
            public static final GsonProvider INSTANCE = new GsonProvider();
        }
    }
