/*
 * Lists profile fields, each tied to a fixed lowercase key string that getMessage returns.
 */
package unnamed;

public enum ProfileField {

    EMAIL("email"),
    PHONE("phone"),
    FIRST_NAME("first_name"),
    GENDER("gender"),
    HOMETOWN("hometown"),
    CURRENT_CITY("current_city"),
    ABOUT_ME("about_me"),
    /**
     * The key is "profile_pic", not the lowercased constant name, so code must use getMessage
     * rather than name().
     */
    PROFILE_PICTURE("profile_pic"),
    INTERESTS("interests"),
    WORK_PLACES("work_places"),
    POSITIONS("positions"),
    WORK_INDUSTRIES("work_industries"),
    STUDIES("studies"),
    LANGUAGES("languages"),
    BIRTH_DATE("birth_date");

    private final String message;

    ProfileField(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

}
