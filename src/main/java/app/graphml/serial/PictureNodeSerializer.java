/*
 * Adds an optional Image child to the node serializer's output. Writing runs the base serializer,
 * redraws the realizer's image into an ARGB BufferedImage, encodes it as PNG and writes the
 * encoded bytes as the element text. Reading runs the base reader, hands the text of each Image
 * element to ImageDataReader and stores the result on the realizer.
 */
package app.graphml.serial;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;

import org.w3c.dom.Node;

import layout.config.GraphElement;
import z.v.z.D.WriteContext;
import z.v.z.D.WriteException;
import z.v.z.D.XmlOutput;
import z.v.z.input.ReadBinding;
import z.v.z.input.ReadContext;
import z.v.z.input.ReadException;

/**
 * Serializes the picture node realizer, {@link PictureNodeSerializer.Realizer}, with its image as
 * Base64 PNG data read back through ImageDataReader.
 */
public class PictureNodeSerializer extends AbstractNodeSerializer {

  /** A node realizer that shows an image. */
  public static class Realizer extends GraphElement {
    private Image image;

    public Image getImage() {
      return image;
    }

    public void setImage(final Image image) {
      this.image = image;
    }
  }

  /**
   * PictureNode is the element name, and Realizer is the realizer class this serializer handles.
   */
  public PictureNodeSerializer() {
    super("PictureNode", Realizer.class);
  }

  public void writeNode(final GraphElement element, final XmlOutput target, final WriteContext output)
      throws WriteException {
    super.writeNode(element, target, output);
    final Image image = ((Realizer) element).getImage();
    if (image != null) {
      // Redrawing into an ARGB BufferedImage of the source's width and height gives ImageIO a
      // rendered image to encode and keeps transparency.
      final BufferedImage rendered = new BufferedImage(image.getWidth(null), image.getHeight(null),
          BufferedImage.TYPE_INT_ARGB);
      rendered.getGraphics().drawImage(image, 0, 0, null);
      final ByteArrayOutputStream png = new ByteArrayOutputStream();
      try {
        ImageIO.write(rendered, "png", png);
      } catch (final IOException e) {
        // An encoding failure becomes a WriteException after the base node output has been
        // written, so no Image element follows it.
        throw new WriteException("Cannot write image: " + e.getMessage());
      }
      target.writeStartElement("Image", NAMESPACE);
      target.writeText(z.v.z.BinaryText.encode(png.toByteArray()));
      target.writeEndElement();
    }
  }

  public void readNode(final GraphElement element, final Node node, final ReadContext context)
      throws ReadException {
    super.readNode(element, node, context);
    // Each Image element sets the image in turn, so when there are several, the last non-empty one
    // wins.
    for (final Iterator it = ReadContext.elements(node, "Image").iterator(); it.hasNext();) {
      final Node data = ((Node) it.next()).getFirstChild();
      // An empty Image element has no text child and leaves the realizer's image unchanged.
      if (data != null) {
        final ReadBinding binding = new ReadBinding(data, context, Image.class);
        ImageDataReader.getInstance().deserialize(binding);
        ((Realizer) element).setImage((Image) binding.getResult());
      }
    }
  }
}
