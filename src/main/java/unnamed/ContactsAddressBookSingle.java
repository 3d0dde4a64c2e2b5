package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Emits a Single event with the result of whether the address book data could be acquired
 */
public final class ContactsAddressBookSingle extends Single<RequestResult> {
	@Override
	public void subscribeActual(SingleObserver<? super RequestResult> observer) {
		// Always completes with onSuccess, even on denial or failure, so subscribers never see
		// onError.
		Intrinsics.checkNotNullParameter(observer, "observer");
		try {
			if (!PermissionType.READ_CONTACTS.isGranted()) {
				observer.onSuccess(new RequestResult.Denied(SocialSource.ADDRESS_BOOK));
			} else {
				// The READ_CONTACTS grant is checked first, so the reader only runs with
				// permission.
				observer.onSuccess(new RequestResult.Success(new ContactsReader().readAll()));
			}
		} catch (Exception e) {
			// Any exception from the reader becomes an Error result tagged with the address book
			// source.
			observer.onSuccess(new RequestResult.Error(SocialSource.ADDRESS_BOOK, e));
		}
	}
}
