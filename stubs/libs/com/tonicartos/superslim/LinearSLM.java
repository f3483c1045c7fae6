/* Stand-in for SuperSLiM's LinearSLM (library not served here): the id of the linear section layout. */
package com.tonicartos.superslim;

public final class LinearSLM {

    public static final int ID = 1;

    private LinearSLM() {
    }
}
