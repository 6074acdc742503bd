/*
 * Lists the recordings made on the server and saves the chosen one on this computer.
 */
package dratano;

import java.util.logging.Level;
import java.util.logging.Logger;

import obvalin.Client;
import obvalin.Server;

public class FilesBox extends javax.swing.JDialog {

    public FilesBox(java.awt.Frame parent, boolean modal, Object context) {
        super(parent, modal);
        setTitle("Recordings");
        // The server returns all names as one string separated by "|".
        String list = Server.Files.getRecordings();
        // An empty string is turned into an empty list, because "".split would yield one empty
        // entry.
        javax.swing.JList<String> files = new javax.swing.JList<>(list.isEmpty() ? new String[0] : list.split("\\|"));
        files.setVisibleRowCount(12);
        javax.swing.JButton saveButton = new javax.swing.JButton("Save...");
        saveButton.addActionListener(e -> {
            // Without a selection, Save does nothing.
            String name = files.getSelectedValue();
            if (name != null) {
                try {
                    // The recording is fetched from the server only when Save is pressed, then
                    // handed to Client.Files.fileSave under its own name. An IOException is logged
                    // at SEVERE and the dialog stays open.
                    Client.Files.fileSave(name, Server.Files.getRecording(name));
                } catch (java.io.IOException ex) {
                    Logger.getLogger(FilesBox.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
        javax.swing.JButton closeButton = new javax.swing.JButton("Close");
        closeButton.addActionListener(e -> dispose());
        javax.swing.JPanel buttons = new javax.swing.JPanel();
        buttons.add(saveButton);
        buttons.add(closeButton);
        getContentPane().add(new javax.swing.JScrollPane(files), java.awt.BorderLayout.CENTER);
        getContentPane().add(buttons, java.awt.BorderLayout.SOUTH);
        // The dialog gets a fixed size instead of pack, so a long or empty list does not change
        // the dialog's size.
        setSize(360, 300);
    }
}
