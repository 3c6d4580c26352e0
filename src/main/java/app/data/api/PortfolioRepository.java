/*
 * Builds one Retrofit service for the API and turns its answers into ResultCallback calls. A
 * Response or a Throwable is first wrapped in ApiResponse, and handle then calls onResult with the
 * data and message on success, or onError with just the message otherwise. sendContactForm runs
 * the request on RxJava's io scheduler and delivers the outcome on the Android main thread. The
 * handleCategories and handlePortfolios overloads let callers feed either outcome of the list
 * calls into that same path.
 */
package app.data.api;

import com.seldafen.nexlesoft.data.model.ApiResponse;
import com.seldafen.nexlesoft.data.model.Category;
import com.seldafen.nexlesoft.data.model.Contact;
import com.seldafen.nexlesoft.data.model.Portfolio;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Calls the portfolio API and turns each answer into a ResultCallback call.
 */
public class PortfolioRepository {

    /**
     * Base of the API and of its image paths; the system property portfolio.api.base overrides it.
     */
    public static final String API_BASE = System.getProperty("portfolio.api.base", "http://portfolio-api.example");

    public static PortfolioRepository instance;

    public ApiService apiService;

    public PortfolioRepository() {
        // Retrofit requires a base URL ending in a slash, hence the added one; the endpoint paths
        // are relative to it.
        apiService = new Retrofit.Builder()
                .baseUrl(API_BASE + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so two threads calling it first still share one instance.
     */
    public static synchronized PortfolioRepository getInstance() {
        if (instance == null) {
            instance = new PortfolioRepository();
        }
        return instance;
    }

    public static void handleCategories(ResultCallback<List<Category>> callback, Response<List<Category>> response) {
        handle(callback, new ApiResponse<>(response));
    }

    public static void handleCategories(ResultCallback<List<Category>> callback, Throwable error) {
        handle(callback, new ApiResponse<>(error));
    }

    public static void handlePortfolios(ResultCallback<List<Portfolio>> callback, Response<List<Portfolio>> response) {
        handle(callback, new ApiResponse<>(response));
    }

    public static void handlePortfolios(ResultCallback<List<Portfolio>> callback, Throwable error) {
        handle(callback, new ApiResponse<>(error));
    }

    public static <T> void handle(ResultCallback<T> callback, ApiResponse<T> response) {
        // On failure any wrapped data is dropped; only the message reaches the callback.
        if (response.isSuccessful()) {
            callback.onResult(response.data, response.message);
        } else {
            callback.onError(response.message);
        }
    }

    public void sendContactForm(String companyName, String contactName, String email, String skype,
            String message, String phone, String city, String country, ResultCallback<Contact> callback) {
        apiService.sendContactForm(companyName, contactName, email, skype, message, phone, city, country)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handle(callback, new ApiResponse<>(response)),
                        error -> handle(callback, new ApiResponse<>(error)));
    }
}
