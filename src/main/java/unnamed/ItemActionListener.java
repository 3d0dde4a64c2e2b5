/*
 * Callbacks for actions on an ApplicantItem, one method per action, each receiving the affected
 * item.
 */
package unnamed;

public interface ItemActionListener {
    void onEditClicked(ApplicantItem applicantItem);

    void onDeleteClicked(ApplicantItem applicantItem);

    void onShareClicked(ApplicantItem applicantItem);

    void onSelected(ApplicantItem applicantItem);

    void onDismissed(ApplicantItem item);

    void onRefreshed(ApplicantItem item);
}
