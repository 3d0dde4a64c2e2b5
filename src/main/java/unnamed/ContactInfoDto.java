/*
 * Gson maps the phones and webAddress JSON keys onto the two fields, and the Parcelable methods
 * carry the same two fields between Android components in a fixed order. addPhone builds the list
 * on demand, and getSerializedPhones gives a string form of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A place's contact details: its phone numbers and web address.
 */
public class ContactInfoDto implements Parcelable {
    @SerializedName("phones")
    private List<PhoneDto> phones;
    @SerializedName("webAddress")
    private String webAddress;

    public ContactInfoDto() {
    }

    /**
     * Reads in the same order writeToParcel writes, phones then web address; changing one order
     * without the other would misread the parcel.
     */
    protected ContactInfoDto(Parcel in) {
        phones = in.createTypedArrayList(PhoneDto.CREATOR);
        webAddress = in.readString();
    }

    public List<PhoneDto> getPhones() {
        return phones;
    }

    public void setPhones(List<PhoneDto> phones) {
        this.phones = phones;
    }

    public String getWebAddress() {
        return webAddress;
    }

    public void setWebAddress(String webAddress) {
        this.webAddress = webAddress;
    }

    /**
     * Creates the list on first use; a repeated number is appended again, not merged.
     */
    public void addPhone(String countryShortCode, String number) {
        if (phones == null) {
            phones = new ArrayList<>();
        }
        PhoneDto phone = new PhoneDto();
        phone.setCountryShortCode(countryShortCode);
        phone.setNumber(number);
        phones.add(phone);
    }

    /** The phones as JSON, for comparing two versions of the details; null without phones. */
    public String getSerializedPhones() {
        return phones == null ? null : new Gson().toJson(phones);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(phones);
        dest.writeString(webAddress);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Creator<ContactInfoDto> CREATOR = new Creator<ContactInfoDto>() {
        @Override
        public ContactInfoDto createFromParcel(Parcel in) {
            return new ContactInfoDto(in);
        }

        @Override
        public ContactInfoDto[] newArray(int size) {
            return new ContactInfoDto[size];
        }
    };
}
