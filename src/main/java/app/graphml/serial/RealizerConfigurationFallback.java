package app.graphml.serial;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import layout.config.NodeRealizerConfigs;
import layout.config.GenericNodeRealizer;

/**
 * 
 * This fallback context applies the default configuration
 * if the actual configuration can not be found.
 */
class RealizerConfigurationFallback implements NodeConfigurationResolver {

    private final GraphmlSerializers owner;

    RealizerConfigurationFallback(final GraphmlSerializers owner) {
        this.owner = owner;
    }

    /**
     * Does nothing for a non-element node, an empty or missing attribute, or a name that is
     * already registered. Otherwise the default configuration is registered under the unknown name
     * and applied. Since GenericNodeRealizer.getConfigs() is static, later realizers naming it
     * resolve without this fallback, and the warning appears once per name.
     */
    public void applyConfiguration(final Node realizerNode,
            final GenericNodeRealizer realizer, final z.v.z.input.ReadContext context) {
        if (realizerNode.getNodeType() != Node.ELEMENT_NODE) {
            return;
        }
        final Element conf = (Element) realizerNode;
        final String confName = conf.getAttribute("configuration");
        if (confName.length() > 0) {
            final NodeRealizerConfigs manager = GenericNodeRealizer.getConfigs();
            if (!manager.getConfigNames().contains(confName)) {
                //use default configuration instead of the configuration that
                //has not been registered
                z.util.Log.warn(
                        "Configuration " + confName
                                + " not found, substituting default configuration");
                manager.addConfig(confName, manager.createMap());
                realizer.setConfiguration(confName);
            }
        }
    }

}
