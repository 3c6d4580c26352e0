/*
 * Gson model of one portfolio entry: names, descriptions, icon and images, per-platform links and
 * platform flags.
 */
package com.seldafen.nexlesoft.data.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Portfolio implements Serializable {
    @Expose
    @SerializedName("AndroidURL")
    public String AndroidURL;
    @Expose
    @SerializedName("DemoURL")
    public String DemoURL;
    @Expose
    @SerializedName("Description")
    public String Description;
    /**
     * Platform presence arrives as an int rather than a boolean, so Gson expects JSON numbers for
     * these three flags.
     */
    @Expose
    @SerializedName("HasAndroidPlatform")
    public int HasAndroidPlatform;
    @Expose
    @SerializedName("HasIOSPlatform")
    public int HasIOSPlatform;
    @Expose
    @SerializedName("HasWebPlatform")
    public int HasWebPlatform;
    /**
     * Images is held as one String, not a list.
     */
    @Expose
    @SerializedName("Images")
    public String Images;
    /**
     * The id is a long, like CategoryID.
     */
    @Expose
    @SerializedName("PortfolioID")
    public long PortfolioID;
    @Expose
    @SerializedName("PortfolioIcon")
    public String PortfolioIcon;
    @Expose
    @SerializedName("PortfolioName")
    public String PortfolioName;
    @Expose
    @SerializedName("ReactURL")
    public String ReactURL;
    @Expose
    @SerializedName("ShortDescription")
    public String ShortDescription;
    @Expose
    @SerializedName("Technical")
    public String Technical;
    @Expose
    @SerializedName("WebURL")
    public String WebURL;
    /**
     * The JSON key for this field starts with lowercase iOS, unlike the other keys.
     */
    @Expose
    @SerializedName("iOSURL")
    public String iOSURL;
}
