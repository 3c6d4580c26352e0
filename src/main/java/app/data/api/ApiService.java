/*
 * Declares the API's calls for Retrofit: listing categories, listing one category's portfolios and
 * posting the contact form. Each call yields a Single of the whole Response, so an HTTP error
 * status arrives as a value to inspect, while a failed connection arrives as the Single's error.
 */
package app.data.api;

import com.seldafen.nexlesoft.data.model.Category;
import com.seldafen.nexlesoft.data.model.Contact;
import com.seldafen.nexlesoft.data.model.Portfolio;

import java.util.List;

import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The portfolio REST API.
 */
public interface ApiService {
    @GET("api/categories")
    Single<Response<List<Category>>> getCategories();

    @GET("api/categories/{id}/portfolios")
    Single<Response<List<Portfolio>>> getPortfolios(@Path("id") int categoryId);

    @FormUrlEncoded
    @POST("api/contact")
    Single<Response<Contact>> sendContactForm(@Field("CompanyName") String companyName,
            @Field("ContactName") String contactName, @Field("Email") String email,
            @Field("Skype") String skype, @Field("Message") String message, @Field("Phone") String phone,
            @Field("City") String city, @Field("Country") String country);
}
