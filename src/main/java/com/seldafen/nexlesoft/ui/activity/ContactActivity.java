/*
 * Builds the contact screen from a data binding backed by a NetworkViewModel, reads connectivity
 * once and lets the view model set the offline state. The contact form fragment is only added when
 * online. The public toolbar and showFragment methods change the title, the up button and the
 * fragment in the frame.
 */
package com.seldafen.nexlesoft.ui.activity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.nexlesoft.portfolio.R;

import app.portfolio.databinding.AppBarBinding;
import app.screen.ContactFragment;
import app.viewmodel.NetworkViewModel;

/**
 * Holds the contact form, then its result, under a toolbar; offline it shows the no-internet state
 * instead.
 */
public class ContactActivity extends AppCompatActivity {

    public AppBarBinding binding;
    public NetworkViewModel networkViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact);
        networkViewModel = new ViewModelProvider(this).get(NetworkViewModel.class);
        // Needed so LiveData in the view model keeps the bound views updated while the activity is
        // alive.
        binding.setLifecycleOwner(this);
        binding.setViewModel(networkViewModel);
        setSupportActionBar(binding.toolbar);

        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        networkViewModel.applyNetworkEmptyState(connected);
        // On recreation the fragment manager restores the previous fragment, so a new one is only
        // added on first creation.
        if (connected && savedInstanceState == null) {
            showFragment(new ContactFragment(), "ContactFragment");
        }
    }

    /**
     * The progress of a send: shown while loading, the frame while not.
     */
    public NetworkViewModel getProgressView() {
        return networkViewModel;
    }

    public void setToolbarButtonVisible(boolean visible) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
    }

    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void showFragment(Fragment fragment, String tag) {
        // Replaces whatever fragment the frame holds; the commit runs asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment, tag).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen rather than navigating to a parent activity.
        finish();
        return true;
    }
}
