/*
 * Carries user profile data to and from JSON through Gson, which fills and reads the private
 * fields by reflection using the @SerializedName keys. The getters and setters give the rest of
 * the code access. Several Java field names differ from their keys, and one field is kept out of
 * JSON entirely.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDto {
    /**
     * Boxed so a missing birthDate key leaves null. getBirthDate returns it unchanged, and Gson
     * leaves null fields out when serializing unless configured to include them.
     */
    @SerializedName("birthDate")
    private Long birthDate;

    @SerializedName("currentCity")
    private String currentCity;

    @SerializedName("gender")
    private String gender;

    @SerializedName("phones")
    private List<PhoneDto> phones;

    @SerializedName("emails")
    private List<EmailDto> emails;

    @SerializedName("privacySettings")
    private PrivacySettings2 privacySettingsDTO;

    @SerializedName("id")
    private String id;

    @SerializedName("password")
    private String password;

    @SerializedName("deviceLanguage")
    private String deviceLanguage;

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("facebookId")
    private String facebookId;


    /**
     * From here the fields use an m prefix or other names that differ from the JSON keys, so
     * renaming a field leaves the JSON format unchanged while editing a key string changes it.
     */
    @SerializedName("aboutMe")
    private String mAboutMe;

    /**
     * The JSON age key lands here, not in mAge. getAge and getAgeTimestamp read two unrelated
     * values, and setting one does not update the other.
     */
    @SerializedName("age")
    private Long mAgeTimestamp;

    /**
     * Maps the firstName key; getName and setName expose it under a different name.
     */
    @SerializedName("firstName")
    private String name;

    @SerializedName("interestTags")
    private List<Tag> mInterestsTags;

    @SerializedName("languageTags")
    private List<Tag> mLanguagesTags;

    @SerializedName("lastName")
    private String mLastName;

    @SerializedName("linkedInId")
    private String mLinkedInId;

    @SerializedName("linkedInProfileUrl")
    private String mLinkedInProfileUrl;

    @SerializedName("positionTags")
    private List<Tag> mPositionTags;

    @SerializedName("studyTags")
    private List<Tag> mStudiesTags;

    /**
     * Plain strings, unlike the Tag lists around them, under the keys industries, workplaces and
     * positions.
     */
    @SerializedName("industries")
    private List<String> mWorkIndustries;

    @SerializedName("workplaces")
    private List<String> mWorkPlaces;

    @SerializedName("positions")
    private List<String> mWorkPositions;

    @SerializedName("workplaceTags")
    private List<Tag> mWorkplaceTags;

    @SerializedName("googleId")
    private String googleId;

    /**
     * transient, so Gson neither reads nor writes it; it starts at 0 and changes only through
     * setAge.
     */
    private transient int mAge;

    public String getAboutMe() {
        return this.mAboutMe;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public int getAge() {
        return this.mAge;
    }

    /**
     * Unboxes the stored Long, so calling it while the field is null, as after parsing JSON with
     * no age key, throws NullPointerException.
     */
    public long getAgeTimestamp() {
        return this.mAgeTimestamp;
    }

    public Long getBirthDate() {
        return this.birthDate;
    }

    public String getCurrentCity() {
        return this.currentCity;
    }

    public String getDeviceLanguage() {
        return this.deviceLanguage;
    }

    /**
     * Lists are returned and stored by reference, so callers editing them change this object's
     * data.
     */
    public List<EmailDto> getEmails() {
        return this.emails;
    }

    public String getFacebookId() {
        return this.facebookId;
    }

    public String getGender() {
        return this.gender;
    }

    public String getGoogleId() {
        return this.googleId;
    }

    public String getId() {
        return this.id;
    }

    public List<Tag> getInterestsTags() {
        return this.mInterestsTags;
    }

    public List<Tag> getLanguagesTags() {
        return this.mLanguagesTags;
    }

    public String getLastName() {
        return this.mLastName;
    }

    public String getLinkedInId() {
        return this.mLinkedInId;
    }

    public String getLinkedInProfileUrl() {
        return this.mLinkedInProfileUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getPassword() {
        return this.password;
    }

    public List<PhoneDto> getPhones() {
        return this.phones;
    }

    public List<Tag> getPositionTags() {
        return this.mPositionTags;
    }

    public PrivacySettings2 getPrivacySettingsDTO() {
        return this.privacySettingsDTO;
    }

    public List<Tag> getStudiesTags() {
        return this.mStudiesTags;
    }

    public List<String> getWorkIndustries() {
        return this.mWorkIndustries;
    }

    public List<String> getWorkPlaces() {
        return this.mWorkPlaces;
    }

    public List<String> getWorkPositions() {
        return this.mWorkPositions;
    }

    public List<Tag> getWorkplaceTags() {
        return this.mWorkplaceTags;
    }

    public void setAboutMe(String aboutMe) {
        this.mAboutMe = aboutMe;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAge(int age) {
        this.mAge = age;
    }

    public void setAgeTimestamp(long ageTimestamp) {
        // Boxes the primitive; there is no overload taking Long, so this setter cannot clear the
        // value back to null.
        this.mAgeTimestamp = Long.valueOf(ageTimestamp);
    }

    /**
     * A long argument selects this overload and always stores a value; the Long overload below
     * accepts null, which clears the field.
     */
    public void setBirthDate(long birthDate) {
        this.birthDate = Long.valueOf(birthDate);
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public void setDeviceLanguage(String deviceLanguage) {
        this.deviceLanguage = deviceLanguage;
    }

    public void setEmails(List<EmailDto> emails) {
        this.emails = emails;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterestsTags(List<Tag> interestsTags) {
        this.mInterestsTags = interestsTags;
    }

    public void setLanguagesTags(List<Tag> languagesTags) {
        this.mLanguagesTags = languagesTags;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public void setLinkedInId(String linkedInId) {
        this.mLinkedInId = linkedInId;
    }

    public void setLinkedInProfileUrl(String linkedInProfileUrl) {
        this.mLinkedInProfileUrl = linkedInProfileUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhones(List<PhoneDto> phones) {
        this.phones = phones;
    }

    public void setPositionTags(List<Tag> positionTags) {
        this.mPositionTags = positionTags;
    }

    public void setPrivacySettingsDTO(PrivacySettings2 privacySettings) {
        this.privacySettingsDTO = privacySettings;
    }

    public void setStudiesTags(List<Tag> studiesTags) {
        this.mStudiesTags = studiesTags;
    }

    public void setWorkIndustries(List<String> workIndustries) {
        this.mWorkIndustries = workIndustries;
    }

    public void setWorkPlaces(List<String> workPlaces) {
        this.mWorkPlaces = workPlaces;
    }

    public void setWorkPositions(List<String> workPositions) {
        this.mWorkPositions = workPositions;
    }

    public void setWorkplaceTags(List<Tag> workplaceTags) {
        this.mWorkplaceTags = workplaceTags;
    }

    /**
     * Accepts null to clear the birth date; a call with a literal such as 0L binds to the
     * primitive overload instead.
     */
    public void setBirthDate(Long birthDate) {
        this.birthDate = birthDate;
    }
}
