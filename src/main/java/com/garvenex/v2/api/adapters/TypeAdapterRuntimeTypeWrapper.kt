package com.garvenex.v2.api.adapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * Reads with the delegate adapter; on write, uses the adapter for the value's
 * runtime type when that type is more specific than the declared one.
 */
class TypeAdapterRuntimeTypeWrapper<T>(
    val context: Gson,
    val delegate: TypeAdapter<T>,
    val type: Type
) : TypeAdapter<T>() {

    /**
     * Returns the value's runtime class when the declared type is Object, a type
     * variable or a class, and the declared type otherwise.
     */
    fun getRuntimeTypeIfMoreSpecific(type: Type, value: Any?): Type {
        // Any non-null value with a Class declared type gets its own class, so a subclass instance
        // picks up its subclass's adapter.
        return if (value != null && (type === Any::class.java || type is TypeVariable<*>
                    || type is Class<*>)) value.javaClass else type
    }


    override fun read(`in`: JsonReader): T {
        return delegate.read(`in`)
    }

    override fun write(out: JsonWriter, value: T?) {
        // Prefer the adapter for the runtime type, unless it is reflective
        // and the declared adapter is not.
        var chosen: TypeAdapter<T?> = delegate as TypeAdapter<T?>
        val runtimeType: Type = getRuntimeTypeIfMoreSpecific(type, value)
        // Identity comparison: a new adapter is looked up only when the runtime class differs from
        // the declared type object.
        if (runtimeType !== type) {
            chosen = context.getAdapter(
                    TypeToken.get(runtimeType)
            ) as TypeAdapter<T?>

            // A reflective adapter for the runtime class would ignore a custom adapter registered
            // for the declared type, so the declared one wins in that case.
            if (chosen is ReflectiveTypeAdapterFactory.Adapter<*, *>) {
                if (delegate !is ReflectiveTypeAdapterFactory.Adapter<*, *>) {
                    chosen = delegate as TypeAdapter<T?>
                }
            }
        }
        chosen.write(out, value)
    }
}
