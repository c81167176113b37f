/*
 * Holds the push-message permission name as a constant for this package's code.
 */
package com.midator.nyampoojump;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.midator.nyampoojump.permission.C2D_MESSAGE";
    }
}
