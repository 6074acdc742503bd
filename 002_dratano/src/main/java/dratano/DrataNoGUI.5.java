/*
 * Builds and drives the main Swing panel of the receiver client. initialize sets the font and
 * icons, creates the comm, data and audio streams, reads the port list, resets and loads the saved
 * configuration, builds the sub-panels, then enables and starts the clock. Configuration loading
 * follows a fixed order: clearConfig writes defaults into the Client model, refreshGUI pushes them
 * into knobs, Refresh calls and label colours, and then each saved parameter is applied through
 * setParam while the loading flag is set. Spectrogram mouse handlers turn pixel positions into
 * audio frequencies and set or clear the pass and remove bands of Client.BandFilter.
 */
package dratano;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;

import mycontrols.jcBigButton;
import mycontrols.jcBigKnob;
import mycontrols.jcBigToggleButton;
import mycontrols.jcSmallButton;
import mycontrols.jcSmallKnob;
import mycontrols.jcSmallToggleButton;
import mycontrols.jcVerySmallButton;

import obvalin.Client;
import obvalin.Server;
import obvalin.Stream;
import obvalin.Utils;

/**
 * Most widgets are static fields and so are shared by every instance. The frame, loading flag,
 * mouse tracking values and port arrays are per instance.
 */
public class DrataNoGUI extends JPanel {

    private static jcBigToggleButton listenersButton;
    private static jcSmallToggleButton muteButton;
    private static jcSmallToggleButton monitorButton;
    private static JLabel bandScopeCursorDisplay;
    private static jcSmallToggleButton bandScopeButton;
    private static jcSmallToggleButton AFSignalButton;
    private static jcSmallToggleButton spectrogramButton;
    private static jcSmallToggleButton equalizerButton;
    private static JLabel squelchMeter;
    private static jcBigKnob frequencyKnob;
    private static jcSmallKnob stepKnob;
    private static jcSmallButton centerButton;
    private static jcSmallKnob scanDelayKnob;
    private static jcSmallKnob bandScopeSpanKnob;
    private static jcSmallKnob spectrogramSamplingKnob;
    private static JLabel busyDisplay;
    private static JLabel freqLeftDisplay;
    private static JLabel frequencyDisplay;
    private static JLabel bandDisplay;
    private static JLabel freqRightDisplay;
    private static jcSmallToggleButton bankSetButton;
    private static JLabel bankDisplay;
    private static jcSmallToggleButton stepSetButton;
    private static JLabel stepDisplay;
    private static jcSmallToggleButton memSetButton;
    private static JLabel memDisplay;
    private static jcSmallToggleButton AMButton;
    private static jcSmallToggleButton LSBButton;
    private static jcSmallToggleButton USBButton;
    private static jcSmallToggleButton CWButton;
    private static jcSmallToggleButton FMButton;
    private static jcSmallToggleButton WFMButton;
    private static JLabel filterDisplay;
    private static jcSmallToggleButton filter0Button;
    private static jcSmallToggleButton filter1Button;
    private static jcSmallToggleButton filter2Button;
    private static jcSmallToggleButton filter3Button;
    private static jcSmallToggleButton filter4Button;
    private static jcSmallToggleButton VSCButton;
    private static jcSmallToggleButton AFCButton;
    private static jcSmallToggleButton NBButton;
    private static jcSmallToggleButton ATTButton;
    private static jcSmallToggleButton AGCButton;
    private static jcBigButton aboutButton;
    private jcBigToggleButton addonsButton;
    private static jcBigButton helpButton;
    private static jcBigButton loginButton;
    private jcBigButton optionsButton;
    private jcBigToggleButton receiverButton;
    private static JLabel equProfileDisplay;
    private static JLabel equProfileLabel;
    private static JLabel bankLabel;
    private static JLabel memLabel;
    private static JLabel stepLabel;
    private static JLabel scanLabel;
    private static JLabel recordLabel;
    private static JLabel scanDisplay;
    private static JLabel recordDisplay;
    private static JLabel bandScopeSpanLabel;
    private static JLabel bandScopeSpanDisplay;
    private static JLabel spectrogramSamplingLabel;
    private static JLabel spectrogramSamplingDisplay;
    private static JLabel AFSignalCursorDisplay;
    private static JLabel spectrogramCursorDisplay;
    private static JLabel bandFilterDisplay;
    private static JLabel stationDisplay;
    private static JLabel receiverDisplay;
    private static JLabel antennaDisplay;
    private static JLabel dateDisplay;
    private static JLabel announceDisplay;
    private JLabel equFreqLabel;
    private jcVerySmallButton equ0dBButton;
    /**
     * Must refer to the window before initialize runs, because initialize adds a window state
     * listener to it.
     */
    private JFrame frame = null;
    /**
     * Set to true by loadConfig and loadConfigListen while saved parameters are applied, and reset
     * to false afterwards; it stays true if setParam throws.
     */
    private boolean loading = false;
    /**
     * Holds a mouse button code; the drag handler uses MouseEvent.BUTTON1 to pick the pass band
     * and any other value to pick the remove band.
     */
    private int mousepressed = 0;
    /**
     * Anchor frequency in Hz that the drag handler pairs with the current cursor to form a band;
     * the lower of the two becomes the lower edge.
     */
    private int signalcursor0 = 0;
    private JLabel dummyLabel;
    /**
     * After initialize, ports, receivers and antennas have the same length. Receivers and antennas
     * start filled with nulls.
     */
    private String[] ports = null;
    private String[] receivers = null;
    private String[] antennas = null;
    /**
     * Created with the panel, disabled at the start of initialize and enabled only after the
     * streams, config and panels are set up.
     */
    private Clock clock = new Clock();
    private Image signalPanelBackground = null;
    /**
     * Static icons, loaded from the classpath in initialize.
     */
    private static ImageIcon imgPlay = null;
    private static ImageIcon imgStop = null;
    private static ImageIcon imgRecord = null;

    /**
     * Only acts while a port is open and the spectrogram is on; otherwise the drag is ignored.
     */
    private void spectrogramPanelMouseDragged(MouseEvent evt) {//GEN-FIRST:event_spectrogramPanelMouseDragged

        if (Server.Port.isOpen() && Client.Spectrogram.isOn()) {
            // Maps the x pixel onto the audio spectrum over a 1024-pixel width, multiplying before
            // dividing so integer math keeps precision: at 8000 Hz sampling, x = 512 gives
            // 512*8000/1024 = 4000 Hz.
            int vCursor = evt.getX() * Server.Audio.getSampleRate() / 1024;
            // Dragging left of the panel gives a negative x, so the value is clamped at 0 Hz.
            if (vCursor < 0) {
                vCursor = 0;
            }
            // Caps the cursor at half the sample rate, the highest frequency the samples can show:
            // at 8000 Hz, x = 600 gives 4687, which is cut to 4000.
            if (vCursor > Server.Audio.getSampleRate() / 2) {
                vCursor = Server.Audio.getSampleRate() / 2;
            }
            spectrogramCursorDisplay.setText(Utils.decimalFormat(vCursor) + " Hz");

            // The first button sets the pass band, any other button the remove band. The anchor
            // and the current cursor are ordered so the lower edge never exceeds the upper: anchor
            // 1000 and cursor 600 give lower 600, upper 1000.
            if (mousepressed == MouseEvent.BUTTON1) {
                if (vCursor > signalcursor0) {
                    Client.BandFilter.setPassBandUpperFreq(vCursor);
                    Client.BandFilter.setPassBandLowerFreq(signalcursor0);
                } else {
                    Client.BandFilter.setPassBandUpperFreq(signalcursor0);
                    Client.BandFilter.setPassBandLowerFreq(vCursor);
                }
            } else if (vCursor > signalcursor0) {
                Client.BandFilter.setRemoveBandUpperFreq(vCursor);
                Client.BandFilter.setRemoveBandLowerFreq(signalcursor0);
            } else {
                Client.BandFilter.setRemoveBandUpperFreq(signalcursor0);
                Client.BandFilter.setRemoveBandLowerFreq(vCursor);
            }
            // Redraws the band filter label so the new edges show at once.
            Refresh.bandFilterDisplay();
        }
    }//GEN-LAST:event_spectrogramPanelMouseDragged

    /**
     * Like the drag handler, clicks only count with an open port and the spectrogram on.
     */
    private void spectrogramPanelMouseClicked(MouseEvent evt) {//GEN-FIRST:event_spectrogramPanelMouseClicked

        if (Server.Port.isOpen() && Client.Spectrogram.isOn()) {
            // A right click, or a left click with Ctrl held, clears the remove band; a plain left
            // click or any other button clears the pass band.
            if (evt.getButton() == MouseEvent.BUTTON3 || (evt.getButton() == MouseEvent.BUTTON1 && (evt.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) == InputEvent.CTRL_DOWN_MASK)) {
                // Turns the band off and zeroes both edges, so a later drag starts from an empty
                // band.
                Client.BandFilter.setRemoveBandOn(false);
                Client.BandFilter.setRemoveBandLowerFreq(0);
                Client.BandFilter.setRemoveBandUpperFreq(0);
            } else {
                Client.BandFilter.setPassBandOn(false);
                Client.BandFilter.setPassBandLowerFreq(0);
                Client.BandFilter.setPassBandUpperFreq(0);
            }
            Refresh.bandFilterDisplay();
        }
    }//GEN-LAST:event_spectrogramPanelMouseClicked

    private void initialize() {
        // Keeps the clock from acting while the panel is half built; it is enabled again at the
        // end.
        clock.disable();
        try {
            // The font is read from the classpath. Any failure, including a missing resource, is
            // logged and replaced by plain SansSerif at 10 points.
            Utils.setFont(Font.createFont(Font.TRUETYPE_FONT, getClass().getResourceAsStream("/myresources/HelveticaNeueOTS.TTF")));
        } catch (Throwable ex) {
            Logger.getLogger(DrataNoGUI.class.getName()).log(Level.SEVERE, null, ex);
            Utils.setFont(new java.awt.Font("SansSerif", 0, 10));
        }
        // Registering the font with the graphics environment makes it available by name as well as
        // through Utils.getFont.
        GraphicsEnvironment.getLocalGraphicsEnvironment().registerFont(Utils.getFont());
        // A zero delay shows tooltips as soon as the pointer rests on a widget.
        ToolTipManager.sharedInstance().setInitialDelay(0);

        imgPlay = new ImageIcon(getClass().getResource("/myresources/play.png"));
        imgStop = new ImageIcon(getClass().getResource("/myresources/stop.png"));
        imgRecord = new ImageIcon(getClass().getResource("/myresources/record.png"));
        signalPanelBackground = new javax.swing.ImageIcon(getClass().getResource("/myresources/signalPanelBackground.png")).getImage();

        // Buttons use 10-point text; the displays below use 9 to 32 points, with the frequency
        // display the largest.
        muteButton.setFont(Utils.getFont().deriveFont(10f));
        monitorButton.setFont(Utils.getFont().deriveFont(10f));
        centerButton.setFont(Utils.getFont().deriveFont(10f));
        stepSetButton.setFont(Utils.getFont().deriveFont(10f));
        bankSetButton.setFont(Utils.getFont().deriveFont(10f));
        memSetButton.setFont(Utils.getFont().deriveFont(10f));
        AMButton.setFont(Utils.getFont().deriveFont(10f));
        LSBButton.setFont(Utils.getFont().deriveFont(10f));
        USBButton.setFont(Utils.getFont().deriveFont(10f));
        CWButton.setFont(Utils.getFont().deriveFont(10f));
        FMButton.setFont(Utils.getFont().deriveFont(10f));
        WFMButton.setFont(Utils.getFont().deriveFont(10f));
        filter0Button.setFont(Utils.getFont().deriveFont(10f));
        filter1Button.setFont(Utils.getFont().deriveFont(10f));
        filter2Button.setFont(Utils.getFont().deriveFont(10f));
        filter3Button.setFont(Utils.getFont().deriveFont(10f));
        filter4Button.setFont(Utils.getFont().deriveFont(10f));
        VSCButton.setFont(Utils.getFont().deriveFont(10f));
        AFCButton.setFont(Utils.getFont().deriveFont(10f));
        NBButton.setFont(Utils.getFont().deriveFont(10f));
        ATTButton.setFont(Utils.getFont().deriveFont(10f));
        AGCButton.setFont(Utils.getFont().deriveFont(10f));
        addonsButton.setFont(Utils.getFont().deriveFont(10f));
        optionsButton.setFont(Utils.getFont().deriveFont(10f));
        receiverButton.setFont(Utils.getFont().deriveFont(10f));
        loginButton.setFont(Utils.getFont().deriveFont(10f));
        helpButton.setFont(Utils.getFont().deriveFont(10f));
        aboutButton.setFont(Utils.getFont().deriveFont(10f));

        busyDisplay.setFont(Utils.getFont().deriveFont(14f));
        freqLeftDisplay.setFont(Utils.getFont().deriveFont(18f));
        freqRightDisplay.setFont(Utils.getFont().deriveFont(18f));
        bandDisplay.setFont(Utils.getFont().deriveFont(12f));
        filterDisplay.setFont(Utils.getFont().deriveFont(12f));
        frequencyDisplay.setFont(Utils.getFont().deriveFont(32f));
        bankLabel.setFont(Utils.getFont().deriveFont(12f));
        bankDisplay.setFont(Utils.getFont().deriveFont(12f));
        memLabel.setFont(Utils.getFont().deriveFont(12f));
        memDisplay.setFont(Utils.getFont().deriveFont(12f));
        equProfileLabel.setFont(Utils.getFont().deriveFont(12f));
        equProfileDisplay.setFont(Utils.getFont().deriveFont(12f));
        stepLabel.setFont(Utils.getFont().deriveFont(12f));
        stepDisplay.setFont(Utils.getFont().deriveFont(12f));
        scanLabel.setFont(Utils.getFont().deriveFont(12f));
        scanDisplay.setFont(Utils.getFont().deriveFont(12f));
        recordLabel.setFont(Utils.getFont().deriveFont(12f));
        recordDisplay.setFont(Utils.getFont().deriveFont(12f));
        squelchMeter.setFont(Utils.getFont().deriveFont(10f));
        dateDisplay.setFont(Utils.getFont().deriveFont(12f));
        announceDisplay.setFont(Utils.getFont().deriveFont(12f));
        stationDisplay.setFont(Utils.getFont().deriveFont(12f));
        receiverDisplay.setFont(Utils.getFont().deriveFont(12f));
        antennaDisplay.setFont(Utils.getFont().deriveFont(12f));

        bandScopeSpanLabel.setFont(Utils.getFont().deriveFont(12f));
        bandScopeSpanDisplay.setFont(Utils.getFont().deriveFont(12f));
        bandScopeCursorDisplay.setFont(Utils.getFont().deriveFont(12f));
        bandFilterDisplay.setFont(Utils.getFont().deriveFont(12f));
        AFSignalCursorDisplay.setFont(Utils.getFont().deriveFont(12f));
        spectrogramSamplingLabel.setFont(Utils.getFont().deriveFont(12f));
        spectrogramSamplingDisplay.setFont(Utils.getFont().deriveFont(12f));
        equFreqLabel.setFont(Utils.getFont().deriveFont(9f));
        equ0dBButton.setFont(Utils.getFont().deriveFont(9f));

        // The frequency knob is made focusable so it can receive keyboard focus.
        frequencyKnob.setFocusable(true);
        dummyLabel.setVisible(false);

        frame.addWindowStateListener(new WindowStateListener() {

            @Override
            public void windowStateChanged(WindowEvent e) {
                if (e.getNewState() == Frame.NORMAL) {
                }
            }
        });

        // A new connection ID is set before the streams are created.
        Server.Servlet.setConnectionID(Server.Servlet.getNewConnectionID());
        // If any stream cannot be created, the error is logged and initialize returns. The port
        // list, config, panels and clock are then never set up, and the clock stays disabled.
        try {
            Server.Servlet.setCommStream(new Stream());
            Server.Servlet.setDataStream(new Stream());
            Server.Servlet.setAudioStream(new Stream());
        } catch (Throwable ex) {
            Logger.getLogger(DrataNoGUI.class.getName()).log(Level.SEVERE, null, ex);
            return;
        }

        // The port list arrives as one string with ports separated by pipes.
        String sPorts = Server.Port.getList();
        // An empty string is handled on its own because splitting it would yield one empty port
        // name; here all three arrays get length zero.
        if (sPorts.isEmpty()) {
            ports = new String[0];
            receivers = new String[0];
            antennas = new String[0];
        } else {
            // Example: "COM1|COM2" gives two ports, two null receivers and antennas, and selects
            // COM1. A string of only "|" splits to an empty array, which is why the length is
            // checked again.
            ports = sPorts.split("\\|");
            receivers = new String[ports.length];
            antennas = new String[ports.length];
            if (ports.length > 0) {
                Server.Port.set(ports[0]);
            }
        }
        // Logs the user out and then marks the user as registered before the configuration is
        // loaded.
        Server.Config.userLogout();

        Server.Config.setRegisteredUser(true);

        // The config is loaded before the sub-panels are created and before the key dispatcher and
        // clock are started.
        loadConfig();

        createAddonsPanel();
        createPortsPanel();
        createListenersPanel();
        createStepPanel();
        createBankPanel();
        createMemPanel();
        createScanPanel();
        createEquPanel();

        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyDispatcher()); // process keys even if another frame is top

        clock.enable();

        // The clock is started only when isAlive reports false, so a clock that is already running
        // is not started again.
        if (!clock.isAlive()) {
            clock.start();
        }
    }

    /**
     * Defaults are written and shown first, so any parameter missing from the saved config keeps
     * its default. Saved entries are separated by a double pipe: "a||b" gives two calls to
     * setParam, and an empty config gives one call with an empty string.
     */
    private void loadConfig() {
        loading = true;
        String[] params = Server.Config.loadConfig().split("\\|\\|");

        clearConfig();
        refreshGUI();

        for (String param : params) {
            setParam(param);
        }
        // Clears the parameter queue once all saved values are in place.
        Server.Config.clearParamsQueue();
        loading = false;
    }

    /**
     * Follows the same order as loadConfig but reads its entries from loadConfigListen, and the
     * parameter queue is not cleared afterwards.
     */
    private void loadConfigListen() {
        loading = true;
        String[] params = Server.Config.loadConfigListen().split("\\|\\|");

        clearConfig();
        refreshGUI();

        for (String param : params) {
            setParam(param);
        }
        loading = false;
    }

    /**
     * Resets local station data, tuning, audio, scan, DSP, display and colour settings in the
     * Client model. It does not touch widgets; refreshGUI does that.
     */
    private void clearConfig() {
        Client.LocalData.setAntenna("");
        Client.LocalData.setCountry("");
        Client.LocalData.setEmail("");
        Client.LocalData.setLatitude(0.0);
        Client.LocalData.setLongitude(0.0);
        Client.LocalData.setOperator("");
        Client.LocalData.setReceiver("");
        Client.LocalData.setStation("");
        Client.LocalData.setTown("");
        Client.LocalData.setWebPage("");

        // The default frequency is 6000000, with angle 0 and an empty block list for the current
        // user level.
        Client.Frequency.set(6000000L);
        Client.Frequency.setAngle(0);
        Client.Frequency.setBlockFreqList(Server.Config.getUserLevel(), "");
        // Sets 26 step sizes from 1 to 10000000, with 5000 chosen as the current step.
        Client.Step.setSteps(new long[]{1, 10, 20, 50, 100, 500, 1000, 2500, 5000, 6250, 8330, 9000, 10000, 12500, 15000, 20000, 25000, 30000, 50000, 100000, 125000, 150000, 200000, 500000, 1000000, 10000000});
        Client.Step.setValue(5000L);

        Client.IFShift.set(130);

        Client.AFGain.set(65);
        Client.Squelch.set(0);
        Client.AFGain.setMute(false);
        Client.Squelch.setMonitor(false);

        Client.Filter.set(2);
        Client.Band.set(2);
        Client.VSC.setOn(false);
        Client.AFC.setOn(false);
        Client.NB.setOn(false);
        Client.ATT.setOn(false);
        Client.AGC.setOn(false);

        Client.Memories.setCurrentMem(0);
        Client.Memories.setCurrentBank(0);
        Client.Scan.setType("EDGE");
        Client.Scan.setMode("FREQUENCY");
        Client.Scan.setFromFreq(0L);
        Client.Scan.setToFreq(0L);
        Client.Scan.setFromBank(0);
        Client.Scan.setToBank(0);
        Client.Scan.setWriteToMem(false);
        // Eleven scan delays from 0 to 9 and 10, with 1 selected.
        Client.Scan.setDelays(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
        Client.Scan.setDelayValue(1);

        Client.Record.setUseSquelchOn(false);
        Client.DSP.setOn(false);
        Client.DSP.setANFOn(false);
        Client.DSP.setNR(0);
        Client.Bandscope.setOn(false);
        // Eight band scope spans, with 200 selected. Below, twelve spectrogram samplings, with 100
        // selected.
        Client.Bandscope.setSpans(new int[]{50, 100, 200, 400, 1000, 2000, 4000, 10000});
        Client.Bandscope.setSpanValue(200);
        Client.AFSignal.setOn(false);
        Client.AFSignal.setMode("TIME");
        Client.Spectrogram.setOn(false);
        Client.Spectrogram.setSamplings(new int[]{1, 2, 5, 10, 20, 50, 100, 200, 500, 1000, 2000, 5000});
        Client.Spectrogram.setSamplingValue(100);
        Client.Equalizer.setCurrentProfile(0);
        Client.Equalizer.setOn(false);
        Client.Colors.setMainPanel(new Color(210, 205, 248));
        Client.Colors.setSecondaryPanel(new Color(210, 205, 248));
        Client.Colors.setBandscopePanel(new Color(214, 217, 223));
        Client.Colors.setAFSignalPanel(new Color(128, 128, 255));
        Client.Colors.setSpectrogramPanel(new Color(196, 255, 196));
        Client.Colors.setBandscopeDisplay(new Color(210, 205, 248));
        Client.Colors.setAFSignalDisplay(new Color(210, 205, 248));
        Client.Colors.setSpectrogramDisplay(new Color(210, 205, 248));

        // Zeroes all ten equalizer sliders before the profiles and memories are cleared.
        for (int i = 0; i < 10; i++) {
            Client.Equalizer.setSlider(i, 0);
        }
        Client.Equalizer.clearAllProfiles();
        Client.Memories.clearAllMemories();
    }

    /**
     * Pushes the model into the widgets. Each knob's maximum is the last index of its list, for
     * example 25 for the 26 default steps, and its value is then taken from the model.
     */
    private void refreshGUI() {
        stepKnob.setMaxValue(Client.Step.getSteps().length - 1);
        stepKnob.setValue(Client.Step.get());
        scanDelayKnob.setMaxValue(Client.Scan.getDelays().length - 1);
        scanDelayKnob.setValue(Client.Scan.getDelay());
        bandScopeSpanKnob.setMaxValue(Client.Bandscope.getSpans().length - 1);
        bandScopeSpanKnob.setValue(Client.Bandscope.getSpan());
        spectrogramSamplingKnob.setMaxValue(Client.Spectrogram.getSamplings().length - 1);
        spectrogramSamplingKnob.setValue(Client.Spectrogram.getSampling());

        // The Refresh calls redraw each control from the Client model.
        Refresh.AFC();
        Refresh.AFGain();
        Refresh.AFSignalButton();
        Refresh.AFSignalModeButtons();
        Refresh.AGC();
        Refresh.ANF();
        Refresh.ATT();
        Refresh.antenna();
        Refresh.bandFilterDisplay();
        Refresh.bandScopeButton();
        Refresh.bandScopeSpan();
        Refresh.band();
        Refresh.bank();
        Refresh.busy();
        Refresh.DSP();
        Refresh.equalizerButton();
        Refresh.equProfile();
        Refresh.equSliders();
        Refresh.filter();
        Refresh.frequency();
        Refresh.frequencyAngle();
        Refresh.IFShift();
        Refresh.listenersButton();
        Refresh.mem();
        Refresh.monitor();
        Refresh.mute();
        Refresh.NB();
        Refresh.NR();
        Refresh.receiver();
        Refresh.record();
        Refresh.recordUseSquelchCheck();
        Refresh.scan();
        Refresh.shiftLeft();
        Refresh.shiftRight();
        Refresh.SMeter();
        Refresh.spectrogramButton();
        Refresh.spectrogramSampling();
        Refresh.squelch();
        Refresh.squelchMeter();
        Refresh.station();
        Refresh.step();
        Refresh.VSC();

        // Main-panel labels take the main panel colour, and station, receiver, antenna, date and
        // announce labels the secondary colour.
        frequencyDisplay.setForeground(Client.Colors.getMainPanel());
        bandDisplay.setForeground(Client.Colors.getMainPanel());
        filterDisplay.setForeground(Client.Colors.getMainPanel());
        frequencyDisplay.setForeground(Client.Colors.getMainPanel());
        busyDisplay.setForeground(Client.Colors.getMainPanel());
        freqRightDisplay.setForeground(Client.Colors.getMainPanel());
        freqLeftDisplay.setForeground(Client.Colors.getMainPanel());
        bankLabel.setForeground(Client.Colors.getMainPanel());
        bankDisplay.setForeground(Client.Colors.getMainPanel());
        memLabel.setForeground(Client.Colors.getMainPanel());
        memDisplay.setForeground(Client.Colors.getMainPanel());
        equProfileLabel.setForeground(Client.Colors.getMainPanel());
        equProfileDisplay.setForeground(Client.Colors.getMainPanel());
        stepLabel.setForeground(Client.Colors.getMainPanel());
        stepDisplay.setForeground(Client.Colors.getMainPanel());
        scanLabel.setForeground(Client.Colors.getMainPanel());
        scanDisplay.setForeground(Client.Colors.getMainPanel());
        recordLabel.setForeground(Client.Colors.getMainPanel());
        recordDisplay.setForeground(Client.Colors.getMainPanel());
        announceDisplay.setForeground(Client.Colors.getSecondaryPanel());
        dateDisplay.setForeground(Client.Colors.getSecondaryPanel());
        stationDisplay.setForeground(Client.Colors.getSecondaryPanel());
        receiverDisplay.setForeground(Client.Colors.getSecondaryPanel());
        antennaDisplay.setForeground(Client.Colors.getSecondaryPanel());

        // Band scope labels use the band scope display colour. The band filter label shares the AF
        // signal display colour, and the spectrogram labels use the spectrogram display colour.
        bandScopeSpanLabel.setForeground(Client.Colors.getBandscopeDisplay());
        bandScopeSpanDisplay.setForeground(Client.Colors.getBandscopeDisplay());
        bandScopeCursorDisplay.setForeground(Client.Colors.getBandscopeDisplay());
        bandFilterDisplay.setForeground(Client.Colors.getAFSignalDisplay());
        AFSignalCursorDisplay.setForeground(Client.Colors.getAFSignalDisplay());
        spectrogramSamplingLabel.setForeground(Client.Colors.getSpectrogramDisplay());
        spectrogramSamplingDisplay.setForeground(Client.Colors.getSpectrogramDisplay());
    }
}
