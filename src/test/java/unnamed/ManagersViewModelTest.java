/*
 * Checks what ManagersViewModel reports from addedManagers and removedManagers after addManager
 * and removeManager calls. The first test starts with null lists: a repeated addition is reported
 * once and a removal is reported as given. The second passes u1 and saved-1 to the constructor,
 * and the opposite edits cancel them, leaving both lists empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** A location's managers as the form edits them: the additions and removals it saves with the location. */
@RunWith(RobolectricTestRunner.class)
public class ManagersViewModelTest {

    /**
     * A Person with only an id, which is all these tests use.
     */
    private static Person user(String id) {
        Person person = new Person();
        person.setId(id);
        return person;
    }

    @Test
    public void pickedUsersAreAddedAndRemovedSavedManagersAreMarked() {
        ManagersViewModel viewModel = new ManagersViewModel("branch-1", null, null);

        viewModel.addManager(user("u1"));
        viewModel.addManager(user("u1"));
        viewModel.removeManager("saved-1");

        assertEquals(Collections.singletonList("u1"), viewModel.addedManagers());
        assertEquals(Collections.singletonList("saved-1"), viewModel.removedManagers());
    }

    @Test
    public void undoingAnEditLeavesNoOperation() {
        ManagersViewModel viewModel = new ManagersViewModel("branch-1", Arrays.asList("u1"), Arrays.asList("saved-1"));

        viewModel.removeManager("u1");
        viewModel.addManager(user("saved-1"));

        assertEquals(Collections.emptyList(), viewModel.addedManagers());
        assertEquals(Collections.emptyList(), viewModel.removedManagers());
    }
}
