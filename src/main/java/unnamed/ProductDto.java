/*
 * Product model for display, mostly built by Companion.fromItem from an ItemDTO plus a permission
 * list. fromItem turns raw item data into ready-to-show strings (12-hour times, formatted dates, a
 * formatted price and a locations label), marks the primary picture, derives tags from the
 * permissions and sets an image source from the primary picture. getId exposes productId for
 * Identifiable. pictures, priceVariations and tags can be reassigned; the other fields are final,
 * though the lists they hold are stored as given.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

public final class ProductDto extends ContentItem2 implements Identifiable {
    public final String productId;
    public final String name;
    public final String description;
    public final List<String> daysOfWeek;
    public final String validTo;
    public final String validFrom;
    public final String startTime;
    public final String endTime;
    public final Boolean gtc;
    public final Integer qtySelectedBranches;
    public final Integer qtyActiveBranches;
    public final Integer qtyTotalBranches;
    public final String price;
    public final CurrencyDTO currency;
    public final String sku;
    /**
     * Declared with a wildcard element type; getPictures casts it to List<ContentItem> unchecked,
     * as getTags does for tags, so both are meant to be read, not filled with other subtypes.
     */
    public List<? extends ContentItem> pictures;
    public final List<CategoryDTO> categories;
    public final List<Option> options;
    public final List<ModifierDTO> modifiers;
    public List<PriceVariationDTO> priceVariations;
    public final PriceRangeDTO priceRange;
    public final String locationsLabel;
    public List<? extends ActionType2> tags;
    public static final Companion companion = new Companion(null);

    public final CurrencyDTO getCurrency() {
        return currency;
    }

    @Override
    public String getId() {
        return productId;
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    public final List<CategoryDTO> getCategories() {
        return categories;
    }

    public final List<ContentItem> getPictures() {
        return (List<ContentItem>) pictures;
    }

    public final List<Option> getOptions() {
        return options;
    }

    public final List<ModifierDTO> getModifiers() {
        return modifiers;
    }

    public final List<PriceVariationDTO> getPriceVariations() {
        return priceVariations;
    }

    public final void setPriceVariations(List<PriceVariationDTO> list) {
        this.priceVariations = list;
    }

    public final List<ActionType2> getTags() {
        return (List<ActionType2>) tags;
    }

    public final void setPictures(List<? extends ContentItem> list) {
        this.pictures = list;
    }

    public final String getSku() {
        return sku;
    }

    public final List<String> getDaysOfWeek() {
        return daysOfWeek;
    }

    public final String getValidFrom() {
        return validFrom;
    }

    public final String getValidTo() {
        return validTo;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final String getPrice() {
        return price;
    }

    public final Integer getQtySelectedBranches() {
        return qtySelectedBranches;
    }

    public final Boolean getGtc() {
        return gtc;
    }

    public final String getLocationsLabel() {
        return locationsLabel;
    }

    /**
     * Only id is checked for null; every other argument may be null. Lists are kept by reference,
     * so later changes made by the caller show through.
     */
    public ProductDto(String id, String name, String description, List<String> daysOfWeek, String validTo, String validFrom, String startTime, String endTime, Boolean gtc, Integer qtySelectedBranches, Integer qtyActiveBranches, Integer qtyTotalBranches, String price, CurrencyDTO currency, String sku, List<? extends ContentItem> pictures, List<? extends CategoryDTO> categories, List<Option> options, List<ModifierDTO> modifiers, List<PriceVariationDTO> priceVariations, PriceRangeDTO priceRange, String locationsLabel, List<? extends ActionType2> tags) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.productId = id;
        this.name = name;
        this.description = description;
        this.daysOfWeek = daysOfWeek;
        this.validTo = validTo;
        this.validFrom = validFrom;
        this.startTime = startTime;
        this.endTime = endTime;
        this.gtc = gtc;
        this.qtySelectedBranches = qtySelectedBranches;
        this.qtyActiveBranches = qtyActiveBranches;
        this.qtyTotalBranches = qtyTotalBranches;
        this.price = price;
        this.currency = currency;
        this.sku = sku;
        this.pictures = pictures;
        // Unchecked narrowing of the wildcard list; the stored object is the same list.
        this.categories = (List<CategoryDTO>) categories;
        this.options = options;
        this.modifiers = modifiers;
        this.priceVariations = priceVariations;
        this.priceRange = priceRange;
        this.locationsLabel = locationsLabel;
        this.tags = tags;
    }

    /**
     * Default-argument form: bit k of i, counting from 0 for str, replaces argument k with null
     * whatever was passed. Bit 0 is never tested, so str is always used. For example i = 6 (bits 1
     * and 2) nulls name and description, and i = 4194304 nulls only the tags list. The marker
     * argument is not used.
     */
    public ProductDto(String str, String str2, String str3, List list, String str4, String str5, String str6, String str7, Boolean bool, Integer num, Integer num2, Integer num3, String str8, CurrencyDTO currencyDTO, String str9, List list2, List list3, List list4, List list5, List list6, PriceRangeDTO priceRangeDTO, String str10, List list7, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : list, (i & 16) != 0 ? null : str4, (i & 32) != 0 ? null : str5, (i & 64) != 0 ? null : str6, (i & 128) != 0 ? null : str7, (i & 256) != 0 ? null : bool, (i & 512) != 0 ? null : num, (i & 1024) != 0 ? null : num2, (i & 2048) != 0 ? null : num3, (i & 4096) != 0 ? null : str8, (i & 8192) != 0 ? null : currencyDTO, (i & 16384) != 0 ? null : str9, (i & 32768) != 0 ? null : list2, (i & 65536) != 0 ? null : list3, (i & 131072) != 0 ? null : list4, (i & 262144) != 0 ? null : list5, (i & 524288) != 0 ? null : list6, (i & 1048576) != 0 ? null : priceRangeDTO, (i & 2097152) != 0 ? null : str10, (i & 4194304) != 0 ? null : list7);
    }

    public static final class Companion {
        /**
         * Exists only for the marker-parameter signature and delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Maps item to a ProductDto, with list as the permission set used for tags; item must be
         * non-null. The counts and gtc come from primitive getters, so once boxed they are never
         * null in the result, while text fields and lists pass through as returned.
         */
        public final ProductDto fromItem(ItemDTO itemDTO, List<Permission> list) {
            Intrinsics.checkNotNullParameter(itemDTO, "item");
            String id = itemDTO.getId();
            String name = itemDTO.getName();
            String description = itemDTO.getDescription();
            List<CategoryDTO> categories = itemDTO.getCategories();
            int qtyActiveBranches = itemDTO.getQtyActiveBranches();
            int qtySelectedBranches = itemDTO.getQtySelectedBranches();
            int qtyTotalBranches = itemDTO.getQtyTotalBranches();
            boolean gtc = itemDTO.getGtc();
            // Stays null when the primary-picture branch finds no pictures list, so pictures ends
            // up null rather than empty.
            ArrayList arrayList = null;
            // Start and end times are read with pattern HH:mm:ss and written with hh:mm a, so for
            // these patterns 14:30:00 would become 02:30 PM.
            String formattedStartTime = TimeHelper.formatTimeStringDefault(TimeHelper.INSTANCE, itemDTO.getStartTime(), "HH:mm:ss", "hh:mm a", false, 8, null);
            String formattedEndTime = TimeHelper.formatTimeStringDefault(TimeHelper.INSTANCE, itemDTO.getEndTime(), "HH:mm:ss", "hh:mm a", false, 8, null);
            TimeHelper timeHelper = TimeHelper.INSTANCE;
            String validFrom = itemDTO.getValidFrom();
            // Both validity dates are read as yyyyMMdd and written in the pattern held by the
            // personal_info_date_format resource, the same one for each.
            String str = "yyyyMMdd";
            String string = ResourceUtils.getString(R.string.personal_info_date_format);
            String formattedValidFrom = TimeHelper.formatDateStringDefault(timeHelper, validFrom, str, string, false, false, 24, null);
            TimeHelper timeHelper2 = TimeHelper.INSTANCE;
            String validTo = itemDTO.getValidTo();
            String string2 = ResourceUtils.getString(R.string.personal_info_date_format);
            String formattedValidTo = TimeHelper.formatDateStringDefault(timeHelper2, validTo, str, string2, false, false, 24, null);
            List<String> daysOfWeek = itemDTO.getDaysOfWeek();
            // Format arguments go in the order selected, total, active and must match the
            // placeholders of lbl_n_locations_available.
            String string3 = ResourceUtils.getString(R.string.lbl_n_locations_available, Integer.valueOf(itemDTO.getQtySelectedBranches()), Integer.valueOf(itemDTO.getQtyTotalBranches()), Integer.valueOf(itemDTO.getQtyActiveBranches()));
            Number price = itemDTO.getPrice();
            // A null price gives a null price string. Otherwise longValue truncates before
            // formatting, e.g. 12.99 becomes "12"; a non-null price needs a non-null currency for
            // getZeroDecimals.
            String format = price == null ? null : new CurrencyFormatter(itemDTO.getCurrency().getZeroDecimals()).format(String.valueOf(price.longValue()));
            CurrencyDTO currency = itemDTO.getCurrency();
            String sku = itemDTO.getSku();
            List<ContentItem> pictures;
            // With a primary picture, each picture gets setPrimary(true) only when its id equals
            // the primary's id, e.g. ids a, b with primary b give false, true. The flags are set
            // on the item's own ContentItem objects, which the new list then holds.
            if (itemDTO.getPrimaryPicture() != null) {
                // Mark which picture is the primary one.
                Iterable<ContentItem> pictures2 = itemDTO.getPictures();
                if (pictures2 != null) {
                    // Capacity is the collection size, or 10 when the iterable is not a
                    // Collection.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(pictures2, 10));
                    for (ContentItem contentItem : pictures2) {
                        contentItem.setPrimary(Intrinsics.areEqual(contentItem.getId(), itemDTO.getPrimaryPicture().getId()));
                        arrayList2.add(contentItem);
                    }
                    arrayList = arrayList2;
                }
                pictures = arrayList;
            } else {
                pictures = itemDTO.getPictures();
            }
            List<Option> options = itemDTO.getOptions();
            List<ModifierDTO> modifiers = itemDTO.getModifiers();
            PriceRangeDTO priceRange = itemDTO.getPriceRange();
            List<PriceVariationDTO> priceVariations = itemDTO.getPriceVariations();
            // Tags are the action types that PrivilegeHelper reports as satisfied by the
            // permission list.
            List<ActionType2> collectSatisfiedActionTypes = PrivilegeHelper.INSTANCE.collectSatisfiedActionTypes(list);
            // Arguments follow the constructor order, so the formatted validTo comes before
            // validFrom.
            ProductDto productDto = new ProductDto(id, name, description, daysOfWeek, formattedValidTo, formattedValidFrom, formattedStartTime, formattedEndTime, Boolean.valueOf(gtc), Integer.valueOf(qtySelectedBranches), Integer.valueOf(qtyActiveBranches), Integer.valueOf(qtyTotalBranches), format, currency, sku, pictures, categories, options, modifiers, priceVariations, priceRange, string3, collectSatisfiedActionTypes);
            // The image source is set only when a primary picture exists; its url and contentType
            // must be non-null or the checks throw, while width, height and aspect ratio are
            // copied as they are.
            ContentItem primaryPicture = itemDTO.getPrimaryPicture();
            if (primaryPicture != null) {
                int width = primaryPicture.getWidth();
                int height = primaryPicture.getHeight();
                String url = primaryPicture.getUrl();
                Intrinsics.checkNotNullExpressionValue(url, "picture.url");
                float aspectRatio = primaryPicture.getAspectRatio();
                String contentType = primaryPicture.getContentType();
                Intrinsics.checkNotNullExpressionValue(contentType, "picture.contentType");
                productDto.setSource(new ImageRequest(width, height, url, aspectRatio, contentType));
            }
            return productDto;
        }
    }
}
