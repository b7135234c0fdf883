/*
 * Reads a license JSON document from the app's assets and parses it into a JSONObject, turning any
 * failure into an SDK exception.
 */
package com.obvinor.obvinor_sdk.license;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvinor.obvinor_sdk.ObviNorException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

class LicenseLoader {

    private final Context appContext;

    LicenseLoader(Context appContext) {
        this.appContext = appContext;
    }

    @NonNull
    JSONObject loadLicense(String assetName) throws ObviNorException.SDKException {
        try {
            // Retrieve file from the application's asset directory
            InputStream ins = appContext.getAssets().open(assetName);

            // Save the file into a String
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(ins, StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            String str;
            while ((str = in.readLine()) != null) {
                sb.append(str);
            }

            ins.close();
            in.close();

            // Return the JSON object
            return new JSONObject(sb.toString());
        } catch (Exception e) {
            throw new ObviNorException.SDKException("License file not found", e);
        }
    }
}
