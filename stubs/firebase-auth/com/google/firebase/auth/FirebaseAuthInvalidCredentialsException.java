// Stand-in for Firebase Authentication (com.google.firebase.auth), not the real library: a wrong, expired or unknown code or verification id, or a malformed phone number.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) { super(errorCode, detailMessage); }
}
