/*
 * Maps post and place data into wall view models and display strings. Each static method on the
 * outer class delegates to the single Companion instance, which holds the logic; the only mutable
 * state is the static postLoadingByFixedPost flag. toWallPostVMs pairs each post with a permission
 * whose resource id equals the post id and builds each item through toWallPostVM. For place text,
 * getPlaceLabel uses getPlaceSubtitle for private places, and getPlaceSubtitle checks
 * isCreatedByMe against the session user token before falling back to the sharer.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class WallPostMappingKt {
    /**
     * Built once when the class loads, through the marker constructor, and shared by every static
     * wrapper below.
     */
    public static final Companion companion = new Companion(null);

    public static final EventItem toWallPostVM(Post post, Permission permission) {
        return companion.toWallPostVM(post, permission);
    }

    public static final List<EventItem> toWallPostVMs(List<? extends Post> list, List<Permission> list2) {
        return companion.toWallPostVMs(list, list2);
    }

    public static final boolean canMakePost(Place3 place, List<Permission> list) {
        return companion.canMakePost(place, list);
    }

    public static final String getPlaceLabel(Context context, Place3 place) {
        return companion.getPlaceLabel(context, place);
    }

    public static final String getPlaceSubtitle(Context context, Place3 place) {
        return companion.getPlaceSubtitle(context, place);
    }

    public static final boolean isPrivatePlace(Place3 place) {
        return companion.isPrivatePlace(place);
    }

    public static final boolean isPublicPlaceType(Place3 place) {
        return companion.isPublicPlaceType(place);
    }

    public static final boolean isSamePlace(Place3 place, Place3 place2) {
        return companion.isSamePlace(place, place2);
    }

    public static final boolean hasCurrentPlace() {
        return companion.hasCurrentPlace();
    }

    /**
     * Whether the wall's posts are being loaded around one fixed post (WallPostDelegate keeps it as
     * its loading state). No file loads a wall that way yet, so it stays false until one sets it.
     */
    public static boolean postLoadingByFixedPost;

    public static final boolean isPostLoadingByFixedPost() {
        return postLoadingByFixedPost;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The item always gets the post. Permissions are mapped and set only when a permission is
         * given and its resource id equals the post id; a null or mismatched permission leaves
         * them unset without any error.
         */
        public final EventItem toWallPostVM(Post wallPostDTO, Permission permission) {
            Intrinsics.checkNotNullParameter(wallPostDTO, "wallPostDTO");
            EventItem wallPostVM = new EventItem();
            wallPostVM.setPost(wallPostDTO);
            if (permission != null && Intrinsics.areEqual(wallPostDTO.getId(), permission.getResourceId())) {
                wallPostVM.setPermissions(new PermissionMapper(permission).map());
            }

            return wallPostVM;
        }

        // Every post needs a permission with its id as resource id
        public final List<EventItem> toWallPostVMs(List<? extends Post> postsDTOs, List<Permission> rawPermissions) {
            Intrinsics.checkNotNullParameter(postsDTOs, "postsDTOs");
            Intrinsics.checkNotNullParameter(rawPermissions, "permissions");
            // The list is presized to the number of posts, since exactly one item is added per
            // post, in the same order.
            ArrayList<EventItem> wallPostVMs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(postsDTOs, 10));
            // The inner loop stops at the first matching permission, so when several share a
            // post's id the earliest one wins. The throw is reached only if no permission matches,
            // so one unmatched post aborts the whole list. An empty post list returns an empty
            // list.
            posts:
            for (Post post : postsDTOs) {
                for (Permission permission : rawPermissions) {
                    if (Intrinsics.areEqual(permission.getResourceId(), post.getId())) {
                        wallPostVMs.add(WallPostMappingKt.companion.toWallPostVM(post, permission));
                        continue posts;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            return wallPostVMs;
        }

        /**
         * Only the last permission in the list is checked. A null list returns false, while an
         * empty list makes last throw NoSuchElementException. The result is true only when that
         * permission's resource id equals the place id, it has a NEARBY_INFO privilege, and that
         * privilege's MAKE_POST action is satisfied.
         */
        public final boolean canMakePost(Place3 placeDTO, List<Permission> rawPermissions) {
            Intrinsics.checkNotNullParameter(placeDTO, "placeDTO");
            boolean canMakePost = false;
            if (rawPermissions != null) {
                Permission permission = CollectionsKt.last(rawPermissions);
                if (!Intrinsics.areEqual(placeDTO.getId(), permission.getResourceId())) {
                    return false;
                }
                PrivilegeHelper privilegeHelper = PrivilegeHelper.INSTANCE;
                LineDto privilege = privilegeHelper.findPrivilegeByType(BpPermissionType.NEARBY_INFO, permission.getPrivileges());
                if (privilege != null) {
                    ActionType2 actionType = ActionType2.MAKE_POST;
                    List<ActionDto> actions = privilege.getActions();
                    // A NEARBY_INFO privilege whose action list is null throws here instead of
                    // returning false.
                    Intrinsics.checkNotNull(actions);
                    ActionDto action = privilegeHelper.findActionByType(actionType, actions);
                    if (action != null) {
                        canMakePost = action.getSatisfied();
                    }
                }
            }

            return canMakePost;
        }

        /**
         * For a private place the label is the private-place string, with " - " and the subtitle
         * added only when the subtitle is non-empty, for example the private label followed by " -
         * " and the created-by-you text. Any other place shows its formatted category.
         */
        public final String getPlaceLabel(Context context, Place3 place) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(place, "place");
            String placeLabel;
            if (this.isPrivatePlace(place)) {
                placeLabel = context.getString(R.string.lbl_private_place);
                Intrinsics.checkNotNullExpressionValue(placeLabel, "context.getString(R.string.lbl_private_place)");
                String placeSubtitle = this.getPlaceSubtitle(context, place);
                if (placeSubtitle.length() > 0) {
                    placeLabel = placeLabel + " - " + placeSubtitle;
                }
            } else {
                placeLabel = place.getFormattedCategory();
                Intrinsics.checkNotNullExpressionValue(placeLabel, "{\n                place.\u2026tedCategory\n            }");
            }

            return placeLabel;
        }

        /**
         * The branch is chosen by the place id inside the post's content, but the name shown in
         * the normal case comes from the post's own place object, trimmed of surrounding
         * whitespace.
         */
        public final String getLocationName(EventItem wallPostVM) {
            Intrinsics.checkNotNullParameter(wallPostVM, "wallPostVM");
            String locationName;
            if (!Intrinsics.areEqual(wallPostVM.getPost().getContentDTO().getPlace().getId(), "ZZ")) {
                String name = wallPostVM.getPost().getPlaceDTO().getName();
                Intrinsics.checkNotNullExpressionValue(name, "wallPostVM.wallPostDTO.placeDTO.name");
                locationName = kotlin.text.StringsKt.trim((CharSequence) name).toString();
            } else {
                // Place id "ZZ": show the post's city and country instead
                City city = wallPostVM.getPost().getCity();
                String cityName;
                if (city == null) {
                    cityName = null;
                } else {
                    cityName = city.getName();
                }

                Country country = wallPostVM.getPost().getCountry();
                if (country == null) {
                    locationName = null;
                } else {
                    locationName = country.getName();
                }

                // Tracing the four cases: no city and no country gives ""; a city alone gives the
                // city; a country alone skips both branches and keeps the country name; both give
                // "city, country".
                if (cityName == null && locationName == null) {
                    locationName = "";
                } else if (cityName != null || locationName == null) {
                    if (cityName != null && locationName == null) {
                        locationName = cityName;
                    } else {
                        locationName = cityName + ", " + locationName;
                    }
                }
            }

            return locationName;
        }

        /**
         * Created-by-me wins over shared-by, so a place the user created and someone shared still
         * reads as created by you. A shared place reads "shared by" plus the sharer's formatted
         * name, or the a-friend string when NameFormatter returns null. Otherwise the result is
         * "", which getPlaceLabel treats as no subtitle.
         */
        public final String getPlaceSubtitle(Context context, Place3 place) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(place, "place");
            String subtitle;
            if (this.isCreatedByMe(place)) {
                subtitle = context.getString(R.string.lbl_created) + " " + context.getString(R.string.lbl_by_you);
            } else if (place.getSharedBy() != null) {
                String sharedByLabel = context.getString(R.string.lbl_shared) + " " + context.getString(R.string.lbl_by);
                StringBuilder builder = new StringBuilder().append(sharedByLabel).append(' ');
                Person sharedBy = place.getSharedBy();
                String sharerName = NameFormatter.format(sharedBy == null ? null : sharedBy.getFullName());
                if (sharerName == null) {
                    sharerName = context.getString(R.string.lbl_a_friend);
                    Intrinsics.checkNotNullExpressionValue(sharerName, "context.getString(R.string.lbl_a_friend)");
                }
                subtitle = builder.append(sharerName).toString();
            } else {
                subtitle = "";
            }

            return subtitle;
        }

        public final boolean isCreatedByMe(Place3 place) {
            Intrinsics.checkNotNullParameter(place, "place");
            Person creator = place.getCreator();
            // The user counts as the creator when the creator's id equals the user token from
            // GarveNexUtils.
            return Intrinsics.areEqual(creator == null ? null : creator.getId(), GarveNexUtils.getUserToken());
        }

        /**
         * A place is private when its type is exactly "private" or its isPublic flag is explicitly
         * FALSE. A null isPublic does not count as private, and a null place gives false.
         */
        public final boolean isPrivatePlace(Place3 placeDTO) {
            return Intrinsics.areEqual(placeDTO == null ? null : placeDTO.getPlaceType(), "private")
                    || (placeDTO == null ? false : Intrinsics.areEqual(placeDTO.isPublic(), Boolean.FALSE));
        }

        /**
         * Only the types "checkin", "community" and "business" count; a null place, a null type or
         * any other type gives false.
         */
        public final boolean isPublicPlaceType(Place3 place) {
            return place != null && place.getPlaceType() != null && (Intrinsics.areEqual(place.getPlaceType(), "checkin")
                    || Intrinsics.areEqual(place.getPlaceType(), "community") || Intrinsics.areEqual(place.getPlaceType(), "business"));
        }

        /**
         * Both ids must be non-null, so two places that both lack an id are never treated as the
         * same place.
         */
        public final boolean isSamePlace(Place3 place_c, Place3 place_n) {
            return (place_c == null ? null : place_c.getId()) != null && (place_n != null ? place_n.getId() : null) != null
                    && Intrinsics.areEqual(place_c.getId(), place_n.getId());
        }

        /**
         * True only when a session manager exists, it has a current place, and that place has a
         * non-null id.
         */
        public final boolean hasCurrentPlace() {
            SessionManager sessionManager = SessionManager.getInstance();
            String currentPlaceId = null;
            if (sessionManager != null) {
                Place3 currentPlace = sessionManager.getCurrentPlace();
                if (currentPlace != null) {
                    currentPlaceId = currentPlace.getId();
                }
            }

            return currentPlaceId != null;
        }

        /**
         * Used by the static companion field initializer; it only runs the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
