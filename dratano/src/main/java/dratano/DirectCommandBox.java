/*
 * Sends a typed receiver command as it is and shows what the receiver sends back while the
 * dialog is open.
 */
package dratano;

import java.awt.event.ActionListener;

import obvalin.Server;

public class DirectCommandBox extends javax.swing.JDialog {

    public DirectCommandBox(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Direct command");
        javax.swing.JTextField commandField = new javax.swing.JTextField(30);
        javax.swing.JTextArea replies = new javax.swing.JTextArea(15, 40);
        replies.setEditable(false);
        // The reply text arrives as the event's action command. The append is queued onto the
        // event dispatch thread, whatever thread Server.Data calls the listener on.
        ActionListener received = e -> javax.swing.SwingUtilities.invokeLater(() -> replies.append(e.getActionCommand() + "\n"));
        // The listener is registered for the dialog's whole life and removed in windowClosed.
        Server.Data.addListener(received);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                // Swing only fires windowClosed once the dialog is disposed. DISPOSE_ON_CLOSE
                // makes the window's close box do that, so the listener is also dropped when the
                // user closes the window.
                Server.Data.removeListener(received);
            }
        });
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        javax.swing.JButton sendButton = new javax.swing.JButton("Send");
        sendButton.addActionListener(e -> {
            // The sent command is echoed with a "> " prefix so it stands apart from the receiver's
            // replies in the same area.
            replies.append("> " + commandField.getText() + "\n");
            Server.Data.sendCommand(commandField.getText());
            // Selecting the old text lets the next typed command replace it. Enter sends, because
            // Send is the root pane's default button.
            commandField.selectAll();
        });
        javax.swing.JPanel bar = new javax.swing.JPanel();
        bar.add(commandField);
        bar.add(sendButton);
        getContentPane().add(bar, java.awt.BorderLayout.NORTH);
        getContentPane().add(new javax.swing.JScrollPane(replies), java.awt.BorderLayout.CENTER);
        getRootPane().setDefaultButton(sendButton);
        pack();
    }
}
