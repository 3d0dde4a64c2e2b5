/*
 * Account data carrier that moves between Android components as a Parcelable. It holds three
 * boolean flags, a state string, an id, and phone and email objects. The Parcel constructor and
 * writeToParcel must handle fields in the same order: the three booleans as single bytes, then
 * state, phone and email. When state is set, it takes precedence over the pending flag in
 * isPending.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountDTO implements Parcelable
{
    /**
     * Possible values of state; within this class only PENDING is compared against it.
     */
    public static final String DELETED="del";
    public static final String PENDING="pend";
    public static final String ACTIVE="active";
    public static final String DELETED_PENDING="delpend";

    private boolean deleted;
    private boolean pending;
    private boolean  tempPassword;
    private String state;

    private String id;

    private PhoneDto phone;
    private EmailDto email;


    public AccountDTO() {
    }

    public EmailDto getEmailDTO() {
        return email;
    }

    public String getId()
    {
        return id;
    }

    public PhoneDto getPhone()
    {
        return phone;
    }

    public String getState()
    {
        return state;
    }

    public boolean isDeleted()
    {
        return deleted;
    }

    public boolean isPending()
    {
        // A non-null state decides the answer: "pend" gives true, and any other state, such as
        // "active" or "delpend", gives false even if the pending flag is set. The flag is
        // consulted only while state is null.
        if (state!=null)
        {
            return state.equals(PENDING);
        }
        else
        {
            return pending;
        }

    }

    public boolean isTempPassword() {
        return tempPassword;
    }

    public void setDeleted(boolean deleted)
    {
        this.deleted = deleted;
    }

    public void setEmailDTO(EmailDto email) {
        this.email = email;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setPending(boolean pending)
    {
        this.pending = pending;
    }

    public void setPhone(PhoneDto phone)
    {
        this.phone = phone;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public void setTempPassword(boolean tempPassword) {
        this.tempPassword = tempPassword;
    }

    public AccountDTO(Parcel in)
    {
        // Each boolean is read back from one byte, with any nonzero value meaning true. This order
        // must mirror writeToParcel exactly, or every later field is read from the wrong position.
        deleted = in.readByte() != 0;
        pending= in.readByte() != 0;
        tempPassword = in.readByte() != 0;
        state = in.readString();
        // Each nested type's class loader is passed so readParcelable can locate that type's
        // CREATOR.
        phone = in.readParcelable(PhoneDto.class.getClassLoader());
        email = in.readParcelable(EmailDto.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeByte((byte) (pending ? 1 : 0));
        dest.writeByte((byte) (tempPassword ? 1 : 0));

        dest.writeString(state);
        dest.writeParcelable(phone, flags);
        dest.writeParcelable(email, flags);
    }

    /**
     * The Android Parcelable mechanism requires this CREATOR to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<AccountDTO> CREATOR = new Parcelable.Creator<AccountDTO>()
    {
        @Override
        public AccountDTO createFromParcel(Parcel in) {
            return new AccountDTO(in);
        }

        @Override
        public AccountDTO[] newArray(int size) {
            return new AccountDTO[size];
        }
    };
}
