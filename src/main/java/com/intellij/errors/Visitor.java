/*
 * Callback that receives a Node2 and a Result on each visit.
 */
package com.intellij.errors;

import com.intellij.core.graph.Node2;
import com.intellij.core.result.Result;

public interface Visitor {
  public abstract void visit(final Node2 node, final Result result);
}
