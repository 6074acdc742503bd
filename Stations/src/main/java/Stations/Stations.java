/*
 * Shows a sortable, filterable table of stations read from fixed-width text entries inside zip
 * add-ons, and sets the client frequency when a row is clicked. Rows pass through one RowFilter
 * that combines three checks: a frequency window around the client's current frequency, per-column
 * value filters set by right-clicking a cell, and an on-air check against the UTC time kept by a
 * background clock thread. Construction runs initComponents, then initialize, which loads the
 * add-on list, restores the saved layout and reads the selected file. Closing the window writes
 * the layout back to the server config. Filter, frequency, clock-minute and column-filter changes
 * end in refreshRows, which re-runs the sorter's filter and updates the record count.
 */
package Stations;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import mycontrols.stationsSmallKnob;

import dratano.DrataNoGUI;

import obvalin.Client;
import obvalin.Server;
import obvalin.Utils;

/**
 * Frame that holds the widgets, the filter state and the persistence logic; the fields read by
 * AokiFilter are written both from Swing handlers and from the Clock thread.
 */
public class Stations extends JFrame {

    /**
     * Constructor.
     */
    public Stations() {
        try
        {
            // Set before initComponents so every component created there uses Nimbus; if the class
            // cannot be loaded, the error is logged and the default look and feel stays.
            UIManager.setLookAndFeel( "com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel" );
        }
        catch( Throwable ex ) { Logger.getLogger( Stations.class.getName() ).log( Level.SEVERE, null, ex ); }
        // Order matters: initialize reads the columns and widgets that initComponents creates,
        // then replaces their fonts and possibly their columns.
        initComponents();
        initialize();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        // The header popup created here is filled and shown by AokiMouseListener, and its remove
        // item acts on clickedColumn.
        popupMenu = new JPopupMenu();
        popupItemInsert = new JMenu();
        jSeparator1 = new JPopupMenu.Separator();
        popupItemRemove = new JMenuItem();
        jScrollPane1 = new JScrollPane();
        stationsTable = new JTable();
        loadButton = new JButton();
        helpButton = new JButton();
        aboutButton = new JButton();
        filterBySchedule = new JCheckBox();
        toleranceDisplay = new JFormattedTextField();
        plusminusLabel = new JLabel();
        kHzLabel = new JLabel();
        fileCombo = new JComboBox<>();
        fileLabel = new JLabel();
        resetButton = new JButton();
        recordsLabel = new JLabel();
        filterLabel = new JLabel();
        filterByFrequency = new JCheckBox();
        toleranceKnob = new stationsSmallKnob();

        popupMenu.setFont( new Font( "sansserif", 0, 10 ) );

        popupItemInsert.setText( "Insert column" );
        popupItemInsert.setFont( new Font( "sansserif", 0, 11 ) );
        popupMenu.add( popupItemInsert );
        popupMenu.add( jSeparator1 );

        popupItemRemove.setFont( new Font( "sansserif", 0, 11 ) );

        popupItemRemove.setText( "Remove this column" );
        popupItemRemove.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent evt )
            {
                popupItemRemoveActionPerformed( evt );
            }
        } );
        popupMenu.add( popupItemRemove );

        // Closing disposes only this frame; formWindowClosing saves the layout first.
        setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
        setBackground( new Color( 204, 204, 204 ) );
        addWindowListener( new WindowAdapter()
        {
            public void windowClosing( WindowEvent evt )
            {
                formWindowClosing( evt );
            }
        } );
        addComponentListener( new ComponentAdapter()
        {
            public void componentResized( ComponentEvent evt )
            {
                formComponentResized( evt );
            }
        } );
        // Null layout: every widget is placed with setBounds, and formComponentResized moves the
        // right-hand widgets by hand.
        getContentPane().setLayout( null );

        jScrollPane1.setFont( new Font( "sansserif", 0, 8 ) );

        stationsTable.setFont( new Font( "Helvetica Neue OTS", 0, 12 ) );
        stationsTable.setModel( new DefaultTableModel( new Object[][]{}, new String[]{ "Freq. (kHz)", "Station", "Schedule", "Language", "Location", "Adm", "Position", "Power (W)", "Distance (km)", "Ratio (mW/km)", "Remarks" } ) {
            // Column classes let the row sorter compare frequency, power, distance and ratio as
            // numbers instead of text; the order must match the row array built in loadTable and
            // the model indices used by the filter, the renderer and calculateRatio.
            Class[] types = new Class[]{ Long.class, String.class, String.class, String.class, String.class, String.class, String.class, Long.class, Long.class, Double.class, String.class };
            // No cell is editable, so clicks only select rows and never start an editor.
            boolean[] canEdit = new boolean[]{ false, false, false, false, false, false, false, false, false, false, false };

            public Class getColumnClass( int columnIndex )
            {
                return types[ columnIndex ];
            }

            public boolean isCellEditable( int rowIndex, int columnIndex )
            {
                return canEdit[ columnIndex ];
            }
        } );
        // 0 is AUTO_RESIZE_OFF: columns keep their preferred widths and the scroll pane scrolls
        // horizontally.
        stationsTable.setAutoResizeMode( 0 );
        stationsTable.addMouseListener( new MouseAdapter()
        {
            public void mouseClicked( MouseEvent evt )
            {
                stationsTableMouseClicked( evt );
            }
        } );
        jScrollPane1.setViewportView( stationsTable );
        stationsTable.setFont( Utils.getFont() );

        getContentPane().add( jScrollPane1 );
        // The table starts 60 pixels down, below the two rows of controls; its size is recomputed
        // on every resize.
        jScrollPane1.setBounds( 0, 60, 510, 380 );

        loadButton.setFont( new Font( "Helvetica Neue OTS", 0, 10 ) );

        loadButton.setText( "LOAD" );
        loadButton.setMargin( new Insets( 0, -5, 0, -5 ) );
        loadButton.setPreferredSize( new Dimension( 65, 25 ) );
        loadButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent evt )
            {
                loadButtonActionPerformed( evt );
            }
        } );
        getContentPane().add( loadButton );
        loadButton.setBounds( 240, 2, 65, 25 );
        loadButton.setFont( Utils.getFont() );

        helpButton.setFont( new Font( "Helvetica Neue OTS", 0, 10 ) );

        helpButton.setText( "HELP" );
        helpButton.setMargin( new Insets( 0, -5, 0, -5 ) );
        helpButton.setPreferredSize( new Dimension( 65, 25 ) );
        helpButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent evt )
            {
                helpButtonActionPerformed( evt );
            }
        } );
        getContentPane().add( helpButton );
        helpButton.setBounds( 375, 2, 65, 25 );
        helpButton.setFont( Utils.getFont() );

        aboutButton.setFont( new Font( "Helvetica Neue OTS", 0, 10 ) );

        aboutButton.setText( "ABOUT" );
        aboutButton.setMargin( new Insets( 0, -5, 0, -5 ) );
        aboutButton.setPreferredSize( new Dimension( 65, 26 ) );
        aboutButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent evt )
            {
                aboutButtonActionPerformed( evt );
            }
        } );
        getContentPane().add( aboutButton );
        aboutButton.setBounds( 440, 2, 65, 25 );
        aboutButton.setFont( Utils.getFont() );

        filterBySchedule.setFont( new Font( "Helvetica Neue OTS", 0, 10 ) );

        filterBySchedule.setText( "BY SCHEDULE" );
        filterBySchedule.setPreferredSize( new Dimension( 118, 26 ) );
        filterBySchedule.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent evt )
            {
                filterByScheduleActionPerformed( evt );
            }
        } );
        getContentPane().add( filterBySchedule );
        filterBySchedule.setBounds( 40, 30, 100, 25 );
        filterBySchedule.setFont( Utils.getFont() );

        toleranceDisplay.setBackground( new Color( 255, 255, 204 ) );
        toleranceDisplay.setEditable( false );
        // 4 is SwingConstants.RIGHT.
        toleranceDisplay.setHorizontalAlignment( 4 );
        toleranceDisplay.setFont( new Font( "Helvetica Neue OTS", 0, 10 ) );
        toleranceDisplay.setMargin( new Insets( 2, 2, 2, 2 ) );
        toleranceDisplay.setPreferredSize( new Dimension( 18, 25 ) );
        getContentPane().add( toleranceDisplay );
        toleranceDisplay.setBounds( 260, 30, 60, 25 );
        toleranceDisplay.setFont( Utils.getFont() );

        plusminusLabel.setFont( new Font( "Helvetica Neue OTS", 0, 12 ) );

        plusminusLabel.setText( "±" );
        getContentPane().add( plusminusLabel );
        plusminusLabel.setBounds( 250, 30, 10, 25 );

        kHzLabel.setFont( new Font( "Helvetica Neue OTS", 0, 10 ) );

        kHzLabel.setText( "kHz" );
        getContentPane().add( kHzLabel );
        kHzLabel.setBounds( 322, 30, 23, 25 );
        kHzLabel.setFont( Utils.getFont() );

        fileCombo.setFont( new Font( "Helvetica Neue OTS", 0, 12 ) );
        // Placeholder items; loadFiles replaces them with the add-on names when any are found.
        fileCombo.setModel( new DefaultComboBoxModel<>( new String[]{ "Item 1", "Item 2", "Item 3", "Item 4" } ) );
        getContentPane().add( fileCombo );
        fileCombo.setBounds( 40, 2, 200, 25 );
        fileCombo.setFont( Utils.getFont() );

        fileLabel.setFont( new Font( "Helvetica Neue OTS", 0, 10 ) );

        fileLabel.setText( "FILE:" );
        getContentPane().add( fileLabel );
        fileLabel.setBounds( 2, 2, 30, 25 );
        fileLabel.setFont( Utils.getFont() );

        resetButton.setFont( new Font( "Helvetica Neue OTS", 0, 10 ) );

        resetButton.setText( "RESET" );
        resetButton.setMargin( new Insets( 0, -5, 0, -5 ) );
        resetButton.setPreferredSize( new Dimension( 65, 25 ) );
        resetButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent evt )
            {
                resetButtonActionPerformed( evt );
            }
        } );
        getContentPane().add( resetButton );
        resetButton.setBounds( 310, 2, 65, 25 );
        resetButton.setFont( Utils.getFont() );

        recordsLabel.setFont( new Font( "Helvetica Neue OTS", 0, 12 ) );
        recordsLabel.setHorizontalAlignment( 4 );
        getContentPane().add( recordsLabel );
        recordsLabel.setBounds( 380, 30, 120, 25 );

        filterLabel.setFont( new Font( "Helvetica Neue OTS", 0, 10 ) );

        filterLabel.setText( "FILTER:" );
        getContentPane().add( filterLabel );
        filterLabel.setBounds( 2, 30, 40, 25 );
        filterLabel.setFont( Utils.getFont() );

        filterByFrequency.setFont( new Font( "Helvetica Neue OTS", 0, 10 ) );

        filterByFrequency.setText( "BY FREQUENCY" );
        filterByFrequency.setPreferredSize( new Dimension( 118, 26 ) );
        filterByFrequency.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent evt )
            {
                filterByFrequencyActionPerformed( evt );
            }
        } );
        getContentPane().add( filterByFrequency );
        filterByFrequency.setBounds( 140, 30, 110, 25 );
        filterByFrequency.setFont( Utils.getFont() );

        // Knob positions 0 to 15 index the 16 entries of tolerances, one value per step.
        toleranceKnob.setMaxValue( 15 );
        toleranceKnob.setStepAngle( 20 );
        toleranceKnob.setStepValue( 1 );
        toleranceKnob.addActionPerformedListener( new stationsSmallKnob.ActionPerformedListener()
        {
            public void actionPerformed( ActionEvent evt )
            {
                toleranceKnobActionPerformed( evt );
            }
        } );
        getContentPane().add( toleranceKnob );
        toleranceKnob.setBounds( 345, 30, 26, 26 );

        pack();
    }

    // Event Handlers

    private void stationsTableMouseClicked( MouseEvent evt )
    {
        // Left click tunes: the kHz value in the selected row's first model column is multiplied by
        // 1000 (for example, 9420 becomes 9420000), passed to the client, and the main GUI is told
        // to refresh its frequency.
        if (evt.getButton() == MouseEvent.BUTTON1) {
            int row = stationsTable.getSelectedRow();
            long freq = 1000 * (Long) stationsTable.getModel().getValueAt( stationsTable.convertRowIndexToModel( row ), 0 );
            Client.Frequency.set( freq );
            DrataNoGUI.Refresh.frequency();
        } else if (evt.getButton() == MouseEvent.BUTTON3) {
            // Right click on a cell toggles a column filter. Identifier "*" means no filter;
            // anything else is the exact value AokiFilter requires in that column. Setting a
            // filter wraps the header in bold parentheses, so Language shows as (Language).
            // Clicking again restores "*" and strips the wrapper.
            int row = stationsTable.rowAtPoint( evt.getPoint() );
            int col = stationsTable.columnAtPoint( evt.getPoint() );

            TableColumn column = stationsTable.getColumnModel().getColumn( col );
            Object val = stationsTable.getValueAt( row, col );
            if (column.getIdentifier().equals( "*" )) {
                column.setIdentifier( val );
                column.setHeaderValue( "<html><b>(" + column.getHeaderValue() + ")</b></html>" );
            } else {
                column.setIdentifier( "*" );
                column.setHeaderValue( ((String) column.getHeaderValue()).replace( "<html><b>(", "" ).replace( ")</b></html>", "" ) );
            }
            stationsTable.getTableHeader().repaint();
            // Reapplies the filter so the new or removed column filter takes effect at once.
            refreshRows();
        }
    }

    private void filterByScheduleActionPerformed( ActionEvent evt )
    {
        refreshRows();
    }

    private void resetButtonActionPerformed( ActionEvent evt )
    {
        resetTable();
    }

    private void popupItemRemoveActionPerformed( ActionEvent evt )
    {
        // clickedColumn is the view index recorded by the last header right-click, so the removed
        // column is the one under the popup. Its data stays in the model, so it can be inserted
        // again.
        stationsTable.getColumnModel().removeColumn( stationsTable.getColumnModel().getColumn( clickedColumn ) );
    }

    private void formComponentResized( ComponentEvent evt )
    {
        // Width is kept at 520 pixels or more so the right-anchored buttons don't overlap the
        // left-hand controls.
        if (getWidth() < 520) {
            setSize( new Dimension( 520, getHeight() ) );
        }
        // ABOUT, HELP and RESET keep fixed offsets from the right edge, 65 pixels apart to match
        // their 65-pixel width; at width 600 they sit at x 515, 450 and 385.
        aboutButton.setBounds( getWidth() - 85, aboutButton.getY(), aboutButton.getWidth(), aboutButton.getHeight() );
        helpButton.setBounds( getWidth() - 150, helpButton.getY(), helpButton.getWidth(), helpButton.getHeight() );
        resetButton.setBounds( getWidth() - 215, resetButton.getY(), resetButton.getWidth(), resetButton.getHeight() );
        recordsLabel.setBounds( getWidth() - 150, recordsLabel.getY(), recordsLabel.getWidth(), recordsLabel.getHeight() );
        // The scroll pane fills the frame less a fixed margin of 16 pixels in width and 98 in
        // height.
        jScrollPane1.setSize( getWidth() - 16, evt.getComponent().getHeight() - 98 );
        refreshRows();
    }

    private void filterByFrequencyActionPerformed( ActionEvent evt )
    {
        refreshRows();
    }

    private void loadButtonActionPerformed( ActionEvent evt )
    {
        loadTable();
    }

    private void aboutButtonActionPerformed( ActionEvent evt )
    {
        // Opens the about box centred on screen, on a new owner frame.
        AboutBox aboutBox = new AboutBox( new javax.swing.JFrame(), true );
        aboutBox.setLocationRelativeTo( null );
        aboutBox.setVisible( true );
    }

    private void helpButtonActionPerformed( ActionEvent evt )
    {
        HelpBox helpBox = new HelpBox( new javax.swing.JFrame(), true );
        helpBox.setLocationRelativeTo( null );
        helpBox.setVisible( true );
    }

    private void toleranceKnobActionPerformed( ActionEvent evt )
    {
        // Shows the tolerance in kHz for the knob position (position 4 gives 10), then re-filters,
        // since AokiFilter reads the same position.
        toleranceDisplay.setValue( tolerances[ toleranceKnob.getValue() ] );
        refreshRows();
    }

    private void formWindowClosing( WindowEvent evt )
    {
        // Saving on close keeps the file, filters, tolerance, columns and sort for the next start;
        // loadStatus reads them back. The clock and the frequency listener end with the window.
        saveStatus();
        active = false;
        Client.Frequency.removeListener( freqListener );
    }

    /**
     * @param args the command line arguments
     */
    public static void main( String args[] )
    {
        // Run on its own, the root URL of the receiver server comes as the first argument, the
        // way the client takes it; loaded as an add-on, the client has set it already.
        if (args != null && args.length > 0 && args[ 0 ] != null) {
            Server.Servlet.setURLRoot( args[ 0 ] );
        }

        // The frame is built on the event dispatch thread.
        EventQueue.invokeLater( new Runnable()
        {
            public void run()
            {
                new Stations().setVisible( true );
            }
        } );
    }

    // Variables declaration
    private JButton aboutButton;
    private JComboBox fileCombo;
    private JLabel fileLabel;
    private JCheckBox filterByFrequency;
    private JCheckBox filterBySchedule;
    private JLabel filterLabel;
    private JButton helpButton;
    private JScrollPane jScrollPane1;
    private JPopupMenu.Separator jSeparator1;
    private JLabel kHzLabel;
    private JButton loadButton;
    private JLabel plusminusLabel;
    private JMenu popupItemInsert;
    private JMenuItem popupItemRemove;
    private JPopupMenu popupMenu;
    private JLabel recordsLabel;
    private JButton resetButton;
    private JTable stationsTable;
    private JFormattedTextField toleranceDisplay;
    private stationsSmallKnob toleranceKnob;
    // End of variables declaration
    
    // State
    private final String version = "v2.1";
    /**
     * Half-widths of the frequency window in kHz, indexed by knob position.
     */
    private final int[] tolerances = { 0, 1, 2, 5, 10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 50000 };
    /**
     * Grouped integer format for frequency, power and distance; 15110 shows as 15,110 in a locale
     * that uses commas.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#,###,###,##0");
    /**
     * Two-decimal format for the ratio column.
     */
    private final DecimalFormat ratioFormat = new DecimalFormat("#,##0.00");
    /**
     * Default preferred widths by model column index, used at startup, on reset and on insert.
     */
    private Integer[] columnWidth = new Integer[]{ 75, 245, 110, 190, 190, 45, 110, 75, 87, 90, 190 };
    /**
     * Default header texts by model index. They are captured in initialize before any saved layout
     * replaces the columns, and insert and reset rebuild headers from here.
     */
    private String[] columnHeader = new String[11];

    /**
     * UTC time as HHMM (14:05 is 1405) and day of week as a digit from 1 (Sunday) to 7. Clock
     * writes these and the schedule filter reads them; they stay 0 and empty until the first tick.
     */
    private volatile int currtime = 0;
    private volatile String currday = "";
    /**
     * View index of the header column last right-clicked; insert and remove act relative to it.
     */
    private Integer clickedColumn = 0;

    /**
     * Add-on zip locations, parallel to the combo items, so a combo index selects a file.
     */
    private String[] files = null;

    /**
     * Loop flag for Clock; closing the window clears it.
     */
    private volatile boolean active = true;

    /**
     * Registered with Client.Frequency while the window is open.
     */
    private final FreqListener freqListener = new FreqListener();

    /**
     * Record filters
     */
    private RowFilter<Object, Object> AokiFilter = new RowFilter<Object, Object>() {

        // Keeps a row only if it passes all three checks; the first failed check returns false.
        public boolean include( Entry<? extends Object, ? extends Object> entry )
        {
        
            // Check frequency tolerance

            if (filterByFrequency.isSelected() && Math.abs( Client.Frequency.get() / 1000 - (Long) entry.getValue( 0 ) ) > tolerances[ toleranceKnob.getValue() ]) {
                // The row lies outside the window when the client frequency divided by 1000
                // differs from the row's kHz by more than the tolerance. With 9420000 and
                // tolerance 5, a row at 9425 differs by 5 and is kept, and one at 9426 is dropped.
                return false;
            }

            // Check column filters
                
            for (int i = 0; i < stationsTable.getColumnModel().getColumnCount(); i++) {
                // Each visible column whose identifier is not "*" must equal, as text, the row's
                // value at that column's model index. A removed column takes its filter with it.
                if (!stationsTable.getColumnModel().getColumn( i ).getIdentifier().equals( "*" ) && !String.valueOf( stationsTable.getColumnModel().getColumn( i ).getIdentifier() ).equals( String.valueOf( entry.getValue( stationsTable.getColumnModel().getColumn( i ).getModelIndex() ) ) )) {
                    return false;
                }
            }
                
            // Check schedule
                
            if (filterBySchedule.isSelected()) {
                // The schedule text is fixed-width: characters 0-3 hold the start HHMM, 5-8 the
                // end HHMM, and the day digits run from 10 on. The row must list today's digit.
                String schedule = (String) entry.getValue( 2 );
                String days = schedule.substring( 10 );
                if (!days.contains( currday )) {
                    return false;
                }
                int UTC_from = Integer.valueOf( schedule.substring( 0, 4 ) );
                int UTC_to = Integer.valueOf( schedule.substring( 5, 9 ) );
                // A row is off air when the time is before its start or after its end, unless the
                // span wraps past midnight. For 2200-0200 at 2300 the time is after the end, but
                // start > end and start < now, so the row is kept. At 1200, start > now and end
                // < now, so it is dropped. Start and end times count as on air.
                if ((UTC_from > currtime || UTC_to < currtime) && (UTC_from <= UTC_to || UTC_from > currtime && UTC_to < currtime)) {
                    return false;
                }
            }

            return true;

        }

    };
    /**
     * Header right-click handler: it records the column under the pointer, rebuilds the Insert
     * submenu with every default header that no current header contains, and shows the popup
     * there.
     */
    private class AokiMouseListener extends MouseAdapter {

        public void mouseClicked( MouseEvent evt )
        {                
            if (evt.getButton() == MouseEvent.BUTTON3 && evt.getClickCount() == 1) {
                    clickedColumn = stationsTable.columnAtPoint( evt.getPoint() );
                    popupItemInsert.removeAll();
                    for (int i = 0; i < 11; i++) {
                        boolean exists = false;
                        for (int j = 0; j < stationsTable.getColumnModel().getColumnCount(); j++) {
                            // Uses contains rather than equals so a header wrapped as a column
                            // filter, such as <html><b>(Station)</b></html>, still counts as
                            // present.
                            if (((String) stationsTable.getColumnModel().getColumn( j ).getHeaderValue()).contains( columnHeader[ i ] )) {
                                exists = true;
                            }
                        }
                        if (!exists) {
                            // Each item's text is the default header, which
                            // popupItemInsertActionPerformed maps back to a model index.
                            JMenuItem item = new JMenuItem( columnHeader[ i ] );
                            item.setFont( Utils.getFont().deriveFont( 12f ) );
                            item.addActionListener( new ActionListener() {

                                public void actionPerformed( ActionEvent evt )
                                {
                                    popupItemInsertActionPerformed( evt );
                                }

                            } );
                            popupItemInsert.add( item );
                        }
                    }
                    popupMenu.show( evt.getComponent(), evt.getX(), evt.getY() );
            }
        }

    }
    private class AokiColumnModelListener implements TableColumnModelListener {

        public void columnAdded( TableColumnModelEvent e )
        {}

        public void columnRemoved( TableColumnModelEvent e )
        {}

        public void columnMoved( TableColumnModelEvent e )
        {}

        public void columnMarginChanged( ChangeEvent e )
        {}

        public void columnSelectionChanged( ListSelectionEvent e )
        {}

    }
    private class AokiSorterListener implements RowSorterListener {

        @Override
        public void sorterChanged( RowSorterEvent e )
        {}

    }
    /**
     * Renders every cell with this one label: numeric columns are right-aligned and formatted,
     * other columns are padded text, and rows are striped or shown in selection colours.
     */
    private class AokiCellRenderer extends JLabel implements TableCellRenderer {

        public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
        {
            // Formatting goes by model index, so it follows a column when it is moved, inserted or
            // restored in another position.
            int modelColumn = table.getColumnModel().getColumn( column ).getModelIndex();
            setFont( Utils.getFont().deriveFont( 12f ) );
            if (modelColumn == 0 || modelColumn == 7 || modelColumn == 8) {
                setHorizontalAlignment( SwingConstants.RIGHT );
                // Two trailing spaces keep right-aligned numbers off the cell edge; text gets two
                // leading spaces for the same reason.
                setText( decimalFormat.format( value ) + "  " );
            } else if (modelColumn == 9) {
                setHorizontalAlignment( SwingConstants.RIGHT );
                setText( ratioFormat.format( value ) + "  " );
            } else {
                setText( "  " + value.toString() );
            }
            setOpaque( true );
            if (isSelected) {
                setBackground( new Color( 57, 105, 138 ) );
                setForeground( Color.white );
            } else {
                // Striping uses the view row, so the stripes still alternate after sorting and
                // filtering.
                if (row % 2 == 0) {
                    setBackground( new Color( 242, 242, 242 ) );
                } else {
                    setBackground( Color.white );
                }
                setForeground( Color.black );
            }
            return this;
        }

        // Overridden as no-ops
        public void validate()
        {}

        /**
         * A renderer is only painted, never laid out in the component tree, so skipping
         * revalidation and property-change events saves work for every cell it configures.
         */
        public void revalidate()
        {}

        protected void firePropertyChange( String propertyName, Object oldValue, Object newValue )
        {}

        public void firePropertyChange( String propertyName, boolean oldValue, boolean newValue )
        {}

    }

    /**
     * Maps the chosen menu text back to a model index ("Power (W)" gives 7) and builds an
     * unfiltered column with the default width and the renderer. The column is added at the end,
     * then moved to clickedColumn, so it appears where the header was clicked and pushes that
     * column right.
     */
    private void popupItemInsertActionPerformed( ActionEvent evt )
    {
        int insertedColumn = -1;
        for (int i = 0; i < 11; i++) {
            if (((JMenuItem) evt.getSource()).getText().equals( columnHeader[ i ] )) {
                insertedColumn = i;
            }
        }
            
        TableColumn newColumn = new TableColumn();
        newColumn.setHeaderValue( columnHeader[ insertedColumn ] );
        newColumn.setPreferredWidth( columnWidth[ insertedColumn ] );
        newColumn.setIdentifier( "*" );
        newColumn.setModelIndex( insertedColumn );
        newColumn.setCellRenderer( new AokiCellRenderer() );
        stationsTable.getColumnModel().addColumn( newColumn );
        stationsTable.getColumnModel().moveColumn( stationsTable.getColumnModel().getColumnCount() - 1, clickedColumn );
        refreshRows();
    }
    /**
     * Background thread that samples UTC once a second and refreshes rows only when the minute
     * changes; t0 starts at -1, so the first pass always refreshes.
     */
    private class Clock extends Thread {

        public void run()
        {
            int t0 = -1;
            while (active) {
                Calendar now = Calendar.getInstance( TimeZone.getTimeZone( "UTC" ) );
                // 14:05 UTC gives 1405, matching the HHMM format of the schedule text.
                currtime = 100 * now.get( Calendar.HOUR_OF_DAY ) + now.get( Calendar.MINUTE );
                // Calendar numbers Sunday as 1 through Saturday as 7.
                currday = String.valueOf( now.get( Calendar.DAY_OF_WEEK ) );
                if (t0 != now.get( Calendar.MINUTE )) {
                    t0 = now.get( Calendar.MINUTE );
                    // The table and its filter are touched on the event dispatch thread only.
                    EventQueue.invokeLater( new Runnable()
                    {
                        public void run()
                        {
                            refreshRows();
                        }
                    } );
                }
                try {
                    Thread.sleep( 1000 );
                } catch (Throwable ex) {
                    System.err.println( ex.toString() );
                }
            }
        }

    }
    /**
     * Registered with Client.Frequency so a frequency change re-runs the frequency window filter.
     */
    private class FreqListener implements ActionListener {

        @Override
        public void actionPerformed( ActionEvent e )
        {
            refreshRows();
        }

    }

    /**
     * Loads the custom font, sets up sorting and filtering, captures the default columns, restores
     * the saved state, loads the selected file and starts the listeners; later steps rely on the
     * earlier ones.
     */
    private void initialize()
    {
        
        // Define the default font in case the custom font is not available
        
        // On any failure a plain SansSerif 12 is used, so Utils has a font either way before the
        // deriveFont calls below. createFont leaves the stream open, so the try closes it.
        try (java.io.InputStream fontStream = getClass().getResourceAsStream( "/myresources/HelveticaNeueOTS.TTF" )) {
            Utils.setFont( Font.createFont( Font.TRUETYPE_FONT, fontStream ) );
        } catch (Throwable ex) {
            Utils.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
        }            
        GraphicsEnvironment.getLocalGraphicsEnvironment().registerFont( Utils.getFont() );

        // Set the font in all components
        
        fileLabel.setFont( Utils.getFont().deriveFont( 10f ) );
        // Fonts are derived from the font just set, replacing those applied in initComponents.
        fileCombo.setFont( Utils.getFont().deriveFont( 12f ) );
        loadButton.setFont( Utils.getFont().deriveFont( 10f ) );
        resetButton.setFont( Utils.getFont().deriveFont( 10f ) );
        helpButton.setFont( Utils.getFont().deriveFont( 10f ) );
        aboutButton.setFont( Utils.getFont().deriveFont( 10f ) );
        filterLabel.setFont( Utils.getFont().deriveFont( 10f ) );
        filterBySchedule.setFont( Utils.getFont().deriveFont( 10f ) );
        filterByFrequency.setFont( Utils.getFont().deriveFont( 10f ) );
        plusminusLabel.setFont( Utils.getFont().deriveFont( 10f ) );
        toleranceDisplay.setFont( Utils.getFont().deriveFont( 10f ) );
        kHzLabel.setFont( Utils.getFont().deriveFont( 10f ) );
        recordsLabel.setFont( Utils.getFont().deriveFont( 12f ) );

        // Set up Frame
        
        this.setSize( 600, 500 );
        this.setLocationRelativeTo( null );
        this.setTitle( "Stations List" );
  
        // The sorter holds AokiFilter, so every fireTableDataChanged re-sorts and re-filters the
        // view. From here on, view and model row indices can differ.
        TableRowSorter<TableModel> aokiSorter = new TableRowSorter<>( (DefaultTableModel) stationsTable.getModel() );
        aokiSorter.setRowFilter( AokiFilter );
        stationsTable.setRowSorter( aokiSorter );
        stationsTable.getColumnModel().addColumnModelListener( new AokiColumnModelListener() );
        // The header listener drives the insert and remove popup; right-clicks on cells go to
        // stationsTableMouseClicked.
        stationsTable.getTableHeader().addMouseListener( new AokiMouseListener() );
        stationsTable.getRowSorter().addRowSorterListener( new AokiSorterListener() );

        stationsTable.getTableHeader().setFont( Utils.getFont().deriveFont( 12f ) );

        // The columns here are still the 11 created from the model, so view index equals model
        // index and columnHeader gets the plain default headers.
        for (int i = 0; i < stationsTable.getColumnModel().getColumnCount(); i++) {
            stationsTable.getColumnModel().getColumn( i ).setPreferredWidth( columnWidth[ i ] );
            stationsTable.getColumnModel().getColumn( i ).setIdentifier( "*" );
            columnHeader[ i ] = (String) stationsTable.getColumnModel().getColumn( i ).getHeaderValue();
        }

        toleranceDisplay.setValue( tolerances[ toleranceKnob.getValue() ] );

        // loadFiles fills the combo and files, loadStatus may select a saved file and replace the
        // columns, and loadTable then reads the selected file.
        loadFiles();
        loadStatus();
        loadTable();

        // Renderers are set after loadStatus because the columns it restores are new TableColumns
        // without one.
        for (int i = 0; i < stationsTable.getColumnModel().getColumnCount(); i++) {
            stationsTable.getColumnModel().getColumn( i ).setCellRenderer( new AokiCellRenderer() );
        }
        // The clock starts after the table is loaded; it writes the schedule fields and refreshes
        // rows each minute.
        Client.Frequency.addListener( freqListener );
        (new Clock()).start();
    }
    
    private void loadTable()
    {
        // With no selection, or an index beyond files, the model is left unchanged.
        if (fileCombo.getSelectedIndex() < 0 || fileCombo.getSelectedIndex() >= files.length) {
            return;
        }
        String Url = "jar:" + files[ fileCombo.getSelectedIndex() ] + "!/" + fileCombo.getSelectedItem() + ".txt";
        BufferedReader in;
        try {
            in = new BufferedReader( new InputStreamReader( new URL( Url ).openStream() ) );
            // The first two lines are skipped before any row is parsed.
            in.readLine();
            in.readLine();
        } catch (Throwable ex) {      
            Logger.getLogger( Stations.class.getName() ).log( Level.SEVERE, null, ex );
            return; 
        }
        // One array is filled per line and handed to addRow.
        Object[] row = new Object[11];  
        
        ((DefaultTableModel) stationsTable.getModel()).setNumRows( 0 );
        
        // Reads until end of stream, a line shorter than 5 characters, or one starting with 5
        // spaces. A parse error is logged and stops the load, keeping the rows added so far and
        // skipping the ratio step and the record count.
        for (;;) {
            try {
                String line = in.readLine();
                if (line == null || line.length() < 5 || line.substring( 0, 5 ).equals( "     " )) {
                    break;
                }
                // Padding to 155 characters lets every fixed substring below, up to index 154,
                // work on short lines.
                while (line.length() < 155) {
                    line += " ";                           
                }
                // The frequency field is 6 characters wide when character 5 is a digit, else 5, so
                // "102500Radio" gives 102500 and "15110 Radio" gives 15110. The "0" prefix turns a
                // blank field into 0.
                if ("0123456789".contains( line.substring( 5, 6 ) )) {
                    row[ 0 ] = Long.valueOf( "0" + line.substring( 0, 6 ).trim() );
                } else {
                    row[ 0 ] = Long.valueOf( "0" + line.substring( 0, 5 ).trim() );
                }
                row[ 1 ] = line.substring( 6, 38 ).trim();
                // The schedule is kept untrimmed so the offsets used by the schedule filter stay
                // fixed.
                row[ 2 ] = line.substring( 38, 55 );
                row[ 3 ] = line.substring( 56, 81 ).trim();
                row[ 4 ] = line.substring( 90, 113 ).trim();
                row[ 5 ] = line.substring( 113, 116 );
                // Blank coordinates become "-", which calculateRatio skips. Otherwise the latitude
                // degrees, minutes and hemisphere, then the longitude degrees, minutes and
                // hemisphere, are joined with º and ' marks.
                if (line.substring( 117, 128 ).trim().isEmpty()) {
                    row[ 6 ] = "-";
                } else {
                    row[ 6 ] = line.substring( 117, 119 ) + "º" + line.substring( 119, 121 ) + "'" + line.substring( 121, 122 ) + " " + line.substring( 122, 125 ) + "º" + line.substring( 125, 127 ) + "'" + line.substring( 127, 128 );
                }
                // Power is read as a decimal and rounded to whole watts; a blank field gives 0.
                row[ 7 ] = Math.round( Double.valueOf( "0" + line.substring( 81, 85 ).trim() ) );
                // Distance and ratio start at zero and are filled in by calculateRatio.
                row[ 8 ] = 0L;
                row[ 9 ] = 0.0D;
                row[ 10 ] = line.substring( 129, 154 ).trim();
            } catch (Throwable ex) {
                Logger.getLogger( Stations.class.getName() ).log( Level.SEVERE, null, ex );
                try { in.close(); } catch (Throwable e) {}
                return; 
            }
            ((DefaultTableModel) stationsTable.getModel()).addRow( row );
        }
        try { in.close(); } catch (Throwable ex) {}
        calculateRatio();
        int n = stationsTable.getRowCount();
        // The count is of view rows, so it reflects the active filters.
        recordsLabel.setText( decimalFormat.format( n ) + " record" + (n == 1 ? "" : "s") );        
    }
    
    /**
     * Fills distance (km) and ratio (mW/km) for every model row from the local position and each
     * row's position and power.
     */
    private void calculateRatio() 
    {
        double  Lon1 = Client.LocalData.getLongitude() * Math.PI / 180, 
                Lat1 = Client.LocalData.getLatitude() * Math.PI / 180;
        for (int i = 0; i < stationsTable.getModel().getRowCount(); i++) {
            long distance = 0;
            double ratio = 0;
            // A local position of exactly 0,0 is treated as unset and leaves both values at 0.
            if (Lat1 != 0 || Lon1 != 0) {
                String pos = (String) stationsTable.getModel().getValueAt( i, 6 );
                if (!pos.equals( "-" )) {
                    try {
                        // Degrees plus minutes/60, signed by the hemisphere letter and converted
                        // to radians; any parse error is swallowed and leaves that row at 0.
                        double  Lon2 = (Double.valueOf( pos.substring( 8, 11 ) ) + Double.valueOf( pos.substring( 12, 14 ) ) / 60) * (pos.substring( 15, 16 ).equals( "W" ) ? -1 : 1) * Math.PI / 180,
                        Lat2 = (Double.valueOf( pos.substring( 0, 2 ) ) + Double.valueOf( pos.substring( 3, 5 ) ) / 60) * (pos.substring( 6, 7 ).equals( "N" ) ? 1 : -1) * Math.PI / 180;

                        double  dLon = Lon2 - Lon1,
                        dLat = Lat2 - Lat1;
                        // Haversine great-circle distance on a 6371 km sphere; min(1, ...) keeps
                        // the argument of asin in range against rounding error.
                        double  a = Math.pow( Math.sin( dLat / 2 ), 2 ) + Math.cos( Lat1 ) * Math.cos( Lat2 ) * Math.pow( Math.sin( dLon / 2 ), 2 ),
                        c = 2 * Math.asin( Math.min( 1, Math.sqrt( a ) ) ),
                        d = 6371 * c;
                        distance = Math.round( d );
                        // Power in W spread over a circle of circumference 2πd, scaled to mW/km
                        // with two decimals. For 100000 W at 1000 km: 100000·100000/1000/2π rounds
                        // to 1591549, and dividing by 100 gives 15915.49.
                        ratio = Double.valueOf( Math.round( 100000L * (Long) stationsTable.getModel().getValueAt( i, 7 ) / d / 2 / Math.PI ) ) / 100;
                    } catch (Throwable ex) {}
                }
            }
            // Written through the model with model row indices, so sorting does not change which
            // row gets which value.
            stationsTable.getModel().setValueAt( distance, i, 8 );        
            stationsTable.getModel().setValueAt( ratio, i, 9 );        
        }
    }
    
    /**
     * fireTableDataChanged makes the sorter re-run AokiFilter and re-sort. The label then reads,
     * for example, "1 record" or "1,234 records".
     */
    private void refreshRows() 
    {
        ((DefaultTableModel) stationsTable.getModel()).fireTableDataChanged();
        int n = stationsTable.getRowCount();
        recordsLabel.setText( decimalFormat.format( n ) + " record" + (n == 1 ? "" : "s") );
    }
    
    private void resetTable() 
    {
        // Removes every column, including filtered or moved ones, then re-adds all 11 in model
        // order with default widths, no column filters and the renderer.
        while (stationsTable.getColumnModel().getColumnCount() > 0) {
            stationsTable.getColumnModel().removeColumn( stationsTable.getColumnModel().getColumn( 0 ) );
        }
        for (int i = 0; i < columnHeader.length; i++) {            
            TableColumn newColumn = new TableColumn();
            newColumn.setPreferredWidth( columnWidth[ i ] );
            newColumn.setHeaderValue( columnHeader[ i ] );
            newColumn.setIdentifier( "*" );
            newColumn.setModelIndex( i );
            newColumn.setCellRenderer( new AokiCellRenderer() );
            stationsTable.getColumnModel().addColumn( newColumn );
        }
        // Null sort keys leave the rows in model order.
        stationsTable.getRowSorter().setSortKeys( null );
        filterBySchedule.setSelected( false );
        filterByFrequency.setSelected( false );
        calculateRatio();
        refreshRows();
    }
   
    /**
     * Parses the STATIONS entry of the server config and restores the file, the filter checkboxes,
     * the tolerance, the column layout and the sort keys. A version other than this one returns
     * without changes.
     */
    private void loadStatus()
    {
        String clientConfig = Server.Config.loadConfig();
        // Config entries are separated by ||, and each has the form NAME=value.
        String[] params = clientConfig.split( "\\|\\|" );
        for (String param : params) {
            int n = param.indexOf( "=" );
            if (n > -1) {
                String paramName = param.substring( 0, n );
                if (paramName.equals( "STATIONS" )) {
                    // A trailing | is appended so the last field also ends in a delimiter, letting
                    // every field be cut at indexOf("|").
                    String paramValue = param.substring( n + 1 ) + "|";
                    if (!paramValue.isEmpty()) {
                        n = paramValue.indexOf( "|" );
                        String ver = paramValue.substring( 0, n );
                        // Layout: version|file|schedule|frequency|tolerance|count|then
                        // width|header|identifier|modelIndex once per column|sortCount|then
                        // column|order once per sort key.
                        if (ver.equals( version )) {
                            paramValue = paramValue.substring( n + 1 );
                            n = paramValue.indexOf( "|" );
                            fileCombo.setSelectedItem( paramValue.substring( 0, n ) );
                            paramValue = paramValue.substring( n + 1 );
                            n = paramValue.indexOf( "|" );
                            filterBySchedule.setSelected( Boolean.valueOf( paramValue.substring( 0, n ) ) );
                            paramValue = paramValue.substring( n + 1 );
                            n = paramValue.indexOf( "|" );
                            filterByFrequency.setSelected( Boolean.valueOf( paramValue.substring( 0, n ) ) );
                            paramValue = paramValue.substring( n + 1 );
                            n = paramValue.indexOf( "|" );
                            int toleranceIndex = Integer.valueOf( paramValue.substring( 0, n ) );
                            toleranceKnob.setValue( toleranceIndex );
                            toleranceDisplay.setValue( tolerances[ toleranceIndex ] );
                            
                            // The current columns are dropped and rebuilt from the saved ones.
                            // These get no renderer here; initialize adds renderers afterwards.
                            while (stationsTable.getColumnModel().getColumnCount() > 0) {
                                stationsTable.getColumnModel().removeColumn( stationsTable.getColumnModel().getColumn( 0 ) );
                            }
                            paramValue = paramValue.substring( n + 1 );
                            n = paramValue.indexOf( "|" );
                            int columnCount = Integer.valueOf( paramValue.substring( 0, n ) );
                            paramValue = paramValue.substring( n + 1 );
                            for (int i = 0; i < columnCount; i++) {
                                TableColumn newColumn = new TableColumn();
                                n = paramValue.indexOf( "|" );
                                newColumn.setPreferredWidth( Integer.valueOf( paramValue.substring( 0, n ) ) );
                                paramValue = paramValue.substring( n + 1 );
                                n = paramValue.indexOf( "|" );
                                newColumn.setHeaderValue( paramValue.substring( 0, n ) );
                                paramValue = paramValue.substring( n + 1 );
                                n = paramValue.indexOf( "|" );
                                // The identifier comes back as text, "*" for an unfiltered column.
                                newColumn.setIdentifier( paramValue.substring( 0, n ) );
                                paramValue = paramValue.substring( n + 1 );
                                n = paramValue.indexOf( "|" );
                                newColumn.setModelIndex( Integer.valueOf( paramValue.substring( 0, n ) ) );
                                paramValue = paramValue.substring( n + 1 );
                                stationsTable.getColumnModel().addColumn( newColumn );
                            }

                            n = paramValue.indexOf( "|" );
                            int sortKeysCount = Integer.valueOf( paramValue.substring( 0, n ) );
                            paramValue = paramValue.substring( n + 1 );
                            List listsortKeys = new ArrayList<>();
                            for (int i = 0; i < sortKeysCount; i++) {
                                n = paramValue.indexOf( "|" );
                                int sortColumn = Integer.valueOf( paramValue.substring( 0, n ) );
                                paramValue = paramValue.substring( n + 1 );
                                n = paramValue.indexOf( "|" );
                                String sortOrder = paramValue.substring( 0, n );
                                paramValue = paramValue.substring( n + 1 );
                                // Any order other than ASCENDING is restored as DESCENDING.
                                listsortKeys.add( new RowSorter.SortKey( sortColumn, sortOrder.equals( "ASCENDING" ) ? SortOrder.ASCENDING : SortOrder.DESCENDING ) );
                            }
                            stationsTable.getRowSorter().setSortKeys( listsortKeys );
                            calculateRatio();
                            refreshRows();
                        } else {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the same |-separated layout that loadStatus reads, under the STATIONS key.
     */
    private void saveStatus()
    {
        String clientData = "";
        clientData += version + "|";
        clientData += fileCombo.getSelectedItem() + "|";
        clientData += String.valueOf( filterBySchedule.isSelected() ) + "|";
        clientData += String.valueOf( filterByFrequency.isSelected() ) + "|";
        clientData += String.valueOf( toleranceKnob.getValue() ) + "|";
        clientData += String.valueOf( stationsTable.getColumnCount() ) + "|";
        for (int i = 0; i < stationsTable.getColumnCount(); i++) {
            clientData += String.valueOf( stationsTable.getColumnModel().getColumn( i ).getPreferredWidth() ) + "|";
            clientData += String.valueOf( stationsTable.getColumnModel().getColumn( i ).getHeaderValue() ) + "|";
            clientData += String.valueOf( stationsTable.getColumnModel().getColumn( i ).getIdentifier() ) + "|";
            clientData += String.valueOf( stationsTable.getColumnModel().getColumn( i ).getModelIndex() ) + "|";
        }
        // Sort keys use model column indices, so they stay valid when columns are restored in
        // another order.
        List sortKeys = stationsTable.getRowSorter().getSortKeys();
        clientData += String.valueOf( sortKeys.size() ) + "|";
        for (RowSorter.SortKey sortKey : (List<RowSorter.SortKey>) sortKeys) {
            clientData += String.valueOf( sortKey.getColumn() ) + "|";
            clientData += String.valueOf( sortKey.getSortOrder() ) + "|";
        }
        // The final | is dropped because loadStatus appends one back.
        clientData = clientData.substring( 0, clientData.length() - 1 );
        Server.Config.saveParam( "STATIONS", clientData );
    }

    /**
     * Asks the server for add-on files matching .*\.zip as a |-joined list; an empty reply leaves
     * the combo and its placeholder items unchanged.
     */
    private void loadFiles() 
    {
        String filelist = Server.Files.getAddons( ".*\\.zip" );
        files = filelist.split( "\\|" );
        if (files.length == 1 && files[ 0 ].isEmpty()) {
            return;
        }
        fileCombo.removeAllItems();
        for (String file : files) {
            // The combo shows the name after the last / with .zip removed, so lists/sw.zip becomes
            // sw. Each item's index equals its index in files.
            String filename = file.substring( file.lastIndexOf( "/" ) + 1 ).replace( ".zip", "" );
            fileCombo.addItem( filename );   
        } 
    }     
    
    
    /**
     * Fixed display name for this tool.
     */
    public static String getDescription()
    {
        return "Stations List";
    }    

 }
