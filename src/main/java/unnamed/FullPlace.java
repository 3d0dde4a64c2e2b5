/*
 * Bundles a stored place with its networks, categories, addresses and opening hours, and converts
 * in both directions between that bundle and the Place3 transfer object. toDto spreads the entity
 * fields into Place3's nested address, contact, location, creator and network objects, and
 * computes distance from the session's last known location. The Place3 constructor does the
 * reverse: id, name, isPublic and both coordinates are required, while other absent values become
 * 0, false, empty strings or empty lists. equals, hashCode and toString cover all five fields.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FullPlace {

    public final PlaceEntity place;

    /**
     * Wi-Fi networks stored as CategoryEntity2 rows; toDto maps each one to a WifiNetwork.
     */
    public final List<CategoryEntity2> networks;

    public final List<CategoryRelation> categories;

    public final List<AddressEntity> addresses;

    /**
     * Holds one entry per time range, not one per day, because the Place3 constructor flattens
     * each day's ranges into this list.
     */
    public final List<OpenHour> openHours;

    /**
     * Rejects any null argument with an exception naming that parameter; empty lists are accepted.
     */
    public FullPlace(PlaceEntity place, List<CategoryEntity2> networks, List<CategoryRelation> categories,
        List<AddressEntity> addresses, List<OpenHour> openHours) {
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(networks, "networks");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        Intrinsics.checkNotNullParameter(openHours, "openHours");
        this.place = place;
        this.networks = networks;
        this.categories = categories;
        this.addresses = addresses;
        this.openHours = openHours;
    }

    public final List<AddressEntity> getAddresses() {
        return addresses;
    }

    public final List<CategoryRelation> getCategories() {
        return categories;
    }

    public final List<CategoryEntity2> getNetworks() {
        return networks;
    }

    public final List<OpenHour> getOpenHours() {
        return openHours;
    }

    public final PlaceEntity getPlace() {
        return place;
    }

    /**
     * Builds a new Place3 from the stored fields. Each list is mapped element by element in its
     * stored order, so an empty stored list gives an empty list on the DTO.
     */
    public Place3 toDto() {
        Place3 dto = new Place3();
        dto.setId(getPlace().getPlaceId());
        dto.setName(getPlace().getName());
        dto.setPlaceType(getPlace().getPlaceType());
        dto.setPublic(getPlace().isPublic());
        dto.setAverageRating(getPlace().getAverageRating());
        dto.setBookMark(getPlace().isBookmark());
        dto.setDeleted(getPlace().isDeleted());
        String defaultLocale = getPlace().getDefaultLanguage();
        Iterable<AddressEntity> iterable = getAddresses();
        // Pre-sizes the list from the address count; collectionSizeOrDefault is given 10 as the fallback capacity.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            AddressEntity addressEntity = (AddressEntity) item;
            list.add(addressEntity.toAddress());
        }
        // Only defaultLanguage and the address list are given
        AddressDTO addressDTO = new AddressDTO(null, defaultLocale, null, null, null, list);
        dto.setAddressDTO2(addressDTO);
        ContactInfoDto contactInfo = new ContactInfoDto();
        // Exactly one phone entry is always created, even when the stored number and country code
        // are null, so the DTO's phone list always has one element.
        PhoneDto phone = new PhoneDto();
        phone.setNumber(getPlace().getPhoneNumber());
        phone.setCountryShortCode(getPlace().getCountryShortCode());
        contactInfo.setPhones(CollectionsKt.listOf(phone));
        contactInfo.setWebAddress(getPlace().getWebAddress());
        dto.setContactInfoDTO(contactInfo);
        GeoPointDto geoPoint = new GeoPointDto(getPlace().getLatitude(), getPlace().getLongitude());
        dto.setLocation(geoPoint);
        // Called only after setLocation, since it receives the partly built dto. The entity's
        // stored distance is not used here.
        float distance = ColorPicker.calculateDistance(dto, SessionManager.getInstance().getLastLocation());
        dto.setDistance(distance);
        Iterable<CategoryRelation> iterable1 = getCategories();
        ArrayList<CategoryDTO> list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable1, 10));
        for (Object item : iterable1) {
            CategoryRelation categoryRelation = (CategoryRelation) item;
            list2.add(categoryRelation.toDto());
        }
        dto.setCategoryDTOS(list2);
        // If the new Place3 has no creator yet, a fresh Person is made; in either case only its id
        // is set, from the owner server id.
        Person creator = dto.getCreator();
        if (creator == null) {
            creator = new Person();
        }
        creator.setId(getPlace().getOwnerServerId());
        dto.setCreator(creator);
        dto.setCreation(getPlace().getCreation());
        Iterable<CategoryEntity2> iterable2 = getNetworks();
        ArrayList<WifiNetwork> list3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (Object item : iterable2) {
            CategoryEntity2 categoryEntity = (CategoryEntity2) item;
            list3.add(categoryEntity.toWifiNetwork());
        }
        dto.setNetworkDTOList(list3);
        return dto;
    }

    /**
     * Rebuilds the entity bundle from a transfer object. A null id, name, isPublic, latitude or
     * longitude stops construction with an exception naming that expression. Rating, average
     * rating and creation default to 0, bookmark and deleted default to false, and place type and
     * default language default to empty strings.
     */
    public FullPlace(Place3 place) {
        List<CategoryEntity2> list;
        List<CategoryEntity2> mappedNetworks;
        List<CategoryRelation> mappedCategories;
        List<CategoryRelation> list2;
        List<AddressEntity> mappedAddresses;
        List<AddressEntity> list3;
        List<OpenHour> list4;
        Intrinsics.checkNotNullParameter(place, "place");
        String id = place.getId();
        Intrinsics.checkNotNullExpressionValue(id, "place.id");
        String name = place.getName();
        Intrinsics.checkNotNullExpressionValue(name, "place.name");
        Float rating = place.getRating();
        float floatValue = rating == null ? 0.0f : rating.floatValue();
        String placeType = place.getPlaceType();
        String str = placeType == null ? "" : placeType;
        Boolean isPublic = place.isPublic();
        Intrinsics.checkNotNullExpressionValue(isPublic, "place.isPublic");
        boolean booleanValue = isPublic.booleanValue();
        Float averageRating = place.getAverageRating();
        float floatValue2 = averageRating == null ? 0.0f : averageRating.floatValue();
        Boolean isBookMark = place.isBookMark();
        boolean booleanValue2 = isBookMark == null ? false : isBookMark.booleanValue();
        float distance = place.getDistance();
        Number latitude = place.getLocation().getLatitude();
        Intrinsics.checkNotNullExpressionValue(latitude, "place.location.latitude");
        double doubleValue = latitude.doubleValue();
        Number longitude = place.getLocation().getLongitude();
        Intrinsics.checkNotNullExpressionValue(longitude, "place.location.longitude");
        double doubleValue2 = longitude.doubleValue();
        // getAddressDTO2() may be null, as the address-list mapping below also tolerates.
        AddressDTO address = place.getAddressDTO2();
        String defaultLanguage = address == null ? null : address.getDefaultLanguage();
        String str2 = defaultLanguage == null ? "" : defaultLanguage;
        String cityHash = address == null ? null : address.getCityHash();
        // The phone number is taken from the first phone in the contact info. A missing contact
        // info, a null or empty phone list, or a null first entry all leave number null.
        ContactInfoDto contactInfoDTO = place.getContactInfoDTO();
        PhoneDto firstPhone;
        String number = null;
        List<PhoneDto> phones;
        if (contactInfoDTO == null) {
            phones = null;
        } else {
            phones = contactInfoDTO.getPhones();
        }
        if (phones == null) {
            firstPhone = null;
        } else {
            firstPhone = CollectionsKt.firstOrNull(phones);
        }
        if (firstPhone != null) {
            number = firstPhone.getNumber();
        }
        ContactInfoDto contactInfoDTO2 = place.getContactInfoDTO();
        String webAddress = contactInfoDTO2 == null ? null : contactInfoDTO2.getWebAddress();
        // The country code is read from that same first phone with the same null handling, so
        // number and code always come from one entry.
        ContactInfoDto contactInfoDTO3 = place.getContactInfoDTO();
        String countryShortCode = null;
        List<PhoneDto> phones2;
        PhoneDto phone;
        if (contactInfoDTO3 == null) {
            phones2 = null;
        } else {
            phones2 = contactInfoDTO3.getPhones();
        }
        if (phones2 == null) {
            phone = null;
        } else {
            phone = CollectionsKt.firstOrNull(phones2);
        }
        if (phone != null) {
            countryShortCode = phone.getCountryShortCode();
        }
        Person creator = place.getCreator();
        String id2;
        // The creator id stays null when the DTO has no creator.
        if (creator == null) {
            id2 = null;
        } else {
            id2 = creator.getId();
        }
        Long creation = place.getCreation();
        long longValue = creation == null ? 0L : creation.longValue();
        Boolean deleted = place.getDeleted();
        boolean booleanValue5 = deleted == null ? false : deleted.booleanValue();
        // Argument order must match the PlaceEntity constructor. rating, averageRating and
        // distance are all floats in separate positions, so swapping two of them would still
        // compile.
        PlaceEntity place2 = new PlaceEntity(id, name, floatValue, str, booleanValue, floatValue2, booleanValue2, distance, doubleValue, doubleValue2, str2, cityHash, number, webAddress, countryShortCode, id2, longValue, booleanValue5);
        Iterable<WifiNetwork> networkDTOList = place.getNetworkDTOList();

        // A null network list is replaced by an empty list below. A non-null list maps each
        // WifiNetwork to one CategoryEntity2, and a null element stops construction.
        if (networkDTOList == null) {
            List<CategoryEntity2> list5;
            list5 = null;

            list = list5;
        }
        else{
            ArrayList<CategoryEntity2> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(networkDTOList, 10));
            for (WifiNetwork network : networkDTOList) {
                Intrinsics.checkNotNullExpressionValue(network, "it");
                CategoryEntity2 categoryEntity = new CategoryEntity2(network);
                arrayList.add(categoryEntity);
            }
            mappedNetworks = arrayList;
            list = mappedNetworks;
        }

        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // Categories follow the same pattern: a null list becomes empty, each CategoryDTO becomes
        // one CategoryRelation, and null elements are rejected.
        Iterable<CategoryDTO> categoryDTOS = place.getCategoryDTOS();
        if (categoryDTOS == null) {
            list2 = null;
        } else {
            ArrayList<CategoryRelation> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoryDTOS, 10));
            for (CategoryDTO categoryDTO : categoryDTOS) {
                Intrinsics.checkNotNullExpressionValue(categoryDTO, "it");
                CategoryRelation categoryRelation = new CategoryRelation(categoryDTO);
                arrayList2.add(categoryRelation);
            }
            mappedCategories = arrayList2;
            list2 = mappedCategories;
        }
        if (list2 == null) {
            list2 = CollectionsKt.emptyList();
        }
        // Addresses come from the per-language entries of the address DTO, each tagged with the
        // place id. A missing address DTO or a missing entry list yields an empty list.
        AddressDTO addressDTO2 = place.getAddressDTO2();
        Iterable<AddressByLanguageDto> addressByLanguageDTOS = addressDTO2 == null ? null : addressDTO2.getAddressByLanguageDTOS();
        if (addressByLanguageDTOS == null) {
            list3 = null;
        } else {
            ArrayList<AddressEntity> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addressByLanguageDTOS, 10));
            for (AddressByLanguageDto addressByLanguageDto : addressByLanguageDTOS) {
                String id3 = place.getId();
                Intrinsics.checkNotNullExpressionValue(id3, "place.id");
                AddressEntity addressEntity = new AddressEntity(addressByLanguageDto, id3);
                arrayList3.add(addressEntity);
            }
            mappedAddresses = arrayList3;
            list3 = mappedAddresses;
        }
        if (list3 == null) {
            list3 = CollectionsKt.emptyList();
        }
        // Opening hours are flattened: each day adds one OpenHour per range, carrying that day's
        // name and the place id. For example, Monday with ranges 09:00-12:00 and 14:00-18:00 plus
        // Tuesday with one range gives three OpenHour entries. A day with a null range list, or a
        // range with a null start or end, stops construction.
        Iterable<DailyHours> openingHoursDTOs = place.getOpeningHoursDTOs();
        if (openingHoursDTOs == null) {
            list4 = null;
        }

        else{
            // Not pre-sized, because the total number of ranges across days is only known after
            // the loop.
            ArrayList<OpenHour> arrayList4 = new ArrayList<>();
            for (DailyHours dailyHours : openingHoursDTOs) {
                Iterable<HourRange> rangeHoursDTOs = dailyHours.getRangeHoursDTOs();
                Intrinsics.checkNotNullExpressionValue(rangeHoursDTOs, "oh.rangeHoursDTOs");
                ArrayList<OpenHour> arrayList5 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rangeHoursDTOs, 10));

                for (HourRange hourRange : rangeHoursDTOs) {
                    String day = dailyHours.getDay();
                    Intrinsics.checkNotNullExpressionValue(day, "oh.day");
                    String start = hourRange.getStart();
                    Intrinsics.checkNotNullExpressionValue(start, "it.start");
                    String end = hourRange.getEnd();
                    Intrinsics.checkNotNullExpressionValue(end, "it.end");
                    String id4 = place.getId();
                    Intrinsics.checkNotNullExpressionValue(id4, "place.id");
                    // 0L and 10 are passed positionally as the first argument and the
                    // default-arguments mask; the mask must track the OpenHour parameter list.
                    OpenHour day2 = new OpenHour( 0L, day, start, end, 10, id4);
                    arrayList5.add(day2);
                }
                CollectionsKt.addAll(arrayList4, arrayList5);
            }
            list4 = arrayList4;
        }
        // Fields are assigned only after every mapping and check has passed, so a failed check
        // never leaves a half-filled object in use.
        this.place = place2;
        this.networks = list;
        this.categories = list2;
        this.addresses = list3;
        // Like the other lists, a null opening-hours source ends up as an empty list.
        this.openHours = list4 == null ? CollectionsKt.emptyList() : list4;

    }

    /**
     * Value equality over all five fields. List equality compares elements in order, so the same
     * items in a different order make two places unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FullPlace)) {
                return false;
            } else {
                FullPlace that = (FullPlace) other;
                return Intrinsics.areEqual(this.place, that.place) && Intrinsics.areEqual(this.networks, that.networks) && Intrinsics
                    .areEqual(this.categories, that.categories) && Intrinsics
                    .areEqual(this.addresses, that.addresses) && Intrinsics.areEqual(this.openHours, that.openHours);
            }
        } else {
            return true;
        }
    }

    /**
     * Combines the five field hashes in a multiply-by-31 chain, so objects that are equal by
     * equals also get equal hashes.
     */
    @Override
    public int hashCode() {
        return (((this.place.hashCode() * 31 + this.networks.hashCode()) * 31 + this.categories
            .hashCode()) * 31 + this.addresses.hashCode()) * 31 + this.openHours.hashCode();
    }

    @Override
    public String toString() {
        return "FullPlace(place=" + this.place + ", networks=" + this.networks + ", categories=" + this.categories + ", addresses=" + this.addresses + ", openHours=" + this.openHours + ')';
    }
}
