/*
 * Mutable profile of a user from a social network source, holding names, email, gender, picture,
 * network id, contacts and an optional LinkedIn response. It travels through Parcels, counts as
 * equal to another user when their sources are equal, and sorts by network id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NetworkUser implements Comparable<NetworkUser>, Parcelable {

    /**
     * Delegates to the Parcel constructor, which reads values in the same order writeToParcel
     * writes them.
     */
    public static final Creator<NetworkUser> CREATOR = new Creator<NetworkUser>() {
        @Override
        public NetworkUser createFromParcel(Parcel in) {
            return new NetworkUser(in);
        }

        @Override
        public NetworkUser[] newArray(int size) {
            return new NetworkUser[size];
        }
    };
    /**
     * Not written to the parcel, so a user rebuilt from a Parcel has null contacts.
     */
    private List<NetworkContact> contacts;
    private String email;
    private String firstName;
    private String fullName;
    private String gender;
    private String lastname;
    private LinkedInMeResponse linkedInResponse;
    private String networkId;
    private String pictureUrl;
    private SocialSource source;

    public NetworkUser() {
    }

    public NetworkUser(SocialSource socialSource) {
        this.source = socialSource;
    }

    /**
     * Order must match writeToParcel: source, networkId, first name, last name, full name, gender,
     * email, picture URL, LinkedIn response. source and the LinkedIn response go through Java
     * serialization; the rest are strings.
     */
    public NetworkUser(Parcel in) {
        this.source = (SocialSource) in.readSerializable();
        this.networkId = in.readString();
        this.firstName = in.readString();
        this.lastname = in.readString();
        this.fullName = in.readString();
        this.gender = in.readString();
        this.email = in.readString();
        this.pictureUrl = in.readString();
        this.linkedInResponse = (LinkedInMeResponse) in.readSerializable();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NetworkUser) {
            // Only source is compared, so two users from the same source with different ids are
            // equal; this user's source must be non-null or the call throws.
            return getSource().equals(((NetworkUser) obj).getSource());
        }
        return false;
    }

    public int compareTo(NetworkUser another) {
        // Lexicographic String order of networkId, with both ids required to be non-null; for
        // example, "a10" sorts before "a9".
        return this.networkId.compareTo(another.getNetworkId());
    }

    public int describeContents() {
        return 0;
    }

    public List<NetworkContact> getContacts() {
        return this.contacts;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getFullName() {
        return this.fullName;
    }

    public String getGender() {
        return this.gender;
    }

    public String getLastname() {
        return this.lastname;
    }

    public LinkedInMeResponse getLinkedInResponse() {
        return this.linkedInResponse;
    }

    public String getNetworkId() {
        return this.networkId;
    }

    public String getPictureUrl() {
        return this.pictureUrl;
    }

    public SocialSource getSource() {
        return this.source;
    }

    public void setContacts(List<NetworkContact> list) {
        this.contacts = list;
    }

    public void setEmail(String str) {
        this.email = str;
    }

    public void setFirstName(String str) {
        this.firstName = str;
    }

    public void setFullName(String str) {
        this.fullName = str;
    }

    public void setGender(String str) {
        this.gender = str;
    }

    public void setLastname(String str) {
        this.lastname = str;
    }

    public void setLinkedInResponse(LinkedInMeResponse statusData) {
        this.linkedInResponse = statusData;
    }

    public void setNetworkId(String str) {
        this.networkId = str;
    }

    public void setPictureUrl(String str) {
        this.pictureUrl = str;
    }

    public void setSource(SocialSource socialSource) {
        this.source = socialSource;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // contacts is deliberately not written; see the field.
        dest.writeSerializable(this.source);
        dest.writeString(this.networkId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastname);
        dest.writeString(this.fullName);
        dest.writeString(this.gender);
        dest.writeString(this.email);
        dest.writeString(this.pictureUrl);
        dest.writeSerializable(this.linkedInResponse);
    }
}
