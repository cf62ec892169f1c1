package com.renlanex.pos.ui;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.renlanex.pos.constant.BaseParams;
import com.renlanex.treeview.ScreenUtils;

/**
 * 帮助: a titled screen with back that shows where the help pages are, as a link.
 */
public class HelpActivity extends AppCompatActivity {

    private final String title;
    private final String url;

    public HelpActivity() {
        this("帮助", BaseParams.HELP_URL);
    }

    protected HelpActivity(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setPadding(ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(16));
        textView.setText(url);
        Linkify.addLinks(textView, Linkify.WEB_URLS);
        setContentView(textView);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
