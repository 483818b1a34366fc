package com.elrotra.mone.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for taking photos and picking documents (profile, sign-up documents).
 * Before Android 13 reading a picked file also needs storage access; from 13 on that permission
 * is no longer granted to apps, and the picker grants access itself.
 */
public class PermissionManager {

    public static final int REQUEST_CODE_PERMISSIONS = 1001;

    private String[] getPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT < 33) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return permissions.toArray(new String[permissions.size()]);
    }

    public boolean userHasPermission(Activity activity) {
        for (String permission : getPermissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The answer arrives in the activity's onRequestPermissionsResult with REQUEST_CODE_PERMISSIONS;
     * the user then repeats the action.
     */
    public void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, getPermissions(), REQUEST_CODE_PERMISSIONS);
    }
}
