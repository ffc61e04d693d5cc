/*
 * Checked exception that also holds one static Handler array shared by all callers, replaced and
 * read through setHandlers and getHandlers with no copying.
 */
package com.intellij.errors;

import com.intellij.ide.shared.Handler;

public class ListenerException extends Exception {
  private static Handler[] handlers;
  static {
    if (getHandlers() != null) {
      setHandlers(new Handler[1]);
    }
  }
  // constructors
  public ListenerException() {
  }
  public ListenerException(final Throwable cause) {
    super(cause);
  }
  public static void setHandlers(final Handler[] handlers) {
    ListenerException.handlers = handlers;
  }
  public static Handler[] getHandlers() {
    return handlers;
  }
}
