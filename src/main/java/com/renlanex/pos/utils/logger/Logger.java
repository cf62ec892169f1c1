/*
 * Appends plain-text debug lines and raw byte blobs to files under a huishop folder on external
 * storage, laid out as a per-day directory holding per-hour text files. The directory and file
 * names are computed once, when the class loads, from the clock at that moment. Every later write
 * in the same process therefore goes to that same day folder and hour file. d is the
 * exception-swallowing entry point for SaveToSD, while getExtSDCardPath works on its own and scans
 * the system mount table.
 */
package com.renlanex.pos.utils.logger;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Logger {

    /**
     * SimpleDateFormat is not thread-safe, so SaveToSD formats with this shared instance only
     * inside a block synchronized on it.
     */
    private final static SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final static SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyyMMdd");
    private final static SimpleDateFormat HOUR_FORMAT = new SimpleDateFormat("HH");

    /**
     * Parent of the day folder. SaveToSD creates it first because File.mkdir creates only one
     * directory level.
     */
    private final static String RootStorePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "huishop" + File.separator;
    /**
     * Fixed at class initialisation, so a process that keeps running past midnight still writes
     * into the folder of the day it started.
     */
    private final static String ExternalStorePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "huishop" + File.separator + DAY_FORMAT.format(new Date()) + File.separator;
    /**
     * Hour-of-day file name such as 09.txt or 14.txt, also fixed at class load rather than chosen
     * per write.
     */
    private final static String FileName = HOUR_FORMAT.format(new Date()) + ".txt";

    /**
     * Catches any exception that SaveToSD lets through, such as runtime errors, so logging does
     * not throw to the caller.
     */
    public static void d(String tag, String msg) {
        try {
            SaveToSD(tag, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs the mount command and, for each output line containing extSdCard, keeps the second
     * space-separated field if that path is an existing directory. Any failure is swallowed and
     * the list built so far is returned, possibly empty. The reader is closed and the process
     * destroyed in every case.
     */
    public static List<String> getExtSDCardPath() {
        List<String> mounts = new ArrayList<String>();
        Process process = null;
        BufferedReader br = null;
        try {
            process = Runtime.getRuntime().exec("mount");
            InputStream is = process.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                if (line.contains("extSdCard")) {
                    String names[] = line.split(" ");
                    String dir = names[1];
                    if (new File(dir).isDirectory()) {
                        mounts.add(dir);
                    }
                }
            }
            isr.close();
        } catch (Exception e) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return mounts;
    }

    /**
     * Writes one line of the form time: DEBUG: tag: msg to the current hour file, creating the
     * root folder, day folder and file as needed. The level text is always DEBUG.
     */
    public static void SaveToSD(String tag, String msg) {
        try {
            File root = new File(RootStorePath);
            if (!root.exists()) {
                root.mkdir();
            }
            File out = new File(ExternalStorePath);
            if (!out.exists()) {
                out.mkdir();
            }
            File logFile = new File(ExternalStorePath + FileName);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            StringBuffer sb = new StringBuffer();
            String time;
            synchronized (DATEFORMAT) {
                time = DATEFORMAT.format(new Date());
            }
            sb = sb.append(time).append(": ").append("DEBUG").append(": ").append(tag).append(": ").append(msg).append("\n");
            RandomAccessFile ra = null;
            try {
                ra = new RandomAccessFile(logFile, "rw");
                // Seeking to the current length makes the read-write handle append, so earlier
                // lines are kept.
                ra.seek(logFile.length());
                ra.write(sb.toString().getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
            } catch (IOException e) {
            } finally {
                // Closing here may throw IOException, which the outer catch takes, so an error at
                // any step ends silently.
                if (ra != null) {
                    ra.close();
                    ra = null;
                }
            }
        } catch (IOException e) {

        }
    }

    /**
     * Appends bytes to fileName inside the day folder. mkdirs creates the whole folder chain at
     * once, and the file is created if absent. IO errors are ignored, so a caller cannot tell
     * whether the write happened.
     */
    public static void createFileWithByte(byte[] bytes, String fileName) {
        String fileRoot = ExternalStorePath;
        File out = new File(fileRoot);
        if (!out.exists()) {
            out.mkdirs();
        }
        RandomAccessFile raf = null;
        try {
            File file = new File(fileRoot + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            raf = new RandomAccessFile(file, "rw");
            raf.seek(file.length());
            raf.write(bytes);
        } catch (UnsupportedEncodingException e) {
        } catch (IOException e) {
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException ex) {
            }
        }


    }

}
