/*
 * ConnectionHandler calls onStartConnection before it queues the request and posts the outcome
 * afterwards; the string is empty, not null, when there is no body or message.
 */
package bravevel.student.network_connection;

/**
 * What a screen is told about one request: before it starts, then exactly one of success (the body of a
 * 2xx answer), failure (the error body, or the reason when no answer came) or login again (the server
 * refused the token). All four run on the main thread.
 */
public interface ConnectionCallback {
    void onStartConnection();

    void onSuccessConnection(String response);

    void onFailureConnection(String response);

    void onLoginAgain(String response);
}
