/*
 * Painted push button with a text or an icon; a toggle button keeps a selected state that each
 * click flips before the listeners hear of it.
 */
package mycontrols;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public abstract class jcButton extends jcControl {

    /**
     * Fixed at construction, so each subclass picks push or toggle behaviour through its super
     * call.
     */
    private final boolean toggle;
    private String text = "";
    private javax.swing.Icon icon = null;
    private boolean selected = false;
    /**
     * True from a press on a reacting button until the release or until the pointer leaves. It
     * draws the button as held down.
     */
    private boolean pressed = false;
    private boolean over = false;

    protected jcButton(boolean toggle) {
        this.toggle = toggle;
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // A press only arms the button while it reacts, so a press on an inactive or
                // disabled button can never become a click.
                pressed = reacts();
                repaint();
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // A click needs an armed press, a release inside the button and a button that
                // still reacts. Leaving the button clears pressed, so dragging out and back in
                // before releasing gives no click.
                boolean click = pressed && contains(e.getPoint()) && reacts();
                pressed = false;
                repaint();
                if (click) {
                    // The selected state flips before the listeners run, so isSelected already
                    // returns the new state inside them.
                    if (jcButton.this.toggle) {
                        selected = !selected;
                    }
                    // The event's action command is the component's name.
                    fireActionPerformed();
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                over = true;
                repaint();
            }

            @Override
            public void mouseExited(MouseEvent e) {
                over = false;
                pressed = false;
                repaint();
            }
        });
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    public String getText() {
        return text;
    }

    public void setIcon(javax.swing.Icon icon) {
        this.icon = icon;
        repaint();
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * setSelected only stores the state and repaints. It fires no listeners.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        repaint();
    }

    @Override
    protected void paintComponent(java.awt.Graphics g) {
        java.awt.Graphics2D g2 = prepare(g);
        int w = getWidth() - 1, h = getHeight() - 1;
        // While held or selected, the gradient runs dark to light instead of light to dark, so the
        // button looks sunken.
        boolean lit = pressed || selected;
        g2.setPaint(new java.awt.GradientPaint(0, 0, lit ? new Color(60, 60, 70) : new Color(120, 120, 130),
                0, h, lit ? new Color(100, 100, 110) : new Color(50, 50, 60)));
        g2.fillRoundRect(0, 0, w, h, 8, 8);
        // The light border appears only while the pointer is over a button that reacts.
        g2.setColor(over && reacts() ? new Color(220, 220, 255) : new Color(20, 20, 25));
        g2.drawRoundRect(0, 0, w, h, 8, 8);
        if (selected) {
            g2.setColor(new Color(120, 255, 120));
            g2.fillRect(4, h - 4, w - 7, 2);
        }
        // When an icon is set, it is drawn instead of the text.
        if (icon != null) {
            icon.paintIcon(this, g2, (getWidth() - icon.getIconWidth()) / 2, (getHeight() - icon.getIconHeight()) / 2);
        } else {
            g2.setFont(getFont());
            java.awt.FontMetrics fm = g2.getFontMetrics();
            g2.setColor(isEnabled() ? Color.WHITE : Color.GRAY);
            // The baseline at (height + ascent - descent) / 2 centres the glyphs vertically. For
            // example, a height of 30, an ascent of 12 and a descent of 4 put the baseline at 19.
            g2.drawString(text, (getWidth() - fm.stringWidth(text)) / 2, (getHeight() + fm.getAscent() - fm.getDescent()) / 2);
        }
        // Disposes the copy of the Graphics that prepare created, leaving the caller's Graphics
        // untouched.
        g2.dispose();
    }
}
