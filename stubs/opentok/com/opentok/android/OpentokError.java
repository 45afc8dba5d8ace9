// Stand-in for the OpenTok Android SDK (com.opentok.android), not the real library: the error handed to the onError callbacks.
package com.opentok.android;

public class OpentokError {
    public enum Domain { SessionErrorDomain, PublisherErrorDomain, SubscriberErrorDomain }
    public enum ErrorCode { AuthorizationFailure, InvalidSessionId, SessionNotConnected, SessionNullOrInvalidParameter }

    private final Domain domain;
    private final ErrorCode code;
    private final String message;

    public OpentokError(Domain domain, ErrorCode code, String message) { this.domain = domain; this.code = code; this.message = message; }

    public Domain getErrorDomain() { return domain; }
    public ErrorCode getErrorCode() { return code; }
    public String getMessage() { return message; }
    @Override public String toString() { return domain + "/" + code + ": " + message; }
}
