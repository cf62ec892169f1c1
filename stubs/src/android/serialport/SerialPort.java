// Stand-in for android-serialport-api (its native lib can't load here): a port whose input is the SerialPeer attached
// under the device path, or else the device file itself (a tty, pty or FIFO) opened as a plain file.
package android.serialport;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

public class SerialPort {
    private final InputStream inputStream;
    private volatile boolean closed;

    private SerialPort(File device) throws IOException {
        SerialPeer peer = SerialPeer.get(device.getPath());
        inputStream = peer == null ? new FileInputStream(device) : new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                try {
                    while (!closed) {
                        int n = peer.read(b, off, len, 100);
                        if (n > 0) return n;
                    }
                    return -1;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException();
                }
            }
        };
    }

    public static Builder newBuilder(String devicePath, int baudrate) {
        return new Builder(devicePath);
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void close() {
        closed = true;
        try {
            inputStream.close();
        } catch (IOException ignored) {
        }
    }

    // Baud rate and line settings don't apply to a peer or a plain file, so the builder takes them without effect.
    public static class Builder {
        private final String devicePath;

        private Builder(String devicePath) {
            this.devicePath = devicePath;
        }

        public Builder parity(int parity) {
            return this;
        }

        public Builder dataBits(int dataBits) {
            return this;
        }

        public Builder stopBits(int stopBits) {
            return this;
        }

        public SerialPort build() throws SecurityException, IOException {
            return new SerialPort(new File(devicePath));
        }
    }
}
