/*
 * The small knob of the stations window.
 */
package mycontrols;

public class stationsSmallKnob extends jcSmallKnob {
}
