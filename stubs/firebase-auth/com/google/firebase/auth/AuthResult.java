// Stand-in for Firebase Authentication (com.google.firebase.auth), not the real library: the outcome of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
