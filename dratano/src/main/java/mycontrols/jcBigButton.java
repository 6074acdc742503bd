/*
 * Painted push button of the client panel.
 */
package mycontrols;

public class jcBigButton extends jcButton {

    public jcBigButton() {
        super(false);
    }
}
