/*
 * Builds two pop-up editors that hang below toggle buttons: one sets scan options and one names
 * and saves an equalizer profile. The scan pop-up gathers type, mode, a write flag and frequency
 * or bank ranges; its OK handler copies them into Client.Scan, and updateScanPanel enables only
 * the inputs that belong to the chosen mode. The equalizer pop-up joins a description and ten
 * slider values with "|" and stores the string as the current profile through Client.Equalizer,
 * then calls Refresh.equProfile. Each pop-up is positioned from its static toggle button, so that
 * button must exist and be placed before the matching create method runs, and every confirm or
 * cancel path deselects the button and hides the pop-up.
 */
package dratano;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import mycontrols.jcSlider;
import mycontrols.jcSmallToggleButton;

import obvalin.Client;
import obvalin.Utils;

/**
 * Both pop-ups are added straight to this panel with explicit bounds and brought to z-order 0, so
 * they draw over the components beside them instead of taking part in normal layout.
 */
public class DrataNoGUI extends JPanel {


    /**
     * Ten static equalizer sliders shared by every instance. The save handlers read them in order
     * 0 to 9, so the position of each value in the saved profile string follows this numbering.
     * They start null and are only read when the user confirms, so they must be assigned before
     * then.
     */
    private static jcSlider equSlider0 = null;
    private static jcSlider equSlider1 = null;
    private static jcSlider equSlider2 = null;
    private static jcSlider equSlider3 = null;
    private static jcSlider equSlider4 = null;
    private static jcSlider equSlider5 = null;
    private static jcSlider equSlider6 = null;
    private static jcSlider equSlider7 = null;
    private static jcSlider equSlider8 = null;
    private static jcSlider equSlider9 = null;

    private JPanel scanPanel = null;
    /**
     * Static toggle that the scan pop-up is anchored to. createScanPanel reads its position and
     * size, and the OK and CANCEL handlers deselect it.
     */
    private static jcSmallToggleButton scanSetButton = null;
    private JPanel equPanel = null;
    /**
     * Static toggle that the equalizer pop-up is anchored to. Its right edge sets where that
     * pop-up's right edge sits.
     */
    private static jcSmallToggleButton equProfileSetButton = null;

    /**
     * The OK handler casts getValue() to Long for the frequency fields and to Integer for the bank
     * fields, so any value put into these fields must have those types.
     */
    private JFormattedTextField scanFromFreqField = null;
    private JFormattedTextField scanToFreqField = null;
    private JFormattedTextField scanFromBankField = null;
    private JFormattedTextField scanToBankField = null;
    private JTextField equDescription = null;
    private JLabel scanTypeLabel = null;
    private JLabel scanFromFreqLabel = null;
    private JLabel scanToFreqLabel = null;
    private JLabel scanFromFreqHzLabel = null;
    private JLabel scanToFreqHzLabel = null;
    private JLabel scanFromBankLabel = null;
    private JLabel scanToBankLabel = null;
    private JRadioButton scanTypeEdge = null;
    private JRadioButton scanTypeLevel = null;
    private JRadioButton scanModeFreq = null;
    private JRadioButton scanModeBank = null;
    private JCheckBox scanWrite = null;


    /**
     * Lays out the scan pop-up with a null layout and fixed pixel bounds. Every child is added in
     * a fixed order that updateScanPanel depends on through getComponent indexes.
     */
    private void createScanPanel() {
        scanPanel = new JPanel();
        scanPanel.setLayout(null);
        this.add(scanPanel);
        // Places the pop-up 50 px left of the toggle, just under it. Example: a toggle at x=300,
        // y=10 with height 20 gives a 260x165 panel at (250, 30).
        scanPanel.setBounds(scanSetButton.getX() - 50, scanSetButton.getY() + scanSetButton.getHeight(), 260, 165);
        scanPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        // Z-order 0 is the front, so the pop-up covers whatever it overlaps in the parent.
        scanPanel.getParent().setComponentZOrder(scanPanel, 0);
        // Starts hidden. OK and CANCEL both hide it again.
        scanPanel.setVisible(false);

        scanTypeLabel = new JLabel();
        scanPanel.add(scanTypeLabel);
        scanTypeLabel.setText("Type:");
        scanTypeLabel.setFont(Utils.getFont().deriveFont(12f));
        scanTypeLabel.setBounds(2, 2, 100, 25);

        scanTypeEdge = new JRadioButton();
        scanPanel.add(scanTypeEdge);
        scanTypeEdge.setText("Edge");
        scanTypeEdge.setFont(Utils.getFont().deriveFont(12f));
        scanTypeEdge.setBounds(40, 2, 50, 25);
        // The type buttons are not in a ButtonGroup, so each listener turns the other off by hand.
        // Clicking an already selected button would clear it, and the listener selects it again,
        // so one type stays chosen.
        scanTypeEdge.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                scanTypeEdge.setSelected(true);
                scanTypeLevel.setSelected(false);
            }
        });

        scanTypeLevel = new JRadioButton();
        scanPanel.add(scanTypeLevel);
        scanTypeLevel.setText("Level");
        scanTypeLevel.setFont(Utils.getFont().deriveFont(12f));
        scanTypeLevel.setBounds(100, 2, 50, 25);
        scanTypeLevel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                scanTypeLevel.setSelected(true);
                scanTypeEdge.setSelected(false);
            }
        });

        scanModeFreq = new JRadioButton();
        scanPanel.add(scanModeFreq);
        scanModeFreq.setText("Frequency");
        scanModeFreq.setFont(Utils.getFont().deriveFont(12f));
        scanModeFreq.setBounds(2, 27, 100, 25);
        // Mode buttons keep exclusion by hand like the type buttons, and they also call
        // updateScanPanel so the enabled fields follow the mode.
        scanModeFreq.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                scanModeFreq.setSelected(true);
                scanModeBank.setSelected(false);
                updateScanPanel();
            }
        });

        // The write flag only applies in frequency mode. updateScanPanel disables it and clears it
        // in bank mode.
        scanWrite = new JCheckBox();
        scanPanel.add(scanWrite);
        scanWrite.setText("Write to memory");
        scanWrite.setFont(Utils.getFont().deriveFont(12f));
        scanWrite.setBounds(100, 27, 200, 25);

        scanFromFreqLabel = new JLabel();
        scanPanel.add(scanFromFreqLabel);
        scanFromFreqLabel.setText("From:");
        scanFromFreqLabel.setFont(Utils.getFont().deriveFont(12f));
        scanFromFreqLabel.setBounds(24, 52, 100, 25);

        scanFromFreqField = new JFormattedTextField();
        scanPanel.add(scanFromFreqField);
        scanFromFreqField.setFont(Utils.getFont().deriveFont(12f));
        scanFromFreqField.setBounds(60, 52, 100, 25);
        scanFromFreqField.setBackground(new Color(255, 255, 204));
        scanFromFreqField.setHorizontalAlignment(SwingConstants.RIGHT);
        // On focus, rewrites the field's own text and then selects all of it, so typing replaces
        // the whole entry instead of inserting into it.
        scanFromFreqField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                scanFromFreqField.setText(scanFromFreqField.getText());
                scanFromFreqField.selectAll();
            }
        });

        scanFromFreqHzLabel = new JLabel();
        scanPanel.add(scanFromFreqHzLabel);
        scanFromFreqHzLabel.setText("Hz");
        scanFromFreqHzLabel.setFont(Utils.getFont().deriveFont(12f));
        scanFromFreqHzLabel.setBounds(160, 52, 100, 25);

        scanToFreqLabel = new JLabel();
        scanPanel.add(scanToFreqLabel);
        scanToFreqLabel.setText("To:");
        scanToFreqLabel.setFont(Utils.getFont().deriveFont(12f));
        scanToFreqLabel.setBounds(24, 77, 100, 25);

        scanToFreqField = new JFormattedTextField();
        scanPanel.add(scanToFreqField);
        scanToFreqField.setFont(Utils.getFont().deriveFont(12f));
        scanToFreqField.setBounds(60, 77, 100, 25);
        scanToFreqField.setBackground(new Color(255, 255, 204));
        scanToFreqField.setHorizontalAlignment(SwingConstants.RIGHT);
        scanToFreqField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                scanToFreqField.setText(scanToFreqField.getText());
                scanToFreqField.selectAll();
            }
        });

        scanToFreqHzLabel = new JLabel();
        scanPanel.add(scanToFreqHzLabel);
        scanToFreqHzLabel.setText("Hz");
        scanToFreqHzLabel.setFont(Utils.getFont().deriveFont(12f));
        scanToFreqHzLabel.setBounds(160, 77, 100, 25);

        scanModeBank = new JRadioButton();
        scanPanel.add(scanModeBank);
        scanModeBank.setText("Bank");
        scanModeBank.setFont(Utils.getFont().deriveFont(12f));
        scanModeBank.setBounds(2, 102, 100, 25);
        scanModeBank.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                scanModeBank.setSelected(true);
                scanModeFreq.setSelected(false);
                updateScanPanel();
            }
        });

        scanFromBankLabel = new JLabel();
        scanPanel.add(scanFromBankLabel);
        scanFromBankLabel.setText("From:");
        scanFromBankLabel.setFont(Utils.getFont().deriveFont(12f));
        scanFromBankLabel.setBounds(24, 127, 100, 25);

        scanFromBankField = new JFormattedTextField();
        scanPanel.add(scanFromBankField);
        scanFromBankField.setFont(Utils.getFont().deriveFont(12f));
        // Bank fields are only 30 px wide, which leaves room for a short number and the To label
        // at x=110 on the same row.
        scanFromBankField.setBounds(60, 127, 30, 25);
        scanFromBankField.setBackground(new Color(255, 255, 204));
        scanFromBankField.setHorizontalAlignment(SwingConstants.RIGHT);
        scanFromBankField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                scanFromBankField.setText(scanFromBankField.getText());
                scanFromBankField.selectAll();
            }
        });

        scanToBankLabel = new JLabel();
        scanPanel.add(scanToBankLabel);
        scanToBankLabel.setText("To:");
        scanToBankLabel.setFont(Utils.getFont().deriveFont(12f));
        scanToBankLabel.setBounds(110, 127, 100, 25);

        scanToBankField = new JFormattedTextField();
        scanPanel.add(scanToBankField);
        scanToBankField.setFont(Utils.getFont().deriveFont(12f));
        scanToBankField.setBounds(130, 127, 30, 25);
        scanToBankField.setBackground(new Color(255, 255, 204));
        scanToBankField.setHorizontalAlignment(SwingConstants.RIGHT);
        scanToBankField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                scanToBankField.setText(scanToBankField.getText());
                scanToBankField.selectAll();
            }
        });

        JButton okButton = new JButton();
        scanPanel.add(okButton);
        // Negative side margins let the text fit inside the narrow 50 px button.
        okButton.setMargin(new Insets(0, -10, 0, -10));
        okButton.setBounds(200, 102, 50, 25);
        okButton.setText("OK");
        okButton.setFont(Utils.getFont().deriveFont(10f));
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {

                // Only the Edge state is checked. If Edge is not selected, including when neither
                // type was chosen, "LEVEL" is sent; in the same way, mode falls back to "BANK"
                // unless Frequency is selected.
                Client.Scan.setType(scanTypeEdge.isSelected() ? "EDGE" : "LEVEL");
                Client.Scan.setMode(scanModeFreq.isSelected() ? "FREQUENCY" : "BANK");
                Client.Scan.setWriteToMem(scanWrite.isSelected());
                // getValue returns the last committed value, not the text currently typed, and
                // null if no value was ever set. All four ranges are sent whatever the mode,
                // including the ones for the inactive mode.
                Client.Scan.setFromFreq((Long) scanFromFreqField.getValue());
                Client.Scan.setToFreq((Long) scanToFreqField.getValue());
                Client.Scan.setFromBank((Integer) scanFromBankField.getValue());
                Client.Scan.setToBank((Integer) scanToBankField.getValue());



                // Deselects the toggle so its state matches the now hidden pop-up.
                scanSetButton.setSelected(false);
                scanPanel.setVisible(false);

            }
        });

        JButton cancelButton = new JButton();
        scanPanel.add(cancelButton);
        cancelButton.setMargin(new Insets(0, -10, 0, -10));
        cancelButton.setBounds(200, 127, 50, 25);
        cancelButton.setText("CANCEL");
        cancelButton.setFont(Utils.getFont().deriveFont(10f));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                scanSetButton.setSelected(false);
                scanPanel.setVisible(false);
            }
        });
    }

    /**
     * Turns on the frequency inputs and the write flag only in frequency mode, and the bank inputs
     * only in bank mode. Clearing the write flag when leaving frequency mode means OK cannot send
     * a stale true from a disabled box.
     */
    private void updateScanPanel() {
        scanWrite.setEnabled(scanModeFreq.isSelected());
        if (!scanModeFreq.isSelected()) scanWrite.setSelected(false);
        scanFromFreqField.setEnabled(scanModeFreq.isSelected());
        scanToFreqField.setEnabled(scanModeFreq.isSelected());
        scanFromBankField.setEnabled(scanModeBank.isSelected());
        scanToBankField.setEnabled(scanModeBank.isSelected());
        // Indexes follow the add order in createScanPanel: 5 is the frequency row's From label and
        // 12 the bank row's From label. transferFocus moves focus past that label toward the From
        // field next to it. Adding or reordering components above them shifts these numbers. If
        // neither mode is selected, the bank branch runs.
        if (scanModeFreq.isSelected())
            scanPanel.getComponent(5).transferFocus();
        else
            scanPanel.getComponent(12).transferFocus();
    }


    /**
     * Uses the panel's default layout, so children are sized by their preferred sizes rather than
     * by bounds.
     */
    private void createEquPanel() {
        equPanel = new JPanel();
        this.add(equPanel);
        // Right-aligns the 240x35 pop-up under the toggle. Example: a toggle at x=500 with width
        // 40 gives x=300, so the pop-up spans 300 to 540 and its right edge lines up with the
        // toggle's.
        equPanel.setBounds(equProfileSetButton.getX() - 240 + equProfileSetButton.getWidth(), equProfileSetButton.getY() + equProfileSetButton.getHeight(), 240, 35);
        equPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        equPanel.getParent().setComponentZOrder(equPanel, 0);
        equPanel.setVisible(false);

        equDescription = new JTextField();
        equPanel.add(equDescription);
        equDescription.setPreferredSize(new Dimension(120, 25));
        equDescription.setFont(Utils.getFont().deriveFont(12f));
        equDescription.setBackground(new Color(255, 255, 204));
        // In the description field, Enter saves just like OK, and Escape closes without saving
        // just like CANCEL. Any other character is simply typed.
        equDescription.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                if (evt.getKeyChar() == '\n') {
                    // Builds the description followed by "|" and each slider value in order.
                    // Example: description "Rock" with all sliders at 0 gives
                    // "Rock|0|0|0|0|0|0|0|0|0|0".
                    String equVals = equDescription.getText();
                    equVals += "|" + String.valueOf(equSlider0.getValue());
                    equVals += "|" + String.valueOf(equSlider1.getValue());
                    equVals += "|" + String.valueOf(equSlider2.getValue());
                    equVals += "|" + String.valueOf(equSlider3.getValue());
                    equVals += "|" + String.valueOf(equSlider4.getValue());
                    equVals += "|" + String.valueOf(equSlider5.getValue());
                    equVals += "|" + String.valueOf(equSlider6.getValue());
                    equVals += "|" + String.valueOf(equSlider7.getValue());
                    equVals += "|" + String.valueOf(equSlider8.getValue());
                    equVals += "|" + String.valueOf(equSlider9.getValue());
                    // Overwrites whichever profile Client.Equalizer reports as current.
                    // Refresh.equProfile runs after the store, so it sees the new values.
                    Client.Equalizer.setProfileValues(Client.Equalizer.getCurrentProfile(), equVals);
                    Refresh.equProfile();
                    equProfileSetButton.setSelected(false);
                    equPanel.setVisible(false);
                } else if (evt.getKeyChar() == '\u001B') {
                    equProfileSetButton.setSelected(false);
                    equPanel.setVisible(false);
                }
            }
        });

        // Fixed at 35x25 so the row of field, OK and CANCEL fits within the 240 px pop-up.
        JButton okButton = new JButton();
        equPanel.add(okButton);
        okButton.setMargin(new Insets(0, -10, 0, -10));
        okButton.setPreferredSize(new Dimension(35, 25));
        okButton.setText("OK");
        okButton.setFont(Utils.getFont().deriveFont(10f));
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Same string as the Enter path in the key listener. If the format changes, both
                // copies must change together.
                String equVals = equDescription.getText();
                equVals += "|" + String.valueOf(equSlider0.getValue());
                equVals += "|" + String.valueOf(equSlider1.getValue());
                equVals += "|" + String.valueOf(equSlider2.getValue());
                equVals += "|" + String.valueOf(equSlider3.getValue());
                equVals += "|" + String.valueOf(equSlider4.getValue());
                equVals += "|" + String.valueOf(equSlider5.getValue());
                equVals += "|" + String.valueOf(equSlider6.getValue());
                equVals += "|" + String.valueOf(equSlider7.getValue());
                equVals += "|" + String.valueOf(equSlider8.getValue());
                equVals += "|" + String.valueOf(equSlider9.getValue());
                Client.Equalizer.setProfileValues(Client.Equalizer.getCurrentProfile(), equVals);
                Refresh.equProfile();
                equProfileSetButton.setSelected(false);
                equPanel.setVisible(false);
            }
        });

        // Fixed at 60x25, wider than OK because its label is longer.
        JButton cancelButton = new JButton();
        equPanel.add(cancelButton);
        cancelButton.setMargin(new Insets(0, -10, 0, -10));
        cancelButton.setPreferredSize(new Dimension(60, 25));
        cancelButton.setText("CANCEL");
        cancelButton.setFont(Utils.getFont().deriveFont(10f));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            // Closes without storing anything. Nothing here clears equDescription, so its text is
            // still there the next time the pop-up is shown.
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                equProfileSetButton.setSelected(false);
                equPanel.setVisible(false);
            }
        });
    }

}
