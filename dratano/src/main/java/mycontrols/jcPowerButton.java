/*
 * Round power button whose colour tells the state of the receiver: 0 free, 1 someone else holds
 * it and it can be listened to, 2 busy or not allowed, 3 listening, 4 on. Clicks reach the mouse
 * listeners the panel adds.
 */
package mycontrols;

import java.awt.Color;

public class jcPowerButton extends jcControl {

    private static final Color[] COLORS = {
        new Color(40, 110, 40), new Color(40, 70, 140), new Color(140, 30, 30), new Color(90, 160, 255), new Color(90, 255, 90)
    };
    private int status = 0;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        if (this.status != status) {
            this.status = status;
            repaint();
        }
    }

    @Override
    protected void paintComponent(java.awt.Graphics g) {
        java.awt.Graphics2D g2 = prepare(g);
        int d = Math.min(getWidth(), getHeight()) - 2;
        g2.setColor(COLORS[Math.max(0, Math.min(4, status))]);
        g2.fillOval(1, 1, d, d);
        g2.setColor(Color.WHITE);
        g2.setStroke(new java.awt.BasicStroke(2));
        g2.drawArc(d / 4 + 1, d / 4 + 1, d / 2, d / 2, 120, 300);
        g2.drawLine(d / 2 + 1, d / 5 + 1, d / 2 + 1, d / 2 + 1);
        g2.dispose();
    }
}
