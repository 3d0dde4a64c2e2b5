package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.ui.fragments.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home pager in a right-to-left language holds its six pages in reverse order; each tab's
 * number (what the headers, notifications and the back button select) still names its own page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ar-ldrtl")
public class HomeFragmentPagerAdapterTest {

    /** Stands where HomeActivity builds the pager over its layout. */
    public static class Host extends BaseActivity {
        HomeFragmentPagerAdapter pager;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.HomeTheme);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_home);
            pager = new HomeFragmentPagerAdapter(this);
        }
    }

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void inRightToLeftEachTabNumberNamesItsOwnPage() {
        Host host = Robolectric.buildActivity(Host.class).create().get();
        assertTrue(GarveNexUtils.isRtlLocale());
        HomeFragmentPagerAdapter pager = host.pager;

        for (HomeFragment.FragmentType type : new HomeFragment.FragmentType[]{
                HomeFragment.FragmentType.TYPE_HOME, HomeFragment.FragmentType.TYPE_PLACES,
                HomeFragment.FragmentType.TYPE_PEOPLE_AT_PLACES, HomeFragment.FragmentType.TYPE_JOBS,
                HomeFragment.FragmentType.TYPE_MESSENGER, HomeFragment.FragmentType.TYPE_SETTINGS}) {
            assertEquals(type, ((HomeFragment) pager.getItem(type.value())).getFragmentType());
        }
    }
}
