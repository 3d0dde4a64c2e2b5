/*
 * Checks JobApplicantsAdapter, the list of job applicants with a filters header on top. listener()
 * builds an ItemActionListener that records each call's method name and first argument in two
 * lists. The first test checks that setApplicants replaces the earlier applicants and keeps the
 * header at position 0. The second creates and binds a real applicant row inside a Robolectric
 * activity, then clicks it to check which listener methods fire and in what order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvenex.android.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The job applicants list: the filters header stays first, and an applicant's row hands its taps to the screen. */
@RunWith(RobolectricTestRunner.class)
public class JobApplicantsAdapterTest {

    /**
     * calls and args grow in step, so index i of both lists describes the same listener call;
     * JUnit makes a new instance for each test, so each test starts with both lists empty.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<Object> args = new ArrayList<>();

    /**
     * A dynamic proxy serves every ItemActionListener method through one handler: it appends the
     * method name and the first argument (null when the call has no arguments) and returns null.
     */
    private ItemActionListener listener() {
        return (ItemActionListener) Proxy.newProxyInstance(ItemActionListener.class.getClassLoader(),
                new Class<?>[]{ItemActionListener.class}, (proxy, method, a) -> {
                    calls.add(method.getName());
                    args.add(a == null ? null : a[0]);
                    return null;
                });
    }

    /**
     * The two booleans follow the status: the first is true only for REJECTED, the second for any
     * status but PENDING, so REJECTED gives true, true and PENDING gives false, false.
     */
    private static JobApplicantViewModel applicant(String id, ApplicantStatus status) {
        return new JobApplicantViewModel(id, "Ana Ruiz", "3", "u-" + id, "Centre", "job-1", "Cook", "3 views",
                "01/02/2026", status == ApplicantStatus.REJECTED, status != ApplicantStatus.PENDING,
                "", "", Color.BLACK, status);
    }

    @Test
    public void applicantsFollowTheHeaderAndReplaceTheOldOnes() {
        JobApplicantsAdapter adapter = new JobApplicantsAdapter(listener(), filter -> { });
        adapter.setApplicants(new ArrayList<>(Collections.singletonList(applicant("a1", ApplicantStatus.PENDING))));
        adapter.setApplicants(new ArrayList<>(List.of(applicant("a2", ApplicantStatus.PENDING), applicant("a3", ApplicantStatus.HIRED))));

        // One header plus the two applicants of the second call gives 3, so a1 from the first call
        // is gone.
        assertEquals(3, adapter.getItemCount());
        // Type 0 is the header and type 1 an applicant row.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals("0", adapter.getHeader().getId());
    }

    @Test
    public void rowShowsTheApplicantAndSendsItsTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JobApplicantsAdapter adapter = new JobApplicantsAdapter(listener(), filter -> { });
        JobApplicantViewModel rejected = applicant("a1", ApplicantStatus.REJECTED);
        adapter.setApplicants(new ArrayList<>(Collections.singletonList(rejected)));
        FrameLayout parent = new FrameLayout(activity);
        // Position 1 is the first applicant, because the header holds position 0.
        BaseViewHolder<? extends ContentItem2> holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1);
        View row = holder.itemView;

        assertEquals("Ana Ruiz", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_hire_options).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_not_selected).getVisibility());

        row.findViewById(R.id.img_note_circle).performClick();
        row.performClick();
        // The note circle's click reports onEditClicked before the row's click reports onSelected,
        // in the order the clicks were made.
        assertEquals(List.of("onEditClicked", "onSelected"), calls);
        // args.get(1) is the argument of onSelected, and it is the very view model that was passed
        // in.
        assertSame(rejected, args.get(1));
    }
}
