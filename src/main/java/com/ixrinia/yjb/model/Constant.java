package com.ixrinia.yjb.model;

/**
 * Address fragments joined onto a host by plain concatenation, with no separator added.
 */
public class Constant {

    /**
     * Folder of the server's static files. Callers write a host ending in "/" (for example
     * "http://api.example/"), then this, then a file_path, file_thumb_path or logo_img taken from a
     * response. Those paths are therefore relative, with no leading slash.
     */
    public static final String PATH_URL = "static/";

    /**
     * Image of a material by file id: the id is appended directly, and NetImgManager puts
     * "http://api.example/" in front. It is the same preview endpoint that serves the PDFs, and it
     * is loaded with the session cookie, so it needs no signature.
     */
    public static final String IMG_URL = "ugf/preview?sfix=json&fid=";
}
