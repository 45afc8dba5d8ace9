/*
 * Checks how ConnectionHandler builds requests and hands replies to its callback, against a JDK
 * HttpServer on a free loopback port. start points the bravevel.baseUrl system property at that
 * server, which the handler is expected to read; stop shuts the server and restores the property.
 * The server records each request in seen as one line: method, URI and Content-Type, then
 * Authorization, then body, separated by bars. It picks its reply from the token and the path.
 * call runs one request and pumps the main looper until two callback events arrive, so callbacks
 * posted to the main thread get to run.
 */
package bravevel.student.network_connection

import android.app.Application
import com.sun.net.httpserver.HttpServer
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/** ConnectionHandler against a plain HTTP server on loopback, standing where the backend is. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectionHandlerTest {
    private lateinit var server: HttpServer
    private val seen = mutableListOf<String>()
    /**
     * Read when the test instance is built, before start overwrites it. JUnit builds one instance
     * per test, so each test puts back the value that was there before it ran.
     */
    private val savedBaseUrl = System.getProperty("bravevel.baseUrl")

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, which is read back from server.address below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/v1/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val auth = exchange.requestHeaders.getFirst("Authorization") ?: ""
            seen += "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("Content-Type") ?: ""}|$auth|$body"
            val (status, answer) = when {
                // The token is checked first, so a refused token gives 401 even on a path ending
                // in /fail.
                auth == "Bearer old" -> 401 to """{"error":"login again"}"""
                exchange.requestURI.path.endsWith("/fail") -> 422 to """{"error":"bad input"}"""
                else -> 200 to """{"ok":"${exchange.requestURI.path}"}"""
            }
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("bravevel.baseUrl", "http://127.0.0.1:${server.address.port}/api/v1/")
    }

    @After
    fun stop() {
        server.stop(0)
        if (savedBaseUrl == null) System.clearProperty("bravevel.baseUrl") else System.setProperty("bravevel.baseUrl", savedBaseUrl)
    }

    /** Runs a request and returns which callback got what, in order. */
    private fun call(request: (ConnectionCallback) -> Unit): List<String> {
        val events = mutableListOf<String>()
        request(object : ConnectionCallback {
            override fun onStartConnection() { events += "start" }
            override fun onSuccessConnection(response: String?) { events += "success $response" }
            override fun onFailureConnection(response: String?) { events += "failure $response" }
            override fun onLoginAgain(response: String?) { events += "login $response" }
        })
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        // The two events are start and one outcome. The ten-second deadline makes a lost callback
        // fail the asserts instead of hanging the run.
        while (events.size < 2 && System.nanoTime() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        return events
    }

    @Test
    fun getSendsQueryAndTokenAndReturnsBody() {
        val events = call { ConnectionHandler.getInstance().startGetMethod("tok", "users/get-info", hashMapOf<String, Any>("page" to 2, "language" to "1"), it) }
        assertEquals(listOf("start", """success {"ok":"/api/v1/users/get-info"}"""), events)
        assertTrue(seen.single(), seen.single().startsWith("GET /api/v1/users/get-info?"))
        assertTrue(seen.single().contains("page=2") && seen.single().contains("language=1") && seen.single().contains("|Bearer tok|"))
    }

    @Test
    fun postsJsonAndMultipart() {
        // An empty token leaves the Authorization field empty, which is why the first recorded
        // line ends with two bars and then the body. The list becomes the JSON array [1,2].
        call { ConnectionHandler.getInstance().startPostMethodWithGSONParams("", "users/login", hashMapOf<String, Any>("ids" to listOf(1, 2)), it) }
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name", "Sara").build()
        val events = call { ConnectionHandler.instance.startPostMethod("tok", "users/updateProfile", multipart, it) }
        assertEquals("""success {"ok":"/api/v1/users/updateProfile"}""", events[1])
        assertTrue(seen[0], seen[0].startsWith("POST /api/v1/users/login application/json") && seen[0].endsWith("||{\"ids\":[1,2]}"))
        assertTrue(seen[1], seen[1].startsWith("POST /api/v1/users/updateProfile multipart/form-data") && seen[1].contains("name=\"name\"") && seen[1].contains("Sara"))
    }

    @Test
    fun failureAndRefusedTokenGoToTheirCallbacks() {
        assertEquals("""failure {"error":"bad input"}""", call { ConnectionHandler.getInstance().startGetMethod("tok", "users/fail", HashMap<String, Any>(), it) }[1])
        assertEquals("""login {"error":"login again"}""", call { ConnectionHandler.getInstance().startGetMethod("old", "users/get-info", HashMap<String, Any>(), it) }[1])
        server.stop(0)
        // With the server stopped the connection is refused. Only the failure prefix is checked,
        // because the text that follows does not come from the server.
        assertTrue(call { ConnectionHandler.getInstance().startGetMethod("tok", "users/get-info", HashMap<String, Any>(), it) }[1].startsWith("failure "))
    }
}
