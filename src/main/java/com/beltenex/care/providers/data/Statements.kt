/*
 * Review statements, where each constant carries its display text in value.
 */
package com.beltenex.care.providers.data

/**
 * Finding a constant from its text means matching against value, because the constant names differ
 * from the strings.
 */
enum class Statements(val value: String)
{
    FOLLOW_UP("Provides follow-up as needed"),
    EXPLAINS_CONDITION("Explains conditions and treatments"),
    ANSWERS_QUESTION("Takes time to answer my questions"),
    OFFICE_CLEANLINESS("Office cleanliness"),
    COURTEOUS_STAFF("Courteous staff"),
    SCHEDULING_FLEXIBILITY("Scheduling flexibility"),
    AVERAGE_OFFICE_WAIT_TIME("Average Office Wait Time")
}
