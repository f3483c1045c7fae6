package com.welrafen.wbmdtracksymptom.util

import android.util.Log

import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster

/**
 * Splits local and remote records into create, update and delete maps keyed by GUID; records count
 * as shared when equal under their own equals/hashCode.
 */
object DataComparator {
    /**
     * Resolves differences between two lists and categorizes them into create, update, and delete items.
     *
     * @param local A list of local items.
     * @param remote A list of remote items.
     * @return A [Result] object containing maps of items to create, update, and delete.
     */
    fun resolveDiff(local: List<TSMaster>, remote: List<TSMaster>): Result {
        val localSet = local.toHashSet()
        val remoteSet = remote.toHashSet()

        // Find the intersection between local and remote sets
        val intersectionSet = remoteSet.toHashSet().apply { retainAll(localSet) }.toList()

        // Categorize items in the intersection by their deletion status
        val deletedItems =
            intersectionSet.filter { it.isDeleted == 1 } // Items marked for deletion
        // Shared items whose isDeleted is neither 0 nor 1 land in neither list and are dropped.
        val updatedItems =
            intersectionSet.filter { it.isDeleted == 0 } // Items that are not deleted

        // Find items unique to local and remote sets
        val localSetOnly =
            localSet.toHashSet().apply { removeAll(intersectionSet.toHashSet()) }.filter { it.isDeleted == 0 }
        // One-sided items already flagged deleted are filtered out, so they are never created on
        // the other side.
        val remoteSetOnly =
            remoteSet.toHashSet().apply { removeAll(intersectionSet.toHashSet()) }.filter { it.isDeleted == 0 }

        // Create maps for items to create, keyed by their GUID:
        // remote-only items are created locally, local-only items are created remotely
        val createMapForRemote = localSetOnly.associateBy { it.GUID }
        // associateBy keeps the last item when a GUID repeats.
        val createMapForLocal = remoteSetOnly.associateBy { it.GUID }

        // Index 0 holds remote items that compare higher than the local copy, index 1 local items
        // that compare higher; the Result arguments below depend on this order.
        val updateOrDeleteMapForLocal = getItemsToWrite(local, deletedItems)
        val updateMapForLocal = getItemsToWrite(local, updatedItems)

        Log.e("", "resolveDiff: ")

        // Return the result with categorized maps
        return Result(
            createMapForRemote = createMapForRemote,
            createMapForLocal = createMapForLocal,
            updateMapForRemote = updateMapForLocal[1],
            updateMapForLocal = updateMapForLocal[0],
            deleteMapForRemote = updateOrDeleteMapForLocal[1],
            deleteMapForLocal = updateOrDeleteMapForLocal[0],
        )
    }

    /**
     * Returns [deleteMap, updateMap]. A local item with no GUID match in remoteList, or one that
     * compares equal, appears in neither.
     */
    private fun getItemsToWrite(
        localList: List<TSMaster>,
        remoteList: List<TSMaster>,
    ): List<HashMap<String, TSMaster>> {
        val remoteMap = HashMap<String, TSMaster>()

        // Populate remoteMap with items from remoteList, keyed by their GUID
        remoteList.forEach {
            // A repeated GUID keeps the last item.
            remoteMap[it.GUID] = it
        }

        // Initialize maps to store items to delete and update
        val deleteMap = HashMap<String, TSMaster>()
        val updateMap = HashMap<String, TSMaster>()

        // Compare local items with remote items
        localList.forEach { localItem ->
            val remoteItemGuid = localItem.GUID

            // If the remote item exists and has the same GUID as the local item
            if (remoteMap.containsKey(remoteItemGuid)) {
                val remoteItem = remoteMap[remoteItemGuid]

                // Compare local item with remote item
                if (remoteItem != null) {
                    // Order comes from TSMaster.compareTo; a result of 0 leaves the pair out of
                    // both maps.
                    if (localItem.compareTo(remoteItem) > 0) {
                        // If local item is more recent, keep the local item
                        updateMap[localItem.GUID] = localItem
                    } else if (localItem.compareTo(remoteItem) < 0) {
                        // If remote item is more recent, keep the remote item
                        deleteMap[remoteItem.GUID] = remoteItem
                    }
                }
            }
        }

        // Return the maps of items to delete and update
        return mutableListOf(deleteMap, updateMap)
    }


    /**
     * Resolves differences between two lists and categorizes them into create, update, and delete items.
     *
     * @param local A list of local items.
     * @param remote A list of remote items.
     * @return A [ResultDetail] object containing maps of items to create, update, and delete.
     */
    fun resolveDiffDetail(local: List<TSDetail>, remote: List<TSDetail>): ResultDetail {
        val localSet = local.toHashSet()
        val remoteSet = remote.toHashSet()

        // Find the intersection between local and remote sets
        val intersectionSet = remoteSet.toHashSet().apply { retainAll(localSet) }.toList()

        // Categorize items in the intersection by their deletion status
        val deletedItems =
            intersectionSet.filter { it.isDeleted == 1 } // Items marked for deletion
        val updatedItems =
            intersectionSet.filter { it.isDeleted == 0 } // Items that are not deleted

        // Find items unique to local and remote sets
        val localSetOnly =
            localSet.toHashSet().apply { removeAll(intersectionSet.toHashSet()) }.filter { it.isDeleted == 0 }
        val remoteSetOnly =
            remoteSet.toHashSet().apply { removeAll(intersectionSet.toHashSet()) }.filter { it.isDeleted == 0 }

        // Create maps for items to create, keyed by their GUID:
        // remote-only items are created locally, local-only items are created remotely
        val createMapForRemote = localSetOnly.map { it.GUID to it }.toMap()
        // toMap keeps the last pair when a GUID repeats, the same as associateBy.
        val createMapForLocal = remoteSetOnly.map { it.GUID to it }.toMap()

        // Same index order as getItemsToWrite: 0 is remote-higher, 1 is local-higher.
        val updateOrDeleteMapForRemote = getItemsToWriteDetail(local, deletedItems)
        val updateMapForRemote = getItemsToWriteDetail(local, updatedItems)

        // Return the result with categorized maps
        return ResultDetail(
            createMapForRemote = createMapForRemote,
            createMapForLocal = createMapForLocal,
            updateMapForRemote = updateMapForRemote[1],
            updateMapForLocal = updateMapForRemote[0],
            deleteMapForRemote = updateOrDeleteMapForRemote[1],
            deleteMapForLocal = updateOrDeleteMapForRemote[0],
        )
    }

    /**
     * Same as getItemsToWrite, applied to TSDetail: it returns [deleteMap, updateMap] in that
     * order.
     */
    private fun getItemsToWriteDetail(
        localList: List<TSDetail>,
        remoteList: List<TSDetail>,
    ): List<HashMap<String, TSDetail>> {
        val remoteMap = HashMap<String, TSDetail>()

        // Populate remoteMap with items from remoteList, keyed by their GUID
        remoteList.forEach {
            remoteMap[it.GUID] = it
        }

        // Initialize maps to store items to delete and update
        val deleteMap = HashMap<String, TSDetail>()
        val updateMap = HashMap<String, TSDetail>()

        // Compare local items with remote items
        localList.forEach { localItem ->
            val remoteItemGuid = localItem.GUID

            // If the remote item exists and has the same GUID as the local item
            if (remoteMap.containsKey(remoteItemGuid)) {
                val remoteItem = remoteMap[remoteItemGuid]

                // Compare local item with remote item
                if (remoteItem != null) {
                    if (localItem.compareTo(remoteItem) > 0) {
                        // If local item is more recent, keep the local item
                        updateMap[localItem.GUID] = localItem
                    } else if (localItem.compareTo(remoteItem) < 0) {
                        // If remote item is more recent, keep the remote item
                        deleteMap[remoteItem.GUID] = remoteItem
                    }
                }
            }
        }

        // Return the maps of items to delete and update
        return mutableListOf(deleteMap, updateMap)
    }

    data class Result(
        val createMapForLocal: Map<String, TSMaster>,
        val createMapForRemote: Map<String, TSMaster>,
        val updateMapForLocal: Map<String, TSMaster>,
        val updateMapForRemote: Map<String, TSMaster>,
        val deleteMapForLocal: Map<String, TSMaster>,
        val deleteMapForRemote: Map<String, TSMaster>,
    )

    data class ResultDetail(
        val createMapForLocal: Map<String, TSDetail>,
        val createMapForRemote: Map<String, TSDetail>,
        val updateMapForLocal: Map<String, TSDetail>,
        val updateMapForRemote: Map<String, TSDetail>,
        val deleteMapForLocal: Map<String, TSDetail>,
        val deleteMapForRemote: Map<String, TSDetail>,
    )
}
