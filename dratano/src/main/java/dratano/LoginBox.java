/*
 * Asks for a user name and password and logs in through Server.Config; an empty name or a login
 * the server refuses is answered with a message and the dialog stays open.
 */
package dratano;

import javax.swing.JOptionPane;

import obvalin.Server;

public class LoginBox extends javax.swing.JDialog {

    /**
     * The fields are members so that login can read them after the constructor returns.
     */
    private final javax.swing.JTextField userField = new javax.swing.JTextField(15);
    private final javax.swing.JPasswordField passwordField = new javax.swing.JPasswordField(15);

    public LoginBox(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Login");
        javax.swing.JPanel fields = new javax.swing.JPanel(new java.awt.GridLayout(2, 2, 5, 5));
        fields.add(new javax.swing.JLabel("User"));
        fields.add(userField);
        fields.add(new javax.swing.JLabel("Password"));
        fields.add(passwordField);
        fields.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        javax.swing.JButton okButton = new javax.swing.JButton("OK");
        okButton.addActionListener(e -> login());
        javax.swing.JButton cancelButton = new javax.swing.JButton("Cancel");
        cancelButton.addActionListener(e -> dispose());
        javax.swing.JPanel buttons = new javax.swing.JPanel();
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(fields, java.awt.BorderLayout.CENTER);
        getContentPane().add(buttons, java.awt.BorderLayout.SOUTH);
        // With OK as the default button, Enter in either field attempts the login.
        getRootPane().setDefaultButton(okButton);
        // The user name is prefilled with the name Server.Config currently holds.
        userField.setText(Server.Config.getUserName());
        pack();
    }

    private void login() {
        // The name is trimmed both for this check and for the request. A name of only spaces is
        // therefore refused without contacting the server, and "  bob " is sent as "bob".
        if (userField.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Enter a user name.", getTitle(), JOptionPane.WARNING_MESSAGE);
        } else if (!Server.Config.userLogin(userField.getText().trim(), new String(passwordField.getPassword()))) {
            JOptionPane.showMessageDialog(this, "Wrong user name or password.", getTitle(), JOptionPane.ERROR_MESSAGE);
        } else {
            // Only a successful login closes the dialog. Cancel closes it without any login.
            dispose();
        }
    }
}
