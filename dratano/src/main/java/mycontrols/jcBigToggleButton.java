/*
 * Painted toggle button of the client panel.
 */
package mycontrols;

public class jcBigToggleButton extends jcButton {

    public jcBigToggleButton() {
        super(true);
    }
}
