/*
 * Parcelable row model for one price variation of an item, compared by value, with a Factory that
 * converts PriceVariationDTO lists into rows and back. Going forward, a row's name is its
 * variation names joined, its price is the DTO price passed through CurrencyFormatter, and its id
 * defaults to that name. Going back, null fields become zero, an empty list or a CurrencyDTO of
 * nulls. writeToParcel and CREATOR share one field order: name, variation id, price, sku,
 * variations, currency, id.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ItemPriceVariationVM extends ContentItem2 implements Identifiable, Parcelable {
  public final CurrencyDTO currencyDto;

  public final String priceVariationId;

  public final String name;

  /**
   * Unlike most fields, price and sku can change after construction. equals and hashCode read
   * both, so changing them while a row is a hash key or set member makes it unfindable.
   */
  public String price;

  public String sku;

  public final List<VariationDTO> variations;

  public final String id;

  public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);

  /**
   * Reads fields in exactly the order writeToParcel writes them; each nullable list or object is
   * preceded by an int flag, where 0 means null.
   */
  public static final Parcelable.Creator<ItemPriceVariationVM> CREATOR = (Parcelable.Creator) (new Parcelable.Creator() {
    public final ItemPriceVariationVM createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "parcel");
      String name = in.readString();
      String priceVariationId = in.readString();
      String price = in.readString();
      String sku = in.readString();
      List variations;
      readVariations:
      {
        // A flag of 1 is followed by the element count and then that many VariationDTO entries;
        // for example, flag 1 and size 2 read two variations.
        if (in.readInt() != 0) {
          int size = in.readInt();
          ArrayList list = new ArrayList(size);
          int i = 0;

          while (true) {
            if (i == size) {
              variations = (List) list;
              break readVariations;
            }

            list.add(VariationDTO.CREATOR.createFromParcel(in));
            ++i;
          }
        }

        // Reached only when the flag was 0, so a null list comes back as null rather than as an
        // empty list.
        variations = null;
      }

      // Arguments are evaluated left to right, so the currency flag and body are read before the
      // trailing id string, matching the write order.
      return new ItemPriceVariationVM(name, priceVariationId, price, sku, variations, in.readInt() != 0 ? CurrencyDTO.CREATOR.createFromParcel(in) : null, in.readString());
    }

    public final ItemPriceVariationVM[] newArray(int size) {
      return new ItemPriceVariationVM[size];
    }
  });

  public final CurrencyDTO getCurrencyDto() {
    return this.currencyDto;
  }

  public final String getPriceVariationId() {
    return this.priceVariationId;
  }

  public final String getName() {
    return this.name;
  }

  public final String getPrice() {
    return this.price;
  }

  public final String getSku() {
    return this.sku;
  }

  public final List<VariationDTO> getVariations() {
    return this.variations;
  }

  public final void setPrice(String price) {
    this.price = price;
  }

  public final void setSku(String sku) {
    this.sku = sku;
  }

  @Override
  public String getId() {
    return this.id;
  }

  /**
   * name and id must be non-null; every other argument may be null.
   */
  public ItemPriceVariationVM(String name, String priceVariationId, String price, String sku, List<VariationDTO> variations, CurrencyDTO currencyDto, String id) {
    super();
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(id, "id");
    this.name = name;
    this.priceVariationId = priceVariationId;
    this.price = price;
    this.sku = sku;
    this.variations = variations;
    this.currencyDto = currencyDto;
    this.id = id;
  }

  // Replaces the arguments flagged in mask with their default values.
  public ItemPriceVariationVM(String name, String priceVariationId, String price, String sku, List variations, CurrencyDTO currencyDto, String id, int mask, DefaultConstructorMarker marker) {
    // Bit 1, for name, has no default. Bit 16 yields an empty list rather than null, and bit 64
    // makes id equal to name, so mask 64 gives a row whose id is its name.
    this(name,
        (mask & 2) != 0 ? null : priceVariationId,
        (mask & 4) != 0 ? null : price,
        (mask & 8) != 0 ? null : sku,
        (mask & 16) != 0 ? CollectionsKt.emptyList() : variations,
        (mask & 32) == 0 ? currencyDto : null,
        (mask & 64) != 0 ? name : id);
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Compares all seven fields with null-aware equality; id is read through getId.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ItemPriceVariationVM)) {
      return false;
    } else {
      ItemPriceVariationVM that = (ItemPriceVariationVM) other;
      if (!Intrinsics.areEqual(this.name, that.name)) {
        return false;
      } else if (!Intrinsics.areEqual(this.priceVariationId, that.priceVariationId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.price, that.price)) {
        return false;
      } else if (!Intrinsics.areEqual(this.sku, that.sku)) {
        return false;
      } else if (!Intrinsics.areEqual(this.variations, that.variations)) {
        return false;
      } else if (!Intrinsics.areEqual(this.currencyDto, that.currencyDto)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.getId(), that.getId());
      }
    }
  }

  public int hashCode() {
    int result = this.name.hashCode();
    String value;
    int partial;
    // Standard 31-multiplier hash, with each null field contributing 0. For example, when only
    // name and id are set, the result is the name's hash times 31 to the sixth power plus the id's
    // hash, wrapping on int overflow.
    partial = ((result * 31 + ((value = this.priceVariationId) == null ? 0 : value.hashCode())) * 31 + ((value = this.price) == null ? 0 : value.hashCode())) * 31 + ((value = this.sku) == null ? 0 : value.hashCode());
    List variations = this.variations;
    CurrencyDTO currency = this.currencyDto;
    result = ((partial * 31 + (variations == null ? 0 : variations.hashCode())) * 31 + (currency == null ? 0 : currency.hashCode())) * 31;
    partial = this.getId().hashCode();
    return result + partial;
  }

  public String toString() {
    String name = this.name;
    String priceVariationId = this.priceVariationId;
    String price = this.price;
    String sku = this.sku;
    List variations = this.variations;
    CurrencyDTO currency = this.currencyDto;
    String id = this.getId();
    return "ItemPriceVariationVM(name=" + name + ", idPriceVariation=" + priceVariationId + ", price=" + price + ", sku=" + sku + ", variations=" + variations + ", currencyDTO=" + currency + ", id=" + id + ")";
  }

  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeString(this.name);
    out.writeString(this.priceVariationId);
    out.writeString(this.price);
    out.writeString(this.sku);
    List variations = this.variations;
    int present;
    // A null list writes only 0; otherwise 1, the size and each element are written, which is the
    // layout createFromParcel expects.
    if (variations == null) {
      present = 0;
      out.writeInt(present);
    } else {
      present = 1;
      out.writeInt(present);
      out.writeInt(variations.size());
      Iterator iterator = variations.iterator();

      while (iterator.hasNext()) {
        VariationDTO variation = (VariationDTO) iterator.next();
        variation.writeToParcel(out, flags);
      }

    }

    CurrencyDTO currency;
    if ((currency = this.currencyDto) == null) {
      present = 0;
      out.writeInt(present);
    } else {
      present = 1;
      out.writeInt(present);
      currency.writeToParcel(out, flags);
    }

    out.writeString(this.id);
  }


  public static final class Factory {
    public Factory() {
    }

    public Factory(DefaultConstructorMarker $constructor_marker) {
      this();
    }

    public final List<ItemPriceVariationVM> toViewModels(List<PriceVariationDTO> priceVariations) {
      Intrinsics.checkNotNullParameter(priceVariations, "priceVariations");
      // Presized to the input's size, falling back to 10 for an iterable that is not a Collection.
      ArrayList<ItemPriceVariationVM> viewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(priceVariations, 10));
      Iterator<PriceVariationDTO> iterator = priceVariations.iterator();

      while (iterator.hasNext()) {
        PriceVariationDTO priceVariation = iterator.next();
        Iterable variations = priceVariation.getVariations();
        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(variations, 10));
        Iterator variationIterator = variations.iterator();

        while (variationIterator.hasNext()) {
          VariationDTO variation = (VariationDTO) variationIterator.next();
          names.add(variation.getName());
        }

        // Separator is ", " with no prefix or postfix, and a limit of -1 means no truncation, so
        // "..." never appears. For example, variations "Red" and "Large" give "Red, Large", and no
        // variations give "".
        String name = CollectionsKt.joinToString(names, ", ", "", "", -1, "...", null);
        String id = priceVariation.getId();
        // A formatter is built per item from that item's currency zero-decimals setting, so each
        // row's price follows its own currency.
        CurrencyFormatter formatter = new CurrencyFormatter(priceVariation.getCurrency().getZeroDecimals());
        String price = formatter.format(String.valueOf(priceVariation.getPrice()));
        String sku = priceVariation.getSku();
        // Mask 64 with a null id makes the id default to the joined name, so two rows with the
        // same variation names share an id.
        viewModels.add(new ItemPriceVariationVM(name, id, price, sku, priceVariation.getVariations(), priceVariation.getCurrency(), null, 64, null));
      }

      return viewModels;
    }

    public final List<PriceVariationDTO> toDomainModels(List<ItemPriceVariationVM> priceVariationsVM) {
      Intrinsics.checkNotNullParameter(priceVariationsVM, "priceVariationsVM");
      ArrayList<PriceVariationDTO> domainModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(priceVariationsVM, 10));
      Iterator<ItemPriceVariationVM> iterator = priceVariationsVM.iterator();

      while (iterator.hasNext()) {
        ItemPriceVariationVM viewModel = iterator.next();
        String priceVariationId = viewModel.getPriceVariationId();
        String price = viewModel.getPrice();
        // A null price becomes an amount of 0; otherwise the stored price string is parsed by
        // TimeUtils.parseAmount.
        long amount = price == null ? 0L : TimeUtils.parseAmount(price);
        String sku = viewModel.getSku();
        List<VariationDTO> variations = viewModel.getVariations();
        if (variations == null) {
          variations = CollectionsKt.emptyList();
        }

        CurrencyDTO currency = viewModel.getCurrencyDto();
        if (currency == null) {
          // A null currency is replaced by a CurrencyDTO built from three nulls, so the domain
          // model never receives a null currency.
          currency = new CurrencyDTO(null, null, null);
        }

        // The row id is not carried over; the DTO gets priceVariationId as its identifier.
        domainModels.add(new PriceVariationDTO(amount, currency, variations, sku, priceVariationId));
      }

      return domainModels;
    }
  }
}
