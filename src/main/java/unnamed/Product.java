/*
 * Product record that mixes many public fields with getters and setters, and can move between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because a Parcel is read back by position. Fields left out of
 * both, such as variants, brand, stock or sku, come back at their Java defaults. Equality holds
 * when two products share a non-null id or have equal non-null details, while sorting uses the
 * detail's id instead. getId exposes the Long productId as a String for Identifiable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Product extends ContentItem2 implements Comparable<Product>, Parcelable, Identifiable {
    /**
     * Boxed so it can be null. getId then returns null, and the parcel writes a presence byte
     * ahead of the value.
     */
    public Long productId;
    public String name;
    /**
     * Read by compareTo and hasSameDetail. A product built with the Place3 constructor has only
     * this field set.
     */
    public Place3 detail;
    public PhoneDto thumbnail;
    public String description;
    public String brandName;
    public String color;
    /**
     * A float, written with writeFloat, unlike the int counters around it.
     */
    public float rating;
    public int reviewCount;
    public int minOrder;
    public boolean available;
    public boolean featured;
    public boolean hidden;
    /**
     * Written by setVisible and read by isVisible5.
     */
    public boolean visible5;
    /**
     * Has no accessor in this class and is set only from the parcel. It is separate from
     * maxQuantity, which is not parcelled.
     */
    public int maxPerOrder;
    public String unit;
    public String subtitle3;
    public int likes;
    public int shares;
    public int comments;
    public int views;
    public boolean sponsored;
    public int cost;
    public int soldCount;
    public int returnCount;
    public int clickCount;
    public int orderCount;
    public int wishCount;
    public int rankScore;
    public String category;
    public int categoryId;
    public String size;
    public String model;
    public int releaseYear;
    public String material;
    public int weightGrams;
    public String pattern;
    public String style;
    public boolean inStock;
    public int packageCount;
    public boolean bestseller;
    public boolean newArrival;
    public int warrantyMonths;
    public boolean flagged;
    public int revision;
    public String notes;
    /**
     * From attributes down to code, none of these fields is written to or read from the parcel. A
     * copy rebuilt from a Parcel has them as null, zero or false.
     */
    public List<ContentViewModel> attributes;
    public List<Variant> variants;
    public int stock;
    public int rank2;
    public int sold;
    public Brand brand;
    public int position;
    public int minQuantity;
    public int discountPercent;
    public String sku;
    public int maxQuantity;
    public int packSize;
    public int displayOrder;
    public String code;

    /**
     * Leaves every field at its default, including a null productId and a null detail.
     */
    public Product() {}

    public int getRank2() {
        return this.rank2;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    /**
     * String.valueOf would turn a null Long into the text "null", hence the explicit check. A
     * productId of 42 becomes "42", and a null productId yields null.
     */
    @Override
    public String getId() {
        return productId == null ? null : String.valueOf(productId);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPosition() {
        return position;
    }

    public void setMinOrder(int minOrder) {
        this.minOrder = minOrder;
    }

    public String getCode() {
        return code;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getSubtitle3() {
        return subtitle3;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setNewArrival(boolean newArrival) {
        this.newArrival = newArrival;
    }

    public String getSize() {
        return size;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setWarrantyMonths(int warrantyMonths) {
        this.warrantyMonths = warrantyMonths;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Stores into visible5; the class has no field named visible.
     */
    public void setVisible(boolean visible) {
        this.visible5 = visible;
    }

    public String getUnit() {
        return unit;
    }

    public void setRank2(int rank2) {
        this.rank2 = rank2;
    }

    public int getReturnCount() {
        return returnCount;
    }

    /**
     * Takes a Long while getId returns a String, so setId(7L) makes getId return "7".
     */
    public void setId(Long id) {
        this.productId = id;
    }

    public PhoneDto getThumbnail() {
        return thumbnail;
    }

    public void setBestseller(boolean bestseller) {
        this.bestseller = bestseller;
    }

    public Place3 getDetail() {
        return detail;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setSubtitle3(String subtitle3) {
        this.subtitle3 = subtitle3;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getPackSize() {
        return packSize;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public String getSku() {
        return sku;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategory() {
        return category;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getStock() {
        return stock;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReturnCount(int returnCount) {
        this.returnCount = returnCount;
    }

    public float getRating() {
        return rating;
    }

    public void setThumbnail(PhoneDto thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPattern() {
        return pattern;
    }

    public void setDetail(Place3 detail) {
        this.detail = detail;
    }

    public int getWeightGrams() {
        return weightGrams;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getReleaseYear() {
        return releaseYear;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public String getName() {
        return name;
    }

    public void setPackSize(int packSize) {
        this.packSize = packSize;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Orders by the id of each product's detail, not by productId. Both products need a non-null
     * detail or a NullPointerException is thrown. The result follows the compareTo of the type
     * that Place3.getId returns.
     */
    @Override
    public int compareTo(Product another) {
        return this.detail.getId().compareTo(another.detail.getId());
    }

    /**
     * Sets only detail. Until setId is called, equals can match this product only through
     * hasSameDetail.
     */
    public Product(Place3 detail) {
        this.detail = detail;
    }

    public List<Variant> getVariants() {
        return variants;
    }

    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    /**
     * Two products are equal when either check passes. Ids "5" and "5" match even with different
     * details, and equal details match even when both ids are null. A non-Product argument,
     * including null, gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equals = false;
        if (obj instanceof Product) {
            Product product = (Product) obj;

            // hasSameDetail is evaluated only when hasSameId returns false.
            equals = this.hasSameId(product) || this.hasSameDetail(product);
        }
        return equals;
    }

    /**
     * Both details must be non-null; equality is then decided by Place3.equals.
     */
    public final boolean hasSameDetail(Product another) {
        return this.getDetail() != null && another.getDetail() != null && this.getDetail().equals(another.getDetail());
    }

    public int getRankScore() {
        return rankScore;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * Compares the String ids from getId, so a missing productId on either side gives false rather
     * than a match.
     */
    public final boolean hasSameId(Product another) {
        return this.getId() != null && another.getId() != null && this.getId().equals(another.getId());
    }

    public int getCost() {
        return cost;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMaterial() {
        return material;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getColor() {
        return color;
    }

    public boolean isNewArrival() {
        return newArrival;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public int getSold() {
        return sold;
    }

    public boolean isBestseller() {
        return bestseller;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getClickCount() {
        return clickCount;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public int getComments() {
        return comments;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setWeightGrams(int weightGrams) {
        this.weightGrams = weightGrams;
    }

    public int getWishCount() {
        return wishCount;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public int getLikes() {
        return likes;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getShares() {
        return shares;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setReleaseYear(int releaseYear) {
        this.releaseYear = releaseYear;
    }

    public int getViews() {
        return views;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ContentViewModel> getAttributes() {
        return attributes;
    }

    public void setSold(int sold) {
        this.sold = sold;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getPackageCount() {
        return packageCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setVariants(List<Variant> variants) {
        this.variants = variants;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setRankScore(int rankScore) {
        this.rankScore = rankScore;
    }

    public String getDescription() {
        return description;
    }

    public void setWishCount(int wishCount) {
        this.wishCount = wishCount;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getMinOrder() {
        return minOrder;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getNotes() {
        return notes;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public int getRevision() {
        return revision;
    }

    public void setSponsored(boolean sponsored) {
        this.sponsored = sponsored;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getWarrantyMonths() {
        return warrantyMonths;
    }

    public void setAttributes(List<ContentViewModel> attributes) {
        this.attributes = attributes;
    }

    public boolean isVisible5() {
        return visible5;
    }

    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    /**
     * Android entry point that rebuilds a Product through the Parcel constructor. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Zero reports that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving one
     * read without the matching write shifts every later value.
     */
    public Product(Parcel in) {
        // Presence byte: 0 means productId was null and no long follows; any other value means a
        // long follows.
        if (in.readByte() == 0) {
            this.productId = null;
        } else {
            this.productId = in.readLong();
        }
        this.name = in.readString();
        // Each nested parcelable is read with its own class's loader, so that its class can be
        // resolved.
        this.detail = in.readParcelable(Place3.class.getClassLoader());
        this.thumbnail = in.readParcelable(PhoneDto.class.getClassLoader());
        this.description = in.readString();
        this.brandName = in.readString();
        this.color = in.readString();
        this.rating = in.readFloat();
        this.reviewCount = in.readInt();
        this.minOrder = in.readInt();
        // Booleans travel as single bytes. Any non-zero byte reads as true, matching the 1 or 0
        // that writeToParcel writes.
        this.available = in.readByte() != 0 ? true : false;
        this.featured = in.readByte() != 0 ? true : false;
        this.hidden = in.readByte() != 0 ? true : false;
        this.visible5 = in.readByte() != 0;
        this.maxPerOrder = in.readInt();
        this.unit = in.readString();
        this.subtitle3 = in.readString();
        this.likes = in.readInt();
        this.shares = in.readInt();
        this.comments = in.readInt();
        this.views = in.readInt();
        this.sponsored = in.readByte() != 0 ? true : false;
        this.cost = in.readInt();
        this.soldCount = in.readInt();
        this.returnCount = in.readInt();
        // This int slot, between returnCount and clickCount, is read into rank, not rank2. The
        // write side uses the same field.
        this.rank = in.readInt();
        this.clickCount = in.readInt();
        this.orderCount = in.readInt();
        this.wishCount = in.readInt();
        this.rankScore = in.readInt();
        this.category = in.readString();
        this.categoryId = in.readInt();
        this.size = in.readString();
        this.model = in.readString();
        this.releaseYear = in.readInt();
        this.material = in.readString();
        this.weightGrams = in.readInt();
        this.pattern = in.readString();
        this.style = in.readString();
        this.inStock = in.readByte() != 0 ? true : false;
        this.packageCount = in.readInt();
        this.bestseller = in.readByte() != 0 ? true : false;
        this.newArrival = in.readByte() != 0 ? true : false;
        this.warrantyMonths = in.readInt();
        this.flagged = in.readByte() != 0 ? true : false;
        this.revision = in.readInt();
        this.notes = in.readString();
    }

    /**
     * Writes each field in the order the Parcel constructor reads it back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For productId 7 this writes byte 1 and then long 7; for null it writes only byte 0.
        if (productId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(productId);
        }
        dest.writeString(this.name);
        // A null detail or thumbnail is written as a null parcelable and reads back as null.
        dest.writeParcelable(this.detail, flags);
        dest.writeParcelable(this.thumbnail, flags);
        dest.writeString(this.description);
        dest.writeString(this.brandName);
        dest.writeString(this.color);
        dest.writeFloat(this.rating);
        dest.writeInt(this.reviewCount);
        dest.writeInt(this.minOrder);
        // Each boolean becomes byte 1 or 0. With featured true and hidden false, the bytes written
        // are 1 and then 0.
        dest.writeByte((byte) (this.available ? 1 : 0));
        dest.writeByte((byte) (this.featured ? 1 : 0));
        dest.writeByte((byte) (this.hidden ? 1 : 0));
        dest.writeByte((byte) (this.visible5 ? 1 : 0));
        dest.writeInt(this.maxPerOrder);
        dest.writeString(this.unit);
        dest.writeString(this.subtitle3);
        dest.writeInt(this.likes);
        dest.writeInt(this.shares);
        dest.writeInt(this.comments);
        dest.writeInt(this.views);
        dest.writeByte((byte) (this.sponsored ? 1 : 0));
        dest.writeInt(this.cost);
        dest.writeInt(this.soldCount);
        dest.writeInt(this.returnCount);
        dest.writeInt(this.rank);
        dest.writeInt(this.clickCount);
        dest.writeInt(this.orderCount);
        dest.writeInt(this.wishCount);
        dest.writeInt(this.rankScore);
        dest.writeString(this.category);
        dest.writeInt(this.categoryId);
        dest.writeString(this.size);
        dest.writeString(this.model);
        dest.writeInt(this.releaseYear);
        dest.writeString(this.material);
        dest.writeInt(this.weightGrams);
        dest.writeString(this.pattern);
        dest.writeString(this.style);
        dest.writeByte((byte) (this.inStock ? 1 : 0));
        dest.writeInt(this.packageCount);
        dest.writeByte((byte) (this.bestseller ? 1 : 0));
        dest.writeByte((byte) (this.newArrival ? 1 : 0));
        dest.writeInt(this.warrantyMonths);
        dest.writeByte((byte) (this.flagged ? 1 : 0));
        dest.writeInt(this.revision);
        dest.writeString(this.notes);
    }
}
