// Stand-in for the Umeng push SDK's bundled agoo constants (org.android.agoo.common; the served
// AAR cannot run under Robolectric): the extra that carries a pushed message's JSON.
package org.android.agoo.common;

public interface AgooConstants {
    String MESSAGE_BODY = "body";
}
