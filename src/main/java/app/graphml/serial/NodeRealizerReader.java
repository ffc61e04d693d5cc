/*
 * Matches the content element's local name and namespace URI against each candidate's element name
 * and namespace. It creates the matching serializer's realizer class through its no-argument
 * constructor and lets readNode fill it before setting it as the result. A serializer that is in
 * both of the owner's lists is found first among the writers. Candidates that are not
 * GraphmlReaders are passed over.
 */
package app.graphml.serial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Node;

import layout.config.GraphElement;
import z.v.z.input.ReadBinding;
import z.v.z.input.ReadException;

/**
 * Reads a node realizer through the first of the owner's writers, then readers, that reads its
 * element. An unknown element gives no realizer while IGNORE_UNKNOWN_REALIZERS is on, else the
 * read fails.
 */
class NodeRealizerReader implements z.v.z.input.InputSerializer {
  private final GraphmlSerializers owner;
  private final Class type;

  NodeRealizerReader(final GraphmlSerializers owner) {
    this(owner, GraphElement.class);
  }

  NodeRealizerReader(final GraphmlSerializers owner, final Class type) {
    this.owner = owner;
    this.type = type;
  }

  public void deserialize(final ReadBinding binding) throws ReadException {
    // Other types, subclasses included, are left to other input serializers, which is how
    // EdgeRealizerReader handles only LayoutNode bindings.
    if (binding.getType() != type) {
      return;
    }
    final Node content = binding.getContent();
    // The copy into a new list keeps the owner's writer list unchanged when the readers are added.
    final List serializers = new ArrayList(GraphmlSerializers.getWriters(owner));
    serializers.addAll(GraphmlSerializers.getReaders(owner));
    for (final Iterator it = serializers.iterator(); it.hasNext();) {
      final Object next = it.next();
      if (next instanceof GraphmlReader && ((GraphmlReader) next).getElementName().equals(content.getLocalName())
          && ((GraphmlReader) next).getNamespaceUri().equals(content.getNamespaceURI())) {
        final GraphmlReader reader = (GraphmlReader) next;
        final GraphElement realizer;
        try {
          // An abstract class, or one without an accessible no-argument constructor, ends the read
          // with a ReadException.
          realizer = (GraphElement) reader.getNodeClass().getDeclaredConstructor().newInstance();
        } catch (final ReflectiveOperationException e) {
          throw new ReadException("Cannot create " + reader.getNodeClass().getName(), e);
        }
        reader.readNode(realizer, content, binding.getContext());
        binding.setResult(realizer);
        return;
      }
    }
    // Only Boolean.TRUE for the property allows skipping; any other value, or none, makes an
    // unknown element fail.
    if (!ContextProperties.isEnabled(binding.getContext(),
        "y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS")) {
      throw new ReadException("No serializer for realizer element " + content.getLocalName(), null);
    }
    // The explicit null result is what NodeInputHandler checks to skip binding.
    binding.setResult(null);
  }
}
