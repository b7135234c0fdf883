/*
 * Reads a whole app asset into a String. If the asset can't be opened or read, the error is logged
 * and an empty string is returned.
 */
package at.ixvalor.android.core.common.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import logging.Logger2;

public class AssetReader {

    private final AssetManager assets;

    public AssetReader(final Context context) {
        assets = context.getAssets();
    }

    public String readAsset(final String assetPath) {
        String result = "";
        try (InputStream inputStream = assets.open(assetPath)) {
            // The buffer is sized from available(), and readFully then fills exactly that many
            // bytes.
            final byte[] bytes = new byte[inputStream.available()];
            new DataInputStream(inputStream).readFully(bytes);
            // Decodes the bytes with the platform default charset.
            result = new String(bytes);
        } catch (IOException e) {
            Logger2.logError(e);
        }
        return result;
    }
}
