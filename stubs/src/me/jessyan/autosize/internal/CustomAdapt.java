// Stand-in for AndroidAutoSize (not served here): the per-screen adaptation contract; no AutoSize runs, so nothing reads it.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
