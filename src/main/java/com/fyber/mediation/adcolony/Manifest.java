/*
 * Holds the permission name under the app's package prefix, not this package's.
 */
package com.fyber.mediation.adcolony;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.cg.atmcashregisterkidsedition.permission.C2D_MESSAGE";
    }
}
