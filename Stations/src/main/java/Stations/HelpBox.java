/*
 * Builds a fixed-size modal help dialog that shows a read-only HTML table describing the file,
 * filter, row and header actions of the stations table, with one button that hides it. The
 * constructor runs the generated initComponents to create, fill and lay out the components. It
 * then runs initialize to apply derived fonts and scroll the text to its top. initialize relies on
 * fields that only initComponents assigns, so the two calls must stay in that order.
 */
package Stations;

import java.awt.Font;

import obvalin.Utils;

public class HelpBox extends javax.swing.JDialog {

    public HelpBox(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        initialize();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        closeButton = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        textPane = new javax.swing.JTextPane();

        // Closing through the window frame disposes the dialog, whereas the CLOSE button below
        // only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Help - Stations for PCR AnyWhere");
        setBackground(new java.awt.Color(204, 204, 204));
        // This overrides the modal flag passed to the constructor, so every instance is modal.
        setModal(true);
        setResizable(false);

        closeButton.setFont(new java.awt.Font("Helvetica Neue OTS", 0, 10)); // NOI18N
        closeButton.setText("CLOSE");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        // The content type has to be set before setText. That way the string below is parsed as
        // HTML markup instead of being shown as literal tags.
        textPane.setContentType("text/html");
        textPane.setEditable(false);
        textPane.setFont(new java.awt.Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        // The WIDTH attribute fixes the first table column at 100 pixels, and VALIGN top keeps
        // each bold label level with the first line of its multi-line description.
        textPane.setText("<html>\n" +
            "   <head>\n" +
            "      <style>\n" +
            "      </style>\n" +
            "   </head>\n" +
            "   <table>\n" +
            "      <tr>\n" +
            "         <td VALIGN=\"top\" WIDTH=\"100\"><b>FILES:</b></td>\n" +
            "         <td>Shows all the available stations files. You can choose one of them and load it into the table pressing the button <b>LOAD</b>.<br><br></td>\n" +
            "      </tr>\n" +
            "      <tr>\n" +
            "         <td VALIGN=\"top\"><b>FILTER:</b></td>\n" +
            "         <td><b>BY SCHEDULE:</b> Filters the table to show only the stations that are currently active.<br><br><b>BY FREQUENCY:</b> Filters the table to show only the stations around or exactly at the frequency tuned on the receiver. The frequency tolerance can be selected with the knob besides.<br><br></td>\n" +
            "      </tr>\n" +
            "      <tr>\n" +
            "         <td VALIGN=\"top\"><b>Value actions:</b></td>\n" +
            "         <td><b>Click on any row:</b> Tune the selected station.<br><br><b>Right-click on any value:</b> Filters the table by that value. More than one filter at a time are allowed. Right-click again on a value to remove the filter.<br><br></td>\n" +
            "      </tr>\n" +
            "      <tr>\n" +
            "         <td VALIGN=\"top\"><b>Header actions:</b></td>\n" +
            "         <td><b>Sort by a column:</b> Click on a column sucesively to sort in ascendent or descendent order.<br><br><b>Remove a column:</b> Right-click on the header of the column to be removed and select the option \"Remove this column\".<br><br><b>Add a column:</b> Right-click on the header of the column before which the new column will be added. Select the option \"Add column\" and then choose the name of the desired column.<br><br><b>Move a column:</b> Drag its header.<br><br><b>Resize a column:</b> Drag the separation between two adjacent columns.</td>\n" +
            "      </tr>\n" +
            "   </table>\n" +
            "</html>");
        jScrollPane1.setViewportView(textPane);
        textPane.setFont(Utils.getFont().deriveFont(Font.PLAIN, 12f));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the scroll pane prefers 593 pixels and has no maximum, while the button is
        // fixed at 72. Because the dialog cannot be resized, pack sets its width to 593 plus the
        // container gaps.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(closeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 72, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 593, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically, the scroll pane prefers 243 pixels and is the only part that stretches,
        // followed by a related gap and the button.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeButton)
                .addContainerGap())
        );

        // This font does not last: initialize replaces it with a size-10 version derived from the
        // same base font.
        closeButton.setFont(Utils.getFont());

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * This hides the dialog without disposing it, so the same instance can be shown again.
     */
    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
        setVisible(false);
    }//GEN-LAST:event_closeButtonActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                HelpBox dialog = new HelpBox(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton closeButton;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextPane textPane;
    // End of variables declaration//GEN-END:variables

    private void initialize() {
        // These set the final fonts: size 12 for the help text and size 10 for the button, each
        // keeping the style of the font that Utils.getFont returns.
        textPane.setFont(Utils.getFont().deriveFont(12f));
        closeButton.setFont(Utils.getFont().deriveFont(10f));
        // Resetting the caret to offset 0 makes the view start at the top of the help table.
        textPane.setCaretPosition(0);
    }
}
