/*
 * Turns a device location, plus an optional caller-supplied formatted address, into an AddressDTO
 * holding an English entry and a local-language entry, reported through PlaceCallback.
 * resolveEnglish chains a reverse geocode in the device language, a forward geocode that refines
 * that entry, and a country-to-language lookup. When the country's language differs from the
 * device's, it adds a second reverse and forward geocode pair in that language. resolveLocal
 * instead builds one entry from a single reverse geocode and stores it as both. Each step that
 * receives results merges them through buildAddress, while the shared result and the two ready
 * flags carry state between the asynchronous callbacks.
 */
package unnamed;

import android.location.Location;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Resolves a location (and optional formatted address) into an AddressDTO holding an English entry
 * and a local-language entry, reporting through PlaceCallback.
 */
public class PlaceGeocoder {

    /**
     * Receives the filled AddressDTO on success, or an error message: the localized
     * invalid-address text, a debug text, or the geocoder's own failure message.
     */
    public interface PlaceCallback {
        void onResolved(AddressDTO addressDto);
        void onError(String errorMessage);
    }

    /**
     * Each instance owns its client, and all lookups go through getApi() on it.
     */
    public final GeocodeClient geocodeClient = new GeocodeClient();
    public final Location location;
    public final String formattedAddress;
    public final PlaceCallback callback;
    /**
     * Created once per instance and filled in place by the lookup chains, and the callback
     * receives this same object, so reusing an instance would carry fields over from an earlier
     * run.
     */
    public final AddressDTO result;
    /**
     * Loaded from resources in the constructor and used as the user-facing error whenever debug
     * messages are off.
     */
    public final String invalidAddressMessage;
    /**
     * Set in englishResolved; notifyIfComplete reports only when this and localReady are both
     * true.
     */
    public boolean englishReady;
    /**
     * Entry built from the first reverse geocode; englishResolved merges the forward results into
     * this same object and reads its country.
     */
    public ResolvedAddress englishAddress;
    public boolean localReady;
    /**
     * Built from the local-language reverse geocode; its country decides which forward results
     * localResolved merges.
     */
    public ResolvedAddress localAddress;
    /**
     * When true, buildAddress removes the zipcode from the geocoder's formatted address; it
     * defaults to false.
     */
    public boolean trimZipcode;

    /**
     * Delegates with a null formatted address, so buildAddress keeps the geocoder's formatted
     * address and the forward geocodes are sent a null address.
     */
    public PlaceGeocoder(Location location, PlaceCallback placeCallback) {
        this(location, null, placeCallback);
    }

    public final void lookupFailure(String response) {
        callback.onError(response);
    }

    /**
     * Merges the forward geocode results into englishAddress, stores it as the English entry, then
     * maps the entry's country to a language to decide how the local entry is obtained.
     */
    public final void englishResolved(List<GeoCodeDto> geoCodes, String language) {

        // buildAddress mutates englishAddress and returns it, so buildedAddress is the same
        // object; with validation on, results from another country are not merged, though the
        // language is still updated.
        ResolvedAddress buildedAddress = buildAddress(this.englishAddress, geoCodes, language, false, true);
        result.setEnglish(buildedAddress);
        englishReady = true;
        if (hasGeocoder()) {
            CountryNameLookup countryNameLookup = new CountryNameLookup();
            // The lookup table is loaded from app resources on each call.
            countryNameLookup.load(GarveNexApplication.getInstance().getResources());
            String countryLanguage = countryNameLookup.languageForCountry(englishAddress.getCountry());
            // A country with no known language cannot produce a local entry, so the chain ends
            // with an error instead of reporting a half-filled result.
            if (countryLanguage != null) {
                resolveLocalLanguage(language, buildedAddress, countryLanguage);
                return;
            } else {
                callback.onError(GarveNexApplication.debugEnabled ? "Fields are wrong." : invalidAddressMessage);
            }
        } else {
            callback.onError(invalidAddressMessage);
        }

    }

    /**
     * Treats null as complete; otherwise it needs a street plus either an administrative level 3
     * area or a locality. findComponentLongName yields an empty string rather than null, so an
     * empty street still passes. Example: locality set and street null gives false.
     */
    public final boolean isAddressComplete(ResolvedAddress addressEntryDto) {
        return addressEntryDto == null || ( (addressEntryDto.getAdminAreaLevelThree() != null || addressEntryDto.getLocality() != null) && addressEntryDto.getStreet() != null);
    }

    /**
     * Handles the device-language reverse geocode: it rejects an empty list, builds the first
     * English entry while recording the city hash, checks completeness, then starts a forward
     * geocode whose results go to englishResolved.
     */
    public final void requestAddressGeocode(List<GeoCodeDto> geoCodes, String language) {

        if(geoCodes == null || geoCodes.isEmpty()) {
            callback.onError(invalidAddressMessage);
            return;
        }

        englishAddress = buildAddress(new ResolvedAddress(), geoCodes, language, true, false);
        if (!isAddressComplete(englishAddress)) {
            lookupFailure(GarveNexApplication.debugEnabled ? "(DEBUG message) Something wrong while requesting geocode." : invalidAddressMessage);
            return;
        }

        // The forward lookup uses the device language, not the language passed back by the reverse
        // geocode.
        geocodeClient.getApi().geocode(formattedAddress, location, LocaleProvider.getLocale().getLanguage(), new Callback() {

            @Override
            public void onFailure(String errorMessage) {
                lookupFailure(errorMessage);
            }

            @Override
            public void onItemsLoaded(String language, List<GeoCodeDto> geoCodes) {
                englishResolved(geoCodes, language);
            }
        });
    }

    /**
     * Unlike requestAddressGeocode, it makes no empty or completeness check; an empty list leaves
     * localAddress as a blank entry.
     */
    public final void requestLocalGeocode(List<GeoCodeDto> geoCodes, String language) {
        localAddress = buildAddress(new ResolvedAddress(), geoCodes, language, true, false);
        // The forward lookup is sent in the country's language received here.
        geocodeClient.getApi().geocode(formattedAddress, location, language, new Callback() {

            @Override
            public void onFailure(String errorMessage) {
                reportError(errorMessage);
            }

            @Override
            public void onItemsLoaded(String language, List<GeoCodeDto> geoCodes) {
                localResolved(geoCodes, language);
            }
        });
    }

    /**
     * Merges forward results into localAddress only if their country matches it; a blank
     * localAddress has a null country, so equalsIgnoreCase(null) is false and only the language
     * changes.
     */
    public final void localResolved(List<GeoCodeDto> geoCodes, String language) {
        ResolvedAddress localEntry = buildAddress(this.localAddress, geoCodes, language, false, true);
        // The language of the forward results becomes the result's default language.
        this.result.setDefaultLanguage(language);
        this.result.setLocalLang(localEntry);
        this.localReady = true;
        notifyIfComplete();
    }

    /**
     * countryId is the language code from CountryNameLookup, compared with the device language to
     * decide whether the local entry needs its own lookups.
     */
    public final void resolveLocalLanguage(String language, ResolvedAddress addressDto, String countryId) {

        // Example: device language en and countryId de start a reverse geocode in de; if both are
        // en, the English entry is reused below.
        if (!LocaleProvider.getLocale().getLanguage().equals(countryId)) {
            this.geocodeClient.getApi().reverseGeocode(this.location, countryId, new Callback() {

                @Override
                public void onFailure(String errorMessage) {
                    reportError(errorMessage);
                }

                @Override
                public void onItemsLoaded(String language, List<GeoCodeDto> geoCodes) {
                    requestLocalGeocode(geoCodes, language);
                }
            });
            return;
        }
        // With the same language, the English entry doubles as the local one, and englishReady is
        // already set, so the result is reported at once.
        this.localReady = true;
        this.result.setDefaultLanguage(language);
        this.result.setLocalLang(addressDto);
        notifyIfComplete();
    }

    /**
     * In resolveEnglish, englishReady is set before any local lookup starts, so the local side
     * decides when onResolved fires.
     */
    public final void notifyIfComplete() {
        if (this.englishReady && this.localReady) {
            this.callback.onResolved(this.result);
        }
    }

    /**
     * Merges a geocoder result list into addressEntryDto and returns it, creating one if null; a
     * null or empty list returns the entry unchanged, possibly null. Later sources win:
     * street_address overrides route for street and formatted address, locality overrides
     * administrative level 3 for the city hash, and a non-null formattedAddress field overrides
     * both. storeCityHash writes place ids into result; additionalValidation merges only results
     * from the country already held.
     */
    public final ResolvedAddress buildAddress(ResolvedAddress addressEntryDto, List<GeoCodeDto> geoCodes, String language, boolean storeCityHash, boolean additionalValidation) {
        if (geoCodes != null && !geoCodes.isEmpty()) {
            if (addressEntryDto == null) {
                addressEntryDto = new ResolvedAddress();
            }
            // Set before the country check, so a rejected result list still changes the entry's
            // language.
            addressEntryDto.setLang(language);

            // Falls back to the first result when none is typed country.
            GeoCodeDto geoCode = geoCodes.get(0);
            ArrayList arrayList = new ArrayList(Collections2.filter(geoCodes, geoCode1 -> geoCode1.getTypes().contains("country")));
            if (!arrayList.isEmpty()) {
                geoCode = (GeoCodeDto) arrayList.get(0);
            }

            ArrayList arrayList2 = new ArrayList(Collections2.filter(geoCode.getComponents(), component -> component.getTypes().contains("country")));

            AddressComponent addressComponent = !arrayList2.isEmpty() ? (AddressComponent) arrayList2.get(0) : null;
            // The short name is the country code that the validation compares case-insensitively
            // and englishResolved later maps to a language.
            String countryCode = addressComponent != null ? addressComponent.getShortName() : null;

            // Leave the entry untouched when the country differs from the one it already holds
            if(additionalValidation && (countryCode == null || !countryCode.equalsIgnoreCase(addressEntryDto.getCountry()))){
                return addressEntryDto;
            }

            // Overwrites any country already held, with null when no country component exists.
            addressEntryDto.setCountry(countryCode);
            ArrayList arrayList3 = new ArrayList(Collections2.filter(geoCodes, geoCode2 -> geoCode2.getTypes().contains("route")));
            if (!arrayList3.isEmpty()) {
                GeoCodeDto geoCode2 = (GeoCodeDto) arrayList3.get(0);

                if (geoCode2 != null) {
                    addressEntryDto.setFormattedAddress(geoCode2.getFormattedAddress());
                }

                // May be an empty string rather than null when the route result lacks a route
                // component.
                addressEntryDto.setStreet(findComponentLongName(geoCodes, "route"));
            }

            // Processed after route, so a street_address result replaces the formatted address and
            // street set above.
            ArrayList arrayList4 = new ArrayList(Collections2.filter(geoCodes, geoCode3 -> geoCode3.getTypes().contains("street_address")));
            if (!arrayList4.isEmpty()) {
                GeoCodeDto geoCode3 = (GeoCodeDto) arrayList4.get(0);
                if (geoCode3 != null) {
                    addressEntryDto.setFormattedAddress(geoCode3.getFormattedAddress());
                    ArrayList arrayList5 = new ArrayList(Collections2.filter(geoCode3.getComponents(), component -> component.getTypes().contains("route")));
                    if (!arrayList5.isEmpty()) {
                        AddressComponent addressComponent2 = (AddressComponent) arrayList5.get(0);
                        if (addressComponent2 != null) {
                            addressEntryDto.setStreet(addressComponent2.getLongName());
                        }
                    }


                    arrayList5 = new ArrayList(Collections2.filter(geoCode3.getComponents(), component -> component.getTypes().contains("street_number")));
                    if (!arrayList5.isEmpty()) {
                        AddressComponent addressComponent2 = (AddressComponent) arrayList5.get(0);
                        if (addressComponent2 != null) {
                            addressEntryDto.setStreetNumber(addressComponent2.getLongName());
                        }
                    }

                    arrayList5 = new ArrayList(Collections2.filter(geoCode3.getComponents(), component -> component.getTypes().contains("premise")));
                    if (!arrayList5.isEmpty()) {
                        AddressComponent addressComponent2 = (AddressComponent) arrayList5.get(0);
                        if (addressComponent2 != null) {
                            addressEntryDto.setPremise(addressComponent2.getLongName());
                        }
                    }
                }
            }

            ArrayList arrayList6 = new ArrayList(Collections2.filter(geoCodes, geoCode4 -> geoCode4.getTypes().contains("administrative_area_level_3")));
            // Reset so the result found by the country search isn't reused when no administrative
            // level 3 result exists.
            geoCode = null;

            if (!arrayList6.isEmpty()) {
                geoCode = (GeoCodeDto) arrayList6.get(0);
            }
            if (geoCode != null) {
                // Each matching component overwrites the previous one, so the last component of
                // that type wins.
                for (AddressComponent addressComponent3 : geoCode.getComponents()) {
                    if (addressComponent3.getTypes().contains("administrative_area_level_3")) {
                        addressEntryDto.setAdminAreaLevelThree(addressComponent3.getLongName());
                        if (storeCityHash) {
                            this.result.setCityHash(geoCode.getPlaceId());
                        }
                    }
                }
            }

            ArrayList arrayList7 = new ArrayList(Collections2.filter(geoCodes, geoCode5 -> geoCode5.getTypes().contains("locality")));
            geoCode = null;
            if (!arrayList7.isEmpty()) {
                geoCode = (GeoCodeDto) arrayList7.get(0);
            }

            if (geoCode != null) {
                for (AddressComponent addressComponent4 : geoCode.getComponents()) {
                    if (addressComponent4.getTypes().contains("locality")) {
                        addressEntryDto.setLocality(addressComponent4.getLongName());
                        if (storeCityHash) {
                            // Runs after the administrative level 3 block, so a locality's place
                            // id replaces that one as the city hash.
                            this.result.setCityHash(geoCode.getPlaceId());
                        }
                    }
                }
            }
            String longName = findComponentLongName(geoCodes, "administrative_area_level_2");
            // Empty names are skipped, keeping any value the entry already had.
            if (!(longName == null || longName.isEmpty())) {
                addressEntryDto.setAdminAreaLevelTwo(longName);
            }
            longName = findComponentLongName(geoCodes, "administrative_area_level_1");
            if (!(longName == null || longName.isEmpty())) {
                addressEntryDto.setAdminAreaLevelOne(longName);
            }
            longName = findComponentLongName(geoCodes, "sublocality_level_1");
            if (!(longName == null || longName.isEmpty())) {
                addressEntryDto.setSublocalityLevelOne(longName);
            }
            longName = findComponentLongName(geoCodes, "neighborhood");
            if (!(longName == null || longName.isEmpty())) {
                addressEntryDto.setNeighborhood(longName);
            }
            longName = findPostalCode(geoCodes);
            if (!(longName == null || longName.isEmpty())) {
                addressEntryDto.setZipcode(longName);
            }
            // Set unconditionally, so it may become an empty string.
            addressEntryDto.setZipcodeSuffix(findComponentLongName(geoCodes, "postal_code_suffix"));

            // Stripping runs before the override below, so a caller-supplied formatted address is
            // never stripped.
            if (trimZipcode) {
                stripZipcode(addressEntryDto);
            }

            if (this.formattedAddress != null) {
                addressEntryDto.setFormattedAddress(this.formattedAddress);
            }
        }
        return addressEntryDto;
    }

    /**
     * Removes the zipcode, with its suffix appended, from the formatted address, then tidies
     * spacing once. Example: zipcode 94043 without suffix turns "Springfield 94043, USA" into
     * "Springfield , USA" and then "Springfield, USA".
     */
    public final void stripZipcode(ResolvedAddress addressEntryDto) {

        if (addressEntryDto.getFormattedAddress() == null || addressEntryDto.getZipcode() == null) {
            return;
        }

        String zipcode = addressEntryDto.getZipcode();
        String fullZipcode = zipcode;
        zipcode = addressEntryDto.getZipcodeSuffix();
        if (!(zipcode == null || zipcode.isEmpty())) {
            // No separator is inserted: zipcode 94043 with suffix 1351 searches for 940431351.
            fullZipcode = fullZipcode + zipcode;
        }

        addressEntryDto.setFormattedAddress(addressEntryDto.getFormattedAddress().replace(fullZipcode, "").replace("  ", " ").replace(" ,", ","));
    }

    public void setTrimZipcode(boolean trimZipcode) {
        this.trimZipcode = trimZipcode;
    }

    /**
     * Starts the two-language chain with a reverse geocode in the device language, whose results
     * go to requestAddressGeocode.
     */
    public void resolveEnglish() {
        geocodeClient.getApi().reverseGeocode(location, LocaleProvider.getLocale().getLanguage(), new Callback() {

            @Override
            public void onFailure(String errorMessage) {
                reportLookupError(errorMessage);
            }

            @Override
            public void onItemsLoaded(String language, List<GeoCodeDto> geoCodes) {
                requestAddressGeocode(geoCodes, language);
            }
        });
    }

    /**
     * Single-lookup variant: one device-language reverse geocode whose entry completeResolve uses
     * for both languages.
     */
    public void resolveLocal() {
        geocodeClient.getApi().reverseGeocode(location, LocaleProvider.getLocale().getLanguage(), new Callback() {

            @Override
            public void onFailure(String errorMessage) {
                reportLookupError(errorMessage);
            }

            @Override
            public void onItemsLoaded(String language, List<GeoCodeDto> geoCodes) {
                completeResolve(geoCodes, language);
            }
        });
    }

    /**
     * Same checks as requestAddressGeocode, but it reports at once, with no forward geocode and no
     * use of the ready flags.
     */
    public final void completeResolve(List<GeoCodeDto> geoCodes, String language) {

        if (geoCodes == null || geoCodes.isEmpty()) {
            callback.onError(invalidAddressMessage);
            return;
        }
        ResolvedAddress geocodeEntry = buildAddress(new ResolvedAddress(), geoCodes, language, true, false);

        if (!isAddressComplete(geocodeEntry)) {
            callback.onError(GarveNexApplication.debugEnabled ? "(DEBUG message) Something wrong while requesting geocode." : invalidAddressMessage);
            return;
        }

        // One object is stored as both entries, so a change to one shows in the other.
        result.setEnglish(geocodeEntry);
        result.setLocalLang(geocodeEntry);
        result.setDefaultLanguage(language);
        callback.onResolved(result);
    }

    public final void reportError(String errorMessage) {
        callback.onError(errorMessage);
    }

    public final void reportLookupError(String errorMessage) {
        callback.onError(errorMessage);
    }

    /**
     * Reads the application singleton and its resources, so the application must be initialized
     * before construction.
     */
    public PlaceGeocoder(Location location, String formattedAddress, PlaceCallback callback) {
        this.location = location;
        this.formattedAddress = formattedAddress;
        this.callback = callback;
        this.result = new AddressDTO();
        this.invalidAddressMessage = GarveNexApplication.getInstance().getString(R.string.msg_error_create_place_invalid_address);
    }

    public final boolean hasGeocoder() {
        return true;
    }

    /**
     * Returns the long name of the first component of the given type, searching the first result
     * of that type, or the first result if none is. get(0) requires a non-empty list; an empty
     * string comes back when no component matches.
     */
    public final String findComponentLongName(List<GeoCodeDto> geoCodes, String type) {
        ArrayList arrayList = new ArrayList(Collections2.filter(geoCodes, geoCode -> geoCode.getTypes().contains(type)));
        GeoCodeDto geoCode = geoCodes.get(0);
        if (!arrayList.isEmpty()) {
            geoCode = (GeoCodeDto) arrayList.get(0);
        }
        if (geoCode != null) {
            arrayList = new ArrayList(Collections2.filter(geoCode.getComponents(), component -> component.getTypes().contains(type)));
            if (!arrayList.isEmpty()) {
                AddressComponent addressComponent = (AddressComponent) arrayList.get(0);
                if (addressComponent != null) {
                    return addressComponent.getLongName();
                }
            }
        }
        return "";
    }

    /**
     * Prefers a result typed postal_code and takes the first component of the first such result
     * without checking its type; otherwise scans results in order for the first postal_code
     * component, returning an empty string if none is found.
     */
    public final String findPostalCode(List<GeoCodeDto> geoCodes) {
        AddressComponent addressComponent;
        Collection filter = Collections2.filter(geoCodes, geoCode -> geoCode.getTypes().contains("postal_code"));
        if (filter == null || filter.isEmpty()) {
            addressComponent = null;
            for (GeoCodeDto geoCode : geoCodes) {
                // Results without components are skipped.
                if (geoCode.getComponents() != null) {
                    filter = Collections2.filter(geoCode.getComponents(), component -> component.getTypes().contains("postal_code"));
                    if (!(filter == null || filter.isEmpty())) {
                        addressComponent = (AddressComponent) Iterables.get(filter, 0);
                        break;
                    }
                }
            }
        } else {
            addressComponent = ((GeoCodeDto) Iterables.get(filter, 0)).getComponents().get(0);
        }
        return addressComponent != null ? addressComponent.getLongName() : "";
    }

}
