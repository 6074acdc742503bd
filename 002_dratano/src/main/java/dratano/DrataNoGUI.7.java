/*
 * Builds the hidden popup panels that open under the listeners, step, bank, memory and receiver
 * toggle buttons, and wires each popup's keys and buttons to the shared Client and Server state.
 * Each create method reads the bounds of its toggle button, so the buttons must already be placed,
 * and createPortsPanel also needs the ports, receivers and antennas arrays filled. Every popup is
 * put on top of the z-order and starts hidden. Confirming or cancelling a popup deselects its
 * toggle button and hides the popup again, and confirming first writes to Client or Server and
 * calls the matching Refresh method.
 */
package dratano;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import mycontrols.jcBigToggleButton;
import mycontrols.jcSmallKnob;
import mycontrols.jcSmallToggleButton;

import obvalin.Client;
import obvalin.Server;
import obvalin.Utils;

// Builds the popup panels for the listeners, step, bank, memory and ports controls, and wires their buttons.
public class DrataNoGUI extends javax.swing.JPanel{

    /**
     * These controls are static, so they are shared by every instance, and the listeners in the
     * popups reach them directly.
     */
    private static jcSmallToggleButton bankSetButton;
    private static jcBigToggleButton listenersButton;
    private static jcSmallToggleButton memSetButton;
    private jcBigToggleButton receiverButton;
    private static jcSmallKnob stepKnob;
    private static jcSmallToggleButton stepSetButton;
    /**
     * Parallel arrays indexed by port: entry i of receivers and antennas labels the button for
     * ports[i], so both must be at least as long as ports.
     */
    private String ports[] = null;
    private String receivers[] = null;
    private String antennas[] = null;
    /**
     * Each popup stays null until its create method runs.
     */
    private JPanel listenersPanel = null;
    private JScrollPane portsPanel = null;
    private JPanel bankPanel = null;
    private JPanel memPanel = null;
    private JPanel stepPanel = null;
    private JFormattedTextField stepField = null;
    private JTextField bankDescription = null;
    private JTextField memDescription = null;
    private JLabel listenersLabel = null;

    /**
     * Makes a popup exactly as wide as the listeners button and 200 pixels high, placed right
     * below it and holding a single label.
     */
    private void createListenersPanel() {
        listenersPanel = new javax.swing.JPanel();
        add(listenersPanel);
        listenersPanel.setBounds(listenersButton.getX(), listenersButton.getY()+listenersButton.getHeight(), listenersButton.getWidth(), 200);
        listenersPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        // Z-order index 0 paints this popup above any sibling it overlaps, such as the controls
        // under the button.
        listenersPanel.getParent().setComponentZOrder(listenersPanel,0);
        listenersPanel.setVisible(false);
                
        listenersLabel = new JLabel();
        listenersPanel.add(listenersLabel);
        listenersLabel.setFont(Utils.getFont().deriveFont(10.0f));
        listenersLabel.setHorizontalAlignment(SwingConstants.LEFT);
    }
    
    /**
     * Makes a 240 by 35 popup below the step set button, holding a number field and ADD, DEL and
     * CANCEL buttons.
     */
    private void createStepPanel() {
        stepPanel = new javax.swing.JPanel();
        add(stepPanel);
        stepPanel.setBounds(stepSetButton.getX(), stepSetButton.getY()+stepSetButton.getHeight(), 240, 35);
        stepPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        stepPanel.getParent().setComponentZOrder(stepPanel,0);
        stepPanel.setVisible(false);
                
        stepField = new JFormattedTextField();
        stepPanel.add(stepField);
        stepField.setPreferredSize(new Dimension(80, 25));
        stepField.setFont(Utils.getFont().deriveFont(12.0f));
        stepField.setBackground(new Color(255, 255, 204));
        stepField.setHorizontalAlignment(SwingConstants.RIGHT);
        stepField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                // In keyTyped, Enter arrives as '\n' and Escape as the character VK_ESCAPE (27),
                // so one listener handles both commit and cancel.
                if(evt.getKeyChar() == '\n'){
                    // Enter parses the raw text with Long.valueOf, so text such as "12.5" or ""
                    // throws NumberFormatException and the popup stays open. It adds the step
                    // without the exists check used by ADD and does not update the knob's maximum.
                    Client.Step.add(Long.valueOf(stepField.getText()));
                    Refresh.step();
                    stepSetButton.setSelected(false);
                    stepPanel.setVisible(false);
                }
                else if(evt.getKeyChar() == KeyEvent.VK_ESCAPE){
                    stepSetButton.setSelected(false);
                    stepPanel.setVisible(false);
                }
            }
        });
        JButton addButton = new JButton();
        stepPanel.add(addButton);
        // Negative left and right margins narrow the insets so the label fits in a 35-pixel
        // button.
        addButton.setMargin(new Insets( 0, -10, 0, -10));
        addButton.setPreferredSize(new Dimension(35, 25));
        addButton.setText("ADD");
        addButton.setFont(Utils.getFont().deriveFont(10.0f));
        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // getValue returns the field's last committed value, not the text being typed, and
                // the cast expects a Long there.
                Long newStep = (Long)stepField.getValue();
                // Adding only when absent keeps duplicates out of the step list, so pressing ADD
                // twice with the same value leaves one entry.
                if(!Client.Step.exists(newStep))
                    Client.Step.add(newStep);
                // The knob's maximum follows the list length. With three steps it becomes 3, and
                // after a DEL it drops to 2.
                stepKnob.setMaxValue(Client.Step.getSteps().length);
                Refresh.step();
                stepSetButton.setSelected(false);
                stepPanel.setVisible(false);
            }
         });
        
        JButton delButton = new JButton();
        stepPanel.add(delButton);
        delButton.setMargin(new Insets( 0, -10, 0, -10));
        delButton.setPreferredSize(new Dimension(35, 25));
        delButton.setText("DEL");
        delButton.setFont(Utils.getFont().deriveFont(10.0f));
        delButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Long delStep = (Long)stepField.getValue();
                // Removes the committed value from the step list and then resizes the knob the
                // same way as ADD.
                Client.Step.remove(delStep);
                stepKnob.setMaxValue(Client.Step.getSteps().length);
                Refresh.step();
                stepSetButton.setSelected(false);
                stepPanel.setVisible(false);
            }
         });
        
        JButton cancelButton = new JButton();
        stepPanel.add(cancelButton);
        cancelButton.setMargin(new Insets( 0, -10, 0, -10));
        cancelButton.setPreferredSize(new Dimension(60, 25));
        cancelButton.setText("CANCEL");
        cancelButton.setFont(Utils.getFont().deriveFont(10.0f));
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                stepSetButton.setSelected(false);
                stepPanel.setVisible(false);
            }
         });
    }
    
    /**
     * Makes a 280 by 35 popup below the bank set button for naming the current bank, using the
     * same Enter and Escape handling as the step popup.
     */
    private void createBankPanel() {
        bankPanel = new javax.swing.JPanel();
        add(bankPanel);
        bankPanel.setBounds(bankSetButton.getX(), bankSetButton.getY()+bankSetButton.getHeight(), 280, 35);
        bankPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        bankPanel.getParent().setComponentZOrder(bankPanel,0);
        bankPanel.setVisible(false);
                
        bankDescription = new JTextField();
        bankPanel.add(bankDescription);
        bankDescription.setPreferredSize(new Dimension(120, 25));
        bankDescription.setFont(Utils.getFont().deriveFont(12.0f));
        bankDescription.setBackground(new Color(255, 255, 204));
        bankDescription.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                if(evt.getKeyChar() == '\n'){
                    // Enter and SET both store the typed text as the name of whichever bank is
                    // current when the key or button fires.
                    Client.Memories.setBankValue(Client.Memories.getCurrentBank(), bankDescription.getText());
                    Refresh.bank();
                    bankSetButton.setSelected(false);
                    bankPanel.setVisible(false);
                }
                else if(evt.getKeyChar() == KeyEvent.VK_ESCAPE){
                    bankSetButton.setSelected(false);
                    bankPanel.setVisible(false);
                }
            }
        });
        JButton setButton = new JButton();
        bankPanel.add(setButton);
        setButton.setMargin(new Insets( 0, -10, 0, -10));
        setButton.setPreferredSize(new Dimension(35, 25));
        setButton.setText("SET");
        setButton.setFont(Utils.getFont().deriveFont(10.0f));
        setButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Client.Memories.setBankValue(Client.Memories.getCurrentBank(), bankDescription.getText());
                Refresh.bank();
                bankSetButton.setSelected(false);
                bankPanel.setVisible(false);
            }
         });
        
        JButton delButton = new JButton();
        bankPanel.add(delButton);
        delButton.setMargin(new Insets( 0, -10, 0, -10));
        delButton.setPreferredSize(new Dimension(35, 25));
        delButton.setText("DEL");
        delButton.setFont(Utils.getFont().deriveFont(10.0f));
        delButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // DEL stores an empty string as the bank's name rather than removing the bank.
                Client.Memories.setBankValue(Client.Memories.getCurrentBank(),"");
                Refresh.bank();
                bankSetButton.setSelected(false);
                bankPanel.setVisible(false);
            }
         });
        
        JButton cancelButton = new JButton();
        bankPanel.add(cancelButton);
        cancelButton.setMargin(new Insets( 0, -10, 0, -10));
        cancelButton.setPreferredSize(new Dimension(60, 25));
        cancelButton.setText("CANCEL");
        cancelButton.setFont(Utils.getFont().deriveFont(10.0f));
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bankSetButton.setSelected(false);
                bankPanel.setVisible(false);
            }
         });
    }
    
    /**
     * Makes a 280 by 35 popup below the memory set button that saves the current receiver settings
     * into the current bank and memory slot.
     */
    private void createMemPanel() {
        memPanel = new javax.swing.JPanel();
        add(memPanel);
        memPanel.setBounds(memSetButton.getX(), memSetButton.getY()+memSetButton.getHeight(), 280, 35);
        memPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        memPanel.getParent().setComponentZOrder(memPanel,0);
        memPanel.setVisible(false);
                
        memDescription = new JTextField();
        memPanel.add(memDescription);
        memDescription.setPreferredSize(new Dimension(120, 25));
        memDescription.setFont(Utils.getFont().deriveFont(12.0f));
        memDescription.setBackground(new Color(255, 255, 204));
        memDescription.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                if(evt.getKeyChar() == '\n'){
                    // The slot value is one string joined by "|" in a fixed order: description,
                    // frequency, filter, band, step and the ATT on/off flag. For example it reads
                    // "Home|f|filter|band|step|true", so a "|" typed in the description adds an
                    // extra field.
                    Client.Memories.setMemValues(
                            Client.Memories.getCurrentBank(), 
                            Client.Memories.getCurrentMem(), 
                            memDescription.getText()+
                            "|"+Client.Frequency.get()+
                            "|"+Client.Filter.get()+
                            "|"+Client.Band.get()+
                            "|"+Client.Step.getValue()+
                            "|"+Client.ATT.isOn());
                    Refresh.mem();
                    memSetButton.setSelected(false);
                    memPanel.setVisible(false);
                }
                else if(evt.getKeyChar() == KeyEvent.VK_ESCAPE){
                    memSetButton.setSelected(false);
                    memPanel.setVisible(false);
                }
            }
        });
        JButton setButton = new JButton();
        memPanel.add(setButton);
        setButton.setMargin(new Insets( 0, -10, 0, -10));
        setButton.setPreferredSize(new Dimension(35, 25));
        setButton.setText("SET");
        setButton.setFont(Utils.getFont().deriveFont(10.0f));
        setButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // SET builds the same six-field string as the Enter key, in the same order.
                Client.Memories.setMemValues(
                            Client.Memories.getCurrentBank(), 
                            Client.Memories.getCurrentMem(), 
                            memDescription.getText()+
                            "|"+Client.Frequency.get()+
                            "|"+Client.Filter.get()+
                            "|"+Client.Band.get()+
                            "|"+Client.Step.getValue()+
                            "|"+Client.ATT.isOn());
                    Refresh.mem();
                    memSetButton.setSelected(false);
                    memPanel.setVisible(false);
            }
         });
        
        JButton delButton = new JButton();
        memPanel.add(delButton);
        delButton.setMargin(new Insets( 0, -10, 0, -10));
        delButton.setPreferredSize(new Dimension(35, 25));
        delButton.setText("DEL");
        delButton.setFont(Utils.getFont().deriveFont(10.0f));
        delButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // DEL writes an empty string into the current slot in place of the joined
                // settings.
                Client.Memories.setMemValues(Client.Memories.getCurrentBank(),Client.Memories.getCurrentMem(),"");
                Refresh.mem();
                memSetButton.setSelected(false);
                memPanel.setVisible(false);
            }
         });
        
        JButton cancelButton = new JButton();
        memPanel.add(cancelButton);
        cancelButton.setMargin(new Insets( 0, -10, 0, -10));
        cancelButton.setPreferredSize(new Dimension(60, 25));
        cancelButton.setText("CANCEL");
        cancelButton.setFont(Utils.getFont().deriveFont(10.0f));
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                memSetButton.setSelected(false);
                memPanel.setVisible(false);
            }
         });
    }
    
    /**
     * Makes a scrolling list with one button for each port, placed below the receiver button.
     * Clicking a button selects that port on the server and reloads the configuration.
     */
    private void createPortsPanel() {
        JPanel subPanel = new javax.swing.JPanel();
        // Sets the content height to 8 + 40 × (ports + 1). With 5 ports it is 248 pixels, and with
        // 6 ports it is 288, which is taller than the 250-pixel pane, so the list scrolls.
        subPanel.setPreferredSize(new Dimension(128, 8+(40*(ports.length+1))));
        subPanel.setAutoscrolls(true);
        portsPanel = new JScrollPane(subPanel);
        add(portsPanel);
        // The pane is 150 wide when there are more than 5 ports and 130 otherwise, and it is
        // always 250 high.
        portsPanel.setBounds(receiverButton.getX(), receiverButton.getY()+receiverButton.getHeight(), (ports.length>5)?150:130, 250);
        portsPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        portsPanel.getParent().setComponentZOrder(portsPanel,0);
        portsPanel.setVisible(false);
        for(int i=0;i<ports.length;i++){
        JButton portButton = new JButton();
        subPanel.add(portButton);
        portButton.setPreferredSize(new Dimension(120, 35));
        // A vertical BoxLayout inside the button stacks the two labels, with the receiver above
        // the antenna.
        portButton.setLayout(new BoxLayout(portButton, BoxLayout.Y_AXIS));
        // The port string is kept as the button's name, so the shared action code can recover it
        // from the event source.
        portButton.setName(ports[i]);
        
        JLabel portLabel1 = new JLabel();
        JLabel portLabel2 = new JLabel();
        portButton.add(portLabel1);
        portButton.add(portLabel2);
        portLabel1.setMaximumSize(new Dimension(120, 15));
        portLabel2.setMaximumSize(new Dimension(120, 15));
        portLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        portLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        portLabel1.setFont(Utils.getFont().deriveFont(10.0f));
        portLabel2.setFont(Utils.getFont().deriveFont(10.0f));
        // Indexes receivers and antennas with the same i as ports.
        portLabel1.setText(receivers[i]);
        portLabel2.setText(antennas[i]);
        portButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                    // Reads the port back from the clicked button's name, so one listener shape
                    // works for every button.
                    Server.Port.set(((JButton)evt.getSource()).getName());
                    // The port is set before loadConfig runs, so the configuration is loaded for
                    // the port just chosen.
                    loadConfig();
                }
        });
        }
    }
}
