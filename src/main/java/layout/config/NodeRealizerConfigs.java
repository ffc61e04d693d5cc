/*
 * Keeps a registry of named RealizerConfig objects and hands them to RealizerNode instances. A
 * config is built once by createConfig, which copies out of a caller's map the value stored under
 * each realizer role's Class key. getRealizerOfType reads those same fields back by comparing the
 * requested Class by identity. The Class keys are loaded lazily and cached in static fields of
 * RealizerNode, so both methods share one set of Class objects. Giving a node a config, through
 * applyConfig or setNodeConfig, is followed by refreshNode, which runs the optional holder update
 * and then reset and refresh.
 */
package layout.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NodeRealizerConfigs
{
	/**
	 * Named DEFAULT but never put into configs, so getConfig("DEFAULT") and getConfigNames do not
	 * see it unless a config is registered under that name; it is reachable only through
	 * getDefaultConfig.
	 */
	private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
	/**
	 * Maps each registered name to its RealizerConfig; a later addConfig with the same name
	 * replaces the entry, and as a HashMap it gives names back in no fixed order.
	 */
	Map configs = new HashMap();

	/**
	 * An unmodifiable view of the live key set, created once: it reflects every later addConfig
	 * and removeConfig, while callers cannot change the registry through it.
	 */
	Set configNames = Collections.unmodifiableSet(configs.keySet());

	/**
	 * Package-private, so only code in layout.config can create a registry.
	 */
	NodeRealizerConfigs()
  {
  }

	/**
	 * Creates a new, empty realizer map.
	 * @return a new Map
	 */
	public Map createMap()
	{
		// Returns a fresh map on each call; createConfig looks entries up by each realizer role's
		// Class object, so keys must be those Class objects and values instances castable to the
		// matching type.
		return new HashMap();
	}

	/**
   * Registers a new configuration. If the configuration already exists it is
   * overridden.
   *
   * @param name The name of the configuration
   * @param realizerMap The map that stores which realizer is used for which class
   */
  public void addConfig(String name, Map realizerMap)
  {
    // The config is built from the map's current entries right away, so changing realizerMap
    // afterwards does not alter it, and nodes already holding a config replaced under this name
    // keep the old object without being refreshed.
    RealizerConfig config = createConfig(name, realizerMap);
    configs.put(name, config);
  }

	/**
	 * Returns the realizer instance for a given class, registered by the configuration name.
	 * @param config the config name for which the realizer should be returned       
	 * @param type the class for which the realizer instance should be returned
	 * @return the realizer, or null if the configuration or the type is unknown
	 */
	public Object getRealizerOfType(String config, Class type)
	{
		// An unknown name yields null here and skips every check, falling through to the final
		// null.
		RealizerConfig realizerConfig = (RealizerConfig) configs.get(config);
		if (realizerConfig != null)
		{
			// Each check lazily loads and caches the role's Class in RealizerNode on first use,
			// then compares by identity, so a subclass or implementing class of a role never
			// matches; for example, passing the class loaded for layout.config.EdgeStyle returns
			// edgeStyle, which is itself null if the registering map had no such key.
			if(type == (RealizerNode.contextRealizerClass == null
					? RealizerNode.contextRealizerClass = RealizerNode.loadClass("layout.config.ContextRealizer") : RealizerNode.contextRealizerClass))
			{
			  return realizerConfig.contextRealizer;
			}
			if(type == (RealizerNode.edgeRealizerClass == null
					? RealizerNode.edgeRealizerClass = RealizerNode.loadClass("layout.config.EdgeRealizer") : RealizerNode.edgeRealizerClass))
			{
			  return realizerConfig.edgeRealizer;
			}
			if(type == (RealizerNode.labelRealizerClass == null
					? RealizerNode.labelRealizerClass = RealizerNode.loadClass("layout.config.LabelRealizer") : RealizerNode.labelRealizerClass))
			{
			  return realizerConfig.labelRealizer;
			}
			if(type == (RealizerNode.portRealizerClass == null
					? RealizerNode.portRealizerClass = RealizerNode.loadClass("layout.config.PortRealizer") : RealizerNode.portRealizerClass))
			{
			  return realizerConfig.portRealizer;
			}
			if(type == (RealizerNode.arrowRealizerClass == null
					? RealizerNode.arrowRealizerClass = RealizerNode.loadClass("layout.config.ArrowRealizer") : RealizerNode.arrowRealizerClass))
			{
			  return realizerConfig.arrowRealizer;
			}
			if(type == (RealizerNode.bendRealizerClass == null
					? RealizerNode.bendRealizerClass = RealizerNode.loadClass("layout.config.BendRealizer") : RealizerNode.bendRealizerClass))
			{
			  return realizerConfig.bendRealizer;
			}
			if(type == (RealizerNode.nodeLabelRealizerClass == null
					? RealizerNode.nodeLabelRealizerClass = RealizerNode.loadClass("layout.config.NodeLabelRealizer") : RealizerNode.nodeLabelRealizerClass))
			{
			  return realizerConfig.nodeLabelRealizer;
			}
			if(type == (RealizerNode.shapeRealizerClass == null
					? RealizerNode.shapeRealizerClass = RealizerNode.loadClass("layout.config.ShapeRealizer") : RealizerNode.shapeRealizerClass))
			{
			  return realizerConfig.shapeRealizer;
			}
			if(type == (RealizerNode.groupRealizerClass == null
					? RealizerNode.groupRealizerClass = RealizerNode.loadClass("layout.config.GroupRealizer") : RealizerNode.groupRealizerClass))
			{
			  return realizerConfig.groupRealizer;
			}
			if(type == (RealizerNode.elementProcessorClass == null
					? RealizerNode.elementProcessorClass = RealizerNode.loadClass("layout.config.ElementProcessor") : RealizerNode.elementProcessorClass))
			{
			  return realizerConfig.elementProcessor;
			}
			if(type == (RealizerNode.edgeLabelRealizerClass == null
					? RealizerNode.edgeLabelRealizerClass = RealizerNode.loadClass("layout.config.EdgeLabelRealizer") : RealizerNode.edgeLabelRealizerClass))
			{
			  return realizerConfig.edgeLabelRealizer;
			}
			if(type == (RealizerNode.edgeStyleClass == null
					? RealizerNode.edgeStyleClass = RealizerNode.loadClass("layout.config.EdgeStyle") : RealizerNode.edgeStyleClass))
			{
			  return realizerConfig.edgeStyle;
			}
			if(type == (RealizerNode.edgeArrowRealizerClass == null
					? RealizerNode.edgeArrowRealizerClass = RealizerNode.loadClass("layout.config.EdgeArrowRealizer") : RealizerNode.edgeArrowRealizerClass))
			{
			  return realizerConfig.edgeArrowRealizer;
			}
			if(type == (RealizerNode.nodeRealizerHolderClass == null
					? RealizerNode.nodeRealizerHolderClass = RealizerNode.loadClass("layout.config.NodeRealizerHolder") : RealizerNode.nodeRealizerHolderClass))
			{
			  return realizerConfig.nodeRealizerHolder;
			}
			if(type == (RealizerNode.decorationRealizerClass == null
					? RealizerNode.decorationRealizerClass = RealizerNode.loadClass("layout.config.DecorationRealizer") : RealizerNode.decorationRealizerClass))
			{
			  return realizerConfig.decorationRealizer;
			}
			if(type == (RealizerNode.extraRealizerClass == null
					? RealizerNode.extraRealizerClass = RealizerNode.loadClass("layout.config.ExtraRealizer") : RealizerNode.extraRealizerClass))
			{
			  return realizerConfig.extraRealizer;
			}
			if(type == (RealizerNode.childRealizerClass == null
					? RealizerNode.childRealizerClass = RealizerNode.loadClass("layout.config.ChildRealizer") : RealizerNode.childRealizerClass))
			{
			  return realizerConfig.childRealizer;
			}
		}

		// Reached both for an unknown config name and for a type that matches none of the roles.
		return null;
	}

  /**
   * Package-private access to the unregistered DEFAULT config; the same object is returned on
   * every call.
   */
  RealizerConfig getDefaultConfig()
  {
    return defaultConfig;
  }

  RealizerConfig getConfig(String name)
  {
    // Unlike getRealizerOfType, an unknown name is an error here rather than null, and the message
    // quotes the name.
    RealizerConfig config = (RealizerConfig) configs.get(name);
    if (config == null)
      throw new IllegalArgumentException(
        "Given configuration for GenericNodeRealizer does not exist: \"" + name
          + "\"");
    return config;
  }

  /**
	 * Applies the node configuration registered by <code>name</code> to <code>node</code>.
	 * @param node the node the configuration should be applied to
	 * @param name the name of the configuration
	 */
	public void applyConfig (RealizerNode node, String name)
	{
	  // Throws before the node is touched when the name is unregistered.
	  RealizerConfig config = getConfig(name);
	  // Compared by reference: reapplying the same registered object skips the refresh, but after
	  // addConfig replaces that name with a new object the node is switched and refreshed.
	  if (node.config != config)
	  {
	  	node.config = config;
	    refreshNode (node);
	  }
	}

	/**
	 * Returns the names of the included node configurations.
	 * @return a Set with node configuration names
	 */
	public Set getConfigNames () {
	  return configNames;
	}

	/**
	 * Deletes a node configuration by removing it from the registry.
	 */
	public void removeConfig(String name)
	{
	  // Only the registry entry goes; nodes that already hold this config keep using it, and
	  // removing an unknown name does nothing.
	  configs.remove(name);
	}

	static void refreshNode(RealizerNode node)
	{
		// Both callers assign node.config before calling, so the holder's update already sees the
		// new config; it runs before reset and refresh, and a config without a holder goes
		// straight to reset.
		NodeRealizerHolder holder = node.config.nodeRealizerHolder;
		if (holder != null)
			holder.update(node);
		node.reset();
		node.refresh();
	}

	static void setNodeConfig(RealizerNode node, String config, Map map)
	{
		// Builds a config that is not put into configs, so the name is only a label and never
		// shows in getConfigNames; unlike applyConfig, the node is refreshed every time.
		node.config = createConfig(config, map);
		refreshNode(node);
	}

	private static RealizerConfig createConfig (String config, Map map)
	{
		RealizerConfig realizerConfig = new RealizerConfig (config);
		// Each role reads its entry by Class key: a missing key leaves the field null, a value of
		// another type fails at the cast with ClassCastException, and a null map fails on this
		// first lookup.
		realizerConfig.contextRealizer = (ContextRealizer)
			map.get (RealizerNode.contextRealizerClass == null
				? RealizerNode.contextRealizerClass = RealizerNode.loadClass ("layout.config.ContextRealizer")
				: RealizerNode.contextRealizerClass);
		realizerConfig.edgeRealizer = (EdgeRealizer)
			map.get (RealizerNode.edgeRealizerClass == null
				? RealizerNode.edgeRealizerClass = RealizerNode.loadClass ("layout.config.EdgeRealizer")
				: RealizerNode.edgeRealizerClass);
		realizerConfig.labelRealizer = (LabelRealizer)
			map.get (RealizerNode.labelRealizerClass == null
				? RealizerNode.labelRealizerClass = RealizerNode.loadClass ("layout.config.LabelRealizer")
				: RealizerNode.labelRealizerClass);
		realizerConfig.portRealizer = (PortRealizer)
			map.get (RealizerNode.portRealizerClass == null
				? RealizerNode.portRealizerClass = RealizerNode.loadClass ("layout.config.PortRealizer")
				: RealizerNode.portRealizerClass);
		realizerConfig.arrowRealizer = (ArrowRealizer)
			map.get (RealizerNode.arrowRealizerClass == null
				? RealizerNode.arrowRealizerClass = RealizerNode.loadClass ("layout.config.ArrowRealizer")
				: RealizerNode.arrowRealizerClass);
		realizerConfig.bendRealizer = (BendRealizer)
			map.get (RealizerNode.bendRealizerClass == null
				? RealizerNode.bendRealizerClass = RealizerNode.loadClass ("layout.config.BendRealizer")
				: RealizerNode.bendRealizerClass);
    realizerConfig.nodeLabelRealizer = (NodeLabelRealizer)
			map.get (RealizerNode.nodeLabelRealizerClass == null
				? RealizerNode.nodeLabelRealizerClass = RealizerNode.loadClass ("layout.config.NodeLabelRealizer")
				: RealizerNode.nodeLabelRealizerClass);
    realizerConfig.shapeRealizer = (ShapeRealizer)
			map.get (RealizerNode.shapeRealizerClass == null
				? RealizerNode.shapeRealizerClass = RealizerNode.loadClass ("layout.config.ShapeRealizer")
				: RealizerNode.shapeRealizerClass);
    realizerConfig.groupRealizer = (GroupRealizer)
			map.get (RealizerNode.groupRealizerClass == null
				? RealizerNode.groupRealizerClass = RealizerNode.loadClass ("layout.config.GroupRealizer")
				: RealizerNode.groupRealizerClass);
    realizerConfig.elementProcessor = (ElementProcessor)
			map.get (RealizerNode.elementProcessorClass == null
				? RealizerNode.elementProcessorClass = RealizerNode.loadClass ("layout.config.ElementProcessor")
				: RealizerNode.elementProcessorClass);
    realizerConfig.edgeLabelRealizer = (EdgeLabelRealizer)
			map.get (RealizerNode.edgeLabelRealizerClass == null
				? RealizerNode.edgeLabelRealizerClass = RealizerNode.loadClass ("layout.config.EdgeLabelRealizer")
				: RealizerNode.edgeLabelRealizerClass);
    realizerConfig.edgeStyle = (EdgeStyle)
			map.get (RealizerNode.edgeStyleClass == null
				? RealizerNode.edgeStyleClass = RealizerNode.loadClass ("layout.config.EdgeStyle")
				: RealizerNode.edgeStyleClass);
    realizerConfig.edgeArrowRealizer = (EdgeArrowRealizer)
			map.get (RealizerNode.edgeArrowRealizerClass == null
				? RealizerNode.edgeArrowRealizerClass = RealizerNode.loadClass ("layout.config.EdgeArrowRealizer")
				: RealizerNode.edgeArrowRealizerClass);
    realizerConfig.nodeRealizerHolder = (NodeRealizerHolder)
    	map.get (RealizerNode.nodeRealizerHolderClass == null
    		? RealizerNode.nodeRealizerHolderClass = RealizerNode.loadClass ("layout.config.NodeRealizerHolder")
    		: RealizerNode.nodeRealizerHolderClass);
    realizerConfig.decorationRealizer = (DecorationRealizer)
    	map.get (RealizerNode.decorationRealizerClass == null
    		? RealizerNode.decorationRealizerClass = RealizerNode.loadClass ("layout.config.DecorationRealizer")
    		: RealizerNode.decorationRealizerClass);
    realizerConfig.extraRealizer = (ExtraRealizer)
    	map.get (RealizerNode.extraRealizerClass == null
    		? RealizerNode.extraRealizerClass = RealizerNode.loadClass ("layout.config.ExtraRealizer")
    		: RealizerNode.extraRealizerClass);
    realizerConfig.childRealizer = (ChildRealizer)
    	map.get (RealizerNode.childRealizerClass == null
    		? RealizerNode.childRealizerClass = RealizerNode.loadClass ("layout.config.ChildRealizer")
    		: RealizerNode.childRealizerClass);
		return realizerConfig;
	}

}
