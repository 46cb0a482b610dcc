// lzy ImagePicker stand-in (com.lzy.imagepicker, the app's fork, not served): a small replacement written from the app's callers; one picked or shown image and its upload state.
package com.lzy.imagepicker.bean;

import android.net.Uri;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;

    // Fields the app's fork adds for uploads.
    public long id;
    public long imgId;
    public int uploadStatus;
    public int progress;
    public String url;
    public String keyQN;
    public String pName;
    public String location;
    public String date;

    /** The original content Uri; not serialised, since Uri is not Serializable. */
    public transient Uri uri;
}
