/*
 * Rebuilds a throwable as a new instance of its own class with the original attached, or gives
 * null when that cannot be done. A WrappedThrowable yields its stored original. Any other
 * throwable goes through a factory from the strategy chosen at load time. createFactory refuses
 * classes whose instance field count differs from Throwable's, then tries constructors with the
 * most parameters first until factoryForConstructor accepts one.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier

/**
 * Baseline field count; it is -1 on failure, so it can never match a class count, which defaults
 * to 0.
 */
private val throwableSize = Throwable::class.java.countInstanceFieldsOrDefault(-1)
/**
 * Chosen once from PlatformDetector.isAndroid(); any exception thrown during the check falls back
 * to NullStrategy.
 */
private val strategy = runCatching {
    if (PlatformDetector.isAndroid()) {
        NullStrategy
    } else {
        ReflectionStrategy
    }
}.getOrDefault(NullStrategy)

internal fun Class<out Throwable>.throwableFactory(): (Throwable) -> Throwable? = createFactory()

private fun Class<out Throwable>.createFactory(): (Throwable) -> Throwable? {
    val size = countInstanceFieldsOrDefault(0)
    // A different count means instance fields were added below Throwable, so no factory is built
    // for this class.
    if (throwableSize != size) return NullThrowableFactory
    constructors
        .sortedWith(Comparator { o1, o2 -> compareNullable(o2?.parameterTypes?.size, o1?.parameterTypes?.size) })
        .forEach { constructor ->
            val factory = constructor.factoryForConstructor()
            if (factory != null) return factory
        }
    return NullThrowableFactory
}

/**
 * Accepts only (), (Throwable), (String) and (String, Throwable) constructors; each returned
 * lambda gives null if construction or initCause throws.
 */
private fun Constructor<out Any>.factoryForConstructor(): ((Throwable) -> Throwable?)? {
    val parameterTypes = parameterTypes.toList()
    if (parameterTypes.isEmpty()) {
        return { original ->
            runCatching {
                (newInstance() as Throwable).apply {
                    initCause(original)
                }
            }.getOrNull()
        }
    }
    if (parameterTypes.size == 1) {
        val parameterType = parameterTypes[0]
        if (parameterType == Throwable::class.java) {
            return { original ->
                runCatching {
                    newInstance(original) as Throwable
                }.getOrNull()
            }
        }
        if (parameterType == String::class.java) {
            return { original ->
                runCatching {
                    (newInstance(original.message) as Throwable).apply {
                        initCause(original)
                    }
                }.getOrNull()
            }
        }
        return null
    }

    if (parameterTypes.size == 2 && parameterTypes[0] == String::class.java && parameterTypes[1] == Throwable::class.java) {
        return { original ->
            runCatching {
                newInstance(original.message, original) as Throwable
            }.getOrNull()
        }
    }
    return null
}

/**
 * Sums the non-static declared fields up the superclass chain; for Throwable this is Throwable's
 * own fields plus Object's.
 */
private fun Class<*>.countInstanceFields(start: Int = 0): Int {
    var count = start
    var clazz: Class<*>? = this
    do {
        count += clazz!!.declaredFields.count { field ->
            !Modifier.isStatic(field.modifiers)
        }
        clazz = clazz.superclass
    } while (clazz != null)
    return count
}

// runCatching is called on this class's KClass
private fun Class<*>.countInstanceFieldsOrDefault(defaultValue: Int): Int =
    this.kotlin.runCatching { countInstanceFields() }.getOrDefault(defaultValue)

internal fun <E : Throwable> E.unwrapException(): E? {
    if (this is WrappedThrowable) {
        return runCatching {
            @Suppress("unchecked_cast") (originalException() as? E)
        }.getOrNull()
    }
    return strategy
        .factoryFor<E>(javaClass)(this) as? E
}
