/*
 * Gson model of a category's status: a type string and a list of integers.
 */
package com.seldafen.nexlesoft.data.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class CategoryStatus implements Serializable {
    @Expose
    @SerializedName("type")
    public String type;
    @SerializedName("data")
    public List<Integer> data;
}
