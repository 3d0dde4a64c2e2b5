package unnamed;

import java.util.Objects;

/**
 * One row of the contact-info list: a header (display text only), an e-mail or a phone, with the
 * row's view type (203 header, 303/306 phone, 403/406 e-mail) and whether it is being edited.
 */
public class ContactItem {

    private int viewType;

    private String displayText;

    private EmailDto email;

    private PhoneDto phone;

    private boolean editing;

    public int getType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The text the row shows: its display text, or for an e-mail row the address.
     */
    public String getValue() {
        if (displayText == null && email != null) {
            return email.getEmail();
        }
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public EmailDto getContact() {
        return email;
    }

    public EmailDto getEmailDto() {
        return email;
    }

    public void setEmail(EmailDto email) {
        this.email = email;
    }

    public PhoneDto getPhone() {
        return phone;
    }

    public PhoneDto getPhoneDto() {
        return phone;
    }

    public void setPhone(PhoneDto phone) {
        this.phone = phone;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactItem)) return false;
        ContactItem that = (ContactItem) o;
        return viewType == that.viewType
                && Objects.equals(displayText, that.displayText)
                && Objects.equals(email, that.email)
                && Objects.equals(phone, that.phone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(viewType, displayText, email, phone);
    }
}
