/*
 * Process-wide holder of the signed-in user's profile. refresh loads it asynchronously from the
 * user cache, onUserLoaded stores it and pushes the derived Person to observers, and executeAction
 * applies a UserAction to the stored result. currentResult and currentPerson change under lock,
 * while the observer list is guarded by its own monitor. executeAction and onUserLoaded take lock
 * first and then the observer monitor inside notifyObservers. Pending loads are kept in
 * disposables under the lock key.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProfileRepository {

    public static final ProfileRepository INSTANCE;

    public static final AppComponent appComponent;

    public static final DisposableMap disposables;

    public static final List<UserPredicate> observers;

    /**
     * Each write in this class keeps it equal to currentResult's toDto, or null when there is no
     * result.
     */
    public static Person currentPerson;

    public static final Object lock;

    public static ActionResult currentResult;

    static {
        ProfileRepository profileRepository = new ProfileRepository();
        INSTANCE = profileRepository;
        appComponent = ClientProvider.getClient();
        disposables = new DisposableManager().build();
        observers = new ArrayList<>();
        lock = new Object();
    }

    public static final void onUserLoaded(ProfileRepository this$0, ActionResult it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Object lockRef = lock;
        Object monitor = lockRef;
        synchronized (monitor) {
            ProfileRepository profileRepository = INSTANCE;
            currentResult = it;
            profileRepository.setCurrentPerson(it == null ? null : it.toDto());
            Logger.log("Sending " + profileRepository.getCurrentPerson() + " to -> " + observers, this$0);
            profileRepository.notifyObservers(profileRepository.getCurrentPerson());
            Unit unit = Unit.INSTANCE;
        }
        // monitor is the lock object, so this disposes whatever disposables holds under the key
        // that refresh registers its load with.
        disposables.dispose(monitor);
    }

    public static final void onUserLoadFailed(Throwable it) {
        disposables.dispose(lock);
    }

    public ResultStream<ActionResult> executeAction(UserAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        ResultStream<ActionResult> value;
        synchronized (lock) {
            ActionResult actionResult = currentResult;
            Person person = null;
            Object result = null;
            // With no stored result the action is not applied, result stays null and the skip is
            // logged.
            if (actionResult != null) {
                Logger.log(Intrinsics.stringPlus("Executing action ", action.getClass().getSimpleName()), this);
                ActionResult updated = action.apply(actionResult);
                currentResult = updated;
                if (updated != null) {
                    person = updated.toDto();
                    result = person;
                }
                setCurrentPerson(person);
                // Observers hear about the change only when the action reports isAccepted; the
                // stored result and person are updated either way.
                if (action.isAccepted()) {
                    INSTANCE.notifyObservers(getCurrentPerson());
                }
                result = Unit.INSTANCE;
            }
            if (result == null) {
                Logger.log("Skipping action " + action.getClass().getSimpleName() + " because of null user", INSTANCE);
            }
            // The returned stream wraps the stored result even when the action was skipped.
            value = OptionalValues.of(currentResult);
        }
        return value;
    }

    public void clear() {
        // Pending loads are disposed before the state is reset. The observer list is emptied too,
        // so observers must register again after clear.
        disposables.dispose(lock);
        appComponent.getUserCache().clearCache();
        synchronized (lock) {
            currentResult = null;
            INSTANCE.setCurrentPerson(null);
            Object obj = Unit.INSTANCE;
        }
        synchronized (observers) {
            observers.clear();
        }
    }

    public void setCurrentPerson(Person person) {
        currentPerson = person;
    }

    public void registerObserver(UserPredicate observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        List<UserPredicate> list = observers;
        List<UserPredicate> monitor = list;

        synchronized (monitor) {
            list.add(observer);
            String observerName = String.valueOf(observer);
            ProfileRepository profileRepository = INSTANCE;
            Logger.log("Registered observer " + observerName + " -> sending " + profileRepository.getCurrentPerson(), this);
            // A new observer gets the current person at once, even null. Its return value is
            // ignored here, so it stays registered whatever it answers.
            observer.accepts(profileRepository.getCurrentPerson());
        }
    }

    public Person getCurrentPerson() {
        return currentPerson;
    }

    public void refresh() {
        Person person = getCurrentPerson();
        // Returns when the held person's id already equals the user token. A token of "-1" sends
        // null to every observer instead of loading; any other token starts a load through the
        // user cache.
        if (Intrinsics.areEqual(person == null ? null : person.getId(), GarveNexUtils.getUserToken())) {
            return;
        }
        if (!Intrinsics.areEqual("-1", GarveNexUtils.getUserToken())) {
            Disposable disposable = appComponent.getUserCache().findAsync(GarveNexUtils.getUserToken())
                    .subscribe(result -> onUserLoaded(this, result), error -> onUserLoadFailed(error));
            Intrinsics.checkNotNullExpressionValue(disposable, "it");
            disposables.add(lock, disposable);
            return;
        }
        synchronized (observers) {
            Iterator<UserPredicate> iterator = observers.iterator();
            while (iterator.hasNext()) {
                // Return values are ignored here, so this null notification removes no observer.
                iterator.next().accepts(null);
            }
        }
    }

    // Observers that return true are removed after being notified
    public final void notifyObservers(Person person) {
        List<UserPredicate> list = observers;
        synchronized (list) {
            Iterator<UserPredicate> it = list.iterator();
            while (it.hasNext()) {
                if (it.next().accepts(person)) {
                    it.remove();
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public void unregisterObserver(UserPredicate observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        synchronized (observers) {
            Logger.log(Intrinsics.stringPlus("Unregistered observer ", observer), this);
            observers.remove(observer);
        }
    }
}
