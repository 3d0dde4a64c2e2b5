/*
 * Value object with final fields holding a user's privacy choices, birth date, towns, tag lists,
 * industries, about text, password fields and gender, with data-class style copy, equals, hashCode
 * and toString. toRequest is the way out: it moves the values into a new Person, nesting the three
 * who-can settings in a PrivacySettings2. copy$default fills in unchanged fields from an existing
 * instance by bitmask and passes everything to copy, which re-runs the constructor's null checks.
 * The three privacy strings and six lists must be non-null; the other reference fields may be
 * null.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WizardUserInfoData {
    /**
     * One of three privacy strings; all three are non-null and are set on the nested
     * PrivacySettings2 of the request.
     */
    public final String whoCanChat;
    public final String whoCanLike;
    public final String whoCanFollow;
    /**
     * Stored as a raw long and copied into the request unchanged; no unit or range is checked
     * here.
     */
    public final long birthDate;
    public final String homeTown;
    public final String currentTown;
    /**
     * Lists are kept as the references passed in, not copied on construction.
     */
    public final List<Tag2> workplaces;
    public final List<Tag2> positions;
    /**
     * Unlike the Tag2 lists, industries holds OwnerInfo elements.
     */
    public final List<OwnerInfo> industries;
    public final List<Tag2> languages;
    public final List<Tag2> interests;
    public final List<Tag2> studies;
    public final String aboutMe;
    /**
     * Takes part in equals, hashCode and toString; its hash contribution is 1 or 0 via
     * booleanHash.
     */
    public final boolean linkedWithLinkedIn;
    /**
     * May be null, and it also appears in toString output.
     */
    public final String password;
    public final String gender;
    /**
     * Boxed, so null is a third state beside true and false; null hashes to 0 and equals only
     * another null.
     */
    public final Boolean hasPassword;

    /**
     * Fails through Intrinsics if any privacy string or list is null; the towns, aboutMe,
     * password, gender and hasPassword may be null.
     */
    public WizardUserInfoData(String whoCanChat, String whoCanLike,
                              String whoCanFollow, long birthDate, String homeTown, String currentTown,
                              List<Tag2> workplaces, List<Tag2> positions, List<OwnerInfo> industries,
                              List<Tag2> languages, List<Tag2> interests, List<Tag2> studies,
                              String aboutMe, boolean linkedWithLinkedIn,
                              String password, String gender, Boolean hasPassword) {
        Intrinsics.checkNotNullParameter(whoCanChat, "whoCanChat");
        Intrinsics.checkNotNullParameter(whoCanLike, "whoCanLike");
        Intrinsics.checkNotNullParameter(whoCanFollow, "whoCanFollow");
        Intrinsics.checkNotNullParameter(workplaces, "workplaces");
        Intrinsics.checkNotNullParameter(positions, "positions");
        Intrinsics.checkNotNullParameter(industries, "industries");
        Intrinsics.checkNotNullParameter(languages, "languages");
        Intrinsics.checkNotNullParameter(interests, "interests");
        Intrinsics.checkNotNullParameter(studies, "studies");
        // No trimming or validation beyond the null checks; values are stored as given.
        this.whoCanChat = whoCanChat;
        this.whoCanLike = whoCanLike;
        this.whoCanFollow = whoCanFollow;
        this.birthDate = birthDate;
        this.homeTown = homeTown;
        this.currentTown = currentTown;
        this.workplaces = workplaces;
        this.positions = positions;
        this.industries = industries;
        this.languages = languages;
        this.interests = interests;
        this.studies = studies;
        this.aboutMe = aboutMe;
        this.linkedWithLinkedIn = linkedWithLinkedIn;
        this.password = password;
        this.gender = gender;
        this.hasPassword = hasPassword;
    }

    public final String getAboutMe() {
        return this.aboutMe;
    }

    public final long getBirthDate() {
        return this.birthDate;
    }

    public final String getCurrentTown() {
        return this.currentTown;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getHomeTown() {
        return this.homeTown;
    }

    /**
     * Returns the stored list reference, as do the other list getters; no copy is made.
     */
    public final List<OwnerInfo> getIndustries() {
        return this.industries;
    }

    public final List<Tag2> getInterests() {
        return this.interests;
    }

    public final List<Tag2> getLanguages() {
        return this.languages;
    }

    public final boolean isLinkedWithLinkedIn() {
        return this.linkedWithLinkedIn;
    }

    public final String getPassword() {
        return this.password;
    }

    public final List<Tag2> getPositions() {
        return this.positions;
    }

    public final List<Tag2> getStudies() {
        return this.studies;
    }

    public final String getWhoCanChat() {
        return this.whoCanChat;
    }

    public final String getWhoCanFollow() {
        return this.whoCanFollow;
    }

    public final String getWhoCanLike() {
        return this.whoCanLike;
    }

    public final List<Tag2> getWorkplaces() {
        return this.workplaces;
    }

    /**
     * Builds a fresh Person on every call. Every list except industries passes through
     * CollectionsKt.toList (a copy). Industries is handed over as the same reference. linkedWithLinkedIn is not
     * carried into the request.
     */
    public final Person toRequest() {
        Person it = new Person();
        // The three who-can strings go into a separate PrivacySettings2, which is attached to the
        // Person before the other fields are set.
        PrivacySettings2 it2 = new PrivacySettings2();
        it2.setChatVisibility(getWhoCanChat());
        it2.setLikeProfileVisibility(getWhoCanLike());
        it2.setFollowPolicy(getWhoCanFollow());
        it.setPrivacySettingsDTO(it2);
        // birthDate, towns, aboutMe, password and gender pass through as they are, nulls included.
        it.setBirthDate(getBirthDate());
        it.setHometown(getHomeTown());
        it.setCurrentCity(getCurrentTown());
        it.setWorkplaceTags(CollectionsKt.toList(getWorkplaces()));
        it.setPositionTags(CollectionsKt.toList(getPositions()));
        it.setIndustryDTOList(getIndustries());
        it.setLanguagesTags(CollectionsKt.toList(getLanguages()));
        it.setInterestsTags(CollectionsKt.toList(getInterests()));
        it.setStudiesTags(CollectionsKt.toList(getStudies()));
        it.setAboutMe(getAboutMe());
        it.setPassword(getPassword());
        it.setGender(getGender());
        // Carries this.hasPassword through as stored.
        it.setHasPassword(this.hasPassword);
        return it;
    }

    /**
     * Each set bit in mask means keep that field from data and ignore the matching argument, from
     * bit value 1 for whoCanChat up to 0x10000 for hasPassword, in constructor order. Example:
     * mask 0x1EFFF (0x1FFFF minus 0x1000) keeps every field but aboutMe, which comes from the
     * argument.
     */
    public static WizardUserInfoData copy$default(WizardUserInfoData data, String whoCanChat, String whoCanLike,
            String whoCanFollow, long birthDate, String homeTown, String currentTown, List workplaces,
            List positions, List industries, List languages, List interests, List studies, String aboutMe,
            boolean linkedWithLinkedIn, String password, String gender, Boolean hasPassword, int mask,
            Object marker) {
        // Because the result goes through copy, a null privacy string or list passed with its bit
        // clear still fails the null checks.
        return data.copy((mask & 1) != 0 ? data.whoCanChat : whoCanChat,
                (mask & 2) != 0 ? data.whoCanLike : whoCanLike,
                (mask & 4) != 0 ? data.whoCanFollow : whoCanFollow,
                (mask & 8) != 0 ? data.birthDate : birthDate,
                (mask & 0x10) != 0 ? data.homeTown : homeTown,
                (mask & 0x20) != 0 ? data.currentTown : currentTown,
                (mask & 0x40) != 0 ? data.workplaces : workplaces,
                (mask & 0x80) != 0 ? data.positions : positions,
                (mask & 0x100) != 0 ? data.industries : industries,
                (mask & 0x200) != 0 ? data.languages : languages,
                (mask & 0x400) != 0 ? data.interests : interests,
                (mask & 0x800) != 0 ? data.studies : studies,
                (mask & 0x1000) != 0 ? data.aboutMe : aboutMe,
                (mask & 0x2000) != 0 ? data.linkedWithLinkedIn : linkedWithLinkedIn,
                (mask & 0x4000) != 0 ? data.password : password,
                (mask & 0x8000) != 0 ? data.gender : gender,
                (mask & 0x10000) != 0 ? data.hasPassword : hasPassword);
    }

    /**
     * Returns a new instance, never this one, even when every argument equals the current field.
     */
    public final WizardUserInfoData copy(String whoCanChat, String whoCanLike, String whoCanFollow, long birthDate, String homeTown, String currentTown, List<Tag2> workplaces, List<Tag2> positions, List<OwnerInfo> industries, List<Tag2> languages, List<Tag2> interests, List<Tag2> studies, String aboutMe, boolean linkedWithLinkedIn, String password, String gender, Boolean hasPassword) {
        Intrinsics.checkNotNullParameter(whoCanChat, "whoCanChat");
        Intrinsics.checkNotNullParameter(whoCanLike, "whoCanLike");
        Intrinsics.checkNotNullParameter(whoCanFollow, "whoCanFollow");
        Intrinsics.checkNotNullParameter(workplaces, "workplaces");
        Intrinsics.checkNotNullParameter(positions, "positions");
        Intrinsics.checkNotNullParameter(industries, "industries");
        Intrinsics.checkNotNullParameter(languages, "languages");
        Intrinsics.checkNotNullParameter(interests, "interests");
        Intrinsics.checkNotNullParameter(studies, "studies");
        return new WizardUserInfoData(whoCanChat, whoCanLike, whoCanFollow, birthDate, homeTown, currentTown, workplaces, positions, industries, languages, interests, studies, aboutMe, linkedWithLinkedIn, password, gender, hasPassword);
    }

    /**
     * Compares all seventeen fields in constructor order and stops at the first difference; lists
     * compare by their own equals, so element order matters for standard lists, and nullable
     * fields match when both are null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof WizardUserInfoData)) {
            return false;
        }
        WizardUserInfoData wizardUserInfoData = (WizardUserInfoData) obj;
        if (!Intrinsics.areEqual(this.whoCanChat, wizardUserInfoData.whoCanChat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.whoCanLike, wizardUserInfoData.whoCanLike)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.whoCanFollow, wizardUserInfoData.whoCanFollow)) {
            return false;
        }
        if (this.birthDate != wizardUserInfoData.birthDate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeTown, wizardUserInfoData.homeTown)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentTown, wizardUserInfoData.currentTown)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workplaces, wizardUserInfoData.workplaces)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positions, wizardUserInfoData.positions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.industries, wizardUserInfoData.industries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languages, wizardUserInfoData.languages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interests, wizardUserInfoData.interests)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.studies, wizardUserInfoData.studies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aboutMe, wizardUserInfoData.aboutMe)) {
            return false;
        }
        if (this.linkedWithLinkedIn != wizardUserInfoData.linkedWithLinkedIn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, wizardUserInfoData.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, wizardUserInfoData.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasPassword, wizardUserInfoData.hasPassword)) {
            return false;
        }
        return true;
    }

    /**
     * Polynomial hash with multiplier 31 over the same seventeen fields as equals, so equal
     * objects hash alike; null fields add 0 and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        // Example of the first step: if the three privacy strings hash to 1, 2 and 3, the running
        // value is ((1*31)+2)*31+3 = 1026 before birthDate is folded in.
        int hashCode = ((((((((this.whoCanChat.hashCode() * 31) + this.whoCanLike.hashCode()) * 31) + this.whoCanFollow.hashCode()) * 31) + Long.hashCode(this.birthDate)) * 31) + (this.homeTown == null ? 0 : this.homeTown.hashCode())) * 31;
        // booleanHash gives 1 or 0 here, unlike the 1231 or 1237 of Boolean.hashCode, which the
        // boxed hasPassword still uses.
        return ((((((((((((((((((((((hashCode + (this.currentTown == null ? 0 : this.currentTown.hashCode())) * 31) + this.workplaces.hashCode()) * 31) + this.positions.hashCode()) * 31) + this.industries.hashCode()) * 31) + this.languages.hashCode()) * 31) + this.interests.hashCode()) * 31) + this.studies.hashCode()) * 31) + (this.aboutMe == null ? 0 : this.aboutMe.hashCode())) * 31) + booleanHash(this.linkedWithLinkedIn)) * 31) + (this.password == null ? 0 : this.password.hashCode())) * 31) + (this.gender == null ? 0 : this.gender.hashCode())) * 31) + (this.hasPassword == null ? 0 : this.hasPassword.hashCode());
    }

    @Override
    public String toString() {
        // Lists every field in declaration order in the form WizardUserInfoData(field=value, ...),
        // password included, with null fields shown as null.
        return "WizardUserInfoData(whoCanChat=" + this.whoCanChat + ", whoCanLike=" + this.whoCanLike + ", whoCanFollow=" + this.whoCanFollow + ", birthDate=" + this.birthDate + ", homeTown=" + this.homeTown + ", currentTown=" + this.currentTown + ", workplaces=" + this.workplaces + ", positions=" + this.positions + ", industries=" + this.industries + ", languages=" + this.languages + ", interests=" + this.interests + ", studies=" + this.studies + ", aboutMe=" + this.aboutMe + ", linkedWithLinkedIn=" + this.linkedWithLinkedIn + ", password=" + this.password + ", gender=" + this.gender + ", hasPassword=" + this.hasPassword + ")";
    }

    /**
     * Maps true to 1 and false to 0 for hashCode.
     */
    private static final int booleanHash(boolean z) {
        return z ? 1 : 0;
    }
}
