/*
 * Creates, edits or deletes one note on a job application, and returns the outcome to the screen
 * that started it for a result. `start` packs the application id and an optional note id and text
 * into extras, which are read lazily here. Save and delete both go through
 * JobApplicantNoteViewModel. Two observed `Resource` streams drive the activity: `Loading` toggles
 * a shared progress overlay, `Failure` shows a Snackbar, and `Success` sets RESULT_OK with
 * "noteid" and "notes" and then finishes.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import com.garvenex.android.databinding.ActivityJobApplicantsNotesBinding
import unnamed.BaseBindingActivity
import unnamed.JobApplicantNoteViewModel
import unnamed.Resource

class UpdateJobApplicantNoteActivity : BaseBindingActivity<ActivityJobApplicantsNotesBinding>() {

	companion object {
		fun start(
			context: Activity,
			applicationId: String,
			noteId: String? = null,
			notes: String? = null,
			requestCode: Int
		) {
			val intent = Intent(context, UpdateJobApplicantNoteActivity::class.java).apply {
				// With CLEAR_TOP, if this activity is already in the task, the activities above it
				// are cleared instead of a second copy being stacked.
				flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
				putExtra("applicationId", applicationId)
				putExtra("noteid", noteId)
				putExtra("notes", notes)
			}
			context.startActivityForResult(intent, requestCode)
		}
	}

	/** VIEW BINDING */
	override val binding by lazy {
		ActivityJobApplicantsNotesBinding.inflate(layoutInflater)
	}

	/** INTENT EXTRAS */
	private val applicationId by lazy { intent.getStringExtra("applicationId") }
	private val notes by lazy { intent.getStringExtra("notes") }
	/**
	 * A missing note id becomes "", so save and delete always receive a non-null id.
	 */
	private val noteId by lazy { intent.getStringExtra("noteid") ?: "" }

	/** VIEWMODEL */
	private val viewModel: JobApplicantNoteViewModel by viewModels()

	/**
	 * Button Click Handlers
	 */
	private fun onSaveClick(isEmpty: Boolean, view: View) {
		applicationId?.let {
			// The last argument is true only when the activity opened with existing note text. For
			// example, notes "abc" gives isEmpty false, so true is passed. Nothing is saved when
			// the "applicationId" extra is missing.
			viewModel.saveNote(it, noteId, binding.notesEditText.text.toString(), isEmpty.not())
		}
	}

	private fun onCancelClick(view: View) {
		finish()
	}

	private fun onDeleteClick(view: View) {
		viewModel.deleteNote(noteId)
	}

	/**
	 * State Handlers
	 */
	private fun handleSaveState(state: Resource<String>) {
		when (state) {
			is Resource.Success -> {
				val notes = state.element
				// The element from the successful save is returned as the "notes" extra.
				returnResult(notes)
			}
			is Resource.Loading -> {
				// Save and delete share this one overlay, so either state stream can show or hide
				// it.
				binding.jobNotesLoading.root.visibility =
					if (state.loading) View.VISIBLE else View.GONE
			}
			is Resource.Failure -> {
				showError(state.throwable)
			}
		}
	}

	private fun handleDeleteState(state: Resource<String>) {
		when (state) {
			is Resource.Success -> {
				// Delete returns the note id with null notes.
				returnResult()
			}
			is Resource.Loading -> {
				binding.jobNotesLoading.root.visibility =
					if (state.loading) View.VISIBLE else View.GONE
			}
			is Resource.Failure -> {
				showError(state.throwable)
			}
		}
	}

	private fun showError(e: Throwable) {
		// A failure whose throwable has no message shows nothing.
		e.message?.let {
			Snackbar.make(binding.snackbarAnchor, it, Snackbar.LENGTH_LONG)
				.show()
		}
	}

	private fun returnResult(notes: String? = null) {
		Intent().apply {
			putExtra("noteid", noteId)
			putExtra("notes", notes)
		}.also {
			setResult(Activity.RESULT_OK, it)
			finish()
		}
	}

	/**
	 * View setup
	 */
	private fun setupViews() {
		// `isEmpty` is taken once from the incoming extra, not from later edits. Null or "" counts
		// as a new note, which hides the delete button and changes what save passes.
		val isEmpty = notes.isNullOrEmpty()
		binding.btnDeleteFilter.visibility = if (isEmpty) View.GONE else View.VISIBLE
		binding.run {
			notesEditText.setText(notes)
			btnSave.setOnClickListener { onSaveClick(isEmpty, it) }
			btnCancel.setOnClickListener { onCancelClick(it) }
			btnDeleteFilter.setOnClickListener { onDeleteClick(it) }
		}
	}

	private fun observeViewModel() {
		// Observing with the activity as lifecycle owner delivers states only while it is active
		// and stops them at destroy.
		viewModel.saveState().observe(this) { handleSaveState(it) }
		viewModel.deleteState().observe(this) { handleDeleteState(it) }
	}

	private fun setupToolbar() {
		setSupportActionBar(binding.toolbar)
		supportActionBar?.run {
			setDisplayHomeAsUpEnabled(true)
		}
	}

	/**
	 * LIFECYCLE METHODS
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setupToolbar()
		setupViews()
		observeViewModel()
	}

	/**
	 * NAVIGATION
	 */
	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		return true
	}
}
