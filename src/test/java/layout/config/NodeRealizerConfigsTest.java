/*
 * Tests GenericNodeRealizer's config registry. A config maps a handler interface to a handler and
 * is looked up by name and class. Applying a config by name calls the holder's update and then the
 * ElementProcessor. An unknown name gives null on lookup but an IllegalArgumentException when
 * applied.
 */
package layout.config;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class NodeRealizerConfigsTest
{
  @Test
  public void appliesConfigThroughHolderResetAndProcessor()
  {
    final List log = new ArrayList();
    NodeRealizerConfigs configs = GenericNodeRealizer.getConfigs();
    Set names = configs.getConfigNames();
    NodeRealizerHolder holder = new NodeRealizerHolder() {
      public void update(RealizerNode node) { log.add("update " + ((GenericNodeRealizer) node).getStyleProperties()); }
    };
    Map map = configs.createMap();
    map.put(NodeRealizerHolder.class, holder);
    map.put(ElementProcessor.class, new ElementProcessor() {
      public void process(GraphElement e, LayoutContext c) { log.add("process " + ((GenericNodeRealizer) e).getStyleProperties()); }
    });
    configs.addConfig("nrc-test", map);
    try
    {
      assertTrue(names.contains("nrc-test"));
      assertSame(holder, configs.getRealizerOfType("nrc-test", NodeRealizerHolder.class));
      assertNull(configs.getRealizerOfType("nrc-test", String.class));
      assertNull(configs.getRealizerOfType("nrc-unknown", NodeRealizerHolder.class));
      GenericNodeRealizer node = new GenericNodeRealizer();
      node.setStyleProperty("k", "v");
      node.setConfiguration("nrc-test");
      node.setConfiguration("nrc-test");
      // update sees the style property k=v and process sees none, so the test expects the
      // properties to be cleared after update and before process. The second setConfiguration with
      // the same name adds nothing to the log.
      assertEquals(Arrays.asList("update [k=v]", "process []"), log);
      assertEquals("nrc-test", node.getConfiguration());
    }
    finally
    {
      configs.removeConfig("nrc-test");
    }
    assertFalse(names.contains("nrc-test"));
  }

  @Test(expected = IllegalArgumentException.class)
  public void unknownConfigThrows()
  {
    new GenericNodeRealizer().setConfiguration("nrc-unknown");
  }
}
