/*
 * Callbacks reporting either a non-empty text link list or that none exist.
 */
package com.beltenex.android.textLinks;

import java.util.List;

public interface OnTextLinkListener {
    void onTextLinkAvailable(List<BelteNexTextLink> list);

    void onTextLinkNotAvilable();
}
