/*
 * Holds app-wide constants: backend base URLs, two API sub-paths, three float ratios and the
 * external-storage folder used for camera files.
 */
package com.garlero.gama.storage;

import android.os.Environment;

import java.io.File;

public class Common {

    public static final String BASE_URL = "https://backend.example";
    public static final String BASE_URL_GOOGLE_INJECTION = "https://203.0.113.10:8086/google-injection/";

    public static final String SUB_PATH2 = "/index.php/API/driverAPIService";
    public static final String SUB_PATH = "/index.php/API/customerAPIService";

    public static final float ratio = 0.5f;
    public static final float ratio2 = 0.3f;
    public static final float ratio3 = 1.8f;


    /**
     * Built once when the class loads, under the external storage root; because it is not final,
     * other code can reassign it.
     */
    public static File PATH_STORAGE_CAMERA = new File(Environment.getExternalStorageDirectory(), "Android/data/com.garlero.gama/camera");


}
