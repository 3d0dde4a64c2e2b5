package unnamed;

import android.content.Intent;
import android.text.Editable;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The profile "my info" tab's presenter (MyInfoPresenter) as the tab calls it: the tag fields
 * (a tag picked, typed text to suggest for, a tag removed), the location field's place
 * suggestions, the industries picked in their own screen, the LinkedIn link, the form's submit.
 * BaseView2.onPause registers the presenter for the tab's events.
 */
public interface FormView extends BaseView2 {

    /** The form's field edits, checks and state, reached through the same presenter. */
    interface FormActions {
        void onBack();

        void onDescriptionEdited(Editable editable);

        void onNameEdited(Editable editable);

        void onPositionSelected(int fieldId);

        void onRefresh();

        void onSubmit();

        void onTextChanged(Editable editable);

        void onTitleEdited(Editable editable);

        void setCallback(ProfileDraft draft);

        void setEnabled(boolean enabled);

        void setLoading(boolean loading);

        VisibilitySettings getState();

        void setState(VisibilitySettings visibilitySettings);
    }

    void finishForm();

    void hideKeyboard();

    List<OwnerInfo> getQuestions();

    void setQuestions(List<OwnerInfo> industries);

    void showAttachment(FragmentActivity activity);

    void showDialog(AutocompleteResult place);

    void showErrorAt(String tagType, int position);

    void showInfo(String tagType, String text);

    void showItem(String tagType, Tag2 tag);

    void showTitle(String text);

    void startActivityForResult(Intent data, int requestCode, int resultCode);
}
