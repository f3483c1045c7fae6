package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this exact name; the data binding compiler
 * generates it in the application module only. It adds the app's mapper, whose collectDependencies
 * adds each library module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Until com.beltenex.android is in the build, each part that is adds its module's mapper here.
        // Foundation: commons, settings, http, consent
        addMapper(new com.welrafen.wbmdcommons.DataBinderMapperImpl());
        // Foundation: environments, analytics, update
        addMapper(new com.beltenex.environmentmanager.DataBinderMapperImpl());
        // Ads: the ad library's layouts
        addMapper(new com.welrafen.ads.DataBinderMapperImpl());
        // Older directory module
        addMapper(new com.welrafen.wbmddirectory.DataBinderMapperImpl());
        // Medication reminders (issue 12)
        addMapper(new com.beltenex.wbmdrxreminders.DataBinderMapperImpl());
        // Rx prices and coupons (issue 11)
        addMapper(new com.beltenex.webmdrx.DataBinderMapperImpl());
        // Allergy tracker (issue 13)
        addMapper(new com.beltenex.wbmdallergytracker.DataBinderMapperImpl());
        // Symptom checker (issue 6)
        addMapper(new com.welrafen.wbmdsymptomchecker.DataBinderMapperImpl());
    }
}
