/*
 * Builds a fixed-size modal information dialog with two title lines, a version line, a build line,
 * a read-only scrolling license and credits text, and one button that hides it. The constructor
 * runs the generated initComponents first. That method creates every component, fills in the text,
 * lays everything out with GroupLayout and sizes the window with pack. The constructor then runs
 * initialize, which replaces the fonts with sizes derived from Utils.getFont and moves the text
 * view back to its start.
 */
package Stations;

import java.awt.Font;

import obvalin.Utils;

public class AboutBox extends javax.swing.JDialog {

    /**
     * The modal argument goes to JDialog, but initComponents later calls setModal(true). So every
     * instance ends up modal, whatever value the caller passes.
     */
    public AboutBox(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must come before initialize. It assigns every component field, and
        // initialize dereferences those fields, so swapping the two calls would throw a
        // NullPointerException.
        initComponents();
        initialize();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created before any property is set, because the layout code further
        // down refers to all of them through their fields.
        title1Label = new javax.swing.JLabel();
        versionLabel = new javax.swing.JLabel();
        closeButton = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        textPane = new javax.swing.JTextPane();
        title2Label = new javax.swing.JLabel();
        buildLabel = new javax.swing.JLabel();

        // Closing through the window frame disposes the dialog, while the CLOSE button only hides
        // it. After a button close, a caller still holding the reference can show the same
        // instance again.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("About Stations for PCR AnyWhere");
        setBackground(new java.awt.Color(204, 204, 204));
        // This forces modality and overrides the flag given to the constructor. While the dialog
        // is visible, it blocks input to its owner until it is hidden.
        setModal(true);
        // The dialog cannot be resized, so the size that pack computes from the preferred sizes
        // below is the final window size.
        setResizable(false);

        // This designer font is temporary. It is replaced with Utils.getFont further down, and
        // then again with a derived size in initialize.
        title1Label.setFont(new java.awt.Font("Helvetica Neue OTS", 1, 36)); // NOI18N
        title1Label.setForeground(new java.awt.Color(0, 0, 102));
        title1Label.setText("Stations List");

        versionLabel.setFont(new java.awt.Font("Helvetica Neue OTS", 0, 18)); // NOI18N
        versionLabel.setForeground(new java.awt.Color(0, 0, 102));
        versionLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        versionLabel.setText("version 2.3 beta ");

        closeButton.setFont(new java.awt.Font("Helvetica Neue OTS", 0, 10)); // NOI18N
        closeButton.setText("CLOSE");
        // The anonymous listener only forwards the event to closeButtonActionPerformed, which
        // holds the actual close behaviour.
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        // The pane is read-only, so the user can scroll through and select the license text but
        // cannot change it.
        textPane.setEditable(false);
        textPane.setFont(new java.awt.Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        // The content is plain text, so each newline in the string starts a new line. Long
        // paragraphs wrap at the pane width that the layout gives the scroll pane.
        textPane.setText("© 2011-2014 - PCR AnyWhere\n" +
            "\n" +
            "FREEWARE LICENSE AGREEMENT\n" +
            "\n" +
            "BY DOWNLOADING, INSTALLING OR USING \"PCR AnyWhere\" (THE \"PRODUCT\"), THE INDIVIDUAL OR ENTITY LICENSING THE PRODUCT (\"LICENSEE\") IS CONSENTING TO BE BOUND BY AND IS BECOMING A PARTY TO THIS AGREEMENT. IF LICENSEE DOES NOT AGREE TO ALL OF THE TERMS OF THIS AGREEMENT, THE PRODUCT MUST NOT BE DOWNLOADED, AND LICENSEE MUST NOT INSTALL OR USE THE PRODUCT.\n" +
            "\n" +
            "PCR AnyWhere, on behalf of Martin Keller, the author, exclusively owns source code and all other copyrights referring to the Product.\n" +
            "\n" +
            "1. License grant. PCR AnyWhere grants Licensee a non-exclusive and non-transferable license to reproduce and use for any purposes the executable code version of the Product, provided any copy must contain all of the original proprietary notices. This license does not entitle Licensee to receive from PCR AnyWhere hard-copy documentation, technical support, telephone assistance, or enhancements or updates to the Product. If more than one license agreement was provided for the Product, and the terms vary, the order of precedence of those license agreements is as follows: a signed agreement, a license agreement available for review on the PCR AnyWhere website, a printed or electronic agreement that states clearly that it supersedes other agreements, a printed agreement provided with the Product, an electronic agreement provided with the Product.\n" +
            "\n" +
            "2. Restrictions. Without PCR AnyWhere prior written consent, Licensee may not: (i) modify or create any derivative works of the Product or documentation, including customization, translation or localization; (ii) decompile, disassemble, reverse engineer, or otherwise attempt to derive the source code for the Product (except to the extent applicable laws specifically prohibit such restriction); (iii) remove or alter any trademark, logo, copyright or other proprietary notices, legends, symbols or labels in the Product.\n" +
            "\n" +
            "3. Fees. There is no license fee for the Product. The Licensee will not receive the Product on media.\n" +
            "\n" +
            "4. Proprietary rights. Title, ownership rights, and intellectual property rights in the Product shall remain in PCR AnyWhere. Licensee acknowledges such ownership and intellectual property rights and will not take any action to jeopardize, limit or interfere in any manner with PCR AnyWhere's ownership of or rights with respect to the Product. The Product is protected by copyright and other intellectual property laws and by international treaties. Licensee agrees, at its expense, to defend and hold PCR AnyWhere harmless from any and all costs, damages and reasonable attorneys' fees resulting from any claim that Licensee's use of the Product has injured or otherwise violated any right of any third party or violates any law.\n" +
            "\n" +
            "5. Disclaimer of Warranty. THE PRODUCT IS PROVIDED FREE OF CHARGE, AND, THEREFORE, ON AN \"AS IS\" BASIS, WITHOUT WARRANTY OF ANY KIND, EXPRESS OR IMPLIED, INCLUDING WITHOUT LIMITATION THE WARRANTIES THAT IT IS FREE OF DEFECTS, VIRUS FREE, ABLE TO OPERATE ON AN UNINTERRUPTED BASIS, MERCHANTABLE, FIT FOR A PARTICULAR PURPOSE OR NON-INFRINGING. THIS DISCLAIMER OF WARRANTY CONSTITUTES AN ESSENTIAL PART OF THIS AGREEMENT. NO USE OF THE PRODUCT IS AUTHORIZED HEREUNDER EXCEPT UNDER THIS DISCLAIMER.\n" +
            "\n" +
            "6. Limitation of Liability. TO THE MAXIMUM EXTENT PERMITTED BY APPLICABLE LAW, IN NO EVENT WILL PCR AnyWhere BE LIABLE FOR ANY INDIRECT, SPECIAL, INCIDENTAL OR CONSEQUENTIAL DAMAGES ARISING OUT OF THE USE OF OR INABILITY TO USE THE PRODUCT, INCLUDING, WITHOUT LIMITATION, DAMAGES FOR LOST PROFITS, LOSS OF GOODWILL, WORK STOPPAGE, COMPUTER FAILURE OR MALFUNCTION, OR ANY AND ALL OTHER COMMERCIAL DAMAGES OR LOSSES, EVEN IF ADVISED OF THE POSSIBILITY THEREOF, AND REGARDLESS OF THE LEGAL OR EQUITABLE THEORY (CONTRACT, TORT OR OTHERWISE) UPON WHICH THE CLAIM IS BASED. IN ANY CASE, PCR AnyWhere COLLECTIVE LIABILITY UNDER ANY PROVISION OF THIS AGREEMENT SHALL NOT EXCEED IN THE AGGREGATE THE SUM OF THE FEES LICENSEE PAID FOR THIS LICENSE (IF ANY). SOME JURISDICTIONS DO NOT ALLOW THE EXCLUSION OR LIMITATION OF INCIDENTAL, CONSEQUENTIAL OR SPECIAL DAMAGES, SO THIS EXCLUSION AND LIMITATION MAY NOT APPLY TO YOU.\n" +
            "\n" +
            "7. High risk activities. The Product is NOT fault-tolerant and is not designed, manufactured or intended for use or resale as on-line control equipment in hazardous environments requiring fail-safe performance, such as in the operation of nuclear facilities, aircraft navigation or communication systems, air traffic control, direct life support machines, or weapons systems, in which the failure of the Product could lead directly to death, personal injury, or severe physical or environmental damage (\"High Risk Activities\"). Accordingly, PCR AnyWhere specifically disclaim any express or implied warranty of fitness for High Risk Activities. Licensee agrees that PCR AnyWhere will not be liable for any claims or damages arising from the use of the Product in such applications.\n" +
            "\n" +
            "8. Termination. PCR AnyWhere may terminate this Agreement at any time, for any reason or no reason. PCR AnyWhere may also terminate this Agreement if Licensee breaches any of its terms and conditions. Upon termination, Licensee shall destroy all copies of the Product.\n" +
            "\n" +
            "\n" +
            "This program uses the following free software licenses:\n" +
            "\n" +
            "RXTX library for serial and parallel port communications under Java:\n" +
            "          RXTX License v 2.1 - LGPL v 2.1 + Linking Over Controlled Interface.\n" +
            "          http://rxtx.qbang.org/wiki/index.php/Main_Page\n" +
            "\n" +
            "NSIS (Nullsoft Scriptable Install System):\n" +
            "          Common Public License version 1.0\n" +
            "          http://nsis.sourceforge.net/Main_Page\n" +
            "\n" +
            "The audio encoding and compression is performed with my own algorithm. That means that no license is required to be used with this program.\n" +
            "          \n" +
            "Thanks to Sam Whitfield for the ComponentMover Java class.");
        // The text pane sits inside the scroll pane. The scroll pane supplies a scrollbar when the
        // text is taller than the area the vertical layout gives it.
        jScrollPane1.setViewportView(textPane);
        textPane.setFont(Utils.getFont());

        title2Label.setFont(new java.awt.Font("Helvetica Neue OTS", 1, 18)); // NOI18N
        title2Label.setForeground(new java.awt.Color(0, 0, 102));
        title2Label.setText("for PCR AnyWhere");

        buildLabel.setFont(new java.awt.Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        buildLabel.setForeground(new java.awt.Color(0, 0, 102));
        buildLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        buildLabel.setText("Build 20140126-0 ");

        // Horizontally, all rows sit between two container gaps. The scroll pane has a minimum
        // width of 0 and no maximum, so it takes the width of the widest row. The first row is 238
        // + 18 + 174 = 430 pixels before the gaps, wider than the second row's 174 + gap + 174 and
        // the 72-pixel button. That first row therefore sets the dialog width after pack.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(title1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 238, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(versionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 174, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(title2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 174, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(buildLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 174, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(closeButton, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 72, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Vertically, the first title and the version label share a baseline, as do the second
        // title and the build label. The scroll pane prefers 259 pixels, and a fixed 9-pixel gap
        // separates it from the button.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(title1Label)
                    .addComponent(versionLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(title2Label)
                    .addComponent(buildLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
                .addGap(9, 9, 9)
                .addComponent(closeButton)
                .addContainerGap())
        );

        // These lines swap the designer fonts for Utils.getFont at its own size. initialize later
        // overrides each of them with an explicit size, so these sizes are not the ones shown once
        // the constructor returns.
        title1Label.setFont(Utils.getFont());
        versionLabel.setFont(Utils.getFont());
        closeButton.setFont(Utils.getFont());
        title2Label.setFont(Utils.getFont());
        versionLabel.setFont(Utils.getFont());

        // pack sizes the dialog to the preferred sizes of the layout. It must run after the
        // components and both layout groups are in place.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * This hides the dialog without disposing it, so the same instance can be shown again later
     * with setVisible(true).
     */
    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
        setVisible(false);
    }//GEN-LAST:event_closeButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel buildLabel;
    private javax.swing.JButton closeButton;
    /**
     * This wraps textPane; it is the only component that the layout lets grow in both directions.
     */
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Holds the license text. initialize resets its caret so the view opens at the first line.
     */
    private javax.swing.JTextPane textPane;
    private javax.swing.JLabel title1Label;
    private javax.swing.JLabel title2Label;
    private javax.swing.JLabel versionLabel;
    // End of variables declaration//GEN-END:variables

    private void initialize() {
        // These set the final fonts: bold 36 and bold 18 for the two titles, and sizes 18, 12, 12
        // and 10 for the version, build, text and button. deriveFont with only a size keeps the
        // style of the font that Utils.getFont returns. The variant with Font.BOLD sets the style
        // explicitly.
        title1Label.setFont(Utils.getFont().deriveFont(Font.BOLD, 36f));
        title2Label.setFont(Utils.getFont().deriveFont(Font.BOLD, 18f));
        versionLabel.setFont(Utils.getFont().deriveFont(18f));
        buildLabel.setFont(Utils.getFont().deriveFont(12f));
        textPane.setFont(Utils.getFont().deriveFont(12f));
        closeButton.setFont(Utils.getFont().deriveFont(10f));
        // Moving the caret to offset 0 makes the scroll pane show the beginning of the license
        // text rather than the position the caret was left at by setText.
        textPane.setCaretPosition(0);
    }
}
