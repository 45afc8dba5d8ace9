// Stand-in for Firebase Authentication (com.google.firebase.auth), not the real library: signs in with a PhoneAuthCredential checked against the codes PhoneAuthProvider made.
// Results are com.google.android.gms.tasks Tasks, so listeners run on the main thread as with the real one.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /**
     * The user is held only in memory, so a new process always starts signed out. The real library
     * keeps the signed-in user across restarts.
     */
    private FirebaseUser currentUser;
    private String languageCode;

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public void setLanguageCode(String code) { languageCode = code; }
    public String getLanguageCode() { return languageCode; }

    public synchronized FirebaseUser getCurrentUser() { return currentUser; }
    public synchronized void signOut() { currentUser = null; }

    /** Fails with FirebaseAuthInvalidCredentialsException for a wrong, expired or unknown code. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof PhoneAuthCredential))
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Only phone credentials can be used here."));
        try {
            FirebaseUser user = PhoneAuthProvider.check((PhoneAuthCredential) credential);
            synchronized (this) { currentUser = user; }
            AuthResult result = () -> user;
            return Tasks.forResult(result);
        } catch (FirebaseAuthInvalidCredentialsException e) {
            return Tasks.forException(e);
        }
    }
}
