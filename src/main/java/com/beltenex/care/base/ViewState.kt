/*
 * Empty marker interface that groups a screen's state types.
 */
package com.beltenex.care.base

interface ViewState
