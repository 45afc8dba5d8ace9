// Stand-in for Firebase Authentication (com.google.firebase.auth.PhoneAuthProvider), not the real
// library. It sends no SMS: verifyPhoneNumber makes a random 6-digit code, prints it on System.out as
//   [phone-auth] code for +966501234567 is 123456
// and keeps it for the static accessors getLastCode() / getCodeFor(number) (tests). Only that code,
// within CODE_TTL_MS, signs in (FirebaseAuth.signInWithCredential); a code is used once. More than
// MAX_REQUESTS_PER_HOUR requests for one number are refused with FirebaseTooManyRequestsException.
// Callbacks run on the main thread.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";
    public static final long CODE_TTL_MS = 10 * 60 * 1000;
    public static final int MAX_REQUESTS_PER_HOUR = 5;

    public static class ForceResendingToken {
        ForceResendingToken() {}
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);
        public abstract void onVerificationFailed(FirebaseException exception);
        public void onCodeSent(String verificationId, ForceResendingToken token) {}
        public void onCodeAutoRetrievalTimeOut(String verificationId) {}
    }

    private static final class Pending {
        final String phone, code; final long expiresAt;
        Pending(String phone, String code, long expiresAt) { this.phone = phone; this.code = code; this.expiresAt = expiresAt; }
    }

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Pending> pending = new HashMap<>();       // verification id -> code
    private static final Map<String, List<Long>> requests = new HashMap<>();   // number -> request times
    private static String lastCode;

    public static PhoneAuthProvider getInstance() { return INSTANCE; }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (verificationId == null || smsCode == null) throw new IllegalArgumentException("verificationId and smsCode are required");
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** timeout: how long auto-retrieval waits before onCodeAutoRetrievalTimeOut (at most 120 s). */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity, OnVerificationStateChangedCallbacks callbacks) {
        Handler main = new Handler(Looper.getMainLooper());
        String phone = phoneNumber == null ? "" : phoneNumber.replaceAll("[\\s()-]", "");
        if (!phone.matches("\\+[1-9][0-9]{6,14}")) {
            FirebaseException e = new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                    "The phone number is not a valid E.164 number: " + phoneNumber);
            main.post(() -> { if (!activity.isDestroyed()) callbacks.onVerificationFailed(e); });
            return;
        }
        long now = SystemClock.elapsedRealtime();
        String id, code;
        synchronized (PhoneAuthProvider.class) {
            List<Long> times = requests.computeIfAbsent(phone, k -> new ArrayList<>());
            times.removeIf(t -> now - t > 3600_000L);
            if (times.size() >= MAX_REQUESTS_PER_HOUR) {
                FirebaseException e = new FirebaseTooManyRequestsException(
                        "We have blocked all requests from this device due to unusual activity. Try again later.");
                main.post(() -> { if (!activity.isDestroyed()) callbacks.onVerificationFailed(e); });
                return;
            }
            times.add(now);
            id = UUID.randomUUID().toString();
            code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
            pending.put(id, new Pending(phone, code, now + CODE_TTL_MS));
            lastCode = code;
        }
        System.out.println("[phone-auth] code for " + phone + " is " + code);
        // On success only onCodeSent and, later, the timeout callback are ever called. Unlike the
        // real provider, no auto-retrieval or instant verification ever reaches
        // onVerificationCompleted.
        main.post(() -> { if (!activity.isDestroyed()) callbacks.onCodeSent(id, new ForceResendingToken()); });
        long waitMs = Math.max(0, Math.min(unit.toMillis(timeout), 120_000L));
        main.postDelayed(() -> {
            boolean open;
            synchronized (PhoneAuthProvider.class) { open = pending.containsKey(id); }
            if (open && !activity.isDestroyed()) callbacks.onCodeAutoRetrievalTimeOut(id);
        }, waitMs);
    }

    /** Checks a credential; the code is used up on success. */
    static synchronized FirebaseUser check(PhoneAuthCredential c) throws FirebaseAuthInvalidCredentialsException {
        Pending p = pending.get(c.verificationId);
        if (p == null)
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID", "Unknown or already used verification id.");
        if (SystemClock.elapsedRealtime() > p.expiresAt) {
            pending.remove(c.verificationId);
            throw new FirebaseAuthInvalidCredentialsException("ERROR_SESSION_EXPIRED",
                    "The sms code has expired. Please re-send the verification code to try again.");
        }
        if (!p.code.equals(c.smsCode == null ? "" : c.smsCode.trim()))
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The SMS code entered does not match the one sent.");
        pending.remove(c.verificationId);
        return new FirebaseUser(p.phone);
    }

    // ---- test hooks ----
    /** The last code made, or null. */
    public static synchronized String getLastCode() { return lastCode; }

    /** The newest unused code for this number (E.164), or null. */
    public static synchronized String getCodeFor(String phoneNumber) {
        Pending best = null;
        for (Pending p : pending.values())
            if (p.phone.equals(phoneNumber) && (best == null || p.expiresAt > best.expiresAt)) best = p;
        return best == null ? null : best.code;
    }

    /** Makes every outstanding code expired, as if CODE_TTL_MS had passed. */
    public static synchronized void expireCodes() {
        pending.replaceAll((id, p) -> new Pending(p.phone, p.code, Long.MIN_VALUE));
    }

    /** Forgets all codes, request counts and the signed-in user. */
    public static synchronized void reset() {
        pending.clear(); requests.clear(); lastCode = null;
        FirebaseAuth.getInstance().signOut();
    }
}
