package com.garvenex.v2.api.adapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Type

/**
 * Gson factory for every Collection type; a JSON null is read as an empty collection, so fields of
 * these types never deserialize to null.
 */
class NonNullCollectionTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        val rawType: Type = typeToken.type
        // Declining non-collections with null lets Gson try the next factory.
        if (!Collection::class.java.isAssignableFrom(typeToken.rawType)) {
            return null
        }

        val elementType: Type = `$Gson$Types`.getCollectionElementType(rawType, typeToken.rawType)
        @Suppress("UNCHECKED_CAST")
        val elementTypeAdapter: TypeAdapter<T> = gson.getAdapter(TypeToken.get(elementType)) as TypeAdapter<T>

        @Suppress("UNCHECKED_CAST")
        val constructor = ConstructorConstructor(emptyMap(), true, emptyList()).get(typeToken)
                as ObjectConstructor<MutableCollection<T>>

        @Suppress("UNCHECKED_CAST")
        return Adapter(gson, elementType, elementTypeAdapter, constructor)
                as TypeAdapter<T>
    }

    class Adapter<E>(context: Gson, elementType: Type, elementTypeAdapter: TypeAdapter<E>,
                     private val constructor: ObjectConstructor<MutableCollection<E>>)
        : TypeAdapter<Collection<E>>() {
        private val elementAdapter = TypeAdapterRuntimeTypeWrapper(context, elementTypeAdapter, elementType)

        override fun read(`in`: JsonReader): Collection<E> {
            if (`in`.peek() == JsonToken.NULL) {
                `in`.nextNull()
                // A JSON null becomes an empty collection of the declared type instead of null.
                return constructor.construct()
            }

            // The collection is built as the declared class (a Set as a LinkedHashSet, a List as an
            // ArrayList), as Gson's own collection adapter builds it.
            val collection = constructor.construct()
            `in`.beginArray()
            while (`in`.hasNext()) {
                collection.add(elementAdapter.read(`in`))
            }
            `in`.endArray()
            return collection
        }

        override fun write(out: JsonWriter, collection: Collection<E>?) {
            // Writing keeps null as JSON null; only reading maps it to empty.
            if (collection == null) {
                out.nullValue()
                return
            }
            out.beginArray()
            for (element: E in collection) {
                elementAdapter.write(out, element)
            }
            out.endArray()
        }
    }
}
