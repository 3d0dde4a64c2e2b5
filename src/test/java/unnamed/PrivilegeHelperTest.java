/*
 * Checks PrivilegeHelper.hasSatisfiedPrivilegeAction on a fixed list of privilege lines. An action
 * counts only when it is listed under the asked privilege and its flag is true.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The business-profile gates (J26-J30): a screen offers an action only when the server granted it. */
public class PrivilegeHelperTest {

    /**
     * The helper is a shared singleton instance, not created per test.
     */
    private final PrivilegeHelper helper = PrivilegeHelper.INSTANCE;

    @Test
    public void onlyASatisfiedActionOfThatPrivilegeOpensTheGate() {
        // Location grants ADD and lists DELETE as false. Analytics grants GET.
        List<LineDto> privileges = Arrays.asList(
                new LineDto(BpPermissionType.BP_LOCATION, Arrays.asList(
                        new ActionDto(ActionType2.ADD, true), new ActionDto(ActionType2.DELETE, false))),
                new LineDto(BpPermissionType.BP_ANALYTICS, Collections.singletonList(new ActionDto(ActionType2.GET, true))));

        assertTrue(helper.hasSatisfiedPrivilegeAction(privileges, BpPermissionType.BP_LOCATION, ActionType2.ADD));
        // An action that is listed but has a false flag is closed.
        assertFalse(helper.hasSatisfiedPrivilegeAction(privileges, BpPermissionType.BP_LOCATION, ActionType2.DELETE));
        // Granted under another privilege, or not listed at all: closed.
        assertFalse(helper.hasSatisfiedPrivilegeAction(privileges, BpPermissionType.BP_LOCATION, ActionType2.GET));
        assertFalse(helper.hasSatisfiedPrivilegeAction(privileges, BpPermissionType.BP_PROFILE, ActionType2.ADD));
        // An empty privilege list closes every gate.
        assertFalse(helper.hasSatisfiedPrivilegeAction(Collections.emptyList(), BpPermissionType.BP_LOCATION, ActionType2.ADD));
    }
}
