/*
 * Opens the URL passed in the KEY_URL extra in a WebView with JavaScript enabled, titles the
 * toolbar from KEY_TITLE and closes on the fab. The loading state is shown before loading starts,
 * and the WebPageClient is given this activity.
 */
package com.seldafen.nexlesoft.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.nexlesoft.portfolio.R;

import app.navigation.WebPageClient;
import app.portfolio.databinding.WebViewBinding;
import app.state.IntentKey;
import app.viewmodel.ResultViewModel;

/**
 * Shows a portfolio's demo page, titled with the portfolio's name.
 */
public class WebViewActivity extends AppCompatActivity {

    public WebViewBinding binding;
    public ResultViewModel pageState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        pageState = new ViewModelProvider(this).get(ResultViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(pageState);
        setSupportActionBar(binding.toolbar);
        // Extras are keyed by the enum constant's name, as IntentKey.toString returns it.
        getSupportActionBar().setTitle(getIntent().getStringExtra(IntentKey.KEY_TITLE.toString()));
        findViewById(R.id.fabClose).setOnClickListener(view -> finish());

        binding.webView.setWebViewClient(new WebPageClient(this));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Set before loadUrl so the loading state is already showing when the page starts to load.
        pageState.showLoading();
        binding.webView.loadUrl(getIntent().getStringExtra(IntentKey.KEY_URL.toString()));
    }
}
