package com.welrafen.wbmdtracksymptom.model.tsmaster

/**
 * The type converters TSMasterDatabase names. Every column of TSMaster and TSDetail is text or an
 * integer, which Room stores as it is, so there is nothing to convert.
 */
class Converters
