/*
 * A wizard step that links five contact sources through a shared FriendsViewModel. bindContent
 * wires each toggle to a link call that receives the toggle's current selected state. It then
 * observes two streams: link states, which set every toggle's selection, and link events, which
 * drive the progress bar and show failure messages. The view model is created lazily from a store
 * chosen through OwnerFragmentProvider, and every activity result is forwarded to it.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SocialLinksWizardFragment extends UserInfoWizardFragment<LayoutSocialLinksWizardBinding> {

    /**
     * Builds new fragments and holds no state.
     */
    public static final Factory factory = new Factory();

    /**
     * Shared BindingInflater, handed to the base class through createBindingInflater to inflate
     * the layout binding.
     */
    public final Function3<LayoutInflater, ViewGroup, Boolean, LayoutSocialLinksWizardBinding> bindingInflater = BindingInflater.INSTANCE;

    /**
     * Built in the constructor; the FriendsViewModel itself is only created on the first getValue
     * call.
     */
    public final Lazy<FriendsViewModel> viewModel;

    public final int backgroundRes = R.drawable.shape_full_circle_violet;

    public final int iconRes = R.drawable.prof_wizard_social_icon;

    public final int titleRes =  R.string.lbl_social_link_Wizard;

    public SocialLinksWizardFragment() {
        OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
        // ViewModelStoreProvider picks the store through the owner provider, and creation extras
        // come from this fragment's defaults. Passing null as the factory producer keeps the
        // default factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(FriendsViewModel.class),
                new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, null);
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, LayoutSocialLinksWizardBinding> createBindingInflater() {
        return bindingInflater;
    }

    @Override
    public void bindContent(LayoutSocialLinksWizardBinding binding) {
        setClickListeners(binding);
        observeViewModel(binding);
    }

    public final void setClickListeners(LayoutSocialLinksWizardBinding binding) {
        // The selected flag is set by the link-state observer, so each click tells the view model
        // whether that source is currently shown as linked.
        binding.firstLinkToggle.setOnClickListener(v -> {
            getFriendsViewModel().linkFacebook(getHostActivity(), v.isSelected());
        });
        binding.secondLinkToggle.setOnClickListener(v -> {
            getFriendsViewModel().linkGoogle(getHostActivity(), v.isSelected());
        });
        binding.thirdLinkToggle.setOnClickListener(v -> {
            getFriendsViewModel().linkOutlook(getHostActivity(), v.isSelected());
        });
        binding.fourthLinkToggle.setOnClickListener(v -> {
            getFriendsViewModel().linkLinkedIn(getHostActivity(), v.isSelected());
        });
        binding.fifthLinkToggle.setOnClickListener(v -> {
            getFriendsViewModel().linkAddressbook(getHostActivity(), v.isSelected());
        });
    }

    public final void observeViewModel(LayoutSocialLinksWizardBinding binding) {
        // Tints the progress bar before any event can make it visible.
        GarveNexUtils.tintAllProgressBars(binding.progress.progressBar);
        // Observed with the fragment as lifecycle owner, so delivery stops once the fragment is
        // destroyed.
        getFriendsViewModel().getLinkEvents().observe(this, rawState -> handleState(binding, rawState));
        // Each state update sets all five toggles together; first to fifth map to Facebook,
        // Google, Outlook, LinkedIn and address book.
        getFriendsViewModel().getLinkStates().observe(this, st -> {
            binding.secondLinkToggle.setSelected(st.isGoogleSelected());
            binding.thirdLinkToggle.setSelected(st.isMicrosoftSelected());
            binding.fourthLinkToggle.setSelected(st.isLinkedInSelected());
            binding.firstLinkToggle.setSelected(st.isFacebookSelected());
            binding.fifthLinkToggle.setSelected(st.isAddressbookSelected());
        } );
    }

    public final FriendsViewModel getFriendsViewModel() {
        return viewModel.getValue();
    }

    /**
     * Event types other than Loading and Failed are ignored, and a Failed event always hides the
     * spinner before its message is shown.
     */
    private void handleState(LayoutSocialLinksWizardBinding binding, SocialLinkEvent state) {
        // A Loading event carries whether the spinner shows.
        if (state instanceof SocialLinkEvent.Loading) {
            SocialLinkEvent.Loading completedState = (SocialLinkEvent.Loading) state;
            if (completedState.isLoading()) {
                showLoading(binding);
            } else {
                hideLoading(binding);
            }
        } else if (state instanceof SocialLinkEvent.Failed) {
            hideLoading(binding);
            onError(((SocialLinkEvent.Failed) state).getMessage());
        }
    }


    /**
     * Shows the message through the base class's showHint.
     */
    public final void onError(String errorMessage) {
        showHint(errorMessage);
    }

    public final void hideLoading(LayoutSocialLinksWizardBinding binding) {
        binding.progress.progressBar.setVisibility(View.GONE);
    }

    public final void showLoading(LayoutSocialLinksWizardBinding binding) {
        binding.progress.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public int getBackgroundRes() {
        return backgroundRes;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    /**
     * Emptied in onDestroyView after the base teardown; nothing in this class adds entries.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the view model after the base handling, whatever the
        // request code.
        getFriendsViewModel().onActivityResult(requestCode, resultCode, data);
    }

    public static final class Factory {

        public Factory() {
        }

        public final SocialLinksWizardFragment create() {
            return new SocialLinksWizardFragment();
        }
    }

    /**
     * Kotlin function reference to LayoutSocialLinksWizardBinding.inflate. invoke casts the
     * untyped arguments, so a non-Boolean third argument throws ClassCastException.
     */
    public static final class BindingInflater extends FunctionReferenceImpl implements Function3 {

        public static final BindingInflater INSTANCE = new BindingInflater();

        public final LayoutSocialLinksWizardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
            return LayoutSocialLinksWizardBinding.inflate(p0, p1, p2);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            return inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
        }

        public BindingInflater() {
            // Arity 3, owner class, name and JVM signature describe the static inflate method
            // being referenced.
            super(3, LayoutSocialLinksWizardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/garvenex/android/databinding/LayoutSocialLinksWizardBinding;", 0);
        }

    }
}
