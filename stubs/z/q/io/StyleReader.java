// Stand-in for the outside library's line style IO: reads a BasicStroke written by StyleWriter.
package z.q.io;

import java.awt.BasicStroke;

import z.v.z.input.InputSerializer;
import z.v.z.input.ReadBinding;

public class StyleReader implements InputSerializer {
  public void deserialize(final ReadBinding binding) {
    if (binding.getType() != null && BasicStroke.class.isAssignableFrom(binding.getType())) {
      final String[] p = binding.getContent().getTextContent().trim().split("\\s+");
      final float[] dash = p.length > 5 ? new float[p.length - 5] : null;
      for (int i = 5; i < p.length; i++) {
        dash[i - 5] = Float.parseFloat(p[i]);
      }
      binding.setResult(new BasicStroke(Float.parseFloat(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]),
          Float.parseFloat(p[3]), dash, Float.parseFloat(p[4])));
    }
  }
}
