package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Supplies the same fragment every time, for use as the view model owner.
 */
public final class OwnerFragmentProvider extends LambdaBase<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
