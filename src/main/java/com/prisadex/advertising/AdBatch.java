/*
 * Collects the ads of one server answer against a snapshot of the ads AdManager held when the
 * batch was created. The snapshot is taken once, at construction, so ads committed by another
 * batch afterwards are unseen by contains. commit replaces AdManager's list with this batch's
 * items in the order first added; ads only in the earlier list are dropped from it.
 */
package com.prisadex.advertising;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The ads of one server answer. Its store also knows the ads of the batch before, so an ad already
 * on the device is not downloaded again; commit makes this batch's ads the current ones.
 */
class AdBatch {

    /**
     * contains: in this batch or the one before; add: into this batch.
     */
    static class Store {
        private final Set<AdItem> previous;
        private final Set<AdItem> items = new LinkedHashSet<AdItem>();

        Store(List<AdItem> previous) {
            // Held as a LinkedHashSet, so contains is a lookup by AdItem id.
            this.previous = new LinkedHashSet<AdItem>(previous);
        }

        boolean contains(AdItem item) {
            return items.contains(item) || previous.contains(item);
        }

        void add(AdItem item) {
            items.add(item);
        }

        List<AdItem> items() {
            return new ArrayList<AdItem>(items);
        }
    }

    final Store store = new Store(AdManager.getInstance().getAds());

    void commit() {
        AdManager.getInstance().setAds(store.items());
    }
}
