// Stand-in for Firebase Authentication (com.google.firebase.auth), not the real library: an ID token, in the form "phone:<E.164 number>" (see FirebaseUser).
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) { this.token = token; }

    public String getToken() { return token; }
}
