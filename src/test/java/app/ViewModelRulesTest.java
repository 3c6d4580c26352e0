/*
 * Tests the rules of the two view models against an ApiService defined in the test. The @Before
 * method swaps the repository's apiService for the api field and @After puts the original back.
 * Each test sets the fields categories, portfolios and contactAnswer to choose the answers, and
 * portfolioRequests records every portfolio call so a test can tell a fetch from a cache hit.
 * settle waits until the screen state leaves LOADING, since results reach the view models
 * asynchronously.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.seldafen.nexlesoft.data.model.Category;
import com.seldafen.nexlesoft.data.model.Contact;
import com.seldafen.nexlesoft.data.model.Portfolio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.api.ApiService;
import app.data.api.PortfolioRepository;
import app.portfolio.model.SelectablePortfolio;
import app.portfolio.model.StatusMessage;
import app.state.LoadState;
import app.viewmodel.CategoryPortfolioViewModel;
import app.viewmodel.ContactViewModel;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** The view models against an API whose answers each test sets. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelRulesTest {
    /**
     * Not final, so a test can replace the list; it is empty until then.
     */
    List<Category> categories = new ArrayList<>();
    final Map<Integer, List<Portfolio>> portfolios = new HashMap<>();
    /**
     * Every category id passed to getPortfolios, in call order.
     */
    final List<Integer> portfolioRequests = new ArrayList<>();
    Single<Response<Contact>> contactAnswer;
    ApiService real;

    final ApiService api = new ApiService() {
        @Override
        public Single<Response<List<Category>>> getCategories() {
            return Single.just(Response.success(categories));
        }

        @Override
        public Single<Response<List<Portfolio>>> getPortfolios(int categoryId) {
            portfolioRequests.add(categoryId);
            List<Portfolio> list = portfolios.get(categoryId);
            // Answers with a copy, so a cached list is a different object from the map's; an
            // unknown id gets a 404 whose body text becomes the error message.
            return Single.just(list != null ? Response.success(new ArrayList<>(list))
                    : Response.error(404, ResponseBody.create(MediaType.get("text/plain"), "Category " + categoryId + " not found")));
        }

        @Override
        public Single<Response<Contact>> sendContactForm(String companyName, String contactName, String email,
                String skype, String message, String phone, String city, String country) {
            // Whatever the current test set, so one field drives every contact send.
            return contactAnswer;
        }
    };

    @Before
    public void useTestApi() throws Exception {
        Api.stub();
        real = PortfolioRepository.getInstance().apiService;
        // The repository is a singleton, so the swap reaches the view models created in each test.
        PortfolioRepository.getInstance().apiService = api;
    }

    @After
    public void restoreApi() {
        // Put back after each test, so later tests see the original service.
        PortfolioRepository.getInstance().apiService = real;
    }

    static Category category(long id) {
        Category category = new Category();
        category.CategoryID = id;
        return category;
    }

    static Portfolio portfolio(String name) {
        Portfolio portfolio = new Portfolio();
        portfolio.PortfolioName = name;
        return portfolio;
    }

    static List<String> names(List<SelectablePortfolio> list) {
        List<String> names = new ArrayList<>();
        list.forEach(item -> names.add(item.portfolio.PortfolioName));
        return names;
    }

    static void settle(CategoryPortfolioViewModel viewModel) throws Exception {
        Api.waitFor(() -> viewModel.screenState.getValue().status != LoadState.LOADING);
    }

    @Test
    public void anEmptyCategoryListIsAnErrorWhoseRetryReloadsTheCategories() throws Exception {
        CategoryPortfolioViewModel viewModel = new CategoryPortfolioViewModel();
        // With no categories the load ends in ERROR.
        viewModel.loadCategories();
        settle(viewModel);
        assertEquals(LoadState.ERROR, viewModel.screenState.getValue().status);

        categories = List.of(category(5));
        portfolios.put(5, List.of(portfolio("Five")));
        // The error state's retry reloads the categories, which now hold 5, and then loads the
        // first category's portfolios.
        viewModel.screenState.getValue().retryAction.run();
        settle(viewModel);
        assertEquals(LoadState.DATA, viewModel.screenState.getValue().status);
        assertEquals(List.of("Five"), names(viewModel.portfolios.getValue()));
    }

    @Test
    public void aSeenCategoryComesFromTheCacheAndTheSavedOneIsReselected() throws Exception {
        categories = List.of(category(1), category(2));
        portfolios.put(1, List.of(portfolio("One")));
        portfolios.put(2, List.of(portfolio("Two A"), portfolio("Two B")));
        CategoryPortfolioViewModel viewModel = new CategoryPortfolioViewModel();
        viewModel.loadCategories();
        settle(viewModel);
        viewModel.selectCategory(2);
        settle(viewModel);
        List<SelectablePortfolio> two = viewModel.portfolios.getValue();
        // loadCategories fetched category 1, the first, and selecting 2 fetched it.
        assertEquals(List.of(1, 2), portfolioRequests);

        viewModel.selectCategory(1);
        viewModel.selectCategory(2);
        // Going back to 2 gives the very list object cached earlier, with no request and no
        // loading state.
        assertSame(two, viewModel.portfolios.getValue());
        assertEquals(LoadState.DATA, viewModel.screenState.getValue().status);

        // Reloading the categories keeps 2 selected and serves it from the cache, so the request
        // log stays 1, 2.
        viewModel.loadCategories();
        settle(viewModel);
        assertEquals(2, viewModel.selectedCategoryId);
        assertEquals(List.of("Two A", "Two B"), names(viewModel.portfolios.getValue()));
        assertEquals(List.of(1, 2), portfolioRequests);
    }

    @Test
    public void retryRefetchesTheSelectedCategoryAndAFailedLoadRetriesTheCategories() throws Exception {
        categories = List.of(category(1), category(9));
        portfolios.put(1, List.of(portfolio("One")));
        CategoryPortfolioViewModel viewModel = new CategoryPortfolioViewModel();
        viewModel.loadCategories();
        settle(viewModel);

        portfolios.put(1, List.of(portfolio("One"), portfolio("One more")));
        // retry fetches the selected category again even though it is cached, picking up the new
        // list.
        viewModel.retry();
        settle(viewModel);
        assertEquals(List.of(1, 1), portfolioRequests);
        assertEquals(List.of("One", "One more"), names(viewModel.portfolios.getValue()));

        viewModel.selectCategory(9);
        settle(viewModel);
        assertEquals(LoadState.ERROR, viewModel.screenState.getValue().status);
        // The 404 body text becomes the message.
        assertEquals("Category 9 not found", viewModel.screenState.getValue().message);
        viewModel.screenState.getValue().retryAction.run();
        settle(viewModel);
        // the categories came again and the saved category 9 was asked for once more
        assertEquals(List.of(1, 1, 9, 9), portfolioRequests);
    }

    @Test
    public void contactResultIsCodeOneOnlyForAReturnedContact() throws Exception {
        ContactViewModel viewModel = new ContactViewModel();
        List<String> results = new ArrayList<>();
        viewModel.contactResult.observeForever(result -> results.add(result.code + " " + result.message));
        for (Single<Response<Contact>> answer : List.of(Single.just(Response.success(new Contact())),
                Single.just(Response.<Contact>success(null)), Single.<Response<Contact>>error(new IOException("offline")))) {
            contactAnswer = answer;
            viewModel.submitContact("Acme", "Jane", "jane@acme.example", "", "Hi", "1", "", "");
            // Counted before waiting, so each pass waits for its own result.
            int count = results.size();
            Api.waitFor(() -> results.size() > count);
        }
        // Code 1 only when a contact comes back; a null body gives 0 with an empty message, and
        // the error gives 0 with the exception's message.
        assertEquals(List.of("1 ", "0 ", "0 offline"), results);
    }
}
