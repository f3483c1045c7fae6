package com.beltenex.wbmdpillidentifier2.models.remote.pillidresult;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Doc implements Parcelable {
    @SerializedName("type_s")
    @Expose
    private String typeS;
    @SerializedName("form_s")
    @Expose
    private String formS;
    @SerializedName("shape_s")
    @Expose
    private String shapeS;
    @SerializedName("imprint1_s")
    @Expose
    private String imprint1S;
    @SerializedName("name_s")
    @Expose
    private String nameS;
    @SerializedName("color_s")
    @Expose
    private String colorS;
    @SerializedName("image_s")
    @Expose
    private String imageS;
    @SerializedName("alt_tag_s")
    @Expose
    private String altTagS;
    @SerializedName("dispensible_drug_id_s")
    @Expose
    private String dispensibleDrugIdS;
    @SerializedName("monograph_ids_mvs")
    @Expose
    private List<String> monographIdsMvs = null;
    @SerializedName("shape_palette_code_s")
    @Expose
    private String shapePaletteCodeS;
    @SerializedName("color_palette_code_mvs")
    @Expose
    private List<String> colorPaletteCodeMvs = null;
    @SerializedName("shape_code_s")
    @Expose
    private String shapeCodeS;
    @SerializedName("medstrength_s")
    @Expose
    private String medstrengthS;
    @SerializedName("med_strength_unit_s")
    @Expose
    private String medStrengthUnitS;
    @SerializedName("med_route_s")
    @Expose
    private String medRouteS;
    @SerializedName("monograph_id_s")
    @Expose
    private String monographIdS;
    @SerializedName("drug_id_s")
    @Expose
    private String drugIdS;
    @SerializedName("drug_title_s")
    @Expose
    private String drugTitleS;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("asset_type")
    @Expose
    private String assetType;
    @SerializedName("istop_s")
    @Expose
    private String istopS;
    @SerializedName("url_s")
    @Expose
    private String urlS;
    @SerializedName("coating_s")
    @Expose
    private String coatingS;

    /**
     * No-arg constructor used when building from JSON or by hand; every field starts null.
     */
    public Doc() {
        // NO OP
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or reordering a field on one side only shifts every later value
     * into the wrong field.
     */
    protected Doc(Parcel in) {
        typeS = in.readString();
        formS = in.readString();
        shapeS = in.readString();
        imprint1S = in.readString();
        nameS = in.readString();
        colorS = in.readString();
        imageS = in.readString();
        altTagS = in.readString();
        dispensibleDrugIdS = in.readString();
        // Pairs with writeStringList in writeToParcel. A null list written there comes back as
        // null here, not as an empty list.
        monographIdsMvs = in.createStringArrayList();
        shapePaletteCodeS = in.readString();
        // Must stay between shapePaletteCodeS and shapeCodeS to match the write order.
        colorPaletteCodeMvs = in.createStringArrayList();
        shapeCodeS = in.readString();
        medstrengthS = in.readString();
        medStrengthUnitS = in.readString();
        medRouteS = in.readString();
        monographIdS = in.readString();
        drugIdS = in.readString();
        drugTitleS = in.readString();
        title = in.readString();
        id = in.readString();
        assetType = in.readString();
        istopS = in.readString();
        urlS = in.readString();
        coatingS = in.readString();
    }

    /**
     * Lets Android rebuild Doc instances from a Parcel, for example when reading them back from
     * Intent extras.
     */
    public static final Creator<Doc> CREATOR = new Creator<Doc>() {
        @Override
        public Doc createFromParcel(Parcel in) {
            return new Doc(in);
        }

        @Override
        public Doc[] newArray(int size) {
            return new Doc[size];
        }
    };

    /**
     * Gets type s.
     *
     * @return type s
     */
    public String getTypeS() {
        return typeS;
    }

    /**
     * Sets type s.
     *
     * @param typeS to set
     */
    public void setTypeS(String typeS) {
        this.typeS = typeS;
    }

    /**
     * Gets form s.
     *
     * @return form s
     */
    public String getFormS() {
        return formS;
    }

    /**
     * Sets form s.
     *
     * @param formS to set
     */
    public void setFormS(String formS) {
        this.formS = formS;
    }

    /**
     * Gets shape s.
     *
     * @return shape s
     */
    public String getShapeS() {
        return shapeS;
    }

    /**
     * Sets shape s.
     *
     * @param shapeS to set
     */
    public void setShapeS(String shapeS) {
        this.shapeS = shapeS;
    }

    /**
     * Gets imprint 1 s.
     *
     * @return imprint 1 s
     */
    public String getImprint1S() {
        return imprint1S;
    }

    /**
     * Sets imprint 1 s.
     *
     * @param imprint1S to set
     */
    public void setImprint1S(String imprint1S) {
        this.imprint1S = imprint1S;
    }

    /**
     * Gets name s.
     *
     * @return name s
     */
    public String getNameS() {
        return nameS;
    }

    /**
     * Sets name s.
     *
     * @param nameS to set
     */
    public void setNameS(String nameS) {
        this.nameS = nameS;
    }

    /**
     * Gets color s.
     *
     * @return color s
     */
    public String getColorS() {
        return colorS;
    }

    /**
     * Sets color s.
     *
     * @param colorS to set
     */
    public void setColorS(String colorS) {
        this.colorS = colorS;
    }

    /**
     * Gets image s.
     *
     * @return image s
     */
    public String getImageS() {
        return imageS;
    }

    /**
     * Sets image s.
     *
     * @param imageS to set
     */
    public void setImageS(String imageS) {
        this.imageS = imageS;
    }

    /**
     * Gets alt tag s.
     *
     * @return alt tag s
     */
    public String getAltTagS() {
        return altTagS;
    }

    /**
     * Sets alt tag s.
     *
     * @param altTagS to set
     */
    public void setAltTagS(String altTagS) {
        this.altTagS = altTagS;
    }

    /**
     * Gets dispensible drug id s.
     *
     * @return dispensible drug id s
     */
    public String getDispensibleDrugIdS() {
        return dispensibleDrugIdS;
    }

    /**
     * Sets dispensible drug id s.
     *
     * @param dispensibleDrugIdS to set
     */
    public void setDispensibleDrugIdS(String dispensibleDrugIdS) {
        this.dispensibleDrugIdS = dispensibleDrugIdS;
    }

    /**
     * Gets monograph ids mvs.
     *
     * @return monograph ids mvs
     */
    public List<String> getMonographIdsMvs() {
        // Returns the stored list itself, so changes made through it alter this Doc. May be null.
        return monographIdsMvs;
    }

    /**
     * Sets monograph ids mvs.
     *
     * @param monographIdsMvs to set
     */
    public void setMonographIdsMvs(List<String> monographIdsMvs) {
        // Keeps the given list by reference, not a copy; later changes to it show through the
        // getter and get written to the Parcel.
        this.monographIdsMvs = monographIdsMvs;
    }

    /**
     * Gets shape palette code s.
     *
     * @return shape palette code s
     */
    public String getShapePaletteCodeS() {
        return shapePaletteCodeS;
    }

    /**
     * Sets shape palette code s.
     *
     * @param shapePaletteCodeS to set
     */
    public void setShapePaletteCodeS(String shapePaletteCodeS) {
        this.shapePaletteCodeS = shapePaletteCodeS;
    }

    /**
     * Gets color palette code mvs.
     *
     * @return color palette code mvs
     */
    public List<String> getColorPaletteCodeMvs() {
        // Returns the stored list itself. May be null.
        return colorPaletteCodeMvs;
    }

    /**
     * Sets color palette code mvs.
     *
     * @param colorPaletteCodeMvs to set
     */
    public void setColorPaletteCodeMvs(List<String> colorPaletteCodeMvs) {
        // Keeps the given list by reference, not a copy.
        this.colorPaletteCodeMvs = colorPaletteCodeMvs;
    }

    /**
     * Gets shape code s.
     *
     * @return shape code s
     */
    public String getShapeCodeS() {
        return shapeCodeS;
    }

    /**
     * Sets shape code s.
     *
     * @param shapeCodeS to set
     */
    public void setShapeCodeS(String shapeCodeS) {
        this.shapeCodeS = shapeCodeS;
    }

    /**
     * Gets medstrength s.
     *
     * @return medstrength s
     */
    public String getMedstrengthS() {
        return medstrengthS;
    }

    /**
     * Sets medstrength s.
     *
     * @param medstrengthS to set
     */
    public void setMedstrengthS(String medstrengthS) {
        this.medstrengthS = medstrengthS;
    }

    /**
     * Gets med strength unit s.
     *
     * @return med strength unit s
     */
    public String getMedStrengthUnitS() {
        return medStrengthUnitS;
    }

    /**
     * Sets med strength unit s.
     *
     * @param medStrengthUnitS to set
     */
    public void setMedStrengthUnitS(String medStrengthUnitS) {
        this.medStrengthUnitS = medStrengthUnitS;
    }

    /**
     * Gets med route s.
     *
     * @return med route s
     */
    public String getMedRouteS() {
        return medRouteS;
    }

    /**
     * Sets med route s.
     *
     * @param medRouteS to set
     */
    public void setMedRouteS(String medRouteS) {
        this.medRouteS = medRouteS;
    }

    /**
     * Gets monograph id s.
     *
     * @return monograph id s
     */
    public String getMonographIdS() {
        return monographIdS;
    }

    /**
     * Sets monograph id s.
     *
     * @param monographIdS to set
     */
    public void setMonographIdS(String monographIdS) {
        this.monographIdS = monographIdS;
    }

    /**
     * Gets drug id s.
     *
     * @return drug id s
     */
    public String getDrugIdS() {
        return drugIdS;
    }

    /**
     * Sets drug id s.
     *
     * @param drugIdS to set
     */
    public void setDrugIdS(String drugIdS) {
        this.drugIdS = drugIdS;
    }

    /**
     * Gets drug title s.
     *
     * @return drug title s
     */
    public String getDrugTitleS() {
        return drugTitleS;
    }

    /**
     * Sets drug title s.
     *
     * @param drugTitleS to set
     */
    public void setDrugTitleS(String drugTitleS) {
        this.drugTitleS = drugTitleS;
    }

    /**
     * Gets title.
     *
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets title.
     *
     * @param title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gets id.
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * Sets id.
     *
     * @param id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gets asset type.
     *
     * @return asset type
     */
    public String getAssetType() {
        return assetType;
    }

    /**
     * Sets asset type.
     *
     * @param assetType to set
     */
    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    /**
     * Gets istop s.
     *
     * @return istop s
     */
    public String getIstopS() {
        return istopS;
    }

    /**
     * Sets istop s.
     *
     * @param istopS to set
     */
    public void setIstopS(String istopS) {
        this.istopS = istopS;
    }

    /**
     * Gets url s.
     *
     * @return url s
     */
    public String getUrlS() {
        return urlS;
    }

    /**
     * Sets url s.
     *
     * @param urlS to set
     */
    public void setUrlS(String urlS) {
        this.urlS = urlS;
    }

    /**
     * Gets coating s.
     *
     * @return coating s
     */
    public String getCoatingS() {
        return coatingS;
    }

    /**
     * Sets coating s.
     *
     * @param coatingS to set
     */
    public void setCoatingS(String coatingS) {
        this.coatingS = coatingS;
    }

    /**
     * Only strings and string lists are written and no file descriptors, so no content flags
     * apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract read by Doc(Parcel); change both together. flags is not
     * used because every value is a string or a string list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeS);
        dest.writeString(formS);
        dest.writeString(shapeS);
        dest.writeString(imprint1S);
        dest.writeString(nameS);
        dest.writeString(colorS);
        dest.writeString(imageS);
        dest.writeString(altTagS);
        dest.writeString(dispensibleDrugIdS);
        // Writes the list size first, then each element. A null list is written as a marker that
        // Doc(Parcel) reads back as null.
        dest.writeStringList(monographIdsMvs);
        dest.writeString(shapePaletteCodeS);
        dest.writeStringList(colorPaletteCodeMvs);
        dest.writeString(shapeCodeS);
        dest.writeString(medstrengthS);
        dest.writeString(medStrengthUnitS);
        dest.writeString(medRouteS);
        dest.writeString(monographIdS);
        dest.writeString(drugIdS);
        dest.writeString(drugTitleS);
        dest.writeString(title);
        dest.writeString(id);
        dest.writeString(assetType);
        dest.writeString(istopS);
        dest.writeString(urlS);
        dest.writeString(coatingS);
    }
}
