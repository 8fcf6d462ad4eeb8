// Stand-in for the drama SDK's (com.bytedance.sdk.dp, not served here) request factory.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/** Drama requests; pages start at 1 and each answer comes later on the main looper. */
public interface IDPWidgetFactory {
    /** All dramas, newest (highest id) first when {@code newestFirst}, else in catalog order. */
    void requestAllDrama(int page, int count, boolean newestFirst, DramaCallback callback);

    /** The dramas whose category name is {@code category}. */
    void requestDramaByCategory(String category, int page, int count, DramaCallback callback);

    /** The dramas with these ids, in the order given; unknown ids are left out. */
    void requestDrama(List<Long> ids, DramaCallback callback);

    /** Dramas whose title contains {@code query} (equals it when not {@code isFuzzy}). */
    void searchDrama(String query, boolean isFuzzy, int page, int count, DramaCallback callback);

    interface DramaCallback {
        void onError(int code, String msg);

        /** {@code extra} holds "total": how many dramas matched over all pages. */
        void onSuccess(List<DPDrama> list, Map<String, Object> extra);
    }
}
