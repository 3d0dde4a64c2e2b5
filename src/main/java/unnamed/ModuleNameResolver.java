/*
 * Resolves the module name of a continuation's class in three reflective steps: Class.getModule,
 * Module.getDescriptor and ModuleDescriptor.name. The Method handles are looked up once and kept
 * in a static field. getModuleName uses the cached handles when present and loads them otherwise.
 * It returns null whenever a step yields nothing or the handles could not be found.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

/**
 * Looks up the module name of a continuation's class through reflection; the module API may be
 * missing at runtime, in which case a cached fallback marks the lookup as unavailable.
 */
public final class ModuleNameResolver {
    public static final ModuleNameResolver instance = new ModuleNameResolver();
    /**
     * Sentinel that getModuleName compares by identity; its null handles are never invoked.
     */
    public static final ModuleRefs FALLBACK = new ModuleRefs(null, null, null);

    /**
     * Null until loadModuleInfo runs. After that, getModuleName reuses it for every continuation,
     * whichever class loader that continuation came from.
     */
    public static ModuleRefs cachedModuleInfo;

    public static final class ModuleRefs {
        public final Method getModuleMethod;
        public final Method getDescriptorMethod;
        public final Method getNameMethod;

        public ModuleRefs(Method getModuleMethod, Method getDescriptorMethod, Method getNameMethod) {
            this.getModuleMethod = getModuleMethod;
            this.getDescriptorMethod = getDescriptorMethod;
            this.getNameMethod = getNameMethod;
        }
    }

    /**
     * Loads Module and ModuleDescriptor through the continuation's class loader. Any Exception
     * caches FALLBACK, so getModuleName does not retry the lookup. This includes a
     * NullPointerException when that loader is null and a NoSuchMethodException on a runtime
     * without modules.
     */
    public final ModuleRefs loadModuleInfo(Continuation<?> continuation) {
        try {
            Method getModuleMethod = Class.class.getDeclaredMethod("getModule");
            Class<?> moduleClass =
                    continuation.getClass().getClassLoader().loadClass("java.lang.Module");
            Method getDescriptorMethod = moduleClass.getDeclaredMethod("getDescriptor");

            Class<?> moduleDescriptorClass =
                    continuation
                            .getClass()
                            .getClassLoader()
                            .loadClass("java.lang.module.ModuleDescriptor");
            Method nameMethod = moduleDescriptorClass.getDeclaredMethod("name");

            cachedModuleInfo = new ModuleRefs(getModuleMethod, getDescriptorMethod, nameMethod);
            return cachedModuleInfo;
        } catch (Exception e) {
            cachedModuleInfo = FALLBACK;
            return cachedModuleInfo;
        }
    }

    public final String getModuleName(Continuation<?> continuation) {
        try {
            Intrinsics.checkNotNullParameter(continuation, "continuation");
            final ModuleRefs info = cachedModuleInfo != null ? cachedModuleInfo :
                    loadModuleInfo(continuation);

            if (info == FALLBACK) return null;

            Object module =
                    info.getModuleMethod != null ? info.getModuleMethod.invoke(continuation.getClass()) : null;
            // An unnamed module has a null descriptor, so classes loaded from the class path end
            // here with null.
            if (module == null) return null;

            Object ModuleDescriptor =
                    info.getDescriptorMethod != null ? info.getDescriptorMethod.invoke(module) : null;
            if (ModuleDescriptor == null) return null;

            Object name = info.getNameMethod != null ? info.getNameMethod.invoke(ModuleDescriptor) : null;
            return (name instanceof String) ? (String) name : null;
        } catch (Throwable e) {
            // Reflection failures such as InvocationTargetException reach the caller exactly as
            // thrown, without a wrapper.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
