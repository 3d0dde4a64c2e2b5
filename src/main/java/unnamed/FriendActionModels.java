/*
 * Decides the state of the add-friend button and answers yes/no questions about a friend relation.
 * The predicates convert the relation's sources with SourceUtils.toLegacyType and compare the
 * result with 1250, 1260 or 1270, or they check for the status "pend". createFriendActionModel
 * combines these predicates, while createFollowActionModel works only from two status strings. A
 * null relation counts as source 1270 in getSourceValue and isSource1270, and as not 1250, not
 * 1260 and not pending in the other checks.
 */
package unnamed;

import android.view.View;

import com.garvenex.android.R;

public class FriendActionModels {

    public static FriendActionModel createFriendActionModel(FriendRelation friendRelation) {
        final FriendActionModel model = new FriendActionModel();
        model.setIcon(R.drawable.add_friend_small);
        //The button is hidden for the current user's own relation, for source 1250 and for pending relations.
        String thisUserId = GarveNexUtils.getUserToken();
        // For a null relation every part is false, so the button stays visible. A relation whose
        // legacy source is 1250 is hidden even when its status is not "pend".
        boolean disableButton =
            (friendRelation != null
                && friendRelation.getFriend() != null
                && friendRelation.getFriend().getId().equals(thisUserId))
                || isSource1250(friendRelation)
                || isPending(friendRelation);
        if (disableButton) {
            model.setVisibility(View.GONE);
            model.setButtonEnabled(false);
        } else {
            model.setVisibility(View.VISIBLE);
            model.setButtonEnabled(true);
        }
        return model;
    }

    public static FriendActionModel createFollowActionModel(String friendshipStatus, String followingStatus){
        FriendActionModel model = new FriendActionModel();
        model.setIcon(R.drawable.add_friend_small);
        boolean disableAddFriendButton=true;
        // The button shows only when both statuses are present and either one offers an action.
        // For example, ("to_add", "already_following") shows it, a null status hides it, and any
        // friendship status other than "to_add" combined with "already_following" hides it.
        if (friendshipStatus != null && followingStatus != null
                && (friendshipStatus.equals("to_add") || followingStatus.equals("to_follow"))) {
            disableAddFriendButton= false;
        }
        model.setButtonEnabled(!disableAddFriendButton);
        model.setVisibility(disableAddFriendButton ? View.GONE : View.VISIBLE);
        // The following flag is set apart from visibility, so a hidden button can still be marked
        // as following.
        boolean followButton = (followingStatus != null && followingStatus.equals("already_following"));
        model.setFollowing(followButton);
        return model;
    }

    public static Integer getSourceValue(FriendRelation friendRelation) {
        if (friendRelation != null) {
            return SourceUtils.toLegacyType(friendRelation.getSources());
        }
        // A null relation defaults to 1270, which matches isSource1270 returning true for null.
        return 1270;
    }

    public static int getSourceDrawable(FriendRelation friendRelation) {
        if (friendRelation == null) {
            return R.drawable.share_orange_checkmark_invisible;
        } else {
            // Only a non-null relation asks SourceUtils for an icon; null gets the invisible
            // checkmark drawable.
            return SourceUtils.getSourceIcon(friendRelation.getSources());
        }
    }

    public static boolean isPending(FriendRelation friendRelation) {
        return friendRelation != null
            && friendRelation.getStatus() != null
            && friendRelation.getStatus().equals("pend");
    }

    public static boolean isSource1250(FriendRelation friendRelation) {
        if (friendRelation == null) {
            return false;
        }
        return SourceUtils.toLegacyType(friendRelation.getSources()) == 1250;
    }

    /**
     * Same test as isPending: non-null relation, non-null status equal to "pend".
     */
    public static boolean isPendingRequest(FriendRelation friendRelation) {
        return (friendRelation != null
            && friendRelation.getStatus() != null
            && friendRelation.getStatus().equals("pend"));
    }

    /**
     * Whether chat may be offered to the person of a relation: the comments list's rule
     * (ContentCommentsDelegate.isSocialVisible), false only for a source-1270 relation whose person
     * refuses chat. Without a person on the relation nothing is known that forbids it.
     */
    public static boolean isChatAllowed(FriendRelation friendRelation) {
        Person friend = friendRelation != null ? friendRelation.getFriend() : null;
        return !(isSource1270(friendRelation) && friend != null && !friend.isEnabledForChat());
    }

    public static boolean isSource1260(FriendRelation friendRelation) {
        if (friendRelation == null) {
            return false;
        }
        return SourceUtils.toLegacyType(friendRelation.getSources()) == 1260;
    }

    public static boolean isSource1270(FriendRelation friendRelation) {
        if (friendRelation == null) {
            // Unlike the 1250 and 1260 checks, null answers true here. Through this, isChatAllowed
            // treats a missing relation as the 1270 case; it still returns true because there is
            // no person to refuse chat.
            return true;
        }
        return SourceUtils.toLegacyType(friendRelation.getSources()) == 1270;
    }
}
