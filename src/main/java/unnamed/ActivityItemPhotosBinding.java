/*
 * Holds typed references to every view of the item photos screen layout, so each is looked up once
 * instead of through repeated findViewById calls. inflate and inflateAndAttach build the view tree
 * from the layout resource and hand its root to bind. bind finds each required child by ID and
 * builds the binding, or throws naming the first ID it cannot find. The constructor only stores
 * references, and getRoot returns the root ConstraintLayout, which is held both as rootLayout and
 * as contentLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.garvenex.android.R;

/**
 * Instances are immutable: every field is public final and is set once in the constructor from
 * views that bind has already found.
 */
public final class ActivityItemPhotosBinding implements ViewBinding {
    public final FloatingActionMenu addPhotoMenu;
    public final FloatingActionButton cameraButton;
    public final Button cancelButton;
    public final Button deleteButton;
    public final FloatingActionButton galleryButton;
    public final Button makePrimaryButton;
    public final ImageView emptyPhotosImage;
    /**
     * The top-level view of the inflated layout; the same object is also held in contentLayout.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout footerLayout;
    public final ProgressBar progressBar;
    /**
     * Set from the constructor parameter mainActivityJobFooter, which bind fills with the root
     * view itself, so this is the same object as rootLayout rather than a separate child.
     */
    public final ConstraintLayout contentLayout;
    public final RecyclerView photosRecyclerView;
    public final Toolbar toolbar;
    public final TextView emptyPhotosText;

    /**
     * Stores the given views without checking them; bind is the path that ensures none is null.
     * The parameter order differs from the field order, with the root first, so callers must match
     * positions exactly.
     */
    public ActivityItemPhotosBinding(ConstraintLayout rootLayout, FloatingActionMenu addPhotoMenu, FloatingActionButton cameraButton,
                                      Button cancelButton, Button deleteButton, FloatingActionButton galleryButton, Button makePrimaryButton,
                                      ImageView emptyPhotosImage, ConstraintLayout footerLayout, ProgressBar progressBar, ConstraintLayout mainActivityJobFooter,
                                      RecyclerView photosRecyclerView, Toolbar toolbar, TextView emptyPhotos) {
        this.rootLayout = rootLayout;
        this.addPhotoMenu = addPhotoMenu;
        this.cameraButton = cameraButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.galleryButton = galleryButton;
        this.makePrimaryButton = makePrimaryButton;
        this.emptyPhotosImage = emptyPhotosImage;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        // The field name and the parameter name differ here; the value bind passes is the root
        // view.
        this.contentLayout = mainActivityJobFooter;
        this.photosRecyclerView = photosRecyclerView;
        this.toolbar = toolbar;
        this.emptyPhotosText = emptyPhotos;
    }

    /**
     * Inflates with no parent, so no parent layout parameters are applied and the root is not
     * attached anywhere.
     */
    public static ActivityItemPhotosBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static ActivityItemPhotosBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean
            attach) {
        // Inflates with attachToRoot false so the inflater returns the layout's own root rather
        // than the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_item_photos, parent, false);
        if (attach) {
            // parent must not be null when attach is true, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order, with one nested null check per view, and stops
     * at the first one missing. The root must itself be a ConstraintLayout or the casts below
     * throw ClassCastException. Example: if rv_item_photos is absent, id still holds
     * R.id.rv_item_photos when control falls out of the nesting, and the message names that
     * resource.
     */
    public static ActivityItemPhotosBinding bind(View rootView) {
        // Tracks the ID of the view being looked up, so the error after the nested checks can
        // report the one that failed.
        int id;
        id = R.id.btn_add_item_photo;
        FloatingActionMenu addPhotoMenu = (FloatingActionMenu) rootView.findViewById(id);
        if (addPhotoMenu != null) {
            id = R.id.btn_camera_item_photo;
            FloatingActionButton cameraButton = (FloatingActionButton) rootView.findViewById(id);
            if (cameraButton != null) {
                id = R.id.btn_cancel_item_photos;
                Button cancelButton = (Button) rootView.findViewById(id);
                if (cancelButton != null) {
                    id = R.id.btn_delete_item_photos;
                    Button deleteButton = (Button) rootView.findViewById(id);
                    if (deleteButton != null) {
                        id = R.id.btn_gallery_item_photo;
                        FloatingActionButton galleryButton = (FloatingActionButton) rootView.findViewById(id);
                        if (galleryButton != null) {
                            id = R.id.btn_make_primary_item_photos;
                            Button makePrimaryButton = (Button) rootView.findViewById(id);
                            if (makePrimaryButton != null) {
                                id = R.id.iv_empty_photos;
                                ImageView emptyPhotosImage = (ImageView) rootView.findViewById(id);
                                if (emptyPhotosImage != null) {
                                    id = R.id.ll_footer_item_photos;
                                    ConstraintLayout footerLayout = (ConstraintLayout) rootView.findViewById(id);
                                    if (footerLayout != null) {
                                        id = R.id.progress_item_photos;
                                        ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
                                        if (progressBar != null) {
                                            // No lookup happens here: the root view itself fills
                                            // this slot, so id is unchanged and this step can fail
                                            // only on the cast.
                                            ConstraintLayout mainActivityJobFooter = (ConstraintLayout) rootView;
                                            id = R.id.rv_item_photos;
                                            RecyclerView photosRecyclerView = (RecyclerView) rootView.findViewById(id);
                                            if (photosRecyclerView != null) {
                                                id = R.id.toolbar_item_photos;
                                                Toolbar toolbar = (Toolbar) rootView.findViewById(id);
                                                if (toolbar != null) {
                                                    id = R.id.txt_empty_photos;
                                                    TextView emptyPhotos = (TextView) rootView.findViewById(id);
                                                    if (emptyPhotos != null) {
                                                        // Reached only when all twelve looked-up views were
                                                        // found.
                                                        return new ActivityItemPhotosBinding((ConstraintLayout) rootView,
                                                                addPhotoMenu, cameraButton,
                                                                cancelButton, deleteButton, galleryButton,
                                                                makePrimaryButton, emptyPhotosImage, footerLayout,
                                                                progressBar, mainActivityJobFooter, photosRecyclerView,
                                                                toolbar, emptyPhotos);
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
        // getResourceName turns the numeric ID into its full resource name for the message; this
        // line is reached only when a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Satisfies ViewBinding by returning the same root that bind received, already cast to
     * ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
