/*
 * Painted push button of the client panel.
 */
package mycontrols;

public class jcVerySmallButton extends jcButton {

    public jcVerySmallButton() {
        super(false);
    }
}
