/*
 * Full-screen launch screen. It builds an intent for MainActivity that carries any extras this
 * activity received, then enqueues a startup-data request whose Delegate callback holds the
 * activity.
 */
package cute.cats.kittens.wallpapers.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import api.ApiClient;

import compat.BaseActivity;

import cute.cats.kittens.wallpapers.R;

import shared.Delegate;

public class SplashActivity extends BaseActivity {

    public Delegate daoManager;
    public Intent mainIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences prefs = getSharedPreferences("nature_version", MODE_PRIVATE);
        prefs.edit();

        daoManager = Delegate.from(this);
        mainIntent = new Intent(SplashActivity.this, MainActivity.class);
        // Forwarding the extras lets MainActivity's routing of launch extras see them.
        if (getIntent().getExtras() != null) {
            mainIntent.putExtras(getIntent().getExtras());
        }


        ApiClient.getInstance().getStartupData().enqueue(new Delegate(6, this));
    }
}
