package za.co.immedia.alchemy.models.reports;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Result details
 */
public class Results implements Parcelable {
    /**
     * Returns name of a result
     */
    @SerializedName("name")
    public String name;
    /**
     * Returns value/string of result
     */
    @SerializedName("result")
    public String result;
    /**
     * Indicates whether the test result is intended to be higher or lower
     */
    @SerializedName("direction")
    public String direction;
    /**
     * Returns delta of a result
     */
    @SerializedName("delta")
    public String delta;
    /**
     * Returns unit of a result
     */
    @SerializedName("unit")
    public String unit;
    /**
     * Reference range from Laboratory
     */
    @SerializedName("range")
    public String range;
    /**
     * Comment by Laboratory if applicable
     */
    @SerializedName("comment")
    public String comment;
    /**
     * Flag indicator
     */
    @SerializedName("flag")
    public String flag;
    /**
     * Indicates whether the test is an order
     */
    @SerializedName("isOrder")
    public boolean isOrder;
    /**
     * Returns department of a result
     */
    @SerializedName("department")
    public String department;
    /**
     * Returns department ID of a result
     */
    @SerializedName("departmentId")
    public String departmentId;

    public Results() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or reordering a field
     * must change both methods.
     */
    protected Results(Parcel in) {
        name = in.readString();
        result = in.readString();
        direction = in.readString();
        delta = in.readString();
        unit = in.readString();
        range = in.readString();
        comment = in.readString();
        flag = in.readString();
        // The flag travels as one byte; 1 is written for true, and any nonzero byte reads back as
        // true.
        isOrder = in.readByte() != 0;
        department = in.readString();
        departmentId = in.readString();
    }

    /**
     * Parcelable requires this static field to rebuild Results and arrays of it.
     */
    public static final Creator<Results> CREATOR = new Creator<Results>() {
        @Override
        public Results createFromParcel(Parcel in) {
            return new Results(in);
        }

        @Override
        public Results[] newArray(int size) {
            return new Results[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The write order must mirror Results(Parcel); null strings are allowed because writeString
     * and readString carry null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(result);
        parcel.writeString(direction);
        parcel.writeString(delta);
        parcel.writeString(unit);
        parcel.writeString(range);
        parcel.writeString(comment);
        parcel.writeString(flag);
        parcel.writeByte((byte) (isOrder ? 1 : 0));
        parcel.writeString(department);
        parcel.writeString(departmentId);
    }
}
