/*
 * Loads the category list, selects one category, then loads and caches that category's portfolios,
 * reporting progress through screenState. loadCategories fetches categories, rebuilds
 * categoryPositions, publishes the list, then calls selectCategory for the remembered id or else
 * the first entry. selectCategory serves a list already in portfoliosByCategory, or otherwise
 * calls loadPortfolios, which wraps every item as unselected, publishes it and caches it. Requests
 * run on the io scheduler and results arrive on the main thread, where setValue may be called.
 * init must run before any other method because it creates every container.
 */
package app.viewmodel;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.seldafen.nexlesoft.data.model.Category;
import com.seldafen.nexlesoft.data.model.Portfolio;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.data.api.PortfolioRepository;
import app.data.api.ResultCallback;
import app.portfolio.model.SelectablePortfolio;
import app.state.LoadState;
import app.state.ResourceState;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches SelectablePortfolio lists by category
 *
 */
public class CategoryPortfolioViewModel extends BaseViewModel {

    public MutableLiveData<ResourceState> screenState;
    public MutableLiveData<List<Category>> categories;
    public MutableLiveData<List<SelectablePortfolio>> portfolios;
    public SparseArray<List<SelectablePortfolio>> portfoliosByCategory;
    /**
     * Key:Category ID, Value:Position in the category list
     */
    public SparseIntArray categoryPositions;
    /**
     * The value -1 means nothing is selected yet. Looking it up in categoryPositions misses and
     * falls back to position 0.
     */
    public int selectedCategoryId = -1;

    @Override
    public void init() {
        screenState = new MutableLiveData<>();
        categories = new MutableLiveData<>();
        portfolios = new MutableLiveData<>();
        portfoliosByCategory = new SparseArray<>();
        categoryPositions = new SparseIntArray();
    }

    /**
     * When offline, the NO_INTERNET state carries loadCategories as its retry action; when
     * connected, categories are fetched again.
     */
    public void onConnectivityChanged(boolean connected) {
        if (!connected) {
            screenState.setValue(new ResourceState(LoadState.NO_INTERNET, null,
                    this::loadCategories));
        } else {
            loadCategories();
        }
    }

    public void loadCategories() {
        screenState.setValue(ResourceState.loading());
        PortfolioRepository repository = PortfolioRepository.getInstance();
        ResultCallback<List<Category>> callback = new ResultCallback<List<Category>>() {
            @Override
            public void onResult(List<Category> result, String message) {
                // An empty list counts as an error, so the code below can always read
                // result.get(selectedPosition) from at least one element.
                if (result == null || result.isEmpty()) {
                    screenState.setValue(ResourceState.error(message, CategoryPortfolioViewModel.this::loadCategories));
                } else {
                    // Clearing first stops ids from an earlier fetch mapping to positions that no
                    // longer exist.
                    if (categoryPositions.size() > 0) {
                        categoryPositions.clear();
                    }
                    Category category;
                    // Example: ids [7, 3, 9] give 7→0, 3→1 and 9→2. If selectedCategoryId is 3,
                    // the lookup below yields 1; -1 or an id no longer returned yields 0, the
                    // first category.
                    for (int i = 0; i < result.size(); i++) {
                        category = result.get(i);
                        categoryPositions.put((int) category.CategoryID, i);
                    }
                    // Get saved id
                    int selectedPosition = categoryPositions.get(selectedCategoryId, 0);
                    // Notify category list
                    categories.setValue(result);
                    // Default select
                    selectCategory((int) result.get(selectedPosition).CategoryID);
                }
            }

            @Override
            public void onError(String message) {
                screenState.setValue(ResourceState.error(message, CategoryPortfolioViewModel.this::loadCategories));
            }
        };
        // Request on a background scheduler, deliver on the main thread
        repository.apiService.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> PortfolioRepository.handleCategories(callback, response),
                        error -> PortfolioRepository.handleCategories(callback, error));
    }

    /**
     * Load items when user selected
     *
     * @param categoryId id of the selected category
     */
    public void selectCategory(int categoryId) {
        selectedCategoryId = categoryId;
        // A negative indexOfKey means this id was never cached, so it is fetched; otherwise the
        // cached list is published straight away with success.
        if (portfoliosByCategory.indexOfKey(categoryId) < 0) {
            loadPortfolios(categoryId);
        } else {
            portfolios.setValue(portfoliosByCategory.get(categoryId));
            screenState.setValue(ResourceState.success());
        }
    }

    public final void loadPortfolios(int categoryId) {
        screenState.setValue(ResourceState.loading());
        PortfolioRepository repository = PortfolioRepository.getInstance();
        ResultCallback<List<Portfolio>> callback = new ResultCallback<List<Portfolio>>() {
            @Override
            public void onResult(List<Portfolio> result, String message) {
                if (result != null) {
                    // New list, remove old items
                    if (portfoliosByCategory.indexOfKey(categoryId) >= 0) {
                        portfoliosByCategory.get(categoryId).clear();
                    }
                    // Wrap with SelectablePortfolio
                    List<SelectablePortfolio> selectables = new ArrayList<>();
                    // Each item starts unselected, and a null result skips this branch.
                    for (Portfolio portfolio : result) {
                        selectables.add(new SelectablePortfolio(portfolio, false));
                    }

                    portfolios.setValue(selectables);

                    portfoliosByCategory.put(categoryId, selectables);

                    screenState.setValue(ResourceState.success());
                } else {
                    // The retry action reloads categories. Because the failed category was not
                    // cached, selectCategory then calls loadPortfolios for the saved id again.
                    screenState.setValue(ResourceState.error(message, CategoryPortfolioViewModel.this::loadCategories));
                }
            }

            @Override
            public void onError(String message) {
                screenState.setValue(ResourceState.error(message, CategoryPortfolioViewModel.this::loadCategories));
            }
        };
        // Request on a background scheduler, deliver on the main thread
        repository.apiService.getPortfolios(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> PortfolioRepository.handlePortfolios(callback, response),
                        error -> PortfolioRepository.handlePortfolios(callback, error));

    }

    /**
     * Before any category is selected, this requests portfolios for id -1.
     */
    public void retry() {
        loadPortfolios(selectedCategoryId);
    }
}
