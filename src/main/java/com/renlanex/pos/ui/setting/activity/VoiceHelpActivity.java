package com.renlanex.pos.ui.setting.activity;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.renlanex.pos.constant.BaseParams;
import com.renlanex.treeview.ScreenUtils;

/**
 * 语音帮助: a titled screen with back that shows where the voice prompt help is, as a link.
 */
public class VoiceHelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setPadding(ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(16));
        textView.setText(BaseParams.VOICE_HELP_URL);
        Linkify.addLinks(textView, Linkify.WEB_URLS);
        setContentView(textView);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("语音帮助");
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
