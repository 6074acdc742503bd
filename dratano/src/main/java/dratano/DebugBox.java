/*
 * Shows what Utils.debug has collected and sets the client debug level: at level 1 every request
 * to the server and its reply are logged too.
 */
package dratano;

import obvalin.Utils;

public class DebugBox extends javax.swing.JDialog {

    public DebugBox(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Debug");
        javax.swing.JTextArea log = new javax.swing.JTextArea(Utils.getDebugLog(), 25, 80);
        log.setEditable(false);
        javax.swing.JComboBox<Integer> level = new javax.swing.JComboBox<>(new Integer[]{0, 1});
        level.setSelectedItem(Utils.getClientDebugLevel());
        level.addActionListener(e -> Utils.setClientDebugLevel((Integer) level.getSelectedItem()));
        javax.swing.JButton refreshButton = new javax.swing.JButton("Refresh");
        refreshButton.addActionListener(e -> log.setText(Utils.getDebugLog()));
        javax.swing.JPanel bar = new javax.swing.JPanel();
        bar.add(new javax.swing.JLabel("Client debug level"));
        bar.add(level);
        bar.add(refreshButton);
        getContentPane().add(bar, java.awt.BorderLayout.NORTH);
        getContentPane().add(new javax.swing.JScrollPane(log), java.awt.BorderLayout.CENTER);
        pack();
    }
}
