/*
 * Holds an order summary Attachment, a flat list of BpOrder display rows, an application id and an
 * invoice id, and carries them through Android Parcels. The companion builds an instance from an
 * AddLineUserResult. buildOrderSummary formats the totals and the default card into the
 * Attachment, and buildOrderLines expands each item into typed rows. writeToParcel and CREATOR
 * must agree on the field order: summary, item count, items, application id, invoice id. equals
 * and hashCode both cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The Order Summary VM of VIP Queue
 *
 */
public final class VipQueueOrderSummary extends BaseModel implements Parcelable {

    public final String applicationId;
    public final Attachment orderSummary;
    public final String invoiceId;
    /**
     * The companion builders tell rows apart by the type they set: 10 for an item header, 13 for a
     * detail row, 12 for a blank row and 14 for a separator.
     */
    public final List<BpOrder> itemList;
    /**
     * Assigned in the static block below, and reads fields back in exactly the order writeToParcel
     * writes them.
     */
    public static final Creator<VipQueueOrderSummary> CREATOR;

    public static final Companion companion;

    static {
        companion = new Companion((DefaultConstructorMarker)null);
        CREATOR = (new Creator<VipQueueOrderSummary>() {
            public VipQueueOrderSummary createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Java evaluates arguments left to right, so the attachment is read first, then
                // the count-prefixed list, then the application id and invoice id. A null string
                // read back here makes the constructor throw.
                return new VipQueueOrderSummary(
                        Attachment.CREATOR.createFromParcel(in),
                        createOrderLinesFromParcel(in),
                        in.readString(),
                        in.readString());
            }

            public VipQueueOrderSummary[] newArray(int size) {
                return new VipQueueOrderSummary[size];
            }

            private List<BpOrder> createOrderLinesFromParcel(Parcel in) {
                // Reads exactly the count that was written first, and a count of 0 gives an empty
                // list. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException before the loop runs.
                int itemListSize = in.readInt();
                List<BpOrder> itemList = new ArrayList<>(itemListSize);
                for (int i = 0; i != itemListSize; ++i) {
                    itemList.add(BpOrder.CREATOR.createFromParcel(in));
                }
                return itemList;
            }
        });
    }

    public final String getApplicationId() {
        return this.applicationId;
    }

    public final Attachment getOrderSummary() {
        return this.orderSummary;
    }


    public final String getInvoiceId() {
        return this.invoiceId;
    }

    public final List<BpOrder> getItemList() {
        return this.itemList;
    }

    public VipQueueOrderSummary(Attachment orderSummary, List<BpOrder> itemList, String applicationId, String invoiceId) {
        super();
        // A null summary is reported under the name bpOrderSummaryVM, not orderSummary.
        Intrinsics.checkNotNullParameter(orderSummary, "bpOrderSummaryVM");
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
        this.orderSummary = orderSummary;
        this.itemList = itemList;
        this.applicationId = applicationId;
        this.invoiceId = invoiceId;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof VipQueueOrderSummary)) {
            return false;
        } else {

            VipQueueOrderSummary other = (VipQueueOrderSummary)o;
            if (!Intrinsics.areEqual(this.orderSummary, other.orderSummary)) {
                return false;
            } else if (!Intrinsics.areEqual(this.itemList, other.itemList)) {
                return false;
            } else if (!Intrinsics.areEqual(this.applicationId, other.applicationId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.invoiceId, other.invoiceId);
            }
        }
    }

    public int hashCode() {
        // Each field can be dereferenced without a check because the constructor rejects nulls.
        // Combining them with 31 over the same fields that equals compares makes equal objects
        // hash alike.
        int result = this.orderSummary.hashCode();
        result = 31 * result + this.itemList.hashCode();
        result = 31 * result + this.applicationId.hashCode();
        result = 31 * result + this.invoiceId.hashCode();
        return result;
    }

    public String toString() {
        // The labels in this text differ from the class and field names; code that reads this
        // output sees VipQueueOrderSummaryVM and bpOrderSummaryVM.
        return "VipQueueOrderSummaryVM(bpOrderSummaryVM=" + this.orderSummary + ", itemList=" + this.itemList + ", applicationId=" + this.applicationId + ", invoiceId=" + this.invoiceId + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order here defines the parcel layout that CREATOR reads back: attachment, item
        // count, each item, then the two strings.
        this.orderSummary.writeToParcel(out, flags);
        List<BpOrder> itemList = this.itemList;
        int itemListSize = itemList.size();
        out.writeInt(itemListSize);
        Iterator<BpOrder> itemListIterator = itemList.iterator();
        while (itemListIterator.hasNext()) {
            itemListIterator.next().writeToParcel(out, flags);
        }
        out.writeString(this.applicationId);
        out.writeString(this.invoiceId);
    }

    public static final class Companion {
        public Companion() {
        }
        public static final boolean isDefaultCard(PaymentCard card) {
            // areEqual against true treats a null getDefault() like false, so only an explicit
            // true marks a card as the default.
            return card == null ? false : Intrinsics.areEqual(card.getDefault(), true);
        }
        public final BpOrder createOrderLine(OrderItemDetails itemDetail, PriceFormatter priceFormatter, BPOrderDTO orderDTO) {
            // Quantity uses the shared ArabicDigits number format, price and amount go through
            // formatLongAmount with the order's currency, and tax is formatted as a percent.
            final String quantity = ArabicDigits.INSTANCE.getNumberFormat().format(itemDetail.getQty());
            final String description = itemDetail.getName();
            final String unitPrice = priceFormatter.formatLongAmount(itemDetail.getPrice(), orderDTO.getCurrencyDTO());
            final String taxes = formatTax(itemDetail.getTax());
            final String total = priceFormatter.formatLongAmount(itemDetail.getAmount(), orderDTO.getCurrencyDTO());
            final BpOrder orderItemLine = new BpOrder(quantity, description, unitPrice, taxes, total);
            orderItemLine.setType(13);
            return orderItemLine;
        }

        public final BpOrder createSeparatorLine() {
            // Separator rows and blank rows (below) are built the same way and differ only in the
            // type they set, 14 versus 12.
            final BpOrder orderItemSeparator = new BpOrder(null, null, null, null, null, 31, null);
            orderItemSeparator.setType(14);
            return orderItemSeparator;
        }

        public final BpOrder createBlankLine() {
            final BpOrder orderItemBlankLine = new BpOrder(null, null, null, null, null, 31, null);
            orderItemBlankLine.setType(12);
            return orderItemBlankLine;
        }

        public final BpOrder createItemHeader(ItemDTO2 orderItem) {
            // Only the second argument, the item's name, is filled in; every other text slot is
            // null.
            final BpOrder orderItemHeader = new BpOrder(null, orderItem.getItemName(), null, null, null, 29, null);
            orderItemHeader.setType(10);
            return orderItemHeader;
        }

        public final VipQueueOrderSummary fromResponse(AddLineUserResult addUserToQueueResponse) {
            Intrinsics.checkNotNullParameter(addUserToQueueResponse, "addUserToQueueResponse");
            PriceFormatter fmt = new PriceFormatter();
            // A null invoice id becomes an empty string because the constructor rejects null. The
            // application id has no such fallback and throws if null.
            String invoiceId = addUserToQueueResponse.getOrderSummary().getInvoiceId();
            return new VipQueueOrderSummary(
                    buildOrderSummary(fmt, addUserToQueueResponse.getOrderSummary()),
                    buildOrderLines(fmt, addUserToQueueResponse.getOrderSummary()),
                    addUserToQueueResponse.getLineApplication().getId(),
                    invoiceId == null ? "" : invoiceId);
        }

        /**
         * Example: two items, the first with details d1 and d2 and the second with none, give
         * header1, d1, blank, d2, separator, header2. Blank rows go only between the details of
         * one item, and separators only between items, by comparing each index with size minus 1.
         * An item with a null detail list adds only its header, and an empty item list gives an
         * empty result.
         */
        public final List<BpOrder> buildOrderLines(PriceFormatter priceFormatter, BPOrderDTO orderDto) {
            final List<BpOrder> orderLines = new ArrayList<>();
            int itemDtoIndex = 0;
            int lastItemDtoIndex = orderDto.getItemDTOS().size() - 1;
            for (ItemDTO2 itemDTO : orderDto.getItemDTOS()) {
                orderLines.add(createItemHeader(itemDTO));
                if (itemDTO.getItemDetail() != null) {
                    int itemDetailIndex = 0;
                    int lastItemDetailIndex = itemDTO.getItemDetail().size() - 1;
                    for (OrderItemDetails orderItemDetail : itemDTO.getItemDetail()) {
                        orderLines.add(createOrderLine(orderItemDetail, priceFormatter, orderDto));
                        if (itemDetailIndex < lastItemDetailIndex) {
                            orderLines.add(createBlankLine());
                        }
                        itemDetailIndex++;
                    }
                }
                if (itemDtoIndex < lastItemDtoIndex) {
                    orderLines.add(createSeparatorLine());
                }
                itemDtoIndex++;
            }
            return orderLines;
        }

        public final Attachment buildOrderSummary(PriceFormatter priceFormatter, BPOrderDTO orderDto) {
            String currencyCode = orderDto.getCurrencyDTO().getCode();
            String currencyCodeInUpperCase = currencyCode != null ? currencyCode.toUpperCase() : null;

            // The label keeps null when the currency code is missing, while the formatted price
            // strings use an empty currency in its place.
            final String currency = currencyCodeInUpperCase != null ? currencyCodeInUpperCase : "";
            final String total = priceFormatter.formatLongAmount(orderDto.getTotal(), orderDto.getCurrencyDTO());
            final String subTotal = priceFormatter.formatLongAmount(orderDto.getSubtotal(), orderDto.getCurrencyDTO());
            final String taxes = priceFormatter.formatLongAmount(orderDto.getTaxes(), orderDto.getCurrencyDTO());
            final Attachment orderSummaryInfo = new Attachment();
            orderSummaryInfo.setLabel(currencyCodeInUpperCase);
            // The total, subtotal and taxes are stored in the subtitle, url and description
            // fields.
            orderSummaryInfo.setSubtitle(ResourceUtils.getString(R.string.lbl_currency_price, currency, total));
            orderSummaryInfo.setUrl(ResourceUtils.getString(R.string.lbl_currency_price, currency, subTotal));
            orderSummaryInfo.setDescription(ResourceUtils.getString(R.string.lbl_currency_price, currency, taxes));
            orderSummaryInfo.setItems(orderDto.getCardDTOs());
            // Collections2.filter returns a filtered view, and Iterables.get takes its first
            // element, so only the first card marked default is applied. When no card is marked
            // default, the attachment gets no card details.
            final Collection<PaymentCard> defaultCardCollection = Collections2.filter(orderDto.getCardDTOs(), (card) -> Companion.isDefaultCard(card));
            if (!defaultCardCollection.isEmpty()) {
                PaymentCard defaultCard = Iterables.get(defaultCardCollection, 0);
                applyCardDetails(defaultCard, orderSummaryInfo);
            }
            return orderSummaryInfo;
        }

        public final String formatTax(Double tax) {
            return new LegacyRangeFormatter().formatPercent(tax);
        }

        public final void applyCardDetails(PaymentCard defaultCard, Attachment attachment) {
            // A null card leaves the attachment unchanged. Otherwise the last four digits go into
            // type, the brand into title and the card into category, and the icon is looked up
            // from the brand.
            if (defaultCard != null) {
                String cardLast4 = defaultCard.getLast4Numbers();
                String cardBrand = defaultCard.getBrand();
                attachment.setType(cardLast4);
                attachment.setTitle(cardBrand);
                attachment.setCategory(defaultCard);
                attachment.setCardIcon(BusinessProfileRepository.INSTANCE.getCardIconRes(defaultCard.getBrand()));
            }
        }

        /**
         * Called by the static initializer with a null marker; it only delegates to the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
