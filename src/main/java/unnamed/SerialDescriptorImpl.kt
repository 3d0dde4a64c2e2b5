/*
 * Describes a serializable type from a filled builder. It copies the builder's element names,
 * descriptors and annotations into arrays indexed by element position. A name-to-index map
 * supports lookups by name. Equality compares serial name, type parameters, element count and each
 * element descriptor's serial name and kind, while the hash is built lazily from the same object
 * and type parameters.
 */
package unnamed

internal class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: ObjectBase,
    override val elementsCount: Int,
    typeParameters: List<ElementDescriptor>,
    builder: SerialDescriptorBuilder
) : ElementDescriptor, StringSetProvider {


        /**
         * The getter runs only on access, after construction, so it can return elementNames even
         * though that field is declared below it.
         */
        override val strings: Set<String>
            get() = elementNames

    private val annotations: List<Annotation> = builder.annotations
    /**
     * The hash set collapses duplicate names, while elementNamesArray keeps one entry per
     * position.
     */
    private val elementNames: Set<String> = builder.elementNames.toHashSet()
    private val elementNamesArray: Array<String> = builder.elementNames.toTypedArray()
    private val elementDescriptors: Array<ElementDescriptor> = builder
            .elementDescriptors
        .compactArray()
    private val elementAnnotations: Array<List<Annotation>> = builder
            .elementAnnotations
        .toTypedArray()
    private val elementOptional: BooleanArray = builder
            .elementOptional
        .toBooleanArray()
    /**
     * With duplicate names, toMap keeps the last index; for names [a, b, a], "a" maps to 2.
     */
    private val indexByName: Map<String, Int> = elementNamesArray.withIndex().map { (index, name) -> name to index }.toMap()

    private val typeParameterDescriptors: Array<out ElementDescriptor> = typeParameters.compactArray()

    // Computed once, on first use
    private val _hashCode: Int by lazy { hashCodeOf(this, typeParameterDescriptors) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other ElementDescriptor implementation is never equal, even with identical content.
        if (other !is SerialDescriptorImpl) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        // Elements are compared only by their descriptors' serial name and kind, not by element
        // names or annotations, so descriptors that differ only in element names count as equal.
        for (index in 0 until elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
            if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }
    override fun hashCode(): Int = _hashCode
    /**
     * For example, serial name User with one element id whose descriptor is named Int prints
     * "User(id: Int)".
     */
    override fun toString(): String = (0 until elementsCount).joinToString(prefix = "$serialName(", postfix = ")", separator = ", ") { i ->
        "${getElementName(i)}: ${getElementDescriptor(i).serialName}"
    }

    /**
     * An unknown name gives CompositeDecoder.UNKNOWN_NAME, whereas the index-based getters below
     * throw ArrayIndexOutOfBoundsException for an out-of-range index.
     */
    override fun getElementIndex(name: String): Int = indexByName[name] ?: CompositeDecoder.UNKNOWN_NAME
    override fun getElementName(index: Int): String = elementNamesArray[index]
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    override fun getElementDescriptor(index: Int): ElementDescriptor = elementDescriptors[index]
}
