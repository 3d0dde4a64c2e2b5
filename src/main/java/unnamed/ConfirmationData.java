/*
 * Snapshot of a person for display. The constructor reads each plain field and tag list from the
 * Person once, while the birthday and industry text arrive already formatted from the mapper. The
 * tag lists feed the tag editors through their getters, and the joined getters turn the same lists
 * into a single line each time they are called. Nothing is set after construction, so a changed
 * Person needs a new instance.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

/**
 * A person's profile as the "my info" tab shows it: the plain fields, the birthday and industry as
 * text, each tag field both as the tags of its editor and as one comma-separated line for its
 * read-only label. Built by ConfirmationMapper.
 */
public class ConfirmationData {
    /**
     * Kept whole so callers can reach fields the snapshot does not hold.
     */
    private Person user;
    private String firstName;
    private String lastName;
    private String linkedInUrl;
    private String hometown;
    private String currentCity;
    private String aboutMe;
    private String birthday;
    private String gender;
    private String industry;
    private List<String> workAtTags;
    private List<String> positionTags;
    private List<String> languageTags;
    private List<String> interestTags;
    private List<String> studyTags;

    /**
     * The user must not be null, since every field but birthday and industry is read from it here;
     * birthday is empty rather than null when the mapper has no birth date.
     */
    public ConfirmationData(Person user, String birthday, String industry) {
        this.user = user;
        this.firstName = user.getName();
        this.lastName = user.getLastName();
        this.linkedInUrl = user.getLinkedInProfileUrl();
        this.hometown = user.getHometown();
        this.currentCity = user.getCurrentCity();
        this.aboutMe = user.getAboutMe();
        this.gender = user.getGender();
        this.birthday = birthday;
        this.industry = industry;
        this.workAtTags = user.getWorkPlaces();
        this.positionTags = user.getWorkPositions();
        this.languageTags = user.getLanguages();
        this.interestTags = user.getInterests();
        this.studyTags = user.getStudies();
    }

    public Person getUser() {
        return user;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLinkedInUrl() {
        return linkedInUrl;
    }

    public String getHometown() {
        return hometown;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getIndustry() {
        return industry;
    }

    public List<String> getWorkAtTags() {
        return workAtTags;
    }

    public List<String> getPositionTags() {
        return positionTags;
    }

    public List<String> getLanguageTags() {
        return languageTags;
    }

    public List<String> getInterestTags() {
        return interestTags;
    }

    public List<String> getStudyTags() {
        return studyTags;
    }

    /**
     * Computed on each call, so workAtTags of ["Shop", "Bank"] gives "Shop, Bank", and an empty or
     * null list gives null.
     */
    public String getWorkAt() {
        return join(workAtTags);
    }

    public String getPosition() {
        return join(positionTags);
    }

    public String getLanguages() {
        return join(languageTags);
    }

    public String getInterests() {
        return join(interestTags);
    }

    public String getStudies() {
        return join(studyTags);
    }

    /** The tags as one line ("a, b, c"); null when there are none. */
    private static String join(List<String> tags) {
        return tags == null || tags.isEmpty() ? null : TextUtils.join(", ", tags);
    }
}
