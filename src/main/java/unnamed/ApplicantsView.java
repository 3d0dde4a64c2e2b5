/*
 * Declares what an applicants screen must support beyond LoadingView and ErrorView: title, search
 * text, layout type, per-position selection, visibility, status labels, job display and messages.
 */
package unnamed;

public interface ApplicantsView extends LoadingView, ErrorView {


    BpPersonVM getNavigator();


    void setTitle(String title);

    void setSearchText(String s);

    void setLayoutType(int layoutType);

    void setItemSelected(int position, Boolean isSelected);

    void setVisibility(int visibility);

    String getLabel(int status);

    void showJob(BpDirectorDto bpDirectorDto);

    void showMessage(String message);

    void showToast(String string);

    void showError(String str);
}
