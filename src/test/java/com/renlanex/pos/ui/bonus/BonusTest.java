/*
 * Signs in, opens the bonus tab and checks the URL its WebView loaded: the server's base URL, the
 * active-page path, and the token as a query parameter. The expected token is the last row of the
 * server's token table, the one issued by this sign-in.
 */
package com.renlanex.pos.ui.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.Driver;
import stub.server.Host;

import static stub.server.Rows.str;

/** The bonus page, on the back office's host, opened with the signed-in user's token. */
@RunWith(RobolectricTestRunner.class)
public class BonusTest {
    private Host host;

    @Before
    public void setUp() {
        host = Host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void bonusPageLoadsWithTheUsersToken() {
        Driver d = host.launch().signIn().click("bonusLayout");
        WebView web = (WebView) d.view("webView");
        assertNotNull(web);
        List<JsonObject> tokens = host.server.store.table("token");
        // Rows are appended as tokens are issued, so the last one belongs to the current session.
        String token = str(tokens.get(tokens.size() - 1), "token");
        assertEquals(host.server.baseUrl() + "active-page/dist/index.html?token=" + token, shadowOf(web).getLastLoadedUrl());
    }
}
