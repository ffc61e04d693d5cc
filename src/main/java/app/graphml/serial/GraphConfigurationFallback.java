package app.graphml.serial;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import layout.config.ClassCache;
import layout.config.ContextRegistry;

class GraphConfigurationFallback implements EdgeConfigurationResolver {
    
    

    private final GraphmlSerializers owner;

    GraphConfigurationFallback(final GraphmlSerializers owner) {
        this.owner = owner;
    }
    
    /**
     * Does nothing for a non-element node, an empty or missing attribute, or a name that is
     * already registered. For an unknown name, the registry's default is registered under that
     * name and set on the realizer. The registry comes from a static accessor, so the warning appears
     * once per name.
     */
    public void applyConfiguration(final Node realizerNode,
            final ClassCache realizer, final z.v.z.input.ReadContext context) {
        if (realizerNode.getNodeType() != Node.ELEMENT_NODE) {
            return;
        }
        final Element conf = (Element) realizerNode;
        final String confName = conf.getAttribute("configuration");
        if (confName.length() > 0) {
            final ContextRegistry manager = ClassCache.getRegistry();
            if (!manager.getContextNames().contains(confName)) {
                //use default configuration instead of the configuration that
                //has not been registered
                z.util.Log.warn(
                        "Configuration " + confName
                                + " not found, substituting default configuration");
                manager.addContext(confName, manager.defaultHandlers());
                realizer.setConfiguration(confName);
            }
        }
    }

}
