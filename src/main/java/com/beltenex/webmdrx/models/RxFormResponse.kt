/*
 * Gson data classes that mirror a nested drug-pricing JSON response, with no logic of their own.
 * The nesting runs from the response envelope through an rxform block to drug entries, their
 * dosage forms, each form's strengths and each strength's quantity options. The @SerializedName
 * annotations bind the Kotlin names to JSON keys whose casing varies, such as GPI, is_generic and
 * AutoPackageSelect. Gson fills the fields by reflection, so a key missing from the JSON can leave
 * a property null even though its Kotlin type is non-null.
 */
package com.beltenex.webmdrx.models

import com.google.gson.annotations.SerializedName

/**
 * Envelope that holds the numeric code and status string next to the payload, so callers reach
 * drug data through data.rxform.data.
 */
data class RxFormResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val `data`: Data,
    @SerializedName("status") val status: String
) {
    /**
     * The name Data is reused here. Inside Rxform, `List<Data>` resolves to the closer
     * Rxform.Data, so its elements are drug entries and not this wrapper.
     */
    data class Data(
        @SerializedName("rxform") val rxform: Rxform
    ) {
        data class Rxform(
            @SerializedName("data") val `data`: List<Data>,
            @SerializedName("meta") val meta: Meta
        ) {
            /**
             * One drug entry, which holds its forms.
             */
            data class Data(
                @SerializedName("drug") val drug: String,
                @SerializedName("drugType") val drugType: String,
                @SerializedName("forms") val forms: List<Form>,
                @SerializedName("friendlyUrl") val friendlyUrl: String,
                @SerializedName("isDisplayTitle") val isDisplayTitle: Boolean,
                @SerializedName("isDisplayTop") val isDisplayTop: Boolean
            ) {
                /**
                 * A dosage form of a drug together with its strengths.
                 */
                data class Form(
                    @SerializedName("form") val form: String,
                    @SerializedName("isDisplayTop") val isDisplayTop: Boolean,
                    @SerializedName("strengths") val strengths: List<Strength>
                ) {

                    /**
                     * The JSON key PackageSize maps to List<Double> here but to String in
                     * Quantity, so the same key has a different type at each level.
                     */
                    data class Strength(
                        @SerializedName("AutoPackageSelect") val autoPackageSelect: Boolean,
                        @SerializedName("DeaClassCode") val deaClassCode: String,
                        @SerializedName("Description") val description: String,
                        @SerializedName("GPI") val gpi: String,
                        @SerializedName("isDisplayTop") val isDisplayTop: Boolean,
                        @SerializedName("is_generic") val isGeneric: Boolean,
                        @SerializedName("NDC") val ndc: List<String>,
                        @SerializedName("PackageDescription") val packageDescription: String,
                        @SerializedName("PackageSize") val packageSize: List<Double>,
                        @SerializedName("priceQuantity") val priceQuantity: Double,
                        @SerializedName("Quantity") val quantity: List<Quantity>,
                        @SerializedName("seo_name") val seoName: String,
                        @SerializedName("sortstrength") val sortstrength: Double,
                        @SerializedName("strength") val strength: String,
                        @SerializedName("variant_id") val variantId: String
                    ) {
                        /**
                         * One selectable quantity option for a strength, which carries its own
                         * rank, value and priceQuantity.
                         */
                        data class Quantity(
                            @SerializedName("display") val display: String,
                            @SerializedName("isDisplayTop") val isDisplayTop: Boolean,
                            @SerializedName("PackageSize") val packageSize: String,
                            @SerializedName("PackageUnit") val packageUnit: String,
                            @SerializedName("priceQuantity") val priceQuantity: Double,
                            @SerializedName("rank") val rank: Int,
                            @SerializedName("value") val value: Double
                        )
                    }
                }
            }

            /**
             * Response timing figures, which Gson parses as whole numbers.
             */
            data class Meta(
                @SerializedName("VendorResponseTime") val vendorResponseTime: Int,
                @SerializedName("BelteNexResponse") val belteNexResponse: Int
            )
        }
    }
}
