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
    NodeRealizerConfigs configs = qr.getConfigs();
    Set names = configs.getConfigNames();
    vn holder = new vn() {
      public void update(RealizerNode node) { log.add("update " + ((qr) node).getStyleProperties()); }
    };
    Map map = configs.createMap();
    map.put(vn.class, holder);
    map.put(qb.class, new qb() {
      public void process(GraphElement e, LayoutContext c) { log.add("process " + ((qr) e).getStyleProperties()); }
    });
    configs.addConfig("nrc-test", map);
    try
    {
      assertTrue(names.contains("nrc-test"));
      assertSame(holder, configs.getRealizerOfType("nrc-test", vn.class));
      assertNull(configs.getRealizerOfType("nrc-test", String.class));
      assertNull(configs.getRealizerOfType("nrc-unknown", vn.class));
      qr node = new qr();
      node.setStyleProperty("k", "v");
      node.setConfiguration("nrc-test");
      node.setConfiguration("nrc-test");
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
    new qr().setConfiguration("nrc-unknown");
  }
}
