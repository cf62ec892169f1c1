/*
 * Static helpers for file work on the device: reading an asset into one string, checking for and
 * creating a directory directly under the external storage root, and saving a Bitmap as a JPEG
 * file. getBitmapFile first makes sure the IMAGE_DIR folder exists through isExist and mkdir, and
 * only then writes the image. Failures are printed and swallowed rather than thrown.
 */
package com.renlanex.pos.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {
    /**
     * Folder name under the external storage root that getBitmapFile creates when it is absent.
     */
    public static final String IMAGE_DIR = ".huishop";
    public static final String CARD_IMAGE = "card_ticket.jpg";
    public static final String IMAGE = "ticket.jpg";

    public static void delay1Second() {
        try {
            // Sleeps for one millisecond; an interrupt is printed and swallowed, which leaves the
            // thread's interrupt flag cleared.
            Thread.sleep(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static String getFromAssets(Context context, String fileName) {
        try {
            // Lines are joined with no separator, so line breaks are dropped: "a\nb" yields "ab".
            // Any failure, such as a missing asset, returns null.
            try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
                 BufferedReader bufReader = new BufferedReader(inputReader)) {
                String line = "";
                String result = "";
                while ((line = bufReader.readLine()) != null)
                    result += line;
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isExist(String dir) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + dir + File.separator);
        return file.exists();
    }

    public static void mkdir(String dir) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + dir + File.separator);
        // mkdir creates only the last path segment, so the parent of dir must already exist; its
        // boolean result is ignored.
        file.mkdir();
    }

    public static File getBitmapFile(File path, Bitmap bm, String fileName) {
        if (!isExist(IMAGE_DIR)) {
            mkdir(IMAGE_DIR);
        }
        File file = new File(path, fileName);
        // An existing file of the same name is deleted first so that the new JPEG replaces it.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            // The image is written as JPEG at quality 90, and the File is returned even when
            // writing failed.
            bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

}
