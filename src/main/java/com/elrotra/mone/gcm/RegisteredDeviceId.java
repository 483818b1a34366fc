/*
 * Returns a string id that is created once per app install and read back from a file on later
 * process starts. It is cached in a static field for the rest of the process.
 */
package com.elrotra.mone.gcm;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Per-installation identifier, stored in the app's files directory.
 * It is seeded from ANDROID_ID, or from a random UUID when that is empty.
 */
public class RegisteredDeviceId {
    private static String sID = null;
    private static final String INSTALLATION = "INSTALLATION";

    /**
     * Synchronized on the class, so concurrent first calls cannot both create the file; any IO
     * error is rethrown unchecked.
     */
    public synchronized static String id(Context context) {
        if (sID == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                // An existing file is never rewritten, so the stored id stays fixed even if
                // ANDROID_ID later changes.
                if (!installation.exists())
                    writeInstallationFile(context, installation);
                sID = readInstallationFile(installation);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return sID;
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        // The bytes are decoded with the platform default charset, the same one getBytes used when
        // writing.
        return new String(bytes);
    }

    private static void writeInstallationFile(Context context, File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }

        out.write(id.getBytes());
        out.close();
    }
}
