/*
 * Wraps either a Retrofit response or a thrown error in one Gson-serializable object with a status
 * code, body data and message.
 */
package com.seldafen.nexlesoft.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.ResponseBody;
import retrofit2.Response;
import timber.log.Timber;

public class ApiResponse<T> implements Serializable {
    @Expose
    @SerializedName("code")
    public int code;

    @Expose
    @SerializedName("data")
    public T data = null;

    @Expose
    @SerializedName("message")
    public String message = null;

    public boolean isSuccessful() {
        // Success means a 2xx code: 204 passes, while 304 and the 500 set for a Throwable fail.
        return code >= 200 && code < 300;
    }

    public ApiResponse(Response<T> response) {
        this.code = response.code();
        if (response.isSuccessful()) {
            this.data = response.body();
            // A successful response leaves message empty rather than null.
            this.message = "";
        } else {
            ResponseBody errorBody = response.errorBody();
            String error = null;
            if (errorBody != null) {
                try {
                    // string() reads the whole error body; an IOException leaves error null, so
                    // the status message is used.
                    error = errorBody.string();
                } catch (IOException e) {
                    Timber.e(e, "error while parsing response");
                }
            }
            // fall back to the HTTP status message when the error body is empty
            if (error == null || error.trim().length() == 0) {
                this.message = response.message();
            } else {
                this.message = error;
            }
            this.data = null;
        }
    }

    public ApiResponse(Throwable error) {
        this.code = 500;
        this.data = null;
        // Any Throwable maps to code 500; message is null when the throwable has none.
        this.message = error.getMessage();
    }
}
