/*
 * Shows an event's attendees and lets the user confirm attendance, either by tapping an attendee
 * or by scanning a code. The event id comes from an intent extra. It is read once into a lazily
 * built view model, whose LiveData streams drive the first page, later pages, the header, the scan
 * button and confirmation results. Both ways of confirming go through performAction, and a Success
 * result holding an id is matched by markAttended against the adapter's items. The scanner
 * module's availability is checked on create and installed on demand, with InstallListener
 * following the install.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstall;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner;
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning;
import com.garvenex.android.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.appcompat.app.ActionBar;
import kotlin.collections.CollectionsKt;
import unnamed.VersionUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventAttendeesViewModel;
import kotlin.jvm.functions.Function0;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.JobItem;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import unnamed.PeopleInteractionAdapter;
import kotlin.jvm.internal.Reflection;
import unnamed.EventFactory;
import unnamed.Resource;
import unnamed.Resource.Failure;
import unnamed.Resource.Loading;
import unnamed.Resource.Success;
import unnamed.ResourceUtils;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewModelFactoryImpl;

/**
     * Activity that lists the attendees of an event and confirms
     * attendance by scanning a QR code.
     */
    public final class AllEventAttendeesActivity extends PeopleInteractionActivity {
    
        /**
         * Static launcher holder; the marker constructor only delegates to the no-argument one.
         */
        public static final class Companion {
            /**
             * Starts the attendee list for the given event id. setFlags replaces any flags already
             * on the intent. With FLAG_ACTIVITY_CLEAR_TOP, an instance already in the
             * task is brought back and the activities above it are closed.
             */
            public final void launch(Activity activity, String str) {
                Intent intent = new Intent(activity, AllEventAttendeesActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("eventId", str);
                activity.startActivity(intent);
            }

            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    
        /**
         * Single shared instance through which launch is reached.
         */
        public static final Companion companion = new Companion(null);
    
        public Map<Integer, View> viewCache = new LinkedHashMap<>();
    
        /**
         * Read on first access and cached by the Lazy, so a later change of the activity's intent
         * is not seen; an absent extra yields an empty string.
         */
        public final Lazy eventId$delegate = LazyKt.lazy(new EventIdProvider());
    
        /**
         * Built on the first getViewModel call from this activity's ViewModelStore, the factory
         * producer below and default creation extras, since the extras provider gets a null
         * initializer.
         */
        public final Lazy viewModel$delegate =
                new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EventAttendeesViewModel.class), new ViewModelStoreProvider(this),
                        new ViewModelFactoryProducer(),
                        new CreationExtrasProvider(null, this));
    
        /**
         * Configured scanner set in setupBarcodeScanner; onScanButtonClicked and
         * requestModuleInstall both read it, so it must be assigned before either runs.
         */
        public GmsBarcodeScanner scanner;
        
        /**
         * Assigned only in requestModuleInstall, so it stays null when the module was already
         * available; onDestroy checks for that.
         */
        public ModuleInstallClient moduleInstallClient;

        /**
         * Listener of the latest install request; onDestroy unregisters it and clears the field.
         */
        private InstallListener installListener;
    
        /**
         * Reads the event id from the launching intent, or an empty string when it is missing.
         */
        private final class EventIdProvider extends Lambda<String> implements Function0<String> {
            public EventIdProvider() {
                super(0);
            }

            @Override
            public final String invoke() {
                String stringExtra = AllEventAttendeesActivity.this.getIntent().getStringExtra("eventId");
                return stringExtra == null ? "" : stringExtra;
            }
        }
    
        /**
         * Supplies the factory that builds the view model for this activity's event.
         */
        private final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory>
                implements Function0<ViewModelProvider.Factory> {
            public ViewModelFactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                // Passes ViewModelFactoryImpl an AttendeeViewModelFactory, which reads the event
                // id from this activity when the view model is first created.
                return new ViewModelFactoryImpl<>(new AttendeeViewModelFactory(AllEventAttendeesActivity.this));
            }
        }
    
        /**
         * Follows the scanner module installation and stops listening once it has finished.
         */
        public final class InstallListener implements InstallStatusListener {
            public InstallListener() {
            }
    
            @Override
            public void onInstallStatusUpdated(ModuleInstallStatusUpdate moduleInstallStatusUpdate) {
                // State 4 sets ownEvent on, the same call made when the module is found already
                // available.
                if (moduleInstallStatusUpdate.getInstallState() == 4) {
                    AllEventAttendeesActivity.access$getViewModel(AllEventAttendeesActivity.this).setOwnEvent(true);
                }
                // States 3, 4 and 5 end the listening; any other state keeps the listener
                // registered for further updates.
                if (isTerminalInstallState(moduleInstallStatusUpdate.getInstallState())) {
                    // The client is assigned in requestModuleInstall before installModules is
                    // called, so it is set by the time updates arrive.
                    ModuleInstallClient moduleInstallClient =
                            AllEventAttendeesActivity.access$getModuleInstallClient(AllEventAttendeesActivity.this);
                    moduleInstallClient.unregisterListener(this);
                }
            }
    
            public final boolean isTerminalInstallState(@ModuleInstallStatusUpdate.InstallState int installState) {
                return installState == 3 || installState == 4 || installState == 5;
            }
        }
    
        /**
         * Static accessors used by InstallListener and AttendeeViewModelFactory.
         */
        public static final EventAttendeesViewModel access$getViewModel(AllEventAttendeesActivity activity) {
            return activity.getViewModel();
        }
    
        public static final String access$getEventId(AllEventAttendeesActivity activity) {
            return activity.getEventId();
        }
    
        public static final ModuleInstallClient access$getModuleInstallClient(AllEventAttendeesActivity activity) {
            return activity.moduleInstallClient;
        }
    
        /**
         * Activity lifecycle — loads data as soon as UI is ready.
         */
        @Override public void onCreate(Bundle bundle) {
            // Observers are attached before loadData, and the scanner is created before the scan
            // button gets its listener, so scanner is set by the time a click can call startScan.
            super.onCreate(bundle);
            observeViewModel();
            setupBarcodeScanner();
            setupScanButton();
            loadData();
        }
    
        /**
         * Loads initial data.
         */
        @Override public void loadData() {
            getViewModel().refreshAttendees();
        }
    
        /**
         * Reloads through the same refreshAttendees call as loadData.
         */
        @Override public void onRefresh() {
            getViewModel().refreshAttendees();
        }
    
        /**
         * Creates the QR code scanner and checks whether its module is available.
         */
        public final void setupBarcodeScanner() {
            // The stored scanner is limited to barcode format 256.
            GmsBarcodeScannerOptions build = new GmsBarcodeScannerOptions.Builder().setBarcodeFormats(256).build();
            GmsBarcodeScanner client = GmsBarcodeScanning.getClient(this, build);
            this.scanner = client;
            ModuleInstallClient client2 = ModuleInstall.getClient(getContext());
            // Availability is checked against a second scanner client built without options; the
            // configured one stays in scanner for scanning and install requests.
            GmsBarcodeScanner client3 = GmsBarcodeScanning.getClient(this);
            // A successful check goes to onModuleAvailability; a failed check goes straight to an
            // install request.
            client2.areModulesAvailable(client3).addOnSuccessListener(this::onModuleAvailability)
                    .addOnFailureListener(this::onModuleAvailabilityFailure);
        }
    
        /**
         * Available modules set ownEvent on; otherwise ownEvent is set off and an install is
         * requested.
         */
        private void onModuleAvailability(ModuleAvailabilityResponse response) {
            if (response.areModulesAvailable()) {
                getViewModel().setOwnEvent(true);
            } else {
                getViewModel().setOwnEvent(false);
                requestModuleInstall();
            }
        }
    
        private void onModuleAvailabilityFailure(Exception exception) {
            requestModuleInstall();
        }
    
        @Override public void onNotificationPermissionRequired() {
            // Starts PermissionActivity only when POST_NOTIFICATIONS is not held and
            // VersionUtil.isAtLeast(33) is true; otherwise nothing happens.
            if (!hasPermission("android.permission.POST_NOTIFICATIONS") && VersionUtil.isAtLeast(33)) {
                PermissionActivity.start(this, EventFactory.create("android.permission.POST_NOTIFICATIONS"));
            }
        }
    
        public final void requestModuleInstall() {
            // Each request replaces the field with a new listener, so onDestroy unregisters only
            // the latest one.
            this.installListener = new InstallListener();
            // The request uses the scanner field, so setupBarcodeScanner must have run first.
            ModuleInstallRequest build = ModuleInstallRequest.newBuilder().addApi(this.scanner).setListener(
                    this.installListener).build();
            ModuleInstallClient moduleInstallClient2 = ModuleInstall.getClient(getContext());
            this.moduleInstallClient = moduleInstallClient2;
            // Only an already-installed result is handled here; a fresh install is followed
            // through InstallListener's status updates instead.
            this.moduleInstallClient.installModules(build).addOnSuccessListener(this::onModulesInstalled);
        }
    
        private void onModulesInstalled(ModuleInstallResponse response) {
            if (response.areModulesAlreadyInstalled()) {
                getViewModel().setOwnEvent(true);
            }
        }
    
        @Override public void onSetupComplete() {
        }

        @Override public void onDestroy() {
            // Both must be set: moduleInstallClient stays null when no install was requested.
            if (this.moduleInstallClient != null && this.installListener != null) {
                this.moduleInstallClient.unregisterListener(this.installListener);
                this.installListener = null;
            }
            super.onDestroy();
        }
    
        @Override public Activity getActivity() {
            return this;
        }
    
        /**
         * The paging arguments are not used; loadMoreAttendees is called with none.
         */
        @Override public void onLoadMore(int position, LinearLayoutManager linearLayoutManager, int itemCount) {
            getViewModel().loadMoreAttendees();
        }
    
        /**
         * Tapping an attendee confirms with its company id, the same performAction call a scanned
         * code makes, and the result is observed through getActionResultLiveData.
         */
        @Override public void onItemClick(JobItem jobItem) {
            EventAttendeesViewModel viewModel = getViewModel();
            String id = jobItem.getCompany().getId();
            viewModel.performAction(id);
        }
    
        /**
         * Appends the given items to the adapter on the UI thread.
         */
        public void submitList(List<JobItem> list) {
            // runOnUiThread runs the update at once when already on the main thread and posts it
            // otherwise, so the adapter is only touched there.
            runOnUiThread(() -> updateAdapterItems(list));
        }
    
        public final String getEventId() {
            return (String) eventId$delegate.getValue();
        }
    
        /**
         * Adds the items to the adapter.
         */
        private void updateAdapterItems(List<JobItem> list) {
            this.adapter.addItems(list);
        }
    
        /**
         * Also hides the heart animation layout.
         */
        @Override public void hideHeartAnimation() {
            super.hideHeartAnimation();
            View mLyLottieHearth = this.mLyLottieHearth;
            // GONE, so the layout also takes no space.
            mLyLottieHearth.setVisibility(View.GONE);
        }
    
        public final EventAttendeesViewModel getViewModel() {
            return (EventAttendeesViewModel) viewModel$delegate.getValue();
        }
    
        /**
         * Observes LiveData streams from ViewModel and updates UI accordingly.
         */
        public final void observeViewModel() {
            // Each stream is bound to this activity's lifecycle, so callbacks stop after
            // destruction and the latest value is delivered again when the activity becomes
            // active.
            getViewModel().getAttendeesLiveData().observe(this, this::handleAttendeesState);
            getViewModel().getMoreAttendeesLiveData().observe(this, this::handleLoadMoreState);
            getViewModel().getHeaderLiveData().observe(this, this::updateHeader);
            getViewModel().getOwnEventLiveData().observe(this, this::showQrScanButton);
            getViewModel().getActionResultLiveData().observe(this, this::handleConfirmationState);
        }
    
        /**
         * Handles attendance confirmation results.
         */
        private void handleConfirmationState(Resource resource) {
            // A Success carries the confirmed id as a String, which markAttended looks up among
            // the items' company ids.
            if (resource instanceof Success) {
                markAttended((String) ((Success) resource).getElement());
            } else if (resource instanceof Loading) {
                if (((Loading) resource).isLoading()) {
                    showLoading();
                } else {
                    hideLoading();
                }
            } else {
                boolean z = resource instanceof Failure;
            }
        }
    
        /**
         * Handles the first page of attendees and the list's overscroll mode.
         */
        private void handleAttendeesState(Resource resource) {
            // The element is a Pair of the page's items and the overscroll flag; the items are
            // copied into a mutable list before showItems.
            if (resource instanceof Success) {
                Success success = (Success) resource;
                showItems(CollectionsKt.toMutableList(
                    (Collection) ((Pair) success.getElement()).getFirst()));
                setOverScrollEnabled(((Boolean) ((Pair) success.getElement()).getSecond()).booleanValue());
                hideLoading();
            } else if (resource instanceof Loading) {
                if (((Loading) resource).isLoading()) {
                    showLoading();
                } else {
                    hideLoading();
                }
            } else if (resource instanceof Failure) {
                hideLoading();
            }
        }
    
        /**
         * Later pages are appended through submitList rather than passed to showItems, then
         * refresh() is called; Loading true calls reset() instead, while Loading false and Failure
         * both call refresh().
         */
        private void handleLoadMoreState(Resource resource) {
            if (resource instanceof Success) {
                Success success = (Success) resource;
                submitList(CollectionsKt.toMutableList(
                    (Collection) ((Pair) success.getElement()).getFirst()));
                setOverScrollEnabled(((Boolean) ((Pair) success.getElement()).getSecond()).booleanValue());
                refresh();
            } else if (resource instanceof Loading) {
                if (((Loading) resource).isLoading()) {
                    reset();
                } else {
                    refresh();
                }
            } else if (resource instanceof Failure) {
                refresh();
            }
        }
    
        /**
         * The Pair holds the title and an optional image request; the title is set only when an
         * action bar exists.
         */
        private void updateHeader(Pair pair) {
            String str = (String) pair.getFirst();
            ImageRequest imageRequest = (ImageRequest) pair.getSecond();
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(str);
            }
            // Without an image, the app bar gets new -1 by -2 layout params; with one, the image
            // is loaded into mUserImgVw and the params stay as they are.
            if (imageRequest == null) {
                this.mAppbarLayLikedBy.setLayoutParams(new CoordinatorLayout.LayoutParams(-1, -2));
            } else {
                ImageLoader instance = ImageLoader.INSTANCE;
                ImageView mUserImgVw = this.mUserImgVw;
                instance.load(mUserImgVw, imageRequest);
            }
        }
    
        /**
         * Shows the QR scan button.
         */
        private void showQrScanButton(Boolean bool) {
            View view = this.mBtnQrScan;
            view.setVisibility(View.VISIBLE);
        }
    
        /**
         * Sets the list's overscroll mode.
         */
        public final void setOverScrollEnabled(boolean z) {
            // true maps to overscroll mode 2 and false to mode 0; for example, a Success whose
            // Pair second is true sets mode 2.
            this.mRecyclerView.setOverScrollMode(z ? 2 : 0);
        }
    
        public final void setupScanButton() {
            mBtnQrScan.setOnClickListener(this::onScanButtonClicked);
        }
    
        private void onScanButtonClicked(View view) {
            // Only successful scans are forwarded, through onBarcodeScanned.
            scanner.startScan().addOnSuccessListener(this::onBarcodeScanned);
        }
    
        /**
         * Reads the scanned barcode & forwards it to the ViewModel for confirmation.
         */
        private void onBarcodeScanned(Barcode barcode) {
            String rawValue = barcode.getRawValue();
            // A barcode without a raw value is dropped, so performAction never receives null from
            // here.
            if (rawValue != null) {
                getViewModel().performAction(rawValue);
            }
        }
    
        /**
         * Marks the confirmed user as attended in the list.
         */
        public final void markAttended(String str) {
            // The snackbar is shown even when no item matches.
            showSnackbar(mRootView, ResourceUtils.getString(R.string.lbl_attendance_has_been_confirmed));
            Iterable items = this.adapter.getItems();
            Iterator it = items.iterator();
            JobItem jobItem = null;
            // Linear search that stops at the first item whose company id equals str, and
            // Objects.equals lets either id be null; for ids a, b, c and str b, the second item is
            // picked.
            while (it.hasNext()) {
                Object next = it.next();
                if (Objects.equals(((JobItem) next).getCompany().getId(), str)) {
                    jobItem = (JobItem) next;
                    break;
                }
            }
            JobItem jobItem2 = jobItem;
            // The match is relabelled and switched to view type 8, then passed to refreshItem so
            // the adapter updates it.
            if (jobItem2 != null) {
                PeopleInteractionAdapter peopleInteractionAdapter = this.adapter;
                jobItem2.setLabel(ResourceUtils.getString(R.string.lbl_attended));
                jobItem2.setWidth(ResourceUtils.getColor(R.color.booger));
                jobItem2.setViewType(8);
                peopleInteractionAdapter.refreshItem(jobItem2);
            }
        }
    }
