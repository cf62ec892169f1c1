package stub.server;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.display.DisplayManager;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.serialport.SerialPeer;
import android.view.Display;

import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.device.printer.UsbPrinter;
import com.renlanex.stub.device.Devices;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDisplayManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for the app under Robolectric, the way Android and the device would: Build fields of the
 * model, the Sunmi printer/drawer binder, the USB card reader and label printer, a second display for the customer
 * screen, the kitchen printer's TCP end, a serial scale line, and the back-office stand-in (System property pos.baseUrl).
 * Robolectric itself creates the manifest's Application; launch() starts the manifest's MAIN/LAUNCHER activity.
 */
public class Host {
    public static final String SCALE_TTY = "/dev/ttyS1";
    public final Application app = RuntimeEnvironment.getApplication();
    public final BackOffice server;
    public final SerialPeer scale = SerialPeer.attach(SCALE_TTY);
    private final ServerSocket kitchen;
    private final Set<UsbDeviceConnection> usbRead = Collections.newSetFromMap(new IdentityHashMap<>());
    private Driver driver;

    public static Host start() {
        return start("S2", "SUNMI", "SUNMI");
    }

    public static Host start(String model, String brand, String manufacturer) {
        return new Host(model, brand, manufacturer);
    }

    private Host(String model, String brand, String manufacturer) {
        RuntimeEnvironment.setQualifiers("w1280dp-h720dp-land-mdpi");
        Devices.reset();
        newProcess();
        ShadowAlarmManager.setAutoSchedule(true); // alarms fire as the device clock passes them
        ShadowBuild.setModel(model);
        ShadowBuild.setBrand(brand);
        ShadowBuild.setManufacturer(manufacturer);
        ShadowBuild.setDevice(model.toLowerCase());
        ShadowBuild.setSerial("PS" + Math.abs(model.hashCode()));
        try {
            // The installer grants what the manifest asks for (a provisioned shop device).
            PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (pi.requestedPermissions != null) shadowOf(app).grantPermissions(pi.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        Intent woyou = new Intent().setPackage("woyou.aidlservice.jiuiv5").setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(woyou,
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), Devices.woyouService());
        UsbManager usb = app.getSystemService(UsbManager.class);
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/002", 1155, 22352, UsbConstants.USB_CLASS_HID, "IC card reader"), true);
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/003", 4611, 256, UsbConstants.USB_CLASS_PRINTER, "TSC label printer"), true);
        // The customer display: a second display flagged as the app's DualScreen looks for it.
        int id = ShadowDisplayManager.addDisplay("w800dp-h480dp-land-mdpi");
        Display second = app.getSystemService(DisplayManager.class).getDisplay(id);
        shadowOf(second).setFlags(Display.FLAG_SECURE | Display.FLAG_SUPPORTS_PROTECTED_BUFFERS | Display.FLAG_PRESENTATION);
        try {
            kitchen = new ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        daemon(this::acceptKitchen);
        // The kitchen printer's settings point at this machine.
        MMKV.defaultMMKV().encode("KITCHEN_PRINT_KEY_IP", "127.0.0.1");
        MMKV.defaultMMKV().encode("KITCHEN_PRINT_KEY_PORT", String.valueOf(kitchen.getLocalPort()));
        server = BackOffice.start(0);
        System.setProperty("pos.baseUrl", server.baseUrl());
    }

    /**
     * A new process starts with the app's statics unset; Robolectric keeps them from the last test in this JVM: the click
     * guards' last tap times and the singletons that hold the last app's context or devices.
     */
    private static void newProcess() {
        String[][] statics = {{"com.renlanex.pos.utils.NoDoubleClickUtils", "lastClickTime"},
                {"com.renlanex.pos.utils.SettlementNoDoubleClickUtils", "lastClickTime"},
                {"com.renlanex.pos.device.dualscreen.DualScreenUtils", "utils"}, {"com.renlanex.pos.device.cashbox.CashboxService", "service"},
                {"com.renlanex.pos.widget.LoadingDialogUtil", "dialogCommon"}, {"com.renlanex.pos.widget.BigToast", "toastCommom"},
                {"com.renlanex.pos.device.dualscreen.SunmiDualScreen", "mode"}, {"com.renlanex.pos.device.dualscreen.SunmiDualScreen", "isConnected"},
                {"com.renlanex.pos.device.DeviceUtils", "reader"}, {"com.braberia.pos.reader.IcReader", "reader"}};
        try {
            for (String[] cf : statics) {
                Field f = Class.forName(cf[0]).getDeclaredField(cf[1]);
                f.setAccessible(true);
                f.set(null, f.getType() == long.class ? (Object) 0L : f.getType() == int.class ? (Object) 0 : f.getType() == boolean.class ? false : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's MAIN/LAUNCHER activity as the home screen does and returns the driver of the screens. */
    public Driver launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().resolveActivity(main, 0);
        main.setComponent(new ComponentName(app.getPackageName(), ri.activityInfo.name)).setPackage(null)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        driver = new Driver(this);
        driver.startActivity(main, -1);
        driver.settle();
        return driver;
    }

    public Driver driver() {
        return driver;
    }

    /** Ends the app as the system does at shutdown, then the stand-ins. */
    public void stop() {
        if (driver != null) driver.finishAll();
        server.stop();
        SerialPeer.detach(SCALE_TTY);
        try {
            kitchen.close();
        } catch (IOException ignored) {
        }
        System.clearProperty("pos.baseUrl");
    }

    /** What the scale reports: the vendor scale stand-ins read Devices, a serial scale sends a frame of its protocol. */
    public void weigh(int grams) {
        Devices.setGrams(grams);
        String type = MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_SCALE_TYPE", "大华");
        scale.send(("顶尖".equals(type) ? String.format("S%06.3fkg", grams / 1000.0) : String.valueOf(grams)).getBytes());
    }

    /** The label printer's end of the USB line: the bytes the app bulk-transfers to it are printed. */
    void pollUsb() {
        for (Printer p : DeviceUtils.printer) {
            if (!(p instanceof UsbPrinter)) continue;
            try {
                Field f = UsbPrinter.class.getDeclaredField("mUsbDeviceConnection");
                f.setAccessible(true);
                UsbDeviceConnection c = (UsbDeviceConnection) f.get(p);
                if (c != null && usbRead.add(c)) {
                    InputStream in = shadowOf(c).getOutgoingDataStream();
                    daemon(() -> pump(in, "label printer", true));
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void acceptKitchen() {
        while (!kitchen.isClosed()) {
            try {
                Socket s = kitchen.accept();
                s.setSoTimeout(300);
                daemon(() -> {
                    try (Socket c = s) {
                        pump(c.getInputStream(), "kitchen printer", false);
                    } catch (IOException ignored) {
                    }
                });
            } catch (IOException ignored) {
            }
        }
    }

    // One print job is what arrives until the line has been quiet for 300 ms.
    private static void pump(InputStream in, String device, boolean poll) {
        ByteArrayOutputStream job = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        long last = System.currentTimeMillis();
        while (true) {
            int n = 0;
            try {
                if (!poll) n = in.read(b);
                else if (in.available() > 0) n = in.read(b, 0, Math.min(b.length, in.available()));
            } catch (SocketTimeoutException e) {
                n = 0;
            } catch (IOException e) {
                n = -1;
            }
            if (n > 0) {
                job.write(b, 0, n);
                last = System.currentTimeMillis();
            } else if (job.size() > 0 && (n < 0 || System.currentTimeMillis() - last >= 300)) {
                Devices.print(device, job.toByteArray());
                job.reset();
            }
            if (n < 0) return;
            if (n == 0 && poll) sleep(20);
        }
    }

    private static UsbDevice usbDevice(String name, int vendor, int product, int cls, String productName) {
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbEndpoint in = new UsbEndpoint(0x81, cls == UsbConstants.USB_CLASS_HID ? UsbConstants.USB_ENDPOINT_XFER_INT : UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbInterface itf = new UsbInterface(0, 0, productName, cls, 0, 0);
        itf.setEndpoints(new Parcelable[]{out, in});
        UsbConfiguration conf = new UsbConfiguration(1, productName, 0, 50);
        conf.setInterfaces(new Parcelable[]{itf});
        return new UsbDevice.Builder(name, vendor, product, 0, 0, 0, "host", productName, "1.0",
                new UsbConfiguration[]{conf}, "0001", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                return "0001";
            }
        });
    }

    static void daemon(Runnable r) {
        Thread t = new Thread(r, "host");
        t.setDaemon(true);
        t.start();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
