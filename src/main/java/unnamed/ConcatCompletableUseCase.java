/*
 * Builds one Completable that runs a social-network step and then a session step, each scheduled
 * through UseCaseExecutor.io, and returns the chain wrapped by UseCaseExecutor.execute.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

public final class ConcatCompletableUseCase {
    public static final ConcatCompletableUseCase INSTANCE = new ConcatCompletableUseCase();

    public final Completable buildCompletable() {
        // concat subscribes to the session step only after the first step completes, and an error
        // in the first step ends the chain.
        Completable completable =
                Completable.concat(
                    CollectionsKt.listOf(new Completable[] {
                        UseCaseExecutor.io(new SocialNetworksCompletable(
                            SocialSource.MICROSOFT
                        )),
                        UseCaseExecutor.io(new SessionCompletable())
                    })
                );

        Intrinsics.checkNotNullExpressionValue(
            completable,
            "concat(listOf(\n         \u2026UseCase().io()\n        ))"
        );

        return UseCaseExecutor.execute(completable);
    }
}
