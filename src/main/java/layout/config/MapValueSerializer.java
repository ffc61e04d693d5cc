/*
 * Round-trips any Map through XML: each entry becomes an entry element holding a key child and a
 * value child, both written with their class by writeItem, and read rebuilds the pairs in document
 * order.
 */
package layout.config;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Node;

import z.v.z.D.WriteContext;
import z.v.z.D.WriteException;
import z.v.z.D.XmlOutput;
import z.v.z.input.ReadContext;
import z.v.z.input.ReadException;

/** Writes a Map as one entry element (key and value) per entry; reads it back as a LinkedHashMap. */
public class MapValueSerializer extends ValueSerializer {
  public MapValueSerializer() {
    super(Map.class);
  }

  public void serialize(final Object value, final XmlOutput out, final WriteContext context) throws WriteException {
    for (final Iterator it = ((Map) value).entrySet().iterator(); it.hasNext();) {
      final Map.Entry entry = (Map.Entry) it.next();
      // The entry wrapper keeps each key beside its value, so read can pair them without counting
      // sibling elements.
      out.writeStartElement("entry", null);
      writeItem("key", entry.getKey(), out, context);
      writeItem("value", entry.getValue(), out, context);
      out.writeEndElement();
    }
  }

  Object read(final Node content, final ReadContext context) throws ReadException {
    final Map result = new LinkedHashMap();
    for (final Iterator it = ReadContext.elements(content, "entry").iterator(); it.hasNext();) {
      final Node entry = (Node) it.next();
      // Only the first key child and the first value child of each entry are used; a repeated key
      // replaces the earlier value but keeps its first position in the LinkedHashMap.
      result.put(readItem((Node) ReadContext.elements(entry, "key").get(0), context),
          readItem((Node) ReadContext.elements(entry, "value").get(0), context));
    }
    return result;
  }
}
