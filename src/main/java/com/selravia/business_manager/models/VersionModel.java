/*
 * Carries the app version information that Gson fills from JSON, with each field mapped from a
 * differently named JSON key by @SerializedName. @Keep stops code shrinking from renaming or
 * removing the class, which would break that reflective mapping. The getters and setters only read
 * and write the fields, except isUpdate.
 */
package com.selravia.business_manager.models;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.selravia.business_manager.base_classes.BaseModel;
import com.google.gson.annotations.SerializedName;

@Keep
public class VersionModel extends BaseModel {
    @SerializedName("version")
    private String versionCode;

    @SerializedName("remark")
    private String versionLog = "";

    @SerializedName("appUrl")
    private String versionUrl;

    @SerializedName("isUpdateInstall")
    private boolean force;


    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionLog() {
        return versionLog;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public boolean isForce() {
        return force;
    }

    /**
     * An update counts as available whenever the download URL is non-null and non-empty, whatever
     * the version string holds.
     */
    public boolean isUpdate() {
        return !TextUtils.isEmpty(versionUrl);
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionLog(String versionLog) {
        this.versionLog = versionLog;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }
}
