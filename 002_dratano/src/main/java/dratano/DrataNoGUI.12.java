/*
 * Builds the Swing panel that runs a receiver session and turns the server's data stream into
 * updates of client state and indicators. Four worker threads start or stop the session, either in
 * full control or as listen-only. Each start registers a ProcessData and a ProcessAudio listener
 * before opening the serial port and the audio stream, and each stop removes them before anything
 * is closed. ProcessData appends incoming text to a shared command buffer and consumes complete
 * commands from its front. It leaves partial commands in the buffer until later events complete
 * them. The opening and closing flags, the processing guard and the static listener-address string
 * are shared by the threads and the listeners.
 */
package dratano;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import mycontrols.jcBigButton;
import mycontrols.jcBigKnob;
import mycontrols.jcBigToggleButton;
import mycontrols.jcPowerButton;
import mycontrols.jcSmallKnob;
import mycontrols.jcSmallToggleButton;

import obvalin.Client;
import obvalin.Receiver;
import obvalin.Server;
import obvalin.Utils;

/**
 * Graphic interface for the DrataNo application.
 * 
 */
public class DrataNoGUI extends JPanel {

    /**
     * Shows the connected listener addresses; PowerOff hides it, and so does a listener leaving
     * when it was the last one.
     */
    private JPanel listenersPanel = null;
    /**
     * Hidden once a full or listen-only start opens both the serial port and the audio stream;
     * this file never shows it again.
     */
    private JScrollPane portsPanel = null;
    
    /**
     * A new instance is created on every start, and the stop threads remove whichever instance is
     * stored here, so a stop relies on the preceding start having assigned it.
     */
    private ProcessData processData;                                    // data listener
    private ProcessAudio processAudio;                                  // audio listener
    
    /**
     * Read only by the CLOSE handler, which ignores CLOSE while this, opening or closing is true.
     */
    private boolean loading = false;
    /**
     * True for the whole run of ListenOn or PowerOn, so a CLOSE arriving mid-start cannot launch a
     * stop thread.
     */
    private boolean opening = false;
    /**
     * True for the whole run of ListenOff or PowerOff, for the same reason as opening.
     */
    private boolean closing = false;

    /**
     * Data can arrive split across events, so an incomplete command stays here until later text
     * completes it.
     */
    private String command = "";                                        // pending received command data
    /**
     * Guards the parsing loop against re-entry: a call that arrives while it is set only appends
     * to the buffer, and the running loop picks that text up because it re-checks the buffer on
     * every pass.
     */
    private boolean processing = false;                                 // processing control flag

    private boolean annoouncednewversion = false;                       // flag to show only once the Announce dialog
    
    /**
     * Listener IP addresses and bandscope data flag
     */
    private static String listeneripaddress = "";
    /**
     * Set to true when an NE1 bandscope block has been parsed; nothing in the shown code resets
     * it.
     */
    private static boolean bandscopedata = false;
    
    /**
     * Clears the AFC shift indicators after one second.
     */
    private class WaitAFC extends Thread {
        /**
         * Started once for each AFC shift. After one second it clears both shift flags and redraws
         * both indicators, so each arrow shows for about that long.
         */
        @Override
        public void run (){
            sleepn(1000);
            Client.Signal.setShiftRight(false);
            Client.Signal.setShiftLeft(false);            
            Refresh.shiftRight();
            Refresh.shiftLeft();
        }
    }
    
    /**
     * *******************************************************************************************************
     * Start and stop the listener - simulates the power on/off sequences
     * *******************************************************************************************************
     */

    
    /**
     * Simulates the power-on sequence to start the listener.
     */    
    private class ListenOn extends Thread {
        
        /**
         * Registers the data listener before the serial listen opens, so data that arrives right
         * after opening reaches ProcessData. The audio listener is likewise added before the audio
         * listen opens.
         */
        @Override
        public void run (){
            
            opening = true;
            // Wait cursor for the length of the start sequence; it is restored below whether or
            // not the start succeeds.
            setCursor(new Cursor(Cursor.WAIT_CURSOR)); 
            
            processData = new ProcessData(); // data listener
            Server.Data.addListener(processData);
            
            // openListen reports success only through the exact string "OK"; any other result
            // skips to the rollback that removes the data listener.
            if (Server.Port.openListen().equals("OK")) {  // open serial port listen
                
                processAudio = new ProcessAudio(); // audio listener
                Server.Audio.addListener(processAudio);

                // The audio listen is opened only after the serial listen succeeded, so a failure
                // here must also close the serial listen.
                if (Server.Audio.openListen().equals("OK")) { // open audio listen

                    // Status 3 is the listen-only state. The other values used in this file are 4
                    // after a full power-on, 1 after ListenOff and 0 after PowerOff.
                    powerButton.setStatus(3);
                    receiverButton.setSelected(false);                    
                    pcronlineButton.setEnabled(false);
                    loginButton.setEnabled(false);

                    portsPanel.setVisible(false);
                    // Controls stay disabled for the whole listen session; ListenOff re-enables
                    // them with enableControls(true).
                    enableControls(false);
                    
                    // The spectrogram loop runs only while audio is open or listening. It
                    // therefore has to start after openListen returned OK, or its loop would end
                    // at once and only clear the panel.
                    new ProcessSpectrogram().start(); // start SpectrogramPanel thread
                    
                    // The listen configuration is loaded after the controls are disabled;
                    // ListenOff later loads the regular configuration with loadConfig.
                    loadConfigListen(); // load listen configuration settings
                    
                    // Passes the current frequency back through the setter, so whatever the setter
                    // does for a new value also runs after the listen configuration is loaded.
                    Client.Frequency.set(Client.Frequency.get());
                    
                } else {
                    
                    // Rollback after the audio listen fails: the audio listener is removed and the
                    // serial listen is closed.
                    Server.Audio.removeListener(processAudio); // audio 
                    
                    Server.Port.closeListen(); // stop serial port listen
                    
                }
 
            } else {
                
                // Rollback after the serial listen fails; only the data listener exists at this
                // point, because the audio listener is added after the port opens.
                Server.Data.removeListener(processData); // data
                
            }
    
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        
            // Cleared on every path, so CLOSE handling works again once the start attempt ends,
            // whether it succeeded or not.
            opening = false;
            
        }
        
    }
    
    /**
     * Simulates the power-off sequence and stops the listener.
     */    
    private class ListenOff extends Thread {
        
        @Override
        public void run (){
            
            closing = true;
            setCursor(new Cursor(Cursor.WAIT_CURSOR));

            // The listeners are removed before the panels are cleared and the streams closed, so
            // no late audio or data event redraws a panel after it has been reset.
            Server.Audio.removeListener(processAudio);
            Server.Data.removeListener(processData);

            clearAFSignalPanel();
            clearSpectrogramPanel();
            
            // The audio listen closes while the serial listen is still open; the serial side
            // closes only after the signal state is reset.
            Server.Audio.closeListen(); // close audio stream           
           
            clearBandScopePanel();
            // Resets S-meter, busy, VSC and both shift flags to zero or off, so the indicators
            // read idle after the stop.
            Client.Signal.setSMeter(0);
            Client.Signal.setBusyOn(false);
            Client.Signal.setVSCOn(false);
            Client.Signal.setShiftRight(false);
            Client.Signal.setShiftLeft(false);
            
            Server.Port.closeListen(); // close serial port listen
            
            // reset GUI controls
            
            enableControls(true);
            // These buttons were disabled by ListenOn; re-enabling them lets the user pick a new
            // session type.
            receiverButton.setEnabled(true);
            pcronlineButton.setEnabled(true);
            loginButton.setEnabled(true);
            // Status 1 marks the state after leaving listen-only mode, as distinct from status 0
            // after a full power-off.
            powerButton.setStatus(1);
            
            // Reloads the regular configuration in place of the listen configuration loaded at
            // start, before the cursor is restored.
            loadConfig(); // load configuration settings
            
            
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));    
                        
            closing = false;
 
        }
   
    }
    
    /**
     * *******************************************************************************************************
     * Start and stop the receiver - simulates the power on/off sequences
     * *******************************************************************************************************
     */
    
    
    /**
     * Simulates the power-on sequence to start the receiver.
     */    
    private class PowerOn extends Thread {
        
        @Override
        public void run (){
            
            // Same flag and cursor handling as ListenOn, but it opens the port and audio for full
            // control with open() rather than openListen().
            opening = true;
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            
            // Start listeners
            
            processData = new ProcessData(); // data
            // As in ListenOn, the data listener is in place before the port opens so that no early
            // reply is lost.
            Server.Data.addListener(processData);
            
            // Only the exact result "OK" counts as success; anything else skips to the rollback
            // that removes the data listener.
            if (Server.Port.open().equals("OK")) { // open serial port
                
                processAudio = new ProcessAudio(); // audio
                Server.Audio.addListener(processAudio);
                
                // Audio is opened only after the serial port succeeded, so a failure here also
                // closes the port below.
                if (Server.Audio.open().equals("OK")) { // open audio stream
                    
                    // update other controls
                    
                    powerButton.setStatus(4);
                    // Unlike in listen mode, the receiver button is disabled as well as deselected
                    // during a full session, and enableControls is not called.
                    receiverButton.setSelected(false);                    
                    receiverButton.setEnabled(false);
                    pcronlineButton.setEnabled(false);
                    loginButton.setEnabled(false);
                            
                    portsPanel.setVisible(false);

                    // Started after Audio.open succeeded, because the spectrogram loop ends as
                    // soon as audio is neither open nor listening.
                    new ProcessSpectrogram().start(); // start SpectrogramPanel thread
                    
                    
                    // Initialize receiver
                    
                    Receiver.clearStatus();
                    // After clearStatus, each setting is sent in a fixed order: frequency, IF
                    // shift, bandscope, AF gain, squelch, VSC, NB, ATT, AGC and DSP. This happens
                    // only once both the port and the audio stream are open.
                    Receiver.setFrequency();
                    Receiver.setIFShift();
                    Receiver.setBandscope();
                    Receiver.setAFGain();
                    Receiver.setSquelch();
                    Receiver.setVSC();
                    Receiver.setNB();
                    Receiver.setATT();
                    Receiver.setAGC();
                    Receiver.setDSP();
                    
                    // Redraws the band/filter display and the frequency once the initial settings
                    // have been sent.
                    Refresh.bandFilterDisplay();
                    Refresh.frequency();
                    
                    // Passes the current frequency back through its setter as the last step of the
                    // start sequence, after the display refresh.
                    Client.Frequency.set(Client.Frequency.get());

                } else {
                    
                    // Rollback after the audio stream fails: the audio listener is removed and the
                    // already-open serial port is closed.
                    Server.Audio.removeListener(processAudio); // audio
                    
                    Server.Port.close(); // serial port
                    
                }
                
            } else {
                
                // Rollback after the serial port fails; the audio listener was never added on this
                // path.
                Server.Data.removeListener(processData); // data
                
            }

            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            
            // Cleared on every path, so a later CLOSE command is honoured again.
            opening = false;
   
        }
        
    }
    
    /**
     * Simulates the power-off sequence and stops the receiver.
     */    
    private class PowerOff extends Thread {
        
        @Override
        public void run (){
            
            // Blocks CLOSE handling while shutdown is in progress, and the cursor shows the wait
            // state until the end.
            closing = true;
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            
            // Stop Client tasks
            
            if (Client.Record.isRecording()) Client.Record.stop();
            // Recording and scanning are stopped first, while the port and audio are still open,
            // before any listener is removed.
            if (Client.Scan.isScanning()) Client.Scan.stop();
           
            // Stop Server tasks

            Server.Audio.removeListener(processAudio);
            // The listeners go before the streams close, so the panels cleared next are not
            // redrawn by late events.
            Server.Data.removeListener(processData);

            clearAFSignalPanel();
            clearSpectrogramPanel();

            // Closes the full-session audio stream; ListenOff uses closeListen instead.
            Server.Audio.close();
            
            clearBandScopePanel();
            Client.Signal.setSMeter(0);
            Client.Signal.setBusyOn(false);
            Client.Signal.setVSCOn(false);
            Client.Signal.setShiftRight(false);
            Client.Signal.setShiftLeft(false);

            // The serial port closes last among the server resources, after the signal state has
            // been reset.
            Server.Port.close();
           
            // No listener can remain once the receiver is off, so the address list is emptied and
            // its panel hidden.
            listeneripaddress = "";
            listenersPanel.setVisible(false);
            // Every indicator is redrawn so that it shows the values just reset above.
            Refresh.frequency();
            Refresh.SMeter();
            Refresh.busy();
            Refresh.shiftRight();
            Refresh.shiftLeft();            
            Refresh.record();
            Refresh.scan();
            Refresh.band();
            Refresh.listenersButton();
            Refresh.bandFilterDisplay();
            
            // Session buttons become available again for a new start.
            receiverButton.setEnabled(true);
            pcronlineButton.setEnabled(true);
            loginButton.setEnabled(true);
            
            // Status 0 is the fully-off state, as distinct from status 1 after a listen session.
            powerButton.setStatus(0);
            
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            
            closing = false;

        }
        
    }
 
    /**
     * Thread to process spectrogram
     */    
    private class ProcessSpectrogram extends Thread {
        
        @Override
        public void run (){

            // Redraws the spectrogram panel, then waits for the interval returned by
            // getSamplingValue. The loop ends once audio is neither open nor listening, or the
            // spectrogram is switched off. A thread started while the spectrogram is already off
            // only clears the panel.
            while ((Server.Audio.isOpen() || Server.Audio.isListening()) && Client.Spectrogram.isOn()) {
                refreshSpectrogramPanel();       
                sleepn(Client.Spectrogram.getSamplingValue());
            }
                
            // clear SpectrogramPanel
            
            clearSpectrogramPanel();
            
        }
    
    }
    
    /**
     * Processes the data received from the server.
     */
    private class ProcessData implements ActionListener {
        
        /**
         * Appends each chunk to the shared buffer and consumes commands from its front. CLOSE,
         * RECORDCOUNTER, PARAM:, LISTENER and VERSION consume the whole remaining buffer. The I,
         * G, H and N codes consume fixed widths of hex digits. An incomplete code breaks out of
         * the loop and stays buffered for the next event. An unknown leading character is dropped
         * one at a time until a known code starts the buffer.
         */
        @Override
        public void actionPerformed (ActionEvent o){
            
            // Working values are reset on each call; none of them carries over between events.
            int valLow = 0;
            int valByte = 0;
            double r = 0;
            boolean exists = false;
            int newmem = -1;
            String ipaddress = "";  
            
            // Text is appended before the re-entry check, so a chunk arriving while another call
            // is parsing is still processed by that call's loop.
            command += o.getActionCommand();
            
            // The guard must be released at the end of the loop; the only exits from the loop are
            // the breaks and an empty buffer, and both reach the reset below.
            if (processing) return;
            
            processing = true;
            
            // Each pass removes at least one character or breaks, so the loop cannot spin on the
            // same text.
            while (!command.isEmpty()) {
             
                /**
                 * Disconnect
                 */
                if (command.startsWith("CLOSE")) {
                    
                    // A stop thread is started only when no start or stop is in progress. Which
                    // thread runs depends on whether the port is open for full control or for
                    // listening.
                    if (!loading && !opening && !closing){
                        if (Server.Port.isOpen())  // power off the receiver
                            new PowerOff().start();
                        if (Server.Port.isListening()) // stop listening
                            new ListenOff().start();
                    }
                    // The whole buffer is discarded, including any text that followed CLOSE.
                    command = "";
                    
                /**
                 * Recording counter 
                 */
                } else if (command.startsWith("RECORDCOUNTER")) {
                    
                    // The 13 characters of "RECORDCOUNTER" are skipped. For example,
                    // "RECORDCOUNTER12.5" yields the counter value 12.5.
                    r = Double.valueOf(command.substring(13));
                    Client.Record.setCounter(r);
                    Refresh.record();
                    command = "";
                    
                /**
                 * Parameters
                 */
                } else if (command.startsWith("PARAM:")) {
                    
                    // Everything after the six-character "PARAM:" prefix goes to setParam as one
                    // value.
                    setParam(command.substring(6));
                    command = "";                    
                    
                /**
                 * Listeners
                 */
                } else if (command.startsWith("LISTENER")) {
                    
                    // Strips "LISTENER", leaving "ON" followed by an address, or any other three
                    // characters followed by an address.
                    command = command.substring(8);                                        
                    if (command.startsWith("ON")) {
                        ipaddress = command.substring(2);
                        // The list is an HTML string in which each address is inserted before the
                        // closing tag and followed by a break tag. For example, an empty list
                        // first becomes "<html></html>", then "<html>A<br></html>" after address A
                        // joins.
                        if (!listeneripaddress.contains(ipaddress)) { // do not add IP address when exists
                            if (listeneripaddress.isEmpty()) 
                                listeneripaddress = "<html></html>";
                            listeneripaddress = listeneripaddress.replace("</html>", ipaddress + "<br></html>");
                        }
                        // A new listener triggers an I0? status request, so the current signal
                        // state is sent out again.
                        Server.Data.sendCommand("I0?"); // request current status
                    } else {
                        // Skips three characters such as "OFF" to get the leaving address.
                        ipaddress = command.substring(3);
                        listeneripaddress = listeneripaddress.replace(ipaddress + "<br>", "");
                        // Once the last address is removed, only the bare tags remain; they are
                        // reset to empty so the panel and its button switch off below.
                        if (listeneripaddress.equals("<html></html>")) listeneripaddress = "";
                        if (listeneripaddress.isEmpty()) {
                            listenersPanel.setVisible(false); 
                            listenersButton.setSelected(false);
                        }
                    }                    
                    // The listeners button is redrawn after either a join or a leave.
                    Refresh.listenersButton();
                    command = "";
                   
                /**
                 * Server Version Number
                 */
                } else if (command.startsWith("VERSION")) {
                    
                    // Only the first VERSION message for this panel starts the Announce thread,
                    // with the text after "VERSION"; later ones are dropped.
                    if (!annoouncednewversion) {
                        new Announce(command.substring(7)).start();
                        annoouncednewversion = true;
                    }                    
                    command = "";                    
                    
                /**
                 * Signal status
                 */
                } else if (command.startsWith("I")) {
                    
                    // At least two characters are needed to tell I0, I1 and I2 apart from other
                    // text starting with "I".
                    if (command.length() >= 2) {
                                      
                        // For any other second character, only the "I" is dropped, and the rest is
                        // scanned again as a new command.
                        if (!(command.startsWith("I0") || command.startsWith("I1") || command.startsWith("I2"))) {
                            // ignore unknown commands and test "I"
                            command = command.substring(1);
                        } else if (command.length() >= 4) {

                            // Every I0, I1 and I2 code needs four characters, the two-character
                            // prefix plus two hex digits, before it is handled.
                            if (command.startsWith("I0")) {

                                // "I0?" is a status request and is removed as three characters,
                                // without any status change.
                                if (command.startsWith("I0?")) {
                                    command = command.substring(3);
                                } else {
                                    // I0 command: VSC and busy status
                                    command = command.substring(2); 
                                    valByte = 0;
                                    try {
                                        // The two hex digits form one status byte. A parse failure
                                        // is logged and leaves the byte at 0.
                                        valByte = Integer.parseInt(command.substring(0,2), 16);
                                    } catch (NumberFormatException ex) { // do nothing
                                        Utils.debug("Client: *** ERROR 0 in DrataNoGUI.ProcessData.actionPerformed(): " +  ex.getMessage());
                                    }
                                    command = command.substring(2);
                                    // bit 0 has busy status, bit 2 has vsc status
                                    if ((valByte & 0x4) == 0) 
                                        Client.Signal.setVSCOn(true);
                                    else 
                                        Client.Signal.setVSCOn(false);
                                    // Bit 0 set means busy and bit 2 clear means VSC on. For
                                    // example, "I005" gives byte 0x05, so busy is on and VSC is
                                    // off.
                                    if ((valByte & 0x1) == 0) 
                                        Client.Signal.setBusyOn(false);
                                    else 
                                        Client.Signal.setBusyOn(true);
                                    Refresh.busy();
                                }                        

                            } else if (command.startsWith("I1")) {

                                // I1 command: S-meter level
                                command = command.substring(2);
                                valByte = 0;
                                try {
                                    // The two hex digits are the S-meter level. For example,
                                    // "I180" gives 128, and an unparsable pair gives 0.
                                    valByte = Integer.parseInt(command.substring(0,2), 16);
                                } catch (NumberFormatException ex) { // do nothing
                                    Utils.debug("Client: *** ERROR 1 in DrataNoGUI.ProcessData.actionPerformed(): " +  ex.getMessage());
                                }
                                command = command.substring(2);
                                // For the receiver model named in this check, the level is forced
                                // to 0 while the bandscope is on.
                                if (Client.LocalData.getReceiver().equals("Icom IC-PCR100") && Client.Bandscope.isOn()) valByte = 0; // set SMeter to zero when bandscope is On
                                Client.Signal.setSMeter(valByte);
                                // Outside an open or listening session, the level is overridden to
                                // 0 after it was set.
                                if (!Server.Port.isOpen() && !Server.Port.isListening()) Client.Signal.setSMeter(0); // ensure S-Meter equal to zero                        
                                Refresh.SMeter();                        

                            } else if (command.startsWith("I2")) {

                                 // I2 command: AFC shift
                                command = command.substring(2);                            
                                // AFC shifts are applied only while AFC is on. "FF" raises the
                                // frequency by 100 and lights the right arrow, for example
                                // 145000000 becomes 145000100. "80" lowers it by 100 and lights
                                // the left arrow. Any other value leaves the frequency and flags
                                // unchanged but still refreshes the indicators and starts WaitAFC.
                                if (Client.AFC.isOn()) {
                                    if (command.substring(0,2).equals("FF")) {                                
                                        Client.Frequency.set(Client.Frequency.get() + 100);
                                        Client.Signal.setShiftRight(true);
                                        Client.Signal.setShiftLeft(false);
                                    } else if (command.substring(0,2).equals("80")) {
                                        Client.Frequency.set(Client.Frequency.get() - 100);
                                        Client.Signal.setShiftRight(false);
                                        Client.Signal.setShiftLeft(true);
                                    }
                                    Refresh.frequency();
                                    Refresh.SMeter();
                                    Refresh.shiftRight();
                                    Refresh.shiftLeft();
                                    new WaitAFC().start(); // clear shift indicators after a delay
                                }
                                // The two value digits are consumed whether or not AFC is on, so
                                // the buffer stays aligned on the next command.
                                command = command.substring(2);                                                            

                            }
                        } else break; // wait for more data
                        
                    } else break; // wait for more data
                
                /**
                 * DSP controls
                 */
                } else if (command.startsWith("G")) {
                    
                    // GD command
                    if (command.length() >= 2) {
                        // GD needs four characters. "GD00" disables the DSP, ANF and NR controls,
                        // and any other two characters enable them.
                        if (command.startsWith("GD")){                                     
                            if (command.length() >= 4) {                                
                                command = command.substring(2);
                                if (command.substring(0,2).equals("00")) { // disable DSP and NR controls  
                                    DSPButton.setEnabled(false);
                                    ANFButton.setEnabled(false);
                                    NRKnob.setEnabled(false);
                                } else { // enable DSP and NR controls  
                                    DSPButton.setEnabled(true);
                                    ANFButton.setEnabled(true);
                                    NRKnob.setEnabled(true);                                    
                                }
                                command = command.substring(2);
                            } else break; // wait for more data
                        } else { // ignore unknown commands and test "G"
                            // Unknown G codes drop only the leading "G".
                            command = command.substring(1);
                        }
                    } else break; // wait for more data
                    
                /**
                 * Scan control
                 */                
                } else if (command.startsWith("H")) {
                    
                    // H9 command
                    if (command.length() >= 2) {
                        // H9 needs four characters. "01" advances an active scan, "10" handles a
                        // scan hit, and any other value is consumed without effect.
                        if (command.startsWith("H9")){                                     
                            if (command.length() >= 4) {
                                command = command.substring(2);
                                if (command.startsWith("01")) {
                                    if (Client.Scan.isScanning()) 
                                        if (!Client.Scan.isPaused() && !Client.Scan.isWaiting()) {
                                            Client.Scan.nextStep();
                                            Refresh.scan();
                                            if (Client.Scan.getMode().equals("BANK"))
                                                Refresh.bank();                                        
                                            else { // REAL
                                                // In REAL mode the frequency angle moves against the
                                                // sign of the scan step by one knob step angle. For
                                                // example, a positive step lowers the angle by
                                                // getStepAngle, a negative step raises it, and a
                                                // zero step leaves it unchanged. The knob is then
                                                // set to match.
                                                Client.Frequency.setAngle(Client.Frequency.getAngle() - Long.signum(Client.Scan.getStep()) * frequencyKnob.getStepAngle());
                                                frequencyKnob.setAngle(Client.Frequency.getAngle());
                                            }                                            
                                            Refresh.frequency();                                          
                                        }
                                } else if (command.startsWith("10")) {     
                                    // Scan hits are handled only while scanning and not paused;
                                    // waitScan runs for each such hit, whether or not anything is
                                    // written.
                                    if (Client.Scan.isScanning() && !Client.Scan.isPaused()) {
                                        if (Client.Scan.isWriteToMemOn()) { // write freq to mem
                                            exists = false;
                                            newmem = -1;
                                            // Slots 0 to 998 of the current bank are checked. The
                                            // first slot with an empty name becomes the target,
                                            // and any slot already holding the current frequency
                                            // blocks the write.
                                            for (int i=0; i<999; i++) {     
                                                if (newmem == -1)
                                                    if (Client.Memories.getMemName(Client.Memories.getCurrentBank(), i).isEmpty()) newmem = i;
                                                if (Client.Memories.getMemFreq(Client.Memories.getCurrentBank(), i) == Client.Frequency.get()) exists = true; // avoid writing a previous grabbed channel
                                            }
                                            if (!exists) {
                                                // When no slot is free, the scan is stopped instead
                                                // of overwriting a memory.
                                                if (newmem == -1) { // no free memories
                                                    Client.Scan.stop();
                                                    Refresh.scan();
                                                } else {    
                                                    Client.Memories.setCurrentMem(newmem);                                                    
                                                    // The memory record is pipe-separated: formatted
                                                    // frequency, raw frequency, filter, band, step value
                                                    // and ATT state.
                                                    Client.Memories.setMemValues(Client.Memories.getCurrentBank(), Client.Memories.getCurrentMem(), Utils.decimalFormat(Client.Frequency.get()) + "|" + String.valueOf(Client.Frequency.get()) + "|" + String.valueOf(Client.Filter.get()) + "|" + String.valueOf(Client.Band.get()) + "|" + String.valueOf(Client.Step.getValue()) + "|" + String.valueOf(Client.ATT.isOn()));
                                                    Refresh.mem();
                                                }
                                            }
                                        }
                                        waitScan();
                                    }
                                }
                                // The two status digits are consumed for every H9 value, including
                                // ones that matched neither branch.
                                command = command.substring(2);
                            } else break; // wait for more data
                        } else { // ignore unknown commands and test "H"
                            command = command.substring(1);
                        }
                    } else break; // wait for more data
                    
                /**
                 * Bandscope
                 */                 
                } else if (command.startsWith("N")) {
                    
                    // NE1 command
                    if (command.length() >= 3) {
                        if (command.startsWith("NE1")){                                     
                            // An NE1 block needs 37 characters: the 3-character header, 2 hex
                            // digits for the start position and 32 hex digits for 16 samples. A
                            // shorter buffer waits for more data.
                            if (command.length() >= 37) { // wait for complete bandscope data
                                
                                command = command.substring(3); // discard NE1 header
                                
                                bandscopedata = true;

                                double v[] = new double[32];                                                                

                                valByte = 0;
                                try {
                                    // The position is doubled because each received sample becomes
                                    // two pixels. For example, "10" gives 16, so the block is
                                    // stored from index 32.
                                    valByte = 2 * Integer.parseInt(command.substring(0,2), 16); // start position of this data block
                                } catch (NumberFormatException ex) { // do nothing
                                    Utils.debug("Client: *** ERROR 2 in DrataNoGUI.ProcessData.actionPerformed(): " +  ex.getMessage());
                                }
                                command = command.substring(2);                                

                                // Even indices 0 to 30 receive the 16 samples, each byte divided
                                // by 256 into the range 0 to 255/256. An unparsable pair leaves
                                // that pixel at 0.
                                for (int i=0; i<32; i+=2) { // 16 pixels
                                    v[i] = 0;
                                    try {
                                        valLow = Integer.parseInt(command.substring(0,2), 16);                                
                                        v[i] = (double) valLow / 256; // normalized
                                    } catch (NumberFormatException ex) { // do nothing
                                        Utils.debug("Client: *** ERROR 3 in DrataNoGUI.ProcessData.actionPerformed(): " +  ex.getMessage());
                                    }
                                    command = command.substring(2);
                                }

                                // double the number of pixels doing a linear interpolation

                                for (int i=1; i<30; i+=2) {
                                    // Odd indices 1 to 29 take the mean of their neighbours. For
                                    // example, v[0]=0.5 and v[2]=0.25 give v[1]=0.375.
                                    v[i] = (v[i-1] + v[i+1]) / 2;
                                }
                                // Index 31 has no right-hand neighbour in this block, so it
                                // repeats v[30].
                                v[31] = v[30]; // last pixel copies its neighbour

                                // The block is stored at the doubled start position, even when it
                                // is not drawn below.
                                Client.Bandscope.setData(valByte, v);

                                // The block is drawn only during an open or listening session with
                                // the bandscope on; otherwise the panel is cleared.
                                if ((Server.Port.isOpen() || Server.Port.isListening()) && Client.Bandscope.isOn())
                                    refreshBandscopePanel();
                                else 
                                    clearBandScopePanel();

                            } else break; // wait for more data
                        
                        } else { // ignore unknown commands and test "N"
                            // Unknown N codes drop only the leading "N".
                            command = command.substring(1);
                        }
                    } else break; // wait for more data
                    
                } else {
                    // Any other leading character is dropped one at a time until a known command
                    // starts the buffer.
                    command = command.substring(1); // ignore unknown commands
                }
                
            }// end while
            
            // Released only after the buffer is empty or holds an incomplete command waiting for
            // more data.
            processing = false;
     
        }
        
    }
    
    /**
     * Listen audio to control audio panel.
     */
    private class ProcessAudio implements ActionListener {
        
        @Override
        public void actionPerformed (ActionEvent o){
                
            // Each audio event redraws the AF signal panel during an open or listening session
            // with the AF display on, and clears it otherwise.
            if ((Server.Port.isOpen() || Server.Port.isListening()) && Client.AFSignal.isOn())
                refreshAFSignalPanel();
            else 
                clearAFSignalPanel();
       
        }
        
    }
 
    /****************************************************************************************************************************
     * GRAPHIC USER INTERFACE COMPONENTS
     ****************************************************************************************************************************
     */
    
    private static jcPowerButton powerButton;
    private static jcBigToggleButton listenersButton;   // main toggle button to show ip address when there are listeners 
    /**
     * Deselected by both start sequences, but disabled only by a full power-on; both stop
     * sequences re-enable it.
     */
    private jcBigToggleButton receiverButton;   
    private static jcBigButton pcronlineButton;         // main button to show PCR online components panel
    private static jcBigButton loginButton;             // main button to login into PCR Online
    
    /**
     * The DSP, ANF and NR controls are enabled or disabled by the GD command according to its two
     * digits.
     */
    private static jcSmallToggleButton DSPButton;       // main DSP on/off button
    private static jcSmallToggleButton ANFButton;       // main ANF on/off button
    private static jcSmallKnob NRKnob;                  // main NR knob
    /**
     * In REAL scan mode its angle is set from the frequency angle after each scan step.
     */
    private static jcBigKnob frequencyKnob;             // main knob to change frequency
    private static JLabel bandFilterDisplay;            // main LCD shows band and filter
   
}
