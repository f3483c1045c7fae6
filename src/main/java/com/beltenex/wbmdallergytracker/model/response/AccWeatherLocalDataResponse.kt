package com.beltenex.wbmdallergytracker.model.response

/**
 * The postal code search answers a bare JSON array of locations.
 */
class AccWeatherLocalDataResponse : ArrayList<AccWeatherLocalDataResponseItem>()
