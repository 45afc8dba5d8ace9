// Stand-in for Firebase Authentication (com.google.firebase.auth), not the real library: a verification id and the SMS code the user typed. It is checked by FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    final String verificationId, smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) { this.verificationId = verificationId; this.smsCode = smsCode; }

    @Override public String getProvider() { return PhoneAuthProvider.PROVIDER_ID; }
    public String getSmsCode() { return smsCode; }
}
