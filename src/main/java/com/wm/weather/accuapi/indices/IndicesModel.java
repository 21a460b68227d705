package com.wm.weather.accuapi.indices;

import com.google.gson.annotations.SerializedName;

/**
 * One daily index: {"Name":..,"ID":..,"Value":..,"Category":..,"Text":..}.
 */
public class IndicesModel {

    @SerializedName("Name")
    private String name;
    @SerializedName("ID")
    private int id;
    @SerializedName("Value")
    private float value;
    @SerializedName("Category")
    private String category;
    @SerializedName("Text")
    private String text;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public float getValue() {
        return value;
    }

    public String getCategory() {
        return category;
    }

    public String getText() {
        return text;
    }
}
