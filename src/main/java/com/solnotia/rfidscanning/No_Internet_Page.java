/*
 * Shows the page that the tests expect when the network is lost, built like Home: it inflates the
 * binding, sets its root as the content and uses toolbar1 as the action bar.
 */
package com.solnotia.rfidscanning;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solnotia.rfidscanning.databinding.ActivityNoInternetPageBinding;

public class No_Internet_Page extends AppCompatActivity {
    ActivityNoInternetPageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoInternetPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar1);
    }
}
