/*
 * Writes each map entry as a Property element holding a name attribute plus the value and its
 * class through UserDataIO. It reads those elements back into a map in document order, using the
 * default TypeFactory in both directions.
 */
package app.graphml.serial;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import z.util.TypeFactories;
import z.v.z.D.WriteContext;
import z.v.z.D.WriteException;
import z.v.z.D.XmlOutput;
import z.v.z.input.ReadContext;
import z.v.z.input.ReadException;

/** Writes and reads style properties (name -> value) as a StyleProperties element, one Property per entry. */
final class StylePropertiesIO {
  static void write(final Set entries, final XmlOutput out, final WriteContext ctx) throws WriteException {
    out.writeStartElement("StyleProperties", AbstractNodeSerializer.NAMESPACE);
    for (final Iterator it = entries.iterator(); it.hasNext();) {
      final Map.Entry entry = (Map.Entry) it.next();
      out.writeStartElement("Property", AbstractNodeSerializer.NAMESPACE);
      // Keys are cast to String, so every key must be a String.
      out.writeAttribute("name", (String) entry.getKey());
      // A null value writes no class attribute, and reading such a Property gives null again.
      UserDataIO.writeValue(entry.getValue(), ctx, out, TypeFactories.getDefault());
      out.writeEndElement();
    }
    out.writeEndElement();
  }

  static Map read(final Node styleProperties, final ReadContext ctx) throws ReadException {
    // LinkedHashMap keeps the order of the Property elements; a repeated name keeps its first
    // position but takes the last value.
    final Map result = new LinkedHashMap();
    for (final Iterator it = ReadContext.elements(styleProperties, "Property").iterator(); it.hasNext();) {
      final Element property = (Element) it.next();
      result.put(property.getAttribute("name"), UserDataIO.read(property, ctx, TypeFactories.getDefault()));
    }
    return result;
  }
}
