/*
 * Intent extra keys for the has_new_items_event broadcasts sent by PapiXManager.
 */
package com.beltenex.care.data.papi

const val NEW_ITEM = "new_item_name"

const val NEW_ITEM_BOOL = "new_item_value"
