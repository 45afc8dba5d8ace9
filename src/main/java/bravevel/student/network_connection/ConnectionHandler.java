/*
 * One shared OkHttpClient and one main-looper Handler serve every request. The four public
 * starters differ only in how they build the URL and the body. Each passes a Request.Builder to
 * start, which adds the headers, tells the callback it is starting and queues the call. OkHttp
 * answers on its own thread, so the body is read there and only the result is posted to the main
 * thread.
 */
package bravevel.student.network_connection;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's requests to the backend: paths relative to URL's base address, the API token as a
 * bearer token, GET parameters in the query string, posts as JSON or multipart. The answer reaches the
 * callback on the main thread; 401 means the token was refused.
 */
public class ConnectionHandler {
    /**
     * Created when the class loads, and getInstance returns this same object, so every screen
     * shares one client.
     */
    public static final ConnectionHandler instance = new ConnectionHandler();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ConnectionHandler getInstance() {
        return instance;
    }

    public void startGetMethod(String token, String url, Map<String, ?> params, ConnectionCallback callback) {
        // The path is joined to the base address by plain concatenation; HttpUrl.get throws
        // IllegalArgumentException if the result is not a valid http or https URL.
        HttpUrl.Builder builder = HttpUrl.get(new URL().getBaseUrl() + url).newBuilder();
        for (Map.Entry<String, ?> param : params.entrySet()) {
            // Entries with a null key or value are dropped, and the rest are sent through
            // toString, so 5 becomes "5".
            if (param.getKey() != null && param.getValue() != null) {
                builder.addQueryParameter(param.getKey(), param.getValue().toString());
            }
        }
        start(token, new Request.Builder().url(builder.build()).get(), callback);
    }

    public void startPostMethodWithGSONParams(String token, String url, Map<String, ?> params, ConnectionCallback callback) {
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), new Gson().toJson(params));
        start(token, new Request.Builder().url(new URL().getBaseUrl() + url).post(body), callback);
    }

    public void startPostMethod(String token, String url, RequestBody body, ConnectionCallback callback) {
        start(token, new Request.Builder().url(new URL().getBaseUrl() + url).post(body), callback);
    }

    public void startPostMethodWithCustomUrl(String token, String baseUrl, String path, RequestBody body, ConnectionCallback callback) {
        // The caller supplies the base address here, so this is the only starter that can reach a
        // host other than URL's.
        start(token, new Request.Builder().url(baseUrl + path).post(body), callback);
    }

    private void start(String token, Request.Builder request, ConnectionCallback callback) {
        // A null or empty token sends no Authorization header, so calls without a login use the
        // same path.
        if (token != null && !token.isEmpty()) {
            request.header("Authorization", "Bearer " + token);
        }
        request.header("Accept", "application/json");
        // This runs on the caller's thread before the call is queued, so a progress dialog it
        // opens is shown before any outcome is posted.
        callback.onStartConnection();
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String reason = e.getMessage() == null ? "" : e.getMessage();
                mainHandler.post(() -> callback.onFailureConnection(reason));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String body;
                try {
                    // The body is read on OkHttp's thread, and finally closes the response either
                    // way; a read error is reported through onFailure instead of as an answer.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                mainHandler.post(() -> {
                    // 401 is checked before the range test; any other code outside 200–299, for
                    // example 404 or 500, goes to onFailureConnection with its body.
                    if (code == 401) {
                        callback.onLoginAgain(body);
                    } else if (code >= 200 && code < 300) {
                        callback.onSuccessConnection(body);
                    } else {
                        callback.onFailureConnection(body);
                    }
                });
            }
        });
    }
}
