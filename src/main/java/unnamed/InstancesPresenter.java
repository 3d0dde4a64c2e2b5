/*
 * Presenter for a device list screen: each action checks for a view and Wi-Fi, shows loading, then
 * starts work either as an Rx use case whose result comes back to a handle method, or as a
 * repository call tagged with an EventCodeResult pair whose result arrives later as an ItemDetails
 * event. onInstancesEvent routes those events by code to the matching handler. Every path ends by
 * hiding loading and calling a view callback; offline actions show the offline string, except
 * refreshInstanceList, which falls back to a list holding this device only. The view is nulled in
 * onDestroy and each use checks it, so late results are dropped.
 */
package unnamed;

import com.facebook.login.LoginManager;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class InstancesPresenter extends BasePresenter6 implements BaseView2
{
	public DevicesView view;
	public final AppComponent subscriptions = ClientProvider.getClient();

	public InstancesPresenter(DevicesView view)
	{
		this.view = view;
	}

	// -----------  Public API -----------

	public void refreshInstances()
	{
		// Whenever isOnWifi returns false, the offline message is shown instead of
		// the action.
		if (GarveNexUtils.isOnWifi())
		{
			if (this.view != null)
			{
				this.view.onDeleteAccountClicked();
			}
		}
		else
		{
			this.showOfflineError();
		}
	}

	public void showError(String message)
	{
		if (this.view != null)
		{
			view.onHideLoading();
			view.onError(message);
		}
	}

	public void activateInstance(InstanceItem instance)
	{
		if (this.view != null)
		{
			if (GarveNexUtils.isOnWifi())
			{
				this.view.onShowLoading();
				// Codes 9398 and 9399 come back through onInstancesEvent, to
				// handleInstanceActivated and handleInstanceUpdated.
				this.subscriptions.getUserRepository()
						.deleteInstance(new EventCodeResult(9398, 9399), instance.getContent());
			}
			else
			{
				this.showOfflineError();
			}
		}
	}

	public void deleteInstance(String deviceDeletionPassword)
	{
		if (this.view != null)
		{
			if (GarveNexUtils.isOnWifi())
			{
				this.view.onShowLoading();
				// A successful deletion is handled like a logout, so the view receives
				// onLogout.
				this.addDisposable(
					UseCaseExecutor.executeCompletable(new PasswordSaveCompletable(deviceDeletionPassword))
						.subscribe(
							this::handleLogout,
							this::handleError
						)
				);
			}
			else
			{
				this.showOfflineError();
			}
		}
	}

	public void loadInstanceDetails(InstanceItem instance)
	{
		if (this.view != null)
		{
			if (GarveNexUtils.isOnWifi())
			{
				this.view.onShowLoading();
				this.addDisposable(UseCaseExecutor.executeSingle(new InstanceSingle(instance.getContent()))
					.subscribe(
						this::handleInstanceSummary,
						this::handleError
					)
				);
			}
			else
			{
				this.showOfflineError();
			}
		}
	}

	public List<InstanceItem> buildInstanceList()
	{
		// Builds a one-item list for the current device from session data alone; since its id
		// equals the session id, createInstanceItem marks it active and not deletable.
		final InstanceDTO content = new InstanceDTO();

		content.setInstanceId(Session.INSTANCE.getFirebaseInstanceId());
		content.setOs("android");

		final InstanceItem item = this.createInstanceItem(Session.INSTANCE.getFirebaseInstanceId(), content);

		List<InstanceItem> instances = new ArrayList<>();
		instances.add(item);
		return instances;
	}

	public void refreshInstanceList()
	{
		if (this.view != null)
		{
			if (GarveNexUtils.isOnWifi())
			{
				final String advertisementId = Session.INSTANCE.getAdvertisementId();
				this.view.onShowLoading();
				// Code 9396 leads to handleInstancesList; 9397 shows the local one-item list and
				// the event's message.
				this.subscriptions.getUserRepository()
						.getLoggedInDevices(new EventCodeResult(9396, 9397), advertisementId);
			}
			else
			{
				this.view.onDevicesLoaded(buildInstanceList());
			}
		}
	}

	public void logout()
	{
		if (this.view != null)
		{
			this.view.onShowLoading();
			this.addDisposable(
				UseCaseExecutor.executeCompletable(new SessionClearCompletable())
					.subscribe(
						this::handleLogout,
						this::handleLogoutError
					)
			);
		}
	}

	public void deleteAccount()
	{
		if (this.view != null)
		{
			if (GarveNexUtils.isOnWifi())
			{
				this.view.onShowLoading();
				addDisposable(
					UseCaseExecutor.executeCompletable(new AccountUnlinkCompletable())
						.subscribe(
							this::handleUnlinkSuccess,
							this::handleLogoutError
						)
				);
			}
			else
			{
				this.showOfflineError();
			}
		}
	}

	public void handleError(Throwable throwable)
	{
		// Routes an Rx failure to showError, which hides loading before the message is shown.
		this.showError(throwable.getMessage());
	}

	public final void handleUnlinkSuccess()
	{
		// Account unlink ends the session in the view and clears notifications, without the
		// Facebook logout done in handleLogout.
		if (this.view != null)
		{
			this.view.onHideLoading();
			this.view.onSessionExpired();
			NotificationHandler.clearAllNotifications();
		}
	}

	public final void handleLogoutError(Throwable throwable)
	{
		// Any logout failure still ends the session locally through resetSession.
		this.resetSession();
	}

	public final void resetSession()
	{
		if (this.view != null)
		{
			this.view.onHideLoading();
			this.view.onSessionExpired();
		}
		LogoutHelper.logoutWithMessage();
	}

	public final void handleLogout()
	{
		// Signs out of the Facebook login SDK even when the view is gone; notifications are
		// cleared only while a view is attached.
		LoginManager.getInstance()
			.logOut();
		if (this.view != null)
		{
			NotificationHandler.clearAllNotifications();
			this.view.onHideLoading();
			this.view.onLogout();
		}
	}

	public final void handleInstancesList(ItemDetails response)
	{
		if (this.view != null)
		{
			this.view.onHideLoading();
			// A null or empty attachment list only hides loading; no onDevicesLoaded call is made.
			if (response.getAttachments() != null && !response.getAttachments().isEmpty())
			{
				List<InstanceItem> instances = new ArrayList<>();
				final String instanceId = Session.INSTANCE.getFirebaseInstanceId();

				for (InstanceDTO content : response.getAttachments())
				{
					final InstanceItem instance = this.createInstanceItem(instanceId, content);
					instances.add(instance);
				}
				this.view.onDevicesLoaded(instances);
			}
		}
	}

	public final void handleInstanceActivated(ItemDetails response)
	{
		if (this.view != null)
		{
			final InstanceItem instance = new InstanceItem();
			instance.setContent(response.getPrimaryAttachment());
			this.view.onSignOutSuccess(instance);
			this.view.onHideLoading();
		}
	}

	public final void handleInstanceUpdated(ItemDetails response)
	{
		if (this.view != null)
		{
			final InstanceItem instance = new InstanceItem();
			instance.setContent(response.getPrimaryAttachment());
			this.view.onHideLoading();
			this.view.onDeviceAdded(instance);
		}
	}

	public final void handleInstanceSummary(InstanceDTO content)
	{
		if (this.view != null)
		{
			final InstanceItem instanceItem = new InstanceItem();
			instanceItem.setContent(content);
			// A fetched summary is always shown as inactive, deletable and selectable, whatever
			// its state.
			instanceItem.setDeletable(true);
			instanceItem.setActive(false);
			instanceItem.setSelectable(true);
			this.view.onDeviceDeleted(instanceItem);
			this.view.onHideLoading();
		}
	}

	public final InstanceItem createInstanceItem(String instanceId, InstanceDTO content)
	{
		final InstanceItem item = new InstanceItem();
		item.setContent(content);

		// Example: with session id A, content with id A, or any id whose state is "active",
		// becomes active and not deletable; id B with another state becomes inactive, deletable
		// and selectable. Selectable is set only in this last case.
		if (item.getContent()
			.getInstanceId()
			.equals(instanceId))
		{
			item.setActive(true);
			item.setDeletable(false);
		}
		else if (item.getContent()
			.getInstanceState()
			.equals("active"))
		{
			item.setActive(true);
			item.setDeletable(false);
		}
		else
		{
			item.setActive(false);
			item.setDeletable(true);
			item.setSelectable(true);
		}
		return item;
	}

	public void hideProgress()
	{
		if (this.view != null)
		{
			this.view.onHideLoading();
		}
	}

	public final void showOfflineError()
	{
		this.showError(GarveNexApplication.getInstance()
			.getString(R.string.msg_error_offline));
	}

	@Override
	public void onDestroy()
	{
		// Unregistering and nulling the view stop further events and callbacks from reaching a
		// destroyed screen.
		super.onDestroy();
		EventBusHolder.getInstance()
			.unregister(this);
		this.view = null;
	}

	@Override
	public void onPause()
	{
		// onInstancesEvent receives bus events only once this has run and until onDestroy
		// unregisters.
		EventBusHolder.getInstance()
			.register(this);
	}

	// -----------  Events API -----------
	@Subscribe
	public void onInstancesEvent(ItemDetails details)
	{
		// Each code was passed in an EventCodeResult by refreshInstanceList or activateInstance.
		switch (details.getCode())
		{
		case 9396:
			this.handleInstancesList(details);
			break;

		case 9397:
			// Code 9397 shows the local one-item list before the error message, so the screen is
			// not left without a device list.
			if (this.view != null)
			{
				this.view.onDevicesLoaded(buildInstanceList());
			}
			this.showError(details.getMessage());
			break;

		case 9398:
			this.handleInstanceActivated(details);
			break;

		case 9399:
			this.handleInstanceUpdated(details);
			break;

		default:
			break;
		}
	}
}
