/*
 * Shows categories in the primary list and the selected category's portfolios in the secondary
 * one, both fed by LiveData of a CategoryPortfolioViewModel. Picking a category goes to a
 * CategorySelectHandler, and picking a portfolio goes to an ExternalLinkOpener, each built with
 * this activity. Pull to refresh calls retry, and the spinner stops once the screen state leaves
 * LOADING. The contact button opens ContactActivity.
 */
package com.seldafen.nexlesoft.ui.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.nexlesoft.portfolio.R;

import app.list.CategoryAdapter;
import app.list.PortfolioAdapter;
import app.navigation.CategorySelectHandler;
import app.navigation.ExternalLinkOpener;
import app.portfolio.databinding.RefreshListBinding;
import app.state.LoadState;
import app.ui.decoration.HeaderSpacingDecoration;
import app.ui.decoration.SpacingItemDecoration;
import app.util.DisplayUtils;
import app.viewmodel.CategoryPortfolioViewModel;

/**
 * Categories as chips above the selected category's portfolios, with pull to refresh and a contact
 * button.
 */
public class MainActivity extends AppCompatActivity {

    public RefreshListBinding binding;
    public CategoryPortfolioViewModel navigator;
    public CategoryAdapter categoryAdapter;
    public PortfolioAdapter portfolioAdapter;

    public static RefreshListBinding getBinding(MainActivity activity) {
        return activity.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_new);
        // Scoped to this activity, so the same view model and its loaded data survive a
        // configuration change.
        navigator = new ViewModelProvider(this).get(CategoryPortfolioViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(navigator);

        categoryAdapter = new CategoryAdapter(this, new CategorySelectHandler(this));
        binding.listPrimary.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(4)));
        binding.listPrimary.setAdapter(categoryAdapter);
        portfolioAdapter = new PortfolioAdapter(this, new ExternalLinkOpener(this));
        binding.listSecondary.addItemDecoration(new HeaderSpacingDecoration(DisplayUtils.dpToPx(8)));
        binding.listSecondary.setAdapter(portfolioAdapter);

        navigator.categories.observe(this, categories -> {
            // the saved category, or the first one, is highlighted
            categoryAdapter.selectedPosition = navigator.categoryPositions.get(navigator.selectedCategoryId, 0);
            categoryAdapter.setItems(categories);
        });
        navigator.portfolios.observe(this, portfolios -> portfolioAdapter.setItems(portfolios));
        navigator.screenState.observe(this, state -> {
            // Any settled status, errors included, ends the pull-to-refresh spinner; only LOADING
            // leaves it spinning.
            if (state.status != LoadState.LOADING) {
                binding.idRefresh.setRefreshing(false);
            }
        });
        binding.idRefresh.setOnRefreshListener(navigator::retry);
        binding.fabContact.setOnClickListener(view -> startActivity(new Intent(this, ContactActivity.class)));

        // Connectivity is read once at creation; having no active network counts as offline, the
        // same as a network that is not connected.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        navigator.onConnectivityChanged(network != null && network.isConnected());
    }
}
