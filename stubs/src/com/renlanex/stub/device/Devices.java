// Stand-in registry for the vendor device SDKs (not served here): what their printers printed, drawer openings, scale weight, IC card, customer display.
package com.renlanex.stub.device;

import android.os.IBinder;
import android.os.RemoteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Printed text goes to memory, stdout and the file named by system property pos.printer.out
 * (default target/printed.txt). The scale load is pos.scale.grams or setGrams; the IC card UID (hex)
 * is pos.card.uid or setCard.
 */
public final class Devices {
    private static final StringBuilder printed = new StringBuilder();
    private static final AtomicInteger drawer = new AtomicInteger();
    private static final List<Runnable> weighers = new CopyOnWriteArrayList<>();
    private static final List<String> shown = new CopyOnWriteArrayList<>();
    private static volatile Integer grams;
    private static volatile int zeroGrams;
    private static volatile String card;
    private static final AtomicInteger cardTaps = new AtomicInteger();

    private Devices() {
    }

    /**
     * Records one print job from the named device and returns its text.
     */
    public static String print(String device, byte[] data) {
        String text = PrintText.decode(data);
        String entry = "==== " + device + " ====\n" + text + "\n";
        synchronized (printed) {
            printed.append(entry);
            File file = new File(System.getProperty("pos.printer.out", "target/printed.txt"));
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(entry.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        System.out.print(entry);
        for (int i = text.indexOf("[drawer]"); i >= 0; i = text.indexOf("[drawer]", i + 1)) {
            drawerOpened();
        }
        return text;
    }

    public static String printed() {
        synchronized (printed) {
            return printed.toString();
        }
    }

    public static void clearPrinted() {
        synchronized (printed) {
            printed.setLength(0);
        }
    }

    /**
     * A new device: nothing printed or shown, no card on the reader, nothing on the scale and no one listening to it.
     */
    public static void reset() {
        clearPrinted();
        shown.clear();
        weighers.clear();
        grams = null;
        zeroGrams = 0;
        setCard(null);
    }

    /**
     * Counts every kick the cash drawer gets: from a drawer service and from a printer's drawer port.
     */
    public static void drawerOpened() {
        System.out.println("[drawer opened #" + drawer.incrementAndGet() + "]");
    }

    public static int drawerOpenings() {
        return drawer.get();
    }

    public static void setGrams(int load) {
        grams = load;
        weighed();
    }

    /**
     * Net weight in grams: the load minus the load at the last zero().
     */
    public static int grams() {
        Integer load = grams;
        return (load != null ? load : Integer.getInteger("pos.scale.grams", 0)) - zeroGrams;
    }

    /**
     * The net weight in kg with three decimals, e.g. "1.250".
     */
    public static String kg() {
        return new BigDecimal(grams()).movePointLeft(3).setScale(3).toPlainString();
    }

    public static void zero() {
        zeroGrams += grams();
        weighed();
    }

    /**
     * The listener runs on every weight change.
     */
    public static void onWeight(Runnable listener) {
        weighers.add(listener);
    }

    public static void removeWeight(Runnable listener) {
        weighers.remove(listener);
    }

    private static void weighed() {
        for (Runnable r : weighers) {
            r.run();
        }
    }

    /**
     * Puts a card (UID in hex, null for none) on the reader; each call is a new tap.
     */
    public static void setCard(String uidHex) {
        card = uidHex;
        cardTaps.incrementAndGet();
    }

    public static String card() {
        String c = card;
        return c != null ? c : System.getProperty("pos.card.uid");
    }

    public static int cardTap() {
        return cardTaps.get();
    }

    /**
     * Records what the customer display was sent.
     */
    public static void show(String content) {
        shown.add(content);
        System.out.println("[display] " + content);
    }

    public static List<String> shown() {
        return new ArrayList<>(shown);
    }

    /**
     * The printer and drawer service a Sunmi device binds to (intent package and action
     * "woyou.aidlservice.jiuiv5" / "woyou.aidlservice.jiuiv5.IWoyouService").
     */
    public static IBinder woyouService() {
        return new IWoyouService.Stub() {
            @Override
            public void sendRAWData(byte[] data, ICallback callback) throws RemoteException {
                print("woyou printer", data);
                if (callback != null) {
                    callback.onRunResult(true, 0, "");
                }
            }

            @Override
            public void openDrawer(ICallback callback) throws RemoteException {
                drawerOpened();
                if (callback != null) {
                    callback.onRunResult(true, 0, "");
                }
            }
        };
    }
}
