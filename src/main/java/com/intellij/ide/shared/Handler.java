package com.intellij.ide.shared;

/** Marker type of the handlers ListenerException keeps. */
public interface Handler {
}
