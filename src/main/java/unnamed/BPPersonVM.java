/*
 * Immutable record of fourteen optional text values about a person: names, birth date, two id
 * numbers, a two-line postal address, a LinkedIn profile, email, country and title. Values are
 * fixed at construction and exposed both as public final fields and through getters. Equality,
 * hashing and the text form all cover every field in declaration order and treat null as an
 * ordinary value. Two instances holding the same strings, or the same nulls, are therefore
 * interchangeable as map keys.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BPPersonVM {

    /**
     * Every field may be null, and no constructor checks or trims its arguments.
     */
    public final String firstName;

    public final String lastName;

    public final String birthDate;

    public final String personalIdNumber;

    public final String socialSecurityNumber;

    public final String addressLine1;

    public final String addressLine2;

    public final String city;

    public final String state;

    public final String zipCode;

    public final String linkedInProfile;

    public final String email;

    public final String country;

    public final String title;

    /**
     * 16383 is 2^14 - 1, so all fourteen mask bits are set and the defaults constructor replaces
     * every argument with null, giving an instance whose fields are all null.
     */
    public BPPersonVM() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }

    public BPPersonVM(String firstName, String lastName, String birthDate, String personalIdNumber, String socialSecurityNumber, String addressLine1, String addressLine2, String city, String state, String zipCode, String linkedInProfile, String email, String country, String title) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.personalIdNumber = personalIdNumber;
        this.socialSecurityNumber = socialSecurityNumber;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.linkedInProfile = linkedInProfile;
        this.email = email;
        this.country = country;
        this.title = title;
    }

    /**
     * Bit n of i stands for parameter n+1: where the bit is set the passed value is dropped and
     * null used instead, and where it is clear the passed value is kept. For example i = 5 (bits 0
     * and 2) nulls firstName and birthDate and keeps the other twelve arguments. The marker
     * parameter only keeps this signature apart from the public one and is never read.
     */
    public /* synthetic */ BPPersonVM(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5, (i & 32) != 0 ? null : str6, (i & 64) != 0 ? null : str7, (i & 128) != 0 ? null : str8, (i & 256) != 0 ? null : str9, (i & 512) != 0 ? null : str10, (i & 1024) != 0 ? null : str11, (i & 2048) != 0 ? null : str12, (i & 4096) != 0 ? null : str13, (i & 8192) != 0 ? null : str14);
    }

    public final String getAddressLine1() {
        return this.addressLine1;
    }

    public final String getAddressLine2() {
        return this.addressLine2;
    }

    public final String getBirthDate() {
        return this.birthDate;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getLinkedInProfile() {
        return this.linkedInProfile;
    }

    public final String getPersonalIdNumber() {
        return this.personalIdNumber;
    }

    public final String getSocialSecurityNumber() {
        return this.socialSecurityNumber;
    }

    public final String getState() {
        return this.state;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    /**
     * Intrinsics.areEqual is a null-safe equals, so two null fields match and a null never matches
     * a non-null string. The class is final, so the instanceof test cannot admit a subclass with
     * extra state.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BPPersonVM)) {
            return false;
        }
        BPPersonVM bPPersonVM = (BPPersonVM) obj;
        return Intrinsics.areEqual(this.firstName, bPPersonVM.firstName) && Intrinsics.areEqual(this.lastName, bPPersonVM.lastName) && Intrinsics.areEqual(this.birthDate, bPPersonVM.birthDate) && Intrinsics.areEqual(this.personalIdNumber, bPPersonVM.personalIdNumber) && Intrinsics.areEqual(this.socialSecurityNumber, bPPersonVM.socialSecurityNumber) && Intrinsics.areEqual(this.addressLine1, bPPersonVM.addressLine1) && Intrinsics.areEqual(this.addressLine2, bPPersonVM.addressLine2) && Intrinsics.areEqual(this.city, bPPersonVM.city) && Intrinsics.areEqual(this.state, bPPersonVM.state) && Intrinsics.areEqual(this.zipCode, bPPersonVM.zipCode) && Intrinsics.areEqual(this.linkedInProfile, bPPersonVM.linkedInProfile) && Intrinsics.areEqual(this.email, bPPersonVM.email) && Intrinsics.areEqual(this.country, bPPersonVM.country) && Intrinsics.areEqual(this.title, bPPersonVM.title);
    }

    /**
     * Folds the fields as h = h * 31 + fieldHash, starting from firstName, with a null field
     * counted as 0, and the int arithmetic wraps on overflow. An instance whose fields are all
     * null hashes to 0. Instances that equals treats as equal get equal hashes, as hash-based
     * collections require.
     */
    public int hashCode() {
        String str = this.firstName;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.lastName;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.birthDate;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.personalIdNumber;
        int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.socialSecurityNumber;
        int iHashCode5 = (iHashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.addressLine1;
        int iHashCode6 = (iHashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.addressLine2;
        int iHashCode7 = (iHashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.city;
        int iHashCode8 = (iHashCode7 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.state;
        int iHashCode9 = (iHashCode8 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.zipCode;
        int iHashCode10 = (iHashCode9 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.linkedInProfile;
        int iHashCode11 = (iHashCode10 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.email;
        int iHashCode12 = (iHashCode11 + (str12 == null ? 0 : str12.hashCode())) * 31;
        String str13 = this.country;
        int iHashCode13 = (iHashCode12 + (str13 == null ? 0 : str13.hashCode())) * 31;
        String str14 = this.title;
        // The last field is added without a further multiply by 31, which closes the fold.
        return iHashCode13 + (str14 != null ? str14.hashCode() : 0);
    }

    /**
     * Each value is inserted raw by string concatenation, so a null field shows as null and the
     * text cannot tell a null apart from the string "null".
     */
    public String toString() {
        return "BPPersonVM(firstName=" + ((Object) this.firstName) + ", lastName=" + ((Object) this.lastName) + ", birthDate=" + ((Object) this.birthDate) + ", personalIdNumber=" + ((Object) this.personalIdNumber) + ", socialSecurityNumber=" + ((Object) this.socialSecurityNumber) + ", addressLine1=" + ((Object) this.addressLine1) + ", addressLine2=" + ((Object) this.addressLine2) + ", city=" + ((Object) this.city) + ", state=" + ((Object) this.state) + ", zipCode=" + ((Object) this.zipCode) + ", linkedInProfile=" + ((Object) this.linkedInProfile) + ", email=" + ((Object) this.email) + ", country=" + ((Object) this.country) + ", title=" + ((Object) this.title) + ')';
    }
}
