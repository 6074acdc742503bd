/*
 * Painted push button of the client panel.
 */
package mycontrols;

public class jcSmallButton extends jcButton {

    public jcSmallButton() {
        super(false);
    }
}
