/*
 * Holds a push-message permission name constant for code in this package.
 */
package com.telroria.gziputil;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.midator.nyampoojump.permission.C2D_MESSAGE";
    }
}
