/*
 * Hosts an editor for the list of generated poll questions that belong to one place, which arrives
 * as the "placeid" extra. PollEditorViewModel loads the questions into a PollQuestionsAdapter. The
 * adapter reports edits through its Listener callbacks, and each callback changes a
 * PollQuestionForm in adapter.currentList in place and hands it to viewModel.saveQuestion. Results
 * come back through LiveData observers registered in onCreate, which refresh rows, toggle the
 * loading container, show snackbars and clear one-shot values. Timers are edited in a picker
 * dialog, and images come from the camera (request 130) or gallery (request 7), with permission
 * results returning under request 2000.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import com.garvenex.android.R
import unnamed.PollGptQuestionsBinding as ActivityPollGptQuestionsBinding
import com.garvenex.v2.widget.TimeNumberPicker
import com.garvenex.v2.widget.TimerViewWidget
import unnamed.GarveNexUtils
import unnamed.BaseBindingActivity
import unnamed.ContentItem
import unnamed.LocaleProvider
import unnamed.Logger
import unnamed.MediaType
import androidx.appcompat.app.AlertDialog as OptionsDialog
import unnamed.PermissionRequest
import unnamed.PollEditorViewModel
import unnamed.PollQuestionForm
import unnamed.PollQuestionFormAnswerVm as PollQuestionFormAnswer
import unnamed.PollGptQuestionsAdapter as PollQuestionsAdapter
import unnamed.PollData as PollTimerData
import unnamed.EventFactory
import unnamed.Resource
import unnamed.DurationFormatKt
import unnamed.FileHelper
import unnamed.ResourceUtils
import unnamed.VersionUtil as SdkVersion
import unnamed.TimeTextWatcher
import unnamed.ViewModelFactoryImpl
import unnamed.hideKeyboard

/**
 * Implements the adapter's Listener, so row events such as answer edits, image requests and timer
 * taps arrive here. Their question and answer indexes are positions in adapter.currentList and its
 * answers lists.
 */
class PollGPTQuestionsActivity : BaseBindingActivity<ActivityPollGptQuestionsBinding>(),
    PollQuestionsAdapter.Listener {

    /**
     * Read lazily from the launching intent. The !! throws if the extra is missing, and launch
     * always puts it. The first access to viewModel reads it, because the factory builds
     * PollEditorViewModel with it.
     */
    val placeId by lazy { intent.getStringExtra("placeid")!! }

    companion object {
        /**
         * Starts the editor for a result under request code 500. FLAG_ACTIVITY_CLEAR_TOP reuses an
         * instance of this activity that is already running and clears the activities above it,
         * instead of stacking a second copy.
         */
        fun launch(
            context: Activity, placeId: String
        ) {

            val intent = Intent(context, PollGPTQuestionsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("placeid", placeId)
            context.startActivityForResult(intent, 500)
        }
    }

    override val binding by lazy {
        ActivityPollGptQuestionsBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity through viewModels, so the same instance survives configuration
     * changes. The factory only runs when no instance exists yet.
     */
    val viewModel by viewModels<PollEditorViewModel> { ViewModelFactoryImpl { PollEditorViewModel(placeId) } }

    /**
     * Created with this activity as its Listener and attached to the RecyclerView in onCreate. Its
     * currentList is the working copy that every edit mutates.
     */
    val adapter by lazy { PollQuestionsAdapter(this) }

    /**
     * Attaches an image to the question the view model holds as current, which onAddImage sets
     * before the picker opens. The question is matched by id, not position. The call returns
     * silently when no current question is set or that question is no longer in the list.
     */
    fun setQuestionImage(uri: Uri) {
        val idx =
            adapter.currentList.indexOfFirst { it.id == viewModel.getCurrentPollQuestion()?.id }
        if (idx == -1) return
        adapter.currentList[idx].setImageUri(uri)
        viewModel.saveQuestion(adapter.currentList[idx])
    }

    /**
     * Makes the answer at answerIndex the single correct one. Every answer's flag is set to
     * whether its index matches, and the question's correct answer becomes the matching answer's
     * tag. For example, answerIndex 1 over three answers leaves the flags false, true, false. An
     * index with no match clears all flags and leaves the stored correct answer as it was.
     */
    override fun onSelectedAnswerChanged(answerIndex: Int, questionIndex: Int) {
        adapter.currentList[questionIndex].answers.forEachIndexed { index, pollQuestionFormAnswerVM ->
            pollQuestionFormAnswerVM.setCorrect(index == answerIndex)
            if (index == answerIndex) {
                adapter.currentList[questionIndex].setCorrectAnswer(pollQuestionFormAnswerVM.tag)
            }
        }
        viewModel.saveQuestion(adapter.currentList[questionIndex])
    }

    /**
     * The current question must be set before the picker opens. The camera and gallery results
     * carry only the image, so setQuestionImage finds the question through this stored value.
     */
    override fun onAddImage(pollQuestionFormVM: PollQuestionForm) {
        viewModel.setCurrentPollQuestion(pollQuestionFormVM)
        showImagePicker()
    }

    override fun onRemoveAnswer(
        pollQuestionFormAnswerVM: PollQuestionFormAnswer, answerIdx: Int, questionIdx: Int
    ) {
        val pollQuestionFormVM = adapter.currentList[questionIdx]
        removeAnswer(pollQuestionFormVM, pollQuestionFormAnswerVM, answerIdx)
    }

    /**
     * Handles the camera result (request 130). The first ContentItem in the "contents" list
     * supplies the localPath that becomes the image URI; a missing list does nothing.
     */
    fun handleMediaResult(intent: Intent?) {
        val files = intent?.getParcelableArrayListExtra<ContentItem>("contents")
        files?.let {
            setQuestionImage(
                Uri.parse(it[0].localPath)
            )
        }
    }

    /**
     * Save and publish both send the whole current list to validateAndPublish; they differ only in
     * the flag, false for save and true for publish. Cancel finishes without setting a result, so
     * the caller gets the default canceled result.
     */
    fun bindClickListeners() {
        binding.btnSave.setOnClickListener {
            viewModel.validateAndPublish(adapter.currentList, false)
        }
        binding.btnPublish.setOnClickListener {
            viewModel.validateAndPublish(adapter.currentList, true)
        }
        binding.btnCancel.setOnClickListener { finish() }
    }

    /**
     * Links a picker to a banner text in the dialog and, when one is given, to a text view outside
     * the dialog. initialValue is the two-digit text already shown. max is the highest selectable
     * number: both callers pass 24 for hours and 59 for minutes and seconds. The selector wheel
     * wraps from the last value back to the first.
     */
    fun configureTimePicker(
        relatedTv: TextView?, bannerTv: TextView, pickerView: TimeNumberPicker, initialValue: String, max: Int
    ) {
        pickerView.apply {
            relatedTextView = relatedTv
            bannerTextView = bannerTv
            setupTimePicker(initialValue)
            setMaxValue(max)
            isVerticalFadingEdgeEnabled = true
            wrapSelectorWheel = true
        }
    }

    /**
     * Called once from onCreate. LiveData hands its latest value to each new observer, so the
     * permission, error and scroll handlers reset their value in the view model after acting.
     * Without that reset, a re-created activity would replay the last camera launch, snackbar or
     * scroll.
     */
    fun observeViewModel() {
        viewModel.csvUploadState.observe(this) {
            handleListUpdate(it)

        }
        viewModel.pollsResult.observe(this) {
            handleListResult(it)
        }

        viewModel.publishState.observe(this) {
            handleLoadingState(it)
        }
        viewModel.permissionGranted.observe(this) {
            handleCameraRequest(it)
        }

        viewModel.photoRequest.observe(this) {
            handlePermissionRequest(it)
        }

        viewModel.questionSaveState.observe(this) {
          handleItemState(it)
        }
        viewModel.errorMessage.observe(this) {
            showErrorMessage(it)

        }
        viewModel.errorIndex.observe(this) {
            scrollToQuestion(it)

        }
    }

    /**
     * Success redraws every row. Failure shows the throwable's message. Loading shows or hides the
     * shared loading container. A null value falls to the else branch and does nothing.
     */
    fun handleListUpdate(result: Resource<*>?) {
        when (result) {
            is Resource.Success -> adapter.notifyDataSetChanged()
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                binding.root, result.throwable.message, null
            )
            is Resource.Loading -> binding.contentLoadingQuestionContainer.visibility =
                if (result.isLoading) View.VISIBLE else View.GONE
            else -> {}
        }
    }

    /**
     * On success, the element is cast to List<PollQuestionForm>; because of erasure the element
     * type is not checked at this point. Failure shows the error, and loading is ignored here.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleListResult(result: Resource<*>?) {
        when (result) {
            is Resource.Success -> submitQuestions(result.element as List<PollQuestionForm>)
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                binding.root, result.throwable.message, null
            )
            else -> {}
        }
    }

    /**
     * Matches handleListUpdate for publishState, except that success changes nothing on screen.
     * Loading toggles the same container as the other handlers, so overlapping operations share
     * one indicator.
     */
    fun handleLoadingState(result: Resource<*>?) {
        when (result) {
            is Resource.Success -> {}
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                binding.root, result.throwable.message, null
            )
            is Resource.Loading -> binding.contentLoadingQuestionContainer.visibility =
                if (result.isLoading) View.VISIBLE else View.GONE
            else -> {}
        }
    }

    /**
     * A true value opens the camera once. Resetting the value to false first keeps a replayed
     * value from opening the camera again.
     */
    fun handleCameraRequest(granted: Boolean) {
        if (granted) {
            viewModel.setPermissionGranted(false)
            openCamera()
        }
    }

    /**
     * Clears the pending request before forwarding it to handlePermissionResult, so each request
     * is acted on once.
     */
    fun handlePermissionRequest(request: PermissionRequest?) {
        if (request != null) {
            viewModel.clearPhotoRequest()
            forwardPermission(request)
        }
    }

    /**
     * After a save succeeds, the saved question's row is found by id and redrawn, and the current
     * question is reset to null. The reset follows every save, including answer and timer edits,
     * so a later image result depends on onAddImage setting the question again.
     */
    fun handleItemState(result: Resource<*>?) {
        when (result) {
            is Resource.Success -> {
                val idx = adapter.currentList.indexOfFirst {
                    (result.element as PollQuestionForm).id == it.id
                }
                adapter.notifyItemChanged(idx)
                viewModel.setCurrentPollQuestion(null)
            }
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                binding.root, result.throwable.message, null
            )
            is Resource.Loading -> binding.contentLoadingQuestionContainer.visibility =
                if (result.isLoading) View.VISIBLE else View.GONE
            else -> {}
        }
    }

    /**
     * Null means no message is pending. A message that has been shown is cleared so it does not
     * appear again.
     */
    fun showErrorMessage(message: String?) {
        if (message != null) {
            GarveNexUtils.showSnackbarWithCallback(binding.root, message, null)
            viewModel.clearErrorMessage()
        }
    }

    /**
     * -1 means there is no question to scroll to. Any other index is scrolled to and then cleared
     * in the view model.
     */
    fun scrollToQuestion(index: Int) {
        if (index != -1) {
            binding.recPollQuestions.scrollToPosition(index)
            viewModel.clearErrorIndex()
        }
    }

    /**
     * Also called by onAddAnswer right after an empty answer is added, so the new option can be
     * typed in at once.
     */
    override fun onAnswerEdit(
        pollQuestionFormAnswerVM: PollQuestionFormAnswer, answerIdx: Int, questionIdx: Int
    ) {
        showAnswerDialog(pollQuestionFormAnswerVM, answerIdx, questionIdx)
    }

    fun setupToolbar() {
        setSupportActionBar(binding.toolbarPollQuestions)
    }

    /**
     * Edits one timer for all questions; isTimeToExpiry picks the expiry timer instead of the
     * response timer. The view model's stored values fill the banners as two-digit text: thirdId
     * is shown as hours, secondId as minutes and firstId as seconds, so 5, 30 and 0 read 05, 30,
     * 00. The pickers get no outside text view here, and Done reads the values back from the
     * banners.
     */
    fun showTimerDialog(isTimeToExpiry: Boolean) {
        val timerDialog = Dialog(this)
        timerDialog.setContentView(R.layout.layout_poll_timer_dialog)

        val timerValues =
            if (isTimeToExpiry) viewModel.getExpiryTimer() else viewModel.getResponseTimer()


        val txtVwTimerText = timerDialog.requireViewById<TextView>(R.id.txt_vw_banner_hour)
        val txtVwTimerTextMinute = timerDialog.requireViewById<TextView>(R.id.txt_vw_banner_minute)
        val txtVwTimerTextSecond = timerDialog.requireViewById<TextView>(R.id.txt_vw_banner_second)

        val locale = LocaleProvider.getLocale()
        val formattedHour =
            String.format(locale, "%02d", timerValues.thirdId)
        val formattedMinute =
            String.format(locale, "%02d", timerValues.secondId)
        val formattedSecond =
            String.format(locale, "%02d", timerValues.firstId)

        txtVwTimerText.text = formattedHour
        txtVwTimerTextMinute.text = formattedMinute
        txtVwTimerTextSecond.text = formattedSecond


        val btnDone = timerDialog.requireViewById<Button>(R.id.btn_done_dialog_poll_timer)
        val btnCancel = timerDialog.requireViewById<Button>(R.id.btn_cancel_dialog_poll_timer)

        val hourPicker = timerDialog.requireViewById<TimeNumberPicker>(R.id.num_picker_hour)
        configureTimePicker(null, txtVwTimerText, hourPicker, formattedHour, 24)


        val minutePicker = timerDialog.requireViewById<TimeNumberPicker>(R.id.num_picker_minute)
        configureTimePicker(null, txtVwTimerTextMinute, minutePicker, formattedMinute, 59)


        val secondPicker = timerDialog.requireViewById<TimeNumberPicker>(R.id.num_picker_second)
        configureTimePicker(null, txtVwTimerTextSecond, secondPicker, formattedSecond, 59)


        btnDone.setOnClickListener {
            applyTimerToAllQuestions(
                txtVwTimerText,
                txtVwTimerTextMinute,
                txtVwTimerTextSecond,
                isTimeToExpiry,
                timerDialog
            )
        }
        btnCancel.setOnClickListener {
            dismissDialog(timerDialog)
        }

        timerDialog.show()

    }

    /**
     * Validates and applies a timer picked in the toolbar dialog. Both checks need both timers, so
     * the timer not being edited comes from the view model; setting expiry to 01:00:00, for
     * example, pairs it with the stored response hour, minute and second. An invalid response
     * time, or an expiry over a day, shows a snackbar and returns with the dialog still open.
     * Otherwise every question gets the new values, the view model stores them, and the whole list
     * goes to uploadCsvQuestions before the dialog closes.
     */
    fun applyTimerToAllQuestions(
        hourView: TextView,
        minuteView: TextView,
        secondView: TextView,
        isTimeToExpiry: Boolean,
        timerDialog: Dialog
    ) {
        val hour = hourView.text.toString()
        val minute = minuteView.text.toString()
        val second = secondView.text.toString()
        val timerData = PollTimerData()
        if (isTimeToExpiry) {
            timerData.responseHour = viewModel.getResponseTimer().thirdId.toString()
            timerData.responseMinute = viewModel.getResponseTimer().secondId.toString()
            timerData.responseSecond = viewModel.getResponseTimer().firstId.toString()
            timerData.expiryHour = hour
            timerData.expiryMinute = minute
            timerData.expirySecond = second
        } else {
            timerData.responseHour = hour
            timerData.responseMinute = minute
            timerData.responseSecond = second
            timerData.expiryHour = viewModel.getExpiryTimer().thirdId.toString()
            timerData.expiryMinute = viewModel.getExpiryTimer().secondId.toString()
            timerData.expirySecond = viewModel.getExpiryTimer().firstId.toString()
        }
        if (viewModel.isResponseTimeInvalid(timerData)) {
            GarveNexUtils.showSnackbarWithCallback(
                binding.root, ResourceUtils.getString(R.string.msg_error_response_time), null
            )
            return
        }
        if (viewModel.isExpiryExceedingDay(timerData)) {
            GarveNexUtils.showSnackbarWithCallback(
                binding.root, ResourceUtils.getString(R.string.msg_error_exp_duration), null
            )
            return
        }
        // continue skips the response setters, so each question changes only the timer being
        // edited.
        for (item in adapter.currentList) {
            if (isTimeToExpiry) {
                item.setTimeToExpiryHours(hour)
                item.setTimeToExpiryMinute(minute)
                item.setTimeToExpirySeconds(second)
                continue
            }
            item.setTimeToRespondHours(hour)
            item.setTimeToRespondMinutes(minute)
            item.setTimeToRespondSeconds(second)
        }
        if (isTimeToExpiry) {
            viewModel.setExpiryTime(hour, minute, second)
        } else {
            viewModel.setResponseTime(hour, minute, second)
        }
        // toMutableList passes a new list object, so the view model does not hold the adapter's
        // own list; the question objects inside it are the same ones.
        viewModel.uploadCsvQuestions(adapter.currentList.toMutableList())
        timerDialog.dismiss()
    }

    fun dismissDialog(timerDialog: Dialog) {
        timerDialog.dismiss()
    }

    /**
     * Resets the three timer texts to the normal color after an apply or a cancel.
     */
    fun setTimerTextColors(
        txtVwTimerText: TextView, txtVwTimerTextMinute: TextView, txtVwTimerTextSecond: TextView
    ) {
        txtVwTimerText.setTextColor(ResourceUtils.getColor(R.color.dark_grey_87))
        txtVwTimerTextMinute.setTextColor(ResourceUtils.getColor(R.color.dark_grey_87))
        txtVwTimerTextSecond.setTextColor(ResourceUtils.getColor(R.color.dark_grey_87))
    }

    /**
     * Position 0 takes the camera path and position 1 the gallery path, matching the order of the
     * options. Both paths check permissions before anything opens.
     */
    fun showImagePicker() {
        val builder = OptionsDialog.Builder(context)
        val options = arrayOf(
            getString(R.string.btn_from_camera), getString(R.string.btn_from_gallery)
        )
        builder.setTitle(R.string.pick_image_intent_chooser_title)
        builder.setItems(options) { dialog, which ->
            when (which) {
                0 -> {
                    requestCameraPermission()
                }

                1 -> {
                    // gallery
                    requestGalleryPermission()

                }
            }
            dialog?.dismiss()
        }
        builder.show()
    }

    /**
     * Edits the text of one answer. The dialog is not cancelable, so only its two actions close
     * it.
     */
    fun showAnswerDialog(
        pollQuestionFormAnswerVM: PollQuestionFormAnswer, answerIdx: Int, questionIdx: Int
    ) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_update_poll)
        val window = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val positiveAction = dialog.requireViewById<TextView>(R.id.txt_positive_action)
        val negativeAction = dialog.requireViewById<TextView>(R.id.txt_negative_action)
        val editText = dialog.requireViewById<EditText>(R.id.et_poll_question)
        val header = dialog.requireViewById<TextView>(R.id.updatePollHeader)

        editText.setText(pollQuestionFormAnswerVM.answer)
        header.text = ResourceUtils.getString(R.string.header_edit_answer)
        editText.hint = ResourceUtils.getString(R.string.type_here)

        positiveAction.setOnClickListener {
            confirmAnswerEdit(editText, questionIdx, answerIdx, dialog)
        }
        negativeAction.setOnClickListener {
            cancelAnswerEdit(dialog)
        }

        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * The text is trimmed first, so input that is only whitespace counts as empty and shows the
     * field error with the dialog still open. Otherwise the answer at the given indexes is
     * replaced in place, the question is saved, and the keyboard is hidden before the dialog
     * closes.
     */
    fun confirmAnswerEdit(editText: EditText, questionIdx: Int, answerIdx: Int, dialog: Dialog) {
        val answer = editText.text.toString().trim()
        if (answer.isEmpty()) {
            editText.error = ResourceUtils.getString(R.string.msg_please_enter_answer)
        } else {
            val pollQuestionFormVM = adapter.currentList[questionIdx]
            pollQuestionFormVM.answers[answerIdx].answer = answer
            viewModel.saveQuestion(pollQuestionFormVM)
            hideKeyboard()
            dialog.dismiss()
        }
    }

    fun cancelAnswerEdit(dialog: Dialog) {
        hideKeyboard()
        dialog.dismiss()
    }

    /**
     * Removal needs more than two answers, so at least two always remain; with exactly two, a
     * snackbar explains the minimum. Removing shifts later answers down, and renumberAnswers
     * retags them by position. If the removed answer was correct, the correct answer becomes the
     * none label; otherwise the still-flagged answer's new tag is stored. For example, with three
     * answers and the third one correct, removing the first moves the correct answer to index 1
     * and stores the tag for index 1. Add-more is shown again after any removal.
     */
    fun removeAnswer(
        pollQuestionFormVM: PollQuestionForm,
        pollQuestionFormAnswerVM: PollQuestionFormAnswer,
        answerIdx: Int
    ) {
        if (pollQuestionFormVM.answers.size > 2) {
            pollQuestionFormVM.answers.removeAt(answerIdx)
            renumberAnswers(pollQuestionFormVM.answers)
            if (pollQuestionFormAnswerVM.isCorrect) {
                pollQuestionFormVM.setCorrectAnswer(ResourceUtils.getString(R.string.lbl_none))
            } else {
                pollQuestionFormVM.answers.firstOrNull { it.isCorrect }
                    ?.let { pollQuestionFormVM.setCorrectAnswer(it.tag) }
            }
            pollQuestionFormVM.setVisibleAddMoreOption(true)
            viewModel.saveQuestion(pollQuestionFormVM)

        } else {
            GarveNexUtils.showSnackbarWithCallback(
                binding.root, ResourceUtils.getString(R.string.msg_error_minimum_answers), null
            )
        }
    }

     /**
      * Reuses the answer editor's layout with the question header and text. As in that editor, the
      * dialog cannot be dismissed by back or outside taps.
      */
     fun showQuestionDialog(item: PollQuestionForm, position: Int) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_update_poll)
        val window = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val positiveAction = dialog.requireViewById<TextView>(R.id.txt_positive_action)
        val negativeAction = dialog.requireViewById<TextView>(R.id.txt_negative_action)
        val editText = dialog.requireViewById<EditText>(R.id.et_poll_question)
        val header = dialog.requireViewById<TextView>(R.id.updatePollHeader)

        editText.setText(item.getQuestion())
        editText.hint = ResourceUtils.getString(R.string.type_here)
        header.text = ResourceUtils.getString(R.string.header_edit_question)

        positiveAction.setOnClickListener {
            confirmQuestionEdit(editText, position, dialog)
        }
        negativeAction.setOnClickListener {
            cancelQuestionEdit(dialog)
        }


        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * A trimmed blank question shows the field error and keeps the dialog open. Otherwise the
     * question at position is updated in place and saved.
     */
    fun confirmQuestionEdit(editText: EditText, position: Int, dialog: Dialog) {
        val question = editText.text.toString().trim()
        if (question.isEmpty()) {
            editText.error = ResourceUtils.getString(R.string.msg_please_enter_question)
        } else {
            val pollQuestionVM = adapter.currentList[position]
            pollQuestionVM.setQuestion(question)
            viewModel.saveQuestion(pollQuestionVM)
            dialog.dismiss()
        }
    }

    fun cancelQuestionEdit(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Stores the current question and its index in the view model before the dialog opens. The
     * toString argument is not used.
     */
    override fun onEditQuestion(item: PollQuestionForm, toString: String, position: Int) {
        viewModel.setCurrentPollQuestion(item)
        viewModel.setQuestionIndex(position)
        showQuestionDialog(item, position)
    }

    /**
     * From API 33, the camera path checks the camera and READ_MEDIA_IMAGES grants; below API 33 it
     * checks the camera and WRITE_EXTERNAL_STORAGE. Only the grant states are passed here. The
     * camera is opened, or a request is forwarded, from the permissionGranted and photoRequest
     * values observed in observeViewModel.
     */
    fun requestCameraPermission() {
        if (SdkVersion.isAtLeast(33)) {
            viewModel.checkCameraPermission(
                hasPermission("android.permission.CAMERA"),
                hasPermission("android.permission.READ_MEDIA_IMAGES")
            )
        } else {
            viewModel.checkCameraPermission(
                hasPermission("android.permission.CAMERA"),
                hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")
            )
        }

    }

    /**
     * Uses the same API 33 split as the camera path, but for one permission. If it is granted, the
     * gallery opens at once. Otherwise an "open_gallery" event goes to handlePermissionResult, and
     * its completion returns under request 2000 to handlePermissionIntent.
     */
    fun requestGalleryPermission() {
        if (SdkVersion.isAtLeast(33)) {
            if (hasPermission("android.permission.READ_MEDIA_IMAGES")) {
                openGallery()
                return
            }
            handlePermissionResult(
                EventFactory.create("open_gallery")
            )
        } else {
            if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                openGallery()
                return
            }
            handlePermissionResult(
                EventFactory.create("open_gallery")
            )
        }
    }

    /**
     * An empty list ends the editor with RESULT_OK, so a place with no questions returns straight
     * to the caller. A non-empty list replaces the adapter's list and redraws all rows.
     */
    fun submitQuestions(items: List<PollQuestionForm>) {
        Logger.debug(items.toString(), "SRD")
        if (items.isEmpty()) {
            finishWithResult()
        } else {
            adapter.submitList(items)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The result intent carries no extras, so the caller only learns that request 500 finished
     * with RESULT_OK.
     */
    fun finishWithResult() {
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }

     fun forwardPermission(request: PermissionRequest) {
        handlePermissionResult(request)

    }

     fun handlePermissionIntent(data: Intent?) {
        // This is the result for request code 2000. A completed "camera_request_photo" permission
        // result opens the camera, and a completed "open_gallery" one opens the gallery.
        if (data?.extras != null) {
            val request = data.extras!!.getParcelable<PermissionRequest>("permission_code")
            if (request?.isPermissionResult == true) {
                when (request.permissionType) {
                    "camera_request_photo" -> {
                        openCamera()
                    }
                    "open_gallery" -> {
                        openGallery()
                    }
                }
            }
        }
    }

    /**
     * Opens the camera for a still photo with its privacy, share, caption and profile options
     * hidden. The result arrives under request code 130.
     */
    fun openCamera() {
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("video", false)
        intent.putExtra("hide_privacy", true)
        intent.putExtra("hide_share_with", true)
        intent.putExtra("hide_caption", true)
        intent.putExtra("hide_set_as_profile", true)
        this.startActivityForResult(intent, 130)
    }

    /**
     * Opens a single-image picker limited to image formats. The result arrives under request code
     * 7 and is read by handleSelectedMedia.
     */
    fun openGallery() {
        MediaChooserActivity.startPickerWithOptions(
            this, 7, selectMultiple = false, fileFormats = MediaType.images()
        )
    }

    /**
     * Appends an empty answer that is not marked correct. Its tag is the optionLetter for its
     * position, and its last value joins the previous answer count and the question index, so
     * adding to question 3 when it has two answers gives "23". At four answers the add-more option
     * is hidden. After saving, the answer dialog opens on the new last answer.
     */
    override fun onAddAnswer(pollQuestionFormVM: PollQuestionForm, questionIdx: Int) {
        pollQuestionFormVM.answers.add(
            PollQuestionFormAnswer(
                questionIdx,
                "",
                DurationFormatKt.optionLetter(pollQuestionFormVM.answers.size),
                false,
                "${pollQuestionFormVM.answers.size}${questionIdx}"
            )
        )
        if (pollQuestionFormVM.answers.size == 4) {
            pollQuestionFormVM.setVisibleAddMoreOption(false)
        }
        viewModel.saveQuestion(pollQuestionFormVM)
        onAnswerEdit(pollQuestionFormVM.answers[pollQuestionFormVM.answers.size - 1], pollQuestionFormVM.answers.size - 1, questionIdx)
    }

    /**
     * Retags the answers by position so the tags stay contiguous after a removal: index 0 gets
     * optionLetter(0), index 1 gets optionLetter(1), and so on.
     */
    fun renumberAnswers(answers: MutableList<PollQuestionFormAnswer>) {
        answers.forEachIndexed { index, pollQuestionFormAnswerVM ->
            pollQuestionFormAnswerVM.tag = DurationFormatKt.optionLetter(index)
        }
    }

    /**
     * Edits one question's response or expiry timer. The chosen widget's hour, minute and second
     * texts are captured first so Cancel can put them back. The pickers are linked both to those
     * texts and to the dialog banners. Text watchers are attached only when the hour text has no
     * tag. The dialog is not cancelable, so only Done or Cancel closes it.
     */
    override fun onTimerClick(
        timerWidgetToResponse: TimerViewWidget,
        timerWidgetToExpiry: TimerViewWidget,
        isTimeToExpiry: Boolean,
        questionPosition: Int
    ) {
        val timerWidget =
            if (isTimeToExpiry) timerWidgetToExpiry else timerWidgetToResponse

        val timerDialog = Dialog(this)
        val txtVwValueTimeToResponseHour = timerWidget.txtVwValueTimeToResponseHour
        val txtVwValueTimeToResponseMinute = timerWidget.txtVwValueTimeToResponseMinute
        val txtVwValueTimeToResponseSecond = timerWidget.txtVwValueTimeToResponseSecond

        val txtVwValueTimeToResponseHourText =
            txtVwValueTimeToResponseHour.text.toString()
        val txtVwValueTimeToResponseMinuteText =
            txtVwValueTimeToResponseMinute.text.toString()
        val txtVwValueTimeToResponseSecondText =
            txtVwValueTimeToResponseSecond.text.toString()

        if(txtVwValueTimeToResponseHour.tag == null) {
            txtVwValueTimeToResponseHour.addTextChangedListener(TimeTextWatcher(txtVwValueTimeToResponseHour))
            txtVwValueTimeToResponseMinute.addTextChangedListener(TimeTextWatcher(txtVwValueTimeToResponseMinute))
            txtVwValueTimeToResponseSecond.addTextChangedListener(TimeTextWatcher(txtVwValueTimeToResponseSecond))
        }

        timerDialog.setContentView(R.layout.layout_poll_timer_dialog)

        val txtVwTimerText = timerDialog.requireViewById<TextView>(R.id.txt_vw_banner_hour)
        val txtVwTimerTextMinute = timerDialog.requireViewById<TextView>(R.id.txt_vw_banner_minute)
        val txtVwTimerTextSecond = timerDialog.requireViewById<TextView>(R.id.txt_vw_banner_second)

        val btnDone = timerDialog.requireViewById<Button>(R.id.btn_done_dialog_poll_timer)
        val btnCancel = timerDialog.requireViewById<Button>(R.id.btn_cancel_dialog_poll_timer)

        val hourPicker = timerDialog.requireViewById<TimeNumberPicker>(R.id.num_picker_hour)
        configureTimePicker(txtVwValueTimeToResponseHour,
            txtVwTimerText,
            hourPicker,
            txtVwValueTimeToResponseHour.text.toString(),
            24)


        val minutePicker = timerDialog.requireViewById<TimeNumberPicker>(R.id.num_picker_minute)
        configureTimePicker(txtVwValueTimeToResponseMinute,
            txtVwTimerTextMinute,
            minutePicker,
            txtVwValueTimeToResponseMinute.text.toString(),
            59)
        val secondPicker = timerDialog.requireViewById<TimeNumberPicker>(R.id.num_picker_second)
        configureTimePicker(txtVwValueTimeToResponseSecond,
            txtVwTimerTextSecond,
            secondPicker,
            txtVwValueTimeToResponseSecond.text.toString(),
            59)

        // The banners start from the widget's own text, so the dialog opens on the current value.
        txtVwTimerText.text = txtVwValueTimeToResponseHour.text
        txtVwTimerTextMinute.text = txtVwValueTimeToResponseMinute.text
        txtVwTimerTextSecond.text = txtVwValueTimeToResponseSecond.text


        btnDone.setOnClickListener {
            applyTimerToQuestion(timerWidgetToResponse,
                timerWidgetToExpiry,
                txtVwValueTimeToResponseHour,
                txtVwValueTimeToResponseMinute,
                txtVwValueTimeToResponseSecond,
                isTimeToExpiry,
                questionPosition,
                timerDialog)
        }
        btnCancel.setOnClickListener {
            restoreTimerValues(txtVwValueTimeToResponseHour,
                txtVwValueTimeToResponseHourText,
                txtVwValueTimeToResponseMinute,
                txtVwValueTimeToResponseMinuteText,
                txtVwValueTimeToResponseSecond,
                txtVwValueTimeToResponseSecondText,
                timerDialog)
        }

        timerDialog.setCancelable(false)
        timerDialog.show()


    }

    /**
     * Both checks need both timers, so all six values are read from the two widgets rather than
     * from the dialog banners. A failed check shows a snackbar and keeps the dialog open. On
     * success, only the edited timer's three values are written to the question at
     * questionPosition, the chosen widget's texts return to the normal color, and the question is
     * saved.
     */
    fun applyTimerToQuestion(
        timerWidgetToResponse: TimerViewWidget,
        timerWidgetToExpiry: TimerViewWidget,
        txtVwValueTimeToResponseHour: TextView,
        txtVwValueTimeToResponseMinute: TextView,
        txtVwValueTimeToResponseSecond: TextView,
        isTimeToExpiry: Boolean,
        questionPosition: Int,
        timerDialog: Dialog
    ) {
        val responseHour = timerWidgetToResponse.txtVwValueTimeToResponseHour.text.toString()
        val responseMinute = timerWidgetToResponse.txtVwValueTimeToResponseMinute.text.toString()
        val responseSecond = timerWidgetToResponse.txtVwValueTimeToResponseSecond.text.toString()
        val expiryHour = timerWidgetToExpiry.txtVwValueTimeToResponseHour.text.toString()
        val expiryMinute = timerWidgetToExpiry.txtVwValueTimeToResponseMinute.text.toString()
        val expirySecond = timerWidgetToExpiry.txtVwValueTimeToResponseSecond.text.toString()
        val timerData = PollTimerData()
        timerData.responseHour = responseHour
        timerData.responseMinute = responseMinute
        timerData.responseSecond = responseSecond
        timerData.expiryHour = expiryHour
        timerData.expiryMinute = expiryMinute
        timerData.expirySecond = expirySecond
        if (viewModel.isResponseTimeInvalid(timerData)) {
            GarveNexUtils.showSnackbarWithCallback(
                binding.root, ResourceUtils.getString(R.string.msg_error_response_time), null
            )
        } else if (viewModel.isExpiryExceedingDay(timerData)) {
            GarveNexUtils.showSnackbarWithCallback(
                binding.root, ResourceUtils.getString(R.string.msg_error_exp_duration), null
            )
        } else {
            setTimerTextColors(
                txtVwValueTimeToResponseHour, txtVwValueTimeToResponseMinute, txtVwValueTimeToResponseSecond
            )
            if (isTimeToExpiry) {
                adapter.currentList[questionPosition].setTimeToExpiryHours(expiryHour)
                adapter.currentList[questionPosition].setTimeToExpiryMinute(expiryMinute)
                adapter.currentList[questionPosition].setTimeToExpirySeconds(expirySecond)
            } else {
                adapter.currentList[questionPosition].setTimeToRespondHours(responseHour)
                adapter.currentList[questionPosition].setTimeToRespondMinutes(responseMinute)
                adapter.currentList[questionPosition].setTimeToRespondSeconds(responseSecond)
            }
            viewModel.saveQuestion(adapter.currentList[questionPosition])
            timerDialog.cancel()
        }
    }

    /**
     * Writes back the texts captured when the dialog opened, undoing any change made while it was
     * open, and restores their normal color.
     */
    fun restoreTimerValues(
        txtVwValueTimeToResponseHour: TextView,
        hourText: String,
        txtVwValueTimeToResponseMinute: TextView,
        minuteText: String,
        txtVwValueTimeToResponseSecond: TextView,
        secondText: String,
        timerDialog: Dialog
    ) {
        txtVwValueTimeToResponseHour.text = hourText
        txtVwValueTimeToResponseMinute.text = minuteText
        txtVwValueTimeToResponseSecond.text = secondText
        setTimerTextColors(
            txtVwValueTimeToResponseHour, txtVwValueTimeToResponseMinute, txtVwValueTimeToResponseSecond
        )
        timerDialog.cancel()
    }


    /**
     * Only successful results that carry data are handled: 130 is the camera, 7 the gallery picker
     * and 2000 a completed permission request. Canceled or empty results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) { // Handle camera and gallery responses
            when (requestCode) {
                130 -> {
                    handleMediaResult(data)
                }

                7 -> {
                    handleSelectedMedia(MediaChooserActivity.getResultFiles(data))
                }

                2000 -> {
                    handlePermissionIntent(data)
                }
            }
        }
    }

    /**
     * Observers are registered before the adapter is attached to the list. The binding itself is
     * inflated lazily on first access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        observeViewModel()
        bindClickListeners()
        binding.recPollQuestions.adapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.mass_poll_options, menu)
        return true
    }

    /**
     * The two menu items open the all-questions timer dialog, false for response time and true for
     * expiry. Other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.set_tim_to_respond -> {
                showTimerDialog(false)
                return true
            }

            R.id.set_time_to_expiry -> {
                showTimerDialog(true)
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Hides any keyboard left open when the screen comes back into view, for example after the
     * camera or the picker.
     */
    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }


    /**
     * Only the first selected URI is used. If it cannot be resolved to a file, nothing changes;
     * otherwise the file's URI becomes the current question's image.
     */
    fun handleSelectedMedia(uris: List<Uri>) {
        FileHelper.INSTANCE.resolveUriToFile(uris.first())?.let { file ->
            setQuestionImage(Uri.fromFile(file))
        }
    }

    /**
     * Stores the given answer directly as the correct answer and saves the question. Unlike
     * onSelectedAnswerChanged, it does not change the answers' correct flags.
     */
    override fun onCorrectAnswerSelected(item: PollQuestionForm, answer: String) {
        item.setCorrectAnswer(answer)
        viewModel.saveQuestion(item)
    }


}
