package es.lantabex.f12014;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Permission name is the app package plus ".permission.C2D_MESSAGE".
         */
        public static final String C2D_MESSAGE="es.lantabex.f12014.permission.C2D_MESSAGE";
    }
}
