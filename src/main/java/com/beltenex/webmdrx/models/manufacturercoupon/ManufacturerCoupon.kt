package com.beltenex.webmdrx.models.manufacturercoupon

import com.google.gson.annotations.SerializedName

/**
 * Response Model for Manufacturer Coupon API
 */
data class ManufacturerCoupon(

   @SerializedName("cta")
   val cta: Cta,
   @SerializedName("ctaQuestions")
   val ctaQuestions: CtaQuestions,
   @SerializedName("ctaQuestionPass")
   val ctaQuestionPass: CtaQuestionPass,
   @SerializedName("ctaHeader")
   val ctaHeader: CtaHeader,
   @SerializedName("disclaimerText")
   val disclaimerText: DisclaimerText,
   @SerializedName("savings")
   val savings: Savings,
   @SerializedName("successCard")
   val successCard: SuccessCard,
   @SerializedName("pricing")
   val pricing:Pricing,
   @SerializedName("drugInfo")
   val drugInfo: DrugInfo

)
