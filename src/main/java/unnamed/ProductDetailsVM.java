/*
 * Immutable view model for a product detail screen, holding display-ready strings and lists.
 * Companion.fromDto is the entry point: it takes a ProductDTO and calls the other companion
 * helpers to format the price, time range and days, and to map pictures, options and modifiers
 * into image, carousel and detail-list rows. One CurrencyFormatter is created per fromDto call and
 * handed to the price helpers, each of which sets its zero-decimals rule just before formatting.
 * Equality and hashing cover every field.
 */
package unnamed;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsVM extends BaseModel {
    public static final Companion Companion = new Companion(null);

    public final double averageRatings;

    public final List<CarouselVm> carouselVMS;

    public final String days;

    public final String description;

    public final String id;

    public final List<ImageItem> images;

    public final String name;

    public final String price;

    public final List<ProductDetailsListVM> productDetailsList;

    public final String time;

    public final UserRating userRating;

    /**
     * All fields except images and userRating must be non-null, and a null in any checked
     * parameter throws at construction. The lists are stored as given, not copied.
     */
    public ProductDetailsVM(String id, String name, double averageRatings, String description, String price, String time, String days, List<ImageItem> images, UserRating userRating, List<ProductDetailsListVM> productDetailsList, List<CarouselVm> carouselVMS) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(days, "days");
        Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
        Intrinsics.checkNotNullParameter(carouselVMS, "carouselVMS");
        this.id = id;
        this.name = name;
        this.averageRatings = averageRatings;
        this.description = description;
        this.price = price;
        this.time = time;
        this.days = days;
        this.images = images;
        this.userRating = userRating;
        this.productDetailsList = productDetailsList;
        this.carouselVMS = carouselVMS;
    }

    public final double getAverageRatings() {
        return this.averageRatings;
    }

    public final List<CarouselVm> getCarouselVMS() {
        return this.carouselVMS;
    }

    public final String getDays() {
        return this.days;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<ImageItem> getImages() {
        return this.images;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPrice() {
        return this.price;
    }

    public final List<ProductDetailsListVM> getProductDetailsList() {
        return this.productDetailsList;
    }

    public final String getTime() {
        return this.time;
    }

    public final UserRating getUserRating() {
        return this.userRating;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDetailsVM)) {
            return false;
        }
        ProductDetailsVM productDetailsVm = (ProductDetailsVM) obj;
        // averageRatings is compared as boxed Doubles, so NaN equals NaN while 0.0 and -0.0
        // differ, in line with Double.hashCode in hashCode.
        if (!Intrinsics.areEqual(this.id, productDetailsVm.id) || !Intrinsics.areEqual(this.name, productDetailsVm.name) || !Intrinsics.areEqual(Double.valueOf(this.averageRatings), Double.valueOf(productDetailsVm.averageRatings)) || !Intrinsics.areEqual(this.description, productDetailsVm.description) || !Intrinsics.areEqual(this.price, productDetailsVm.price) || !Intrinsics.areEqual(this.time, productDetailsVm.time) || !Intrinsics.areEqual(this.days, productDetailsVm.days) || !Intrinsics.areEqual(this.images, productDetailsVm.images) || !Intrinsics.areEqual(this.userRating, productDetailsVm.userRating) || !Intrinsics.areEqual(this.productDetailsList, productDetailsVm.productDetailsList) || !Intrinsics.areEqual(this.carouselVMS, productDetailsVm.carouselVMS)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // images and userRating are the only nullable fields, so they alone hash to 0 when null;
        // every other field is non-null by the constructor checks.
        int result = ((((((((((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + Double.hashCode(this.averageRatings)) * 31) + this.description.hashCode()) * 31) + this.price.hashCode()) * 31) + this.time.hashCode()) * 31) + this.days.hashCode()) * 31) + (this.images == null ? 0 : this.images.hashCode())) * 31;
        UserRating userRating = this.userRating;
        return ((((result + (userRating != null ? userRating.hashCode() : 0)) * 31) + this.productDetailsList.hashCode()) * 31) + this.carouselVMS.hashCode();
    }

    public String toString() {
        return "ProductDetailsVM(id=" + this.id + ", name=" + this.name + ", averageRatings=" + this.averageRatings + ", description=" + this.description + ", price=" + this.price + ", time=" + this.time + ", days=" + this.days + ", images=" + this.images + ", userRating=" + this.userRating + ", productDetailsList=" + this.productDetailsList + ", carouselVMS=" + this.carouselVMS + ')';
    }


    public static final class Companion {
        public Companion() {
        }

        /**
         * Missing name and description become empty text, while the ID is passed through and must
         * be non-null for the constructor check.
         */
        public final ProductDetailsVM fromDto(ProductDTO productDTO) {
            Intrinsics.checkNotNullParameter(productDTO, "productDTO");
            // The formatter starts with no decimals rule; formatPrice/formatPriceRange set it per currency.
            CurrencyFormatter currencyFormatter = new CurrencyFormatter();
            String id = productDTO.getId();
            String nullToEmpty = StringUtils.nullToEmpty(productDTO.getName());
            double averageRating = productDTO.getAverageRating();
            String nullToEmpty2 = StringUtils.nullToEmpty(productDTO.getDescription());
            // Price text comes from the price range when the DTO has one, otherwise from the
            // single price. Start and end times are parsed with HH:mm:ss, printed with hh:mm a,
            // upper-cased with Locale.ROOT so an am or pm marker reads AM or PM, and joined as
            // start - end. The pictures list feeds both the images and the carousel items.
            return new ProductDetailsVM(id, nullToEmpty, averageRating, nullToEmpty2, productDTO.getPriceRange() != null ? formatPriceRange(currencyFormatter, productDTO.getPriceRange()) : formatPrice(currencyFormatter, productDTO), TimeHelper.formatTimeStringDefault(TimeHelper.INSTANCE, productDTO.getStartTime(), "HH:mm:ss", "hh:mm a", false, 8, null).toUpperCase(Locale.ROOT) + " - " + TimeHelper.formatTimeStringDefault(TimeHelper.INSTANCE, productDTO.getEndTime(), "HH:mm:ss", "hh:mm a", false, 8, null).toUpperCase(Locale.ROOT), formatDaysOfWeek(productDTO.getDaysOfWeek()), toImages(productDTO.getPictures()), productDTO.getUserRating(), toProductDetailsList(productDTO), toCarouselItems(productDTO.getPictures()));
        }

        /**
         * One carousel entry per picture, identified by its zero-based index as text and flagged
         * first only at index 0; three pictures give ("0", true), ("1", false), ("2", false). A
         * null list gives an empty list.
         */
        public final List<CarouselVm> toCarouselItems(List<? extends ContentItem> pictures) {
            List arrayList;
            List<CarouselVm> list = null;
            if (pictures != null) {
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pictures, 10));
                int n = 0;
                for (Object item : pictures) {
                    // Guards against the index wrapping negative past Integer.MAX_VALUE items.
                    if (n < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    boolean isFirst = true;
                    ContentItem picture = (ContentItem) item;
                    String valueOf = String.valueOf(n);
                    if (n != 0) {
                        isFirst = false;
                    }
                    arrayList.add(new CarouselVm(valueOf, isFirst));
                    n++;
                }
            } else {
                arrayList = null;
            }
            if (arrayList != null) {
                list = arrayList;
            } else {
                list = CollectionsKt.emptyList();
            }
            return list;
        }

        public final String formatDaysOfWeek(List<String> days) {
            // Joins with ", " and no prefix, suffix or limit, abbreviating each day through
            // DayAbbreviation; ["Monday", "Friday"] becomes "mon, fri". Every day must have at
            // least three characters.
            return CollectionsKt.joinToString(days, ", ", "", "", -1, "...", DayAbbreviation.INSTANCE);
        }


        /**
         * Fills the two-argument price string resource with the currency's formatted code, or
         * empty text when that is null, and the price formatted under the currency's zero-decimals
         * rule.
         */
        public final String formatPrice(CurrencyFormatter currencyFormatter, ProductDTO productDTO) {
            Object[] objArr = new Object[2];
            Object codeFormatted = productDTO.getCurrencyDTO().getFormattedCode();
            if (codeFormatted == null) {
                codeFormatted = "";
            }
            objArr[0] = codeFormatted;
            // The rule must be set before format, because the formatter applies whatever rule was
            // set last.
            currencyFormatter.setZeroDecimals(productDTO.getCurrencyDTO().getZeroDecimals());
            objArr[1] = currencyFormatter.format(String.valueOf(productDTO.getPrice()));
            return ResourceUtils.getString(R.string.lbl_currency_price, objArr);
        }

        /**
         * Equal bounds collapse to one amount, giving code then amount; otherwise the text is
         * code, minimum, " - ", maximum. The zero-decimals rule is applied again before each
         * format call.
         */
        public final String formatPriceRange(CurrencyFormatter currencyFormatter, PriceRangeDTO priceRangeDTO) {
            String str;
            // Exact double equality decides the single-amount case.
            if (priceRangeDTO.getMinPrice() == priceRangeDTO.getMaxPrice()) {
                String formattedCode = String.valueOf(priceRangeDTO.getCurrency().getFormattedCode());
                currencyFormatter.setZeroDecimals(priceRangeDTO.getCurrency().getZeroDecimals());
                str = formattedCode + " " + currencyFormatter.format(String.valueOf(priceRangeDTO.getMinPrice()));
            } else {
                String formattedCode = String.valueOf(priceRangeDTO.getCurrency().getFormattedCode());
                currencyFormatter.setZeroDecimals(priceRangeDTO.getCurrency().getZeroDecimals());
                String format = currencyFormatter.format(String.valueOf(priceRangeDTO.getMinPrice()));
                currencyFormatter.setZeroDecimals(priceRangeDTO.getCurrency().getZeroDecimals());
                str = Intrinsics.stringPlus(formattedCode + " " + format + " - ", currencyFormatter.format(String.valueOf(priceRangeDTO.getMaxPrice())));
            }
            return str;
        }

        /**
         * Lowercased sub-option names joined with ", "; a null list and an empty list both give
         * empty text.
         */
        public final String joinOptionNames(List<SubOptionDTO> subOptions) {
            String joined;
            String result;
            if (subOptions != null) {
                joined = CollectionsKt.joinToString(subOptions,
                        ", ", "", "", -1, "...", LowercaseName.INSTANCE);
            } else {
                joined = null;
            }
            if (joined != null) {
                result = joined;
            } else {
                result = "";
            }
            return result;
        }

        /**
         * Maps each option to a row of its name (empty if null), its joined sub-option names and
         * its ID; an option without an ID takes its index as text, so a null ID on the second
         * option becomes "1". Callers must pass a non-null list.
         */
        public final List<ProductOptionVM> toOptions(List<Option> options) {
            int n = 0;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
            for (Object item : options) {
                String id = null;
                if (n < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Option option = (Option) item;
                String nullToEmpty = StringUtils.nullToEmpty(option.getName());

                id = option.getId();
                arrayList.add(new ProductOptionVM(nullToEmpty, ProductDetailsVM.Companion.joinOptionNames(option.getSubOptions()), id == null ? String.valueOf(n) : id));
                n++;
            }
            return arrayList;
        }

        /**
         * Wraps each picture's ImageRequest in an ImageItem, keeping order; a null list gives an
         * empty list.
         */
        public final List<ImageItem> toImages(List<? extends ContentItem> pictures) {
            List arrayList;
            List<ImageItem> list = null;
            if (pictures != null) {
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pictures, 10));
                for (ContentItem contentDTO : pictures) {
                    arrayList.add(ImageItem.Companion.newInstance(ProductDetailsVM.Companion.toImage(contentDTO)));
                }
            } else {
                arrayList = null;
            }
            if (arrayList != null) {
                list = arrayList;
            } else {
                list = CollectionsKt.emptyList();
            }
            return list;
        }

        /**
         * Builds the detail rows: at most one options row of type 0, keyed by the first option's
         * ID and holding all options, followed by one type-1 row per modifier group in order.
         * Missing or empty options skip the first row and missing modifiers skip the rest, so a
         * product with neither yields an empty list.
         */
        public final List<ProductDetailsListVM> toProductDetailsList(ProductDTO productDTO) {
            Iterable modifierGroupViewModels = null;
            List<ModifierDTO> modifiers;
            // Options are mapped only when present, and modifiers become group view models through
            // ModifierGroupVM before any row is built.
            List<ProductOptionVM> optionsList = productDTO.getOptions() != null ? toOptions(productDTO.getOptions()) : null;
            if ((modifiers = productDTO.getModifiers()) != null) {
                modifierGroupViewModels = ModifierGroupVM.Companion.toViewModels(modifiers);
            }
            ArrayList productDetailsList = new ArrayList();
            if (optionsList != null && !optionsList.isEmpty()) {
                ProductDetailsListVM optionsItem = new ProductDetailsListVM(optionsList.get(0).getId(), optionsList, null);
                optionsItem.setType(0);
                productDetailsList.add(optionsItem);
            }
            if (modifierGroupViewModels != null) {
                Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(modifierGroupViewModels, 10));
                Iterator iterator = modifierGroupViewModels.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();

                    ModifierGroupVM modifierGroupVM = (ModifierGroupVM) item;
                    // Each modifier row takes its ID from its group and carries a null option
                    // list.
                    ProductDetailsListVM allowanceItem = new ProductDetailsListVM(modifierGroupVM.getId(), null, modifierGroupVM);
                    allowanceItem.setType(1);
                    collection.add(productDetailsList.add(allowanceItem));
                }
            }
            return productDetailsList;
        }

        /**
         * Copies size, URL, aspect ratio and content type into an image request; a null URL or
         * content type throws NullPointerException at the checks.
         */
        public final ImageRequest toImage(final ContentItem picture) {
            int width = picture.getWidth();
            int height = picture.getHeight();
            String url = picture.getUrl();
            Intrinsics.checkNotNullExpressionValue(url, "picture.url");
            float aspectRatio = picture.getAspectRatio();
            String contentType = picture.getContentType();
            Intrinsics.checkNotNullExpressionValue(contentType, "picture.contentType");
            return new ImageRequest(width, height, url, aspectRatio, contentType);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
