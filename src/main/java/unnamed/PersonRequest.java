package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * The stored follow entry of one user (the people the current user follows, kept by the user
 * repository): the chat screen reads its person's follow flags from it. A user with no entry ends
 * in an error.
 */
public final class PersonRequest extends Single<ResourceDto> {
    public final String userId;

    public PersonRequest(String userId) {
        this.userId = userId;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super ResourceDto> observer) {
        Single.fromCallable(() -> {
            ResourceDto entry = ClientProvider.getClient().getSyncStore().findB36ByName(userId);
            if (entry == null) {
                throw new IllegalStateException("No follow entry for user " + userId);
            }
            return entry;
        }).subscribe(observer);
    }
}
