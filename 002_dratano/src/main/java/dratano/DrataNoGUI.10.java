/*
 * Copies the receiver state held in Client's static members onto this panel's static Swing
 * controls. The nested Refresh class has one static method per control group. Each method reads a
 * value from Client (squelch, AF gain, filter, band, on/off flags, memory bank and slot) and sets
 * the matching knob, toggle button or label. Because the widgets are static fields, the Refresh
 * methods need no panel instance, but the fields must be assigned before any of them runs. Some
 * refreshes chain: band() can switch off the band scope and VSC, bank() calls mem(), and mem()
 * loads a stored channel into Client before refreshing the controls it affects.
 */
package dratano;

import javax.swing.JLabel;
import javax.swing.JPanel;
import mycontrols.jcSmallKnob;
import mycontrols.jcSmallToggleButton;
import obvalin.Client;

public class DrataNoGUI extends JPanel {

        /**
         * Data mostly flows from Client to the widgets; band() and mem() are the only methods here
         * that also write values back into Client.
         */
        public static class Refresh {



        /**
         * Shows the squelch marker only for readings above 127 and slides it along a 312-pixel
         * track that starts at x=25, keeping its current y. With integer math, 128 gives x=25, 192
         * gives 25 + 64*312/128 = 181, and 255 gives 25 + 39624/128 = 25 + 309 = 334. Any reading
         * of 127 or lower hides the label.
         */
        public static void squelchMeter() {
            int vSquelch = Client.Squelch.get();
            if (vSquelch > 127) {
                squelchMeter.setLocation(25 + (vSquelch - 128) * 312 / 128, squelchMeter.getY());
                squelchMeter.setVisible(true);
            } else squelchMeter.setVisible(false);
        }

        public static void AFGain() {
            AFGainKnob.setValue(Client.AFGain.get());
        }

        public static void squelch() {
            squelchKnob.setValue(Client.Squelch.get());
        }

        /**
         * The mute toggle follows the mute flag kept on the AF gain object, not a separate
         * setting.
         */
        public static void mute() {
            muteButton.setSelected(Client.AFGain.isMuteOn());
        }

        /**
         * The monitor toggle likewise reads its flag from the Squelch object.
         */
        public static void monitor() {
            monitorButton.setSelected(Client.Squelch.isMonitorOn());
        }

        /**
         * Writes the description for the current filter index, then selects the button for that
         * index and deselects the other four. Each setSelected call is guarded, so a button
         * already in the wanted state is not touched. An index outside 0 to 4 updates the label
         * but leaves every button as it was.
         */
        public static void filter() {
            filterDisplay.setText(Client.Filter.getDescription(Client.Filter.get()));
            switch (Client.Filter.get()) {
                case 0:
                    if (!filter0Button.isSelected()) filter0Button.setSelected(true);
                    if (filter1Button.isSelected()) filter1Button.setSelected(false);
                    if (filter2Button.isSelected()) filter2Button.setSelected(false);
                    if (filter3Button.isSelected()) filter3Button.setSelected(false);
                    if (filter4Button.isSelected()) filter4Button.setSelected(false);
                    break;
                case 1:
                    if (filter0Button.isSelected()) filter0Button.setSelected(false);
                    if (!filter1Button.isSelected()) filter1Button.setSelected(true);
                    if (filter2Button.isSelected()) filter2Button.setSelected(false);
                    if (filter3Button.isSelected()) filter3Button.setSelected(false);
                    if (filter4Button.isSelected()) filter4Button.setSelected(false);
                    break;
                case 2:
                    if (filter0Button.isSelected()) filter0Button.setSelected(false);
                    if (filter1Button.isSelected()) filter1Button.setSelected(false);
                    if (!filter2Button.isSelected()) filter2Button.setSelected(true);
                    if (filter3Button.isSelected()) filter3Button.setSelected(false);
                    if (filter4Button.isSelected()) filter4Button.setSelected(false);
                    break;
                case 3:
                    if (filter0Button.isSelected()) filter0Button.setSelected(false);
                    if (filter1Button.isSelected()) filter1Button.setSelected(false);
                    if (filter2Button.isSelected()) filter2Button.setSelected(false);
                    if (!filter3Button.isSelected()) filter3Button.setSelected(true);
                    if (filter4Button.isSelected()) filter4Button.setSelected(false);
                    break;
                case 4:
                    if (filter0Button.isSelected()) filter0Button.setSelected(false);
                    if (filter1Button.isSelected()) filter1Button.setSelected(false);
                    if (filter2Button.isSelected()) filter2Button.setSelected(false);
                    if (filter3Button.isSelected()) filter3Button.setSelected(false);
                    if (!filter4Button.isSelected()) filter4Button.setSelected(true);
                    break;
            }
            // Runs for every filter value, including ones that matched no case above.
            setButtonsperModel();
        }

        /**
         * Selects the mode button for the current band and enables only the filter buttons that
         * band allows. Bands 0 (LSB), 1 (USB) and 3 (CW) allow filters 0 and 1; 2 (AM) allows 0 to
         * 3; 5 (FM) allows 1 to 3; 6 (WFM) allows 3 and 4. Band 4, or any other value, has no
         * case, so the label changes but the buttons keep their previous state.
         */
        public static void band() {
            bandDisplay.setText(Client.Band.getDescription(Client.Band.get()));
            switch (Client.Band.get()) {
                case 0:
                    if (AMButton.isSelected()) AMButton.setSelected(false);
                    if (USBButton.isSelected()) USBButton.setSelected(false);
                    if (!LSBButton.isSelected()) LSBButton.setSelected(true);
                    if (CWButton.isSelected()) CWButton.setSelected(false);
                    if (FMButton.isSelected()) FMButton.setSelected(false);
                    if (WFMButton.isSelected()) WFMButton.setSelected(false);
                    if (!filter0Button.isEnabled()) filter0Button.setEnabled(true);
                    if (!filter1Button.isEnabled()) filter1Button.setEnabled(true);
                    if (filter2Button.isEnabled()) filter2Button.setEnabled(false);
                    if (filter3Button.isEnabled()) filter3Button.setEnabled(false);
                    if (filter4Button.isEnabled()) filter4Button.setEnabled(false);
                    // Sideband and CW bands disable the band scope outright, and the check after
                    // the switch then turns the scope itself off.
                    if (bandScopeButton.isEnabled()) bandScopeButton.setEnabled(false);
                    // VSC is enabled unless a scan is running and not paused. These two guarded
                    // lines move the button to whatever state that rule gives. For example, while
                    // scanning but paused, the button stays or becomes enabled.
                    if (VSCButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) VSCButton.setEnabled(false);
                    if (!VSCButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) VSCButton.setEnabled(true);
                    break;
                case 1:
                    if (AMButton.isSelected()) AMButton.setSelected(false);
                    if (!USBButton.isSelected()) USBButton.setSelected(true);
                    if (LSBButton.isSelected()) LSBButton.setSelected(false);
                    if (CWButton.isSelected()) CWButton.setSelected(false);
                    if (FMButton.isSelected()) FMButton.setSelected(false);
                    if (WFMButton.isSelected()) WFMButton.setSelected(false);
                    if (!filter0Button.isEnabled()) filter0Button.setEnabled(true);
                    if (!filter1Button.isEnabled()) filter1Button.setEnabled(true);
                    if (filter2Button.isEnabled()) filter2Button.setEnabled(false);
                    if (filter3Button.isEnabled()) filter3Button.setEnabled(false);
                    if (filter4Button.isEnabled()) filter4Button.setEnabled(false);
                    if (bandScopeButton.isEnabled()) bandScopeButton.setEnabled(false);
                    if (VSCButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) VSCButton.setEnabled(false);
                    if (!VSCButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) VSCButton.setEnabled(true);
                    break;
                case 2:
                    if (!AMButton.isSelected()) AMButton.setSelected(true);
                    if (USBButton.isSelected()) USBButton.setSelected(false);
                    if (LSBButton.isSelected()) LSBButton.setSelected(false);
                    if (CWButton.isSelected()) CWButton.setSelected(false);
                    if (FMButton.isSelected()) FMButton.setSelected(false);
                    if (WFMButton.isSelected()) WFMButton.setSelected(false);
                    if (!filter0Button.isEnabled()) filter0Button.setEnabled(true);
                    if (!filter1Button.isEnabled()) filter1Button.setEnabled(true);
                    if (!filter2Button.isEnabled()) filter2Button.setEnabled(true);
                    if (!filter3Button.isEnabled()) filter3Button.setEnabled(true);
                    if (filter4Button.isEnabled()) filter4Button.setEnabled(false);
                    // For AM, FM and WFM the band scope follows the same scan rule as VSC: usable
                    // while idle or paused, disabled during an active scan.
                    if (bandScopeButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) bandScopeButton.setEnabled(false);
                    if (!bandScopeButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) bandScopeButton.setEnabled(true);
                    if (VSCButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) VSCButton.setEnabled(false);
                    if (!VSCButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) VSCButton.setEnabled(true);
                    break;
                case 3:
                    if (AMButton.isSelected()) AMButton.setSelected(false);
                    if (USBButton.isSelected()) USBButton.setSelected(false);
                    if (LSBButton.isSelected()) LSBButton.setSelected(false);
                    if (!CWButton.isSelected()) CWButton.setSelected(true);
                    if (FMButton.isSelected()) FMButton.setSelected(false);
                    if (WFMButton.isSelected()) WFMButton.setSelected(false);
                    if (!filter0Button.isEnabled()) filter0Button.setEnabled(true);
                    if (!filter1Button.isEnabled()) filter1Button.setEnabled(true);
                    if (filter2Button.isEnabled()) filter2Button.setEnabled(false);
                    if (filter3Button.isEnabled()) filter3Button.setEnabled(false);
                    if (filter4Button.isEnabled()) filter4Button.setEnabled(false);
                    if (bandScopeButton.isEnabled()) bandScopeButton.setEnabled(false);
                    if (VSCButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) VSCButton.setEnabled(false);
                    if (!VSCButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) VSCButton.setEnabled(true);
                    break;
                case 5:
                    if (AMButton.isSelected()) AMButton.setSelected(false);
                    if (USBButton.isSelected()) USBButton.setSelected(false);
                    if (LSBButton.isSelected()) LSBButton.setSelected(false);
                    if (CWButton.isSelected()) CWButton.setSelected(false);
                    if (!FMButton.isSelected()) FMButton.setSelected(true);
                    if (WFMButton.isSelected()) WFMButton.setSelected(false);
                    if (filter0Button.isEnabled()) filter0Button.setEnabled(false);
                    if (!filter1Button.isEnabled()) filter1Button.setEnabled(true);
                    if (!filter2Button.isEnabled()) filter2Button.setEnabled(true);
                    if (!filter3Button.isEnabled()) filter3Button.setEnabled(true);
                    if (filter4Button.isEnabled()) filter4Button.setEnabled(false);
                    if (bandScopeButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) bandScopeButton.setEnabled(false);
                    if (!bandScopeButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) bandScopeButton.setEnabled(true);
                    if (VSCButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) VSCButton.setEnabled(false);
                    if (!VSCButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) VSCButton.setEnabled(true);
                    break;
                case 6:
                    if (AMButton.isSelected()) AMButton.setSelected(false);
                    if (USBButton.isSelected()) USBButton.setSelected(false);
                    if (LSBButton.isSelected()) LSBButton.setSelected(false);
                    if (CWButton.isSelected()) CWButton.setSelected(false);
                    if (FMButton.isSelected()) FMButton.setSelected(false);
                    if (!WFMButton.isSelected()) WFMButton.setSelected(true);
                    if (filter0Button.isEnabled()) filter0Button.setEnabled(false);
                    if (filter1Button.isEnabled()) filter1Button.setEnabled(false);
                    if (filter2Button.isEnabled()) filter2Button.setEnabled(false);
                    if (!filter3Button.isEnabled()) filter3Button.setEnabled(true);
                    if (!filter4Button.isEnabled()) filter4Button.setEnabled(true);
                    if (bandScopeButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) bandScopeButton.setEnabled(false);
                    if (!bandScopeButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) bandScopeButton.setEnabled(true);
                    // WFM disables VSC whatever the scan state.
                    if (VSCButton.isEnabled()) VSCButton.setEnabled(false);
                    break;
            }
            setButtonsperModel();
            // These checks read the enabled state after setButtonsperModel has run. A disabled
            // band scope is forced off in Client, and its button and span controls are then
            // refreshed, so switching to a band without the scope also stops it.
            if (!bandScopeButton.isEnabled()) {
                Client.Bandscope.setOn(false);
                bandScopeButton();
                bandScopeSpan();
            }
            // The same rule applies to VSC: the Client flag is cleared before the refresh, so the
            // button shows it as off.
            if (!VSCButton.isEnabled()) {
                Client.VSC.setOn(false);
                Refresh.VSC();
            }
        }

        /**
         * VSC, AFC, NB, ATT and AGC each copy a Client on/off flag straight to their toggle's
         * selection.
         */
        public static void VSC() {
            VSCButton.setSelected(Client.VSC.isOn());
        }

        public static void AFC() {
            AFCButton.setSelected(Client.AFC.isOn());
        }

        public static void NB() {
            NBButton.setSelected(Client.NB.isOn());
        }

        public static void ATT() {
            ATTButton.setSelected(Client.ATT.isOn());
        }

        public static void AGC() {
            AGCButton.setSelected(Client.AGC.isOn());
        }

        /**
         * Moves the bank knob to the current bank and labels it with the bank number and its text.
         * The format pads the number to three characters and trim removes that padding again, so
         * bank 7 with text X shows "7 X". The method ends by refreshing the memory slot, because
         * that lookup depends on the bank.
         */
        public static void bank() {
            int bank = Client.Memories.getCurrentBank();
            DrataNoGUI.bankKnob.setValue(bank);
            String bankDesc = Client.Memories.getBankValue(bank);
            DrataNoGUI.bankDisplay.setText(String.format("%-3d", bank).trim() + " " + bankDesc);
            mem();
        }

        /**
         * Shows the current slot of the current bank. When the slot has a non-empty name, it also
         * loads that channel into Client and refreshes the controls it touches. A slot with an
         * empty name leaves the receiver state as it was; only the knob and label change.
         */
        public static void mem() {
            int bank = Client.Memories.getCurrentBank();
            int mem = Client.Memories.getCurrentMem();
            DrataNoGUI.memKnob.setValue(mem);
            String memDesc = Client.Memories.getMemName(bank, mem);
            DrataNoGUI.memDisplay.setText(String.format("%-3d", mem).trim() + " " + memDesc);
            if (!memDesc.isEmpty()) {
                // Every Client value is set before any refresh runs, so band() sees the stored
                // filter and band together. Because filter() runs before band(), band() can then
                // enable or disable filter buttons for the new band after the stored filter has
                // been selected.
                Client.Frequency.set(Client.Memories.getMemFreq(bank, mem));
                Client.Filter.set(Client.Memories.getMemFilter(bank, mem));
                Client.Band.set(Client.Memories.getMemBand(bank, mem));
                Client.ATT.setOn(Client.Memories.getMemATT(bank, mem));
                Client.Step.setValue(Client.Memories.getMemStep(bank, mem));
                frequency();
                SMeter();
                filter();
                band();
                ATT();
                step();
            }
        }
    }

    /**
     * The widgets are static so the static Refresh methods can reach them, which also means every
     * instance of the panel shares them.
     */
    private static JLabel bandDisplay;
    private static JLabel bankDisplay;
    private static jcSmallToggleButton AFCButton;
    private static jcSmallKnob AFGainKnob;
    private static jcSmallToggleButton AGCButton;
    /**
     * Mode buttons; Refresh.band() selects at most one of them according to the band index.
     */
    private static jcSmallToggleButton AMButton;
    private static jcSmallToggleButton ATTButton;
    private static jcSmallToggleButton CWButton;
    private static jcSmallToggleButton FMButton;
    private static jcSmallToggleButton LSBButton;
    private static jcSmallToggleButton NBButton;
    private static jcSmallToggleButton USBButton;
    private static jcSmallToggleButton VSCButton;
    private static jcSmallToggleButton WFMButton;
    /**
     * Left enabled by Refresh.band() only for AM, FM and WFM outside an active scan.
     */
    private static jcSmallToggleButton bandScopeButton;
    private static jcSmallKnob bankKnob;
    /**
     * filter0Button to filter4Button stand for filter indexes 0 to 4 in Refresh.filter().
     */
    private static jcSmallToggleButton filter0Button;
    private static jcSmallToggleButton filter1Button;
    private static jcSmallToggleButton filter2Button;
    private static jcSmallToggleButton filter3Button;
    private static jcSmallToggleButton filter4Button;
    private static JLabel filterDisplay;
    private static JLabel memDisplay;
    private static jcSmallKnob memKnob;
    private static jcSmallToggleButton monitorButton;
    private static jcSmallToggleButton muteButton;
    private static jcSmallKnob squelchKnob;
    /**
     * Used as a moving marker: squelchMeter() changes only its x position and its visibility.
     */
    private static JLabel squelchMeter;
}
