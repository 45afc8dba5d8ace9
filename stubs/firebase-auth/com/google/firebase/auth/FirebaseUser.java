// Stand-in for Firebase Authentication (com.google.firebase.auth), not the real library: a user signed in with a verified phone number.
// ID token format (what the backend stand-in trusts): "phone:<E.164 number>", e.g. "phone:+966501234567".
// It is only handed out for a number whose SMS code was verified by this stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    public static final String ID_TOKEN_PREFIX = "phone:";
    private final String phoneNumber;

    FirebaseUser(String phoneNumber) { this.phoneNumber = phoneNumber; }

    /**
     * The uid is derived from the number: "+966501234567" gives "phone-966501234567". Real uids
     * are opaque values assigned by the server.
     */
    public String getUid() { return "phone-" + phoneNumber.substring(1); }
    public String getPhoneNumber() { return phoneNumber; }
    public String getProviderId() { return PhoneAuthProvider.PROVIDER_ID; }

    /** A signed-out user gets a FirebaseAuthException instead of a token. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (FirebaseAuth.getInstance().getCurrentUser() != this)
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_TOKEN_EXPIRED", "The user is signed out; sign in again."));
        return Tasks.forResult(new GetTokenResult(ID_TOKEN_PREFIX + phoneNumber));
    }
}
