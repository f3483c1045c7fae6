/*
 * Splits local and remote records into create, update and delete maps keyed by GUID for two-way
 * sync. resolveReminders intersects the two lists using PapixContract equality. One-sided active
 * items go to the other side as creations. Shared active items and shared deleted items go through
 * getItemsToWrite, which uses compareTo to pick the winning copy. The shared items are the remote
 * instances, and getItemsToWrite changes their local id fields in place.
 */
package beltenex.com.papixinteractionmodule.reminder.transform

import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.model.Adherence
import com.beltenex.wbmdrxreminders.model.PapixContract
import com.beltenex.wbmdrxreminders.model.Reminder
import com.beltenex.wbmdrxreminders.model.Time

object DataResolver {
    // Data classes
    data class Result(
        val createMapForLocal: Map<String, PapixContract>,
        val createMapForRemote: Map<String, PapixContract>,
        val updateMapForLocal: Map<String, PapixContract>,
        val updateMapForRemote: Map<String, PapixContract>,
        val deleteMapForLocal: Map<String, PapixContract>,
        val deleteMapForRemote: Map<String, PapixContract>
    )

    // Function to resolve reminders
    fun resolveReminders(local: List<PapixContract>, remote: List<PapixContract>): Result {
        /**
         * Set membership, intersection and removal all rely on PapixContract's equals and
         * hashCode, so what counts as common depends entirely on that equality.
         */
        val localSet = HashSet(local)
        val remoteSet = HashSet(remote)
        val commonSet = HashSet(remoteSet)

        /**
         * retainAll keeps commonSet's own elements, so the shared items are the remote objects,
         * not the local ones.
         */
        commonSet.retainAll(localSet)

        /**
         * An item whose isDeleted matches neither constant lands in neither list and produces no
         * output.
         */
        val commonDeletedList = commonSet.filter { it.isDeleted == DBConstants.PAPIX_DELETED }
        val commonActiveList = commonSet.filter { it.isDeleted == DBConstants.PAPIX_ACTIVE }

        val localSetExceptCommon = HashSet(localSet)
        val remoteSetExceptCommon = HashSet(remoteSet)
        localSetExceptCommon.removeAll(commonSet)
        remoteSetExceptCommon.removeAll(commonSet)

        // Items only present remotely are created locally, and vice versa
        val createListForLocal= remoteSetExceptCommon.filter { it.isDeleted == DBConstants.PAPIX_ACTIVE }.map { it.GUID to it }.toMap()
        /**
         * A one-sided deleted item yields nothing, and toMap keeps the last item when GUIDs
         * repeat.
         */
        val createListForRemote = localSetExceptCommon.filter { it.isDeleted == DBConstants.PAPIX_ACTIVE }.map { it.GUID to it }.toMap()

        /**
         * The whole local list is passed, but only local GUIDs also found in the shared list
         * produce entries.
         */
        val (updateListForLocal,updateListForRemote)= getItemsToWrite(local,commonActiveList)
        val  (finalDeleteListForLocal,finalDeleteListForRemote)= getItemsToWrite(local,commonDeletedList)

        return Result(
            createListForLocal,
            createListForRemote,
            updateListForLocal,
            updateListForRemote,
            finalDeleteListForLocal,
            finalDeleteListForRemote
        )
    }

    private fun getItemsToWrite(
        localList: List<PapixContract>,
        remoteList: List<PapixContract>
    ): List<HashMap<String, PapixContract>> {
        // Create a map of Remote Lists with guidID as the key
        val remoteItemsMap = HashMap<String, PapixContract>()
        // A GUID that repeats in remoteList keeps only its last item.
        remoteList.forEach { remoteItemMap ->
            remoteItemsMap[remoteItemMap.GUID] = remoteItemMap
        }
        // Lists which has to be pushed to Local
        val listToWriteToLocal = HashMap<String, PapixContract>()
        //Lists which has to be pushed to Remote, if Any
        val listToWriteToRemote = HashMap<String, PapixContract>()

        localList.forEach { localItem ->
            val guidId = localItem.GUID
            if (remoteItemsMap.containsKey(guidId)) {
                val remoteItem: PapixContract? = remoteItemsMap[guidId]
                remoteItem?.let {
                    // A positive result sends the local copy to remote, a negative one sends the
                    // remote copy to local, and zero writes nothing.
                    if (localItem.compareTo(it) > 0) {
                        listToWriteToRemote[localItem.GUID] = localItem

                    } else if (localItem.compareTo(it) < 0) {
                        // Remote item is newer: carry over the local id so the existing local row gets updated
                        if (it is Reminder && localItem is Reminder) {
                            it.id = localItem.id
                        } else if (it is Time && localItem is Time) {
                            it.timeId= localItem.timeId
                        } else if (it is Adherence && localItem is Adherence) {
                            it.adherenceId = localItem.adherenceId
                        }
                        listToWriteToLocal[it.GUID] = it
                    }
                }
            }
        }
        // Index 0 is the local map and index 1 the remote map, and the destructuring in
        // resolveReminders relies on this order.
        return mutableListOf(listToWriteToLocal, listToWriteToRemote)
    }
}
