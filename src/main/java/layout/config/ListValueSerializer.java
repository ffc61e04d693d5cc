/*
 * Round-trips any List through XML: each entry becomes an item element carrying its own class
 * through the shared writeItem helper, and read rebuilds the entries in document order with
 * readItem.
 */
package layout.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Node;

import z.v.z.D.WriteContext;
import z.v.z.D.WriteException;
import z.v.z.D.XmlOutput;
import z.v.z.input.ReadContext;
import z.v.z.input.ReadException;

/** Writes a List as one item element per entry; reads it back as an ArrayList. */
public class ListValueSerializer extends ValueSerializer {
  public ListValueSerializer() {
    super(List.class);
  }

  public void serialize(final Object value, final XmlOutput out, final WriteContext context) throws WriteException {
    for (final Iterator it = ((List) value).iterator(); it.hasNext();) {
      // A null entry produces an empty item element, which readItem turns back into null, so the
      // list keeps its size and positions.
      writeItem("item", it.next(), out, context);
    }
  }

  Object read(final Node content, final ReadContext context) throws ReadException {
    final List result = new ArrayList();
    for (final Iterator it = ReadContext.elements(content, "item").iterator(); it.hasNext();) {
      result.add(readItem((Node) it.next(), context));
    }
    return result;
  }
}
