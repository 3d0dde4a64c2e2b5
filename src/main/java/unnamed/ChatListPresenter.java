/*
 * Presents a contact list and exchanges item events over the shared event bus, listening only
 * between onCreate and onDestroy. Codes 3105 and 3104 set and clear the sticky flag on an item's
 * date object, then refresh that item. Clicks and non-empty confirmed selections are posted back
 * to the bus as codes 3103 and 3106.
 */
package unnamed;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ChatListPresenter extends BasePresenter2 implements ItemEventListener.ItemClickListener
{
	public ChatListPresenter(ChatContext context)
	{
		super(context);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// The matching unregister in onDestroy stops events from reaching this presenter after
		// teardown.
		EventBusHolder.getInstance().register(this);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		EventBusHolder.getInstance().unregister(this);
	}

	@Subscribe
	public void onUserEvent(ItemDetails itemDetails)
	{
		// Any other code is ignored, including 3103 and 3106, which this class posts itself.
		switch (itemDetails.getCode())
		{
			case 3105:
				applyFlag(itemDetails, true);
				break;
			case 3104:
				applyFlag(itemDetails, false);
				break;
		}
	}

	public final void applyFlag(ItemDetails itemDetails, boolean isSelected)
	{
		// With no view attached the flag is left unchanged, not only left unrefreshed.
		if (view != null)
		{
			itemDetails.getDate().setSticky(isSelected);
			view.refreshItem(itemDetails.getDate());
		}
	}

	@Override
	public ContactEntry buildMessage(UserProfile2 userProfile)
    {
	    // Stays null when the profile fails isValid, so callers can receive null.
	    ContactEntry contact = null;

	    if (isValid(userProfile))
        {
            contact = new ContactEntry();
	        Person person = getPerson(userProfile);

            contact.setUser(person);
            contact.setPhoto(getPhoto(person));
            contact.setStatus(getStatus(person));
            contact.setType(ChatConstants.DEFAULT_TYPE);
        }

        return contact;
    }

    @Override
    public ItemEventListener.ItemClickListener getItemClickListener()
    {
        return this;
    }

    @Override
    public void onItemClicked(ContactEntry item)
    {
        ItemDetails info = new ItemDetails();
        info.setItem(item);
        info.setCode(3103);
        EventBusHolder.getInstance().post(info);
    }

	@Override
	public void onSelectionConfirmed()
	{
		super.onSelectionConfirmed();
		List<ContactEntry> selectedItems = this.selectedItems;
		// The event is posted only when at least one item is selected, and it carries the
		// selectedItems list itself.
		if (selectedItems != null && !selectedItems.isEmpty())
		{
			ItemDetails items = new ItemDetails();
			items.setCode(3106);
			items.setItems(this.selectedItems);
			EventBusHolder.getInstance().post(items);
		}
	}
}
