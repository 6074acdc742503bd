/*
 * Shows a dialog that lists the stations reported by a remote server and lets the user switch the
 * client to one of them. initialize fetches one text response, splits it into rows on '%' and into
 * fields on '|', and adds a table row of live Swing components for each station. A station's
 * button stores its URL root and name in obvalin's shared state and then hides the dialog. The
 * custom renderer and editor hand back the stored components themselves, which is what makes the
 * buttons clickable inside the table. The constructor must run initComponents before initialize,
 * because initialize configures the table that initComponents creates.
 */
package dratano;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.DefaultTableModel;

import obvalin.Utils;

public class PCROnLineBox extends javax.swing.JDialog {

    /**
     * Creates new form PCROnLineBox
     */
    public PCROnLineBox(java.awt.Frame parent, boolean modal, Object context) {
        // Sets the icons on the dialog itself, then builds the form and fills it from the server.
        super(parent, modal);
        
        // Update images
        java.util.ArrayList<java.awt.Image> listimages = new java.util.ArrayList<java.awt.Image>();
        listimages.add(new javax.swing.ImageIcon(getClass().getResource("/myresources/pcranywhere-client16.png")).getImage());
        listimages.add(new javax.swing.ImageIcon(getClass().getResource("/myresources/pcranywhere-client32.png")).getImage());
        listimages.add(new javax.swing.ImageIcon(getClass().getResource("/myresources/pcranywhere-client48.png")).getImage());
        setIconImages(listimages);
        
        initComponents();
        initialize();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        pcronlineTable = new javax.swing.JTable();

        // Closing from the title bar disposes the dialog, whereas close() only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PCR OnLine");
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setModalityType(java.awt.Dialog.ModalityType.APPLICATION_MODAL);

        jScrollPane1.setPreferredSize(new java.awt.Dimension(900, 600));

        pcronlineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Station", "Location", "Operator", "Receiver", "Antenna", "Status"
            }
        ));
        jScrollPane1.setViewportView(pcronlineTable);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

  // Variables declaration//GEN-BEGIN:variables
  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JTable pcronlineTable;
  // End of variables declaration//GEN-END:variables

    Object context;

    /**
     * Called by every station button after it has updated the shared URL root and station.
     */
    void close() {
        setVisible(false);
    }
    
    private void initialize() {
        // Widens the dialog to 1000 pixels after pack, keeping the packed height.
        setSize(1000, getHeight());

        // Table header and columns
        pcronlineTable.getTableHeader().setFont(Utils.getFont().deriveFont(12f));
        pcronlineTable.getTableHeader().setPreferredSize(new Dimension(10000, 22));
        // The Status column holds only icons, so it is fixed at 45 pixels.
        pcronlineTable.getColumnModel().getColumn(5).setMaxWidth(45);
        pcronlineTable.getColumnModel().getColumn(5).setMinWidth(45);
        // Every column uses the component-returning renderer and editor, because each cell value
        // is a JComponent rather than text.
        for (int i = 0; i < pcronlineTable.getColumnModel().getColumnCount(); i++) {
            pcronlineTable.getColumnModel().getColumn(i).setCellRenderer(new myTableCellRenderer());
            pcronlineTable.getColumnModel().getColumn(i).setCellEditor(new myTableCellEditor());
        }

        ((javax.swing.table.DefaultTableModel)pcronlineTable.getModel()).setRowCount(0); 

        String response = "";
        try {
            // CR and LF are stripped so that line breaks in the response cannot end up inside
            // station fields. On any failure the error is logged and the table stays empty.
            response = new obvalin.Stream(obvalin.Server.Servlet.getPCROnLineServer() + "/").send("GET").replace("\r", "").replace("\n", "");
        } catch (Throwable ex) {
            Logger.getLogger(PCROnLineBox.class.getName()).log(Level.SEVERE, null, ex);
            return;
        }
        // A blank response still gives one empty row string, which fails at fields[1] and is
        // logged and skipped.
        String [ ] rows = response.split("%");
        
        // Local row
        if (!obvalin.Server.Servlet.getURLRoot().equals(obvalin.Server.Servlet.getLocalURLRoot())) {
            JButton station = new JButton("LOCAL");
            station.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Set URLroot
                    obvalin.Server.Servlet.setURLRoot(obvalin.Server.Servlet.getLocalURLRoot());
                    
                    // Set Local Station
                    obvalin.Client.LocalData.setStation("LOCAL");

                    close();
                }
            });
            JPanel location = new JPanel();
            JPanel operator = new JPanel();
            JPanel receiver = new JPanel();
            JPanel antenna  = new JPanel();
            JPanel status   = new JPanel();
            ((javax.swing.table.DefaultTableModel)pcronlineTable.getModel()).addRow(new Object[]{station, location, operator, receiver, antenna, status });
            // Sets the height of the row just added, which is always the last one.
            pcronlineTable.setRowHeight(pcronlineTable.getRowCount() - 1, 60);
        }
        
        // Remote rows
        for (String row: rows) {
            try {
                // The -1 limit keeps trailing empty fields, so a row whose status field is empty
                // still has ten fields. A row with fewer fields throws, is logged by the catch
                // below, and is left out.
                final String [ ] fields = row.split("\\|", -1);
                // The server URL is sent without a trailing slash; one is added so that it matches
                // the form of getURLRoot.
                fields[1] += "/";

                JButton station = new JButton(fields[0]);
                // The station already in use cannot be chosen again, and a status of exactly OFF
                // also disables the button.
                if (fields[1].equals(obvalin.Server.Servlet.getURLRoot()))
                    station.setEnabled(false);
                if (fields[9].equals("OFF"))
                    station.setEnabled(false);
                // fields is final so that the listener can read this row's URL and station name
                // when clicked.
                station.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Set URLroot
                        obvalin.Server.Servlet.setURLRoot(fields[1]);

                        // Set Local Station
                        obvalin.Client.LocalData.setStation(fields[0]);

                        close();
                    }
                });
                JPanel location = new JPanel(); location.setLayout(new GridLayout(0, 1));
                                                location.add(new JLabel(fields[2])); 
                                                location.add(new JLabel(fields[3]));
                JPanel operator = new JPanel(); operator.setLayout(new GridLayout(0, 1));
                                                operator.add(new JLabel(fields[4])); 
                                                operator.add(new JLabel(fields[5])); 
                                                operator.add(new JLabel(fields[6])); 
                JPanel receiver = new JPanel(); receiver.setLayout(new GridLayout(0, 1));
                                                // Receiver, antenna and status fields hold several
                                                // entries separated by ';', each shown on its own
                                                // line of the cell.
                                                for (String val: fields[7].split(";"))
                                                        receiver.add(new JLabel(val));
                JPanel antenna  = new JPanel(); antenna.setLayout(new GridLayout(0, 1));
                                                for (String val: fields[8].split(";"))
                                                        antenna.add(new JLabel(val));
                JPanel status   = new JPanel(); status.setLayout(new GridLayout(0, 1));
                                                for (String val: fields[9].split(";")) {
                                                    // Each status word selects an icon resource by
                                                    // colour: FREE green, BUSY red, LISTEN blue,
                                                    // REGISTERED yellow, and any other value grey.
                                                    String text =  (val.equals("FREE")) ? "green" :
                                                                   (val.equals("BUSY")) ? "red" :
                                                                   (val.equals("LISTEN")) ? "blue" :
                                                                   (val.equals("REGISTERED")) ? "yellow" : "grey";
                                                    JLabel label = new JLabel("");
                                                    label.setIcon(new javax.swing.ImageIcon(getClass().getResource("/myresources/" + text + ".png")));
                                                    status.add(label);
                                                }
                ((DefaultTableModel)pcronlineTable.getModel()).addRow(new Object[]{station, location, operator, receiver, antenna, status });
                // Rows grow 22 pixels per status entry, with a minimum of 66. For example, four
                // entries give 88 and two entries give 66.
                pcronlineTable.setRowHeight(pcronlineTable.getRowCount() - 1, Math.max(66, 22*fields[9].split(";").length));
            } catch (Throwable ex) {
                Logger.getLogger(PCROnLineBox.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        pcronlineTable.repaint();
    }

    /**
     * Returns the cell's own component after restyling it, instead of painting a copy, so buttons
     * and panels appear as they were built.
     */
    private class myTableCellRenderer extends JComponent  implements javax.swing.table.TableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            JComponent comp = (JComponent)value;
            
            comp.setFont(obvalin.Utils.getFont().deriveFont(12f));
            comp.setOpaque(true);
            
            comp.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

            // The station column gets a grey background so that it stands apart from the detail
            // columns.
            if (column == 0)
                 comp.setBackground(new Color(192, 192, 192));
            
            return comp;
        }
        
    }
    
    /**
     * Editing a cell puts the stored component itself on screen, which lets a click reach the
     * station button. The styling matches the renderer, so starting an edit does not change how
     * the cell looks.
     */
    private class myTableCellEditor extends JComponent implements javax.swing.table.TableCellEditor {

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            JComponent comp = (JComponent)value;

            comp.setFont(obvalin.Utils.getFont().deriveFont(12f));
            comp.setOpaque(true);
            
            comp.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

            if (column == 0)
                 comp.setBackground(new Color(192, 192, 192));
            
            comp.updateUI();

            return comp;
        }

        @Override
        public Object getCellEditorValue() {
            // The table holds no edited value; the component in the model stays as it was.
            return null;
        }

        @Override
        public boolean isCellEditable(EventObject anEvent) {
            // Any event, including a single click, starts editing, so one click is enough to press
            // a button.
            return true;
        }

        @Override
        public boolean shouldSelectCell(EventObject anEvent) {
            // Returning false leaves the table selection unchanged when a cell is clicked.
            return false;
        }

        @Override
        public boolean stopCellEditing() {
            return true;
        }

        @Override
        public void cancelCellEditing() {
        }

        @Override
        public void addCellEditorListener(CellEditorListener l) {
        }

        @Override
        public void removeCellEditorListener(CellEditorListener l) {
        }
    }

}
