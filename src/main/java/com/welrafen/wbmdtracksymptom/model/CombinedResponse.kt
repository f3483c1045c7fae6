/*
 * Pairs the master symptom list with the detail entry list returned together.
 */
package com.welrafen.wbmdtracksymptom.model

import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster

data class CombinedResponse(
    val tsMasterPapi: List<TSMaster>,
    val tsDetailPapi: List<TSDetail>
)
