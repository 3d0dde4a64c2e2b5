package unnamed;

import java.util.List;

/**
 * The business partner's directors screen as DirectorsPresenter drives it: the director rows, the
 * form for one director (null for a new one) and the empty state.
 */
public interface JobApplicantsView {
  void showLoading(boolean isLoading);

  void showFilter(ContentHolder2 filterHeader);

  void showApplicants(List<ContentHolder2> applicants);
}
