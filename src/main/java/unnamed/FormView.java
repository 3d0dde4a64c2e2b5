package unnamed;

import android.content.Intent;
import android.text.Editable;

import java.util.List;

public interface FormView extends BaseView2 {

    public interface FormActions {

        void onBack();

        void onDescriptionEdited(Editable editable);

        void onNameEdited(Editable editable);

        void onPositionSelected(int i);

        void onRefresh();

        void onSubmit();

        void onTextChanged(Editable editable);

        void onTitleEdited(Editable editable);

        void setCallback(FormCallback callback);

        void setEnabled(boolean z);

        void setLoading(boolean z);

        VisibilitySettings getState();

        void setState(VisibilitySettings visibilitySettings);
    }

    void finishForm();

    void hideKeyboard();

    List<OwnerInfo> getQuestions();

    void setQuestions(List<OwnerInfo> list);

    void showAttachment(qd6 activity);

    void showDialog(AutocompleteResult result);

    void showErrorAt(String str, int i);

    void showInfo(String str, String str2);

    void showItem(String str, Tag2 tag2);

    void showTitle(String str);

    void startActivityForResult(Intent intent, int i, int i2);
}
