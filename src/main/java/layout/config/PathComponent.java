package layout.config;

import javax.swing.JComponent;

/** Component a RepeatingMouseHandler reads its delay client properties from. */
public class PathComponent extends JComponent
{
}
