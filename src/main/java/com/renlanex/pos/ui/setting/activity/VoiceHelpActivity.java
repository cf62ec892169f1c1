package com.renlanex.pos.ui.setting.activity;

import com.renlanex.pos.constant.BaseParams;
import com.renlanex.pos.ui.HelpActivity;

/**
 * 语音帮助: the help screen for the voice prompts.
 */
public class VoiceHelpActivity extends HelpActivity {

    public VoiceHelpActivity() {
        super("语音帮助", BaseParams.VOICE_HELP_URL);
    }
}
