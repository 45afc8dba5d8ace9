// Stand-in for the Agora RTC SDK (io.agora.rtc), not the real library: the constants its callers pass or read.
package io.agora.rtc;

public final class Constants {
    private Constants() {}
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0, CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1, CLIENT_ROLE_AUDIENCE = 2;
    public static final int USER_OFFLINE_QUIT = 0, USER_OFFLINE_DROPPED = 1;
    public static final int ERR_OK = 0, ERR_INVALID_ARGUMENT = -2, ERR_NOT_READY = -3, ERR_REFUSED = -5;
}
