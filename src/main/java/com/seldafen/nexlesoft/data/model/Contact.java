/*
 * Gson model of a contact entry, holding contact name, company, location, communication handles
 * and a message text.
 */
package com.seldafen.nexlesoft.data.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is exposed and serialized under a key equal to its name, so renaming a field in Java
 * keeps the JSON format.
 */
@Keep
public class Contact implements Serializable {
    @Expose
    @SerializedName("City")
    public String City;
    @Expose
    @SerializedName("CompanyName")
    public String CompanyName;
    @Expose
    @SerializedName("ContactID")
    public int ContactID;
    @Expose
    @SerializedName("ContactName")
    public String ContactName;
    @Expose
    @SerializedName("Country")
    public String Country;
    @Expose
    @SerializedName("Email")
    public String Email;
    @Expose
    @SerializedName("Message")
    public String Message;
    @Expose
    @SerializedName("Phone")
    public String Phone;
    @Expose
    @SerializedName("Skype")
    public String Skype;
}
