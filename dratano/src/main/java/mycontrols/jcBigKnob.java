/*
 * The frequency knob: its value is a frequency, each step adds the tuning step, and the angle it
 * is drawn at is kept by the caller through getAngle and setAngle.
 */
package mycontrols;

public class jcBigKnob extends jcKnob {

    public jcBigKnob() {
        super(Long.MAX_VALUE, 1, 10);
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setStepValue(long stepValue) {
        this.stepValue = stepValue;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
        repaint();
    }
}
