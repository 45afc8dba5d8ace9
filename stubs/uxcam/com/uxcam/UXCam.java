// Stand-in for the UXCam analytics SDK (com.uxcam.UXCam), not the real library. It records nothing
// and sends nothing: it keeps the key and user identity it was given (readable by tests) and logs
// the session start once.
package com.uxcam;

public final class UXCam {
    private static String appKey, userIdentity;

    private UXCam() {}

    public static synchronized void startWithKey(String key) {
        if (appKey == null) System.out.println("[uxcam] stand-in session started (nothing is recorded)");
        appKey = key;
    }

    public static synchronized void setUserIdentity(String identity) { userIdentity = identity; }

    public static synchronized String getAppKey() { return appKey; }
    public static synchronized String getUserIdentity() { return userIdentity; }
}
