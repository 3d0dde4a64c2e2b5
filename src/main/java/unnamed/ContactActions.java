/*
 * RecyclerView adapter that hands every create, bind and view-type call to a DelegateManager,
 * which works with the five delegates registered in the constructor for each ContactItem in the
 * items list. The list is replaced with setItems or grown in place with addOrUpdateItem, and each
 * change sends the matching notify call so RecyclerView redraws only what is needed. Email and
 * phone listeners are forwarded to the two login-info delegates.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.v2.ui.adapters.delegates.LoginInfoEmailDelegate;
import com.garvenex.v2.ui.adapters.delegates.LoginInfoPhoneDelegate;
import com.garvenex.v2.ui.adapters.delegates.UserEmailDelegate;
import com.garvenex.v2.ui.adapters.delegates.UserInformationLabelDelegate;
import com.garvenex.v2.ui.adapters.delegates.UserPhoneDelegate;

import java.util.ArrayList;
import java.util.List;

public class ContactActions extends RecyclerView.Adapter
{
	public List<ContactItem>         items;
	public DelegateManager<List<ContactItem>> delegatesManager;

	public LoginInfoEmailDelegate loginInfoEmailDelegate;
	public LoginInfoPhoneDelegate loginInfoPhoneDelegate;
	public UserEmailDelegate userEmailDelegate = new UserEmailDelegate();
	public UserPhoneDelegate userPhoneDelegate = new UserPhoneDelegate();
	public LoginInfoEmailDelegate.EmailActionListener emailListener;
	public LoginInfoPhoneDelegate.PhoneActions         phoneListener;

	public ContactActions()
	{
		// The two login-info delegates are kept in fields so setEmailListener and setPhoneListener
		// can reach them later.
		delegatesManager = new DelegateManager<>();

		delegatesManager.addDelegate(userEmailDelegate);
		delegatesManager.addDelegate(userPhoneDelegate);
		delegatesManager.addDelegate(new UserInformationLabelDelegate());
		loginInfoEmailDelegate = new LoginInfoEmailDelegate();
		delegatesManager.addDelegate(loginInfoEmailDelegate);
		loginInfoPhoneDelegate = new LoginInfoPhoneDelegate();
		delegatesManager.addDelegate(loginInfoPhoneDelegate);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
	{
		return this.delegatesManager.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
	{
		this.delegatesManager.onBindViewHolder(this.items, position, holder);
	}

	@Override
	public int getItemCount()
	{
		// A null list counts as empty, so the adapter can be attached before setItems is called.
		return null != this.items ? this.items.size() : 0;
	}

	@Override
	public int getItemViewType(int position)
	{
		return this.delegatesManager.getItemViewType(this.items, position);
	}

	/**
	 * Sets items.
	 *
	 * @param items the items
	 */
	public void setItems(List<ContactItem> items)
	{
		// Keeps the caller's list itself, not a copy; a full notifyDataSetChanged is needed
		// because old and new contents are not compared.
		this.items = items;
		this.notifyDataSetChanged();
	}

	/**
	 * Add item or update it depending if it exists in the list already or not.
	 *
	 * @param item the item
	 */
	public void addOrUpdateItem(ContactItem item)
	{
		if (null == this.items)
		{
			this.items = new ArrayList<>();
		}

		// Presence is decided by ContactItem.equals, so an item equal to an existing one takes the
		// update path even if its fields differ.
		if (this.items.contains(item))
		{
			this.update(item);
		}
		else
		{
			this.addItem(item);
		}
	}

	public final void addItem(ContactItem item)
	{
		// The contains check keeps duplicates out; since the item was absent before, indexOf finds
		// it last, e.g. position 3 in a four-item list.
		if (!this.items.contains(item))
		{
			this.items.add(item);
			this.notifyItemInserted(this.items.indexOf(item));
		}
	}

	public final void update(ContactItem item)
	{
		if (null != this.items && this.items.contains(item))
		{
			int pos = this.items.indexOf(item);
			// The equal entry is replaced by the passed instance so the newer field values are
			// bound when notifyItemChanged redraws that row.
			this.items.set(pos, item);
			this.notifyItemChanged(pos);
		}
	}

	/**
	 * Sets email listener.
	 *
	 * @param listener the listener
	 */
	public void setEmailListener(LoginInfoEmailDelegate.EmailActionListener listener)
	{
		this.emailListener = listener;
		loginInfoEmailDelegate.setListener(emailListener);
	}

	/**
	 * Sets phone listener.
	 *
	 * @param listener the listener
	 */
	public void setPhoneListener(LoginInfoPhoneDelegate.PhoneActions listener)
	{
		this.phoneListener = listener;
		loginInfoPhoneDelegate.setListener(phoneListener);
	}

	public interface ContactActionListener
	{
		void onEmailClicked(ContactItem item);

		void onSmsClicked(ContactItem item);

		void onCallClicked(ContactItem item);
	}
}
