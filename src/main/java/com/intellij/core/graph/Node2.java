package com.intellij.core.graph;

/** Marker type of the nodes a Visitor visits. */
public interface Node2 {
}
