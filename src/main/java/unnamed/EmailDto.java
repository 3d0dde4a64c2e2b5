/*
 * A Gson and Parcelable model of an email address with a verification code and a verified flag.
 * Identity rests on the address alone: equals, hashCode and compareTo use only the email field.
 * Two objects that differ only in code or flag therefore count as equal and sort together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmailDto implements Parcelable, Comparable<EmailDto> {

    /**
     * Gson maps the JSON key "address" onto this field.
     */
    @SerializedName("address")
    private String email;
    private String verificationCode;
    private boolean verified;

    public EmailDto() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof EmailDto) {
            EmailDto emailDto = (EmailDto) obj;
            // Calls equals on this object's email, so that value must be non-null; the other
            // object's email may be null.
            return this.getEmail().equals(emailDto.getEmail());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null email hashes to 0, in line with equals comparing addresses only.
        return email == null ? 0 : email.hashCode();
    }

    public String getEmail() {
        return email;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor, which reads email, code and flag
        // in this sequence.
        dest.writeString(this.email);
        dest.writeString(this.verificationCode);
        // The boolean is written as the byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte((byte) (this.verified ? 1 : 0));
    }

    public EmailDto(Parcel in) {
        this.email = in.readString();
        this.verificationCode = in.readString();
        this.verified = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EmailDto> CREATOR = new Parcelable.Creator<EmailDto>() {
        @Override
        public EmailDto createFromParcel(Parcel source) {
            return new EmailDto(source);
        }

        @Override
        public EmailDto[] newArray(int size) {
            return new EmailDto[size];
        }
    };

    @Override
    public int compareTo(EmailDto emailDto) {
        // Uses the natural String order of addresses, so "a@x" sorts before "b@x"; this object's
        // email must be non-null.
        return email.compareTo(emailDto.getEmail());
    }
}
