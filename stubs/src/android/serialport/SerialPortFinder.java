// Stand-in for android-serialport-api (not served here): lists the attached SerialPeer paths and, like the library,
// the /dev entries of the serial drivers named in /proc/tty/drivers.
package android.serialport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Set;
import java.util.TreeSet;

public class SerialPortFinder {
    public String[] getAllDevicesPath() {
        Set<String> paths = new TreeSet<>(SerialPeer.paths());
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/tty/drivers"))) {
            File[] devices = new File("/dev").listFiles();
            for (String line; (line = reader.readLine()) != null; ) {
                String[] w = line.split(" +");
                if (w.length < 5 || !"serial".equals(w[w.length - 1]) || devices == null) continue;
                for (File device : devices) {
                    if (device.getAbsolutePath().startsWith(w[w.length - 4])) paths.add(device.getAbsolutePath());
                }
            }
        } catch (IOException ignored) {
        }
        return paths.toArray(new String[0]);
    }
}
