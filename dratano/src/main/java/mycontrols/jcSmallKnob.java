/*
 * Small knob with a whole-number value from 0 to its maximum (255 unless set); its pointer turns
 * stepAngle degrees for each stepValue of the value.
 */
package mycontrols;

public class jcSmallKnob extends jcKnob {

    public jcSmallKnob() {
        super(255, 8, 10);
    }

    public int getValue() {
        return (int) value;
    }

    public void setValue(int value) {
        this.value = value;
        repaint();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setStepValue(int stepValue) {
        this.stepValue = stepValue;
    }

    @Override
    protected int drawnAngle() {
        return (int) (value / stepValue * stepAngle % 360);
    }
}
