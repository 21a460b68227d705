/*
 * Wraps a deserialized payload and a status code; only code 200 counts as success.
 */
package net.gardadex.weather.forecast.accu.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    private T data;
    /**
     * Gson fills this from either a "code" or a "result" key in the JSON.
     */
    @SerializedName(value = "code", alternate = "result")
    private int code;

    public boolean isSuccess() {
        return code == 200;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "WrapData{" +
                "data=" + data +
                ", code=" + code +
                '}';
    }
}
