package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    
    /**
     * Copy-on-write lets a provider add or remove providers from inside a callback while a loop is
     * running. Callbacks run in the order providers were added.
     */
    public final CopyOnWriteArrayList<MenuCallbacks> menuProviders = new CopyOnWriteArrayList<>();
    
    /**
     * Holds at most one lifecycle container per provider. Registering the provider again clears
     * the old observer first.
     */
    public final Map<MenuCallbacks, LifecycleContainer> providerLifecycles = new HashMap<>();
    public final Runnable invalidateMenu;

    public static class LifecycleContainer {
        public LifecycleEventObserver observer;
        public final Lifecycle lifecycle;

        public LifecycleContainer(Lifecycle lifecycle, LifecycleEventObserver observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
            // Registration can deliver catch-up events at once. A state-bound provider may
            // therefore be added during this constructor.
            lifecycle.addObserver(observer);
        }

        public void clear() {
            this.lifecycle.removeObserver(this.observer);
            this.observer = null;
        }
    }

    /**
     * Constructor.
     *
     * @param invalidateMenu Callback to issue when something happens that changes how
     *                       Menu items should be shown.
     */
    public MenuHostHelper(Runnable invalidateMenu) {
        this.invalidateMenu = invalidateMenu;
    }

    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        for (MenuCallbacks menuProvider : this.menuProviders) {
            menuProvider.createMenu(menu, menuInflater);
        }
    }

    public void onPrepareMenu(Menu menu) {
        for (MenuCallbacks menuProvider : this.menuProviders) {
            menuProvider.prepareMenu(menu);
        }
    }

    /**
     * The first provider that returns true consumes the item, and later providers are not asked.
     */
    public boolean onMenuItemSelected(MenuItem menuItem) {
        for (MenuCallbacks menuProvider : this.menuProviders) {
            if (menuProvider.selectMenuItem(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public void onMenuClosed(Menu menu) {
        for (MenuCallbacks menuProvider : this.menuProviders) {
            menuProvider.removeMenu(menu);
        }
    }

    /**
     * Adds a new MenuProvider that will receive callbacks when the Menu and MenuItems change.
     * <p>
     * If you want to manually remove the passed {@link MenuCallbacks} later, make sure to
     * call {@link #removeMenuProvider(MenuCallbacks)}.
     *
     * @param provider the new MenuProvider
     */
    public void addMenuProvider(MenuCallbacks provider) {
        // Duplicates are not checked. A provider added twice gets every callback twice.
        this.menuProviders.add(provider);
        this.invalidateMenu.run();
    }

    /**
     * Adds a new MenuProvider that will receive callbacks when the Menu and MenuItems change.
     * <p>
     * The provider is added immediately and removed when the owner's {@link LifecycleOwner}
     * Lifecycle is destroyed.
     *
     * @param provider the new MenuProvider
     * @param owner        the LifecycleOwner associated with this MenuProvider
     */
    public void addMenuProviderWithOwner(MenuCallbacks provider, LifecycleOwner owner) {
        // Adds the provider at once, whatever state the owner is in. Only ON_DESTROY removes it
        // later.
        this.addMenuProvider(provider);

        final Lifecycle lifecycle = owner.getLifecycle();
        final LifecycleContainer removed = this.providerLifecycles.remove(provider);
        if (removed != null) {
            removed.clear();
        }
        final LifecycleEventObserver observer = (source, event) -> {
            MenuHostHelper.this.onProviderLifecycleEvent(provider, source, event);
        };
        this.providerLifecycles.put(provider, new LifecycleContainer(lifecycle, observer));
    }

    /**
     * Adds a new MenuProvider that will receive callbacks when the Menu and MenuItems change.
     * <p>
     * This provider will have its lifecycle tied to the provided owner {@link LifecycleOwner} and
     * a <strong>minimum</strong> {@link Lifecycle.State}.
     *
     * @param provider the new MenuProvider
     * @param owner        the LifecycleOwner associated with this MenuProvider
     * @param minimumState Minimum state to add the provider at.
     */
    @SuppressLint("LambdaLast")
    public void addMenuProviderWithState(MenuCallbacks provider, LifecycleOwner owner, Lifecycle.State minimumState) {
        // Does not add the provider itself. It is added when the owner reaches minimumState.
        final Lifecycle lifecycle = owner.getLifecycle();
        final LifecycleContainer removed = this.providerLifecycles.remove(provider);
        if (removed != null) {
            removed.clear();
        }
        
        final LifecycleEventObserver observer = (source, event) -> {
            MenuHostHelper.this.onProviderStateEvent(minimumState, provider, source, event);
        };
        this.providerLifecycles.put(provider, new LifecycleContainer(lifecycle, observer));
    }

    /**
     * Removes a {@link MenuCallbacks}.
     *
     * @param provider The MenuProvider to remove if present.
     */
    public void removeMenuProvider(MenuCallbacks provider) {
        // Removes only one entry for this provider.
        this.menuProviders.remove(provider);
        final LifecycleContainer containerToRemove = this.providerLifecycles.remove(provider);
        if (containerToRemove != null) {
            containerToRemove.clear();
        }
        this.invalidateMenu.run();
    }

    /**
     * Removes the MenuProvider when its owner is destroyed.
     */
    private void onProviderLifecycleEvent(MenuCallbacks menuProvider, LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.removeMenuProvider(menuProvider);
        }
    }

    // Adds the provider on reaching the minimum state, removes it on destroy and
    // drops it from the menu when falling below that state.
    private void onProviderStateEvent(Lifecycle.State minimumState, MenuCallbacks menuProvider, LifecycleOwner source, Lifecycle.Event event) {
        // Example with RESUMED: ON_RESUME adds, ON_PAUSE hides, and ON_DESTROY removes fully. With
        // CREATED, downFrom is ON_DESTROY, which the branch above already handles.
        if (event == Lifecycle.Event.upTo(minimumState)) {
            this.addMenuProvider(menuProvider);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            this.removeMenuProvider(menuProvider);
        } else if (event == Lifecycle.Event.downFrom(minimumState)) {
            // Keeps the lifecycle container, so the provider comes back the next time the owner
            // reaches minimumState.
            this.menuProviders.remove(menuProvider);
            this.invalidateMenu.run();
        }
    }
}
