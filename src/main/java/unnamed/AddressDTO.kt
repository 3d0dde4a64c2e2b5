/*
 * Holds one address in several languages and picks a formatted address string by falling back from
 * one language to the next. It also writes itself to and reads itself from an Android Parcel. Each
 * language lookup goes through getAddressByLanguage. The public getters chain: the device language
 * falls back to the defaultLanguage entry, which falls back to the English entry. writeToParcel
 * and CREATOR must keep the same field order: two strings, three parcelables, an entry count, then
 * that many list entries.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class AddressDTO @JvmOverloads constructor(
    /**
     * Locality hash
     */
    @SerializedName("cityHash") var cityHash: String? = null,
    /**
     * Language of the local address, used to look it up in addressByLanguageDTOS
     */
    @SerializedName("defaultLang") var defaultLanguage: String? = null,
    @SerializedName("english") var english: ResolvedAddress? = null, // address in english
    @SerializedName("device") var device: ResolvedAddress? = null, //address in device language
    @SerializedName("localLang") var localLang: ResolvedAddress? = null, //address in local language
    @SerializedName("addressByLanguage") var addressByLanguageDTOS: List<AddressByLanguageDto> = emptyList(),
) : Parcelable {

    private fun formattedAddressByLanguage(language: String): String? {
        val addressByLanguage = getAddressByLanguage(language)
        return addressByLanguage?.formattedAddress
    }

    /**
     * Scans the list in order and returns the first entry whose language equals the argument, so
     * on duplicate languages the earlier entry wins. It returns null for an empty list or when no
     * entry matches.
     */
    fun getAddressByLanguage(language: String): AddressByLanguageDto? {
        for (addressByLanguageDTO in addressByLanguageDTOS) {
            if (addressByLanguageDTO.language == language) {
                return addressByLanguageDTO
            }
        }
        return null
    }


    /**
     * Example: with the device language "fr" and no "fr" entry, it returns the defaultLanguage
     * entry's address if one exists, otherwise the English one, otherwise null.
     */
    fun getDeviceLangFormattedAddress(): String? {
        // The language comes from the locale supplied by LocaleProvider, not from the device field
        // of this object.
        val deviceLanguage: String = LocaleProvider.getLocale().getLanguage()
        var address = formattedAddressByLanguage(deviceLanguage)
        if (address == null) {
            address = getLocalLangFormattedAddress()
            if (address == null)
                address = getEnglishFormattedAddress()
        }
        return address
    }

    fun getEnglishFormattedAddress(): String? {
        val language: String = Locale.ENGLISH.language
        return formattedAddressByLanguage(language)
    }

    /**
     * When defaultLanguage is null or has no matching entry, the result is whatever the English
     * lookup gives, which may still be null.
     */
    fun getLocalLangFormattedAddress(): String? {
        var address = defaultLanguage?.let {
            formattedAddressByLanguage(it)
        }
        if (address == null)
            address = getEnglishFormattedAddress()
        return address
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cityHash)
        dest.writeString(defaultLanguage)
        dest.writeParcelable(english, flags)
        dest.writeParcelable(device, flags)
        dest.writeParcelable(localLang, flags)
        // The count goes before the entries so that createFromParcel knows how many parcelables to
        // read back.
        dest.writeInt(addressByLanguageDTOS.size)
        for (addr in addressByLanguageDTOS) dest.writeParcelable(addr, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressDTO> = object : Parcelable.Creator<AddressDTO> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): AddressDTO {
                // Each value must be read in exactly the order writeToParcel wrote it, or later
                // fields get the wrong data.
                val cityHash = source.readString()
                val defaultLanguage = source.readString()
                val english = source.readParcelable<ResolvedAddress>(AddressDTO::class.java.classLoader)
                val device = source.readParcelable<ResolvedAddress>(AddressDTO::class.java.classLoader)
                val localLang = source.readParcelable<ResolvedAddress>(AddressDTO::class.java.classLoader)
                val listSize = source.readInt()
                // The list is typed as nullable because readParcelable returns a nullable value.
                // The suppressed cast at the return turns it into the constructor's non-null
                // element type.
                val addressByLanguageDTOS = ArrayList<AddressByLanguageDto?>(listSize)
                for (i in 0 until listSize) {
                    val addressByLanguageDto =
                        source.readParcelable<AddressByLanguageDto>(AddressDTO::class.java.classLoader)
                    addressByLanguageDTOS.add(addressByLanguageDto)
                }
                return AddressDTO(
                    cityHash, defaultLanguage, english, device, localLang,
                    addressByLanguageDTOS as List<AddressByLanguageDto>
                )
            }

            override fun newArray(size: Int): Array<AddressDTO?> {
                return arrayOfNulls(size)
            }
        }
    }

}
