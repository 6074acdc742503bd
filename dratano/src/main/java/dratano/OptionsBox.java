/*
 * Edits the client settings that the panel shows again once the dialog closes: the tuning steps,
 * the display colours (&RRGGBB) and the local position that the stations list measures distances
 * from. Text that cannot be read is refused with a message.
 */
package dratano;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import obvalin.Client;
import obvalin.Utils;

public class OptionsBox extends javax.swing.JDialog {

    /**
     * The steps are shown as text by Utils.arrayLongToString and read back in save by
     * Utils.stringToArrayLong.
     */
    private final JTextField steps = new JTextField(Utils.arrayLongToString(Client.Step.getSteps()), 30);
    private final JTextField mainPanel = color(Client.Colors.getMainPanel());
    private final JTextField secondaryPanel = color(Client.Colors.getSecondaryPanel());
    private final JTextField bandscopePanel = color(Client.Colors.getBandscopePanel());
    private final JTextField afSignalPanel = color(Client.Colors.getAFSignalPanel());
    private final JTextField spectrogramPanel = color(Client.Colors.getSpectrogramPanel());
    private final JTextField bandscopeDisplay = color(Client.Colors.getBandscopeDisplay());
    private final JTextField afSignalDisplay = color(Client.Colors.getAFSignalDisplay());
    private final JTextField spectrogramDisplay = color(Client.Colors.getSpectrogramDisplay());
    /**
     * The coordinates are shown with String.valueOf, a form that Double.parseDouble reads back
     * unchanged.
     */
    private final JTextField latitude = new JTextField(String.valueOf(Client.LocalData.getLatitude()));
    private final JTextField longitude = new JTextField(String.valueOf(Client.LocalData.getLongitude()));

    /**
     * Formats a colour as "&" followed by six hex digits. The mask drops the alpha byte, so opaque
     * red (0xFFFF0000) becomes "&FF0000". A null colour gives an empty field, which save refuses,
     * because substring(1) throws on an empty string.
     */
    private static JTextField color(java.awt.Color c) {
        return new JTextField(c == null ? "" : "&" + String.format("%06X", c.getRGB() & 0xFFFFFF));
    }

    public OptionsBox(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Options");
        // Each row pairs a label with its field, and the grid's row count comes from rows.length.
        // A new setting needs an entry here and in save.
        Object[][] rows = {
            {"Steps (Hz)", steps}, {"Main panel", mainPanel}, {"Secondary panel", secondaryPanel},
            {"Band scope", bandscopePanel}, {"AF signal", afSignalPanel}, {"Spectrogram", spectrogramPanel},
            {"Band scope texts", bandscopeDisplay}, {"AF signal texts", afSignalDisplay},
            {"Spectrogram texts", spectrogramDisplay}, {"Latitude", latitude}, {"Longitude", longitude}};
        javax.swing.JPanel fields = new javax.swing.JPanel(new java.awt.GridLayout(rows.length, 2, 5, 5));
        for (Object[] row : rows) {
            fields.add(new javax.swing.JLabel((String) row[0]));
            fields.add((JTextField) row[1]);
        }
        fields.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        javax.swing.JButton okButton = new javax.swing.JButton("OK");
        okButton.addActionListener(e -> save());
        javax.swing.JButton cancelButton = new javax.swing.JButton("Cancel");
        cancelButton.addActionListener(e -> dispose());
        javax.swing.JPanel buttons = new javax.swing.JPanel();
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(fields, java.awt.BorderLayout.CENTER);
        getContentPane().add(buttons, java.awt.BorderLayout.SOUTH);
        pack();
    }

    private void save() {
        long[] stepValues;
        double lat, lon;
        // Every value is parsed before any setter runs, so one bad entry leaves all settings as
        // they were.
        try {
            stepValues = Utils.stringToArrayLong(steps.getText());
            lat = Double.parseDouble(latitude.getText());
            lon = Double.parseDouble(longitude.getText());
            for (JTextField c : new JTextField[]{mainPanel, secondaryPanel, bandscopePanel, afSignalPanel,
                spectrogramPanel, bandscopeDisplay, afSignalDisplay, spectrogramDisplay}) {
                // The first character is skipped without being checked, and the parsed number is
                // discarded. The check only shows that the rest is hexadecimal that fits an int:
                // "&00FF00" passes, while "&GG0000" and "&" fail.
                Integer.parseInt(c.getText().substring(1), 16);
            }
        } catch (RuntimeException ex) {
            JOptionPane.showMessageDialog(this, "Check the values: " + ex.getMessage(), getTitle(), JOptionPane.WARNING_MESSAGE);
            return;
        }
        // An empty list of steps keeps the current steps instead of clearing them.
        if (stepValues.length > 0) {
            Client.Step.setSteps(stepValues);
        }
        // The colours are handed over as the checked text in the &RRGGBB form, not as Color
        // objects.
        Client.Colors.setMainPanel(mainPanel.getText());
        Client.Colors.setSecondaryPanel(secondaryPanel.getText());
        Client.Colors.setBandscopePanel(bandscopePanel.getText());
        Client.Colors.setAFSignalPanel(afSignalPanel.getText());
        Client.Colors.setSpectrogramPanel(spectrogramPanel.getText());
        Client.Colors.setBandscopeDisplay(bandscopeDisplay.getText());
        Client.Colors.setAFSignalDisplay(afSignalDisplay.getText());
        Client.Colors.setSpectrogramDisplay(spectrogramDisplay.getText());
        Client.LocalData.setLatitude(lat);
        Client.LocalData.setLongitude(lon);
        // The dialog closes only after every setting has been stored.
        dispose();
    }
}
