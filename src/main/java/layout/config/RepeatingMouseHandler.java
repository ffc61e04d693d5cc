/*
 * Fires an action repeatedly while the mouse is held. A press starts a Swing timer and a release
 * stops it. A click runs the action once only if the timer never fired, so a quick press still
 * acts once.
 */
package layout.config;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.Timer;

class RepeatingMouseHandler implements MouseListener {

    public RepeatingMouseHandler(final PathComponent component,
            final Action action) {
        this(component, action, null, null);
    }
    
    public RepeatingMouseHandler(final PathComponent component, final Action action,
            final String delayProperty, final String initialDelayProperty) {
        this.component = component;
        repeatDelay = 60;
        initialDelay = 300;
        this.action = action;
        this.delayProperty = delayProperty;
        this.initialDelayProperty = initialDelayProperty;
        // Defaults are 300 ms before the first repeat, then one repeat every 60 ms, and the timer
        // fires the action itself.
        timer = new Timer(repeatDelay, action);
        timer.setInitialDelay(initialDelay);
        // Marks that the timer fired, so the click that follows the release does not run the
        // action again.
        timer.addActionListener(e -> repeated = true);
    }
    
    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
        // A numeric client property overrides the delay, and the override stays on the timer for
        // later presses even after the property is removed.
        if (delayProperty != null && delayProperty.trim().length() > 0) {
            Object value = component.getClientProperty(delayProperty);
            if (value != null && value instanceof Number) {
                timer.setDelay(((Number) value).intValue());
            }
        }
        if (initialDelayProperty != null && initialDelayProperty.trim().length() > 0) {
            Object value = component.getClientProperty(initialDelayProperty);
            if (value != null && value instanceof Number) {
                timer.setInitialDelay(((Number) value).intValue());
            }
        }
        // Reset before each hold so that repeats from an earlier hold do not suppress the click of
        // a quick press.
        repeated = false;
        timer.start();
    }

    public void mouseClicked(MouseEvent e) {
    	if (!repeated)
    	    action.actionPerformed(null);
    }

    public void mouseReleased(MouseEvent e) {
        timer.stop();
    }

    Timer timer;
    private boolean repeated;
    private final Action action;
    private final String delayProperty;
    private final String initialDelayProperty;
    private final int repeatDelay;
    private final int initialDelay;
    private final PathComponent component;
}
