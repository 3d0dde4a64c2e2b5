/*
 * Wraps any object in an hw0 observer in one of four ways: using it directly, adapting a zv0,
 * building generated adapter classes found by name, or a reflective fallback. getAdapterKind
 * decides per class whether generated adapters apply and memoizes the answer in adapterKindCache.
 * When the answer is 2, the constructors to call are in adapterConstructorCache, which
 * computeAdapterKind fills before returning 2. computeAdapterKind recurses through lifecycle-aware
 * superclasses and interfaces via getAdapterKind, so each class in a hierarchy is resolved once
 * and then served from the cache.
 */
package unnamed;

import androidx.lifecycle.CompositeGeneratedAdaptersObserver;
import androidx.lifecycle.FullLifecycleObserverAdapter;
import androidx.lifecycle.ReflectiveGenericLifecycleObserver;
import androidx.lifecycle.SingleGeneratedAdapterObserver;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LifecycleAdapterRegistry {

    /**
     * Maps a class to its kind, 1 or 2. Entries are never removed.
     */
    public static Map<Class<?>, Integer> adapterKindCache = new HashMap<>();

    /**
     * Only classes of kind 2 get an entry, and readers call get without a null check because they
     * rely on that.
     */
    public static Map<Class<?>, List<Constructor<? extends aw0>>> adapterConstructorCache = new HashMap<>();

    public static aw0 newAdapter(Constructor<? extends aw0> constructor,
            Object observer) {
        // Reflection failures, including an exception thrown inside the adapter's constructor,
        // become an unchecked RuntimeException.
        try {
            return constructor.newInstance(observer);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Builds the adapter name from the class path below its package. For com.example.Outer.Inner
     * that path is Outer.Inner, which gives com.example.Outer_Inner_LifecycleAdapter. Returns null
     * when no such class exists, but throws if the class exists without a constructor taking
     * klass.
     */
    public static Constructor<? extends aw0> findAdapterConstructor(Class<?> klass) {
        try {
            Package aPackage = klass.getPackage();
            String aPackageName = aPackage != null ? aPackage.getName() : "";
            String fullClassName = klass.getCanonicalName();
            final String name;
            if (!aPackageName.isEmpty()) {
                name = fullClassName.substring(aPackageName.length() + 1);
            } else {
                name = fullClassName;
            }
            String adapterName = adapterClassName(name);
            String fullAdapterName;
            if (!aPackageName.isEmpty()) {
                fullAdapterName = aPackageName + "." + adapterName;
            } else {
                fullAdapterName = adapterName;
            }

            @SuppressWarnings("unchecked")
            final Class<? extends aw0> aClass = (Class<? extends aw0>) Class
                    .forName(fullAdapterName);
            Constructor<? extends aw0> constructor = aClass
                    .getDeclaredConstructor(klass);
            // Lets newAdapter invoke a non-public constructor.
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return constructor;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    public static String adapterClassName(String className) {
        // Dots from nested names become underscores, so Outer.Inner gives
        // Outer_Inner_LifecycleAdapter.
        return className.replace(".", "_") + "_LifecycleAdapter";
    }

    // 1: reflective observer, 2: generated adapters listed in adapterConstructorCache
    public static int getAdapterKind(Class<?> klass) {
        Integer kind = adapterKindCache.get(klass);
        if (kind != null) {
            return kind;
        }
        int type = computeAdapterKind(klass);
        adapterKindCache.put(klass, type);
        return type;
    }

    public static boolean isLifecycleAware(Class<?> klass) {
        // A null superclass, as for Object or for interfaces, counts as not lifecycle-aware.
        return klass != null && jw0.class.isAssignableFrom(klass);
    }

    public static hw0 createObserver(Object object) {
        boolean isLifecycleObserver = object instanceof hw0;
        boolean isDefaultLifecycleObserver = object instanceof zv0;
        // An object of both types gets one adapter covering both roles. These checks run before
        // any class lookup, so such objects never reach the reflective path.
        if (isLifecycleObserver && isDefaultLifecycleObserver) {
            return new FullLifecycleObserverAdapter((zv0) object,
                    (hw0) object);
        }
        if (isDefaultLifecycleObserver) {
            return new FullLifecycleObserverAdapter((zv0) object, null);
        }
        if (isLifecycleObserver) {
            return (hw0) object;
        }
        Class<?> klass = object.getClass();
        int type = getAdapterKind(klass);
        if (type == 2) {
            List<Constructor<? extends aw0>> constructors =
                    adapterConstructorCache.get(klass);
            // A single generated adapter is wrapped on its own, while several (gathered from
            // supertypes) are combined into one observer.
            if (constructors.size() == 1) {
                aw0 generatedAdapter = newAdapter(constructors.get(0), object);
                return new SingleGeneratedAdapterObserver(generatedAdapter);
            }
            aw0[] adapters = new aw0[constructors.size()];
            for (int i = 0; i < constructors.size(); i++) {
                adapters[i] = newAdapter(constructors.get(i), object);
            }
            return new CompositeGeneratedAdaptersObserver(adapters);
        }
        return new ReflectiveGenericLifecycleObserver(object);
    }

    public static int computeAdapterKind(Class<?> klass) {
        // anonymous and local classes have no canonical name
        if (klass.getCanonicalName() == null) {
            return 1;
        }

        // MYActivity_LifecycleAdapter(MYActivity target)
        // 通过反射获取构造方法 产生 MYActivity_LifecycleAdapter 对象
        Constructor<? extends aw0> constructor = findAdapterConstructor(klass);
        if (constructor != null) {
            adapterConstructorCache.put(klass, Collections.<Constructor<? extends aw0>>singletonList(constructor));
            return 2;
        }

        // When ov0.a.d returns true the class gets kind 1 without its supertypes being examined.
        if (ov0.a.d(klass)) {
            return 1;
        }

        Class<?> superclass = klass.getSuperclass();
        List<Constructor<? extends aw0>> adapterConstructors = null;
        if (isLifecycleAware(superclass)) {
            // A single supertype of kind 1 puts the whole class on kind 1.
            if (getAdapterKind(superclass) == 1) {
                return 1;
            }
            // Copied so that adding interface adapters leaves the superclass's cached list
            // unchanged.
            adapterConstructors = new ArrayList<>(adapterConstructorCache.get(superclass));
        }

        for (Class<?> intrface : klass.getInterfaces()) {
            if (!isLifecycleAware(intrface)) {
                continue;
            }
            if (getAdapterKind(intrface) == 1) {
                return 1;
            }
            if (adapterConstructors == null) {
                adapterConstructors = new ArrayList<>();
            }
            adapterConstructors.addAll(adapterConstructorCache.get(intrface));
        }
        // The merged list, superclass entries first, is cached here because createObserver expects
        // it for kind 2.
        if (adapterConstructors != null) {
            adapterConstructorCache.put(klass, adapterConstructors);
            return 2;
        }

        // No generated adapter was found anywhere in the hierarchy.
        return 1;
    }

}
