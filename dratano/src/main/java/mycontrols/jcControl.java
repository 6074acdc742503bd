/*
 * Base of the painted controls of the client panel: whether the control reacts to the user, and
 * the ActionPerformedListeners that each click or turn by the user reaches.
 */
package mycontrols;

import java.awt.event.ActionEvent;

public abstract class jcControl extends javax.swing.JPanel {

    public interface ActionPerformedListener extends java.util.EventListener {
        void actionPerformed(ActionEvent evt);
    }

    private boolean active = true;

    protected jcControl() {
        setOpaque(false);
    }

    public void addActionPerformedListener(ActionPerformedListener l) {
        listenerList.add(ActionPerformedListener.class, l);
    }

    /**
     * An inactive control is drawn dimmed and ignores the mouse and keys.
     */
    public void setActive(boolean active) {
        this.active = active;
        repaint();
    }

    protected boolean reacts() {
        return active && isEnabled();
    }

    protected void fireActionPerformed() {
        ActionEvent evt = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getName());
        for (ActionPerformedListener l : listenerList.getListeners(ActionPerformedListener.class)) {
            l.actionPerformed(evt);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        repaint();
    }

    /**
     * Graphics set up for smooth drawing, with the colours faded while the control does not react.
     */
    protected java.awt.Graphics2D prepare(java.awt.Graphics g) {
        java.awt.Graphics2D g2 = (java.awt.Graphics2D) g.create();
        g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        if (!reacts()) {
            g2.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, 0.4f));
        }
        return g2;
    }
}
