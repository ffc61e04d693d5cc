/*
 * Turns a GraphML text node holding encoded image bytes into an Image. deserialize hands text
 * content to readImage, which decodes it with BinaryText, reads it with ImageIO and, when a
 * display is available, redraws it into an image compatible with the default screen. The single
 * shared instance caches the graphics environment and configuration between calls without
 * synchronization.
 */
package app.graphml.serial;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.w3c.dom.Node;

final class ImageDataReader implements z.v.z.input.InputSerializer {

    /**
     * The only instance, so the cached environment and configuration below are shared by every
     * use.
     */
    private static final ImageDataReader INSTANCE = new ImageDataReader();

    /**
     * Cached so the default screen configuration is queried once and then reused until the
     * environment instance changes.
     */
    private GraphicsEnvironment environment;
    private GraphicsConfiguration configuration;

    /**
     * Creates a new instance of <code>ImageDataReader</code>.
     */
    private ImageDataReader() {
        // cannot be instantiated.
    }

    /**
     * Returns the singleton instance.
     * @return the singleton instance.
     */
    public static ImageDataReader getInstance() {
        return INSTANCE;
    }

    /**
     * Decodes the image data held by the given text node and returns it
     * as an image.
     */
    protected Object readImage(final Node content, final z.v.z.input.ReadContext context)
            throws z.v.z.input.ReadException {
        if (content == null) {
            return null;
        }
        // Decoding sits outside the try, so a failure here is not turned into the logged warning
        // or ReadException below.
        final byte[] imagebin = z.v.z.BinaryText.decode(content.getNodeValue());
        ByteArrayInputStream in = null;
        Image image;
        try {
            in = new ByteArrayInputStream(imagebin);
            // ImageIO.read returns null when no reader recognizes the data; in headless mode that
            // null is returned, otherwise the call on it fails in the inner try, which logs and
            // returns the null image.
            final BufferedImage bimg = ImageIO.read(in);

            // Without a display there is no screen configuration to match, so the decoded image is
            // returned as is.
            if (GraphicsEnvironment.isHeadless()) {
                return bimg;
            }

            try {
                image = createOptimizedImage(bimg.getWidth(null), bimg.getHeight(null), bimg);
            } catch (final Exception e) {
                z.util.Log.warn(
                        "Creating optimized image failed, "
                        + "returning raw image IO image: " + e.getMessage());
                return bimg;
            }

        } catch (final IOException e) {
            final String msg = "Cannot load image from embedded location: "
                    + e.getMessage();
            // With IGNORE_RESOURCE_ERRORS enabled the failure is only logged and the result is
            // null; otherwise it becomes a ReadException.
            if (ContextProperties.isEnabled(context,
                    "y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS")) {
                z.util.Log.warn(msg + ", ignoring");
            } else {
                throw new z.v.z.input.ReadException(msg, e);
            }
            image = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final IOException e1) {
                    // ignored
                }
            }
        }
        return image;
    }

    /**
     * Creates an optimized image from an existing image where an optimized
     * image has an image data layout and color model compatible to the current
     * graphics configuration.
     */
    protected Image createOptimizedImage(final int w, final int h, final BufferedImage bi) {
        final GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // Refreshes the cache on the first call or when a different environment instance is
        // returned.
        if (this.environment != environment || this.configuration == null) {
            this.environment = environment;
            this.configuration = this.environment.getDefaultScreenDevice().getDefaultConfiguration();
        }

        // Keeps the source's transparency mode so an image with alpha stays translucent in the
        // copy.
        final BufferedImage image = this.configuration.createCompatibleImage(w, h, bi.getColorModel().getTransparency());
        final Graphics2D g = (Graphics2D) image.getGraphics();
        try {
            // Clears to fully transparent before drawing, so pixels the source leaves uncovered
            // stay transparent.
            g.setBackground(new Color(255, 255, 255, 0));
            g.clearRect(0, 0, w, h);
            g.drawImage(bi, 0, 0, null);
        } finally {
            g.dispose();
        }
        return image;
    }

    
    public void deserialize(final z.v.z.input.ReadBinding binding) throws z.v.z.input.ReadException {
        final Node content = binding.getContent();
        // Only text content produces a result; any other node type leaves the binding unset.
        if (content.getNodeType() == Node.TEXT_NODE) {
            binding.setResult(readImage(content, binding.getContext()));
        }
    }

}
