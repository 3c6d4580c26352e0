/*
 * Checks how ApiResponse wraps each outcome. A successful Response keeps its body with an empty
 * message. An error Response keeps its status code, has null data and uses the error body as its
 * message. A Throwable becomes a failed response with code 500 and the throwable's message.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seldafen.nexlesoft.data.model.ApiResponse;

import org.junit.Test;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class ApiResponseTest {

    /**
     * A 404 with a plain text body, so the message rule can be tried on any body text.
     */
    static ApiResponse<List<String>> error(String body) {
        return new ApiResponse<>(Response.error(404, ResponseBody.create(MediaType.get("text/plain"), body)));
    }

    @Test
    public void successKeepsTheBodyWithAnEmptyMessage() {
        ApiResponse<List<String>> response = new ApiResponse<>(Response.success(List.of("a")));
        assertTrue(response.isSuccessful());
        assertEquals(List.of("a"), response.data);
        assertEquals("", response.message);
    }

    @Test
    public void errorMessageIsTheBodyOrElseTheStatusMessage() {
        // A blank body falls back to the status message instead.
        ApiResponse<List<String>> response = error("Category 9 not found");
        assertFalse(response.isSuccessful());
        assertEquals(404, response.code);
        assertNull(response.data);
        assertEquals("Category 9 not found", response.message);
        // Retrofit's Response.error gives this status message
        assertEquals("Response.error()", error("  ").message);
    }

    @Test
    public void aThrowableIsAFailedResponseWithItsMessage() {
        ApiResponse<List<String>> response = new ApiResponse<>(new IOException("Failed to connect"));
        assertFalse(response.isSuccessful());
        assertEquals(500, response.code);
        assertEquals("Failed to connect", response.message);
    }
}
