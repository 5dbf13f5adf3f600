/*
 * Saves an OkHttp response body to a file on local storage and returns whether the copy finished
 * without an IOException. writeFile picks a suffix from the body's content type and builds a
 * timestamped name under the app's external cache directory. It stores that path in SPUtil under
 * the caller's key before copying. writeFile2 copies to a path the caller supplies. Both stream
 * the body in 4096-byte chunks, append to the file and leave the target in downloadFile for
 * getFile(); fileSize and fileSuffix live on the instance, so a reused instance carries them from
 * one call to the next.
 */
package com.ixrinia.yjb.manager;

import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;

import com.ixrinia.yjb.utils.SPUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class DownLoadManager {

    private static final String TAG = "DownLoadManager";

    private static String APK_CONTENTTYPE = "application/vnd.android.package-archive";
    private static String PNG_CONTENTTYPE = "image/png";
    private static String JPG_CONTENTTYPE = "image/jpg";
    private static String MP4_CONTENTTYPE = "video/mp4";
    private static String HTML_CONTENTTYPE = "text/html; charset=UTF-8";
    private static String PDF_CONTENTTYPE = "application/pdf";

    /**
     * Total length in bytes, used only in the progress log; it is read from contentLength() only
     * while it is still 0, so the first call's value (including OkHttp's -1 for an unknown length)
     * stays for later calls on the same instance.
     */
    private long fileSize;
    private File downloadFile;
    /**
     * Static prefix shared by every instance; writeFile adds the current millis and the suffix,
     * giving names like yjb_temp_<millis>.png.
     */
    private static String fileName = "yjb_temp_";
    private String fileSuffix = "";

    public File getFile(){
        return downloadFile;
    }
    public String getFileName(){
        return fileName;
    }

    /**
     * key sp 键名  body 文件信息
     */
    public boolean writeFile(Context context, String key, ResponseBody body) {
        Log.d(TAG,"contentType:>>>>"+body.contentType());

        // String.valueOf turns a missing content type into the text null, which matches no
        // constant. Matching is exact, so image/jpeg or a type with parameters such as image/png;
        // charset=... falls through to the last branch.
        String contentType = String.valueOf(body.contentType());
        if (contentType.equals(APK_CONTENTTYPE)){
            fileSuffix = ".apk";
        }else if (contentType.equals(PNG_CONTENTTYPE)){
            fileSuffix = ".png";
        }else if (contentType.equals(JPG_CONTENTTYPE)){
            fileSuffix = ".jpg";
        }else if (contentType.equals(MP4_CONTENTTYPE)){
            fileSuffix = ".mp4";
        }else if (contentType.equals(PDF_CONTENTTYPE)){
            fileSuffix = ".pdf";
        }else{
            fileSuffix = ".pdf";
        }

        // getExternalCacheDir() returns null when shared storage is unavailable, and the resulting
        // NullPointerException is not caught by the handlers below.
        String nativePath = context.getExternalCacheDir().getAbsolutePath();
        String path = nativePath + File.separator +
                fileName + System.currentTimeMillis() + fileSuffix;
        Log.d(TAG,"path:>>>>"+path);
        try {
            downloadFile = new File(path);
            // The path is stored before any byte is written, so the key names the file even when
            // the copy then fails.
            SPUtil.setString(key, path);
            byte[] fileReader = new byte[4096];
            long fileSizeDownloaded = 0;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                if (fileSize == 0) {
                    fileSize = body.contentLength(); // 文件大小
                }
                // The stream opens with append=true, keeping any bytes already in the file, and
                // the running count starts from that length; the count only feeds the log.
                fileSizeDownloaded = downloadFile.length();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(downloadFile, true);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.e(TAG, "file download: " + fileSizeDownloaded + " of " +
                            fileSize);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * path 文件存放路径 body 文件信息
     */
    public boolean writeFile2(Context context, ResponseBody body, ProgressBar progressBar,String path) {
        Log.d(TAG,"contentType:>>>>"+body.contentType());

        // With no else branch here, an unmatched type leaves fileSuffix as the previous call set
        // it; the suffix plays no part in the file name, which comes whole from the caller.
        String contentType = String.valueOf(body.contentType());
        if (contentType.equals(APK_CONTENTTYPE)){
            fileSuffix = ".apk";
        }else if (contentType.equals(PNG_CONTENTTYPE)){
            fileSuffix = ".png";
        }else if (contentType.equals(JPG_CONTENTTYPE)){
            fileSuffix = ".jpg";
        }else if (contentType.equals(MP4_CONTENTTYPE)){
            fileSuffix = ".mp4";
        }else if (contentType.equals(PDF_CONTENTTYPE)){
            fileSuffix = ".pdf";
        }
        Log.d(TAG,"path:>>>>"+path);
        try {
            downloadFile = new File(path);
            byte[] fileReader = new byte[4096];
            long fileSizeDownloaded = 0;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                if (fileSize == 0) {
                    fileSize = body.contentLength(); // 文件大小
                }
                // The caller's path may already hold a file, in which case this copy is added
                // after its current contents.
                fileSizeDownloaded = downloadFile.length();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(downloadFile, true);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.e(TAG, "file download: " + fileSizeDownloaded + " of " +
                            fileSize);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }
}
