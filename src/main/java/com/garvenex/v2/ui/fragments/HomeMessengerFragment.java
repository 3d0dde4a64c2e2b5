/*
 * Runs the messenger tab of the home screen: a chat list in a RecyclerView, a search field, filter
 * tab buttons, a new-chat button, pull-to-refresh, and empty, loading and no-connection views.
 * onViewCreated first runs setupViews, which builds a self-sorting item list and the ChatAdapter
 * around it, and then initChatLoader, which hands that same list to a HomeMessengerPresenter and
 * asks it to load chats, so the presenter and adapter share one list. Taps from the adapter
 * delegate, the search field and the buttons are forwarded to the presenter, and the presenter
 * calls back through the overridden view methods, many of which post their UI work with
 * runOnUiThread on the host activity. Every view lookup goes through findCachedView, whose
 * id-to-view cache is emptied in onDestroyView.
 */
package com.garvenex.v2.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.google.android.material.snackbar.Snackbar;
import com.garvenex.android.R;
import com.garvenex.v2.ui.activities.ChatActivity;
import com.garvenex.v2.ui.activities.ChatMuteActivity;
import com.garvenex.v2.ui.activities.GroupInfo2Activity;
import com.garvenex.v2.ui.activities.NewChatActivity;
import com.garvenex.v2.ui.adapters.delegates.ChatAdapter2Delegate;
import com.garvenex.v2.widget.WifiesteroWidget;
import com.garvenex.widget.SmartSearchEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseView2;
import unnamed.ChatAdapter;
import unnamed.ChatComparator;
import unnamed.ChatItem;
import unnamed.ProfileLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import unnamed.HomeMessengerPresenter;
import unnamed.ImageViewFader;
import unnamed.ListScreenView;
import unnamed.MessengerPresenter;
import unnamed.Person;
import unnamed.SelectableItem;
import unnamed.ViewAnimations;
import unnamed.HomeTabViewHolder;
import unnamed.GarveNexUtils;

public final class HomeMessengerFragment extends HomeFragment implements ListScreenView,
        ChatAdapter2Delegate.ChatActionListener, SmartSearchEditText.SearchStateListener {
    /**
     * One shared factory instance; newInstance goes through it, and each create call returns a
     * fresh fragment with no arguments bundle.
     */
    public static final HomeMessengerFragment.Factory FACTORY = new HomeMessengerFragment.Factory();
    /**
     * Created in setupViews and null before then; getItems, initChatLoader and the refresh
     * callbacks all read the list it owns.
     */
    public ChatAdapter adapter;
    /**
     * Set only by initChatLoader, and only when the adapter already exists; every caller
     * null-checks it, so actions before loading are silently dropped.
     */
    public MessengerPresenter presenter;
    /**
     * Must be assigned before the first add on the list from createChatList, because that list
     * sorts with this field on every add; setupViews assigns it as its first step.
     */
    public ChatComparator sorter;
    /**
     * Keyed by view id; entries hold views of the current view hierarchy and are dropped by
     * clearViewCache when the view is destroyed. LinkedHashMap keeps insertion order, though
     * nothing here iterates it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Factory {
        public Factory() {
        }

        public final HomeMessengerFragment create() {
            return new HomeMessengerFragment();
        }
    }

    /**
     * Static entry point for callers; equivalent to new HomeMessengerFragment().
     */
    public static final HomeMessengerFragment newInstance() {
        return FACTORY.create();
    }

    /**
     * Identifies this page to HomeFragment code that switches on the tab type.
     */
    @Override
    public HomeFragment.FragmentType getFragmentType() {
        return HomeFragment.FragmentType.TYPE_MESSENGER;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_messenger_fragment_layout, container, false);
    }

    /**
     * Order matters: setupViews must create the adapter before initChatLoader, since the loader
     * builds the presenter only when the adapter's item list is non-null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        initChatLoader();
    }

    /**
     * The presenter is told first, while views still exist, then the base class tears down the
     * view, and only then is the view cache cleared so a recreated view never gets views from the
     * old hierarchy.
     */
    @Override
    public void onDestroyView() {
        BaseView2 baseView2 = this.presenter;
        if (baseView2 != null) {
            baseView2.onDestroy();
        }
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Forwards the start and stop lifecycle to the presenter as its BaseView2 type; without a
     * presenter these are no-ops.
     */
    @Override
    public void onStart() {
        super.onStart();
        BaseView2 baseView2 = this.presenter;
        if (baseView2 != null) {
            baseView2.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        BaseView2 baseView2 = this.presenter;
        if (baseView2 != null) {
            baseView2.onStop();
        }
    }

    /**
     * Adapter delegate callback; it only forwards the item to the presenter's onChatLeave, with no
     * view work here.
     */
    @Override
    public void followUser(SelectableItem chat2VM) {
        MessengerPresenter messengerPresenter2 = this.presenter;
        if (messengerPresenter2 != null) {
            messengerPresenter2.onChatLeave(chat2VM);
        }
    }

    /**
     * Forwards the item to the presenter's onOpenProfile and does nothing when no presenter
     * exists.
     */
    @Override
    public void unblockUser(SelectableItem chatVM) {
        MessengerPresenter messengerPresenter2 = this.presenter;
        if (messengerPresenter2 != null) {
            messengerPresenter2.onOpenProfile(chatVM);
        }
    }

    /**
     * Forwards the item to the presenter's onChatSelected and does nothing when no presenter
     * exists.
     */
    @Override
    public void blockUser(SelectableItem chatVM) {
        MessengerPresenter messengerPresenter2 = this.presenter;
        if (messengerPresenter2 != null) {
            messengerPresenter2.onChatSelected(chatVM);
        }
    }

    /**
     * Shows a confirmation dialog with the clear-chat title and text; the item reaches the
     * presenter's onBlockChat only from the dialog's confirm listener. The presenter is read when
     * the user confirms, not when the dialog opens.
     */
    @Override
    public void clearChat(SelectableItem selectableItem) {
        Activity activity = getHostActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> GarveNexUtils.showDialogFromResIds(getHostActivity(), R.string.btn_clear_chat,
                    R.string.desc_clear_chat_confirmation, view -> {
                        // A null item or a missing presenter turns the confirm into a no-op, so
                        // the dialog still closes without side effects.
                        if (selectableItem != null) {
                            MessengerPresenter messengerPresenter = this.presenter;
                            if (messengerPresenter != null) {
                                messengerPresenter.onBlockChat(selectableItem);
                            }
                        }
                    }));
        }
    }

    /**
     * Same confirm-then-act pattern as clearChat, using the delete texts; on confirm the item goes
     * to the presenter's onCloseChat.
     */
    @Override
    public void deleteChat(SelectableItem selectableItem) {
        Activity activity = getHostActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> GarveNexUtils.showDialogFromResIds(getHostActivity(), R.string.btn_delete,
                    R.string.desc_delete_chat_confirmation, view -> {
                        if (selectableItem != null) {
                            MessengerPresenter messengerPresenter = this.presenter;
                            if (messengerPresenter != null) {
                                messengerPresenter.onCloseChat(selectableItem);
                            }
                        }
                    }));
        }
    }

    /**
     * Opens the mute screen for the chat's id; the answer comes back through onActivityResult with
     * request code 7415, which hands the returned intent to the presenter.
     */
    @Override
    public void muteChat(SelectableItem item) {
        if (item != null) {
            ChatItem chat = item.getEntity();
            // The chain needs a non-null item, entity and id; if any is missing no screen opens.
            String id = chat == null ? null : chat.getId();
            if (id != null) {
                Intent intent = new Intent(getHostActivity(), ChatMuteActivity.class);
                intent.putExtra("chat_id", id);
                startActivityForResult(intent, 7415);
            }
        }
    }

    /**
     * Forwards to the presenter's onChatRefreshed2; a null item is ignored before the presenter is
     * read.
     */
    @Override
    public void unmuteChat(SelectableItem item) {
        if (item != null) {
            MessengerPresenter presenter2 = this.presenter;
            if (presenter2 != null) {
                presenter2.onChatRefreshed2(item);
            }
        }
    }

    /**
     * Forwards to the presenter's onChatClicked; a null item is ignored.
     */
    @Override
    public void openProfile(SelectableItem item) {
        if (item != null) {
            MessengerPresenter presenter2 = this.presenter;
            if (presenter2 != null) {
                presenter2.onChatClicked(item);
            }
        }
    }

    /**
     * Opens the group info screen with the whole ChatItem as an extra and a fixed mode value of 40
     * under chat_group_mode_key. It uses startActivity, so no result returns here.
     */
    @Override
    public void openGroupInfo(ChatItem item) {
        FragmentActivity activity = getHostActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GroupInfo2Activity.class);
            intent.putExtra("chat_group_mode_key", 40);
            intent.putExtra("chat", item);
            intent.setFlags(67108864);
            startActivity(intent);
        }
    }

    /**
     * Forwards to the presenter's onAddFriend; unlike the mute and profile handlers, a null item
     * is passed through.
     */
    @Override
    public void onFriendRequestSent(SelectableItem item) {
        MessengerPresenter presenter2 = this.presenter;
        if (presenter2 != null) {
            presenter2.onAddFriend(item);
        }
    }

    /**
     * Forwards to the presenter's openChat; the presenter decides how to open it, and
     * openChatScreen below is one way it can call back.
     */
    @Override
    public void openChat(SelectableItem item) {
        MessengerPresenter presenter2 = this.presenter;
        if (presenter2 != null) {
            presenter2.openChat(item);
        }
    }

    /**
     * Forwards to the presenter's onShareChat.
     */
    @Override
    public void openMedia(SelectableItem chatVM) {
        MessengerPresenter presenter2 = this.presenter;
        if (presenter2 != null) {
            presenter2.onShareChat(chatVM);
        }
    }

    /**
     * Called by the search field as it opens; pushes the content down by the presenter's default
     * row height. The presenter is read on the UI thread, so a presenter missing at that moment
     * means no animation.
     */
    @Override
    public void onSearchOpening() {
        Activity activity = getHostActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                MessengerPresenter messengerPresenter = this.presenter;
                if (messengerPresenter != null) {
                    animateTopMargin(messengerPresenter.getDefaultRowHeight());
                }
            });
        }
    }

    /**
     * Reverses onSearchOpening by animating the same views back to a top margin of 0.
     */
    @Override
    public void onSearchClosing() {
        Activity activity = getHostActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> animateTopMargin(0));
        }
    }

    /**
     * Opens a profile through ProfileLauncher with the messenger colour pair; a null person still
     * opens it, with a null id.
     */
    @Override
    public void showUserColorPicker(Person person) {
        FragmentActivity activity = getHostActivity();
        if (activity != null) {
            int i = R.color.messenger_color;
            int i2 = R.color.messenger_color_dark;
            String id = person == null ? null : person.getId();
            new ProfileLauncher().open(activity, i, i2, id);
        }
    }

    /**
     * Besides changing the cached noConnectionView's visibility, records the state in the
     * inherited isConnected flag; this runs on the caller's thread, not through runOnUiThread.
     */
    @Override
    public void showNoConnection() {
        View findCachedView = findCachedView(R.id.noConnectionView);
        if (findCachedView != null) {
            findCachedView.setVisibility(0);
        }
        this.isConnected = false;
    }

    /**
     * Counterpart of showNoConnection; sets isConnected back to true even if the view is not
     * found.
     */
    @Override
    public void hideNoConnection() {
        View findCachedView = findCachedView(R.id.noConnectionView);
        if (findCachedView != null) {
            findCachedView.setVisibility(8);
        }
        this.isConnected = true;
    }

    /**
     * Anchors the snackbar on the cached root layout; the cast means that id must be a
     * RelativeLayout in the inflated layout.
     */
    @Override
    public void showSnackbar(String message) {
        Activity activity = getHostActivity();
        if (activity != null) {
            activity.runOnUiThread(() ->
                    Snackbar.make((RelativeLayout) findCachedView(R.id.rootLayout), message, 0).show());
        }
    }

    /**
     * Lets the presenter start any intent it builds, using the fragment's startActivity.
     */
    @Override
    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Handles results for two request codes: 7415 from the mute screen and 8524, the new-chat
     * code. Any other result code, or a null intent, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        MessengerPresenter messengerPresenter;
        MessengerPresenter messengerPresenter2;
        // Both branches require the resultCode to be -1; any other result code skips them
        // entirely.
        if (resultCode == -1) {
            if (requestCode == 7415) {
                if (intent != null && (messengerPresenter2 = this.presenter) != null) {
                    messengerPresenter2.onChatMuted(intent);
                }
            } else if (requestCode == 8524 && intent != null && (messengerPresenter = this.presenter) != null) {
                messengerPresenter.onChatResult(intent);
            }
        }
    }

    /**
     * Builds the presenter over the adapter's live item list, so items the presenter adds land
     * directly in the adapter's sorted list. Each call replaces the previous presenter without
     * destroying it.
     */
    public final void initChatLoader() {
        List<SelectableItem> items;
        ChatAdapter chatAdapter2 = this.adapter;
        if (chatAdapter2 == null) {
            items = null;
        } else {
            items = chatAdapter2.getItems();
        }

        // Without an adapter no presenter is made, and every presenter-forwarding method in this
        // class stays a no-op.
        if (items != null) {
            HomeMessengerPresenter homePresenter = new HomeMessengerPresenter(this, items);
            this.presenter = homePresenter;
            if (homePresenter != null) {
                homePresenter.loadChats();
            }
        }
    }

    /**
     * Wires the search field: it clears its text when closed, reports open and close to
     * onSearchOpening and onSearchClosing through setListeners, and streams queries to the
     * presenter. It assumes searchEditText exists, as the casts have no null check.
     */
    public final void setupSearch() {
        ((SmartSearchEditText) findCachedView(R.id.searchEditText)).setClearWhenClosed(true);
        ((SmartSearchEditText) findCachedView(R.id.searchEditText)).setListeners(this);
        ((SmartSearchEditText) findCachedView(R.id.searchEditText)).setOnSmartSearchListener(new SmartSearchEditText.SearchListener() {
            // Called for each text change; the presenter does the filtering, this only forwards
            // the query.
            @Override
            public void onTextChanged(String search) {
                MessengerPresenter messengerPresenter = HomeMessengerFragment.this.presenter;
                if (messengerPresenter != null) {
                    messengerPresenter.onSearchQueryChanged(search);
                }
            }

            // Submitting a search only hides the keyboard; filtering already happened through
            // onTextChanged.
            @Override
            public void onSearchSubmitted(String search) {
                FragmentActivity activity = HomeMessengerFragment.this.getHostActivity();
                if (activity != null) {
                    GarveNexUtils.hideKeyboard(activity);
                }
            }
        });
    }

    /**
     * Only the single-element add is overridden; add at an index, addAll and set use plain
     * ArrayList behaviour and do not re-sort. Each add sorts the whole list again with the shared
     * sorter.
     */
    public final ArrayList<SelectableItem> createChatList() {
        // Keeps itself sorted with the chat comparator after every add.
        return new ArrayList<SelectableItem>() {
            @Override
            public boolean add(SelectableItem element) {
                // The element is appended first and then moved by the sort, so its final index
                // depends on the comparator, not on the order of insertion.
                super.add(element);
                // Uses the sorter field read at call time, which is why setupViews assigns it
                // before creating the list.
                Collections.sort(this, HomeMessengerFragment.this.sorter);
                return true;
            }
        };
    }

    /**
     * Builds the whole screen once per view: sorter, default empty state for the all-chats tab,
     * adapter, search wiring, RecyclerView setup, tab and new-chat click handlers, and
     * pull-to-refresh. Views are fetched through findCachedView, so repeated lookups of the same
     * id hit the cache.
     */
    public final void setupViews() {
        this.sorter = new ChatComparator();
        FragmentActivity activity = getHostActivity();
        if (activity != null) {
            WifiesteroWidget findCachedView = (WifiesteroWidget) findCachedView(R.id.emptyChatsWidget);
            if (findCachedView != null) {
                findCachedView.setWifiesteroImage(ContextCompat.getDrawable(activity, R.drawable.empty_chat));
            }
        }
        WifiesteroWidget findCachedView2 = (WifiesteroWidget) findCachedView(R.id.emptyChatsWidget);
        if (findCachedView2 != null) {
            findCachedView2.setText(getString(R.string.msg_wf_empty_chats_text_all));
        }
        // The all-chats tab starts selected, matching the empty-state image and text set just
        // above.
        Button findCachedView3 = (Button) findCachedView(R.id.btnAllChats);
        if (findCachedView3 != null) {
            findCachedView3.setSelected(true);
        }
        // The adapter owns the self-sorting list; initChatLoader later passes that same list to
        // the presenter.
        this.adapter = new ChatAdapter(this, createChatList());
        setupSearch();
        RecyclerView findCachedView4 = (RecyclerView) findCachedView(R.id.chatsRecyclerView);
        if (findCachedView4 != null) {
            findCachedView4.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RecyclerView findCachedView5 = (RecyclerView) findCachedView(R.id.chatsRecyclerView);
        if (findCachedView5 != null) {
            findCachedView5.setAdapter(this.adapter);
        }
        RecyclerView findCachedView6 = (RecyclerView) findCachedView(R.id.chatsRecyclerView);
        if (findCachedView6 != null) {
            // With no item animator, adapter refreshes update rows without RecyclerView's default
            // change animations.
            findCachedView6.setItemAnimator(null);
        }
        Button findCachedView7 = (Button) findCachedView(R.id.btnAllChats);
        if (findCachedView7 != null) {
            // Each tab button passes its filter code and itself, so onTabSelected can mark that
            // button as the selected one.
            findCachedView7.setOnClickListener(it -> onTabSelected(547, it));
        }
        Button findCachedView8 = (Button) findCachedView(R.id.btnFriendsChats);
        if (findCachedView8 != null) {
            findCachedView8.setOnClickListener(it -> onTabSelected(647, it));
        }
        Button findCachedView9 = (Button) findCachedView(R.id.btnCheckinChats);
        if (findCachedView9 != null) {
            findCachedView9.setOnClickListener(it -> onTabSelected(847, it));
        }
        RelativeLayout findCachedView10 = (RelativeLayout) findCachedView(R.id.newChatButton);
        if (findCachedView10 != null) {
            // The new-chat button starts an icon rotation and then opens the new-chat screen.
            findCachedView10.setOnClickListener(it -> showNewChatMenu());
        }

        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).setColorSchemeResources(R.color.messenger_color, R.color.white, R.color.messenger_color, R.color.white);
        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).setOnRefreshListener(() -> {
            // A pull-to-refresh asks the presenter to reload; the spinner is stopped later by
            // hideLoading.
            MessengerPresenter messengerPresenter = this.presenter;
            if (messengerPresenter != null) {
                messengerPresenter.refresh();
            }
        });
        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
    }

    // Filter codes: 547 all chats, 647 friends, 747 groups, 847 checked-in.
    public final void onTabSelected(int filterType, View view) {
        // Runs on the UI thread: clears the selected state of all three tab buttons, selects the
        // tapped view, sends the code to the presenter, then swaps the empty-state image and text.
        // For example, tapping btnFriendsChats passes 647, which skips the first test and takes
        // the friends branch.
        Activity activity = getHostActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                Button findCachedView = (Button) findCachedView(R.id.btnAllChats);
                if (findCachedView != null) {
                    findCachedView.setSelected(false);
                }
                Button findCachedView2 = (Button) findCachedView(R.id.btnFriendsChats);
                if (findCachedView2 != null) {
                    findCachedView2.setSelected(false);
                }
                Button findCachedView3 = (Button) findCachedView(R.id.btnCheckinChats);
                if (findCachedView3 != null) {
                    findCachedView3.setSelected(false);
                }
                view.setSelected(true);
                MessengerPresenter messengerPresenter = this.presenter;
                if (messengerPresenter != null) {
                    // The presenter gets the code before the empty-state widget changes, so a
                    // refilter it starts may finish after the new empty text is shown.
                    messengerPresenter.setFilterType(filterType);
                }
                // A code other than the four listed leaves the empty-state widget as it was,
                // though the tab selection and the presenter filter still change.
                if (filterType != 547) {
                    if (filterType != 647) {
                        if (filterType != 747) {
                            if (filterType == 847) {
                                WifiesteroWidget findCachedView4 = (WifiesteroWidget) findCachedView(R.id.emptyChatsWidget);
                                if (findCachedView4 != null) {
                                    Activity hostActivity = getHostActivity();
                                    findCachedView4.setWifiesteroImage(ContextCompat.getDrawable(hostActivity, R.drawable.empty_chat_checkedin));
                                }
                                WifiesteroWidget findCachedView5 = (WifiesteroWidget) findCachedView(R.id.emptyChatsWidget);
                                if (findCachedView5 != null) {
                                    findCachedView5.setText(getString(R.string.msg_wf_empty_chat_checkin));
                                }
                            }
                        } else {
                            WifiesteroWidget findCachedView6 = (WifiesteroWidget) findCachedView(R.id.emptyChatsWidget);
                            if (findCachedView6 != null) {
                                Activity hostActivity2 = getHostActivity();
                                findCachedView6.setWifiesteroImage(ContextCompat.getDrawable(hostActivity2, R.drawable.empty_chat_groups));
                            }
                            WifiesteroWidget findCachedView7 = (WifiesteroWidget) findCachedView(R.id.emptyChatsWidget);
                            if (findCachedView7 != null) {
                                findCachedView7.setText(getString(R.string.msg_wf_empty_chats_group));
                            }
                        }
                    } else {
                        WifiesteroWidget findCachedView8 = (WifiesteroWidget) findCachedView(R.id.emptyChatsWidget);
                        if (findCachedView8 != null) {
                            Activity hostActivity3 = getHostActivity();
                            findCachedView8.setWifiesteroImage(ContextCompat.getDrawable(hostActivity3, R.drawable.empty_chat_friends));
                        }
                        WifiesteroWidget findCachedView9 = (WifiesteroWidget) findCachedView(R.id.emptyChatsWidget);
                        if (findCachedView9 != null) {
                            findCachedView9.setText(getString(R.string.msg_wf_empty_chat_friends));
                        }
                    }
                } else {
                    WifiesteroWidget findCachedView10 = (WifiesteroWidget) findCachedView(R.id.emptyChatsWidget);
                    if (findCachedView10 != null) {
                        Activity hostActivity4 = getHostActivity();
                        findCachedView10.setWifiesteroImage(ContextCompat.getDrawable(hostActivity4, R.drawable.empty_chat));
                    }
                    WifiesteroWidget findCachedView11 = (WifiesteroWidget) findCachedView(R.id.emptyChatsWidget);
                    if (findCachedView11 != null) {
                        findCachedView11.setText(getString(R.string.msg_wf_empty_chats_text_all));
                    }
                }
            });
        }
    }

    /**
     * Rotates the new-chat icon 180 degrees and, from the animation's end callback, opens the
     * new-chat screen. That screen is started from the host activity with request code 8524, the
     * code that onActivityResult checks for.
     */
    public final void showNewChatMenu() {
        ViewAnimations.rotate180((ImageView) findCachedView(R.id.newChatIcon), () -> {
            Intent intent = new Intent(getHostActivity(), NewChatActivity.class);
            intent.setFlags(67108864);
            ComponentActivity hostActivity = getHostActivity();
            if (hostActivity != null) {
                hostActivity.startActivityForResult(intent, 8524);
            }
        });
    }

    /**
     * Slides the top content, the no-connection view and, when enabled, the refresh layout to the
     * given top margin over 200 ms. Search passes the presenter's default row height when opening
     * and 0 when closing.
     */
    public final void animateTopMargin(int margin) {
        ViewPropertyObjectAnimator.animate(findCachedView(R.id.topContentView)).topMargin(margin).setDuration(200).start();
        ViewPropertyObjectAnimator.animate(findCachedView(R.id.noConnectionView)).topMargin(margin).setDuration(200).start();
        // The refresh layout moves only when the global refresh-animation switch is on; otherwise
        // it stays at its current margin while the views above it shift.
        if (GarveNexUtils.isRefreshAnimationEnabled()) {
            ViewPropertyObjectAnimator.animate((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).topMargin(margin).setDuration(200).start();
        }
        ChatAdapter chatAdapter = this.adapter;
        boolean z = false;
        // The empty-state widget moves only when the adapter holds exactly one item; with zero or
        // several items it is left in place.
        if (chatAdapter != null && chatAdapter.getItemCount() == 1) {
            z = true;
        }
        if (z) {
            MessengerPresenter messengerPresenter = this.presenter;
            Integer num = null;
            if (messengerPresenter != null) {
                // The widget's margin comes from the presenter's getRowHeightAt for the requested
                // margin, not the margin itself; with no presenter it does not move.
                num = Integer.valueOf(messengerPresenter.getRowHeightAt(margin));
            }
            if (num != null) {
                ViewPropertyObjectAnimator.animate((WifiesteroWidget) findCachedView(R.id.emptyChatsWidget)).topMargin(num.intValue()).setDuration(200).start();
            }
        }
    }

    /**
     * Hides the initial loading view and also stops the pull-to-refresh spinner, so one call ends
     * both kinds of loading.
     */
    @Override
    public void hideLoading() {
        Activity activity = getHostActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                View findCachedView = findCachedView(R.id.loadingView);
                if (findCachedView != null) {
                    findCachedView.setVisibility(8);
                }
                ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).setRefreshing(false);
            });
        }
    }

    /**
     * Applies the presenter's empty decision to emptyStateView on the UI thread.
     */
    @Override
    public void setEmptyViewVisible(boolean isEmpty) {
        Activity activity = getHostActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                View findCachedView = findCachedView(R.id.emptyStateView);
                if (findCachedView != null) {
                    findCachedView.setVisibility(isEmpty ? 0 : 8);
                }
            });
        }
    }

    /**
     * The passed item is not used; the whole adapter runs refreshItems.
     */
    @Override
    public void refreshAdapter(SelectableItem selectableItem) {
        Activity activity = getHostActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                ChatAdapter chatAdapter = this.adapter;
                if (chatAdapter != null) {
                    chatAdapter.refreshItems();
                }
            });
        }
    }

    /**
     * Forces a full rebind of every row, the broadest adapter update.
     */
    @Override
    public void notifyAdapterChanged() {
        Activity activity = getHostActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                RecyclerView.Adapter recyclerAdapter = this.adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Opens the chat screen with both the id and the whole ChatItem as extras; a null chat still
     * opens it, with a null id.
     */
    @Override
    public void openChatScreen(ChatItem chat) {
        FragmentActivity activity = getHostActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.setFlags(67108864);
            intent.putExtra("chat_id", chat == null ? null : chat.getId());
            intent.putExtra("chat", chat);
            startActivityForResult(intent, 4569);
        }
    }

    /**
     * Returns the adapter's live list, the same one the presenter holds, or null before setupViews
     * has run.
     */
    @Override
    public List<SelectableItem> getItems() {
        ChatAdapter chatAdapter = this.adapter;
        return chatAdapter == null ? null : chatAdapter.getItems();
    }

    /**
     * Asks the presenter to re-check its data, for callers coming back to this tab.
     */
    public final void resumePresenter() {
        MessengerPresenter messengerPresenter = this.presenter;
        if (messengerPresenter != null) {
            messengerPresenter.onDataChanged();
        }
    }

    /**
     * Same reload as pull-to-refresh, for callers outside the swipe gesture.
     */
    @Override
    public void onRefresh() {
        MessengerPresenter messengerPresenter = this.presenter;
        if (messengerPresenter != null) {
            messengerPresenter.refresh();
        }
    }

    /**
     * Only scrolls the chat list back to the first row; data loading itself is driven by the
     * presenter.
     */
    @Override
    public void loadContent() {
        RecyclerView findCachedView = (RecyclerView) findCachedView(R.id.chatsRecyclerView);
        if (findCachedView != null) {
            findCachedView.scrollToPosition(0);
        }
    }

    /**
     * Wraps the tab header's icon and container, found under the given view, in an ImageViewFader
     * with the on, off and alert header images.
     */
    @Override
    public HomeTabViewHolder transformView(View view) {
        ImageView imgVw = (ImageView) view.findViewById(R.id.img_vw_messaging_icon);
        View view2 = view.findViewById(R.id.rel_lay_messenger_header_container);
        return new ImageViewFader(imgVw, R.drawable.header_chat_on, R.drawable.header_chat_off, R.drawable.head_btn_chat_alert, view2);
    }

    // Looks a view up by id and caches it until the view is destroyed.
    public View findCachedView(int i) {
        // A cached view is returned without checking whether the fragment still has a view, so the
        // cache must be cleared when the view goes away.
        View view = this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            // Before onCreateView or after the view is destroyed there is no root view, and the
            // lookup returns null without caching.
            View view2 = getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(i);
                // Missing ids are not cached, so each later call searches the hierarchy again.
                if (view == null) {
                    return null;
                }
                this.viewCache.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    /**
     * Called from onDestroyView after the base class runs; afterwards the first lookup of each id
     * searches the current view again.
     */
    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
