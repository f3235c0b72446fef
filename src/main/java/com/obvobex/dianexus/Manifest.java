/*
 * Exposes the package's C2D_MESSAGE permission name as a string constant grouped under a nested
 * permission class.
 */
package com.obvobex.dianexus;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String C2D_MESSAGE = "com.obvobex.dianexus.permission.C2D_MESSAGE";

        public permission() {
        }
    }
}
