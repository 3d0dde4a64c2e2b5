/*
 * Takes pasted CSV text of poll questions for a place and passes it to PlacePollViewModel for
 * parsing and poll creation. When the view model reports true, it opens PollGPTQuestionsActivity
 * for the same place. The place id arrives as an intent extra and reaches the view model through a
 * factory. A helper button copies an example prompt for generating such CSV to the clipboard. Any
 * RESULT_OK delivered for request code 500 is passed on to this screen's caller, and then this
 * screen closes.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.garvenex.android.R
import unnamed.ActivityAddPollGptQuestionsBinding
import unnamed.BaseBindingActivity
import unnamed.PlacePollViewModel
import unnamed.Resource
import unnamed.Resource.Failure
import unnamed.Resource.Loading
import unnamed.Resource.Success
import unnamed.ResourceUtils
import unnamed.GarveNexUtils
import unnamed.ViewModelFactoryImpl

class AddPollGPTQuestionsActivity: BaseBindingActivity<ActivityAddPollGptQuestionsBinding>() {

    /**
     * Callers must match request code 500 for the result. The place id is required, because
     * reading it later throws when the extra is missing.
     */
    companion object Launcher {
        @JvmStatic
        fun start(context: Activity, placeId: String) {
            with(Intent(context, AddPollGPTQuestionsActivity::class.java)) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("placeid", placeId)
                context.startActivityForResult(this, 500)
            }
        }
    }

    // The binding is inflated through its static factory, looked up by name
    override val binding: ActivityAddPollGptQuestionsBinding by lazy {
        ActivityAddPollGptQuestionsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAddPollGptQuestionsBinding
    }

    private val placeId by lazy {
        // Throws on first read if the extra is absent. That first read happens when
        // observeViewModel in onCreate creates the view model through the factory below.
        intent.getStringExtra("placeid")!!
    }

    /**
     * The factory lets the view model receive the place id as a constructor argument.
     */
    private val viewModel: PlacePollViewModel by viewModels(
        factoryProducer = {
            ViewModelFactoryImpl {
                PlacePollViewModel(placeId)
            }
        }
    )

    private fun openPollQuestions(simple: Boolean) {
        // A false result opens nothing and leaves this screen unchanged.
        if (simple) {
            PollGPTQuestionsActivity.launch(this, placeId)
        }
    }

    private fun setClickListeners() = with(binding) {
        btnDoneFilter.setOnClickListener {
            // The text is trimmed so leading or trailing whitespace never reaches the CSV parser.
            viewModel.parseCsvAndCreatePolls(etxtVwPollQuestionContent.editableText.toString().trim())
        }
        btnCancelFilter.setOnClickListener {
            finish()
        }
        btnDeleteFilter.setOnClickListener {
            // This button copies an example prompt to the clipboard, with a label taken from a
            // string resource; it deletes nothing.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                    ResourceUtils.getString(R.string.copy_gpt_example),
                    "Generate 10 trivia questions related to global events, give me 4 options for each question, give me the correct answer's letter and convert everything to csv")
            clipboard.setPrimaryClip(clip)
        }
    }

    private fun handleState(state: Resource<*>) = with(binding){
        when (state) {
            is Success -> {
                // The element must be a non-null Boolean; null or any other type throws on this
                // cast.
                openPollQuestions(state.element as Boolean)
            }
            is Loading -> {
                pollQuestionsLoading.relLayLoadingContainer.isVisible = state.isLoading
            }
            is Failure -> {
                GarveNexUtils.showSnackbarWithCallback(root, state.throwable.message, null)
            }
        }
    }

    private fun setupToolbar() = setSupportActionBar(binding.toolbarPollQuestions)

    private fun observeViewModel() {
        viewModel.createResult.observe(this, ::handleState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK for request code 500 closes this screen, passing an empty OK result upward;
        // other codes and results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                500 -> {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
        }
    }

    /**
     * observeViewModel is where the view model is first created, so a missing place id makes this
     * method fail rather than a later click.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setClickListeners()
        observeViewModel()
    }
}
