/*
 * A Single that reads the user node for userId once through ChatDatabaseManager's reference. It
 * turns the OnlineUser found there into a ChatUser carrying the id, name, last name and picture. A
 * null id, a node that is absent or maps to no user, and a cancelled read all end in onError.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

/**
 * Reads one user's node ("users/{userId}") once and emits it as a chat member (id, name, last
 * name, picture). A missing node is an error.
 */
public final class MemberRequest extends Single<ChatUser> {

    private final String userId;

    public MemberRequest(String userId) {
        this.userId = userId;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super ChatUser> observer) {
        // onSubscribe must come before any terminal call, including the null-id error just below.
        observer.onSubscribe(Disposables.empty());
        if (userId == null) {
            observer.onError(new IllegalArgumentException("No user id"));
            return;
        }
        ChatDatabaseManager.getInstance().getUserReference(userId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A missing node is mapped to null so it takes the same error path as a node that
                // maps to no user.
                OnlineUser user = snapshot.exists() ? snapshot.getValue(OnlineUser.class) : null;
                if (user == null) {
                    observer.onError(new IllegalStateException("No user " + userId));
                    return;
                }
                ChatUser member = new ChatUser();
                // The id comes from the request, not from the stored node.
                member.id = userId;
                member.name = user.name;
                member.lastname = user.lastname;
                member.picture = user.picture;
                observer.onSuccess(member);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read becomes the database's exception, so subscribers see one error
                // type for every failure.
                observer.onError(error.toException());
            }
        });
    }
}
