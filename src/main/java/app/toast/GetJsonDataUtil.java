/*
 * Reads a whole asset file into a String decoded as UTF-8.
 */
package app.toast;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads an asset file as text.
 */
public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {
        // Try-with-resources closes the asset stream on both success and failure.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once at the end avoids splitting multibyte characters across 4096-byte
            // chunks.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.e("GetJsonDataUtil", e.toString());
            // A missing or unreadable asset is logged and yields null, which callers must check.
            return null;
        }
    }
}
