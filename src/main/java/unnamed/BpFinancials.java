/*
 * Turns remote financial records into display-ready list items that can be passed between Android
 * components in a Parcel. The companion's toFinancials walks each FinancialRemoteDto and calls the
 * companion helpers to format the amount and dates. It picks string, color and icon resources from
 * the record's type and status, derives the visibility flags, and builds one immutable item per
 * record. writeToParcel and CreatorImpl must stay in lockstep: every field is written and read
 * back in the same order, with booleans as 0/1 ints and the type as its enum name. equals and
 * hashCode cover all nineteen fields.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Each instance is one row of ready-to-show text plus flags saying which parts to show; every
 * field is final, so a changed record needs a new instance.
 */
public final class BpFinancials extends ContentItem2 implements Parcelable, Identifiable {

    /**
     * Android uses this to rebuild instances from a Parcel; the read order is fixed by
     * writeToParcel.
     */
    public static final Parcelable.Creator<BpFinancials> CREATOR = new CreatorImpl();
    public static final Companion Companion = new Companion(null);
    public final String id;
    /**
     * Formatted amount text, or empty when the record had no amount, in which case amountVisible
     * is false.
     */
    public final String amount;
    public final String amountCurrency;
    public final boolean amountVisible;
    public final String creationDate;
    public final String typeTitle;
    public final String hostedUrl;
    public final String number;
    public final String processingDate;
    public final String dueDate;
    public final String status;
    public final boolean statusVisible;
    public final boolean processingDateVisible;
    public final boolean dueDateVisible;
    public final boolean actionMessageVisible;
    public final String actionMessage;
    /**
     * Color resource id for the action text, or null when no action applies; because it is
     * nullable it needs a presence flag in the parcel.
     */
    public final Integer actionMessageColor;
    /**
     * Drawable resource id chosen by getIconRes.
     */
    public final int iconImage;
    public final FinancialType financialType;

    /**
     * Only id, amount, amountCurrency, typeTitle, processingDate, dueDate, status and
     * financialType are null-checked and throw on null; creationDate, hostedUrl, number,
     * actionMessage and actionMessageColor may be null and are stored as given.
     */
    public BpFinancials(String id, String amount, String amountCurrency, boolean amountVisible, String creationDate, String typeTitle, String hostedUrl, String number, String processingDate, String dueDate, String status, boolean statusVisible, boolean processingDateVisible, boolean dueDateVisible, boolean actionMessageVisible, String actionMessage, Integer actionMessageColor, int iconImage, FinancialType financialType) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(amountCurrency, "amountCurrency");
        Intrinsics.checkNotNullParameter(typeTitle, "typeTitle");
        Intrinsics.checkNotNullParameter(processingDate, "processingDate");
        Intrinsics.checkNotNullParameter(dueDate, "dueDate");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(financialType, "financialType");
        this.id = id;
        this.amount = amount;
        this.amountCurrency = amountCurrency;
        this.amountVisible = amountVisible;
        this.creationDate = creationDate;
        this.typeTitle = typeTitle;
        this.hostedUrl = hostedUrl;
        this.number = number;
        this.processingDate = processingDate;
        this.dueDate = dueDate;
        this.status = status;
        this.statusVisible = statusVisible;
        this.processingDateVisible = processingDateVisible;
        this.dueDateVisible = dueDateVisible;
        this.actionMessageVisible = actionMessageVisible;
        this.actionMessage = actionMessage;
        this.actionMessageColor = actionMessageColor;
        this.iconImage = iconImage;
        this.financialType = financialType;
    }

    public final String getActionMessage() {
        return this.actionMessage;
    }

    public final Integer getActionMessageColor() {
        return this.actionMessageColor;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getAmountCurrency() {
        return this.amountCurrency;
    }

    public final String getCreationDate() {
        return this.creationDate;
    }

    public final String getDueDate() {
        return this.dueDate;
    }

    public final FinancialType getFinancialType() {
        return this.financialType;
    }

    public final String getHostedUrl() {
        return this.hostedUrl;
    }

    public final int getIconImage() {
        return this.iconImage;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getProcessingDate() {
        return this.processingDate;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTypeTitle() {
        return this.typeTitle;
    }

    public final boolean isActionMessageVisible() {
        return this.actionMessageVisible;
    }

    public final boolean isAmountVisible() {
        return this.amountVisible;
    }

    public final boolean isDueDateVisible() {
        return this.dueDateVisible;
    }

    public final boolean isProcessingDateVisible() {
        return this.processingDateVisible;
    }

    public final boolean isStatusVisible() {
        return this.statusVisible;
    }

    /**
     * toFinancials fills the id from the record number, or empty when the number is absent, so
     * several items can share the empty id.
     */
    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BpFinancials)) {
            return false;
        }
        BpFinancials bp = (BpFinancials) object;
        // Strings and the boxed color are compared null-safely with areEqual; booleans and the
        // icon id are compared by value.
        if (!Intrinsics.areEqual(this.getId(), bp.getId()) || !Intrinsics.areEqual(this.amount, bp.amount) || !Intrinsics.areEqual(this.amountCurrency, bp.amountCurrency) || this.amountVisible != bp.amountVisible || !Intrinsics.areEqual(this.creationDate, bp.creationDate) || !Intrinsics.areEqual(this.typeTitle, bp.typeTitle) || !Intrinsics.areEqual(this.hostedUrl, bp.hostedUrl) || !Intrinsics.areEqual(this.number, bp.number) || !Intrinsics.areEqual(this.processingDate, bp.processingDate) || !Intrinsics.areEqual(this.dueDate, bp.dueDate) || !Intrinsics.areEqual(this.status, bp.status) || this.statusVisible != bp.statusVisible || this.processingDateVisible != bp.processingDateVisible || this.dueDateVisible != bp.dueDateVisible || this.actionMessageVisible != bp.actionMessageVisible || !Intrinsics.areEqual(this.actionMessage, bp.actionMessage) || !Intrinsics.areEqual(this.actionMessageColor, bp.actionMessageColor) || this.iconImage != bp.iconImage) {
            return false;
        }
        // Enum constants are singletons, so comparing by identity is enough.
        return this.financialType == bp.financialType;
    }

    public int hashCode() {
        // Folds every field in declaration order with multiplier 31, matching the fields equals
        // compares; booleans add 1 or 0, nullable fields add 0 when null, and int overflow simply
        // wraps.
        int result = ((this.getId().hashCode() * 31 + this.amount.hashCode()) * 31 + this.amountCurrency.hashCode()) * 31;
        result = (result + (this.amountVisible ? 1 : 0)) * 31;
        String string = this.creationDate;
        result = ((result + (string == null ? 0 : string.hashCode())) * 31 + this.typeTitle.hashCode()) * 31;
        string = this.hostedUrl;
        result = (result + (string == null ? 0 : string.hashCode())) * 31;
        string = this.number;
        result = ((((result + (string == null ? 0 : string.hashCode())) * 31 + this.processingDate.hashCode()) * 31 + this.dueDate.hashCode()) * 31 + this.status.hashCode()) * 31;
        result = (result + (this.statusVisible ? 1 : 0)) * 31;
        result = (result + (this.processingDateVisible ? 1 : 0)) * 31;
        result = (result + (this.dueDateVisible ? 1 : 0)) * 31;
        result = (result + (this.actionMessageVisible ? 1 : 0)) * 31;
        string = this.actionMessage;
        result = (result + (string == null ? 0 : string.hashCode())) * 31;
        Integer color = this.actionMessageColor;
        return ((result + (color == null ? 0 : color.hashCode())) * 31 + this.iconImage) * 31 + this.financialType.hashCode();
    }

    public String toString() {
        return "BPFinancialsVM(id=" + this.getId() + ", amount=" + this.amount + ", amountCurrency=" + this.amountCurrency + ", isAmountVisible=" + this.amountVisible + ", creationDate=" + this.creationDate + ", typeTitle=" + this.typeTitle + ", hostedUrl=" + this.hostedUrl + ", number=" + this.number + ", processingDate=" + this.processingDate + ", dueDate=" + this.dueDate + ", status=" + this.status + ", isStatusVisible=" + this.statusVisible + ", isProcessingDateVisible=" + this.processingDateVisible + ", isDueDateVisible=" + this.dueDateVisible + ", isActionMessageVisible=" + this.actionMessageVisible + ", actionMessage=" + this.actionMessage + ", actionMessageColor=" + this.actionMessageColor + ", iconImage=" + this.iconImage + ", financialType=" + this.financialType + ')';
    }

    /**
     * The write order defines the layout that createFromParcel reads back, so adding, removing or
     * reordering a field needs the same change there.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.amount);
        parcel.writeString(this.amountCurrency);
        parcel.writeInt(this.amountVisible ? 1 : 0);
        parcel.writeString(this.creationDate);
        parcel.writeString(this.typeTitle);
        parcel.writeString(this.hostedUrl);
        parcel.writeString(this.number);
        parcel.writeString(this.processingDate);
        parcel.writeString(this.dueDate);
        parcel.writeString(this.status);
        parcel.writeInt(this.statusVisible ? 1 : 0);
        parcel.writeInt(this.processingDateVisible ? 1 : 0);
        parcel.writeInt(this.dueDateVisible ? 1 : 0);
        parcel.writeInt(this.actionMessageVisible ? 1 : 0);
        parcel.writeString(this.actionMessage);
        Integer color = this.actionMessageColor;
        // A null color writes a single 0, because color becomes 0 and is written once by the line
        // after the branch. A present value writes a 1 and then the value, so color 7 writes 1 and
        // then 7.
        if (color == null) {
            color = 0;
        } else {
            parcel.writeInt(1);
        }
        parcel.writeInt(color);
        parcel.writeInt(this.iconImage);
        // Stored by name; on the reading side valueOf throws if that name is not a FinancialType
        // constant.
        parcel.writeString(this.financialType.name());
    }

    private static final class CreatorImpl
    implements Parcelable.Creator<BpFinancials> {
        @Override
        public final BpFinancials createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so these reads follow the write order
            // exactly. The color read consumes the presence int first and reads a value only when
            // that int is nonzero. A null required string, or an unknown type name, makes
            // construction throw.
            return new BpFinancials(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt(), FinancialType.valueOf(parcel.readString()));
        }

        @Override
        public final BpFinancials[] newArray(int size) {
            // Required by the Creator contract to build typed arrays; the elements start as null.
            return new BpFinancials[size];
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * An open invoice gets the pay label, and a paid invoice or any credit note gets the
         * details label. Every other combination returns an empty string, which toFinancials
         * treats as having no action; for example INVOICE with PENDING yields empty.
         */
        public final String actionText(FinancialType financialType, FinancialStatus financialStatus) {
            String string = "";
            switch (financialType) {
                case INVOICE:
                    if (FinancialStatus.OPEN == financialStatus) {
                        return ResourceUtils.getString(R.string.lbl_pay_invoice);
                    }
                    if (FinancialStatus.PAID != financialStatus) return string;
                    return ResourceUtils.getString(R.string.see_details);
                case CREDITNOTE:
                    return ResourceUtils.getString(R.string.see_details);
                default:
                    return string;
            }
        }

        /**
         * Follows actionText case for case so text and color stay paired: red for an open invoice,
         * orange for a paid invoice or any credit note, and null otherwise.
         */
        public final Integer actionColor(FinancialType financialType, FinancialStatus financialStatus) {
            switch (financialType) {
                case INVOICE:
                    if (FinancialStatus.OPEN == financialStatus) {
                        return R.color.red;
                    }
                    if (FinancialStatus.PAID != financialStatus) return null;
                    return R.color.orange;
                case CREDITNOTE:
                    return R.color.orange;
                default:
                    return null;
            }
        }

        /**
         * Decimals are requested only when a currency is given and its zeroDecimals is not TRUE. A
         * null currency or zeroDecimals TRUE means no decimals, while a null or FALSE flag means
         * decimals. The amount and a 0L default are passed on to PriceFormatter.
         */
        public final String formatAmount(int amount, CurrencyDTO currencyDTO) {
            boolean hasDecimals = currencyDTO != null && !Intrinsics.areEqual(currencyDTO.getZeroDecimals(), Boolean.TRUE);
            String formatted = new PriceFormatter().formatAmountWithDefault(amount, hasDecimals, 0L);
            Intrinsics.checkNotNullExpressionValue(formatted, "BPPromoHelper().getDecim\u2026toLong(), hasDecimals, 0)");
            return formatted;
        }

        /**
         * A null date stays null so each caller picks its own fallback. Otherwise the string is
         * reformatted from the UTC datetime pattern to the day-month-year pattern, both read from
         * string resources.
         */
        public final String formatDate(String date) {
            if (date == null) {
                return null;
            }
            String sourceFormat = ResourceUtils.getString(R.string.utc_datetime_format);
            String targetFormat = ResourceUtils.getString(R.string.date_month_year_format);
            return TimeHelper.INSTANCE.formatDateDefault(date, sourceFormat, targetFormat);
        }

        /**
         * Only INVOICE gets the red icon; every other type, and null, gets the green one.
         */
        public final int getIconRes(FinancialType financialType) {
            int iconRes;
            if (FinancialType.INVOICE == financialType) {
                iconRes = R.drawable.ic_financials_red;
                return iconRes;
            }
            iconRes = R.drawable.ic_financials_green;
            return iconRes;
        }

        /**
         * A null status gives an empty label, and so does any status not listed below; each listed
         * status maps to its own string resource.
         */
        public final String statusLabel(FinancialStatus financialStatus) {
            String string = "";
            if (financialStatus == null) {
                return string;
            }
            switch (financialStatus) {
                case SUCCESS:
                    return ResourceUtils.getString(R.string.lbl_financial_status_success);
                case PAID:
                    return ResourceUtils.getString(R.string.lbl_financial_status_paid);
                case OPEN:
                    return ResourceUtils.getString(R.string.lbl_financial_status_open);
                case CREATED:
                    return ResourceUtils.getString(R.string.lbl_financial_status_created);
                case FAILED:
                    return ResourceUtils.getString(R.string.lbl_financial_status_failed);
                case PENDING:
                    return ResourceUtils.getString(R.string.lbl_financial_status_pending);
                case UNCLAIMED:
                    return ResourceUtils.getString(R.string.lbl_financial_status_unclaimed);
                case RETURNED:
                    return ResourceUtils.getString(R.string.lbl_financial_status_returned);
                case ONHOLD:
                    return ResourceUtils.getString(R.string.lbl_financial_status_on_hold);
                case BLOCKED:
                    return ResourceUtils.getString(R.string.lbl_financial_status_blocked);
                case REFUNDED:
                    return ResourceUtils.getString(R.string.lbl_financial_status_refunded);
                case REVERSED:
                    return ResourceUtils.getString(R.string.lbl_financial_status_reversed);
                case CREDIT:
                    return ResourceUtils.getString(R.string.lbl_financial_status_credit);
                case REFUND:
                    return ResourceUtils.getString(R.string.lbl_financial_status_refund);
                default:
                    return string;
            }
        }

        /**
         * Unlike the other helpers, this one has no empty fallback: a constant not handled here
         * throws NoWhenBranchMatchedException, so adding a FinancialType needs a new case here.
         */
        public final String typeLabel(FinancialType financialType) {
            switch (financialType) {
                case INVOICE:
                    return ResourceUtils.getString(R.string.lbl_financial_type_invoice);
                case CREDITNOTE:
                    return ResourceUtils.getString(R.string.lbl_financial_type_credit_note);
                case PAYOUT:
                    return ResourceUtils.getString(R.string.lbl_financial_type_payout);
                case ALL:
                    return ResourceUtils.getString(R.string.lbl_financial_type_all);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Maps records one to one and in input order, into a list presized to the input's size.
         */
        public final List<BpFinancials> toFinancials(List<FinancialRemoteDto> financialRemoteDTOs) {
            Intrinsics.checkNotNullParameter(financialRemoteDTOs, "financialRemoteDTOs");
            ArrayList<BpFinancials> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(financialRemoteDTOs, 10));
            for (FinancialRemoteDto financialsDTO : financialRemoteDTOs) {
                // The id falls back to empty because the constructor rejects null, while number
                // below keeps the raw, possibly null, value.
                String id = financialsDTO.getNumber();
                if (id == null) {
                    id = "";
                }
                // A missing amount becomes empty text and hides the amount. Otherwise the amount
                // is converted with intValue and formatted using the record's currency.
                String amount = financialsDTO.getAmount() == null ? "" : Companion.formatAmount(financialsDTO.getAmount().intValue(), financialsDTO.getCurrency());
                CurrencyDTO currency = financialsDTO.getCurrency();
                String formattedCode;
                if (currency == null || (formattedCode = currency.getFormattedCode()) == null) {
                    formattedCode = "";
                }
                boolean amountVisible = financialsDTO.getAmount() != null;
                String creationDate = Companion.formatDate(financialsDTO.getCreationDate());
                // A record with a null type fails here, because a Java switch on a null enum
                // throws NullPointerException before the constructor's own check.
                String typeTitle = Companion.typeLabel(financialsDTO.getFinancialType());
                String hostedUrl = financialsDTO.getHostedUrl();
                String number = financialsDTO.getNumber();
                String dueDate = Companion.formatDate(financialsDTO.getDueDate());
                if (dueDate == null) {
                    dueDate = "";
                }
                // A missing processing date on a PAYOUT shows the to-be-processed label and stays
                // visible; for other types it becomes empty and hidden. For example, a payout with
                // no processing date gets that label and processingDateVisible true.
                String processingDate = Companion.formatDate(financialsDTO.getProcessingDate());
                if (processingDate == null) {
                    processingDate = FinancialType.PAYOUT == financialsDTO.getFinancialType() ? ResourceUtils.getString(R.string.lbl_to_be_processed) : "";
                }
                String status = Companion.statusLabel(financialsDTO.getStatus());
                boolean statusVisible = financialsDTO.getStatus() != null;
                boolean processingDateVisible = financialsDTO.getProcessingDate() != null || FinancialType.PAYOUT == financialsDTO.getFinancialType();
                boolean dueDateVisible = financialsDTO.getDueDate() != null;
                // The action is shown exactly when actionText is non-empty. For example, an open
                // invoice gets the pay label, the red color and actionMessageVisible true.
                boolean actionMessageVisible = Companion.actionText(financialsDTO.getFinancialType(), financialsDTO.getStatus()).length() > 0;
                String actionMessage = Companion.actionText(financialsDTO.getFinancialType(), financialsDTO.getStatus());
                Integer actionMessageColor = Companion.actionColor(financialsDTO.getFinancialType(), financialsDTO.getStatus());
                int iconImage = Companion.getIconRes(financialsDTO.getFinancialType());
                FinancialType financialType = financialsDTO.getFinancialType();
                destination.add(new BpFinancials(id, amount, formattedCode, amountVisible, creationDate, typeTitle, hostedUrl, number, processingDate, dueDate, status, statusVisible, processingDateVisible, dueDateVisible, actionMessageVisible, actionMessage, actionMessageColor, iconImage, financialType));
            }
            return destination;
        }
    }
}
