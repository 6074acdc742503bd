/*
 * Shows the client's name and version, read from the application's resource map.
 */
package dratano;

import org.jdesktop.application.ApplicationContext;
import org.jdesktop.application.ResourceMap;

public class AboutBox extends javax.swing.JDialog {

    /**
     * The context argument is cast to ApplicationContext, so anything else throws
     * ClassCastException. The title, version and description all come from that context's resource
     * map.
     */
    public AboutBox(java.awt.Frame parent, boolean modal, Object context) {
        super(parent, modal);
        ResourceMap resourceMap = ((ApplicationContext) context).getResourceMap();
        setTitle("About " + resourceMap.getString("Application.title"));
        // The label holds HTML so that the <br> tags split the name, the version and the
        // description onto separate lines. The 15-pixel empty border keeps the text away from the
        // dialog's edges.
        javax.swing.JLabel text = new javax.swing.JLabel("<html><b>" + resourceMap.getString("Application.title")
                + "</b><br>Version " + resourceMap.getString("Application.version")
                + "<br><br>" + resourceMap.getString("Application.description") + "</html>");
        text.setBorder(javax.swing.BorderFactory.createEmptyBorder(15, 15, 15, 15));
        javax.swing.JButton closeButton = new javax.swing.JButton("Close");
        // Close disposes the dialog rather than hiding it.
        closeButton.addActionListener(e -> dispose());
        getContentPane().add(text, java.awt.BorderLayout.CENTER);
        getContentPane().add(closeButton, java.awt.BorderLayout.SOUTH);
        pack();
    }
}
