// Stand-in for Firebase Authentication (com.google.firebase.auth), not the real library: a failed auth call, with an error code such as "ERROR_INVALID_VERIFICATION_CODE".
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) { super(detailMessage); this.errorCode = errorCode; }

    public String getErrorCode() { return errorCode; }
}
