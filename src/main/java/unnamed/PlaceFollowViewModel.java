/*
 * Exposes the follow state of a place to observers: followPlace starts a follow use case whose
 * success updates the product's label and posts it on followedPlace, while failures post the
 * result's message on placeName. Both LiveData fields are set with postValue, so the callbacks may
 * arrive on any thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garvenex.android.R;

public final class PlaceFollowViewModel extends DisposingViewModel {
    public final MutableLiveData<String> placeName = new MutableLiveData<>();
    public final MutableLiveData<Product> followedPlace = new MutableLiveData<>();

    public final LiveData<String> getPlaceName() {
        return this.placeName;
    }

    public final LiveData<Product> getFollowedPlace() {
        return this.followedPlace;
    }

    public final void followPlace(final Product placeVMToFollow, boolean isFollowing) {
        Intrinsics.checkNotNullParameter(placeVMToFollow, "placeVMToFollow");
        FollowUseCase followUseCase = new FollowUseCase();
        followUseCase.setCallback(new ResultCallback2<FollowResult>() {
            @Override
            public void onSuccess(FollowResult result) {
                // A success with a null result is ignored and posts nothing.
                if (result != null) {
                    PlaceFollowViewModel.this.updateFollowState(placeVMToFollow, result);
                }

            }

            @Override
            public void onError(FollowResult result) {
                // Error messages go to placeName; a null result posts null there.
                PlaceFollowViewModel.this.placeName.postValue(result == null ? null : result.getMessage());
            }
        });
        Place3 newPlace = new Place3();
        // The product's name, not a separate id, becomes the Place3 id sent to the use case.
        newPlace.setId(placeVMToFollow.getName());
        newPlace.setFollowing(isFollowing);
        followUseCase.execute(newPlace);
    }

    public final void updateFollowState(Product product, FollowResult result) {
        boolean isFollowing = false;
        Place3 newPlaceResult = result.getPlace();
        if (newPlaceResult != null && newPlaceResult.isFollowing()) {
            isFollowing = true;
        }

        // The notes text becomes the action label: unfollow when the returned place is followed,
        // follow when it is not or when the result carries no place.
        product.setNotes(isFollowing ? ResourceUtils.getString(R.string.btn_unfollow) : ResourceUtils.getString(R.string.btn_follow));
        this.followedPlace.postValue(product);
    }
}
