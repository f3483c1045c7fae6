/*
 * Orders Education values by GraduationYear, newest first because the arguments are swapped; other
 * element types throw ClassCastException.
 */
package com.beltenex.care.profile.data

class EducationGraduationYearComparator<T> : java.util.Comparator<T> {
    override fun compare(firstEducation: T, secondEducation: T): Int {
        return compareValues(
            (secondEducation as Education).GraduationYear,
            (firstEducation as Education).GraduationYear
        )
    }
}
