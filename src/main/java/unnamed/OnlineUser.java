/*
 * Mutable record of one user's online state and profile fields. It also carries the Firebase
 * database reference and value listener kept for that user.
 */
package unnamed;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class OnlineUser {
    public String id;
    public int online;
    public String name;
    public String lastname;
    public String picture;
    public DatabaseReference databaseReference;
    public ValueEventListener valueEventListener;
    public CheckInInfo checkIn;
}
