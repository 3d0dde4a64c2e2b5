/*
 * Stores a user in the app's Room database, then checks two things about the repository from
 * ProfileRepositoryHolder2. When refreshed, it hands that user to its observer, and it keeps that
 * user as ProfileRepository.INSTANCE's current person. The database work and the refresh run on a
 * worker thread, and the user id in AppPreferences selects which stored user is read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileRepositoryHolder2Test {

    /** Room refuses the main thread; the verification screen refreshes from a callback off it. */
    private static void offMainThread(Runnable body) throws Throwable {
        // A one-slot array lets the worker lambda pass out what it threw. join() makes that write
        // visible before it is read here, and rethrowing the failure fails the test.
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                body.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        worker.join();
        if (failure[0] != null) throw failure[0];
    }

    @Test
    public void theHolderRefreshesTheSignedInUserFromTheDeviceStore() throws Throwable {
        Person me = new Person();
        me.setId("u42");
        me.setName("Ana");
        me.setLastName("Ruiz");
        me.setMyPreferencesDTO(new MyPreferencesDto("km", false, 0));
        // Set before the refresh so the repository reads back the row inserted under this id.
        AppPreferences.INSTANCE.setUserId("u42");

        AtomicReference<Person> sent = new AtomicReference<>();
        offMainThread(() -> {
            // Inserted before the repository is fetched and refreshed, so the refresh finds the
            // row.
            DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication()).getUserDao().insertUser(new UserProfile(me));
            ProfileRepository repository = new ProfileRepositoryHolder2().getRepository();
            repository.registerObserver(person -> {
                sent.set(person);
                return false;
            });
            // As VerificationPresenterImpl does once the session's data is stored.
            repository.refresh();
        });

        // Read after join() with no looper idled, so the observer must have been called during
        // refresh() on the worker thread.
        assertNotNull(sent.get());
        assertEquals("u42", sent.get().getId());
        assertEquals("Ana", sent.get().getName());
        // Every holder hands out the one profile store of the app.
        assertSame(new ProfileRepositoryHolder2().getRepository(), new ProfileRepositoryHolder2().getRepository());
        assertEquals("u42", ProfileRepository.INSTANCE.getCurrentPerson().getId());
    }
}
