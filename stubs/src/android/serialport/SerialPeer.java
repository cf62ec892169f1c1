// Stand-in hook (not part of android-serialport-api or usb-serial-for-android): the far end of a stand-in serial line.
// A scale stand-in or a test attaches a peer under a device path (a tty path for SerialPort, UsbDevice.getDeviceName()
// for the usb-serial stand-in) and send()s frames; the app reads each frame (or as much as fits) in one read.
package android.serialport;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class SerialPeer {
    private static final Map<String, SerialPeer> PEERS = new ConcurrentHashMap<>();
    private final LinkedBlockingQueue<byte[]> toApp = new LinkedBlockingQueue<>();
    private byte[] pending;
    private int pendingOffset;

    public static SerialPeer attach(String path) {
        SerialPeer peer = new SerialPeer();
        PEERS.put(path, peer);
        return peer;
    }

    public static void detach(String path) {
        PEERS.remove(path);
    }

    public static SerialPeer get(String path) {
        return PEERS.get(path);
    }

    static Set<String> paths() {
        return PEERS.keySet();
    }

    public void send(byte[] frame) {
        toApp.add(frame.clone());
    }

    // App side: copies the next frame (or the rest of one) into b; waits up to timeoutMs, returns 0 if none came.
    public synchronized int read(byte[] b, int off, int len, long timeoutMs) throws InterruptedException {
        if (pending == null) {
            pending = toApp.poll(timeoutMs, TimeUnit.MILLISECONDS);
            pendingOffset = 0;
            if (pending == null) return 0;
        }
        int n = Math.min(len, pending.length - pendingOffset);
        System.arraycopy(pending, pendingOffset, b, off, n);
        pendingOffset += n;
        if (pendingOffset >= pending.length) pending = null;
        return n;
    }
}
