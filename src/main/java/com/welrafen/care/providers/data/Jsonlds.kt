/*
 * Holds one provider's JSON-LD record as Gson deserializes it, with fields whose JSON value may be
 * a single item or a list stored untyped as Any?. Most of these are paired with an unannotated
 * typed field that keeps its default unless the JSON has a key with that exact name. Calling
 * parseInnerData after deserialization fills acceptsNewPatients and addresses from the raw values,
 * and each call rebuilds addresses from scratch.
 */
package com.welrafen.care.providers.data

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

/**
 * Gson stores untyped values as Boolean, String, Double, ArrayList or LinkedTreeMap, and the
 * parsing below depends on those runtime classes.
 */
data class Jsonlds(

        @SerializedName("@context")
        var contextUrl: String? = null,

        @SerializedName("@type")
        var type: String? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("url")
        var url: String? = null,

        @SerializedName("knowsLanguage")
        var knowsLanguage: Any? = null,
        var knowsLanguageList:ArrayList<KnowsLanguage> = ArrayList(),

        @SerializedName("address")
        var anyAddress: Any? = null,
        var addresses:ArrayList<Address> = ArrayList(),

        @SerializedName("aggregateRating")
        var aggregateRating:Any? = null,
        var aggregateRatingList:ArrayList<AggregateRating> = ArrayList(),

        @SerializedName("geo")
        var geo: Any? = null,
        var geoList:ArrayList<Geo> = ArrayList(),

        @SerializedName("telephone")
        var telephone: Any? = null,
        var contactList:ArrayList<String> = ArrayList(),

        @SerializedName("isAcceptingNewPatients")
        var isAcceptingNewPatients: Any? = null,
        var acceptsNewPatients:Boolean? = null,

        @SerializedName("hospitalAffiliation")
        var hospitalAffiliation: Any? = null,
        var hospitalAffiliationList:ArrayList<String>? = null

){

    // The raw JSON-LD values may be a single value or a list; resolve them into the typed fields.
    fun parseInnerData(){
        // A missing or null raw value falls through to the run block and sets acceptsNewPatients
        // to false. The let block returns Unit, so run never runs for a present value.
        this.isAcceptingNewPatients?.let { acceptingNewPatients->
            try{
                when{
                    acceptingNewPatients is Boolean ->{
                        this.acceptsNewPatients = acceptingNewPatients
                    }
                    // For a list, any true element sets the flag to true. A list with no true
                    // element leaves the flag unchanged, so [false] keeps the current value (null
                    // on a fresh object).
                    acceptingNewPatients is ArrayList<*> ->{
                        if(acceptingNewPatients.isNotEmpty()){
                            var b:Boolean?
                            for(j in acceptingNewPatients){
                                // A non-Boolean element such as "yes" throws ClassCastException
                                // and the catch sets false. This overrides an earlier true, so
                                // [true, "yes"] ends as false.
                                b = j as Boolean?
                                if (b == true) this.acceptsNewPatients = b
                            }
                        }
                    }
                    else ->{}
                }
            }catch (e:Exception){
                this.acceptsNewPatients = false
            }
        }?: run{
            this.acceptsNewPatients = false
        }

        // Address parsing runs after the flag is resolved, whatever the flag's outcome.
        this.parseAddressList()
    }

    private fun parseAddressList(){
        // The list is reset first, so calling this again replaces the addresses instead of
        // appending to them.
        this.addresses = ArrayList()
        try {
            when{
                this.anyAddress is ArrayList<*> ->{
                    // The cast is unchecked, so an element that is not an object fails only when
                    // it is used. The failure is caught below and discards every address,
                    // including ones already parsed.
                    val addList = this.anyAddress as ArrayList<LinkedTreeMap<*,*>>
                    addList.forEach { add->
                        val actualAdd = Address()
                        // Keys must match exactly and unknown keys are ignored. A known key with a
                        // non-String value, such as a numeric postalCode parsed as Double, throws
                        // and empties the whole list.
                        add.forEach { actual ->
                            val key = actual.key as String
                            val res = actual.value
                            when(key){
                                "url" ->{
                                    actualAdd.url = res as String
                                }
                                "name" ->{
                                    actualAdd.name = res as String
                                }
                                "telephone" ->{
                                    actualAdd.telephone = res as String
                                }
                                "addressRegion" ->{
                                    actualAdd.region = res as String
                                }
                                "addressCountry" ->{
                                    actualAdd.addressCountry = res as String
                                }
                                "@type" ->{
                                    actualAdd.type = res as String
                                }
                                "streetAddress" ->{
                                    actualAdd.streetAddress = res as String
                                }
                                "addressLocality" ->{
                                    actualAdd.addressLocality = res as String
                                }
                                "postalCode" ->{
                                    actualAdd.postalCode = res as String
                                }
                                else ->{}
                            }
                        }
                        this.addresses.add(actualAdd)
                    }
                }
                else ->{
                    // Anything that is not a list is treated as a single object. A null or string
                    // address makes this cast throw, so the catch leaves addresses empty.
                    val add = this.anyAddress as LinkedTreeMap<*,*>
                    val actualAdd = Address()
                    // This uses the same key-to-field mapping as the list branch, for example
                    // "addressRegion" fills region. A change to one branch must be copied to the
                    // other.
                    add.forEach { actual ->
                        val key = actual.key as String
                        val res = actual.value
                        when(key){
                            "url" ->{
                                actualAdd.url = res as String
                            }
                            "name" ->{
                                actualAdd.name = res as String
                            }
                            "telephone" ->{
                                actualAdd.telephone = res as String
                            }
                            "addressRegion" ->{
                                actualAdd.region = res as String
                            }
                            "addressCountry" ->{
                                actualAdd.addressCountry = res as String
                            }
                            "@type" ->{
                                actualAdd.type = res as String
                            }
                            "streetAddress" ->{
                                actualAdd.streetAddress = res as String
                            }
                            "addressLocality" ->{
                                actualAdd.addressLocality = res as String
                            }
                            "postalCode" ->{
                                actualAdd.postalCode = res as String
                            }
                            else ->{}
                        }
                    }
                    this.addresses.add(actualAdd)
                }
            }
        }catch (e:Exception){
            // On any failure the stack trace is printed and the list is replaced with an empty
            // one, so a partial result is never kept.
            e.printStackTrace()
            this.addresses = ArrayList()
        }
    }
}
