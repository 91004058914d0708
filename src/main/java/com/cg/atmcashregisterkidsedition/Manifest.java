/*
 * Exposes the app's own message permission name as a compile-time String constant.
 */
package com.cg.atmcashregisterkidsedition;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.cg.atmcashregisterkidsedition.permission.C2D_MESSAGE";
    }
}
