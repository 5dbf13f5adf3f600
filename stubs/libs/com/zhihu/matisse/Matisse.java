// Stand-in for the Matisse library (not served on Maven Central): only what this app calls.
package com.zhihu.matisse;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the images chosen in the picker (PhotoUtils.toAlbum opens it) from the result Intent.
 */
public final class Matisse {

    private Matisse() {
    }

    /**
     * The chosen Uris, from the Intent's clip data (several images) or its data (one image);
     * empty, never null, when the Intent carries none.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null && !result.contains(uri)) {
                    result.add(uri);
                }
            }
        }
        if (result.isEmpty() && data.getData() != null) {
            result.add(data.getData());
        }
        return result;
    }
}
