/*
 * Holds typed references to every view of the event photos screen, so callers reach the toolbar,
 * photo list, progress bar, empty-state image, floating add menu and footer buttons without their
 * own lookups. A binding comes from inflate or inflateWithParent, which inflate the
 * activity_event_photos layout and pass it to bind, or from bind alone on a view already inflated.
 * bind resolves each required id under the root and fails with the resource name of the first view
 * it cannot find. The constructor then stores the references unchanged in public final fields, and
 * getRoot exposes the top-level ConstraintLayout for setContentView or attaching to a parent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.garvenex.android.R;

public final class EventPhotosBinding implements ViewBinding {
    public final FloatingActionMenu btnAddEventPhoto;
    public final FloatingActionButton btnCameraEventPhoto;
    public final Button btnCancel;
    public final Button btnCancelEventPhotos;
    public final Button btnDeleteEventPhotos;
    public final Button btnDone;
    public final FloatingActionButton btnGalleryEventPhoto;
    public final Button btnMakePrimaryItemPhotos;
    public final ImageView ivEmptyPhotos;
    public final ConstraintLayout llFooterEventPhotos;
    public final ProgressBar progressEventPhotos;
    public final LinearLayout relLayFooter;
    /**
     * When built by bind this is the same object as contentLayout, since both are filled from the
     * cast root view.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final RecyclerView rvEventPhotos;
    public final Toolbar toolbarItemPhotos;

    /**
     * Takes the root first and then the child views, and the argument order differs from the field
     * order, so a new view must be added to both this signature and the call in bind in matching
     * positions.
     */
    public EventPhotosBinding(ConstraintLayout root, FloatingActionMenu btnAddEventPhoto, FloatingActionButton btnCameraEventPhoto,
    Button btnCancel, Button btnCancelEventPhotos, Button btnDeleteEventPhotos, Button btnDone, FloatingActionButton btnGalleryEventPhoto,
    Button btnMakePrimaryItemPhotos, ImageView ivEmptyPhotos, ConstraintLayout llFooterEventPhotos, ProgressBar progressEventPhotos,
    LinearLayout relLayFooter, ConstraintLayout contentLayout, RecyclerView rvEventPhotos, Toolbar toolbarItemPhotos) {
        super();
        this.root = root;
        this.btnAddEventPhoto = btnAddEventPhoto;
        this.btnCameraEventPhoto = btnCameraEventPhoto;
        this.btnCancel = btnCancel;
        this.btnCancelEventPhotos = btnCancelEventPhotos;
        this.btnDeleteEventPhotos = btnDeleteEventPhotos;
        this.btnDone = btnDone;
        this.btnGalleryEventPhoto = btnGalleryEventPhoto;
        this.btnMakePrimaryItemPhotos = btnMakePrimaryItemPhotos;
        this.ivEmptyPhotos = ivEmptyPhotos;
        this.llFooterEventPhotos = llFooterEventPhotos;
        this.progressEventPhotos = progressEventPhotos;
        this.relLayFooter = relLayFooter;
        this.contentLayout = contentLayout;
        this.rvEventPhotos = rvEventPhotos;
        this.toolbarItemPhotos = toolbarItemPhotos;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Looks up the views in a fixed order, each check nested in the one before, so the first null
     * lookup ends the chain. findViewById also checks the view itself, so an id on the root would
     * match the root.
     */
    public static EventPhotosBinding bind(View view) {
        String missingId;
        // id is reassigned before every lookup so that, after falling out of the nesting, it still
        // holds the id that returned null; for example a missing rv_event_photos leaves id at
        // R.id.rv_event_photos and the message names that resource.
        int id = R.id.btn_add_event_photo;
        FloatingActionMenu addEventPhoto = view.findViewById(id);
        if(addEventPhoto != null) {
            id = R.id.btn_camera_event_photo;
            FloatingActionButton cameraEventPhoto = view.findViewById(id);
            if(cameraEventPhoto != null) {
                id = R.id.btn_cancel;
                Button cancel = view.findViewById(id);
                if(cancel != null) {
                    id = R.id.btn_cancel_event_photos;
                    Button cancelEventPhotos = view.findViewById(id);
                    if(cancelEventPhotos != null) {
                        id = R.id.btn_delete_event_photos;
                        Button deleteEventPhotos = view.findViewById(id);
                        if(deleteEventPhotos != null) {
                            id = R.id.btn_done;
                            Button done = view.findViewById(id);
                            if(done != null) {
                                id = R.id.btn_gallery_event_photo;
                                FloatingActionButton galleryEventPhoto = view.findViewById(id);
                                if(galleryEventPhoto != null) {
                                    id = R.id.btn_make_primary_item_photos;
                                    Button makePrimaryItemPhotos = view.findViewById(id);
                                    if(makePrimaryItemPhotos != null) {
                                        id = R.id.iv_empty_photos;
                                        ImageView emptyPhotos = view.findViewById(id);
                                        if(emptyPhotos != null) {
                                            id = R.id.ll_footer_event_photos;
                                            ConstraintLayout footerEventPhotos = view.findViewById(id);
                                            if(footerEventPhotos != null) {
                                                id = R.id.progress_event_photos;
                                                ProgressBar progress = view.findViewById(id);
                                                if(progress != null) {
                                                    id = R.id.rel_lay_footer;
                                                    LinearLayout footer = view.findViewById(id);
                                                    if(footer != null) {

                                                        // The root itself is cast rather than looked up, so
                                                        // a layout whose top element is not a
                                                        // ConstraintLayout fails here with
                                                        // ClassCastException instead of the missing-view
                                                        // message; any view missing before this point is
                                                        // reported first.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                        id = R.id.rv_event_photos;
                                                        RecyclerView eventPhotos = view.findViewById(id);
                                                        if(eventPhotos != null) {
                                                            id = R.id.toolbar_item_photos;
                                                            Toolbar toolbar = view.findViewById(id);
                                                            if(toolbar != null) {
                                                                // constraintLayout is passed twice, filling both
                                                                // root and contentLayout.
                                                                EventPhotosBinding instance0 = new EventPhotosBinding(constraintLayout, addEventPhoto,
                                                                        cameraEventPhoto, cancel, cancelEventPhotos,
                                                                         deleteEventPhotos, done, galleryEventPhoto,
                                                                         makePrimaryItemPhotos, emptyPhotos, footerEventPhotos,
                                                                         progress, footer, constraintLayout,
                                                                         eventPhotos, toolbar);

                                                                return instance0;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EventPhotosBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params for the root, and
        // the view is not attached anywhere.
        return EventPhotosBinding.inflateWithParent(inflater, null, false);
    }

    public static EventPhotosBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand afterwards; attachToParent true with a
        // null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.activity_event_photos, parent, false);
        if(attachToParent)
            parent.addView(view);
        // bind runs after any attach, so a missing view throws only once the view is already
        // inside parent.
        EventPhotosBinding bind = EventPhotosBinding.bind(view);
        return bind;
    }
}
