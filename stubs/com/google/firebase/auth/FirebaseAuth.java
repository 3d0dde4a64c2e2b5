package com.google.firebase.auth;

/**
 * Stands in for firebase-auth's FirebaseAuth (not served here), a sign-in service: the app signs
 * its users in through its own server, and no Firebase user is ever signed in here, so signing
 * out has nothing to end.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }
}
