/*
 * Painted toggle button of the client panel.
 */
package mycontrols;

public class jcSmallToggleButton extends jcButton {

    public jcSmallToggleButton() {
        super(true);
    }
}
