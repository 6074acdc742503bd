/*
 * Lets the user move an undecorated window by dragging a registered component of it.
 */
package dratano;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class ComponentMover extends MouseAdapter {

    /**
     * Holds the pointer's offset from the window's top-left corner, taken at the last press. It is
     * null until the first press, so a drag that arrives before any press moves nothing.
     */
    private Point grip = null;

    public void registerComponent(Component component) {
        component.addMouseListener(this);
        component.addMouseMotionListener(this);
    }

    private static Window windowOf(Component c) {
        return c instanceof Window ? (Window) c : javax.swing.SwingUtilities.getWindowAncestor(c);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Converting into the window's coordinates, rather than the component's own, keeps the
        // offset right for a component nested anywhere inside the window.
        grip = javax.swing.SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), windowOf(e.getComponent()));
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (grip != null) {
            Point p = e.getLocationOnScreen();
            // Subtracting the grip keeps the same spot of the window under the pointer. For
            // example, a grip of (30,10) with the pointer at (500,300) on screen puts the window
            // at (470,290).
            windowOf(e.getComponent()).setLocation(p.x - grip.x, p.y - grip.y);
        }
    }
}
