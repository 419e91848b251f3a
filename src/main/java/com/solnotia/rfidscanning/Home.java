/*
 * Shows the home screen: it inflates the generated view binding, makes its root the content view
 * and installs toolbar1 as the support action bar.
 */
package com.solnotia.rfidscanning;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solnotia.rfidscanning.databinding.ActivityHomeBinding;

public class Home extends AppCompatActivity {
    ActivityHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar1);
    }
}
