// Stand-in for Firebase Authentication (com.google.firebase.auth), not the real library: a credential to sign in with.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
