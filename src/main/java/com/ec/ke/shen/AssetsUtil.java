/*
 * Reads bundled assets into a string or into a file through one shared buffer loop, which
 * HttpHelper also uses for response bodies.
 */
package com.ec.ke.shen;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsUtil {
    /**
     * The asset's text as UTF-8; null when it is absent.
     */
    public static String readString(Context context, String fileName) {
        // try-with-resources closes the asset stream whether the read succeeds or fails. Any
        // failure, a missing asset included, prints the trace and yields null.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns nothing and only prints failures, and bytes written before a failure stay in target.
     */
    public static void copyFile(Context context, String fileName, File target) {
        try (InputStream in = context.getAssets().open(fileName);
             OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void copy(InputStream in, OutputStream out) throws Exception {
        // Copies in 8192-byte chunks until read returns -1. Neither stream is closed here; closing
        // is left to the caller.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
