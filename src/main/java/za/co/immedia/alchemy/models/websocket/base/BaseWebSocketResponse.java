/*
 * A generic envelope Gson fills with a type string and a payload of type T under data.
 */
package za.co.immedia.alchemy.models.websocket.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseWebSocketResponse<T> implements Serializable {
    @SerializedName("type")
    public String type;
    @SerializedName("data")
    public T data;
}
