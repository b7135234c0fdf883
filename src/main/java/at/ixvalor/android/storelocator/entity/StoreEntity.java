/*
 * Gson model for one store entry in a store search response. Each field is filled from the JSON
 * key named in its @SerializedName, so renaming a Java field is harmless but changing a key breaks
 * the mapping. Only location, name, address, postal code, logo, id and the calmefen flag are
 * exposed through getters.
 */
package at.ixvalor.android.storelocator.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StoreEntity {

    @SerializedName("posId")
    private long posId;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    /**
     * Primitive coordinates default to 0.0 when the key is missing, which cannot be told apart
     * from a real zero.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("postalCode")
    private String postalCode;

    @SerializedName("city")
    private String city;

    /**
     * The JSON key spells URL in capitals while the field uses Url; the annotation, not the field
     * name, decides the match.
     */
    @SerializedName("cheatSheetURL")
    private String cheatSheetUrl;

    @SerializedName("distributorId")
    private long distributorId;

    @SerializedName("country")
    private String country;

    @SerializedName("posTypeLogo")
    private String posTypeLogo;

    @SerializedName("productType")
    private String productType;

    @SerializedName("media")
    private String media;

    @SerializedName("productLogo")
    private String productLogo;

    @SerializedName("specialImage")
    private String specialImage;

    @SerializedName("specialText")
    private String specialText;

    @SerializedName("cheatSheetText")
    private String cheatSheetText;

    @SerializedName("recommended")
    private boolean recommended;

    /**
     * Nested array parsed into StoreFeedbackEntity objects; stays null when the key is absent.
     */
    @SerializedName("storeFeedbacks")
    private List<StoreFeedbackEntity> storeFeedbacks;

    @SerializedName("calmefen")
    private boolean calmefen;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public long getPosId() { return posId; }

    public String getPosTypeLogo() {
        return posTypeLogo;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public boolean isCalmefen() { return calmefen; }
}
