/*
 * Shows the about screen: a version label, a button that opens an email draft and a button that
 * passes control to StoreLinks to show other apps. Both buttons use this activity as their click
 * listener, and onClick chooses the action by view id. The toolbar is installed as the action bar
 * with its title hidden and an up arrow that acts like back.
 */
package cute.cats.kittens.wallpapers.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import compat.BaseActivity;

import cute.cats.kittens.wallpapers.R;

import store.StoreLinks;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    public Toolbar toolbar ;
    public Button otherButton;
    public Button emailButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        otherButton = (Button) findViewById(R.id.other_apps);
        emailButton = (Button) findViewById(R.id.send_email);
        TextView textView = (TextView) findViewById(R.id.version);

        textView.setText("Version 2.1");

        otherButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);

        // getActionBar below returns the bar installed here, so this call must come first.
        setActionBar(toolbar);
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem){
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_email:
                // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps. The
                // recipient goes into EXTRA_EMAIL as a one-element array because that extra takes
                // a string array.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.developer_email_address)});
                email.putExtra(Intent.EXTRA_SUBJECT,  getString(R.string.message_subject));
                // With no email app installed the exception is swallowed, so the tap does nothing.
                try {
                    startActivity(email);
                } catch (ActivityNotFoundException ignored) {
                }
                break;
            case R.id.other_apps:
                StoreLinks.openOtherApps(this);
                break;
        }
    }
}
