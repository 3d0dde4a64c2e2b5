/*
 * Drives a RecyclerView whose items list keeps a filters header at index 0, followed by applicant
 * rows. The constructor seeds a placeholder header, and setHeader replaces it in place. addItems,
 * setApplicants, removeApplicants and updateApplicant change only the applicant rows, and each
 * sends the matching notify call so the view stays in step with items. View type 0 marks the
 * header and 1 any other item; onCreateViewHolder and onBindViewHolder rely on that split.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A [RecyclerView.Adapter] for displaying job applicants with applicants filters as
 * the first item.
 */
public final class JobApplicantsAdapter extends RecyclerView.Adapter<BaseViewHolder<? extends ContentItem2>> {

	public static final Companion Companion = new Companion(null);
	private static final int HEADER_POSITION = 0;
	public final ItemActionListener applicantListeners;
	public final JobApplicantsFilterChipsAdapter.ItemClickListener filtersListener;
	public final List<ContentItem2> items;

	public JobApplicantsAdapter(ItemActionListener jobApplicantsListeners, JobApplicantsFilterChipsAdapter.ItemClickListener filtersListener) {
		super();
		Intrinsics.checkNotNull(jobApplicantsListeners, "jobApplicantsListeners");
		Intrinsics.checkNotNull(filtersListener, "filtersListener");
		this.applicantListeners = jobApplicantsListeners;
		this.filtersListener = filtersListener;
		this.items = new ArrayList<>();
		// Seeds a placeholder header so getHeader and setHeader have an index 0 to read or replace
		// before any data arrives.
		this.items.add(new JobApplicantsFilters("0", new ArrayList<>()));
	}

	public final void addItems(List<ApplicantItem> data) {
		Intrinsics.checkNotNull(data, "data");
		// New rows go after the current last item; e.g. a header plus 3 applicants gives size 4,
		// so adding 2 notifies positions 4 and 5.
		int positionStart = this.items.size();
		this.items.addAll(data);
		this.notifyItemRangeInserted(positionStart, data.size());
	}

	public final JobApplicantsFilters getHeader() {
		// The cast relies on index 0 always holding the filters header.
		return (JobApplicantsFilters) this.items.get(HEADER_POSITION);
	}

	@Override
	public void onBindViewHolder(BaseViewHolder<? extends ContentItem2> holder, int position) {
		Intrinsics.checkNotNull(holder, "holder");
		ContentItem2 viewModel = this.items.get(position);
		// Binding dispatches on the holder's class; a holder of any other type is left unbound.
		if (holder instanceof JobApplicantsFiltersHolder) {
			((JobApplicantsFiltersHolder) holder).bind(((JobApplicantsFilters) viewModel));
		} else if (holder instanceof ApplicantHolder) {
			((ApplicantHolder) holder).bind(((ApplicantItem) viewModel));
		}
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public int getItemViewType(int position) {
		ContentItem2 viewModel = this.items.get(position);
		// 0 for the header, 1 for everything else.
		return (viewModel instanceof JobApplicantsFilters) ? 0 : 1;
	}

	@Override
	public BaseViewHolder<? extends ContentItem2> onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNull(parent, "parent");
		if (viewType == 0) {
			return new JobApplicantsFiltersHolder(parent, filtersListener);
		} else {
			return new ApplicantHolder(parent, applicantListeners);
		}
	}

	/**
	 * Collects every applicant row, removes them all, and reports the removal as one block
	 * starting at position 1, right after the header; e.g. a header plus 3 applicants removes
	 * positions 1 to 3. Nothing is notified when there are no applicants.
	 */
	public final void removeApplicants() {
		Iterable<ContentItem2> source = this.items;
		List<ApplicantItem> applicants = new ArrayList<>();
		for (ContentItem2 element : source) {
			if (element instanceof ApplicantItem) {
				applicants.add((ApplicantItem) element);
			}
		}
		if (!applicants.isEmpty()) {
			this.items.removeAll(applicants);
			this.notifyItemRangeRemoved(1, applicants.size());
		}
	}

	public final void setApplicants(List<ApplicantItem> applicants) {
		Intrinsics.checkNotNull(applicants, "applicants");
		// Old applicants are cleared first so the new list lands directly after the header.
		removeApplicants();
		this.items.addAll(applicants);
		// E.g. 4 new applicants are reported as inserted at positions 1 to 4.
		this.notifyItemRangeInserted(1, applicants.size());
	}

	public final void setHeader(JobApplicantsFilters data) {
		Intrinsics.checkNotNull(data, "data");
		this.items.set(HEADER_POSITION, data);
		// Passing data as the payload lets a bound holder receive a partial update instead of a
		// full rebind.
		this.notifyItemChanged(HEADER_POSITION, data);
	}

	public final void updateApplicant(ApplicantItem applicant) {
		Intrinsics.checkNotNull(applicant, "applicant");
		// Linear search by applicant id. The index also counts the header, so it is the adapter
		// position; it becomes -1 when no row matches.
		Iterator<ContentItem2> iterator = this.items.iterator();
		int index = 0;
		while (true) {
			if (!iterator.hasNext()) {
				index = -1;
				break;
			}
			ContentItem2 item = iterator.next();
			if (item instanceof ApplicantItem && Intrinsics.areEqual(((ApplicantItem) item).getId(), applicant.getId())) {
				break;
			}
			index++;
		}
		// An unknown applicant is ignored rather than added.
		if (-1 != index) {
			this.items.set(index, applicant);
			this.notifyItemChanged(index, applicant);
		}
	}

	public static final class Companion {

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
