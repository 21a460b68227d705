/*
 * Read-only holder of one index entry: Gson writes both fields by reflection, and only getters
 * expose them.
 */
package com.wm.weather.accuapi.indices;

import com.google.gson.annotations.SerializedName;

/**
 * One daily index: {"Value":..,"Category":..}.
 */
public class IndicesModel {

    @SerializedName("Value")
    private float value;
    @SerializedName("Category")
    private String category;

    public float getValue() {
        return value;
    }

    public String getCategory() {
        return category;
    }
}
