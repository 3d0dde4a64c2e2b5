/*
 * Holds one user's profile together with their emails, phones, friends, tags, industries and
 * optional last connected network, and converts between that form and a Person. The Person
 * constructor builds most parts through the private static to… helpers, pairing each child record
 * with the person's id. toDto goes the other way: it asks the profile for a base Person, then
 * fills its five tag lists by category, its industry list and its network. All fields are final,
 * so copy and copy$default build changed instances. equals, hashCode and toString cover all seven
 * values.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gathers all details of a user.
 */
public final class ActionResult {

    @NonNull
    public final UserProfile user;
    @NonNull
    public final List<Email> emails;
    @NonNull
    public final List<Phone> phones;
    @NonNull
    public final List<Friend> friends;
    /**
     * The only value that may be null; toDto passes a null on to the Person, and hashCode counts
     * it as 0.
     */
    @Nullable
    public final CategoryEntity2 lastConnectedNetwork;
    @NonNull
    public final List<Tag> tags;
    @NonNull
    public final List<Industry> industries;

    /**
     * Rejects a null for every argument except lastConnectedNetwork before anything is stored; the
     * lists are kept as the very references passed in, so later changes to them show through this
     * object.
     */
    public ActionResult(@NonNull UserProfile user,
                        @NonNull List<Email> emails,
                        @NonNull List<Phone> phones,
                        @NonNull List<Friend> friends,
                        @Nullable CategoryEntity2 lastConnectedNetwork,
                        @NonNull List<Tag> tags,
                        @NonNull List<Industry> industries) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(emails, "emails");
        Intrinsics.checkNotNullParameter(phones, "phones");
        Intrinsics.checkNotNullParameter(friends, "friends");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(industries, "industries");
        this.user = user;
        this.emails = emails;
        this.phones = phones;
        this.friends = friends;
        this.lastConnectedNetwork = lastConnectedNetwork;
        this.tags = tags;
        this.industries = industries;
    }

    public @NonNull List<Email> getEmails() {
        return this.emails;
    }

    public @NonNull List<Industry> getIndustries() {
        return this.industries;
    }

    @Nullable
    public CategoryEntity2 getLastConnectedNetwork() {
        return this.lastConnectedNetwork;
    }

    public @NonNull List<Phone> getPhones() {
        return this.phones;
    }

    public @NonNull List<Tag> getTags() {
        return this.tags;
    }

    public @NonNull UserProfile getUser() {
        return this.user;
    }

    public Person toDto() {
        // Group the tags by category, keeping the order in which categories first appear
        Map<String, List<Tag>> userTags = new LinkedHashMap<>();
        // Example: tags with categories wor, lan, wor leave the map as {wor=[first, third],
        // lan=[second]}; inside a category the tags keep their original order.
        for (Tag tag : this.tags) {
            String category = tag.getCategory();
            List<Tag> categoryTags = userTags.get(category);
            if (categoryTags == null) {
                categoryTags = new ArrayList<>();
                userTags.put(category, categoryTags);
            }
            categoryTags.add(tag);
        }
        // The base Person comes from the profile; the steps below then set its tag lists,
        // industries and network on that same object.
        Person user = this.user.toUserDto();

        // A null here means no tag had this category; otherwise each tag is reduced to its value,
        // in order.
        List<Tag> workplaces = userTags.get("wor");
        List workplaceTags;
        if (workplaces == null) {
            workplaceTags = null;
        } else {
            // collectionSizeOrDefault only sizes the buffer: it gives the list's size, or 10 for
            // something that is not a collection.
            Collection values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workplaces, 10));
            for (Tag tag : workplaces) {
                values.add(tag.getValue());
            }
            workplaceTags = CollectionsKt.toMutableList(values);
        }
        // An absent category becomes a new empty list, so the Person is never handed null
        // workplace tags.
        user.setWorkplaceTags(workplaceTags == null ? new ArrayList() : workplaceTags);

        // Positions, languages, interests and studies repeat the same lookup, value mapping and
        // empty-list fallback, each with its own key.
        List<Tag> positions = userTags.get("pos");
        List positionTags;
        if (positions == null) {
            positionTags = null;
        } else {
            Collection values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
            for (Tag tag : positions) {
                values.add(tag.getValue());
            }
            positionTags = CollectionsKt.toMutableList(values);
        }
        user.setPositionTags(positionTags == null ? new ArrayList() : positionTags);

        List<Tag> languages = userTags.get("lan");
        List languagesTags;
        if (languages == null) {
            languagesTags = null;
        } else {
            Collection values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
            for (Tag tag : languages) {
                values.add(tag.getValue());
            }
            languagesTags = CollectionsKt.toMutableList(values);
        }
        user.setLanguagesTags(languagesTags == null ? new ArrayList() : languagesTags);

        List<Tag> interests = userTags.get("int");
        List interestsTags;
        if (interests == null) {
            interestsTags = null;
        } else {
            Collection values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(interests, 10));
            for (Tag tag : interests) {
                values.add(tag.getValue());
            }
            interestsTags = CollectionsKt.toMutableList(values);
        }
        user.setInterestsTags(interestsTags == null ? new ArrayList() : interestsTags);

        List<Tag> studies = userTags.get("stu");
        List studiesTags;
        if (studies == null) {
            studiesTags = null;
        } else {
            Collection values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(studies, 10));
            for (Tag tag : studies) {
                values.add(tag.getValue());
            }
            studiesTags = CollectionsKt.toMutableList(values);
        }
        user.setStudiesTags(studiesTags == null ? new ArrayList() : studiesTags);

        // Each industry becomes its own DTO in the same order; no industries gives an empty list
        // rather than null.
        List<Industry> industryList = getIndustries();

        List<OwnerInfo> industryDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(industryList, 10));
        for (Industry industry : industryList) {
            industryDtos.add(industry.toDto());
        }
        user.setIndustryDTOList(industryDtos);
        CategoryEntity2 lastConnectedNetwork = getLastConnectedNetwork();
        // Without a last network the Person's network is set to null explicitly; otherwise the
        // CategoryEntity2 is turned back into a WifiNetwork.
        user.setLastConnectedNetwork(lastConnectedNetwork != null ? lastConnectedNetwork.toWifiNetwork() : null);
        return user;
    }

    /**
     * Builds every part from one Person, with friends always starting as an empty list. The
     * helpers run in argument order before the main constructor's null checks.
     */
    public ActionResult(Person user) {
        this(toUserProfile(user), toEmails(user), toPhones(user), CollectionsKt.emptyList(),
                toLastConnectedNetwork(user), toTags(user), toIndustries(user));
    }

    /**
     * This is the first helper called, so a null Person fails here with the name user.
     */
    private static UserProfile toUserProfile(Person user) {
        Intrinsics.checkNotNullParameter(user, "user");
        return new UserProfile(user);
    }

    /**
     * Wraps each EmailDto with the person's id, keeping order; a null email list fails the check
     * naming user.emails. Elements are cast to EmailDto while iterating, so an element of another
     * type throws ClassCastException.
     */
    private static List<Email> toEmails(Person user) {
        List emails = user.getEmails();
        Intrinsics.checkNotNullExpressionValue(emails, "user.emails");
        List<Email> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emails, 10));
        for (EmailDto email : (List<EmailDto>) emails) {
            result.add(new Email(email, user.getId()));
        }
        return result;
    }

    /**
     * Same pattern as toEmails: each PhoneDto is paired with the person's id, in order, and a null
     * list fails the check.
     */
    private static List<Phone> toPhones(Person user) {
        List phones = user.getPhones();
        Intrinsics.checkNotNullExpressionValue(phones, "user.phones");
        List<Phone> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phones, 10));
        for (PhoneDto phone : (List<PhoneDto>) phones) {
            result.add(new Phone(phone, user.getId()));
        }
        return result;
    }

    /**
     * A missing network stays null; otherwise it is wrapped in a CategoryEntity2.
     */
    private static CategoryEntity2 toLastConnectedNetwork(Person user) {
        WifiNetwork lastConnectedNetwork = user.getLastConnectedNetwork();
        return lastConnectedNetwork != null ? new CategoryEntity2(lastConnectedNetwork) : null;
    }

    /**
     * Concatenates the workplace, position, languages, studies and interests tags in that order,
     * then wraps each Tag2 with the person's id. Example: two workplace tags and one language tag
     * give three Tags, with the workplace ones first.
     */
    private static List<Tag> toTags(Person user) {
        List workplaceTags = user.getWorkplaceTags();
        Intrinsics.checkNotNullExpressionValue(workplaceTags, "user.workplaceTags");
        List positionTags = user.getPositionTags();
        Intrinsics.checkNotNullExpressionValue(positionTags, "user.positionTags");
        // plus returns a new list each time, so the Person's own tag lists are left unchanged.
        List allTags = CollectionsKt.plus(workplaceTags, positionTags);
        List languagesTags = user.getLanguagesTags();
        Intrinsics.checkNotNullExpressionValue(languagesTags, "user.languagesTags");
        allTags = CollectionsKt.plus(allTags, languagesTags);
        List studiesTags = user.getStudiesTags();
        Intrinsics.checkNotNullExpressionValue(studiesTags, "user.studiesTags");
        allTags = CollectionsKt.plus(allTags, studiesTags);
        List interestsTags = user.getInterestsTags();
        Intrinsics.checkNotNullExpressionValue(interestsTags, "user.interestsTags");
        allTags = CollectionsKt.plus(allTags, interestsTags);
        List<Tag> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allTags, 10));
        for (Tag2 tag : (List<Tag2>) allTags) {
            result.add(new Tag(tag, user.getId()));
        }
        return result;
    }

    /**
     * Pairs each OwnerInfo with the person's id to form an Industry, keeping order; a null list
     * fails the check naming user.industryDTOList.
     */
    private static List<Industry> toIndustries(Person user) {
        List industryDTOList = user.getIndustryDTOList();
        Intrinsics.checkNotNullExpressionValue(industryDTOList, "user.industryDTOList");
        List<Industry> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(industryDTOList, 10));
        for (OwnerInfo industry : (List<OwnerInfo>) industryDTOList) {
            result.add(new Industry(industry, user.getId()));
        }
        return result;
    }

    /**
     * Returns a copy of {@code actionResult}; each value whose bit is set in {@code i}
     * is taken from {@code actionResult} instead of the given argument.
     */
    public static ActionResult copy$default(ActionResult actionResult,
                                    UserProfile user,
                                    List<Email> emails,
                                    List<Phone> phones,
                                    List<Friend> friends,
                                    CategoryEntity2 lastConnectedNetwork,
                                    List<Tag> tags,
                                    List<Industry> industries,
                                    int i,
                                    Object obj) {
        // Example: i = 5 sets bits 1 and 4, so user and phones come from actionResult and the
        // other five values come from the arguments.
        if ((i & 1) != 0) {
            user = actionResult.user;
        }
        if ((i & 2) != 0) {
            emails = actionResult.emails;
        }
        if ((i & 4) != 0) {
            phones = actionResult.phones;
        }
        if ((i & 8) != 0) {
            friends = actionResult.friends;
        }
        if ((i & 16) != 0) {
            lastConnectedNetwork = actionResult.lastConnectedNetwork;
        }
        if ((i & 32) != 0) {
            tags = actionResult.tags;
        }
        if ((i & 64) != 0) {
            industries = actionResult.industries;
        }
        // Going through copy means the null checks still apply to whichever values were chosen.
        return actionResult.copy(user, emails, phones, friends, lastConnectedNetwork, tags, industries);
    }

    /**
     * Builds a fresh ActionResult after the same null checks the constructor makes; the lists
     * passed in are stored as they are, not duplicated.
     */
    public final ActionResult copy(@NonNull UserProfile user,
                                   @NonNull List<Email> emails,
                                   @NonNull List<Phone> phones,
                                   @NonNull List<Friend> friends,
                                   @Nullable CategoryEntity2 lastConnectedNetwork,
                                   @NonNull List<Tag> tags,
                                   @NonNull List<Industry> industries) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(emails, "emails");
        Intrinsics.checkNotNullParameter(phones, "phones");
        Intrinsics.checkNotNullParameter(friends, "friends");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(industries, "industries");
        return new ActionResult(user, emails, phones, friends, lastConnectedNetwork, tags, industries);
    }

    /**
     * Two results are equal when all seven values are equal, with the nullable network compared
     * through Intrinsics.areEqual. Lists follow List.equals, so they must hold equal elements in
     * the same order.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionResult)) {
            return false;
        }
        ActionResult actionResult = (ActionResult) other;
        if (!Intrinsics.areEqual(this.user, actionResult.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emails, actionResult.emails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phones, actionResult.phones)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.friends, actionResult.friends)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastConnectedNetwork, actionResult.lastConnectedNetwork)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, actionResult.tags)) {
            return false;
        }
        return Intrinsics.areEqual(this.industries, actionResult.industries);
    }

    @Override
    public int hashCode() {
        // Folds each value in with the usual multiply-by-31 step, in field order. Adding or
        // removing a field means updating equals and hashCode together.
        int hashCode = ((((((this.user.hashCode() * 31) + this.emails.hashCode()) * 31) + this.phones.hashCode()) * 31) + this.friends.hashCode()) * 31;
        CategoryEntity2 lastConnectedNetwork = this.lastConnectedNetwork;
        return ((((hashCode + (lastConnectedNetwork == null ? 0 : lastConnectedNetwork.hashCode())) * 31) + this.tags.hashCode()) * 31) + this.industries.hashCode();
    }

    @Override
    public String toString() {
        // The text labels the object FullUser and the network lastNetworkConnected, which differ
        // from the class and field names.
        return "FullUser(user=" + this.user + ", emails=" + this.emails + ", phones=" + this.phones + ", friends=" + this.friends + ", lastNetworkConnected=" + this.lastConnectedNetwork + ", tags=" + this.tags + ", industries=" + this.industries + ')';
    }
}
