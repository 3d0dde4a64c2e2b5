/*
 * Shows the account's signed-in device instances in a RecyclerView with the current device in the
 * first row. setDevices stores the list and reorders it; addOrUpdateDevice, updateDevice and
 * removeDevice then edit that same list and send row-level notifications. Each bind fills name, OS
 * label and icon, button visibility and a sign-in or last-logout line, and rebinds the delete and
 * sign-out buttons to DeviceActionListener. The current device is recognised by comparing each
 * instance id with the Session id captured at construction.
 */
package com.garvenex.v2.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.InstanceItem;
import unnamed.NameFormatter;
import unnamed.Session;
import unnamed.TimeHelper;

/**
 * Adapter class for the RecyclerView listing the logged-in devices.
 */
public class LoggedInDevicesAdapter extends RecyclerView.Adapter {

    /**
     * Read once when the adapter is made. isCurrentDevice and markCurrentDevice use this copy,
     * while a sign-out request reads the Session again.
     */
    public final String currentInstanceId;
    public List<InstanceItem> devices;
    public DeviceActionListener listener;

    public LoggedInDevicesAdapter(DeviceActionListener listener) {
        this.listener = listener;

        //Get the current instanceId.
        currentInstanceId = Session.INSTANCE.getFirebaseInstanceId();
    }

    private void onDeleteInstanceClicked(InstanceItem item, View view) {
        listener.onDeleteRequested(item);
    }

    private void onSignOutClicked(InstanceItem item, View view) {
        listener.onSignOutRequested(item, Session.INSTANCE.getFirebaseInstanceId());
    }

    /**
     * Null gives false; a non-null instance needs non-null content and instance id.
     */
    private boolean isCurrentDevice(InstanceItem instance) {
        return (instance != null &&
                instance.getContent()
                        .getInstanceId()
                        .equals(currentInstanceId));
    }

    /**
     * Appends the device as a new last row, and throws if no list has been set. addOrUpdateDevice
     * creates the list first.
     */
    public final void addDevice(InstanceItem instance) {
        devices.add(instance);
        notifyItemInserted(devices.size() - 1);
    }

    /**
     * Matching is exact and case-sensitive; any other value keeps the default drawable. The OS
     * string must be non-null, since switching on a null String throws NullPointerException.
     */
    public final int getOsIconResource(InstanceItem instance) {
        int resource = R.drawable.login_garvenex_on;

        String os = instance.getContent().getOs();

        switch (os) {
            case "iOS":
                resource = R.drawable.apple_logo;
                break;
            case "android":
                resource = R.drawable.ic_android_24dp;
                break;
        }

        return resource;
    }

    public final void updateDeleteButton(InstanceItem instance, ViewHolder viewHolder) {
        if (instance.isDeletable()) {
            viewHolder.deleteInstanceBtn.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.deleteInstanceBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount()
    {
        return (devices != null ? devices.size() : 0);
    }

    public final void updateSignOutButton(InstanceItem instance, ViewHolder viewHolder) {
        if (instance.canSignOut()) {
            viewHolder.signOutBtn.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.signOutBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after bindDeviceName in onBindViewHolder, so on the current row the label replaces the
     * device's own name.
     */
    public final void markCurrentDevice(InstanceItem instance, ViewHolder viewHolder, String currentInstanceId) {
        if (instance.getContent().getInstanceId().equals(currentInstanceId)) {
            viewHolder.deviceNameTextView.setText(viewHolder.deviceNameTextView.getContext()
                        .getString(R.string.lbl_this_device));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        InstanceItem instance = devices.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;

        bindDeviceName(instance, viewHolder, instance.getContent().getName());
        markCurrentDevice(instance, viewHolder, currentInstanceId);
        bindOsIcon(instance, viewHolder);
        updateDeleteButton(instance, viewHolder);
        updateSignOutButton(instance, viewHolder);

        // Signed-out rows show the label, a space and the logout time formatted with the
        // expiration pattern; other rows show the signed-in label.
        if (instance.isSignedOut()) {
            long logoutTime = instance.getContent().getLastLogout();
            String lastLogoutText = viewHolder.logoutInstanceTxtView.getContext()
                    .getString(R.string.lbl_last_activity);

            viewHolder.logoutInstanceTxtView.setText(lastLogoutText + " "
                    + TimeHelper.INSTANCE.formatEpochMillisDefault(logoutTime,
                    viewHolder.logoutInstanceTxtView
                            .getContext()
                            .getString(R.string.expiration_time_format)));
        }
        else {
            viewHolder.logoutInstanceTxtView.setText(viewHolder.logoutInstanceTxtView.getContext()
                    .getString(R.string.lbl_signed_in));
        }

        // Rebinding on each bind keeps the buttons tied to the item now shown in a recycled
        // holder.
        bindClickListeners(instance, viewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.item_loggedin_devices, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Removes the first equal element. Example: with four devices, removing index 3 leaves size 3,
     * so a full refresh is sent; removing index 1 sends notifyItemRemoved(1).
     */
    public void removeDevice(InstanceItem instance) {
        if (devices != null && devices.contains(instance)) {
            int index = devices.indexOf(instance);

            this.devices.remove(instance);

            if (index == this.devices.size()) {
                notifyDataSetChanged();
            }
            else {
                notifyItemRemoved(index);
            }
        }
    }

    public void addOrUpdateDevice(InstanceItem instance) {
        if (devices == null) {
            devices = new ArrayList<>();
        }

        // Matching uses equals(). A device already present is replaced in its place, and a new one
        // is appended as a new row.
        if (devices.contains(instance)) {
            updateDevice(instance);
        } else {
            addDevice(instance);
        }
    }

    /**
     * "iOS" in any letter case is shown as "iOS"; other OS names go through NameFormatter.format.
     * A null OS name clears the OS label.
     */
    public final void bindDeviceName(InstanceItem instance, ViewHolder viewHolder, String deviceName) {
        viewHolder.deviceNameTextView.setText(deviceName);

        String osName = instance.getContent().getOs();

        if (osName != null && viewHolder.osName != null) {
            String display = "";

            if (!osName.equalsIgnoreCase("iOS")) {
                display = NameFormatter.format(osName);
            }
            else {
                display = "iOS";
            }

            viewHolder.osName.setText(display);
        }
        else {
            viewHolder.osName.setText("");
        }
    }

    /**
     * Sets the List with the Devices items. After setting the data, it will move the Current
     * Device to the top of the list.
     */
    public void setDevices(List<InstanceItem> updateDevices) {
        // The reorder below changes the caller's list in place, so that list must support remove
        // and add at index 0.
        this.devices = updateDevices;

        moveCurrentDeviceToTop();

        notifyDataSetChanged();
    }

    public final void bindClickListeners(InstanceItem item, ViewHolder viewHolder) {
        viewHolder.deleteInstanceBtn.setOnClickListener(
                itemView -> onDeleteInstanceClicked(item, itemView));

        viewHolder.signOutBtn.setOnClickListener(
                itemView -> onSignOutClicked(item, itemView));
    }

    public final void bindOsIcon(InstanceItem instance, ViewHolder viewHolder) {
        int iconResource = getOsIconResource(instance);

        viewHolder.osIcon.setImageResource(iconResource);
    }

    /**
     * Collections2.filter returns a live view, so the first match is read into currentDevice
     * before the removal changes that view. Only the first matching device moves. Example: [A, B,
     * C] with C current becomes [C, A, B]; with no match the order is kept.
     */
    public final void moveCurrentDeviceToTop() {
        if (devices != null && !devices.isEmpty()) {
            Collection<InstanceItem> current =
                    Collections2.filter(
                            devices, device -> isCurrentDevice(device));

            if (current != null && !current.isEmpty()) {
                InstanceItem currentDevice =
                        Iterables.get(current, 0);
                devices.remove(currentDevice);
                devices.add(0, currentDevice);
            }
        }
    }

    /**
     * Finds the position through equals and stores the new object there, so an equal but changed
     * copy replaces the old one and only that row redraws. Absent instances are ignored.
     */
    public final void updateDevice(InstanceItem instance) {
        if (devices != null && devices.contains(instance)) {
            int index = devices.indexOf(instance);

            devices.set(index, instance);

            notifyItemChanged(index);
        }
    }

    /**
     * onSignOutRequested also receives the Session's instance id, read at tap time.
     */
    public interface DeviceActionListener {
        void onSignOutRequested(InstanceItem device, String currentInstance);

        void onDeleteRequested(InstanceItem device);
    }

    /**
     * Sets no listeners itself; the adapter attaches them on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_vw_os_icon)
        public ImageView osIcon;

        @BindView(R.id.txt_vw_devicename)
        public TextView deviceNameTextView;

        @BindView(R.id.txt_vw_os_name)
        public TextView osName;

        @BindView(R.id.btn_sign_out)
        public Button signOutBtn;

        @BindView(R.id.btn_delete_instance)
        public Button deleteInstanceBtn;

        @BindView(R.id.txt_vw_last_logout)
        public TextView logoutInstanceTxtView;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
