/*
 * Keeps a fixed table of refinement symptoms keyed by a parent symptom id, and returns the
 * refinements of one parent that are not yet selected. getUnusedRefinementSymptoms parses the id,
 * rebuilds the table through getSymptomsRefinementsMap, and checks each refinement against
 * SymptomData.instance after stripping its "dx_" prefix. The table holds no state between calls.
 * The only shared state is the lazily created instance and its mutable flag.
 */
package com.welrafen.wbmdsymptomchecker.models

class SymptomRefinementData {
    /**
     * Lives on the shared instance, so every caller reading it through instance sees the same
     * value; it starts false.
     */
    var isRefinementSymptomBeingAdded = false

    // Refinements of the given symptom that are not already in the selected symptoms
    fun getUnusedRefinementSymptoms(id: String): MutableList<RefinementSymptom> {
        // The table is built anew on every call, so the lists seen here are fresh and are not
        // shared with other callers.
        val symptomsWithRefinements = getSymptomsRefinementsMap()
        val unusedRefinements: MutableList<RefinementSymptom> = mutableListOf()
        // A non-numeric id makes toInt throw NumberFormatException. A numeric id with no entry,
        // for example "9999", gives null, and the method then returns an empty list.
        val refinements = symptomsWithRefinements[id.toInt()]

        if (refinements != null) {
            for (refinementSymptom in refinements) {
                // The prefix is stripped before the lookup, so "dx_7567" is checked as "7567".
                // replace removes every "dx_" in the string, not only a leading one. Kept entries
                // stay in table order.
                if (!SymptomData.instance.hasSymptom(refinementSymptom.dxpId.replace("dx_", ""))) {
                    unusedRefinements.add(refinementSymptom)
                }
            }
        }

        // Never null: an unknown parent or a fully selected set of refinements both yield an empty
        // list.
        return unusedRefinements
    }

    /**
     * Keys are parent symptom ids. Each entry's last constructor argument repeats its list's key;
     * for example, every headache entry ends in 2479 and sits under key 2479. Only six parents are
     * listed, so any other id has no refinements.
     */
    fun getSymptomsRefinementsMap(): Map<Int, List<RefinementSymptom>> {
        val symptomsWithRefinements = hashMapOf<Int, List<RefinementSymptom>>()

        // Headache : 2479
        val headacheRefinements = mutableListOf<RefinementSymptom>()
        // Insertion order here is the order in which unused refinements are returned.
        headacheRefinements.add(RefinementSymptom("pounding headache", "dx_7567", 115, 3420, 2479))
        headacheRefinements.add(RefinementSymptom("dull headache", "dx_2480", 115, 3422, 2479))
        headacheRefinements.add(RefinementSymptom("migraine headache", "dx_2482", 366, 3424, 2479))
        headacheRefinements.add(RefinementSymptom("severe headache", "dx_2487", 366, 3429, 2479))
        headacheRefinements.add(RefinementSymptom("headache in back of head", "dx_2483", 115, 1357, 2479))
        headacheRefinements.add(RefinementSymptom("headache in front of head", "dx_2481", 115, 3020, 2479))
        headacheRefinements.add(RefinementSymptom("headache behind ears", "dx_2485", 115, 3391, 2479))
        headacheRefinements.add(RefinementSymptom("headache on temples", "dx_2488", 115, 3418, 2479))
        headacheRefinements.add(RefinementSymptom("one sided headache", "dx_2490", 115, 4989, 2479))
        headacheRefinements.add(RefinementSymptom("tension headache", "dx_2489", 115, 3431, 2479))
        headacheRefinements.add(RefinementSymptom("repeated headaches", "dx_2486", 115, 5857, 2479))
        headacheRefinements.add(RefinementSymptom("sudden severe headache", "dx_7790", 366, 6791, 2479))
        headacheRefinements.add(RefinementSymptom("headache in the morning", "dx_7563", 115, 4535, 2479))

        // put on a HashMap replaces any earlier list under the same key, so each parent id must
        // appear once.
        symptomsWithRefinements.put(2479, headacheRefinements)

        // Fever : 1958
        val feverRefinements = mutableListOf<RefinementSymptom>()
        feverRefinements.add(RefinementSymptom("fever below 100.4f", "dx_5794", 102, 2819, 1958))
        feverRefinements.add(RefinementSymptom("fever 103f to 104f", "dx_5795", 102, 2818, 1958))
        feverRefinements.add(RefinementSymptom("fever extreme above 106f", "dx_6663", 102, 2517, 1958))
        feverRefinements.add(RefinementSymptom("recurring fever", "dx_1960", 102, 5772, 1958))
        feverRefinements.add(RefinementSymptom("constant fever with varying temperatures", "dx_6366", 102, 3377, 1958))

        symptomsWithRefinements.put(1958, feverRefinements)

        // Vomiting : 5685
        val vomitingRefinements = mutableListOf<RefinementSymptom>()
        vomitingRefinements.add(RefinementSymptom("vomiting bile", "dx_5686", 156, 7560, 5685))
        vomitingRefinements.add(RefinementSymptom("vomiting blood", "dx_2554", 36, 7561, 5685))
        vomitingRefinements.add(RefinementSymptom("forceful vomiting", "dx_5688", 156, 2978, 5685))
        vomitingRefinements.add(RefinementSymptom("self induced vomiting", "dx_5689", 311, 9892, 5685))

        symptomsWithRefinements.put(5685, vomitingRefinements)

        // Diarrhea : 1263
        val diarrheaRefinements = mutableListOf<RefinementSymptom>()
        diarrheaRefinements.add(RefinementSymptom("watery diarrhea", "dx_6114", 72, 2218, 1263))
        diarrheaRefinements.add(RefinementSymptom("bloody diarrhea", "dx_1264", 72, 1543, 1263))
        diarrheaRefinements.add(RefinementSymptom("diarrhea after eating", "dx_7957", 72, 2217, 1263))
        diarrheaRefinements.add(RefinementSymptom("sudden onset of diarrhea", "dx_8048", 72, 2213, 1263))
        diarrheaRefinements.add(RefinementSymptom("diarrhea that lasts more than 4 weeks", "dx_1265", 72, 2212, 1263))
        diarrheaRefinements.add(RefinementSymptom("diarrhea at night", "dx_8104", 72, 4801, 1263))

        symptomsWithRefinements.put(1263, diarrheaRefinements)

        // Cramps : 3470
        val crampRefinements = mutableListOf<RefinementSymptom>()
        crampRefinements.add(RefinementSymptom("calf muscle cramp", "dx_759", 282, 1741, 3470))
        crampRefinements.add(RefinementSymptom("leg cramp", "dx_3040", 282, 1810, 3470))
        crampRefinements.add(RefinementSymptom("cramp in thigh muscle", "dx_5092", 282, 7050, 3470))
        crampRefinements.add(RefinementSymptom("muscle cramp on torso", "dx_5345", 282, 7282, 3470))
        crampRefinements.add(RefinementSymptom("palm cramping", "dx_3856", 282, 5339, 3470))
        crampRefinements.add(RefinementSymptom("hand cramping at night", "dx_7906", 282, 4799, 3470))
        crampRefinements.add(RefinementSymptom("muscle cramps at night", "dx_3471", 282, 4632, 3470))

        symptomsWithRefinements.put(3470, crampRefinements)

        // Stomach Pain 58
        val stomachPainRefinements = mutableListOf<RefinementSymptom>()
        stomachPainRefinements.add(RefinementSymptom("stomach cramps", "dx_5897", 585, 6697, 58))
        stomachPainRefinements.add(RefinementSymptom("upper stomach pain", "dx_67", 1, 7392, 58))
        stomachPainRefinements.add(RefinementSymptom("lower stomach pain", "dx_63", 1, 4377, 58))
        stomachPainRefinements.add(RefinementSymptom("stomach pain lower right side", "dx_65", 1, 6702, 58))
        stomachPainRefinements.add(RefinementSymptom("stomach pain upper right side", "dx_66", 1, 6706, 58))
        stomachPainRefinements.add(RefinementSymptom("stomach pain upper left side", "dx_62", 1, 6705, 58))
        stomachPainRefinements.add(RefinementSymptom("stomach pain lower left side", "dx_60", 1, 6701, 58))
        stomachPainRefinements.add(RefinementSymptom("pain around belly button", "dx_4014", 1, 5045, 58))
        stomachPainRefinements.add(RefinementSymptom("stomach pain before nausea/vomiting", "dx_7547", 1, 6699, 58))

        // The last key, 58, is a two-digit id; the lookup compares Int keys, so the string "58"
        // matches it and "058" does too.
        symptomsWithRefinements.put(58, stomachPainRefinements)

        // Exposed as a read-only Map, though a new HashMap backs it on each call.
        return symptomsWithRefinements
    }

    companion object {
        /**
         * by lazy creates the instance on first access, with synchronized initialisation by
         * default, so concurrent first calls get the same object.
         */
        val instance: SymptomRefinementData by lazy {
            SymptomRefinementData()
        }
    }

}
