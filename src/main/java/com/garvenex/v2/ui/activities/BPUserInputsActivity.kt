/*
 * Shows the user input fields of one bpId in a paged, pull-to-refresh list. The user stars one
 * field as the selection, adds or edits fields in a form dialog, deletes them after a confirm
 * dialog, and gets the selection back on Done. ViewModel LiveData results come in through the
 * handle* methods, which edit feedAdapter.items in place and then push the same list back to the
 * adapter. selectedUserInputVM, selectedFormatIndex and the current form dialog and its binding
 * are shared state used by the list handlers and the dialog handlers.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import unnamed.ActivityBpUserInputsBinding
import androidx.appcompat.app.AlertDialog
import unnamed.DialogAddUserInputBinding
import unnamed.ArabicHelper
import unnamed.BaseBindingActivity
import unnamed.DeleteUserInputBinding
import unnamed.InputFormat
import unnamed.Resource
import unnamed.ResourceUtils
import unnamed.UserInput
import unnamed.UserInputAdapter
import unnamed.UserInputField
import unnamed.UserInputViewModel
import unnamed.ViewModelFactoryImpl
import unnamed.GarveNexUtils.isListAtEnd
import unnamed.GarveNexUtils.showSnackbarWithCallback
import unnamed.gone

class BPUserInputsActivity : BaseBindingActivity<ActivityBpUserInputsBinding>(),
    UserInputAdapter.Listener, SwipeRefreshLayout.OnRefreshListener {

  /**
   * Inflated once on first access; the base class reaches it through the binding override.
   */
  private val b: ActivityBpUserInputsBinding by lazy {
    ActivityBpUserInputsBinding.inflate(layoutInflater)
  }

  override val binding: ActivityBpUserInputsBinding
    get() = b

  // activity argument
  private val bpId: String by lazy {
    // A missing extra or a null intent gives an empty string, which is passed to the ViewModel
    // factory unchanged.
    intent?.getStringExtra("bpId") ?: ""
  }

  // ViewModel
  private val vm: UserInputViewModel by viewModels { ViewModelFactoryImpl { UserInputViewModel(bpId) } }

  // adapter
  private val feedAdapter: UserInputAdapter by lazy { UserInputAdapter(this) }

  /**
   * The starred field, or null when none is starred. It starts from the launch extra, is changed
   * by selection taps, saves and deletes, and is returned to the caller by finishWithResult.
   */
  private var selectedUserInputVM: UserInputField? = null

  /**
   * Both dialog fields are rebuilt on every showUserInputDialog call, so onSaveResult,
   * onCancelClicked and showErrorMessage act on the latest form.
   */
  private lateinit var dialog: Dialog
  private lateinit var bindingAddUserInputDialog: DialogAddUserInputBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Read before observeViewModel runs, so the first showItems call can already pin this field to
    // the top.
    selectedUserInputVM = intent?.getParcelableExtra("selectedUserInputValues")

    setupToolbar()
    setupSwipeRefresh()
    setupListeners()
    observeViewModel()
  }

  private fun setupToolbar() {
    setSupportActionBar(b.toolbarUserInputs)
  }
  private fun setupListeners() {

    b.btnDoneFilter.setOnClickListener { onDoneClicked(it) }
    b.btnAddUserInput.setOnClickListener { onAddClicked(it) }

     // Pagination trigger
     val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
     b.recUserInputs.layoutManager = layoutManager
     b.recUserInputs.addOnScrollListener(object : RecyclerView.OnScrollListener() {
       override fun onScrolled(recycler: RecyclerView, dx: Int, dy: Int) {
         super.onScrolled(recycler, dx, dy)
         // Runs on every scroll event that isListAtEnd reports as the end, with no guard here
         // against repeated page requests.
         if (isListAtEnd(dy, layoutManager)) vm.loadNextPage()
       }
     })
  }

  override fun onRefresh() {
    // The adapter is reset first; the reloaded items arrive later through vm.items and showItems.
    feedAdapter.reset()
    vm.retry()
  }

  private fun setupSwipeRefresh() {
    b.recUserInputs.adapter = feedAdapter
    b.refreshLayUserInputs.setColorSchemeResources(R.color.pink, R.color.white, R.color.white)
    b.refreshLayUserInputs.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
    // The activity is the listener, so a pull gesture calls onRefresh.
    b.refreshLayUserInputs.setOnRefreshListener(this)
  }

  private fun observeViewModel() {

    // All four streams go to their own handler, but a Loading state from any of them drives the
    // same refresh spinner.
    vm.items.observe(this) { res -> handleItemsResult(res) }
    vm.error.observe(this) { showErrorMessage(it) }
    vm.saveResult.observe(this) { res -> handleSaveResult(res) }
    vm.deleteResult.observe(this) { res -> handleDeleteResult(res) }

  }

  /**
   * Success removes the returned element, Loading toggles the spinner, Failure shows the
   * throwable's message on the root, and any other state is ignored.
   */
  private fun handleDeleteResult(res: Resource<UserInputField>) {
    when (res) {
      is Resource.Success -> removeItem(res.element)
      is Resource.Loading -> b.refreshLayUserInputs.isRefreshing = res.isLoading
      is Resource.Failure -> {
        showSnackbarWithCallback(b.rootContainer, res.throwable.message, null)
      }
      else -> { }
    }
  }

  private fun handleSaveResult(res: Resource<UserInput>) {
    when (res) {
      is Resource.Success -> onSaveResult(res.element)
      is Resource.Loading -> b.refreshLayUserInputs.isRefreshing = res.isLoading
      is Resource.Failure -> {
        showSnackbarWithCallback(b.rootContainer, res.throwable.message, null)
      }
      else -> { }
    }
  }

  private fun handleItemsResult(res: Resource<List<UserInputField>>) {
    when (res) {
      is Resource.Success -> showItems(res.element)
      is Resource.Loading -> b.refreshLayUserInputs.isRefreshing = res.isLoading
      is Resource.Failure -> {
        showSnackbarWithCallback(b.rootContainer, res.throwable.message, null)
      }
      else -> { }
    }
  }

  private fun finishWithResult() {
    val resultIntent = Intent()
    // The selection may be null, and the caller still gets RESULT_OK.
    resultIntent.putExtra("selectedUserInputValues", selectedUserInputVM)
    setResult(RESULT_OK, resultIntent)
    finish()
  }


  /**
   * Example: with items [A, B, C] and a selection whose id matches B ignoring case, the list
   * becomes [selection starred, A, C]. If no id matches, the selection is still inserted at the
   * top and the list grows by one.
   */
  private fun showItems(items: List<UserInputField>) {
    b.wifiesteroEmptyUserInputs.isGone = items.isNotEmpty()
    feedAdapter.setItems(items)

    // if user input that was selected, added at top
    selectedUserInputVM?.let { uv ->
      val identify = feedAdapter.items.firstOrNull { it.id.equals(uv.id, true) }
      feedAdapter.items.remove(identify)
      uv.isStarred = true
      feedAdapter.items.add(0, uv)
    }

    // The adapter gets back its own mutated list, and notifyDataSetChanged forces a full redraw.
    feedAdapter.submitList(feedAdapter.items)
    feedAdapter.notifyDataSetChanged()
  }

  private fun removeItem(userInputField: UserInputField) {
    // make null if removing item is selected
    if (selectedUserInputVM != null && userInputField.id.equals(selectedUserInputVM?.id, false)) {
      selectedUserInputVM = null
    }

    // Removes the first element equal to the given instance.
    feedAdapter.items.remove(userInputField)

    feedAdapter.submitList(feedAdapter.items)
    feedAdapter.notifyDataSetChanged()
  }

  /**
   * Index into both InputFormat.values() and R.array.user_input_formats, which must stay in the
   * same order. -1 means no format is chosen, 0..2 need a max digit count, and higher indexes hide
   * the digit picker.
   */
  private var selectedFormatIndex: Int = -1

  private fun onSaveResult(result: UserInput) {

    // The save result only arrives after onSaveClicked, so dialog has been created by then.
    dialog.dismiss()

    // An existing row with the same id, ignoring case, is replaced and keeps its star. A new row
    // is just prepended, and both end up at index 0.
    val foundItem = feedAdapter.items.firstOrNull { it.id.equals(result.id, true) }
    val userInputField = UserInputField.from(result)
    userInputField.isStarred = foundItem?.isStarred == true

    feedAdapter.items.remove(foundItem)
    feedAdapter.items.add(0, userInputField)

    feedAdapter.submitList(feedAdapter.items)
    feedAdapter.notifyDataSetChanged()

    // setting new value as selected if user has already selected
    if (selectedUserInputVM?.id == result.id) {
      selectedUserInputVM = userInputField
    }

    // marked that recently added/edit item into selected item
    if (selectedUserInputVM !== userInputField) onSelectionChanged(userInputField)

    b.recUserInputs.scrollToPosition(0)
    b.wifiesteroEmptyUserInputs.gone()
  }

  private fun markSelected(items: List<UserInputField>?) {
    // Stars exactly the items whose id equals the selection's id case-sensitively; a null
    // selection clears every star.
    items?.forEach { it.isStarred = it.id.equals(selectedUserInputVM?.id, false) }
  }

  override fun onSelectionChanged(userInputField: UserInputField) {

    // Tapping the current selection again (equals) clears it.
    selectedUserInputVM = if (selectedUserInputVM == userInputField) {
      null
    } else {
      userInputField
    }

    markSelected(feedAdapter.items)
    feedAdapter.notifyDataSetChanged()
  }

  override fun onEditClicked(userInputField: UserInputField) {
    showUserInputDialog(userInputField)
  }

  override fun onDeleteClicked(userInputField: UserInputField) {
    showDeleteDialog(userInputField)
  }

  private fun showErrorMessage(message: String) {
    showSnackbarWithCallback(bindingAddUserInputDialog.container, message, null)
  }

  /** UI listeners **/
  private fun onDoneClicked(v: View) {
    finishWithResult()
  }

  private fun onAddClicked(v: View) {
    showUserInputDialog(null)
  }

  /** add user input dialog */
  private fun showUserInputDialog(userInputField: UserInputField?) {
    // Reset so that an edited field whose format matches no InputFormat must be given a format
    // again; formatTitle sets the index when it finds a match.
    selectedFormatIndex = -1
    bindingAddUserInputDialog = DialogAddUserInputBinding.inflate(LayoutInflater.from(this))
    dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(bindingAddUserInputDialog.root)
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    if(userInputField != null) {
      bindingAddUserInputDialog.etUserInputFieldName.setText(userInputField.name)
      bindingAddUserInputDialog.selectUserInputFormat.setText(formatTitle(userInputField.format))

      // The stored digit is shown only if it parses as an Int; null or non-numeric text hides the
      // picker and its label.
      userInputField.digit?.toIntOrNull()?.let { maxValue ->
        bindingAddUserInputDialog.selectUserInputMaxDigits.setText(ArabicHelper.ARABIC_LATIN().format(maxValue))
      } ?: run {
        bindingAddUserInputDialog.selectUserInputMaxDigits.isGone = true
        bindingAddUserInputDialog.txtUserInputMaxDigits.isGone = true
      }
    }

    bindingAddUserInputDialog.selectUserInputFormat.setOnClickListener { onSelectFormatClicked(it) }
    bindingAddUserInputDialog.cancel.setOnClickListener { onCancelClicked(it) }
    bindingAddUserInputDialog.selectUserInputMaxDigits.setOnClickListener { onMaxValueClicked(it) }
    // Captures the field being edited, or null for a new one, for onSaveClicked.
    bindingAddUserInputDialog.btnDone.setOnClickListener { onSaveClicked(userInputField, it) }

    dialog.show()
  }

  /**
   * Returns the display title at the index of the InputFormat whose userFormat matches ignoring
   * case, and records that index. No match returns an empty string and leaves the index unchanged.
   */
  private fun formatTitle(format: String?): String {
    val formats = InputFormat.values()
    formats.forEachIndexed { index, inputFormat ->
      if (inputFormat.userFormat.equals(format, true)) {
        val types = resources.getStringArray(R.array.user_input_formats)
        selectedFormatIndex = index
        return types[index]
      }
    }
    return ""
  }

  private fun onSaveClicked(userInputField: UserInputField?, v: View) {
    val name = bindingAddUserInputDialog.etUserInputFieldName.text.toString().trim()
    val defaultFormat = ResourceUtils.getString(R.string.select_format)
    // A format is required before anything is sent.
    if (selectedFormatIndex == -1) {
      showErrorMessage(defaultFormat)
      return
    }
    val format = InputFormat.values()[selectedFormatIndex].userFormat

    var digitText = bindingAddUserInputDialog.selectUserInputMaxDigits.text.toString()
    // For formats 0..2 the digits text must differ from the select_value placeholder.
    if (digitText.equals(ResourceUtils.getString(R.string.select_value), true) && selectedFormatIndex <= 2) {
      showErrorMessage(ResourceUtils.getString(R.string.select_max_number_of_digits_characters))
      return
    }

    // For other formats the placeholder replaces any earlier pick, so the digit sent is whatever
    // toIntOrNull makes of that placeholder.
    if (selectedFormatIndex > 2) {
      digitText = ResourceUtils.getString(R.string.select_value)
    }

    // Editing keeps the existing id, while adding sends a null id. The result comes back through
    // vm.saveResult.
    if (userInputField != null) {
      vm.saveUserInput(UserInput(userInputField.id, bpId, name, format, digitText.toIntOrNull()?.toString()))
    } else {
      vm.saveUserInput(UserInput(null, bpId, name, format, digitText.toIntOrNull()?.toString()))
    }
  }

  private fun onMaxValueClicked(v: View) {
    showMaxValuePicker()
  }

  private fun onCancelClicked(v: View) {
    dialog.dismiss()
  }

  /** show format picker dialog. */
  private fun onSelectFormatClicked(v: View) {
    showFormatPicker()
  }


  private fun showMaxValuePicker() {
    // The list offers the values 1..100, so a picked index `which` stands for the value which + 1.
    val maxValues = (1..100).map { value ->
      ArabicHelper.ARABIC_LATIN().format(value)
    }.toTypedArray()
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.max_value)
      .setItems(maxValues) { _, which ->
        handleMaxValuePicked(maxValues, which)
      }
    val alertDialog = builder.create()
    alertDialog.show()
  }

  private fun showFormatPicker() {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.select_format)
      .setItems(R.array.user_input_formats) { _, which ->
        onFormatPicked(which)
      }
    val alertDialog = builder.create()
    alertDialog.show()
  }

  private fun handleMaxValuePicked(maxValues: Array<String>, which: Int) {
    bindingAddUserInputDialog.selectUserInputMaxDigits.setText(maxValues[which])
  }

  private fun onFormatPicked(position: Int) {
    val inputFormats = resources.getStringArray(R.array.user_input_formats)
    // position indexes the same string array the picker shows, so the text and selectedFormatIndex
    // stay in step.
    bindingAddUserInputDialog.selectUserInputFormat.setText(inputFormats[position])
    selectedFormatIndex = position
    // Positions above 2 hide the digit picker, which matches the > 2 rule in onSaveClicked.
    val visibility = if (position > 2) View.GONE else View.VISIBLE
    bindingAddUserInputDialog.selectUserInputMaxDigits.visibility = visibility
    bindingAddUserInputDialog.txtUserInputMaxDigits.visibility = visibility
  }

  /**
   * A new dialog is built on each call and is not stored. Confirm dismisses it and asks the
   * ViewModel to delete, and the outcome arrives through deleteResult.
   */
  private fun showDeleteDialog(userInputField: UserInputField) {
    val userDeleteInputBinding = DeleteUserInputBinding.inflate(LayoutInflater.from(this))
    val deleteFeedDialog = Dialog(this)
    deleteFeedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    deleteFeedDialog.setCancelable(false)
    deleteFeedDialog.setContentView(userDeleteInputBinding.root)

    userDeleteInputBinding.messageText.text = ResourceUtils.getString(R.string.deleting_this_user_input)
    userDeleteInputBinding.confirmButton.text = ResourceUtils.getString(R.string.btn_done)

    userDeleteInputBinding.cancelButton.setOnClickListener { dismissDialog(deleteFeedDialog, it) }
    userDeleteInputBinding.confirmButton.setOnClickListener { confirmDelete(deleteFeedDialog, userInputField, it) }

    deleteFeedDialog.show()
  }

  private fun dismissDialog(dialog: Dialog, v: View) {
    dialog.dismiss()
  }

  private fun confirmDelete(dialog: Dialog, userInputField: UserInputField, v: View) {
    dialog.dismiss()
    vm.deleteUserInput(userInputField)
  }

  companion object {
    /**
     * Starts the screen for a result with request code 50, which the caller's result handler must
     * match; the selection comes back under the same selectedUserInputValues key.
     */
    fun start(context: Activity, bpId: String, userInputField: UserInputField?) {
      val intent = Intent(context, BPUserInputsActivity::class.java)
      intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
      intent.putExtra("bpId", bpId)
      intent.putExtra("selectedUserInputValues", userInputField)
      context.startActivityForResult(intent, 50)
    }
  }
}
