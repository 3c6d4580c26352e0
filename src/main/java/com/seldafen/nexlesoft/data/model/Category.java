/*
 * Gson model of one category as the API returns it, with JSON keys matching the field names.
 */
package com.seldafen.nexlesoft.data.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Category implements Serializable {
    @Expose
    @SerializedName("CategoryColor")
    public String CategoryColor;
    @Expose
    @SerializedName("CategoryID")
    public long CategoryID;
    @Expose
    @SerializedName("CategoryImage")
    public String CategoryImage;
    @Expose
    @SerializedName("CategoryName")
    public String CategoryName;
    @Expose
    @SerializedName("CategoryOrder")
    public int CategoryOrder;
    /**
     * A nested JSON object, parsed into CategoryStatus.
     */
    @Expose
    @SerializedName("CategoryStatus")
    public CategoryStatus CategoryStatus;
    @Expose
    @SerializedName("CategoryType")
    public int CategoryType;
    @Expose
    @SerializedName("CreateDate")
    public String CreateDate;
    @Expose
    @SerializedName("ModifyDate")
    public String ModifyDate;
}
