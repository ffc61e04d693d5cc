package layout.config;

/** Edge realizer base. */
public class LayoutNode extends GraphElement
{
}
