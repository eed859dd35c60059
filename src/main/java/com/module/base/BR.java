/*
 * Declares a single public integer constant, _all, with value zero.
 */
package com.module.base;

public class BR {
    public static final int _all = 0;
}
