/*
 * Wires tag widgets to caller callbacks: it mirrors a tag list into a WizardTagsEditText and a
 * TagSearcher, debounces autocomplete queries, and forwards tag entry, selection and removal. Its
 * one Handler, shared by every setupAutoComplete call, binds to the constructing thread's Looper,
 * so create this class on a Looper thread such as main.
 */
package unnamed

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView

import com.garvenex.v2.widget.WizardTagsEditText

class WizardTagsController {

    private val handler = Handler()

    fun syncTags(list: List<Tag2>, editText: WizardTagsEditText, helper: TagSearcher) {
        // Only counts are compared: a list of equal size with different values is pushed to
        // neither the edit text nor the helper.
        if (editText.tags.size != list.size) {
            val tags = list.map { it.value }.toTypedArray()
            editText.replaceTags(tags, true)

            helper.setTags(list)
        }
    }

    fun setupAutoComplete(editText: AutoCompleteTextView, adapter: TagAutoCompleteAdapter, setup: (query: String) -> Unit, tagSelected: (tagLabel: String) -> Unit) {
        editText.onFocusChangeListener = FocusWidthListener()
        // The dropdown filters only after three characters, yet the setup query below runs for
        // text of any length.
        editText.threshold = 3
        editText.setAdapter(adapter)

        val runnable = Runnable { if (editText.text != null) setup(editText.text.toString()) }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each change cancels the pending query and reschedules it 250 ms later, so typing
            // "abc" quickly calls setup once with "abc".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 250)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        editText.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            val tag: String = adapter.getTagAt(position).value
            tagSelected.invoke(tag)
        }

    }

    fun setupTagListeners(editText: WizardTagsEditText, onEditingDone: (tagLabel: String) -> Unit, onRemoveTag: (pos: Int) -> Unit) {
        editText.setTagsListener(TagsChangeListener(editText, onEditingDone))
        editText.setRemoveTagsListener({ index: Int ->
            onRemoveTag.invoke(index)
        })

    }

    class TagsChangeListener(private val tagEditText: WizardTagsEditText, private val onTagsChanged: (tagLabel: String) -> Unit) : WizardTagsEditText.TagsListener {
        override fun onTagsChanged(tags: MutableCollection<String>?) {
        }

        override fun onTagEntered() {
            // Skipped during a completion, during a programmatic tag change, or with no tags;
            // otherwise only the last tag is reported.
            if (!tagEditText.isPerformingCompletion && !tagEditText.isChangingTags()) {
                if (tagEditText.tags.isNotEmpty()) {
                    val label = tagEditText.tags.last()
                    onTagsChanged.invoke(label)
                }
            }
        }

    }
}
