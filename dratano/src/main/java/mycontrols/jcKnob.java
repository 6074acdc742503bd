/*
 * Round knob turned by dragging the mouse around its centre or by the wheel. Each step of
 * stepAngle degrees moves the value by stepValue, within 0 to the maximum, and is reported to the
 * listeners; clockwise raises the value.
 */
package mycontrols;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

public abstract class jcKnob extends jcControl {

    /**
     * Kept between 0 and maxValue by step.
     */
    protected long value = 0;
    protected long maxValue;
    protected long stepValue;
    protected int stepAngle;
    /**
     * The pointer angle in degrees. It can be negative after counter-clockwise steps.
     */
    protected int angle = 0;
    /**
     * Holds the pointer angle at the previous drag event. It is NaN until a press or the first
     * drag sets it.
     */
    private double lastPointer = Double.NaN;
    /**
     * Holds the degrees dragged that are not yet used up as steps.
     */
    private double turned = 0;

    /**
     * stepAngle must be above zero, because each drag step subtracts stepAngle from the turned
     * amount until less than one step is left.
     */
    protected jcKnob(long maxValue, long stepValue, int stepAngle) {
        this.maxValue = maxValue;
        this.stepValue = stepValue;
        this.stepAngle = stepAngle;
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // A press starts each drag afresh, with no leftover turn carried from the previous
                // drag.
                lastPointer = pointerAngle(e);
                turned = 0;
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                double a = pointerAngle(e);
                // A drag that arrives without an earlier press starts from the current angle
                // instead of NaN.
                if (Double.isNaN(lastPointer)) {
                    lastPointer = a;
                }
                double d = a - lastPointer;
                // crossing the top of the knob jumps by a whole turn
                d -= 360 * Math.round(d / 360);
                // Taking off the nearest whole turn keeps d within half a turn. For example, a
                // move from 170 to -170 gives a raw d of -340, and -340 - 360 × round(-0.944) =
                // 20, a 20-degree clockwise move.
                turned += d;
                lastPointer = a;
                // Each whole stepAngle of turn makes one step, and the remainder waits for later
                // drag events. With stepAngle 10, a turn of 25 gives two clockwise steps and keeps
                // 5.
                while (Math.abs(turned) >= jcKnob.this.stepAngle) {
                    step(turned > 0 ? 1 : -1);
                    turned -= Math.signum(turned) * jcKnob.this.stepAngle;
                }
            }

            @Override
            public void mouseWheelMoved(MouseWheelEvent e) {
                // A wheel rotation below zero steps clockwise. Each event makes one step, whatever
                // the size of the rotation.
                step(e.getWheelRotation() < 0 ? 1 : -1);
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        addMouseWheelListener(mouse);
    }

    /**
     * Degrees clockwise from the top of the knob.
     */
    private double pointerAngle(MouseEvent e) {
        // atan2(dx, -dy) puts 0 straight up and 90 to the right, with results from -180 to 180.
        return Math.toDegrees(Math.atan2(e.getX() - getWidth() / 2.0, getHeight() / 2.0 - e.getY()));
    }

    private void step(int direction) {
        // An inactive or disabled knob ignores every step, including steps from moveClockWise and
        // moveCounterClockWise.
        if (!reacts()) {
            return;
        }
        // Java's % keeps the sign, so turning back from 0 by 10 gives -10. That angle draws the
        // same as 350.
        angle = (angle + direction * stepAngle) % 360;
        // The value is clamped, but the angle still moves and the listeners still fire at a limit,
        // even though the value does not change.
        value = Math.max(0, Math.min(maxValue, value + direction * stepValue));
        repaint();
        fireActionPerformed();
    }

    public void moveClockWise() {
        step(1);
    }

    public void moveCounterClockWise() {
        step(-1);
    }

    public void setStepAngle(int stepAngle) {
        this.stepAngle = stepAngle;
    }

    public int getStepAngle() {
        return stepAngle;
    }

    /**
     * The angle the pointer is drawn at.
     */
    protected int drawnAngle() {
        return angle;
    }

    @Override
    protected void paintComponent(java.awt.Graphics g) {
        java.awt.Graphics2D g2 = prepare(g);
        int d = Math.min(getWidth(), getHeight()) - 2;
        g2.setPaint(new java.awt.GradientPaint(0, 0, new Color(150, 150, 160), d, d, new Color(40, 40, 50)));
        g2.fillOval(1, 1, d, d);
        g2.setColor(new Color(20, 20, 25));
        g2.drawOval(1, 1, d, d);
        double a = Math.toRadians(drawnAngle());
        // The pointer dot sits at 35% of the diameter from the centre. It uses sin for x and minus
        // cos for y, so 0 degrees is up and angles grow clockwise.
        double r = d * 0.35, c = 1 + d / 2.0;
        // The dot is at least 4 pixels across, even on a small knob.
        int dot = Math.max(4, d / 8);
        g2.setColor(new Color(230, 230, 255));
        g2.fillOval((int) (c + r * Math.sin(a)) - dot / 2, (int) (c - r * Math.cos(a)) - dot / 2, dot, dot);
        g2.dispose();
    }
}
