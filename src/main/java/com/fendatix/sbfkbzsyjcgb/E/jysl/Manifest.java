/*
 * Declares the MIPUSH_RECEIVE permission name as a compile-time string constant.
 */
package com.fendatix.sbfkbzsyjcgb.E.jysl;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.dkmh5.game.dkmtest.portrait.permission.MIPUSH_RECEIVE";
    }
}
