package com.alnonex.doodlecamera.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.alnonex.doodlecamera.application.Application;

/**
 * The base of every screen: the activity itself, the application, and the shared banner.
 */
public class BaseActivity extends AppCompatActivity {

    protected BaseActivity activity;
    protected Application app;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        app = (Application) getApplication();
    }

    /**
     * Moves the one banner into this screen's ad layout.
     */
    public void adViewToLayout(LinearLayout adLayout) {
        app.loadAd(adLayout);
    }
}
