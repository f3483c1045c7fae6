/*
 * Callback that receives the parsed text link list, or null after failure.
 */
package com.beltenex.android.textLinks;

import java.util.List;

public interface GetTextLinkContentListener {
    void onContentsDownloaded(List<BelteNexTextLink> list);
}
