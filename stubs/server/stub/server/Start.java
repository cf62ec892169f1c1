package stub.server;

import android.app.Activity;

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
 * (see README). Options: --model S2 --brand SUNMI --manufacturer SUNMI; --payways GID,GID --latest-version N (back office).
 * Robolectric runs inside its sandbox, so the session itself is StartSession, run here through JUnit.
 */
public class Start {
    private static int toastsSeen;

    public static void main(String[] args) throws UnsupportedEncodingException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        for (int i = 0; i + 1 < args.length; i += 2) System.setProperty("pos.start." + args[i].replaceFirst("^--", ""), args[i + 1]);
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
                System.out.println("saved " + d.shot(new File(w[1])).getAbsolutePath());
                return true;
            case "click":
                d.click(w[1]);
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
                d.menu(w[1]);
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
                d.answer(Integer.parseInt(a[1]), Arrays.copyOfRange(a, 2, a.length));
                break;
            case "wait":
                d.waitMs(Long.parseLong(w[1]));
                break;
            default:
                System.out.println("commands: dump, shot FILE, click ID, type ID TEXT, row ID N, check ID, select ID N, menu ID, back,"
                        + " scan CODE, weight GRAMS, card UID, answer CODE KEY=VALUE..., wait MS, quit");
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
