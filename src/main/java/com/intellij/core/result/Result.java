package com.intellij.core.result;

/** Marker type of the results a Visitor is handed. */
public interface Result {
}
