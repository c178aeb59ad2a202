package com.google.devtools.build.android.desugar.runtime;

/** Stand-in for the desugar runtime's ThrowableExtension (a build-tool class): prints a stack trace. */
public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
