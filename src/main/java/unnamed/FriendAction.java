package unnamed;

/**
 * Which of the user's five social sources are linked (the social-link toggles of the contacts
 * screen and of the sign-up social-link screen), as FriendsViewModel reads them from the
 * current user.
 */
public final class FriendAction {
    private final boolean facebookSelected;
    private final boolean googleSelected;
    private final boolean microsoftSelected;
    private final boolean linkedInSelected;
    private final boolean addressbookSelected;

    public FriendAction(boolean facebookSelected, boolean googleSelected, boolean microsoftSelected,
                        boolean linkedInSelected, boolean addressbookSelected) {
        this.facebookSelected = facebookSelected;
        this.googleSelected = googleSelected;
        this.microsoftSelected = microsoftSelected;
        this.linkedInSelected = linkedInSelected;
        this.addressbookSelected = addressbookSelected;
    }

    public boolean isFacebookSelected() {
        return facebookSelected;
    }

    public boolean isGoogleSelected() {
        return googleSelected;
    }

    public boolean isMicrosoftSelected() {
        return microsoftSelected;
    }

    public boolean isLinkedInSelected() {
        return linkedInSelected;
    }

    public boolean isAddressbookSelected() {
        return addressbookSelected;
    }
}
