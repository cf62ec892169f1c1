package stub.server;

import android.app.Activity;
import android.net.Uri;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

/**
 * The start: runs the app in its host (Robolectric) from its launcher, then reads commands from standard input, one a line
 * (see README). Options: --model S2 --brand SUNMI --manufacturer SUNMI; --payways GID,GID --latest-version N and the token
 * lifetimes --tokenTtl MS --refreshTtl MS (back office). Robolectric runs inside its sandbox, so the session itself is
 * StartSession, run here through JUnit.
 */
public class Start {
    private static int toastsSeen;

    public static void main(String[] args) throws UnsupportedEncodingException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        for (int i = 0; i + 1 < args.length; i += 2) System.setProperty("pos.start." + args[i].replaceFirst("^--", ""), args[i + 1]);
        for (String k : new String[]{"tokenTtl", "refreshTtl"}) { // the back office's settings of the same names (pos.tokenTtl ...)
            if (System.getProperty("pos.start." + k) != null) System.setProperty("pos." + k, System.getProperty("pos.start." + k));
        }
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (System.getProperty("maven.repo.local") == null) {
            System.setProperty("maven.repo.local", new File(System.getProperty("user.home"), ".m2/repository").getPath());
        }
        Result r = new JUnitCore().run(StartSession.class);
        for (Failure f : r.getFailures()) System.out.println("start failed: " + f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** Carries out one command line; false on quit. */
    static boolean command(Driver d, String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        String c = w[0];
        switch (c) {
            case "quit":
                return false;
            case "dump":
                System.out.print(d.dump());
                return true;
            case "shot":
                System.out.println("saved " + d.shot(new File(w[1]), w.length > 2 ? Integer.parseInt(w[2]) : 0).getAbsolutePath());
                return true;
            case "click":
                if (w.length > 2) d.click(w[1], Integer.parseInt(w[2]));
                else d.click(w[1]);
                break;
            case "enter":
                d.enter(w[1]);
                break;
            case "keys":
                d.keys(line.split("\\s+", 2)[1]);
                break;
            case "rowclick":
                String[] r = line.split("\\s+");
                d.rowClick(r[1], Integer.parseInt(r[2]), r[3]);
                break;
            case "pick":
                d.pick(line.split("\\s+", 2)[1]);
                break;
            case "scroll":
                d.scrollToEnd(w[1]);
                break;
            case "later":
                d.later(Long.parseLong(w[1]));
                break;
            case "rotate":
                d.recreate();
                break;
            case "type":
                d.type(w[1], w.length > 2 ? w[2] : "");
                break;
            case "row":
                d.row(w[1], Integer.parseInt(w[2]));
                break;
            case "check":
                d.check(w[1]);
                break;
            case "select":
                d.select(w[1], Integer.parseInt(w[2]));
                break;
            case "menu":
                if (d.current().getResources().getIdentifier(w[1], "id", d.current().getPackageName()) != 0) d.menu(w[1]);
                else d.menuTitled(line.split("\\s+", 2)[1]);
                break;
            case "back":
                d.back();
                break;
            case "scan":
                d.scan(w[1]);
                break;
            case "weight":
                d.weight(Integer.parseInt(w[1]));
                break;
            case "card":
                d.card(w[1]);
                break;
            case "customer":
                d.customer("pays".equals(w[1]));
                break;
            case "answer":
                String[] a = line.split("\\s+");
                if (a.length == 3 && a[2].startsWith("uri=")) d.answer(Integer.parseInt(a[1]), Uri.fromFile(new File(a[2].substring(4)).getAbsoluteFile()));
                else d.answer(Integer.parseInt(a[1]), Arrays.copyOfRange(a, 2, a.length));
                break;
            case "wait":
                d.waitMs(Long.parseLong(w[1]));
                break;
            default:
                System.out.println("commands: dump, shot FILE [DISPLAY], click ID [N], type ID TEXT, enter ID, keys TEXT, row ID N, rowclick LIST N ID,"
                        + " pick TEXT, check ID, select ID N, menu ID|TITLE, scroll ID, back, scan CODE, weight GRAMS, card UID,"
                        + " answer CODE KEY=VALUE... | uri=PATH, customer pays|refuses, wait MS, later MS, rotate, quit");
                return true;
        }
        Activity a = d.current();
        List<String> toasts = d.toasts();
        System.out.println("-> " + (a != null ? a.getClass().getSimpleName() : "outside app")
                + (toasts.size() > toastsSeen ? "   toast: " + String.join(" | ", toasts.subList(toastsSeen, toasts.size())) : ""));
        toastsSeen = toasts.size();
        return true;
    }
}
