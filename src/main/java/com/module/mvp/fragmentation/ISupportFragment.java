package com.module.mvp.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * A fragment that reports when it really becomes visible to the user and when it stops being so.
 */
public interface ISupportFragment {

    /**
     * Called once, at the first moment the fragment is visible.
     */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();
}
