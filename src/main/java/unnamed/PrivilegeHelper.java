/*
 * A stateless singleton that links permission lists to business profiles and promos and looks up
 * privileges and actions within them. A permission is matched to an entity by resource id. Each
 * permission holds LineDto privileges, and each privilege may hold ActionDto actions that carry a
 * satisfied flag. Several lookups throw NoSuchElementException when nothing matches.
 * findPermissionByResourceId and the two hasSatisfied methods return null or false instead.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class PrivilegeHelper {

    public static final PrivilegeHelper INSTANCE = new PrivilegeHelper();

    /**
     * With a null permission list, the profile's privileges are set to null. Otherwise the first
     * permission whose resource id equals the profile id supplies them, compared with Kotlin's
     * null-safe equality.
     */
    public final void assignPrivileges(BusinessProfile bpDTO, List<Permission> permissions) {
        Intrinsics.checkNotNullParameter(bpDTO, "bpDTO");
        List<LineDto> privileges = null;
        if (permissions != null) {
            Iterator<Permission> iterator = permissions.iterator();
            Permission permission;
            while (true) {
                if (!iterator.hasNext()) {
                    // An empty list, or one with no matching resource id, throws here before
                    // setPrivileges runs, so the profile is left unchanged.
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                permission = iterator.next();
                if (Intrinsics.areEqual(permission.getResourceId(), bpDTO.getId())) {
                    break;
                }
            }
            privileges = permission == null ? null : permission.getPrivileges();
        }
        bpDTO.setPrivileges(privileges);
    }

    /**
     * Uses the same matching and throwing rules as assignPrivileges, applied to the promo's id.
     */
    public final void assignPromoPrivileges(BPPromoRemoteDTO promoDTO, List<Permission> permissions) {
        Intrinsics.checkNotNullParameter(promoDTO, "promoDTO");
        List<LineDto> privileges = null;
        if (permissions != null) {
            Iterator<Permission> iterator = permissions.iterator();
            Permission permission;
            while (true) {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                permission = iterator.next();
                if (Intrinsics.areEqual(permission.getResourceId(), promoDTO.getId())) {
                    break;
                }
            }
            privileges = permission == null ? null : permission.getPrivileges();
        }
        promoDTO.setPrivileges(privileges);
    }

    /**
     * Returns the first action whose type matches when compared with ==. A list with no match,
     * including an empty one, throws NoSuchElementException.
     */
    public final ActionDto findActionByType(ActionType2 type, List<ActionDto> actions) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(actions, "actions");
        Iterator<ActionDto> iterator = actions.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            ActionDto action = iterator.next();
            if (action.getActionType() == type) {
                return action;
            }
        }
    }

    /**
     * Unlike the assign methods, a null list or a missing match yields null rather than an
     * exception.
     */
    public final Permission findPermissionByResourceId(List<Permission> list, String resourceId) {
        Intrinsics.checkNotNullParameter(resourceId, "resourceId");
        Permission permission = null;
        if (list != null) {
            Iterator<Permission> iterator = list.iterator();
            while (iterator.hasNext()) {
                Permission permission2 = iterator.next();
                if (Intrinsics.areEqual(permission2.getResourceId(), resourceId)) {
                    permission = permission2;
                    break;
                }
            }
        }
        return permission;
    }

    /**
     * Returns the first privilege of the given type, compared with ==, and throws
     * NoSuchElementException when none matches.
     */
    public final LineDto findPrivilegeByType(BpPermissionType bpPermissionType, List<LineDto> list) {
        Intrinsics.checkNotNullParameter(bpPermissionType, "type");
        Intrinsics.checkNotNullParameter(list, "privileges");
        Iterator<LineDto> iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            LineDto lineDto = iterator.next();
            if (lineDto.getPrivilegeType() == bpPermissionType) {
                return lineDto;
            }
        }
    }

    /**
     * Walks the permissions and then their privileges in list order. Privileges with null actions
     * are skipped. Each permission's privilege list is iterated without a null check, so it must
     * be non-null.
     */
    public final boolean hasSatisfiedAction(List<Permission> permissions, ActionType2 actionsType) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(actionsType, "type");
        Iterator<Permission> iterator = permissions.iterator();
        while (iterator.hasNext()) {
            List<LineDto> privileges = iterator.next().getPrivileges();
            Iterator<LineDto> iterator2 = privileges.iterator();
            while (iterator2.hasNext()) {
                List<ActionDto> actions = iterator2.next().getActions();
                if (actions == null) {
                    continue;
                }
                ActionDto action = null;
                Iterator<ActionDto> iterator3 = actions.iterator();
                while (true) {
                    if (!iterator3.hasNext()) {
                        break;
                    }
                    ActionDto element = iterator3.next();
                    if (element.getActionType() == actionsType) {
                        action = element;
                        break;
                    }
                }
                // The first action of the wanted type found anywhere decides the answer, even when
                // it is unsatisfied and a later one is satisfied. E.g. a privilege with X
                // unsatisfied followed by one with X satisfied returns false.
                if (action != null) {
                    return action.getSatisfied();
                }
            }
        }
        return false;
    }

    /**
     * Only the first privilege of the given type is examined. The result is false when that
     * privilege, its action list or a matching action is missing.
     */
    public final boolean hasSatisfiedPrivilegeAction(List<LineDto> list, BpPermissionType bpPermissionType, ActionType2 actionsType) {
        Intrinsics.checkNotNullParameter(list, "privileges");
        Intrinsics.checkNotNullParameter(bpPermissionType, "privilegeType");
        Intrinsics.checkNotNullParameter(actionsType, "actionType");
        Iterator<LineDto> iterator = list.iterator();
        LineDto privilege = null;
        while (iterator.hasNext()) {
            LineDto element = iterator.next();
            if (element.getPrivilegeType() == bpPermissionType) {
                privilege = element;
                break;
            }
        }
        if (privilege == null) {
            return false;
        }
        List<ActionDto> actions = privilege.getActions();
        if (actions == null) {
            return false;
        }
        Iterator<ActionDto> iterator2 = actions.iterator();
        ActionDto action = null;
        while (iterator2.hasNext()) {
            ActionDto element = iterator2.next();
            if (element.getActionType() == actionsType) {
                action = element;
                break;
            }
        }
        if (action == null) {
            return false;
        }
        return action.getSatisfied();
    }

    /**
     * Every profile in the response takes its privileges from the one shared permissions list.
     * When that list is non-null, a single profile without a matching permission stops the loop
     * with NoSuchElementException, leaving later profiles unassigned.
     */
    public final void assignPrivilegesToProfiles(ApiResponse<ResponseEntity> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Iterable<BusinessProfile> profiles = response.getEntity().getProfiles();
        List<Permission> permissions = response.getPermissions();
        if (profiles == null) {
            return;
        }
        for (BusinessProfile bpDTO : profiles) {
            INSTANCE.assignPrivileges(bpDTO, permissions);
        }
    }

    /**
     * Gathers the types of every satisfied action across all permissions and privileges, in walk
     * order with duplicates kept. A null list gives an empty result, and privileges with null
     * actions add nothing.
     */
    public final List<ActionType2> collectSatisfiedActionTypes(List<Permission> list) {
        List<ActionType2> actionsTypes = new ArrayList<>();
        if (list == null) {
            return actionsTypes;
        }
        Iterator<Permission> iterator = list.iterator();
        while (iterator.hasNext()) {
            Iterator<LineDto> iterator2 = iterator.next().getPrivileges().iterator();
            while (iterator2.hasNext()) {
                List<ActionDto> list2 = iterator2.next().getActions();
                if (list2 == null) {
                    continue;
                }
                List<ActionDto> satisfiedActions = new ArrayList<>();
                Iterator<ActionDto> iterator3 = list2.iterator();
                while (iterator3.hasNext()) {
                    ActionDto action = iterator3.next();
                    if (action.getSatisfied()) {
                        satisfiedActions.add(action);
                    }
                }
                // collectionSizeOrDefault returns a Collection's size, so this list is presized to
                // the number of satisfied actions.
                Collection<ActionType2> satisfiedTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(satisfiedActions, 10));
                Iterator<ActionDto> iterator4 = satisfiedActions.iterator();
                while (iterator4.hasNext()) {
                    ActionDto action = iterator4.next();
                    satisfiedTypes.add(action.getActionType());
                }
                actionsTypes.addAll(satisfiedTypes);
            }
        }
        return actionsTypes;
    }
}
