package stub.server;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** The session Start runs inside Robolectric's sandbox (not a test: surefire doesn't pick it up, and no test replaces it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSession {
    @Test
    public void run() throws Exception {
        String brand = System.getProperty("pos.start.brand", "SUNMI");
        Host host = Host.start(System.getProperty("pos.start.model", "S2"), brand, System.getProperty("pos.start.manufacturer", brand));
        for (String gid : System.getProperty("pos.start.payways", "").split(",")) { // the merchant's extra pay ways (seed: extraPayWay)
            JsonObject way = host.server.store.find("extraPayWay", "gid", gid);
            if (way != null) host.server.store.table("payWay").add(way);
            else if (!gid.isEmpty()) System.out.println("no extra pay way " + gid);
        }
        String latest = System.getProperty("pos.start.latest-version"); // the back office's latest app version code
        if (latest != null) {
            host.server.store.table("appVersion").get(0).addProperty("lastAppVersionCode", Integer.parseInt(latest));
            host.server.store.table("appVersion").get(0).addProperty("remark", "新版本（" + latest + "）已发布，请更新");
        }
        Driver d = host.launch();
        System.out.println("-> " + d.current().getClass().getSimpleName() + "   (type commands, one a line; help lists them)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                if (!Start.command(d, line)) break;
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        host.stop();
    }
}
