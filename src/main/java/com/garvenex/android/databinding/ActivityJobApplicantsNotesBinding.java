/*
 * Binds the job application note screen: a toolbar, the note text field, save, cancel and delete
 * buttons, a view used as a snackbar anchor and a loading block. inflate builds
 * activity_job_applicants_notes without a parent and passes it to bind. bind looks each view up
 * once and wraps the loading block's view in IncludeLoadingBinding before building the holder.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

import unnamed.IncludeLoadingBinding;

/** View binding of activity_job_applicants_notes (UpdateJobApplicantNoteActivity: a job application's note). */
public final class ActivityJobApplicantsNotesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final View snackbarAnchor;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EditText notesEditText;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnDeleteFilter;
    /**
     * The loading block as its own binding, so its inner views are reached through its fields
     * rather than through this class.
     */
    @NonNull
    public final IncludeLoadingBinding jobNotesLoading;

    private ActivityJobApplicantsNotesBinding(FrameLayout rootView, View snackbarAnchor, Toolbar toolbar,
                                              EditText notesEditText, Button btnSave, Button btnCancel,
                                              Button btnDeleteFilter, IncludeLoadingBinding jobNotesLoading) {
        this.rootView = rootView;
        this.snackbarAnchor = snackbarAnchor;
        this.toolbar = toolbar;
        this.notesEditText = notesEditText;
        this.btnSave = btnSave;
        this.btnCancel = btnCancel;
        this.btnDeleteFilter = btnDeleteFilter;
        this.jobNotesLoading = jobNotesLoading;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJobApplicantsNotesBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is not attached anywhere; the caller gives getRoot to its host.
        return bind(inflater.inflate(R.layout.activity_job_applicants_notes, null, false));
    }

    @NonNull
    public static ActivityJobApplicantsNotesBinding bind(@NonNull View rootView) {
        // The cast needs a FrameLayout root. The view found by job_notes_loading goes to
        // IncludeLoadingBinding.bind, so what that view must contain is decided there.
        return new ActivityJobApplicantsNotesBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.snackbar_anchor),
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.notes_edit_text),
                rootView.findViewById(R.id.btn_save),
                rootView.findViewById(R.id.btn_cancel),
                rootView.findViewById(R.id.btn_delete_filter),
                IncludeLoadingBinding.bind(rootView.findViewById(R.id.job_notes_loading)));
    }
}
