/*
 * Holds one comment as an immutable, parcelable display model, built from a WFCommentDTO by the
 * Companion or read back from a Parcel by WFCommentCreator. Like and comment counts are kept
 * twice, as ints and as formatted text that is empty for zero. The four count methods return new
 * instances in which both forms stay in step. Each of them goes through copyWithDefaults, whose
 * bit mask picks which of the twenty values come from the old instance, and then copy, which calls
 * the primary constructor. writeToParcel and createFromParcel must keep the same field order.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final public class WfComment implements Identifiable, Parcelable {
    public final String commentContent;
    public final CommentOwnerState commentOwnerVM;
    public final String commentTime;
    /**
     * fromDto and decrementCommentsCount set this to whether the comment count is above zero;
     * incrementCommentsCount always sets it to true.
     */
    public final boolean commentsOrange;
    /**
     * Text of commentsCount in ArabicDigits' number format. fromDto and decrementCommentsCount
     * leave it empty for a count of zero, while incrementCommentsCount always formats the count.
     */
    public final String commentsStr;
    public final boolean hideParentCommentDivider;
    /**
     * fromDto sets this to the opposite of the DTO's alreadyLiked flag; the like-count methods
     * copy it unchanged.
     */
    public final boolean isEnabledForLike;
    /**
     * May be null: hashCode checks it for null, and bit 0x4000 of the defaults constructor sets it
     * to null.
     */
    public final String likeReactionId;
    public final String likesStr;
    /**
     * writeToParcel and hashCode dereference this list, so it must not be null; fromDto replaces a
     * null DTO list with an empty one.
     */
    public final List<MentionableItem> mentions;
    public final boolean navigateToRepliesEnabled;
    public final Person user;
    public final String userName;
    public final ImageRequest userProfilePicture;
    /**
     * fromDto turns a missing DTO id into an empty string; hashCode dereferences this value.
     */
    final public String id;
    public static final Companion Companion = new Companion(null);
    /**
     * The static block below assigns this a WFCommentCreator.
     */
    public static final Parcelable.Creator<WfComment> CREATOR;
    public final int commentsCount;
    public final boolean alreadyLiked;
    public final boolean isAReply;
    public final boolean isLastReply;
    public final int likesCount;

    /**
     * Stores every argument as given, with no checks; the mentions list is kept by reference.
     */
    public WfComment(String id, ImageRequest userProfilePicture, Person user, String userName, String commentTime,
                      String commentContent, List<MentionableItem> mentions, String likesStr,
                      String commentsStr, int likesCount, int commentsCount, boolean commentsOrange,
                      boolean alreadyLiked, boolean isEnabledForLike,
                      String likeReactionId,
                      CommentOwnerState commentOwnerVM, boolean isAReply, boolean isLastReply, boolean hideParentCommentDivider, boolean navigateToRepliesEnabled) {
        this.id = id;
        this.userProfilePicture = userProfilePicture;
        this.user = user;
        this.userName = userName;
        this.commentTime = commentTime;
        this.commentContent = commentContent;
        this.mentions = mentions;
        this.likesStr = likesStr;
        this.commentsStr = commentsStr;
        this.likesCount = likesCount;
        this.commentsCount = commentsCount;
        this.commentsOrange = commentsOrange;
        this.alreadyLiked = alreadyLiked;
        this.isEnabledForLike = isEnabledForLike;
        this.likeReactionId = likeReactionId;
        this.commentOwnerVM = commentOwnerVM;
        this.isAReply = isAReply;
        this.isLastReply = isLastReply;
        this.hideParentCommentDivider = hideParentCommentDivider;
        this.navigateToRepliesEnabled = navigateToRepliesEnabled;
    }

    // Bits of defaultsMask mark arguments replaced by their defaults
    public WfComment(String id, ImageRequest userProfilePicture, Person user, String userName, String commentTime,
                      String commentContent, List<MentionableItem> mentions, String likesStr,
                      String commentsStr, int likesCount, int commentsCount, boolean commentsOrange,
                      boolean alreadyLiked, boolean isEnabledForLike,
                      String likeReactionId,
                      CommentOwnerState commentOwnerVM, boolean isAReply, boolean isLastReply, boolean hideParentCommentDivider, boolean navigateToRepliesEnabled,
                      int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 0x4000 (bit 14) forces likeReactionId to null, and bit 0x80000 (bit 19) forces
        // navigateToRepliesEnabled to true; no other bit is read. fromDto passes 524288, which is
        // 0x80000, so its comments get navigateToRepliesEnabled true even though it passes false.
        this(id, userProfilePicture, user, userName, commentTime, commentContent, mentions, likesStr, commentsStr,
                likesCount, commentsCount, commentsOrange, alreadyLiked, isEnabledForLike,
                (defaultsMask & 0x4000) != 0 ? null : likeReactionId, commentOwnerVM, isAReply, isLastReply,
                hideParentCommentDivider, (defaultsMask & 0x80000) != 0 ? true : navigateToRepliesEnabled);
    }

    /**
     * Supplies the id for Identifiable; equals, hashCode and toString read the id through this
     * accessor.
     */
    @Override
    public String getId() {
        return this.id;
    }

    public final ImageRequest getUserProfilePicture() {
        return this.userProfilePicture;
    }

    public final Person getUser() {
        return this.user;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getCommentTime() {
        return this.commentTime;
    }

    public final String getCommentContent() {
        return this.commentContent;
    }

    public final List<MentionableItem> getMentions() {
        return this.mentions;
    }

    public final String getLikesStr() {
        return this.likesStr;
    }

    public final String getCommentsStr() {
        return this.commentsStr;
    }

    public final boolean isCommentsOrange() {
        return this.commentsOrange;
    }

    public final boolean isAlreadyLiked() {
        return this.alreadyLiked;
    }

    public final boolean isEnabledForLike() {
        return this.isEnabledForLike;
    }

    public final String getLikeReactionId() {
        return this.likeReactionId;
    }

    public final CommentOwnerState getCommentOwnerVM() {
        return this.commentOwnerVM;
    }

    public final boolean isReply() {
        return this.isAReply;
    }

    public final boolean isLastReply() {
        return this.isLastReply;
    }

    public final boolean isHideParentCommentDivider() {
        return this.hideParentCommentDivider;
    }

    public final boolean isNavigateToRepliesEnabled() {
        return this.navigateToRepliesEnabled;
    }

    /**
     * Mask 1045247 is 0xFFFFF minus 0xD00, so only bits 0x100, 0x400 and 0x800 are clear. Only
     * commentsStr, commentsCount and commentsOrange therefore take the values computed here, and
     * every other field comes from this instance. For commentsCount 1 the result has count 0,
     * empty text and commentsOrange false; for 5 it has 4, the formatted 4 and true.
     */
    public final WfComment decrementCommentsCount() {
        String commentsCount1 = this.commentsCount + -1 == 0 ? "" : ArabicDigits.INSTANCE.getNumberFormat().format(Integer.valueOf(this.commentsCount + -1));
        WfComment wFCommentVM = copyWithDefaults(this, null, null, null, null, null, null, null, null, commentsCount1, 0, this.commentsCount + -1, this.commentsCount + -1 > 0, false, false, null, null, false, false, false, false, 1045247, null);
        // Fails here if the formatted text is null, instead of returning the new instance.
        Intrinsics.checkNotNullExpressionValue(commentsCount1, "if (commentsCount - 1 ==\u2026format(commentsCount - 1)");
        return wFCommentVM;
    }

    /**
     * Uses the same mask as decrementCommentsCount, so only the comment text, count and orange
     * flag change. Here the text is never empty: for a count of 0 it becomes the formatted 1, and
     * the flag is set to true.
     */
    public final WfComment incrementCommentsCount() {
        String commentsCount1 = ArabicDigits.INSTANCE.getNumberFormat().format(Integer.valueOf(this.commentsCount + 1));
        WfComment wFCommentVM = copyWithDefaults(this, null, null, null, null, null, null, null, null, commentsCount1, 0, this.commentsCount + 1, true, false, false, null, null, false, false, false, false, 1045247, null);
        Intrinsics.checkNotNullExpressionValue(commentsCount1, "ArabicHelper.numberForma\u2026format(commentsCount + 1)");
        return wFCommentVM;
    }

    /**
     * Mask 1047935 is 0xFFFFF minus 0x280, which leaves only bits 0x80 and 0x200 clear. Only
     * likesStr and likesCount change; alreadyLiked, isEnabledForLike and likeReactionId are kept
     * from this instance. For likesCount 1 the result has count 0 and empty text.
     */
    public final WfComment decrementLikesCount() {
        String likesCount1 = this.likesCount + -1 == 0 ? "" : ArabicDigits.INSTANCE.getNumberFormat().format(Integer.valueOf(this.likesCount + -1));
        WfComment wFCommentVM = copyWithDefaults(this, null, null, null, null, null, null, null, likesCount1, null, this.likesCount + -1, 0, false, false, false, null, null, false, false, false, false, 1047935, null);
        Intrinsics.checkNotNullExpressionValue(likesCount1, "if (likesCount - 1 == 0)\u2026at.format(likesCount - 1)");
        return wFCommentVM;
    }

    /**
     * Uses the same mask as decrementLikesCount; the text is always the formatted new count, so
     * likesCount 2 gives a count of 3 and the formatted 3.
     */
    public final WfComment incrementLikesCount() {
        String likesCount1 = ArabicDigits.INSTANCE.getNumberFormat().format(Integer.valueOf(this.likesCount + 1));
        WfComment wFCommentVM = copyWithDefaults(this, null, null, null, null, null, null, null, likesCount1, null, this.likesCount + 1, 0, false, false, false, null, null, false, false, false, false, 1047935, null);
        Intrinsics.checkNotNullExpressionValue(likesCount1, "ArabicHelper.numberFormat.format(likesCount + 1)");
        return wFCommentVM;
    }

    // Bits of mask mark arguments taken from the given comment instead
    public static WfComment copyWithDefaults(WfComment comment, String id, ImageRequest userProfilePicture, Person user,
                                             String userName, String commentTime, String commentContent,
                                             List<MentionableItem> mentions, String likesStr, String commentsStr,
                                             int likesCount, int commentsCount, boolean commentsOrange,
                                             boolean alreadyLiked, boolean isEnabledForLike, String likeReactionId,
                                             CommentOwnerState commentOwnerVM, boolean isAReply, boolean isLastReply,
                                             boolean hideParentCommentDivider, boolean navigateToRepliesEnabled,
                                             int mask, Object unused) {
        // Bit n of the mask matches the n-th value in argument order, from 1 for id up to 0x80000
        // for navigateToRepliesEnabled. With all twenty bits set (0xFFFFF) the result equals
        // comment field for field. comment must not be null, and the last parameter is never read.
        return comment.copy((mask & 1) != 0 ? comment.getId() : id,
                (mask & 2) != 0 ? comment.userProfilePicture : userProfilePicture,
                (mask & 4) != 0 ? comment.user : user,
                (mask & 8) != 0 ? comment.userName : userName,
                (mask & 0x10) != 0 ? comment.commentTime : commentTime,
                (mask & 0x20) != 0 ? comment.commentContent : commentContent,
                (mask & 0x40) != 0 ? comment.mentions : mentions,
                (mask & 0x80) != 0 ? comment.likesStr : likesStr,
                (mask & 0x100) != 0 ? comment.commentsStr : commentsStr,
                (mask & 0x200) != 0 ? comment.likesCount : likesCount,
                (mask & 0x400) != 0 ? comment.commentsCount : commentsCount,
                (mask & 0x800) != 0 ? comment.commentsOrange : commentsOrange,
                (mask & 0x1000) != 0 ? comment.alreadyLiked : alreadyLiked,
                (mask & 0x2000) != 0 ? comment.isEnabledForLike : isEnabledForLike,
                (mask & 0x4000) != 0 ? comment.likeReactionId : likeReactionId,
                (mask & 0x8000) != 0 ? comment.commentOwnerVM : commentOwnerVM,
                (mask & 0x10000) != 0 ? comment.isAReply : isAReply,
                (mask & 0x20000) != 0 ? comment.isLastReply : isLastReply,
                (mask & 0x40000) != 0 ? comment.hideParentCommentDivider : hideParentCommentDivider,
                (mask & 0x80000) != 0 ? comment.navigateToRepliesEnabled : navigateToRepliesEnabled);
    }

    /**
     * Builds a new instance from exactly the given values through the primary constructor. Nothing
     * is read from this instance, and the mentions list is passed on by reference.
     */
    public final WfComment copy(String id, ImageRequest userProfilePicture, Person user, String userName,
                                String commentTime, String commentContent, List<MentionableItem> mentions,
                                String likesStr, String commentsStr, int likesCount, int commentsCount,
                                boolean commentsOrange, boolean alreadyLiked, boolean isEnabledForLike,
                                String likeReactionId, CommentOwnerState commentOwnerVM, boolean isAReply,
                                boolean isLastReply, boolean hideParentCommentDivider,
                                boolean navigateToRepliesEnabled) {
        return new WfComment(id, userProfilePicture, user, userName, commentTime, commentContent, mentions, likesStr,
                commentsStr, likesCount, commentsCount, commentsOrange, alreadyLiked, isEnabledForLike, likeReactionId,
                commentOwnerVM, isAReply, isLastReply, hideParentCommentDivider, navigateToRepliesEnabled);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that createFromParcel reads back one to one, so adding,
     * removing or moving a field needs the same change on both sides. Booleans go as the ints 1 or
     * 0.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeParcelable(this.userProfilePicture, i);
        parcel.writeParcelable(this.user, i);
        parcel.writeString(this.userName);
        parcel.writeString(this.commentTime);
        parcel.writeString(this.commentContent);
        // Mentions go as a count followed by each item's own writeToParcel, with no class name, so
        // the reader must use MentionableItem.CREATOR directly.
        parcel.writeInt(this.mentions.size());
        for (MentionableItem mention : this.mentions) {
            mention.writeToParcel(parcel, i);
        }
        parcel.writeString(this.likesStr);
        parcel.writeString(this.commentsStr);
        parcel.writeInt(this.likesCount);
        parcel.writeInt(this.commentsCount);
        parcel.writeInt(this.commentsOrange ? 1 : 0);
        parcel.writeInt(this.alreadyLiked ? 1 : 0);
        parcel.writeInt(this.isEnabledForLike ? 1 : 0);
        parcel.writeString(this.likeReactionId);
        // Written inline like the mentions, so the reader uses CommentOwnerState.CREATOR at
        // exactly this position; it must not be null.
        this.commentOwnerVM.writeToParcel(parcel, i);
        parcel.writeInt(this.isAReply ? 1 : 0);
        parcel.writeInt(this.isLastReply ? 1 : 0);
        parcel.writeInt(this.hideParentCommentDivider ? 1 : 0);
        parcel.writeInt(this.navigateToRepliesEnabled ? 1 : 0);
    }

    
    /**
     * Builds instances from WFCommentDTO values, one at a time or as a list, and holds the
     * timestamp, name and picture helpers that fromDto uses.
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker is ignored; it only lets the static field call new Companion(null).
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Bits of mask mark flags that fall back to false
        public static WfComment fromDtoWithDefaults(Companion companion, WFCommentDTO commentDTO, boolean isReply,
                                                    boolean isLastReply, boolean hideParentDivider, int mask,
                                                    Object unused) {
            // Bits 2, 4 and 8 force isReply, isLastReply and hideParentDivider to false; bit 1 and
            // the last parameter are never read. fromDtoList passes 8, so hideParentDivider is
            // always false there.
            return companion.fromDto(commentDTO, (mask & 2) != 0 ? false : isReply,
                    (mask & 4) != 0 ? false : isLastReply, (mask & 8) != 0 ? false : hideParentDivider);
        }

        public final WfComment fromDto(WFCommentDTO commentDTO, boolean isReply, boolean isLastReply, boolean hideParentDivider) {
            String likesStr;
            String formattedCommentsInfo;
            Intrinsics.checkNotNullParameter(commentDTO, "commentDTO");
            String idString = commentDTO.getId();
            // A missing id becomes an empty string, so hashCode can dereference the id of any
            // comment built here.
            if (idString == null) {
                idString = "";
            }
            // getUser, getBody and getSocialInteractionInfo are dereferenced without checks, so
            // each must be non-null. A null picture DTO gives a null picture.
            ImageRequest userProfilePictureRequest = buildPicture(commentDTO.getUser().getPictureDTO());
            Person user = commentDTO.getUser();
            String userFullName = getFullName(commentDTO.getUser());
            // Subtracts 2000 ms before formatting: a timestamp of 10_000 is formatted as 8_000, so
            // the elapsed time computed in formatTimestamp comes out two seconds longer.
            String commentTimeFormatted = formatTimestamp(commentDTO.getTimestamp() - 2_000);
            String commentText = commentDTO.getBody().getText();
            List<MentionableItem> mentions = commentDTO.getBody().getMentions();
            // A null list becomes an empty one, which writeToParcel and hashCode need.
            if (mentions == null) {
                mentions = CollectionsKt.emptyList();
            }
            // Zero likes give empty text; any other count is formatted with ArabicDigits' number
            // format, so 3 likes give the formatted 3. Comments below follow the same rule.
            if (commentDTO.getSocialInteractionInfo().getLikes() == 0) {
                likesStr = "";
            } else {
                likesStr = ArabicDigits.INSTANCE.getNumberFormat().format(Integer.valueOf(commentDTO.getSocialInteractionInfo().getLikes()));
            }

            if ((commentDTO.getSocialInteractionInfo().getComments() != 0)) {
                formattedCommentsInfo = ArabicDigits.INSTANCE.getNumberFormat().format(Integer.valueOf(commentDTO.getSocialInteractionInfo().getComments()));
            } else {
                formattedCommentsInfo = "";
            }

            int likesCount = commentDTO.getSocialInteractionInfo().getLikes();
            int commentsCount = commentDTO.getSocialInteractionInfo().getComments();
            // These two flags are derived rather than read: commentsOrange is true for a positive
            // comment count, and isEnabledForLike is the negation of alreadyLiked.
            boolean commentsOrange = commentDTO.getSocialInteractionInfo().getComments() > 0;
            boolean isEnabledForLike = !commentDTO.getSocialInteractionInfo().getAlreadyLiked();
            boolean alreadyLiked = commentDTO.getSocialInteractionInfo().getAlreadyLiked();
            String likeReactionId = commentDTO.getSocialInteractionInfo().getLikeId();
            CommentOwnerState commentOwnerState = CommentOwnerState.FACTORY.fromUserDTO(commentDTO.getUser());
            // The defaults constructor with mask 524288 (0x80000) turns the false passed for
            // navigateToRepliesEnabled into true. likeReactionId keeps the value read from the DTO
            // because bit 0x4000 is clear.
            return new WfComment(idString, userProfilePictureRequest, user, userFullName, commentTimeFormatted, commentText, mentions, likesStr, formattedCommentsInfo, likesCount, commentsCount, commentsOrange, alreadyLiked, isEnabledForLike, likeReactionId, commentOwnerState, isReply, isLastReply, hideParentDivider, false, 524288, null);
        }


        /**
         * Converts each DTO in input order. isReply is isReplies for every item, hideParentDivider
         * is always false, and isLastReply is true only at the final index when markLastReply is
         * set. An empty input gives an empty list.
         */
        public final List<WfComment> fromDtoList(List<WFCommentDTO> commentsDTO, boolean isReplies, boolean markLastReply) {
            Intrinsics.checkNotNullParameter(commentsDTO, "commentsDTO");
            // For a List, collectionSizeOrDefault returns its size, so the result is allocated
            // once at full size.
            ArrayList<WfComment> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(commentsDTO, 10));
            Iterator<WFCommentDTO> iterator = commentsDTO.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                WFCommentDTO wFCommentDTO = iterator.next();
                int next = index + 1;
                // index goes negative only after an int overflow, and then throwIndexOverflow
                // throws.
                if (index < 0)
                    CollectionsKt.throwIndexOverflow();
                // only the last item of the list may be flagged as the last reply
                list.add(fromDtoWithDefaults(WfComment.Companion, wFCommentDTO, isReplies, markLastReply && index == commentsDTO.size() - 1, false, 8, null));
                // index is advanced only after the add, so each add sees the 0-based position. For
                // three DTOs with markLastReply true, the items get isLastReply false, false and
                // true.
                index = next;
            }
            return list;
        }

        /**
         * diff is the current time minus timestamp in milliseconds, so it is negative for a future
         * timestamp. diff, the timestamp and the date pattern all go to TimeHelper.formatElapsed.
         */
        public final String formatTimestamp(long timestamp) {
            long diff = System.currentTimeMillis() - timestamp;
            return TimeHelper.INSTANCE.formatElapsed(diff, timestamp, "dd MMM yyyy - h:mm a");
        }

        /**
         * Fails through checkNotNullExpressionValue instead of returning null when the person has
         * no full name; user must not be null.
         */
        public final String getFullName(Person user) {
            String fullName = user.getFullName();
            Intrinsics.checkNotNullExpressionValue(fullName, "user.fullName");
            return fullName;
        }

        /**
         * Returns null for a missing picture, which leaves the comment's userProfilePicture null.
         * Otherwise it passes width, height, url, aspect ratio and the tag "img" to
         * buildFullScreenRequest.
         */
        public final ImageRequest buildPicture(ProfilePicture dto) {
            if (dto == null)
                return null;
            else
                return ImageRequest.Companion.buildFullScreenRequest(dto.getWidth(), dto.getHeight(), dto.getUrl(), dto.getAspectRatio(), "img");
        }

    }
    /**
     * Rebuilds a comment by reading values in the exact order writeToParcel writes them.
     */
    static final class WFCommentCreator implements Parcelable.Creator<WfComment> {
        @Override
        public final WfComment createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            // Nested parcelables are read with this class's loader.
            ImageRequest userProfilePicture = (ImageRequest) parcel.readParcelable(WfComment.class.getClassLoader());
            Person user = (Person) parcel.readParcelable(WfComment.class.getClassLoader());
            String userName = parcel.readString();
            String commentTime = parcel.readString();
            String commentContent = parcel.readString();
            // This count sizes the list and bounds the loop, which reads that many
            // MentionableItems through their CREATOR, matching the count-then-items layout that
            // writeToParcel writes.
            int mentionsSize = parcel.readInt();
            List<MentionableItem> mentions = new ArrayList<>(mentionsSize);

            for (int index = 0; index != mentionsSize; ++index) {
                MentionableItem mention = MentionableItem.CREATOR.createFromParcel(parcel);
                mentions.add(mention);
            }
            String likesStr = parcel.readString();
            String commentsStr = parcel.readString();
            int likesCount = parcel.readInt();
            int commentsCount = parcel.readInt();
            // Any non-zero int reads as true, matching the 1 or 0 written.
            boolean commentsOrange = (parcel.readInt() != 0);
            boolean alreadyLiked = (parcel.readInt() != 0);
            boolean isEnabledForLike = (parcel.readInt() != 0);
            String likeReactionId = parcel.readString();
            // Read between likeReactionId and the reply flags, the same position where
            // writeToParcel puts it.
            CommentOwnerState commentOwnerVM = CommentOwnerState.CREATOR.createFromParcel(parcel);
            boolean isAReply = (parcel.readInt() != 0);
            boolean isLastReply = (parcel.readInt() != 0);
            boolean hideParentCommentDivider = (parcel.readInt() != 0);
            boolean navigateToRepliesEnabled = (parcel.readInt() != 0);
            // Uses the primary constructor, so no defaults are applied and every value read is
            // kept as is.
            return new WfComment(id, userProfilePicture, user, userName, commentTime, commentContent, mentions, likesStr, commentsStr, likesCount, commentsCount, commentsOrange, alreadyLiked, isEnabledForLike, likeReactionId, commentOwnerVM, isAReply, isLastReply, hideParentCommentDivider, navigateToRepliesEnabled);
        }

        @Override
        public final WfComment[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new WfComment[size];
        }
    }

    static {
        CREATOR = new WFCommentCreator();
    }

    /**
     * Compares all twenty fields: Intrinsics.areEqual for objects, so two nulls count as equal,
     * and == for ints and booleans.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof WfComment))
            return false;
        WfComment wFCommentVM = (WfComment) other;
        if (!Intrinsics.areEqual(this.getId(), wFCommentVM.getId()))
            return false;
        if (!Intrinsics.areEqual(this.userProfilePicture, wFCommentVM.userProfilePicture))
            return false;
        if (!Intrinsics.areEqual(this.user, wFCommentVM.user))
            return false;
        if (!Intrinsics.areEqual(this.userName, wFCommentVM.userName))
            return false;
        if (!Intrinsics.areEqual(this.commentTime, wFCommentVM.commentTime))
            return false;
        if (!Intrinsics.areEqual(this.commentContent, wFCommentVM.commentContent))
            return false;
        if (!Intrinsics.areEqual(this.mentions, wFCommentVM.mentions))
            return false;
        if (!Intrinsics.areEqual(this.likesStr, wFCommentVM.likesStr))
            return false;
        if (!Intrinsics.areEqual(this.commentsStr, wFCommentVM.commentsStr))
            return false;
        if (this.likesCount != wFCommentVM.likesCount)
            return false;
        if (this.commentsCount != wFCommentVM.commentsCount)
            return false;
        if (this.commentsOrange != wFCommentVM.commentsOrange)
            return false;
        if (this.alreadyLiked != wFCommentVM.alreadyLiked)
            return false;
        if (this.isEnabledForLike != wFCommentVM.isEnabledForLike)
            return false;
        if (!Intrinsics.areEqual(this.likeReactionId, wFCommentVM.likeReactionId))
            return false;
        if (!Intrinsics.areEqual(this.commentOwnerVM, wFCommentVM.commentOwnerVM))
            return false;
        if (this.isAReply != wFCommentVM.isAReply)
            return false;
        if (this.isLastReply != wFCommentVM.isLastReply)
            return false;
        if (this.hideParentCommentDivider != wFCommentVM.hideParentCommentDivider)
            return false;
        if (this.navigateToRepliesEnabled != wFCommentVM.navigateToRepliesEnabled)
            return false;
        return true;
    }

    /**
     * Combines the same twenty fields as equals with multiplier 31, booleans as 1 or 0. Only
     * userProfilePicture and likeReactionId are checked for null, so a null in any other reference
     * field makes this throw.
     */
    public int hashCode() {
        int result = this.getId().hashCode();
        result = 31 * result + (this.userProfilePicture == null ? 0 : this.userProfilePicture.hashCode());
        result = 31 * result + this.user.hashCode();
        result = 31 * result + this.userName.hashCode();
        result = 31 * result + this.commentTime.hashCode();
        result = 31 * result + this.commentContent.hashCode();
        result = 31 * result + this.mentions.hashCode();
        result = 31 * result + this.likesStr.hashCode();
        result = 31 * result + this.commentsStr.hashCode();
        result = 31 * result + this.likesCount;
        result = 31 * result + this.commentsCount;
        result = 31 * result + (this.commentsOrange ? 1 : 0);
        result = 31 * result + (this.alreadyLiked ? 1 : 0);
        result = 31 * result + (this.isEnabledForLike ? 1 : 0);
        result = 31 * result + (this.likeReactionId == null ? 0 : this.likeReactionId.hashCode());
        result = 31 * result + this.commentOwnerVM.hashCode();
        result = 31 * result + (this.isAReply ? 1 : 0);
        result = 31 * result + (this.isLastReply ? 1 : 0);
        result = 31 * result + (this.hideParentCommentDivider ? 1 : 0);
        result = 31 * result + (this.navigateToRepliesEnabled ? 1 : 0);
        return result;
    }

    /**
     * Lists every field in constructor order under the prefix WFCommentVM.
     */
    public String toString() {
        return "WFCommentVM(id=" + this.getId() + ", userProfilePicture=" + this.userProfilePicture + ", user="
                + this.user + ", userName=" + this.userName + ", commentTime=" + this.commentTime + ", commentContent="
                + this.commentContent + ", mentions=" + this.mentions + ", likesStr=" + this.likesStr + ", commentsStr="
                + this.commentsStr + ", likesCount=" + this.likesCount + ", commentsCount=" + this.commentsCount
                + ", commentsOrange=" + this.commentsOrange + ", alreadyLiked=" + this.alreadyLiked + ", isEnabledForLike="
                + this.isEnabledForLike + ", likeReactionId=" + this.likeReactionId + ", commentOwnerVM="
                + this.commentOwnerVM + ", isAReply=" + this.isAReply + ", isLastReply=" + this.isLastReply
                + ", hideParentCommentDivider=" + this.hideParentCommentDivider
                + ", navigateToRepliesEnabled=" + this.navigateToRepliesEnabled + ")";
    }

}
