/*
 * Vertical slider from its minimum at the bottom to its maximum at the top; dragging or the wheel
 * changes the value and each change is reported to the listeners.
 */
package mycontrols;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

public class jcSlider extends jcControl {

    /**
     * The default range is 0 to 100. The setters change the limits without clamping value or
     * repainting.
     */
    private int minValue = 0;
    private int maxValue = 100;
    private int value = 0;

    public jcSlider() {
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                moveTo(e.getY());
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                moveTo(e.getY());
            }

            @Override
            public void mouseWheelMoved(MouseWheelEvent e) {
                // Wheel rotations below zero raise the value by the number of notches.
                change(value - e.getWheelRotation());
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        addMouseWheelListener(mouse);
    }

    private void moveTo(int y) {
        // The track leaves 5 pixels at each end. It is at least 1 pixel, so the division in moveTo
        // never divides by zero.
        int track = Math.max(1, getHeight() - 10);
        // A y of 5 maps to the maximum and the bottom of the track to the minimum. For example, a
        // height of 110 with a range of 0 to 100 and y = 55 gives 100 - round(50 × 100 / 100) =
        // 50.
        change(maxValue - (int) Math.round((double) (y - 5) * (maxValue - minValue) / track));
    }

    private void change(int newValue) {
        // Clamping comes before the equality test, so dragging past an end reports nothing once
        // the value sits at that end.
        newValue = Math.max(minValue, Math.min(maxValue, newValue));
        // An inactive or disabled slider ignores the user, and an unchanged value fires no event.
        if (!reacts() || newValue == value) {
            return;
        }
        value = newValue;
        repaint();
        fireActionPerformed();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getValue() {
        return value;
    }

    /**
     * setValue neither clamps the value nor notifies the listeners.
     */
    public void setValue(int value) {
        this.value = value;
        repaint();
    }

    @Override
    protected void paintComponent(java.awt.Graphics g) {
        java.awt.Graphics2D g2 = prepare(g);
        int w = getWidth(), track = getHeight() - 10;
        g2.setColor(new Color(30, 30, 35));
        g2.fillRect(w / 2 - 2, 5, 4, track);
        // Reverses the mapping of moveTo to place the thumb. The product is computed as a long,
        // and the divisor is at least 1 when the minimum equals the maximum.
        int y = 5 + (int) ((long) (maxValue - value) * track / Math.max(1, maxValue - minValue));
        g2.setColor(new Color(200, 200, 215));
        g2.fillRoundRect(1, y - 4, w - 2, 8, 4, 4);
        g2.dispose();
    }
}
