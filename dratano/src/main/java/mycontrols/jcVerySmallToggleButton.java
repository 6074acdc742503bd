/*
 * Painted toggle button of the client panel.
 */
package mycontrols;

public class jcVerySmallToggleButton extends jcButton {

    public jcVerySmallToggleButton() {
        super(true);
    }
}
