package com.example.sinfro;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Custom permission name constants declared for this package.
     */
    public static final class permission {
        public static final String MAPS_RECEIVE="com.example.sinfro.permission.MAPS_RECEIVE";
    }
}
