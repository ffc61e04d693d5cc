// Stand-in for the outside GraphML library: one value to read, its XML content and expected type.
package z.v.z.input;

import org.w3c.dom.Node;

public class ReadBinding {
  private final Node content;
  private final ReadContext context;
  private final Class type;
  Object result;
  boolean done;

  public ReadBinding(final Node content, final ReadContext context, final Class type) {
    this.content = content;
    this.context = context;
    this.type = type;
  }

  public Node getContent() {
    return content;
  }

  public ReadContext getContext() {
    return context;
  }

  /** The type the caller expects, or null when any is fine. */
  public Class getType() {
    return type;
  }

  public Object getResult() {
    return result;
  }

  /** Marks the value as read, even when the result is null. */
  public void setResult(final Object result) {
    this.result = result;
    this.done = true;
  }
}
