/*
 * Tests the ContextRegistry from ClassCache: adding a named context whose handler map holds a
 * ContextPainter, looking handlers up by class, applying a context to a ClassCache by name, and
 * rejecting contexts that lack a required handler. The registry comes from a static getter, so the
 * first test removes its context in a finally block to keep later tests unaffected.
 */
package layout.config;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class ContextRegistryTest
{
  private final ContextRegistry registry = ClassCache.getRegistry();

  @Test
  public void bindsContextAndInstallsItsPainter()
  {
    final List installed = new ArrayList();
    // names is fetched before addContext and checked again after removal, so the test expects a
    // live view of the registry's names rather than a snapshot.
    Set names = registry.getContextNames();
    Map handlers = registry.defaultHandlers();
    handlers.put(ContextPainter.class, new ContextPainter() {
      public void install(ClassCache edge) { installed.add(edge); }
    });
    registry.addContext("ctx-test", handlers);
    try
    {
      assertTrue(names.contains("ctx-test"));
      assertSame(handlers.get(BendHandler.class), registry.getContext("ctx-test", BendHandler.class));
      ClassCache edge = new ClassCache();
      edge.setConfiguration("ctx-test");
      // Setting the same name a second time must not install the painter again.
      edge.setConfiguration("ctx-test");
      assertEquals(Collections.singletonList(edge), installed);
      assertEquals("ctx-test", edge.getConfiguration());
    }
    finally
    {
      registry.removeContext("ctx-test");
    }
    assertFalse(names.contains("ctx-test"));
  }

  @Test
  public void rejectsIncompleteContextsAndUnknownNames()
  {
    Class[] required = {PathCalculator.class, BendHandler.class};
    for (int i = 0; i < required.length; i++)
    {
      Map handlers = registry.defaultHandlers();
      handlers.remove(required[i]);
      try
      {
        registry.addContext("ctx-incomplete", handlers);
        fail();
      }
      catch (IllegalArgumentException expected)
      {
      }
      assertFalse(registry.getContextNames().contains("ctx-incomplete"));
    }
    try
    {
      new ClassCache().setConfiguration("ctx-incomplete");
      fail();
    }
    catch (IllegalArgumentException expected)
    {
    }
  }
}
