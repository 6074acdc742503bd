/*
 * Swing front panel for a receiver client. The constructor points Server.Servlet at the given URL,
 * keeps the caller's context and frame, then runs initComponents and initialize in that order.
 * Four 512x96 offscreen images each get a Graphics2D created once when the panel is built.
 * ProcessAudio decides on each event it receives whether to clear or refresh the AF signal panel,
 * going by the state of Server.Port and Client.AFSignal. Most controls are held in static fields,
 * so they are shared by every instance of the panel rather than owned by one.
 */
/*
 * Builds a fixed 843 by 671 pixel Swing panel of custom knobs, toggle buttons, sliders, value
 * labels and transparent mouse-sensitive panels, each placed at absolute coordinates over a
 * full-size background image. initComponents first creates every component and then configures
 * each one in turn: font, caption, name, an anonymous listener that forwards each event to a
 * same-named handler method of this class, and finally add followed by setBounds. A few fonts,
 * colors and texts come from the Swing Application Framework resource map for this class instead
 * of literals. Most component references are static fields, so each new instance's initComponents
 * overwrites the same shared widgets.
 */
/**
 * A JPanel subclass, so the whole control surface can be placed in any Swing container as one
 * component; after initComponents it has no layout manager and a fixed size, so the host has to
 * give it exactly that room.
 */
/*
 * Swing panel for a receiver client: each knob, toggle, slider and mouse handler writes the new
 * control value into the state holders under Client. Some changes are also sent on through
 * Receiver or saved with Server.Config, and the matching Refresh method is then called so the
 * displays follow the state. Mouse and recording handlers mostly check first that Server.Port or
 * Server.Audio is open. The audio spectrum panel uses a press, drag and release sequence that
 * shares mousepressed and signalcursor0 across calls to draw a pass or remove band. A
 * ProcessSpectrogram thread repaints the spectrogram until audio stops or the display is switched
 * off.
 */
/**
 * Most controls are static fields, so every instance of this panel shares the same widgets; the
 * handlers read their current state through getValue, getAngle or isSelected.
 */
/*
 * Handles user input for a remote receiver's control panel and sends it to the shared Client,
 * Server and Receiver state. Set buttons show sub-panels filled from Client values, and the digit
 * panels, knobs and scope panels retune frequency, scan direction, span and band filters. The
 * power button picks a worker thread from its status, but only while the loading, opening and
 * closing flags are all clear. Mouse handlers share fields across events: signalcursor0 holds the
 * last point between press, drag and release, and wt/ht hold the resize drag origin.
 */
/*
 * Builds and drives the main Swing panel of the receiver client. initialize sets the font and
 * icons, creates the comm, data and audio streams, reads the port list, resets and loads the saved
 * configuration, builds the sub-panels, then enables and starts the clock. Configuration loading
 * follows a fixed order: clearConfig writes defaults into the Client model, refreshGUI pushes them
 * into knobs, Refresh calls and label colours, and then each saved parameter is applied through
 * setParam while the loading flag is set. Spectrogram mouse handlers turn pixel positions into
 * audio frequencies and set or clear the pass and remove bands of Client.BandFilter.
 */
/**
 * Most widgets are static fields and so are shared by every instance. The frame, loading flag,
 * mouse tracking values and port arrays are per instance.
 */
/*
 * Builds the hidden popup panels that open under the listeners, step, bank, memory and receiver
 * toggle buttons, and wires each popup's keys and buttons to the shared Client and Server state.
 * Each create method reads the bounds of its toggle button, so the buttons must already be placed,
 * and createPortsPanel also needs the ports, receivers and antennas arrays filled. Every popup is
 * put on top of the z-order and starts hidden. Confirming or cancelling a popup deselects its
 * toggle button and hides the popup again, and confirming first writes to Client or Server and
 * calls the matching Refresh method.
 */
// Builds the popup panels for the listeners, step, bank, memory and ports controls, and wires their buttons.
/*
 * Builds two pop-up editors that hang below toggle buttons: one sets scan options and one names
 * and saves an equalizer profile. The scan pop-up gathers type, mode, a write flag and frequency
 * or bank ranges; its OK handler copies them into Client.Scan, and updateScanPanel enables only
 * the inputs that belong to the chosen mode. The equalizer pop-up joins a description and ten
 * slider values with "|" and stores the string as the current profile through Client.Equalizer,
 * then calls Refresh.equProfile. Each pop-up is positioned from its static toggle button, so that
 * button must exist and be placed before the matching create method runs, and every confirm or
 * cancel path deselects the button and hides the pop-up.
 */
/**
 * Both pop-ups are added straight to this panel with explicit bounds and brought to z-order 0, so
 * they draw over the components beside them instead of taking part in normal layout.
 */
/*
 * Drives a receiver control panel in Swing and draws three 512x96 signal views: a bandscope, an
 * audio waveform or spectrum, and a scrolling spectrogram waterfall. Each view is drawn first into
 * an off-screen image and then copied onto its panel, and only when that panel currently returns a
 * Graphics object. Frequency, filter, bandscope and audio data come from the static Client and
 * Server facades. The nested Refresh class copies client state (frequency, step, IF shift and
 * signal meter) into the controls. The controls are static fields so that Refresh's static methods
 * can reach them, so they must be assigned before any Refresh call.
 */
/*
 * Copies the receiver state held in Client's static members onto this panel's static Swing
 * controls. The nested Refresh class has one static method per control group. Each method reads a
 * value from Client (squelch, AF gain, filter, band, on/off flags, memory bank and slot) and sets
 * the matching knob, toggle button or label. Because the widgets are static fields, the Refresh
 * methods need no panel instance, but the fields must be assigned before any of them runs. Some
 * refreshes chain: band() can switch off the band scope and VSC, bank() calls mem(), and mem()
 * loads a stored channel into Client before refreshing the controls it affects.
 */
/*
 * Mirrors receiver state held in obvalin.Client and obvalin.Server onto a Swing panel of custom
 * knobs, toggle buttons, sliders and labels, all kept in static fields. The nested Refresh class
 * carries that flow: each method reads one part of Client state and sets selection, visibility,
 * text, size or knob value to match. A few of them also write back into Client or into this
 * class's statics, such as the frequency limit, band scope spans, live equalizer sliders and
 * bandscoperound. Three worker threads keep the spectrogram redrawn, time the pause between scan
 * steps and clear the AFC shift indicators. The static controls start as null, so they must be
 * assigned before any Refresh method or worker thread runs.
 */
/**
 * The controls are static so that the static Refresh methods and the worker threads can reach them
 * without holding a panel instance.
 */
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
/**
 * Graphic interface for the DrataNo application.
 * 
 */
package dratano;
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;

import mycontrols.jcBigButton;
import mycontrols.jcBigKnob;
import mycontrols.jcBigToggleButton;
import mycontrols.jcPowerButton;
import mycontrols.jcSlider;
import mycontrols.jcSmallButton;
import mycontrols.jcSmallKnob;
import mycontrols.jcSmallToggleButton;
import mycontrols.jcVerySmallButton;
import mycontrols.jcVerySmallToggleButton;

import obvalin.Client;
import obvalin.Receiver;
import obvalin.Server;
import obvalin.Stream;
import obvalin.Utils;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Extends JPanel, so the caller supplies the surrounding frame and this class only fills its
 * content.
 */
public class DrataNoGUI extends javax.swing.JPanel {

    /**
     * Passed unchanged to the About and online-server dialogs this panel opens.
     */

        /**
         * Handed unchanged to each FilesBox that the files button opens; it starts as null.
         */

  /**
   * Stored as a plain Object with no type checks, so whatever the caller passes is kept unchanged
   * for later use.
   */
  private Object context = null;
    /**
     * Must refer to the window before initialize runs, because initialize adds a window state
     * listener to it.
     */
    /**
     * The window that is minimised and reshaped. The minimise handler calls it directly, while the
     * resize handlers use it inside a catch-all try.
     */
  /**
   * The frame comes from the constructor rather than being created here, so the caller owns its
   * lifetime.
   */
  private javax.swing.JFrame frame = null;
    
    /**
     * Read only by the CLOSE handler, which ignores CLOSE while this, opening or closing is true.
     */
    /**
     * Set to true by loadConfig and loadConfigListen while saved parameters are applied, and reset
     * to false afterwards; it stays true if setParam throws.
     */

    // evitar cualquier interaccion mientras se carga, abre o cierra la conexion

  private boolean loading = false;
    /**
     * True for the whole run of ListenOn or PowerOn, so a CLOSE arriving mid-start cannot launch a
     * stop thread.
     */
    /**
     * Any of these three flags being true makes powerButtonMousePressed ignore the press.
     */
  private boolean opening = false;
    /**
     * True for the whole run of ListenOff or PowerOff, for the same reason as opening.
     */
  private boolean closing = false;

 /**
  * Selects an extra overlay in the audio views: 1 draws the pass band in green and 2 draws the
  * remove band in red, whether or not that filter is on; 0 draws neither.
  */

    // estado del raton sobre el espectrograma
    // 0=OFF, 1=presionado para PASSBAND, 2=presionado para REMOVEBAND

        /**
         * Drag state for the audio spectrum panel: 0 when no drag is active, 1 while a plain left
         * drag shapes the pass band, 2 while a right or Ctrl+left drag shapes the remove band.
         */

  private int mousepressed = 0;
    /**
     * Anchor frequency in Hz that the drag handler pairs with the current cursor to form a band;
     * the lower of the two becomes the lower edge.
     */
    // guarda la posicion del ultimo cursor calculado
        /**
         * Frequency in Hz under the mouse when the press began; it is the fixed end of the band
         * while dragging and is compared with the release point to tell a plain click from a drag.
         */
  private int signalcursor0 = 0;

  private String [] addons = null;
    /**
     * Parallel arrays indexed by port: entry i of receivers and antennas labels the button for
     * ports[i], so both must be at least as long as ports.
     */
    /**
     * After initialize, ports, receivers and antennas have the same length. Receivers and antennas
     * start filled with nulls.
     */
  private String [] ports = null;
  private String [] receivers = null;
  private String [] antennas = null;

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
    // posicion inicial del raton al redimensionar

    // dimensiones de la ventana

  private int w = 843, h = 671, wt = 0, ht = 0;

  private boolean announcednewversion = false;                       // flag to show only once the Announce dialog
    /**
     * Created with the panel, disabled at the start of initialize and enabled only after the
     * streams, config and panels are set up.
     */

  /**
   * Created once per panel at construction time, so every method of this instance shares the same
   * Clock.
   */
  private Clock clock = new Clock();

  /**
   * Off-screen buffers are 512x96, matching the 96-row scaling used in the drawing code; only the
   * waterfall is ARGB, because its blank pixels must stay transparent for compositing.
   */
  /**
   * Each image has 512 * 96 = 49,152 pixels at one int per pixel, about 192 KB, and all four are
   * allocated up front whether or not their display is switched on.
   */
  private final java.awt.image.BufferedImage imgBandScope = new java.awt.image.BufferedImage(512, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
  private final java.awt.image.BufferedImage imgAFSignal = new java.awt.image.BufferedImage(512, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
  private final java.awt.image.BufferedImage imgSpectrogram = new java.awt.image.BufferedImage(512, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
  /**
   * Unlike the other three images, this one uses TYPE_INT_ARGB, which adds an alpha channel so its
   * pixels can be partly or fully transparent.
   */
  private final java.awt.image.BufferedImage imgWaterfall = new java.awt.image.BufferedImage(512, 96, java.awt.image.BufferedImage.TYPE_INT_ARGB);
  /**
   * Each Graphics2D is created once and reused, so composite and colour settings carry over
   * between calls.
   */

  /**
   * Field initializers run in declaration order, so the images above already exist when these
   * contexts are created. Moving these lines above the image fields would make createGraphics run
   * on null. Being final, each context stays bound to its own image for the panel's lifetime.
   */
  private final java.awt.Graphics2D graphBandScope = imgBandScope.createGraphics();
  private final java.awt.Graphics2D graphAFSignal = imgAFSignal.createGraphics();
  private final java.awt.Graphics2D graphSpectrogram = imgSpectrogram.createGraphics();
  private final java.awt.Graphics2D graphWaterfall = imgWaterfall.createGraphics();

  /**
   * Shared background copied first into each view to erase the previous frame.
   */

  private java.awt.Image signalPanelBackground = null;
    
    /**
     * A new instance is created on every start, and the stop threads remove whichever instance is
     * stored here, so a stop relies on the preceding start having assigned it.
     */

  /**
   * The audio listener is declared but not created in an initializer, so it stays null until it is
   * assigned.
   */
  private ProcessData processData;                                    // data listener
  private ProcessAudio processAudio;                                  // audio listener
  /**
   * The newest spectrogram thread; an earlier one leaves its loop at its next check.
   */
  private volatile ProcessSpectrogram spectrogramThread;
    /**
     * The three icons stay null until assigned, and scan() and record() put them on the start
     * buttons.
     */
    /**
     * Static icons, loaded from the classpath in initialize.
     */

  /**
   * Static, so all panels in the JVM share one icon each; they start as null until assigned.
   */
  private static javax.swing.ImageIcon imgPlay = null;
  private static javax.swing.ImageIcon imgStop = null;
  private static javax.swing.ImageIcon imgRecord = null;
    
    /**
     * Listener IP addresses and bandscope data flag
     */
    /**
     * While this stays empty, Refresh.listenersButton keeps the listeners button disabled.
     */

    // listeners link y dialogo

  private static String listeneripaddress = "";
    // </editor-fold>

 /**
  * Time in milliseconds of the latest waitScan call, shared as a static so it outlives any one
  * instance.
  */

  private static long waitScanT0 = 0L;
    /**
     * Set to true when an NE1 bandscope block has been parsed; nothing in the shown code resets
     * it.
     */

  /**
   * Static, so this flag and the long next to it keep their values across panel instances rather
   * than starting fresh with each one.
   */
  private static boolean bandscopedata = false;
    /**
     * Rewritten by Refresh.bandScopeSpan to match the span chosen there, and 1000 until then.
     */

    // redondeo en Hz del cursor del bandscope

        /**
         * Bandscope cursor frequencies are rounded to multiples of this many Hz.
         */
  private static long bandscoperound = 1000;

    /**
     * Shows the connected listener addresses; PowerOff hides it, and so does a listener leaving
     * when it was the last one.
     */
    /**
     * Each popup stays null until its create method runs.
     */

  private javax.swing.JPanel listenersPanel = null;

        /**
         * Panels shown or hidden by the receiver, addons, bank and memory toggles; those handlers
         * dereference them, so they must be built before the buttons can fire.
         */
  private javax.swing.JPanel addonsPanel = null;
    /**
     * Hidden once a full or listen-only start opens both the serial port and the audio stream;
     * this file never shows it again.
     */
  private javax.swing.JScrollPane portsPanel = null;
  private javax.swing.JPanel bankPanel = null;
  private javax.swing.JPanel memPanel = null;
    /**
     * Both start null and must be built before the step button fires, or the handler fails on
     * them.
     */
  private javax.swing.JPanel stepPanel = null;
  private javax.swing.JPanel scanPanel = null;
  private javax.swing.JPanel equPanel = null;

  private javax.swing.JFormattedTextField stepField = null;

    /**
     * The OK handler casts getValue() to Long for the frequency fields and to Integer for the bank
     * fields, so any value put into these fields must have those types.
     */
  private javax.swing.JFormattedTextField scanFromFreqField = null;
  private javax.swing.JFormattedTextField scanToFreqField = null;
  private javax.swing.JFormattedTextField scanFromBankField = null;
  private javax.swing.JFormattedTextField scanToBankField = null;

        /**
         * Text fields that the bank and memory set buttons fill with the stored description of the
         * current bank or memory.
         */
  private javax.swing.JTextField bankDescription = null;
  private javax.swing.JTextField memDescription = null;
  private javax.swing.JTextField equDescription = null;

  private javax.swing.JLabel listenersLabel = null;
  private javax.swing.JLabel scanTypeLabel = null;
  private javax.swing.JLabel scanFromFreqLabel = null;
  private javax.swing.JLabel scanToFreqLabel = null;
  private javax.swing.JLabel scanFromFreqHzLabel = null;
  private javax.swing.JLabel scanToFreqHzLabel = null;
  private javax.swing.JLabel scanFromBankLabel = null;
  private javax.swing.JLabel scanToBankLabel = null;

  private javax.swing.JRadioButton scanTypeEdge = null;
  private javax.swing.JRadioButton scanTypeLevel = null;
  private javax.swing.JRadioButton scanModeFreq = null;
  private javax.swing.JRadioButton scanModeBank = null;
  private javax.swing.JCheckBox scanWrite = null;

  /**
   * The URL is set as both the servlet root and the local root, so the two start out identical.
   */
  public DrataNoGUI(String url, Object ctx, javax.swing.JFrame frm) {
    // The roots are set before any component is built, so initComponents and initialize already
    // see the new roots.
    Server.Servlet.setURLRoot(url);
    Server.Servlet.setLocalURLRoot(url);

    // Context and frame are stored before initComponents and initialize run, so both are available
    // to those calls.
    context = ctx;
    frame = frm;

    // initialize runs after initComponents, so it can rely on whatever components initComponents
    // has created.
    initComponents();
    initialize();
  }

  /**
   * A non-static inner class, so its handler can call the enclosing panel's clear and refresh
   * methods directly. It acts on each event from whatever source it is registered with.
   */
  private class ProcessAudio implements java.awt.event.ActionListener {
    /**
     * The panel is cleared when the port is neither open nor listening, or when the AF signal is
     * off. For example, a port that is listening but not open, with the AF signal on, leads to a
     * refresh. A port that is open with the AF signal off leads to a clear.
     */
    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
      // clear the AF signal panel when the port is down or the AF signal is switched off
      if ((!Server.Port.isOpen() && !Server.Port.isListening()) || !Client.AFSignal.isOn())
        clearAFSignalPanel();
      else
        refreshAFSignalPanel();
    }
  }

     /**
      * Static, like most component fields here: the reference belongs to the class rather than to
      * a panel instance, so building a second DrataNoGUI replaces it, and code reading the field
      * afterwards sees the newer panel's widget, not the older one's.
      */

  /**
   * Static controls belong to the class, not the panel. Constructing a second DrataNoGUI
   * reassigns these same fields, while the few instance fields, such as AFSignalPanel or
   * addonsButton, stay per panel.
   */
  private static jcSmallToggleButton AFCButton;
  private static jcSmallKnob AFGainKnob;
  private static jcSmallToggleButton AFSignalButton;

    // componentes
  private static JLabel AFSignalCursorDisplay;
  private static jcSmallToggleButton AFSignalFreqButton;
     /**
      * Non-static, unlike most fields: this panel and the other instance fields stay tied to the
      * particular DrataNoGUI that created them, even if several panels exist.
      */
  /**
   * This is an instance field, unlike the static AFSignal buttons and cursor display around it, so
   * each panel keeps its own AF signal panel.
   */
  private JPanel AFSignalPanel;
  private static jcSmallToggleButton AFSignalTimeButton;
  private static jcSmallToggleButton AGCButton;
    /**
     * Mode buttons; Refresh.band() selects at most one of them according to the band index.
     */
  private static jcSmallToggleButton AMButton;       // main DSP on/off button
  private static jcSmallToggleButton ANFButton;
  private static jcSmallToggleButton ATTButton;
  private static jcSmallToggleButton CWButton;             // main button to login into PCR Online
    
    /**
     * The DSP, ANF and NR controls are enabled or disabled by the GD command according to its two
     * digits.
     */
  private static jcSmallToggleButton DSPButton;
  private static jcSmallToggleButton FMButton;
  private static jcSmallKnob IFShiftKnob;
  private static jcSmallToggleButton LSBButton;
  private static jcSmallToggleButton NBButton;       // main ANF on/off button
  private static jcSmallKnob NRKnob;
  private static jcSmallToggleButton USBButton;
  private static jcSmallToggleButton VSCButton;
  private static jcSmallToggleButton WFMButton;
    /**
     * Most controls are static, so every instance shares them. The close, minimise and resize
     * labels are per instance.
     */
  private static jcBigButton aboutButton;
  private jcBigToggleButton addonsButton;
     /**
      * Red-text label that lives inside announcePanel rather than directly in this panel; see its
      * setBounds for where its starting position puts it.
      */
  private static JLabel announceDisplay;
  private JPanel announcePanel;
  private static JLabel antennaDisplay;
     /**
      * Full-size image label that provides the panel's whole painted look; every other control is
      * drawn over it because of the order in which initComponents adds it.
      */
  private JLabel background;

    /**
     * The widgets are static so the static Refresh methods can reach them, which also means every
     * instance of the panel shares them.
     */
  private static JLabel bandDisplay;             // main knob to change frequency
  private static JLabel bandFilterDisplay;
     /**
      * Placed above spectrogramPanel at the same x and width that bandFilterDisplay uses above
      * AFSignalPanel; unlike that label, its foreground color comes from the resource map rather
      * than a literal.
      */
  private static JLabel bandFilterDisplay1;
    /**
     * Left enabled by Refresh.band() only for AM, FM and WFM outside an active scan.
     */
  private static jcSmallToggleButton bandScopeButton;
  private static JLabel bandScopeCursorDisplay;
  private JPanel bandScopePanel;
  private static JLabel bandScopeSpanDisplay;
  private static jcSmallKnob bandScopeSpanKnob;
  private static JLabel bandScopeSpanLabel;
  private static JLabel bankDisplay;
  private static jcSmallKnob bankKnob;
  private static JLabel bankLabel;

    /**
     * These controls are static, so they are shared by every instance, and the listeners in the
     * popups reach them directly.
     */
  private static jcSmallToggleButton bankSetButton;
  private static JLabel busyDisplay;
  private static jcSmallButton centerButton;
     /**
      * A plain JLabel with an icon that acts as a button purely through click, enter and exit
      * mouse handlers; minButton is wired the same way.
      */
  private JLabel closeButton;
  private static JLabel dateDisplay;
     /**
      * A 30 by 30 label near the top edge whose only behavior is a click handler; its text comes
      * from the resource map.
      */
  private JLabel debugClickArea;
     /**
      * First of ten transparent 16 by 30 panels laid over the frequency digits, digitPanel0
      * rightmost and digitPanel9 leftmost; each reports wheel turns and clicks to its own pair of
      * handlers.
      */
  /**
   * There are ten digit panels, numbered 0 to 9; they are instance fields, unlike the static
   * frequency display and knob.
   */
  private JPanel digitPanel0;
  private JPanel digitPanel1;
  private JPanel digitPanel2;
  private JPanel digitPanel3;
  private JPanel digitPanel4;
  private JPanel digitPanel5;
  private JPanel digitPanel6;
  private JPanel digitPanel7;
  private JPanel digitPanel8;
  private JPanel digitPanel9;
  private JLabel dummyLabel;
     /**
      * Very small button beside the equalizer sliders, captioned 0 dB, with its own action
      * handler.
      */
  private jcVerySmallButton equ0dBButton;
     /**
      * A single label that prints all ten band captions under the ten sliders; the captions are
      * spaced with literal blanks, so they line up with the sliders only while the 9 point font
      * keeps its character widths.
      */
  private JLabel equFreqLabel;
  private static JLabel equProfileDisplay;
  private static jcSmallKnob equProfileKnob;
  private static JLabel equProfileLabel;
    /**
     * Static toggle that the equalizer pop-up is anchored to. Its right edge sets where that
     * pop-up's right edge sits.
     */
  private static jcSmallToggleButton equProfileSetButton;
    /**
     * Slider n shows Client.Equalizer slider n, for indexes 0 to 9.
     */


    /**
     * Ten static equalizer sliders shared by every instance. The save handlers read them in order
     * 0 to 9, so the position of each value in the saved profile string follows this numbering.
     * They start null and are only read when the user confirms, so they must be assigned before
     * then.
     */
     /**
      * First of ten equalizer sliders, equSlider0 leftmost to equSlider9 rightmost; every one gets
      * the range -30 to 30, starts at 0 and sits at x = 625 + 18 * i.
      */
  /**
   * There are ten static equalizer sliders, numbered 0 to 9, shared across instances like the
   * equalizer profile controls.
   */
  private static jcSlider equSlider0;
  private static jcSlider equSlider1;
  private static jcSlider equSlider2;
  private static jcSlider equSlider3;
  private static jcSlider equSlider4;
  private static jcSlider equSlider5;
  private static jcSlider equSlider6;
  private static jcSlider equSlider7;
  private static jcSlider equSlider8;
  private static jcSlider equSlider9;
  private static jcSmallToggleButton equalizerButton;
  private static jcSmallButton filesButton;
    /**
     * filter0Button to filter4Button stand for filter indexes 0 to 4 in Refresh.filter().
     */
     /**
      * First of five filter toggles, filter0 with the narrowest caption (2.8 kHz) through filter4
      * with the widest (230 kHz), stacked top to bottom in one column.
      */
  private static jcSmallToggleButton filter0Button;
  private static jcSmallToggleButton filter1Button;
  private static jcSmallToggleButton filter2Button;
  private static jcSmallToggleButton filter3Button;
  private static jcSmallToggleButton filter4Button;
  private static JLabel filterDisplay;
  private static JLabel freqLeftDisplay;
  private static JLabel freqRightDisplay;
     /**
      * Right-aligned frequency text whose font and color come from the resource map; the ten digit
      * panels cover nearly its whole width.
      */
  private static JLabel frequencyDisplay;                  // main NR knob
    /**
     * In REAL scan mode its angle is set from the frequency angle after each scan step.
     */
    /**
     * Besides showing the tuned frequency, its step angle sets how far the scan thread turns it
     * for each frequency-mode scan step.
     */
     /**
      * The only 100 by 100 knob; unlike the small knobs it reports both mouse clicks and its own
      * action events.
      */
  private static jcBigKnob frequencyKnob;
  private static jcBigButton helpButton;
  private static jcBigToggleButton listenersButton;         // main button to show PCR online components panel
  private static jcBigButton loginButton;
  private static JLabel memDisplay;
  private static jcSmallKnob memKnob;
  private static JLabel memLabel;
  private static jcSmallToggleButton memSetButton;
  private JLabel minButton;
  private static jcSmallToggleButton monitorButton;
  private static jcSmallToggleButton muteButton;
  private jcBigButton optionsButton;
  private static jcBigButton pcronlineButton;
 
    /****************************************************************************************************************************
     * GRAPHIC USER INTERFACE COMPONENTS
     ****************************************************************************************************************************
     */
     /**
      * The one custom control with no ActionPerformedListener; its input arrives through a plain
      * mouse listener instead.
      */
  private static jcPowerButton powerButton;   // main toggle button to show ip address when there are listeners 
    /**
     * Deselected by both start sequences, but disabled only by a full power-on; both stop
     * sequences re-enable it.
     */
  private jcBigToggleButton receiverButton;
  private static JLabel receiverDisplay;
  private static JLabel recordDisplay;
  private static JLabel recordLabel;
  private static jcVerySmallToggleButton recordPauseButton;
  private static jcVerySmallToggleButton recordStartButton;
     /**
      * 5 by 5 label in the bottom-right corner with a south-east resize cursor; all of its
      * behavior is in its enter, exit, press, release and drag handlers.
      */
  private JLabel resizeButton;
     /**
      * First of 26 segment labels, sMeter00 to sMeter25, forming a bar meter in one row; each is
      * an opaque colored block with no text, so its background color is all it shows.
      */
  /**
   * There are twenty-six static labels, numbered sMeter00 to sMeter25, each kept as its own field
   * rather than in an array.
   */
  private static JLabel sMeter00;
  private static JLabel sMeter01;
  private static JLabel sMeter02;
  private static JLabel sMeter03;
  private static JLabel sMeter04;
  private static JLabel sMeter05;
  private static JLabel sMeter06;
  private static JLabel sMeter07;
  private static JLabel sMeter08;
  private static JLabel sMeter09;
  private static JLabel sMeter10;
  private static JLabel sMeter11;
  private static JLabel sMeter12;
  private static JLabel sMeter13;
  private static JLabel sMeter14;
  private static JLabel sMeter15;
  private static JLabel sMeter16;
  private static JLabel sMeter17;
  private static JLabel sMeter18;
  private static JLabel sMeter19;
  private static JLabel sMeter20;
  private static JLabel sMeter21;
  private static JLabel sMeter22;
  private static JLabel sMeter23;
  private static JLabel sMeter24;
  private static JLabel sMeter25;
    /**
     * The knob takes Client.Scan.getDelay(), while scanDisplay shows getDelayValue() as seconds.
     */
  /**
   * The scan controls here are static, like the step, bank and memory controls, and so are shared
   * by every panel instance.
   */
  private static jcSmallKnob scanDelayKnob;
  private static JLabel scanDisplay;
  private static JLabel scanLabel;
  private static jcVerySmallToggleButton scanPauseButton;
    /**
     * Static toggle that the scan pop-up is anchored to. createScanPanel reads its position and
     * size, and the OK and CANCEL handlers deselect it.
     */
  private static jcSmallToggleButton scanSetButton;
  private static jcVerySmallToggleButton scanStartButton;
  private static jcSmallToggleButton spectrogramButton;
  private static JLabel spectrogramCursorDisplay;
  private JPanel spectrogramPanel;
  private static JLabel spectrogramSamplingDisplay;
  private static jcSmallKnob spectrogramSamplingKnob;
  private static JLabel spectrogramSamplingLabel;
  private static jcSmallKnob squelchKnob;
    /**
     * Used as a moving marker: squelchMeter() changes only its x position and its visibility.
     */
  private static JLabel squelchMeter;
  private static JLabel stationDisplay;
  private static JLabel stepDisplay;
  private static jcSmallKnob stepKnob;
  private static JLabel stepLabel;
  private static jcSmallToggleButton stepSetButton;
  /**
   * As the last static toggle, this is shared like the squelch knob and meter declared just above
   * it.
   */
  private static jcSmallToggleButton useSquelchButton;


    /**
     * Must run before the panel is displayed, and like any Swing component setup it belongs on the
     * event dispatch thread. It creates every component up front, then configures, wires and
     * positions them one section at a time. The order of the add calls matters: Swing paints
     * children from the last added to the first, so earlier additions end up on top of later ones.
     */
    private void initComponents() {
        // All components are instantiated before any is configured, so every field used by the
        // sections below already holds its object; static fields are reassigned each time this
        // method runs.
        resizeButton = new JLabel();
        frequencyKnob = new jcBigKnob();
        memKnob = new jcSmallKnob();
        AFGainKnob = new jcSmallKnob();
        squelchKnob = new jcSmallKnob();
        IFShiftKnob = new jcSmallKnob();
        stepKnob = new jcSmallKnob();
        bankKnob = new jcSmallKnob();
        bandScopeButton = new jcSmallToggleButton();
        monitorButton = new jcSmallToggleButton();
        centerButton = new jcSmallButton();
        AMButton = new jcSmallToggleButton();
        LSBButton = new jcSmallToggleButton();
        USBButton = new jcSmallToggleButton();
        CWButton = new jcSmallToggleButton();
        FMButton = new jcSmallToggleButton();
        WFMButton = new jcSmallToggleButton();
        filter4Button = new jcSmallToggleButton();
        ATTButton = new jcSmallToggleButton();
        filter3Button = new jcSmallToggleButton();
        filter2Button = new jcSmallToggleButton();
        filter1Button = new jcSmallToggleButton();
        filter0Button = new jcSmallToggleButton();
        AGCButton = new jcSmallToggleButton();
        NBButton = new jcSmallToggleButton();
        AFCButton = new jcSmallToggleButton();
        VSCButton = new jcSmallToggleButton();
        muteButton = new jcSmallToggleButton();
        scanDelayKnob = new jcSmallKnob();
        AFSignalButton = new jcSmallToggleButton();
        AFSignalTimeButton = new jcSmallToggleButton();
        AFSignalFreqButton = new jcSmallToggleButton();
        spectrogramButton = new jcSmallToggleButton();
        spectrogramSamplingKnob = new jcSmallKnob();
        loginButton = new jcBigButton();
        helpButton = new jcBigButton();
        aboutButton = new jcBigButton();
        bandScopeSpanKnob = new jcSmallKnob();
        useSquelchButton = new jcSmallToggleButton();
        filesButton = new jcSmallButton();
        DSPButton = new jcSmallToggleButton();
        NRKnob = new jcSmallKnob();
        ANFButton = new jcSmallToggleButton();
        equalizerButton = new jcSmallToggleButton();
        equProfileKnob = new jcSmallKnob();
        powerButton = new jcPowerButton();
        recordStartButton = new jcVerySmallToggleButton();
        recordPauseButton = new jcVerySmallToggleButton();
        scanStartButton = new jcVerySmallToggleButton();
        scanPauseButton = new jcVerySmallToggleButton();
        receiverButton = new jcBigToggleButton();
        addonsButton = new jcBigToggleButton();
        stepSetButton = new jcSmallToggleButton();
        bankSetButton = new jcSmallToggleButton();
        memSetButton = new jcSmallToggleButton();
        optionsButton = new jcBigButton();
        equProfileSetButton = new jcSmallToggleButton();
        scanSetButton = new jcSmallToggleButton();
        listenersButton = new jcBigToggleButton();
        equ0dBButton = new jcVerySmallButton();
        frequencyDisplay = new JLabel();
        stepLabel = new JLabel();
        stepDisplay = new JLabel();
        bankLabel = new JLabel();
        memLabel = new JLabel();
        equProfileLabel = new JLabel();
        bankDisplay = new JLabel();
        memDisplay = new JLabel();
        equProfileDisplay = new JLabel();
        scanLabel = new JLabel();
        scanDisplay = new JLabel();
        bandScopeSpanLabel = new JLabel();
        bandScopeSpanDisplay = new JLabel();
        spectrogramSamplingLabel = new JLabel();
        spectrogramSamplingDisplay = new JLabel();
        bandDisplay = new JLabel();
        filterDisplay = new JLabel();
        busyDisplay = new JLabel();
        freqLeftDisplay = new JLabel();
        freqRightDisplay = new JLabel();
        bandScopePanel = new JPanel();
        AFSignalPanel = new JPanel();
        spectrogramPanel = new JPanel();
        bandScopeCursorDisplay = new JLabel();
        AFSignalCursorDisplay = new JLabel();
        bandFilterDisplay = new JLabel();
        recordLabel = new JLabel();
        recordDisplay = new JLabel();
        equSlider0 = new jcSlider();
        equSlider1 = new jcSlider();
        equSlider2 = new jcSlider();
        equSlider3 = new jcSlider();
        equSlider4 = new jcSlider();
        equSlider5 = new jcSlider();
        equSlider6 = new jcSlider();
        equSlider7 = new jcSlider();
        equSlider8 = new jcSlider();
        equSlider9 = new jcSlider();
        sMeter00 = new JLabel();
        sMeter01 = new JLabel();
        sMeter02 = new JLabel();
        sMeter03 = new JLabel();
        sMeter04 = new JLabel();
        sMeter05 = new JLabel();
        sMeter06 = new JLabel();
        sMeter07 = new JLabel();
        sMeter08 = new JLabel();
        sMeter09 = new JLabel();
        sMeter10 = new JLabel();
        sMeter11 = new JLabel();
        sMeter12 = new JLabel();
        sMeter13 = new JLabel();
        sMeter14 = new JLabel();
        sMeter15 = new JLabel();
        sMeter16 = new JLabel();
        sMeter17 = new JLabel();
        sMeter18 = new JLabel();
        sMeter19 = new JLabel();
        sMeter20 = new JLabel();
        sMeter21 = new JLabel();
        sMeter22 = new JLabel();
        sMeter23 = new JLabel();
        sMeter24 = new JLabel();
        sMeter25 = new JLabel();
        squelchMeter = new JLabel();
        equFreqLabel = new JLabel();
        minButton = new JLabel();
        closeButton = new JLabel();
        debugClickArea = new JLabel();
        announcePanel = new JPanel();
        dateDisplay = new JLabel();
        stationDisplay = new JLabel();
        receiverDisplay = new JLabel();
        antennaDisplay = new JLabel();
        announceDisplay = new JLabel();
        digitPanel0 = new JPanel();
        digitPanel1 = new JPanel();
        digitPanel2 = new JPanel();
        digitPanel3 = new JPanel();
        digitPanel4 = new JPanel();
        digitPanel5 = new JPanel();
        digitPanel6 = new JPanel();
        digitPanel7 = new JPanel();
        digitPanel8 = new JPanel();
        digitPanel9 = new JPanel();
        pcronlineButton = new jcBigButton();
        spectrogramCursorDisplay = new JLabel();
        bandFilterDisplay1 = new JLabel();
        dummyLabel = new JLabel();
        background = new JLabel();

        // Default font of the panel itself; children given their own setFont below do not use it.
        setFont(new Font("SansSerif", Font.PLAIN, 11)); // NOI18N
        // Minimum, preferred and maximum size are all 843 by 671, the same as the background image
        // bounds, so any parent layout that honors these sizes keeps the panel at exactly that
        // size.
        setMaximumSize(new Dimension(843, 671));
        setMinimumSize(new Dimension(843, 671));
        setName("Form"); // NOI18N
        // Not opaque, so the panel paints no background of its own; the background label supplies
        // the look and anything behind the panel shows through transparent parts of the image.
        setOpaque(false);
        setPreferredSize(new Dimension(843, 671));
        // No layout manager: every child keeps exactly the bounds given by setBounds and nothing
        // is recomputed on resize, so moving or resizing a control means editing its setBounds
        // numbers directly.
        setLayout(null);

        // This background color has no visible effect while the label stays non-opaque, which is
        // the JLabel default.
        resizeButton.setBackground(new Color(153, 153, 153));
        // A path starting with a slash is resolved from the classpath root, not from this package;
        // if the image is missing, getResource returns null and constructing the ImageIcon from
        // null fails, aborting initComponents.
        resizeButton.setIcon(new ImageIcon(getClass().getResource("/mycontrols/images/jcResizeButton_std.png"))); // NOI18N
        resizeButton.setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
        resizeButton.setName("resizeButton"); // NOI18N
        // The four mouse callbacks and the drag callback below pass the raw MouseEvent on
        // unchanged, so the handlers receive coordinates relative to this 5 by 5 label, not to the
        // panel.
        resizeButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                resizeButtonMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                resizeButtonMouseExited(evt);
            }
            public void mousePressed(MouseEvent evt) {
                resizeButtonMousePressed(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                resizeButtonMouseReleased(evt);
            }
        });
        resizeButton.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent evt) {
                resizeButtonMouseDragged(evt);
            }
        });
        add(resizeButton);
        // At 830,658 with size 5 by 5, its right and bottom edges at 835 and 663 stay 8 pixels
        // inside the 843 by 671 panel.
        resizeButton.setBounds(830, 658, 5, 5);

        frequencyKnob.setName("frequencyKnob"); // NOI18N
        // The knob gets a click listener in addition to its own action listener below, so a click
        // on it reaches frequencyKnobMouseClicked separately from any value change the knob
        // reports.
        frequencyKnob.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                frequencyKnobMouseClicked(evt);
            }
        });
        frequencyKnob.addActionPerformedListener(new jcBigKnob.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                frequencyKnobActionPerformed(evt);
            }
        });
        add(frequencyKnob);
        // The 100 by 100 bounds at 386,33 place the knob just right of the frequency digits, which
        // end at x 360.
        frequencyKnob.setBounds(386, 33, 100, 100);

        // memKnob and bankKnob get identical settings, a maximum of 1000 with step value 1; how
        // these values map to rotation is decided inside jcSmallKnob.
        memKnob.setMaxValue(Client.Memories.MAX_MEM);
        memKnob.setName("memKnob"); // NOI18N
        memKnob.setStepValue(1);
        memKnob.addActionPerformedListener(new jcSmallKnob.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                memKnobActionPerformed(evt);
            }
        });
        add(memKnob);
        // Six small knobs share y 176 and are spaced 59 pixels apart: AFGain 32, squelch 91,
        // IFShift 150, step 209, bank 268, mem 327.
        memKnob.setBounds(327, 176, 36, 36);

        AFGainKnob.setName("AFGainKnob"); // NOI18N
        AFGainKnob.addActionPerformedListener(new jcSmallKnob.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                AFGainKnobActionPerformed(evt);
            }
        });

        // Each GroupLayout in this method holds a single parallel group with only a gap of minimum
        // 0, preferred equal to the control's size (here 36) and maximum Short.MAX_VALUE; it
        // manages no components and only gives the control a preferred size matching its bounds.
        // Because the parent has no layout manager, only setBounds decides the real size, so
        // resizing a control means changing both numbers to keep them in step.
        GroupLayout AFGainKnobLayout = new GroupLayout(AFGainKnob);
        AFGainKnob.setLayout(AFGainKnobLayout);
        AFGainKnobLayout.setHorizontalGroup(
            AFGainKnobLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 36, Short.MAX_VALUE)
        );
        AFGainKnobLayout.setVerticalGroup(
            AFGainKnobLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 36, Short.MAX_VALUE)
        );
        add(AFGainKnob);
        AFGainKnob.setBounds(32, 176, 36, 36);

        squelchKnob.setName("squelchKnob"); // NOI18N
        squelchKnob.addActionPerformedListener(new jcSmallKnob.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                squelchKnobActionPerformed(evt);
            }
        });
        add(squelchKnob);
        squelchKnob.setBounds(91, 176, 36, 36);

        IFShiftKnob.setName("IFShiftKnob"); // NOI18N
        // The only knob given a starting value here, 130; it is set before the listener is
        // attached, so this initial value is not delivered to IFShiftKnobActionPerformed by that
        // listener.
        IFShiftKnob.setValue(130);
        IFShiftKnob.addActionPerformedListener(new jcSmallKnob.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                IFShiftKnobActionPerformed(evt);
            }
        });
        add(IFShiftKnob);
        IFShiftKnob.setBounds(150, 176, 36, 36);

        stepKnob.setName("stepKnob"); // NOI18N
        // Step angle 12 with step value 1; other knobs set their own angles below (25 for
        // scanDelay and bandScopeSpan, 30 for spectrogramSampling, 22 for NR), while the rest keep
        // the jcSmallKnob defaults.
        stepKnob.setStepAngle(12);
        stepKnob.setStepValue(1);
        stepKnob.addActionPerformedListener(new jcSmallKnob.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                stepKnobActionPerformed(evt);
            }
        });
        add(stepKnob);
        stepKnob.setBounds(209, 176, 36, 36);

        bankKnob.setMaxValue(Client.Memories.MAX_BANK);
        bankKnob.setName("bankKnob"); // NOI18N
        bankKnob.setStepValue(1);
        bankKnob.addActionPerformedListener(new jcSmallKnob.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                bankKnobActionPerformed(evt);
            }
        });
        add(bankKnob);
        bankKnob.setBounds(268, 176, 36, 36);

        // If a family such as Helvetica Neue OTS is not installed, Java substitutes the Dialog
        // logical font rather than failing.
        bandScopeButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        bandScopeButton.setName("bandScopeButton"); // NOI18N
        // bandScopeButton, AFSignalButton, spectrogramButton, DSPButton and equalizerButton all
        // carry the caption ON, so only their position on the panel and their handler tell them
        // apart.
        bandScopeButton.setText("ON");
        bandScopeButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                bandScopeButtonActionPerformed(evt);
            }
        });
        add(bandScopeButton);
        // A top at y 295 lines this button up with the band scope panel starting at y 298; that
        // panel spans x 18 to 530, so the column at x 551 sits just to its right.
        bandScopeButton.setBounds(551, 295, 50, 24);

        monitorButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        monitorButton.setName("monitorButton"); // NOI18N
        monitorButton.setText("MON");
        monitorButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                monitorButtonActionPerformed(evt);
            }
        });
        add(monitorButton);
        // Buttons on row y 230 are 50 wide and start 7 pixels left of the 36 pixel knob above
        // them, which centers each under its knob: monitor at 84 sits under squelch at 91, since
        // 84 + 25 = 91 + 18 = 109.
        monitorButton.setBounds(84, 230, 50, 24);

        centerButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        centerButton.setName("centerButton"); // NOI18N
        centerButton.setText("CENTER");
        centerButton.addActionPerformedListener(new jcSmallButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                centerButtonActionPerformed(evt);
            }
        });
        add(centerButton);
        // A jcSmallButton rather than a toggle, centered under IFShiftKnob: 143 + 25 = 150 + 18 =
        // 168.
        centerButton.setBounds(143, 230, 50, 24);

        AMButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        AMButton.setName("AMButton"); // NOI18N
        AMButton.setText("AM");
        AMButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                AMButtonActionPerformed(evt);
            }
        });

        GroupLayout AMButtonLayout = new GroupLayout(AMButton);
        AMButton.setLayout(AMButtonLayout);
        AMButtonLayout.setHorizontalGroup(
            AMButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        AMButtonLayout.setVerticalGroup(
            AMButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(AMButton);
        // The six mode toggles form a grid of two 60-pixel columns (x 380 and 440) and three
        // 35-pixel rows (y 160, 195, 230): AM, LSB, USB on the left, CW, FM, WFM on the right.
        // initComponents puts them in no ButtonGroup, so nothing here makes selecting one release
        // the others.
        AMButton.setBounds(380, 160, 50, 24);

        LSBButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        LSBButton.setName("LSBButton"); // NOI18N
        LSBButton.setText("LSB");
        LSBButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                LSBButtonActionPerformed(evt);
            }
        });

        GroupLayout LSBButtonLayout = new GroupLayout(LSBButton);
        LSBButton.setLayout(LSBButtonLayout);
        LSBButtonLayout.setHorizontalGroup(
            LSBButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        LSBButtonLayout.setVerticalGroup(
            LSBButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(LSBButton);
        LSBButton.setBounds(380, 195, 50, 24);

        USBButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        USBButton.setName("USBButton"); // NOI18N
        USBButton.setText("USB");
        USBButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                USBButtonActionPerformed(evt);
            }
        });

        GroupLayout USBButtonLayout = new GroupLayout(USBButton);
        USBButton.setLayout(USBButtonLayout);
        USBButtonLayout.setHorizontalGroup(
            USBButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        USBButtonLayout.setVerticalGroup(
            USBButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(USBButton);
        USBButton.setBounds(380, 230, 50, 24);

        CWButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        CWButton.setName("CWButton"); // NOI18N
        CWButton.setText("CW");
        CWButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                CWButtonActionPerformed(evt);
            }
        });

        GroupLayout CWButtonLayout = new GroupLayout(CWButton);
        CWButton.setLayout(CWButtonLayout);
        CWButtonLayout.setHorizontalGroup(
            CWButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        CWButtonLayout.setVerticalGroup(
            CWButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(CWButton);
        CWButton.setBounds(440, 160, 50, 24);

        FMButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        FMButton.setName("FMButton"); // NOI18N
        FMButton.setText("FM");
        FMButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                FMButtonActionPerformed(evt);
            }
        });

        GroupLayout FMButtonLayout = new GroupLayout(FMButton);
        FMButton.setLayout(FMButtonLayout);
        FMButtonLayout.setHorizontalGroup(
            FMButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        FMButtonLayout.setVerticalGroup(
            FMButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(FMButton);
        FMButton.setBounds(440, 195, 50, 24);

        WFMButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        WFMButton.setName("WFMButton"); // NOI18N
        WFMButton.setText("WFM");
        WFMButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                WFMButtonActionPerformed(evt);
            }
        });

        GroupLayout WFMButtonLayout = new GroupLayout(WFMButton);
        WFMButton.setLayout(WFMButtonLayout);
        WFMButtonLayout.setHorizontalGroup(
            WFMButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        WFMButtonLayout.setVerticalGroup(
            WFMButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(WFMButton);
        WFMButton.setBounds(440, 230, 50, 24);

        filter4Button.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        filter4Button.setName("filter4Button"); // NOI18N
        filter4Button.setText("230 kHz");
        filter4Button.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                filter4ButtonActionPerformed(evt);
            }
        });

        GroupLayout filter4ButtonLayout = new GroupLayout(filter4Button);
        filter4Button.setLayout(filter4ButtonLayout);
        filter4ButtonLayout.setHorizontalGroup(
            filter4ButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        filter4ButtonLayout.setVerticalGroup(
            filter4ButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(filter4Button);
        // The filter column at x 505 runs from filter0Button at y 90 down to filter4Button at y
        // 230 in 35-pixel steps, so its lower three rows match the mode grid's rows at 160, 195
        // and 230.
        filter4Button.setBounds(505, 230, 50, 24);

        ATTButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        ATTButton.setName("ATTButton"); // NOI18N
        ATTButton.setText("ATT");
        ATTButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                ATTButtonActionPerformed(evt);
            }
        });

        GroupLayout ATTButtonLayout = new GroupLayout(ATTButton);
        ATTButton.setLayout(ATTButtonLayout);
        ATTButtonLayout.setHorizontalGroup(
            ATTButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        ATTButtonLayout.setVerticalGroup(
            ATTButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(ATTButton);
        // The column at x 565 holds VSC at 90, AFC at 125, NB at 160, ATT at 195 and AGC at 230,
        // on the same 35-pixel rows as the filter column beside it.
        ATTButton.setBounds(565, 195, 50, 24);

        filter3Button.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        filter3Button.setName("filter3Button"); // NOI18N
        filter3Button.setText("50 kHz");
        filter3Button.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                filter3ButtonActionPerformed(evt);
            }
        });

        GroupLayout filter3ButtonLayout = new GroupLayout(filter3Button);
        filter3Button.setLayout(filter3ButtonLayout);
        filter3ButtonLayout.setHorizontalGroup(
            filter3ButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        filter3ButtonLayout.setVerticalGroup(
            filter3ButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(filter3Button);
        filter3Button.setBounds(505, 195, 50, 24);

        filter2Button.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        filter2Button.setName("filter2Button"); // NOI18N
        filter2Button.setText("15 kHz");
        filter2Button.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                filter2ButtonActionPerformed(evt);
            }
        });

        GroupLayout filter2ButtonLayout = new GroupLayout(filter2Button);
        filter2Button.setLayout(filter2ButtonLayout);
        filter2ButtonLayout.setHorizontalGroup(
            filter2ButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        filter2ButtonLayout.setVerticalGroup(
            filter2ButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(filter2Button);
        filter2Button.setBounds(505, 160, 50, 24);

        filter1Button.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        filter1Button.setName("filter1Button"); // NOI18N
        filter1Button.setText("6 kHz");
        filter1Button.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                filter1ButtonActionPerformed(evt);
            }
        });

        GroupLayout filter1ButtonLayout = new GroupLayout(filter1Button);
        filter1Button.setLayout(filter1ButtonLayout);
        filter1ButtonLayout.setHorizontalGroup(
            filter1ButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        filter1ButtonLayout.setVerticalGroup(
            filter1ButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(filter1Button);
        filter1Button.setBounds(505, 125, 50, 24);

        filter0Button.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        filter0Button.setName("filter0Button"); // NOI18N
        filter0Button.setText("2.8 kHz");
        filter0Button.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                filter0ButtonActionPerformed(evt);
            }
        });

        GroupLayout filter0ButtonLayout = new GroupLayout(filter0Button);
        filter0Button.setLayout(filter0ButtonLayout);
        filter0ButtonLayout.setHorizontalGroup(
            filter0ButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        filter0ButtonLayout.setVerticalGroup(
            filter0ButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(filter0Button);
        filter0Button.setBounds(505, 90, 50, 24);

        AGCButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        AGCButton.setName("AGCButton"); // NOI18N
        AGCButton.setText("AGC");
        AGCButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                AGCButtonActionPerformed(evt);
            }
        });

        GroupLayout AGCButtonLayout = new GroupLayout(AGCButton);
        AGCButton.setLayout(AGCButtonLayout);
        AGCButtonLayout.setHorizontalGroup(
            AGCButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        AGCButtonLayout.setVerticalGroup(
            AGCButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(AGCButton);
        AGCButton.setBounds(565, 230, 50, 24);

        NBButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        NBButton.setName("NBButton"); // NOI18N
        NBButton.setText("NB");
        NBButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                NBButtonActionPerformed(evt);
            }
        });

        GroupLayout NBButtonLayout = new GroupLayout(NBButton);
        NBButton.setLayout(NBButtonLayout);
        NBButtonLayout.setHorizontalGroup(
            NBButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        NBButtonLayout.setVerticalGroup(
            NBButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(NBButton);
        NBButton.setBounds(565, 160, 50, 24);

        AFCButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        AFCButton.setName("AFCButton"); // NOI18N
        AFCButton.setText("AFC");
        AFCButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                AFCButtonActionPerformed(evt);
            }
        });

        GroupLayout AFCButtonLayout = new GroupLayout(AFCButton);
        AFCButton.setLayout(AFCButtonLayout);
        AFCButtonLayout.setHorizontalGroup(
            AFCButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        AFCButtonLayout.setVerticalGroup(
            AFCButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(AFCButton);
        AFCButton.setBounds(565, 125, 50, 24);

        VSCButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        VSCButton.setName("VSCButton"); // NOI18N
        VSCButton.setText("VSC");
        VSCButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                VSCButtonActionPerformed(evt);
            }
        });

        GroupLayout VSCButtonLayout = new GroupLayout(VSCButton);
        VSCButton.setLayout(VSCButtonLayout);
        VSCButtonLayout.setHorizontalGroup(
            VSCButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        VSCButtonLayout.setVerticalGroup(
            VSCButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(VSCButton);
        VSCButton.setBounds(565, 90, 50, 24);

        muteButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        muteButton.setName("muteButton"); // NOI18N
        muteButton.setText("MUTE");
        muteButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                muteButtonActionPerformed(evt);
            }
        });
        add(muteButton);
        // MUTE opens the y 230 row at x 25, centered under AFGainKnob at 32 by the same 7-pixel
        // offset as the other buttons in that row.
        muteButton.setBounds(25, 230, 50, 24);

        scanDelayKnob.setName("scanDelayKnob"); // NOI18N
        scanDelayKnob.setStepAngle(25);
        scanDelayKnob.setStepValue(1);
        scanDelayKnob.addActionPerformedListener(new jcSmallKnob.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                scanDelayKnobActionPerformed(evt);
            }
        });

        GroupLayout scanDelayKnobLayout = new GroupLayout(scanDelayKnob);
        scanDelayKnob.setLayout(scanDelayKnobLayout);
        scanDelayKnobLayout.setHorizontalGroup(
            scanDelayKnobLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 36, Short.MAX_VALUE)
        );
        scanDelayKnobLayout.setVerticalGroup(
            scanDelayKnobLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 36, Short.MAX_VALUE)
        );
        add(scanDelayKnob);
        // Centered exactly under scanSetButton: the knob's center 635 + 18 and the button's center
        // 628 + 25 both give x 653.
        scanDelayKnob.setBounds(635, 358, 36, 36);

        AFSignalButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        AFSignalButton.setName("AFSignalButton"); // NOI18N
        AFSignalButton.setText("ON");
        AFSignalButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                AFSignalButtonActionPerformed(evt);
            }
        });
        add(AFSignalButton);
        // The AF signal toggles stack at x 551 in 35-pixel steps (425, 460, 495), to the right of
        // AFSignalPanel whose top is at y 429; TIME and FREQ are two separate toggles with no
        // grouping set here.
        AFSignalButton.setBounds(551, 425, 50, 24);

        AFSignalTimeButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        AFSignalTimeButton.setName("AFSignalTimeButton"); // NOI18N
        AFSignalTimeButton.setText("TIME");
        AFSignalTimeButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                AFSignalTimeButtonActionPerformed(evt);
            }
        });
        add(AFSignalTimeButton);
        AFSignalTimeButton.setBounds(551, 460, 50, 24);

        AFSignalFreqButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        AFSignalFreqButton.setName("AFSignalFreqButton"); // NOI18N
        AFSignalFreqButton.setText("FREQ");
        AFSignalFreqButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                AFSignalFreqButtonActionPerformed(evt);
            }
        });
        add(AFSignalFreqButton);
        AFSignalFreqButton.setBounds(551, 495, 50, 24);

        spectrogramButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        spectrogramButton.setName("spectrogramButton"); // NOI18N
        spectrogramButton.setText("ON");
        spectrogramButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                spectrogramButtonActionPerformed(evt);
            }
        });
        add(spectrogramButton);
        // spectrogramButton opens the third column group at y 557, two pixels above
        // spectrogramPanel's top at 559, matching the offsets used beside the other two panels.
        spectrogramButton.setBounds(551, 557, 50, 24);

        spectrogramSamplingKnob.setName("spectrogramSamplingKnob"); // NOI18N
        spectrogramSamplingKnob.setStepAngle(30);
        spectrogramSamplingKnob.setStepValue(1);
        spectrogramSamplingKnob.addActionPerformedListener(new jcSmallKnob.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                spectrogramSamplingKnobActionPerformed(evt);
            }
        });

        GroupLayout spectrogramSamplingKnobLayout = new GroupLayout(spectrogramSamplingKnob);
        spectrogramSamplingKnob.setLayout(spectrogramSamplingKnobLayout);
        spectrogramSamplingKnobLayout.setHorizontalGroup(
            spectrogramSamplingKnobLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 36, Short.MAX_VALUE)
        );
        spectrogramSamplingKnobLayout.setVerticalGroup(
            spectrogramSamplingKnobLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 36, Short.MAX_VALUE)
        );
        add(spectrogramSamplingKnob);
        // Below spectrogramButton; its center x 575 is one pixel left of the button's center 576,
        // the same offset bandScopeSpanKnob has under bandScopeButton.
        spectrogramSamplingKnob.setBounds(557, 590, 36, 36);

        loginButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        loginButton.setName("loginButton"); // NOI18N
        loginButton.setText("USER");
        loginButton.addActionPerformedListener(new jcBigButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                loginButtonActionPerformed(evt);
            }
        });

        GroupLayout loginButtonLayout = new GroupLayout(loginButton);
        loginButton.setLayout(loginButtonLayout);
        loginButtonLayout.setHorizontalGroup(
            loginButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 102, Short.MAX_VALUE)
        );
        loginButtonLayout.setVerticalGroup(
            loginButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(loginButton);
        // Big 102 by 24 buttons form two columns at x 622 and 726 on rows 25 pixels apart from y
        // 160 to 235: 622 + 102 = 724 leaves a 2-pixel gap between the columns and each row leaves
        // 1 pixel above the next.
        loginButton.setBounds(726, 185, 102, 24);

        helpButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        helpButton.setName("helpButton"); // NOI18N
        helpButton.setText("HELP");
        helpButton.addActionPerformedListener(new jcBigButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                helpButtonActionPerformed(evt);
            }
        });

        GroupLayout helpButtonLayout = new GroupLayout(helpButton);
        helpButton.setLayout(helpButtonLayout);
        helpButtonLayout.setHorizontalGroup(
            helpButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 102, Short.MAX_VALUE)
        );
        helpButtonLayout.setVerticalGroup(
            helpButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(helpButton);
        helpButton.setBounds(726, 210, 102, 24);

        aboutButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        aboutButton.setName("aboutButton"); // NOI18N
        aboutButton.setText("ABOUT");
        aboutButton.addActionPerformedListener(new jcBigButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                aboutButtonActionPerformed(evt);
            }
        });

        GroupLayout aboutButtonLayout = new GroupLayout(aboutButton);
        aboutButton.setLayout(aboutButtonLayout);
        aboutButtonLayout.setHorizontalGroup(
            aboutButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 102, Short.MAX_VALUE)
        );
        aboutButtonLayout.setVerticalGroup(
            aboutButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(aboutButton);
        aboutButton.setBounds(726, 235, 102, 24);

        bandScopeSpanKnob.setName("bandScopeSpanKnob"); // NOI18N
        bandScopeSpanKnob.setStepAngle(25);
        bandScopeSpanKnob.setStepValue(1);
        bandScopeSpanKnob.addActionPerformedListener(new jcSmallKnob.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                bandScopeSpanKnobActionPerformed(evt);
            }
        });

        GroupLayout bandScopeSpanKnobLayout = new GroupLayout(bandScopeSpanKnob);
        bandScopeSpanKnob.setLayout(bandScopeSpanKnobLayout);
        bandScopeSpanKnobLayout.setHorizontalGroup(
            bandScopeSpanKnobLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 36, Short.MAX_VALUE)
        );
        bandScopeSpanKnobLayout.setVerticalGroup(
            bandScopeSpanKnobLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 36, Short.MAX_VALUE)
        );
        add(bandScopeSpanKnob);
        // At 557,328, directly below bandScopeButton at y 295 and beside the band scope panel that
        // ends at y 394.
        bandScopeSpanKnob.setBounds(557, 328, 36, 36);

        useSquelchButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        useSquelchButton.setName("useSquelchButton"); // NOI18N
        useSquelchButton.setText("SQL");
        useSquelchButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                useSquelchButtonActionPerformed(evt);
            }
        });

        GroupLayout useSquelchButtonLayout = new GroupLayout(useSquelchButton);
        useSquelchButton.setLayout(useSquelchButtonLayout);
        useSquelchButtonLayout.setHorizontalGroup(
            useSquelchButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        useSquelchButtonLayout.setVerticalGroup(
            useSquelchButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(useSquelchButton);
        // useSquelchButton and filesButton share x 698, at y 326 and 364; filesButton is a plain
        // jcSmallButton, not a toggle.
        useSquelchButton.setBounds(698, 326, 50, 24);

        filesButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        filesButton.setName("filesButton"); // NOI18N
        filesButton.setText("FILES");
        filesButton.addActionPerformedListener(new jcSmallButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                filesButtonActionPerformed(evt);
            }
        });

        GroupLayout filesButtonLayout = new GroupLayout(filesButton);
        filesButton.setLayout(filesButtonLayout);
        filesButtonLayout.setHorizontalGroup(
            filesButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        filesButtonLayout.setVerticalGroup(
            filesButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(filesButton);
        filesButton.setBounds(698, 364, 50, 24);

        DSPButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        DSPButton.setName("DSPButton"); // NOI18N
        DSPButton.setText("ON");
        DSPButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                DSPButtonActionPerformed(evt);
            }
        });

        GroupLayout DSPButtonLayout = new GroupLayout(DSPButton);
        DSPButton.setLayout(DSPButtonLayout);
        DSPButtonLayout.setHorizontalGroup(
            DSPButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        DSPButtonLayout.setVerticalGroup(
            DSPButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(DSPButton);
        DSPButton.setBounds(770, 287, 50, 24);

        // Capped at 15 with step value 1 and step angle 22, the smallest maximum among the knobs
        // that set one (mem and bank 1000, equProfile 100).
        NRKnob.setMaxValue(15);
        NRKnob.setName("NRKnob"); // NOI18N
        NRKnob.setStepAngle(22);
        NRKnob.setStepValue(1);
        NRKnob.addActionPerformedListener(new jcSmallKnob.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                NRKnobActionPerformed(evt);
            }
        });

        GroupLayout NRKnobLayout = new GroupLayout(NRKnob);
        NRKnob.setLayout(NRKnobLayout);
        NRKnobLayout.setHorizontalGroup(
            NRKnobLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 36, Short.MAX_VALUE)
        );
        NRKnobLayout.setVerticalGroup(
            NRKnobLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 36, Short.MAX_VALUE)
        );
        add(NRKnob);
        // Centered under ANFButton: 777 + 18 = 770 + 25 = 795; DSPButton above ANF shares that 770
        // column.
        NRKnob.setBounds(777, 358, 36, 36);

        ANFButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        ANFButton.setName("ANFButton"); // NOI18N
        ANFButton.setText("ANF");
        ANFButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                ANFButtonActionPerformed(evt);
            }
        });

        GroupLayout ANFButtonLayout = new GroupLayout(ANFButton);
        ANFButton.setLayout(ANFButtonLayout);
        ANFButtonLayout.setHorizontalGroup(
            ANFButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        ANFButtonLayout.setVerticalGroup(
            ANFButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(ANFButton);
        ANFButton.setBounds(770, 315, 50, 24);

        equalizerButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        equalizerButton.setName("equalizerButton"); // NOI18N
        equalizerButton.setText("ON");
        equalizerButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                equalizerButtonActionPerformed(evt);
            }
        });
        add(equalizerButton);
        equalizerButton.setBounds(625, 440, 50, 24);

        // A maximum of 100 with step value 1; the current value is shown through equProfileDisplay
        // rather than on the knob, and equProfileSetButton sits to its right at the same height.
        equProfileKnob.setMaxValue(Client.Equalizer.MAX_PROF);
        equProfileKnob.setName("equProfileKnob"); // NOI18N
        equProfileKnob.setStepValue(1);
        equProfileKnob.addActionPerformedListener(new jcSmallKnob.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                equProfileKnobActionPerformed(evt);
            }
        });

        GroupLayout equProfileKnobLayout = new GroupLayout(equProfileKnob);
        equProfileKnob.setLayout(equProfileKnobLayout);
        equProfileKnobLayout.setHorizontalGroup(
            equProfileKnobLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 36, Short.MAX_VALUE)
        );
        equProfileKnobLayout.setVerticalGroup(
            equProfileKnobLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 36, Short.MAX_VALUE)
        );
        add(equProfileKnob);
        equProfileKnob.setBounds(731, 433, 36, 36);

        powerButton.setToolTipText("");
        powerButton.setName("powerButton"); // NOI18N
        // Forwarded on mousePressed, so the handler runs at button-down, even if the pointer
        // leaves the button before release, rather than after a completed click.
        powerButton.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                powerButtonMousePressed(evt);
            }
        });

        GroupLayout powerButtonLayout = new GroupLayout(powerButton);
        powerButton.setLayout(powerButtonLayout);
        powerButtonLayout.setHorizontalGroup(
            powerButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 32, Short.MAX_VALUE)
        );
        powerButtonLayout.setVerticalGroup(
            powerButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 32, Short.MAX_VALUE)
        );
        add(powerButton);
        // 32 by 32 at 695,10, to the left of the minimize and close labels at x 780 and 800.
        powerButton.setBounds(695, 10, 32, 32);

        // The four very small transport toggles get their look from icons instead of captions;
        // both pause buttons load the same pause.png, each into its own ImageIcon.
        recordStartButton.setIcon(new ImageIcon(getClass().getResource("/myresources/record.png"))); // NOI18N
        recordStartButton.setName("recordStartButton"); // NOI18N
        recordStartButton.addActionPerformedListener(new jcVerySmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                recordStartButtonActionPerformed(evt);
            }
        });

        GroupLayout recordStartButtonLayout = new GroupLayout(recordStartButton);
        recordStartButton.setLayout(recordStartButtonLayout);
        recordStartButtonLayout.setHorizontalGroup(
            recordStartButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 29, Short.MAX_VALUE)
        );
        recordStartButtonLayout.setVerticalGroup(
            recordStartButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(recordStartButton);
        // Very small 29 by 24 buttons on row y 287: scanStart 624 and scanPause 655 are 2 pixels
        // apart (624 + 29 + 2), recordStart 694 and recordPause 725 likewise, with a 10-pixel
        // break between the pairs (694 - 684).
        recordStartButton.setBounds(694, 287, 29, 24);

        recordPauseButton.setIcon(new ImageIcon(getClass().getResource("/myresources/pause.png"))); // NOI18N
        recordPauseButton.setName("recordPauseButton"); // NOI18N
        recordPauseButton.addActionPerformedListener(new jcVerySmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                recordPauseButtonActionPerformed(evt);
            }
        });

        GroupLayout recordPauseButtonLayout = new GroupLayout(recordPauseButton);
        recordPauseButton.setLayout(recordPauseButtonLayout);
        recordPauseButtonLayout.setHorizontalGroup(
            recordPauseButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 29, Short.MAX_VALUE)
        );
        recordPauseButtonLayout.setVerticalGroup(
            recordPauseButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(recordPauseButton);
        recordPauseButton.setBounds(725, 287, 29, 24);

        scanStartButton.setIcon(new ImageIcon(getClass().getResource("/myresources/play.png"))); // NOI18N
        scanStartButton.setName("scanStartButton"); // NOI18N
        scanStartButton.addActionPerformedListener(new jcVerySmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                scanStartButtonActionPerformed(evt);
            }
        });

        GroupLayout scanStartButtonLayout = new GroupLayout(scanStartButton);
        scanStartButton.setLayout(scanStartButtonLayout);
        scanStartButtonLayout.setHorizontalGroup(
            scanStartButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 29, Short.MAX_VALUE)
        );
        scanStartButtonLayout.setVerticalGroup(
            scanStartButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(scanStartButton);
        scanStartButton.setBounds(624, 287, 29, 24);

        scanPauseButton.setIcon(new ImageIcon(getClass().getResource("/myresources/pause.png"))); // NOI18N
        scanPauseButton.setName("scanPauseButton"); // NOI18N
        scanPauseButton.addActionPerformedListener(new jcVerySmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                scanPauseButtonActionPerformed(evt);
            }
        });

        GroupLayout scanPauseButtonLayout = new GroupLayout(scanPauseButton);
        scanPauseButton.setLayout(scanPauseButtonLayout);
        scanPauseButtonLayout.setHorizontalGroup(
            scanPauseButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 29, Short.MAX_VALUE)
        );
        scanPauseButtonLayout.setVerticalGroup(
            scanPauseButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(scanPauseButton);
        scanPauseButton.setBounds(655, 287, 29, 24);

        // receiverButton, addonsButton and listenersButton are big toggles, while optionsButton,
        // loginButton, helpButton, aboutButton and pcronlineButton are plain big buttons.
        receiverButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        receiverButton.setName("receiverButton"); // NOI18N
        receiverButton.setText("RECEIVER");
        receiverButton.addActionPerformedListener(new jcBigToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                receiverButtonActionPerformed(evt);
            }
        });

        GroupLayout receiverButtonLayout = new GroupLayout(receiverButton);
        receiverButton.setLayout(receiverButtonLayout);
        receiverButtonLayout.setHorizontalGroup(
            receiverButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 102, Short.MAX_VALUE)
        );
        receiverButtonLayout.setVerticalGroup(
            receiverButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(receiverButton);
        receiverButton.setBounds(622, 185, 102, 24);

        addonsButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        addonsButton.setName("addonsButton"); // NOI18N
        addonsButton.setText("ADD ONS");
        addonsButton.addActionPerformedListener(new jcBigToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                addonsButtonActionPerformed(evt);
            }
        });

        GroupLayout addonsButtonLayout = new GroupLayout(addonsButton);
        addonsButton.setLayout(addonsButtonLayout);
        addonsButtonLayout.setHorizontalGroup(
            addonsButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 102, Short.MAX_VALUE)
        );
        addonsButtonLayout.setVerticalGroup(
            addonsButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(addonsButton);
        addonsButton.setBounds(622, 160, 102, 24);

        stepSetButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        stepSetButton.setName("stepSetButton"); // NOI18N
        stepSetButton.setText("EDIT");
        stepSetButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                stepSetButtonActionPerformed(evt);
            }
        });

        GroupLayout stepSetButtonLayout = new GroupLayout(stepSetButton);
        stepSetButton.setLayout(stepSetButtonLayout);
        stepSetButtonLayout.setHorizontalGroup(
            stepSetButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        stepSetButtonLayout.setVerticalGroup(
            stepSetButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(stepSetButton);
        // stepSet, bankSet and memSet are toggles captioned EDIT, placed on row 230 at x 202, 261
        // and 320, each centered under its knob by the 7-pixel offset.
        stepSetButton.setBounds(202, 230, 50, 24);

        bankSetButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        bankSetButton.setName("bankSetButton"); // NOI18N
        bankSetButton.setText("EDIT");
        bankSetButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                bankSetButtonActionPerformed(evt);
            }
        });

        GroupLayout bankSetButtonLayout = new GroupLayout(bankSetButton);
        bankSetButton.setLayout(bankSetButtonLayout);
        bankSetButtonLayout.setHorizontalGroup(
            bankSetButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        bankSetButtonLayout.setVerticalGroup(
            bankSetButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(bankSetButton);
        bankSetButton.setBounds(261, 230, 50, 24);

        memSetButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        memSetButton.setName("memSetButton"); // NOI18N
        memSetButton.setText("EDIT");
        memSetButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                memSetButtonActionPerformed(evt);
            }
        });

        GroupLayout memSetButtonLayout = new GroupLayout(memSetButton);
        memSetButton.setLayout(memSetButtonLayout);
        memSetButtonLayout.setHorizontalGroup(
            memSetButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        memSetButtonLayout.setVerticalGroup(
            memSetButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(memSetButton);
        memSetButton.setBounds(320, 230, 50, 24);

        optionsButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        optionsButton.setName("optionsButton"); // NOI18N
        optionsButton.setText("OPTIONS");
        optionsButton.addActionPerformedListener(new jcBigButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                optionsButtonActionPerformed(evt);
            }
        });

        GroupLayout optionsButtonLayout = new GroupLayout(optionsButton);
        optionsButton.setLayout(optionsButtonLayout);
        optionsButtonLayout.setHorizontalGroup(
            optionsButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 102, Short.MAX_VALUE)
        );
        optionsButtonLayout.setVerticalGroup(
            optionsButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(optionsButton);
        optionsButton.setBounds(726, 160, 102, 24);

        equProfileSetButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        equProfileSetButton.setName("equProfileSetButton"); // NOI18N
        // Captioned SET like scanSetButton; both are toggles, unlike the momentary CENTER and
        // FILES buttons.
        equProfileSetButton.setText("SET");
        equProfileSetButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                equProfileSetButtonActionPerformed(evt);
            }
        });

        GroupLayout equProfileSetButtonLayout = new GroupLayout(equProfileSetButton);
        equProfileSetButton.setLayout(equProfileSetButtonLayout);
        equProfileSetButtonLayout.setHorizontalGroup(
            equProfileSetButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        equProfileSetButtonLayout.setVerticalGroup(
            equProfileSetButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(equProfileSetButton);
        equProfileSetButton.setBounds(775, 440, 50, 24);

        scanSetButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        scanSetButton.setName("scanSetButton"); // NOI18N
        scanSetButton.setText("SET");
        scanSetButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                scanSetButtonActionPerformed(evt);
            }
        });

        GroupLayout scanSetButtonLayout = new GroupLayout(scanSetButton);
        scanSetButton.setLayout(scanSetButtonLayout);
        scanSetButtonLayout.setHorizontalGroup(
            scanSetButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 50, Short.MAX_VALUE)
        );
        scanSetButtonLayout.setVerticalGroup(
            scanSetButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(scanSetButton);
        scanSetButton.setBounds(628, 315, 50, 24);

        // The only button here given an explicit foreground color, black, instead of the control's
        // default.
        listenersButton.setForeground(new Color(0, 0, 0));
        listenersButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        listenersButton.setName("listenersButton"); // NOI18N
        listenersButton.setText("LISTENERS");
        listenersButton.addActionPerformedListener(new jcBigToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                listenersButtonActionPerformed(evt);
            }
        });

        GroupLayout listenersButtonLayout = new GroupLayout(listenersButton);
        listenersButton.setLayout(listenersButtonLayout);
        listenersButtonLayout.setHorizontalGroup(
            listenersButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 102, Short.MAX_VALUE)
        );
        listenersButtonLayout.setVerticalGroup(
            listenersButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(listenersButton);
        listenersButton.setBounds(622, 210, 102, 24);

        // Uses the same 9 point size as equFreqLabel, smaller than the 10 point captions on the
        // other buttons.
        equ0dBButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 9)); // NOI18N
        equ0dBButton.setName("equ0dBButton"); // NOI18N
        equ0dBButton.setText("0 dB");
        equ0dBButton.addActionPerformedListener(new jcVerySmallButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                equ0dBButtonActionPerformed(evt);
            }
        });

        GroupLayout equ0dBButtonLayout = new GroupLayout(equ0dBButton);
        equ0dBButton.setLayout(equ0dBButtonLayout);
        equ0dBButtonLayout.setHorizontalGroup(
            equ0dBButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 29, Short.MAX_VALUE)
        );
        equ0dBButtonLayout.setVerticalGroup(
            equ0dBButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(equ0dBButton);
        // At 802,545, right next to the slider block whose last slider, equSlider9, spans x 787 to
        // 803.
        equ0dBButton.setBounds(802, 545, 29, 24);

        // Looks up resources for this class through the Swing Application Framework; keys combine
        // a component name and a property, as in frequencyDisplay.font, which is why each setName
        // value matches its field name.
        ResourceMap resourceMap = Application.getInstance().getContext().getResourceMap(DrataNoGUI.class);
        frequencyDisplay.setFont(resourceMap.getFont("frequencyDisplay.font")); // NOI18N
        frequencyDisplay.setForeground(resourceMap.getColor("frequencyDisplay.foreground")); // NOI18N
        // Right alignment keeps the last character at the label's right edge near x 360, over
        // digitPanel0 (343 to 359), however many characters the text has.
        frequencyDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        frequencyDisplay.setName("frequencyDisplay"); // NOI18N
        add(frequencyDisplay);
        // Spans x 150 to 360 and y 27 to 57, the same vertical band as the ten digit panels; they
        // are added later and are therefore painted beneath this label.
        frequencyDisplay.setBounds(150, 27, 210, 30);

        stepLabel.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        stepLabel.setForeground(new Color(210, 205, 248));
        stepLabel.setHorizontalAlignment(SwingConstants.LEFT);
        stepLabel.setText("STEP");
        stepLabel.setName("stepLabel"); // NOI18N
        add(stepLabel);
        // stepLabel and stepDisplay share the origin 255,60: the left-aligned STEP fills the first
        // 40 pixels and the right-aligned value ends at x 355, so they overlap only when the value
        // text grows to about 60 pixels.
        stepLabel.setBounds(255, 60, 40, 22);

        stepDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        stepDisplay.setForeground(new Color(210, 205, 248));
        stepDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        stepDisplay.setName("stepDisplay"); // NOI18N
        add(stepDisplay);
        stepDisplay.setBounds(255, 60, 100, 22);

        bankLabel.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        bankLabel.setForeground(new Color(210, 205, 248));
        bankLabel.setText("BANK:");
        bankLabel.setName("bankLabel"); // NOI18N
        add(bankLabel);
        // The left caption column at x 20 stacks EQU at y 60, BANK at 75 and MEM at 90, each
        // followed by its value label starting at x 57.
        bankLabel.setBounds(20, 75, 40, 22);

        memLabel.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        memLabel.setForeground(new Color(210, 205, 248));
        memLabel.setText("MEM:");
        memLabel.setName("memLabel"); // NOI18N
        add(memLabel);
        memLabel.setBounds(20, 90, 40, 22);

        equProfileLabel.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        equProfileLabel.setForeground(new Color(210, 205, 248));
        equProfileLabel.setText("EQU:");
        equProfileLabel.setName("equProfileLabel"); // NOI18N
        add(equProfileLabel);
        equProfileLabel.setBounds(20, 60, 40, 22);

        bankDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        bankDisplay.setForeground(new Color(210, 205, 248));
        bankDisplay.setHorizontalAlignment(SwingConstants.LEFT);
        // bankDisplay starts with text from the resource map, while memDisplay and
        // equProfileDisplay start empty.
        bankDisplay.setText(resourceMap.getString("bankDisplay.text")); // NOI18N
        bankDisplay.setName("bankDisplay"); // NOI18N
        add(bankDisplay);
        bankDisplay.setBounds(57, 75, 300, 22);

        memDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        memDisplay.setForeground(new Color(210, 205, 248));
        memDisplay.setHorizontalAlignment(SwingConstants.LEFT);
        memDisplay.setName("memDisplay"); // NOI18N
        add(memDisplay);
        memDisplay.setBounds(57, 90, 300, 22);

        equProfileDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        equProfileDisplay.setForeground(new Color(210, 205, 248));
        equProfileDisplay.setName("equProfileDisplay"); // NOI18N
        add(equProfileDisplay);
        equProfileDisplay.setBounds(57, 60, 200, 22);

        scanLabel.setFont(new Font("Arial", Font.PLAIN, 12)); // NOI18N
        scanLabel.setForeground(new Color(210, 205, 248));
        scanLabel.setText("SCAN");
        scanLabel.setName("scanLabel"); // NOI18N
        add(scanLabel);
        // scanLabel alone uses Arial; the other labels use Helvetica Neue OTS literals, so
        // changing the panel's text font means editing each label's own Font.
        scanLabel.setBounds(255, 75, 40, 22);

        scanDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        scanDisplay.setForeground(new Color(210, 205, 248));
        scanDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        scanDisplay.setName("scanDisplay"); // NOI18N
        add(scanDisplay);
        // scanDisplay and recordDisplay start at x 285 and are 70 wide, so their right-aligned
        // text ends at x 355, the same edge stepDisplay uses.
        scanDisplay.setBounds(285, 75, 70, 22);

        bandScopeSpanLabel.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        bandScopeSpanLabel.setForeground(new Color(210, 205, 248));
        bandScopeSpanLabel.setText("SPAN:");
        bandScopeSpanLabel.setName("bandScopeSpanLabel"); // NOI18N
        add(bandScopeSpanLabel);
        bandScopeSpanLabel.setBounds(25, 280, 40, 15);

        bandScopeSpanDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        bandScopeSpanDisplay.setForeground(new Color(210, 205, 248));
        bandScopeSpanDisplay.setName("bandScopeSpanDisplay"); // NOI18N
        add(bandScopeSpanDisplay);
        // The span value label runs from x 65 to 305 on the caption row at y 280, just above
        // bandScopePanel.
        bandScopeSpanDisplay.setBounds(65, 280, 240, 15);

        spectrogramSamplingLabel.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        spectrogramSamplingLabel.setForeground(new Color(210, 205, 248));
        spectrogramSamplingLabel.setText("SAMPLING:");
        spectrogramSamplingLabel.setName("spectrogramSamplingLabel"); // NOI18N
        add(spectrogramSamplingLabel);
        spectrogramSamplingLabel.setBounds(25, 540, 70, 15);

        spectrogramSamplingDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        spectrogramSamplingDisplay.setForeground(new Color(210, 205, 248));
        spectrogramSamplingDisplay.setText(resourceMap.getString("spectrogramSamplingDisplay.text")); // NOI18N
        spectrogramSamplingDisplay.setName("spectrogramSamplingDisplay"); // NOI18N
        add(spectrogramSamplingDisplay);
        // Starts with text from the resource map; its 55-pixel width, x 96 to 151, follows the
        // SAMPLING caption on the row above spectrogramPanel.
        spectrogramSamplingDisplay.setBounds(96, 540, 55, 15);

        bandDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        bandDisplay.setForeground(new Color(210, 205, 248));
        bandDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        bandDisplay.setName("bandDisplay"); // NOI18N
        add(bandDisplay);
        // bandDisplay (x 70, 40 wide) and filterDisplay (x 60, 50 wide) are both right-aligned and
        // end at x 110, so their values line up on the right.
        bandDisplay.setBounds(70, 25, 40, 22);

        filterDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        filterDisplay.setForeground(new Color(210, 205, 248));
        filterDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        filterDisplay.setName("filterDisplay"); // NOI18N
        add(filterDisplay);
        filterDisplay.setBounds(60, 40, 50, 22);

        busyDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 14)); // NOI18N
        busyDisplay.setForeground(new Color(210, 205, 248));
        busyDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        busyDisplay.setText("BUSY");
        busyDisplay.setName("busyDisplay"); // NOI18N
        add(busyDisplay);
        // Created with the text BUSY already set and visible; initComponents does not hide it.
        busyDisplay.setBounds(20, 20, 45, 22);

        freqLeftDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 18)); // NOI18N
        freqLeftDisplay.setForeground(new Color(210, 205, 248));
        freqLeftDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        freqLeftDisplay.setText("\u25c4");
        freqLeftDisplay.setName("freqLeftDisplay"); // NOI18N
        add(freqLeftDisplay);
        freqLeftDisplay.setBounds(25, 40, 18, 22);

        freqRightDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 18)); // NOI18N
        freqRightDisplay.setForeground(new Color(210, 205, 248));
        freqRightDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        freqRightDisplay.setText("\u25ba");
        freqRightDisplay.setName("freqRightDisplay"); // NOI18N
        add(freqRightDisplay);
        freqRightDisplay.setBounds(42, 40, 18, 22);

        // A transparent 512 by 96 surface; here it only gets mouse wiring, and being non-opaque it
        // lets the background image show wherever nothing else draws.
        bandScopePanel.setName("bandScopePanel"); // NOI18N
        bandScopePanel.setOpaque(false);
        // The only one of the three 512 by 96 panels with a mouse wheel listener.
        bandScopePanel.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent evt) {
                bandScopePanelMouseWheelMoved(evt);
            }
        });
        // Press, drag and release arrive in this panel's own coordinates, x 0 to 511 and y 0 to 95
        // while inside; once a press starts here, Swing keeps sending drag events to this panel
        // even when the pointer leaves it, so the coordinates can fall outside that range.
        bandScopePanel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                bandScopePanelMouseClicked(evt);
            }
            public void mouseExited(MouseEvent evt) {
                bandScopePanelMouseExited(evt);
            }
            public void mousePressed(MouseEvent evt) {
                bandScopePanelMousePressed(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                bandScopePanelMouseReleased(evt);
            }
        });
        bandScopePanel.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent evt) {
                bandScopePanelMouseDragged(evt);
            }
            public void mouseMoved(MouseEvent evt) {
                bandScopePanelMouseMoved(evt);
            }
        });

        GroupLayout bandScopePanelLayout = new GroupLayout(bandScopePanel);
        bandScopePanel.setLayout(bandScopePanelLayout);
        bandScopePanelLayout.setHorizontalGroup(
            bandScopePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 512, Short.MAX_VALUE)
        );
        bandScopePanelLayout.setVerticalGroup(
            bandScopePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 96, Short.MAX_VALUE)
        );
        add(bandScopePanel);
        // The three scope panels share x 18 and size 512 by 96 and start at y 298, 429 and 559,
        // leaving 35- and 34-pixel gaps that hold the caption rows at y 280, 410 and 540.
        bandScopePanel.setBounds(18, 298, 512, 96);

        AFSignalPanel.setName("AFSignalPanel"); // NOI18N
        AFSignalPanel.setOpaque(false);
        // Same click, exit, press, release, drag and move wiring as bandScopePanel, but without a
        // wheel listener.
        AFSignalPanel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                AFSignalPanelMouseClicked(evt);
            }
            public void mouseExited(MouseEvent evt) {
                AFSignalPanelMouseExited(evt);
            }
            public void mousePressed(MouseEvent evt) {
                AFSignalPanelMousePressed(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                AFSignalPanelMouseReleased(evt);
            }
        });
        AFSignalPanel.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent evt) {
                AFSignalPanelMouseDragged(evt);
            }
            public void mouseMoved(MouseEvent evt) {
                AFSignalPanelMouseMoved(evt);
            }
        });

        GroupLayout AFSignalPanelLayout = new GroupLayout(AFSignalPanel);
        AFSignalPanel.setLayout(AFSignalPanelLayout);
        AFSignalPanelLayout.setHorizontalGroup(
            AFSignalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 512, Short.MAX_VALUE)
        );
        AFSignalPanelLayout.setVerticalGroup(
            AFSignalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 96, Short.MAX_VALUE)
        );
        add(AFSignalPanel);
        AFSignalPanel.setBounds(18, 429, 512, 96);

        spectrogramPanel.setName("spectrogramPanel"); // NOI18N
        spectrogramPanel.setOpaque(false);
        spectrogramPanel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                spectrogramPanelMouseClicked(evt);
            }
            public void mouseExited(MouseEvent evt) {
                spectrogramPanelMouseExited(evt);
            }
            public void mousePressed(MouseEvent evt) {
                spectrogramPanelMousePressed(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                spectrogramPanelMouseReleased(evt);
            }
        });
        spectrogramPanel.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent evt) {
                spectrogramPanelMouseDragged(evt);
            }
            public void mouseMoved(MouseEvent evt) {
                spectrogramPanelMouseMoved(evt);
            }
        });

        GroupLayout spectrogramPanelLayout = new GroupLayout(spectrogramPanel);
        spectrogramPanel.setLayout(spectrogramPanelLayout);
        spectrogramPanelLayout.setHorizontalGroup(
            spectrogramPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 512, Short.MAX_VALUE)
        );
        spectrogramPanelLayout.setVerticalGroup(
            spectrogramPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 96, Short.MAX_VALUE)
        );
        add(spectrogramPanel);
        spectrogramPanel.setBounds(18, 559, 512, 96);

        bandScopeCursorDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        bandScopeCursorDisplay.setForeground(new Color(210, 205, 248));
        bandScopeCursorDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        bandScopeCursorDisplay.setName("bandScopeCursorDisplay"); // NOI18N
        add(bandScopeCursorDisplay);
        // The cursor readouts are right-aligned against the panels' right edge: this one ends at
        // 426 + 100 = 526, the AF signal and spectrogram readouts at 465 + 60 = 525.
        bandScopeCursorDisplay.setBounds(426, 280, 100, 15);

        AFSignalCursorDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        AFSignalCursorDisplay.setForeground(new Color(210, 205, 248));
        AFSignalCursorDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        // The AF cursor readout starts with text from the resource map, while
        // bandScopeCursorDisplay starts empty.
        AFSignalCursorDisplay.setText(resourceMap.getString("AFSignalCursorDisplay.text")); // NOI18N
        AFSignalCursorDisplay.setName("AFSignalCursorDisplay"); // NOI18N
        add(AFSignalCursorDisplay);
        AFSignalCursorDisplay.setBounds(465, 410, 60, 15);

        bandFilterDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        bandFilterDisplay.setForeground(new Color(210, 205, 248));
        bandFilterDisplay.setName("bandFilterDisplay"); // NOI18N
        add(bandFilterDisplay);
        // 250 pixels wide from x 200, on the caption row at y 410 above AFSignalPanel.
        bandFilterDisplay.setBounds(200, 410, 250, 15);

        recordLabel.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        recordLabel.setForeground(new Color(210, 205, 248));
        recordLabel.setText("REC");
        recordLabel.setName("recordLabel"); // NOI18N
        add(recordLabel);
        recordLabel.setBounds(255, 90, 40, 22);

        recordDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        recordDisplay.setForeground(new Color(210, 205, 248));
        recordDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        recordDisplay.setName("recordDisplay"); // NOI18N
        add(recordDisplay);
        recordDisplay.setBounds(285, 90, 70, 22);

        // The maximum is set before the minimum, then the value 0, the midpoint of -30 to 30; the
        // listener is attached afterwards, so this starting value is not delivered to
        // equSlider0ActionPerformed by it.
        equSlider0.setMaxValue(30);
        equSlider0.setMinValue(-30);
        equSlider0.setName("equSlider0"); // NOI18N
        equSlider0.setValue(0);
        equSlider0.addActionPerformedListener(new jcSlider.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                equSlider0ActionPerformed(evt);
            }
        });

        GroupLayout equSlider0Layout = new GroupLayout(equSlider0);
        equSlider0.setLayout(equSlider0Layout);
        equSlider0Layout.setHorizontalGroup(
            equSlider0Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        equSlider0Layout.setVerticalGroup(
            equSlider0Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 160, Short.MAX_VALUE)
        );
        add(equSlider0);
        // Each slider is 16 by 160 at y 480; equSlider0 sits at x 625 and each later one 18 pixels
        // further right, leaving 2-pixel gaps.
        equSlider0.setBounds(625, 480, 16, 160);

        equSlider1.setMaxValue(30);
        equSlider1.setMinValue(-30);
        equSlider1.setName("equSlider1"); // NOI18N
        equSlider1.setValue(0);
        equSlider1.addActionPerformedListener(new jcSlider.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                equSlider1ActionPerformed(evt);
            }
        });

        GroupLayout equSlider1Layout = new GroupLayout(equSlider1);
        equSlider1.setLayout(equSlider1Layout);
        equSlider1Layout.setHorizontalGroup(
            equSlider1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        equSlider1Layout.setVerticalGroup(
            equSlider1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 160, Short.MAX_VALUE)
        );
        add(equSlider1);
        equSlider1.setBounds(643, 480, 16, 160);

        equSlider2.setMaxValue(30);
        equSlider2.setMinValue(-30);
        equSlider2.setName("equSlider2"); // NOI18N
        equSlider2.setValue(0);
        equSlider2.addActionPerformedListener(new jcSlider.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                equSlider2ActionPerformed(evt);
            }
        });

        GroupLayout equSlider2Layout = new GroupLayout(equSlider2);
        equSlider2.setLayout(equSlider2Layout);
        equSlider2Layout.setHorizontalGroup(
            equSlider2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        equSlider2Layout.setVerticalGroup(
            equSlider2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 160, Short.MAX_VALUE)
        );
        add(equSlider2);
        equSlider2.setBounds(661, 480, 16, 160);

        equSlider3.setMaxValue(30);
        equSlider3.setMinValue(-30);
        equSlider3.setName("equSlider3"); // NOI18N
        equSlider3.setValue(0);
        equSlider3.addActionPerformedListener(new jcSlider.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                equSlider3ActionPerformed(evt);
            }
        });

        GroupLayout equSlider3Layout = new GroupLayout(equSlider3);
        equSlider3.setLayout(equSlider3Layout);
        equSlider3Layout.setHorizontalGroup(
            equSlider3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        equSlider3Layout.setVerticalGroup(
            equSlider3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 160, Short.MAX_VALUE)
        );
        add(equSlider3);
        equSlider3.setBounds(679, 480, 16, 160);

        equSlider4.setMaxValue(30);
        equSlider4.setMinValue(-30);
        equSlider4.setName("equSlider4"); // NOI18N
        equSlider4.setValue(0);
        equSlider4.addActionPerformedListener(new jcSlider.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                equSlider4ActionPerformed(evt);
            }
        });

        GroupLayout equSlider4Layout = new GroupLayout(equSlider4);
        equSlider4.setLayout(equSlider4Layout);
        equSlider4Layout.setHorizontalGroup(
            equSlider4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        equSlider4Layout.setVerticalGroup(
            equSlider4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 160, Short.MAX_VALUE)
        );
        add(equSlider4);
        equSlider4.setBounds(697, 480, 16, 160);

        equSlider5.setMaxValue(30);
        equSlider5.setMinValue(-30);
        equSlider5.setName("equSlider5"); // NOI18N
        equSlider5.setValue(0);
        equSlider5.addActionPerformedListener(new jcSlider.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                equSlider5ActionPerformed(evt);
            }
        });

        GroupLayout equSlider5Layout = new GroupLayout(equSlider5);
        equSlider5.setLayout(equSlider5Layout);
        equSlider5Layout.setHorizontalGroup(
            equSlider5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        equSlider5Layout.setVerticalGroup(
            equSlider5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 160, Short.MAX_VALUE)
        );
        add(equSlider5);
        equSlider5.setBounds(715, 480, 16, 160);

        equSlider6.setMaxValue(30);
        equSlider6.setMinValue(-30);
        equSlider6.setName("equSlider6"); // NOI18N
        equSlider6.setValue(0);
        equSlider6.addActionPerformedListener(new jcSlider.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                equSlider6ActionPerformed(evt);
            }
        });

        GroupLayout equSlider6Layout = new GroupLayout(equSlider6);
        equSlider6.setLayout(equSlider6Layout);
        equSlider6Layout.setHorizontalGroup(
            equSlider6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        equSlider6Layout.setVerticalGroup(
            equSlider6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 160, Short.MAX_VALUE)
        );
        add(equSlider6);
        equSlider6.setBounds(733, 480, 16, 160);

        equSlider7.setMaxValue(30);
        equSlider7.setMinValue(-30);
        equSlider7.setName("equSlider7"); // NOI18N
        equSlider7.setValue(0);
        equSlider7.addActionPerformedListener(new jcSlider.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                equSlider7ActionPerformed(evt);
            }
        });

        GroupLayout equSlider7Layout = new GroupLayout(equSlider7);
        equSlider7.setLayout(equSlider7Layout);
        equSlider7Layout.setHorizontalGroup(
            equSlider7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        equSlider7Layout.setVerticalGroup(
            equSlider7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 160, Short.MAX_VALUE)
        );
        add(equSlider7);
        equSlider7.setBounds(751, 480, 16, 160);

        equSlider8.setMaxValue(30);
        equSlider8.setMinValue(-30);
        equSlider8.setName("equSlider8"); // NOI18N
        equSlider8.setValue(0);
        equSlider8.addActionPerformedListener(new jcSlider.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                equSlider8ActionPerformed(evt);
            }
        });

        GroupLayout equSlider8Layout = new GroupLayout(equSlider8);
        equSlider8.setLayout(equSlider8Layout);
        equSlider8Layout.setHorizontalGroup(
            equSlider8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        equSlider8Layout.setVerticalGroup(
            equSlider8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 160, Short.MAX_VALUE)
        );
        add(equSlider8);
        equSlider8.setBounds(769, 480, 16, 160);

        equSlider9.setMaxValue(30);
        equSlider9.setMinValue(-30);
        equSlider9.setName("equSlider9"); // NOI18N
        equSlider9.setValue(0);
        equSlider9.addActionPerformedListener(new jcSlider.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                equSlider9ActionPerformed(evt);
            }
        });

        GroupLayout equSlider9Layout = new GroupLayout(equSlider9);
        equSlider9.setLayout(equSlider9Layout);
        equSlider9Layout.setHorizontalGroup(
            equSlider9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        equSlider9Layout.setVerticalGroup(
            equSlider9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 160, Short.MAX_VALUE)
        );
        add(equSlider9);
        // equSlider9 lands at 625 + 18 * 9 = 787, so the slider block spans x 625 to 803.
        equSlider9.setBounds(787, 480, 16, 160);

        // sMeter00 to sMeter18 get the green background (51,153,0) and sMeter19 to sMeter25 the
        // red (190,0,0), so the last 7 of the 26 segments are red.
        sMeter00.setBackground(new Color(51, 153, 0));
        sMeter00.setName("sMeter00"); // NOI18N
        sMeter00.setOpaque(true);
        add(sMeter00);
        // Segment i sits at x = 32 + 12 * i, y 116, with size 10 by 8, leaving 2-pixel gaps;
        // opaque is required, otherwise the JLabel would not paint its background color at all.
        sMeter00.setBounds(32, 116, 10, 8);

        sMeter01.setBackground(new Color(51, 153, 0));
        sMeter01.setName("sMeter01"); // NOI18N
        sMeter01.setOpaque(true);
        add(sMeter01);
        sMeter01.setBounds(44, 116, 10, 8);

        sMeter02.setBackground(new Color(51, 153, 0));
        sMeter02.setName("sMeter02"); // NOI18N
        sMeter02.setOpaque(true);
        add(sMeter02);
        sMeter02.setBounds(56, 116, 10, 8);

        sMeter03.setBackground(new Color(51, 153, 0));
        sMeter03.setName("sMeter03"); // NOI18N
        sMeter03.setOpaque(true);
        add(sMeter03);
        sMeter03.setBounds(68, 116, 10, 8);

        sMeter04.setBackground(new Color(51, 153, 0));
        sMeter04.setName("sMeter04"); // NOI18N
        sMeter04.setOpaque(true);
        add(sMeter04);
        sMeter04.setBounds(80, 116, 10, 8);

        sMeter05.setBackground(new Color(51, 153, 0));
        sMeter05.setName("sMeter05"); // NOI18N
        sMeter05.setOpaque(true);
        add(sMeter05);
        sMeter05.setBounds(92, 116, 10, 8);

        sMeter06.setBackground(new Color(51, 153, 0));
        sMeter06.setName("sMeter06"); // NOI18N
        sMeter06.setOpaque(true);
        add(sMeter06);
        sMeter06.setBounds(104, 116, 10, 8);

        sMeter07.setBackground(new Color(51, 153, 0));
        sMeter07.setName("sMeter07"); // NOI18N
        sMeter07.setOpaque(true);
        add(sMeter07);
        sMeter07.setBounds(116, 116, 10, 8);

        sMeter08.setBackground(new Color(51, 153, 0));
        sMeter08.setName("sMeter08"); // NOI18N
        sMeter08.setOpaque(true);
        add(sMeter08);
        sMeter08.setBounds(128, 116, 10, 8);

        sMeter09.setBackground(new Color(51, 153, 0));
        sMeter09.setName("sMeter09"); // NOI18N
        sMeter09.setOpaque(true);
        add(sMeter09);
        sMeter09.setBounds(140, 116, 10, 8);

        sMeter10.setBackground(new Color(51, 153, 0));
        sMeter10.setName("sMeter10"); // NOI18N
        sMeter10.setOpaque(true);
        add(sMeter10);
        sMeter10.setBounds(152, 116, 10, 8);

        sMeter11.setBackground(new Color(51, 153, 0));
        sMeter11.setName("sMeter11"); // NOI18N
        sMeter11.setOpaque(true);
        add(sMeter11);
        sMeter11.setBounds(164, 116, 10, 8);

        sMeter12.setBackground(new Color(51, 153, 0));
        sMeter12.setName("sMeter12"); // NOI18N
        sMeter12.setOpaque(true);
        add(sMeter12);
        sMeter12.setBounds(176, 116, 10, 8);

        sMeter13.setBackground(new Color(51, 153, 0));
        sMeter13.setName("sMeter13"); // NOI18N
        sMeter13.setOpaque(true);
        add(sMeter13);
        sMeter13.setBounds(188, 116, 10, 8);

        sMeter14.setBackground(new Color(51, 153, 0));
        sMeter14.setName("sMeter14"); // NOI18N
        sMeter14.setOpaque(true);
        add(sMeter14);
        sMeter14.setBounds(200, 116, 10, 8);

        sMeter15.setBackground(new Color(51, 153, 0));
        sMeter15.setName("sMeter15"); // NOI18N
        sMeter15.setOpaque(true);
        add(sMeter15);
        sMeter15.setBounds(212, 116, 10, 8);

        sMeter16.setBackground(new Color(51, 153, 0));
        sMeter16.setName("sMeter16"); // NOI18N
        sMeter16.setOpaque(true);
        add(sMeter16);
        sMeter16.setBounds(224, 116, 10, 8);

        sMeter17.setBackground(new Color(51, 153, 0));
        sMeter17.setName("sMeter17"); // NOI18N
        sMeter17.setOpaque(true);
        add(sMeter17);
        sMeter17.setBounds(236, 116, 10, 8);

        sMeter18.setBackground(new Color(51, 153, 0));
        sMeter18.setName("sMeter18"); // NOI18N
        sMeter18.setOpaque(true);
        add(sMeter18);
        sMeter18.setBounds(248, 116, 10, 8);

        sMeter19.setBackground(new Color(190, 0, 0));
        sMeter19.setName("sMeter19"); // NOI18N
        sMeter19.setOpaque(true);
        add(sMeter19);
        // sMeter19, the first red segment, lands at 32 + 12 * 19 = 260.
        sMeter19.setBounds(260, 116, 10, 8);

        sMeter20.setBackground(new Color(190, 0, 0));
        sMeter20.setName("sMeter20"); // NOI18N
        sMeter20.setOpaque(true);
        add(sMeter20);
        sMeter20.setBounds(272, 116, 10, 8);

        sMeter21.setBackground(new Color(190, 0, 0));
        sMeter21.setName("sMeter21"); // NOI18N
        sMeter21.setOpaque(true);
        add(sMeter21);
        sMeter21.setBounds(284, 116, 10, 8);

        sMeter22.setBackground(new Color(190, 0, 0));
        sMeter22.setName("sMeter22"); // NOI18N
        sMeter22.setOpaque(true);
        add(sMeter22);
        sMeter22.setBounds(296, 116, 10, 8);

        sMeter23.setBackground(new Color(190, 0, 0));
        sMeter23.setName("sMeter23"); // NOI18N
        sMeter23.setOpaque(true);
        add(sMeter23);
        sMeter23.setBounds(308, 116, 10, 8);

        sMeter24.setBackground(new Color(190, 0, 0));
        sMeter24.setName("sMeter24"); // NOI18N
        sMeter24.setOpaque(true);
        add(sMeter24);
        sMeter24.setBounds(320, 116, 10, 8);

        sMeter25.setBackground(new Color(190, 0, 0));
        sMeter25.setName("sMeter25"); // NOI18N
        sMeter25.setOpaque(true);
        add(sMeter25);
        // sMeter25 at 332 ends at x 342, the right end of the meter row.
        sMeter25.setBounds(332, 116, 10, 8);

        squelchMeter.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        squelchMeter.setForeground(new Color(210, 205, 248));
        squelchMeter.setText("\u25bc");
        squelchMeter.setName("squelchMeter"); // NOI18N
        add(squelchMeter);
        // A 10 by 10 marker label on y 106, just above the segment row at y 116, starting over
        // sMeter00's column at x 32.
        squelchMeter.setBounds(32, 106, 10, 10);

        equFreqLabel.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 9)); // NOI18N
        equFreqLabel.setText("15   30   60  125 250 500  1k  2k   4k   8k");
        equFreqLabel.setName("equFreqLabel"); // NOI18N
        add(equFreqLabel);
        // Placed at y 640, directly under the sliders that end at 480 + 160 = 640, starting one
        // pixel right of equSlider0 and running 180 pixels across the ten slider columns.
        equFreqLabel.setBounds(626, 640, 180, 10);

        minButton.setIcon(new ImageIcon(getClass().getResource("/mycontrols/images/jcMinButton_std.png"))); // NOI18N
        // The default cursor is set explicitly, so these labels show a plain arrow on the top bar
        // rather than inheriting a cursor from an ancestor.
        minButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        minButton.setName("minButton"); // NOI18N
        minButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                minButtonMouseClicked(evt);
            }
            public void mouseEntered(MouseEvent evt) {
                minButtonMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                minButtonMouseExited(evt);
            }
        });
        add(minButton);
        // minButton and closeButton are both 15 by 15 at y 18, 20 pixels apart at x 780 and 800.
        minButton.setBounds(780, 18, 15, 15);

        closeButton.setIcon(new ImageIcon(getClass().getResource("/mycontrols/images/jcCloseButton_std.png"))); // NOI18N
        closeButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        closeButton.setName("closeButton"); // NOI18N
        closeButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                closeButtonMouseClicked(evt);
            }
            public void mouseEntered(MouseEvent evt) {
                closeButtonMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                closeButtonMouseExited(evt);
            }
        });
        add(closeButton);
        closeButton.setBounds(800, 18, 15, 15);

        debugClickArea.setText(resourceMap.getString("debugClickArea.text")); // NOI18N
        debugClickArea.setName("debugClickArea"); // NOI18N
        debugClickArea.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                debugClickAreaMouseClicked(evt);
            }
        });
        add(debugClickArea);
        // The 30 by 30 click area at 520,10 lies in the gap between the frequency block and the
        // power button.
        debugClickArea.setBounds(520, 10, 30, 30);

        announcePanel.setName("announcePanel"); // NOI18N
        announcePanel.setOpaque(false);
        // A second container without a layout manager: its children use announcePanel's own
        // coordinates, so dateDisplay's y 3 means 3 pixels below announcePanel's top at 55.
        announcePanel.setLayout(null);

        dateDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        dateDisplay.setForeground(new Color(210, 205, 248));
        dateDisplay.setName("dateDisplay"); // NOI18N
        announcePanel.add(dateDisplay);
        dateDisplay.setBounds(0, 3, 196, 15);

        stationDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        stationDisplay.setForeground(new Color(210, 205, 248));
        stationDisplay.setName("stationDisplay"); // NOI18N
        announcePanel.add(stationDisplay);
        // dateDisplay, stationDisplay, receiverDisplay and antennaDisplay are all 196 wide, the
        // panel's full width, at y 3, 30, 50 and 70.
        stationDisplay.setBounds(0, 30, 196, 15);

        receiverDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        receiverDisplay.setForeground(new Color(210, 205, 248));
        receiverDisplay.setName("receiverDisplay"); // NOI18N
        announcePanel.add(receiverDisplay);
        receiverDisplay.setBounds(0, 50, 196, 15);

        antennaDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        antennaDisplay.setForeground(new Color(210, 205, 248));
        antennaDisplay.setName("antennaDisplay"); // NOI18N
        announcePanel.add(antennaDisplay);
        antennaDisplay.setBounds(0, 70, 196, 15);

        announceDisplay.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        announceDisplay.setForeground(new Color(190, 0, 0));
        announceDisplay.setText(resourceMap.getString("announceDisplay.text")); // NOI18N
        announceDisplay.setName("announceDisplay"); // NOI18N
        announcePanel.add(announceDisplay);
        // Its y of 90 equals announcePanel's full height, so at these starting bounds it lies just
        // outside the panel's visible area and is clipped; the 90-pixel height matches the
        // panel's.
        announceDisplay.setBounds(0, 90, 196, 90);

        // Added to this panel only after its children are in place; 627,55 at 196 by 90 puts it
        // above the big button block that starts at y 160.
        add(announcePanel);
        announcePanel.setBounds(627, 55, 196, 90);

        digitPanel0.setName("digitPanel0"); // NOI18N
        digitPanel0.setOpaque(false);
        // Each digit panel forwards wheel turns and clicks to its own handler pair; the
        // MouseWheelEvent carries the wheel rotation, whose sign gives the turn direction.
        digitPanel0.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent evt) {
                digitPanel0MouseWheelMoved(evt);
            }
        });
        digitPanel0.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                digitPanel0MouseClicked(evt);
            }
        });

        GroupLayout digitPanel0Layout = new GroupLayout(digitPanel0);
        digitPanel0.setLayout(digitPanel0Layout);
        digitPanel0Layout.setHorizontalGroup(
            digitPanel0Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        digitPanel0Layout.setVerticalGroup(
            digitPanel0Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );
        add(digitPanel0);
        // The digit panels run right to left in 18-pixel steps inside groups of three, with a
        // 27-pixel step between groups: 343, 325, 307, then 280, 262, 244, then 217, 199, 181, and
        // finally 154 alone.
        digitPanel0.setBounds(343, 27, 16, 30);

        digitPanel1.setName("digitPanel1"); // NOI18N
        digitPanel1.setOpaque(false);
        digitPanel1.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent evt) {
                digitPanel1MouseWheelMoved(evt);
            }
        });
        digitPanel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                digitPanel1MouseClicked(evt);
            }
        });

        GroupLayout digitPanel1Layout = new GroupLayout(digitPanel1);
        digitPanel1.setLayout(digitPanel1Layout);
        digitPanel1Layout.setHorizontalGroup(
            digitPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        digitPanel1Layout.setVerticalGroup(
            digitPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );
        add(digitPanel1);
        digitPanel1.setBounds(325, 27, 16, 30);

        digitPanel2.setName("digitPanel2"); // NOI18N
        digitPanel2.setOpaque(false);
        digitPanel2.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent evt) {
                digitPanel2MouseWheelMoved(evt);
            }
        });
        digitPanel2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                digitPanel2MouseClicked(evt);
            }
        });

        GroupLayout digitPanel2Layout = new GroupLayout(digitPanel2);
        digitPanel2.setLayout(digitPanel2Layout);
        digitPanel2Layout.setHorizontalGroup(
            digitPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        digitPanel2Layout.setVerticalGroup(
            digitPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );
        add(digitPanel2);
        digitPanel2.setBounds(307, 27, 16, 30);

        digitPanel3.setName("digitPanel3"); // NOI18N
        digitPanel3.setOpaque(false);
        digitPanel3.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent evt) {
                digitPanel3MouseWheelMoved(evt);
            }
        });
        digitPanel3.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                digitPanel3MouseClicked(evt);
            }
        });

        GroupLayout digitPanel3Layout = new GroupLayout(digitPanel3);
        digitPanel3.setLayout(digitPanel3Layout);
        digitPanel3Layout.setHorizontalGroup(
            digitPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        digitPanel3Layout.setVerticalGroup(
            digitPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );
        add(digitPanel3);
        // digitPanel3 starts the second group: 307 - 27 = 280, nine pixels more than the 18-pixel
        // step used inside a group.
        digitPanel3.setBounds(280, 27, 16, 30);

        digitPanel4.setName("digitPanel4"); // NOI18N
        digitPanel4.setOpaque(false);
        digitPanel4.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent evt) {
                digitPanel4MouseWheelMoved(evt);
            }
        });
        digitPanel4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                digitPanel4MouseClicked(evt);
            }
        });

        GroupLayout digitPanel4Layout = new GroupLayout(digitPanel4);
        digitPanel4.setLayout(digitPanel4Layout);
        digitPanel4Layout.setHorizontalGroup(
            digitPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        digitPanel4Layout.setVerticalGroup(
            digitPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );
        add(digitPanel4);
        digitPanel4.setBounds(262, 27, 16, 30);

        digitPanel5.setName("digitPanel5"); // NOI18N
        digitPanel5.setOpaque(false);
        digitPanel5.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent evt) {
                digitPanel5MouseWheelMoved(evt);
            }
        });
        digitPanel5.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                digitPanel5MouseClicked(evt);
            }
        });

        GroupLayout digitPanel5Layout = new GroupLayout(digitPanel5);
        digitPanel5.setLayout(digitPanel5Layout);
        digitPanel5Layout.setHorizontalGroup(
            digitPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        digitPanel5Layout.setVerticalGroup(
            digitPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );
        add(digitPanel5);
        digitPanel5.setBounds(244, 27, 16, 30);

        digitPanel6.setName("digitPanel6"); // NOI18N
        digitPanel6.setOpaque(false);
        digitPanel6.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent evt) {
                digitPanel6MouseWheelMoved(evt);
            }
        });
        digitPanel6.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                digitPanel6MouseClicked(evt);
            }
        });

        GroupLayout digitPanel6Layout = new GroupLayout(digitPanel6);
        digitPanel6.setLayout(digitPanel6Layout);
        digitPanel6Layout.setHorizontalGroup(
            digitPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        digitPanel6Layout.setVerticalGroup(
            digitPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );
        add(digitPanel6);
        digitPanel6.setBounds(217, 27, 16, 30);

        digitPanel7.setName("digitPanel7"); // NOI18N
        digitPanel7.setOpaque(false);
        digitPanel7.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent evt) {
                digitPanel7MouseWheelMoved(evt);
            }
        });
        digitPanel7.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                digitPanel7MouseClicked(evt);
            }
        });

        GroupLayout digitPanel7Layout = new GroupLayout(digitPanel7);
        digitPanel7.setLayout(digitPanel7Layout);
        digitPanel7Layout.setHorizontalGroup(
            digitPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        digitPanel7Layout.setVerticalGroup(
            digitPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );
        add(digitPanel7);
        digitPanel7.setBounds(199, 27, 16, 30);

        digitPanel8.setName("digitPanel8"); // NOI18N
        digitPanel8.setOpaque(false);
        digitPanel8.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent evt) {
                digitPanel8MouseWheelMoved(evt);
            }
        });
        digitPanel8.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                digitPanel8MouseClicked(evt);
            }
        });

        GroupLayout digitPanel8Layout = new GroupLayout(digitPanel8);
        digitPanel8.setLayout(digitPanel8Layout);
        digitPanel8Layout.setHorizontalGroup(
            digitPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        digitPanel8Layout.setVerticalGroup(
            digitPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );
        add(digitPanel8);
        digitPanel8.setBounds(181, 27, 16, 30);

        digitPanel9.setName("digitPanel9"); // NOI18N
        digitPanel9.setOpaque(false);
        digitPanel9.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent evt) {
                digitPanel9MouseWheelMoved(evt);
            }
        });
        digitPanel9.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                digitPanel9MouseClicked(evt);
            }
        });

        GroupLayout digitPanel9Layout = new GroupLayout(digitPanel9);
        digitPanel9.setLayout(digitPanel9Layout);
        digitPanel9Layout.setHorizontalGroup(
            digitPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 16, Short.MAX_VALUE)
        );
        digitPanel9Layout.setVerticalGroup(
            digitPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );
        add(digitPanel9);
        // digitPanel9 at 154 starts 4 pixels inside frequencyDisplay's left edge at 150,
        // completing the ten panels that cover the display from 154 to 359.
        digitPanel9.setBounds(154, 27, 16, 30);

        pcronlineButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 10)); // NOI18N
        pcronlineButton.setName("pcronlineButton"); // NOI18N
        pcronlineButton.setText("PCR OnLine");
        pcronlineButton.addActionPerformedListener(new jcBigButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                pcronlineButtonActionPerformed(evt);
            }
        });

        GroupLayout pcronlineButtonLayout = new GroupLayout(pcronlineButton);
        pcronlineButton.setLayout(pcronlineButtonLayout);
        pcronlineButtonLayout.setHorizontalGroup(
            pcronlineButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 102, Short.MAX_VALUE)
        );
        pcronlineButtonLayout.setVerticalGroup(
            pcronlineButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );
        add(pcronlineButton);
        // Last of the 622 column of big buttons at y 235, on the same row as aboutButton in the
        // 726 column.
        pcronlineButton.setBounds(622, 235, 102, 24);

        // Font and color come from the resource map, unlike AFSignalCursorDisplay, which uses
        // literal values at the matching position above AFSignalPanel.
        spectrogramCursorDisplay.setFont(resourceMap.getFont("spectrogramCursorDisplay.font")); // NOI18N
        spectrogramCursorDisplay.setForeground(resourceMap.getColor("spectrogramCursorDisplay.foreground")); // NOI18N
        spectrogramCursorDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        spectrogramCursorDisplay.setName("spectrogramCursorDisplay"); // NOI18N
        add(spectrogramCursorDisplay);
        spectrogramCursorDisplay.setBounds(465, 540, 60, 15);

        bandFilterDisplay1.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        bandFilterDisplay1.setForeground(resourceMap.getColor("bandFilterDisplay1.foreground")); // NOI18N
        bandFilterDisplay1.setName("bandFilterDisplay1"); // NOI18N
        add(bandFilterDisplay1);
        bandFilterDisplay1.setBounds(200, 540, 250, 15);

        dummyLabel.setText(resourceMap.getString("dummyLabel.text")); // NOI18N
        dummyLabel.setName("dummyLabel"); // NOI18N
        add(dummyLabel);
        // A 10 by 10 label at 540,450 with only resource-map text and no listeners.
        dummyLabel.setBounds(540, 450, 10, 10);

        // Added last on purpose: Swing paints a container's children from the highest index down,
        // so this last-added image is painted first and every earlier control appears on top of
        // it. A component added after this point would be painted beneath the background and
        // hidden.
        background.setIcon(new ImageIcon(getClass().getResource("/myresources/background.png"))); // NOI18N
        background.setName("background"); // NOI18N
        add(background);
        // Bounds match the panel's fixed 843 by 671 size, so the image covers the whole surface
        // from the origin.
        background.setBounds(0, 0, 843, 671);
    }

/***************************************************
        Methods
 ***************************************************/

   private class ProcessSpectrogram extends Thread {
      ProcessSpectrogram() {
         spectrogramThread = this;
      }
      @Override
      public void run() {
         // The audio and spectrogram state are both checked again on each pass, so closing the
         // audio, switching the spectrogram off or starting a newer thread ends the loop at the
         // next check.
         while ( spectrogramThread == this && ( Server.Audio.isOpen() || Server.Audio.isListening() ) && Client.Spectrogram.isOn() ) {
             refreshSpectrogramPanel();
             // The pause between refreshes is the spectrogram sampling value read on each pass, so
             // the sampling knob changes the interval of a running thread without restarting it.
             sleepn( Client.Spectrogram.getSamplingValue() );
         }
         // Runs once the loop exits, so the panel is left blank rather than showing the last
         // frame; a newer thread draws the panel itself.
         if ( spectrogramThread == this ) clearSpectrogramPanel();
      }
   }
   
/***************************************************
        Events
 ***************************************************/
    
/*===================================================
     Knobs
 ===================================================*/

   private void frequencyKnobActionPerformed( ActionEvent evt ) {
      Client.Frequency.set( frequencyKnob.getValue() );
      // The knob angle is stored next to the frequency because the scan handler later steps
      // Client.Frequency's angle and copies it back to this knob.
      Client.Frequency.setAngle( frequencyKnob.getAngle() );
      Refresh.frequency();
      Refresh.SMeter();
      refreshBandscopePanel();
   }

   private void AFGainKnobActionPerformed( ActionEvent evt ) {
      Client.AFGain.set( AFGainKnob.getValue() );
   }

   private void squelchKnobActionPerformed( ActionEvent evt ) {
      Client.Squelch.set( squelchKnob.getValue() );
      Refresh.squelchMeter();
   }

   private void IFShiftKnobActionPerformed( ActionEvent evt ) {
      Client.IFShift.set( IFShiftKnob.getValue() );
   }

   private void stepKnobActionPerformed( ActionEvent evt ) {
      Client.Step.set( stepKnob.getValue() );
      // Keeps the scan direction while taking the new step size: the sign of the old scan step
      // times the new step value. An old scan step of -12500 with a new step value of 25000 gives
      // -25000. An old scan step of 0 keeps the scan step at 0.
      Client.Scan.setStep( Long.signum( Client.Scan.getStep() ) * Client.Step.getValue() );
      Refresh.step();
   }

   private void bankKnobActionPerformed( ActionEvent evt ) {
      // A running or paused scan is stopped and its display refreshed before the bank changes; the
      // memory knob and both set buttons use the same guard.
      if ( Client.Scan.isScanning() || Client.Scan.isPaused() ) {
          Client.Scan.stop();
          Refresh.scan();
      }
      Client.Memories.setCurrentBank( bankKnob.getValue() );
      Refresh.bank();
   }

   private void memKnobActionPerformed( ActionEvent evt ) {
      if ( Client.Scan.isScanning() || Client.Scan.isPaused() ) {
          Client.Scan.stop();
          Refresh.scan();
      }
      Client.Memories.setCurrentMem( memKnob.getValue() );
      Refresh.mem();
   }

   private void muteButtonActionPerformed( ActionEvent evt ) {
      Client.AFGain.setMute( muteButton.isSelected() );
   }

   private void monitorButtonActionPerformed( ActionEvent evt ) {
      Client.Squelch.setMonitor( monitorButton.isSelected() );
   }

   private void centerButtonActionPerformed( ActionEvent evt ) {
      // Sets the IF shift to the fixed value 130. The IF shift display is then refreshed, because
      // this value does not come from the knob.
      Client.IFShift.set( 130 );
      Refresh.IFShift();
   }

   private void AMButtonActionPerformed( ActionEvent evt ) {
      // Each mode button passes a fixed band code to Client.Band, then refreshes the band display
      // and after it the filter display.
      Client.Band.set( 2 );
      Refresh.band();
      Refresh.filter();
   }

   private void LSBButtonActionPerformed( ActionEvent evt ) {
      Client.Band.set( 0 );
      Refresh.band();
      Refresh.filter();
   }

   private void USBButtonActionPerformed( ActionEvent evt ) {
      Client.Band.set( 1 );
      Refresh.band();
      Refresh.filter();
   }

   private void CWButtonActionPerformed( ActionEvent evt ) {
      Client.Band.set( 3 );
      Refresh.band();
      Refresh.filter();
   }

   private void FMButtonActionPerformed( ActionEvent evt ) {
      Client.Band.set( 5 );
      Refresh.band();
      Refresh.filter();
   }

   private void WFMButtonActionPerformed( ActionEvent evt ) {
      Client.Band.set( 6 );
      Refresh.band();
      Refresh.filter();
   }

   private void filter0ButtonActionPerformed( ActionEvent evt ) {
      // The filter buttons each select one filter index from 0 to 4 directly.
      Client.Filter.set( 0 );
      Refresh.filter();
   }

   private void filter1ButtonActionPerformed( ActionEvent evt ) {
      Client.Filter.set( 1 );
      Refresh.filter();
   }

   private void filter2ButtonActionPerformed( ActionEvent evt ) {
      Client.Filter.set( 2 );
      Refresh.filter();
   }

   private void filter3ButtonActionPerformed( ActionEvent evt ) {
      Client.Filter.set( 3 );
      Refresh.filter();
   }

   private void filter4ButtonActionPerformed( ActionEvent evt ) {
      Client.Filter.set( 4 );
      Refresh.filter();
   }

   private void VSCButtonActionPerformed( ActionEvent evt ) {
      Client.VSC.setOn( VSCButton.isSelected() );
   }

   private void AFCButtonActionPerformed( ActionEvent evt ) {
      Client.AFC.setOn( AFCButton.isSelected() );
   }

   private void NBButtonActionPerformed( ActionEvent evt ) {
      Client.NB.setOn( NBButton.isSelected() );
   }

   private void ATTButtonActionPerformed( ActionEvent evt ) {
      Client.ATT.setOn( ATTButton.isSelected() );
   }

   private void AGCButtonActionPerformed( ActionEvent evt ) {
      Client.AGC.setOn( AGCButton.isSelected() );
   }

/*===================================================
     Displays
 ===================================================*/

   private void bandScopeButtonActionPerformed( ActionEvent evt ) {
      Client.Bandscope.setOn( bandScopeButton.isSelected() );
      // Switching the bandscope off clears its panel so no stale trace remains; the span display
      // is refreshed in both cases.
      if ( !Client.Bandscope.isOn() ) {
          clearBandScopePanel();
      }
      Refresh.bandScopeSpan();
   }

   private void bandScopeSpanKnobActionPerformed( ActionEvent evt ) {
      Client.Bandscope.setSpan( bandScopeSpanKnob.getValue() );
      // The span is stored in the client state first, so Receiver.setBandscope sends the value
      // just set.
      Receiver.setBandscope();
      Refresh.bandScopeSpan();
   }

   private void AFSignalButtonActionPerformed( ActionEvent evt ) {
      Client.AFSignal.setOn( AFSignalButton.isSelected() );
      Refresh.bandFilterDisplay();
   }
   
   private void AFSignalTimeButtonActionPerformed( ActionEvent evt ) {
      // The mode strings must match exactly, because every spectrum mouse handler tests
      // getMode().equals("FREQUENCY").
      Client.AFSignal.setMode("TIME");
      Refresh.bandFilterDisplay();
      Refresh.AFSignalModeButtons();
   }

   private void AFSignalFreqButtonActionPerformed( ActionEvent evt ) {
      Client.AFSignal.setMode("FREQUENCY");
      Refresh.bandFilterDisplay();
      Refresh.AFSignalModeButtons();
   }

   private void spectrogramButtonActionPerformed( ActionEvent evt ) {
      Client.Spectrogram.setOn( spectrogramButton.isSelected() );
      Refresh.spectrogramButton();
      Refresh.spectrogramSampling();
      Refresh.bandFilterDisplay();
      // A new thread starts on every click and replaces the running one, including on a click
      // that switches the spectrogram off; in that case, if isOn then reports false, the loop
      // body never runs and the thread only clears the panel.
      new ProcessSpectrogram().start();
   }

   private void spectrogramSamplingKnobActionPerformed( ActionEvent evt ) {
      Client.Spectrogram.setSampling( spectrogramSamplingKnob.getValue() );
      Refresh.spectrogramSampling();
   }

   private void equalizerButtonActionPerformed( ActionEvent evt ) {
      Client.Equalizer.setOn( equalizerButton.isSelected() );
      Refresh.equalizerButton();
   }

   private void equProfileKnobActionPerformed( ActionEvent evt ) {
      Client.Equalizer.setCurrentProfile( equProfileKnob.getValue() );
      Refresh.equProfile();
   }

   private void scanDelayKnobActionPerformed( ActionEvent evt ) {
      Client.Scan.setDelay( scanDelayKnob.getValue() );
      Refresh.scan();
   }

/*===================================================
     Recording Panel 
 ===================================================*/

   private void recordStartButtonActionPerformed( ActionEvent evt ) {
      // Recording toggles only when audio is open and the tuned frequency is not blocked. The
      // counter is reset to 0 on both start and stop, and the record display is refreshed even
      // when nothing changed.
      if ( Server.Audio.isOpen() && !Client.Frequency.isBlocked( Client.Frequency.get() ) ) {
         Client.Record.setCounter( 0.0 );
         if ( Client.Record.isRecording() ) {
             Client.Record.stop();
         } else {
             Client.Record.start();
         }
      }
      Refresh.record();
   }

   private void recordPauseButtonActionPerformed( ActionEvent evt ) {
      // Pause and resume toggle only during a recording with audio open; otherwise the click only
      // refreshes the display.
      if ( Server.Audio.isOpen() && Client.Record.isRecording() ) {
         if ( Client.Record.isPaused() ) {
             Client.Record.resume();
         } else {
             Client.Record.pause();
         }
      }
      Refresh.record();
   }

   private void useSquelchButtonActionPerformed( ActionEvent evt ) {
      Client.Record.setUseSquelchOn( useSquelchButton.isSelected() );
   }

   private void filesButtonActionPerformed( ActionEvent evt ) {
      // Each click builds a new FilesBox on a fresh JFrame owner with this panel's context, and
      // setLocationRelativeTo(null) centres it on screen.
      FilesBox filesBox=new FilesBox( new JFrame(), true, this.context );
      filesBox.setLocationRelativeTo( null );
      filesBox.setVisible( true );
   }

/*===================================================
     DSP Panel 
 ===================================================*/

   private void DSPButtonActionPerformed( ActionEvent evt ) {
      Client.DSP.setOn( DSPButton.isSelected() );
   }

   private void ANFButtonActionPerformed( ActionEvent evt ) {
      Client.DSP.setANFOn( ANFButton.isSelected() );
   }

   private void NRKnobActionPerformed( ActionEvent evt ) {
      Client.DSP.setNR( NRKnob.getValue() );
      Refresh.NR();
   }

   private void equSlider0ActionPerformed( ActionEvent evt ) {
      // Each equalizer slider writes its own band index from 0 to 9, which must match the number
      // in the field name.
      Client.Equalizer.setSlider( 0, equSlider0.getValue() );
   }

   private void equSlider1ActionPerformed( ActionEvent evt ) {
      Client.Equalizer.setSlider( 1, equSlider1.getValue() );
   }

   private void equSlider2ActionPerformed( ActionEvent evt ) {
      Client.Equalizer.setSlider( 2, equSlider2.getValue() );
   }

   private void equSlider4ActionPerformed( ActionEvent evt ) {
      Client.Equalizer.setSlider( 4, equSlider4.getValue() );
   }

   private void equSlider3ActionPerformed( ActionEvent evt ) {
      Client.Equalizer.setSlider( 3, equSlider3.getValue() );
    }

   private void equSlider5ActionPerformed( ActionEvent evt ) {
      Client.Equalizer.setSlider( 5, equSlider5.getValue() );
   }

   private void equSlider6ActionPerformed( ActionEvent evt ) {
      Client.Equalizer.setSlider( 6, equSlider6.getValue() );
   }

   private void equSlider7ActionPerformed( ActionEvent evt ) {
      Client.Equalizer.setSlider( 7, equSlider7.getValue() );
   }

   private void equSlider8ActionPerformed( ActionEvent evt ) {
      Client.Equalizer.setSlider( 8, equSlider8.getValue() );
   }

   private void equSlider9ActionPerformed( ActionEvent evt ) {
      Client.Equalizer.setSlider( 9, equSlider9.getValue() );
   }

/*===================================================
     Cursors
 ===================================================*/

   private void bandScopePanelMouseClicked( MouseEvent evt ) {
      if ( Server.Port.isOpen() && Client.Bandscope.isOn() ) {
          // Maps the mouse column to a frequency. Column 256 is the tuned frequency, each pixel
          // away adds twice the span value, and the sum is rounded to a multiple of
          // bandscoperound. At 145000000 Hz with span value 500, x=260 gives 145000000 + 500*2*4 =
          // 145004000, which stays 145004000 after dividing and multiplying by 1000.
          long vCursor=bandscoperound * Math.round( ( Client.Frequency.get() + Client.Bandscope.getSpanValue() * 2 * ( evt.getX()-256 ) ) / bandscoperound );
          // Results that are not positive are ignored, for example tuned to 1000 Hz with span
          // value 500 and x=0: 1000 - 256000 is negative.
          if ( vCursor > 0 ) {
              Client.Frequency.set( vCursor );
              Refresh.frequency();
              Refresh.SMeter();
              // Recompute the cursor from the frequency now in effect
              vCursor=bandscoperound * Math.round( ( Client.Frequency.get() + Client.Bandscope.getSpanValue() * 2 * ( evt.getX()-256 ) ) / bandscoperound );
              if ( vCursor > 0 ) {
                  bandScopeCursorDisplay.setText( Utils.decimalFormat( vCursor ) + " Hz" );
              } else {
                  bandScopeCursorDisplay.setText( "" );
              }
          }
          // After any click with the port open and the bandscope on, a span value above 1000 is
          // cut back to 1000, sent to the receiver and shown.
          if ( Client.Bandscope.getSpanValue() > 1000 ) {
              Client.Bandscope.setSpanValue( 1000 );
              Receiver.setBandscope();
              Refresh.bandScopeSpan();
          }
      }
   }

   private void bandScopePanelMouseExited( MouseEvent evt ) {
      if ( Server.Port.isOpen() && Client.Bandscope.isOn() ) {
          bandScopeCursorDisplay.setText( "" );
      }
   }

   private void bandScopePanelMouseMoved( MouseEvent evt ) {
      if ( Server.Port.isOpen() && Client.Bandscope.isOn() ) {
          // Uses the same column mapping as the click handler, but the result is only displayed
          // and the receiver is not retuned.
          long vCursor=bandscoperound * Math.round( ( Client.Frequency.get() + Client.Bandscope.getSpanValue() * 2 * ( evt.getX()-256 ) ) / bandscoperound );
          if ( vCursor > 0 ) {
              bandScopeCursorDisplay.setText( Utils.decimalFormat( vCursor ) + " Hz" );
          } else {
              bandScopeCursorDisplay.setText( "" );
          }
      }
   }

   private void AFSignalPanelMouseClicked( MouseEvent evt ) {
      if ( Server.Port.isOpen() && Client.AFSignal.isOn() && Client.AFSignal.getMode().equals("FREQUENCY") ) {
	      // The right button, or the left button with Ctrl held, acts on the remove band; any
	      // other button acts on the pass band. A click switches the chosen band off and sets both
	      // of its bounds to 0.
	      if ( evt.getButton() == MouseEvent.BUTTON3 || ( evt.getButton() == MouseEvent.BUTTON1 && ( evt.getModifiersEx() & MouseEvent.CTRL_DOWN_MASK ) == MouseEvent.CTRL_DOWN_MASK ) ) {
            Client.BandFilter.setRemoveBandOn( false );
            Client.BandFilter.setRemoveBandLowerFreq( 0 );
            Client.BandFilter.setRemoveBandUpperFreq( 0 );
	      } else {
            Client.BandFilter.setPassBandOn( false );
            Client.BandFilter.setPassBandLowerFreq( 0 );
            Client.BandFilter.setPassBandUpperFreq( 0 );
	      }
          Refresh.bandFilterDisplay();
      }
   }

   private void AFSignalPanelMouseExited( MouseEvent evt ) {
      if ( Server.Port.isOpen() && Client.AFSignal.isOn() && Client.AFSignal.getMode().equals("FREQUENCY") ) {
          AFSignalCursorDisplay.setText( "" );
      }
   }
   
   private void AFSignalPanelMousePressed( MouseEvent evt ) {
      if ( Server.Port.isOpen() && Client.AFSignal.isOn() && Client.AFSignal.getMode().equals("FREQUENCY") ) {
          // Converts the column to Hz as x * sampleRate / 1024 in integer arithmetic. For example,
          // an 8000 Hz rate at x=256 gives 2000 Hz, and the columns 0 to 511 that the release
          // handler treats as inside the panel cover 0 up to just under half the rate.
          int vCursor=evt.getX() * Server.Audio.getSampleRate() / 1024;
	      if ( evt.getButton() == MouseEvent.BUTTON3 || ( evt.getButton() == MouseEvent.BUTTON1 && ( evt.getModifiersEx() & MouseEvent.CTRL_DOWN_MASK ) == MouseEvent.CTRL_DOWN_MASK ) ) {
            // The chosen band is switched off while it is dragged, and the press point is kept in
            // signalcursor0 as the fixed end.
            mousepressed=2;
            Client.BandFilter.setRemoveBandOn( false );
            signalcursor0=vCursor;
	      }  else {
            mousepressed=1;
            Client.BandFilter.setPassBandOn( false );
            signalcursor0=vCursor;
	      }
      }
      // The display refresh runs even when the port, AF signal or mode check fails.
      Refresh.bandFilterDisplay();
   }

   private void AFSignalPanelMouseReleased( MouseEvent evt ) {
      if ( Server.Port.isOpen() && Client.AFSignal.isOn() && Client.AFSignal.getMode().equals("FREQUENCY") ) {
          int vCursor=evt.getX() * Server.Audio.getSampleRate() / 1024;
          // Releasing outside columns 0 to 511 or rows 0 to 95 blanks the frequency readout.
          if ( evt.getX() < 0 || evt.getX() > 511 || evt.getY() < 0 || evt.getY() > 95 ) {
              AFSignalCursorDisplay.setText( "" );
          }
          if ( evt.getButton() == MouseEvent.BUTTON3 || ( evt.getButton() == MouseEvent.BUTTON1 && ( evt.getModifiersEx() & MouseEvent.CTRL_DOWN_MASK ) == MouseEvent.CTRL_DOWN_MASK ) ) {
              // A release at the same Hz as the press counts as a click, and the band is saved as
              // "false". Otherwise the band is switched on and saved as "true|lower|upper" from
              // the bounds that the drag set.
              if ( signalcursor0 == vCursor ) {
                  Server.Config.saveParam("REMOVEBANDFILTER","false");
              } else {
                  Client.BandFilter.setRemoveBandOn( true );
                  Server.Config.saveParam("REMOVEBANDFILTER", "true" + "|" +
                                                              Client.BandFilter.getRemoveBandLowerFreq().toString() + "|" +
                                                              Client.BandFilter.getRemoveBandUpperFreq().toString() );
              }
	      } else {
              if ( signalcursor0 == vCursor ) {
                  Server.Config.saveParam("PASSBANDFILTER","false");
              } else {
                  Client.BandFilter.setPassBandOn( true );
                  Server.Config.saveParam("PASSBANDFILTER", "true" + "|" +
                                                            Client.BandFilter.getPassBandLowerFreq().toString() + "|" +
                                                            Client.BandFilter.getPassBandUpperFreq().toString() );
              }
	      }
          // Ends the drag; the drag handler's else branch is reached whenever mousepressed is not
          // 1.
          mousepressed=0;
      }
      Refresh.bandFilterDisplay();
   }

   private void AFSignalPanelMouseDragged( MouseEvent evt ) {
      if ( Server.Port.isOpen() && Client.AFSignal.isOn() && Client.AFSignal.getMode().equals("FREQUENCY") ) {
          // Uses the same mapping as the press, clamped to 0 and half the sample rate because a
          // drag can leave the panel. At 8000 Hz, x=600 gives 4800000/1024 = 4687, which is
          // clamped to 4000; a negative x gives 0.
          int vCursor=evt.getX() * Server.Audio.getSampleRate() / 1024;
          if ( vCursor < 0 ) {
              vCursor=0;
          }
          if ( vCursor>Server.Audio.getSampleRate() / 2 ) {
              vCursor=Server.Audio.getSampleRate() / 2;              
          }
          AFSignalCursorDisplay.setText( Utils.decimalFormat( vCursor ) + " Hz" );
          if ( mousepressed == 1 ) {
              // The fixed end and the current point are ordered so the lower bound never exceeds
              // the upper bound, whichever way the mouse moves. A fixed end of 3000 with a cursor
              // at 1200 gives lower 1200 and upper 3000.
              if ( vCursor > signalcursor0 ) {
                  Client.BandFilter.setPassBandUpperFreq( vCursor );
                  Client.BandFilter.setPassBandLowerFreq( signalcursor0 );
              } else {
                  Client.BandFilter.setPassBandUpperFreq( signalcursor0 );
                  Client.BandFilter.setPassBandLowerFreq( vCursor );
              }
          } else {
              if ( vCursor > signalcursor0 ) {
                  Client.BandFilter.setRemoveBandUpperFreq( vCursor );
                  Client.BandFilter.setRemoveBandLowerFreq( signalcursor0 );
              } else {
                  Client.BandFilter.setRemoveBandUpperFreq( signalcursor0 );
                  Client.BandFilter.setRemoveBandLowerFreq( vCursor );
              }
          }
          Refresh.bandFilterDisplay();
      }
   }

   private void AFSignalPanelMouseMoved( MouseEvent evt ) {
      if ( Server.Port.isOpen() && Client.AFSignal.isOn() && Client.AFSignal.getMode().equals("FREQUENCY") ) {
          // Hover readout only; no filter state changes.
          int vCursor=evt.getX() * Server.Audio.getSampleRate() / 1024;
          AFSignalCursorDisplay.setText( Utils.decimalFormat( vCursor ) + " Hz" );
      }
   }

/*===================================================
     Scan Panel
 ===================================================*/

   private void scanStartButtonActionPerformed( ActionEvent evt ) {
      if ( Server.Port.isOpen() ) {
          if ( Client.Scan.isScanning() ) {
              Client.Scan.stop();
          } else {
              Client.Scan.start();
          }
          // In BANK mode the bank display is refreshed. In other modes the stored knob angle is
          // adjusted as the comment below describes.
          if ( Client.Scan.getMode().equals("BANK") ) {
              Refresh.bank();
          } else {
              // Move the knob angle back one step against the scan direction
              Client.Frequency.setAngle( Client.Frequency.getAngle() - Long.signum( Client.Scan.getStep() ) * frequencyKnob.getStepAngle() );
              // The big knob is set from the stored angle so that the two agree.
              frequencyKnob.setAngle( Client.Frequency.getAngle() );
          }
          Refresh.frequency();
          Refresh.band();
      }
      // The scan display is refreshed even when the port is closed and nothing changed.
      Refresh.scan();
   }

/*===================================================
     Windows panels
 ===================================================*/

   private void receiverButtonActionPerformed( ActionEvent evt ) {
      portsPanel.setVisible( receiverButton.isSelected() );
   }
   
   private void addonsButtonActionPerformed( ActionEvent evt ) {
      addonsPanel.setVisible( addonsButton.isSelected() );
   }
   
   private void bankSetButtonActionPerformed( ActionEvent evt ) {
      if ( Client.Scan.isScanning() || Client.Scan.isPaused() ) {
          Client.Scan.stop();
          Refresh.scan();
      }
      // The description of the current bank is loaded into the text field before the panel's
      // visibility is set from the toggle.
      bankDescription.setText( Client.Memories.getBankValue( Client.Memories.getCurrentBank() ) );
      bankPanel.setVisible( bankSetButton.isSelected() );
      // transferFocusBackward moves keyboard focus to the component before the panel's second
      // child.
      bankPanel.getComponent(1).transferFocusBackward();
   }

   private void memSetButtonActionPerformed( ActionEvent evt ) {
      if ( Client.Scan.isScanning() || Client.Scan.isPaused() ) {
          Client.Scan.stop();
          Refresh.scan();
      }
      // The memory description is looked up using both the current bank and the current memory.
      memDescription.setText( Client.Memories.getMemName( Client.Memories.getCurrentBank(), Client.Memories.getCurrentMem() ) );
      memPanel.setVisible( memSetButton.isSelected() );
      memPanel.getComponent(1).transferFocusBackward();
   }

   private void optionsButtonActionPerformed( ActionEvent evt ) {
      OptionsBox optionsBox=new OptionsBox( new JFrame(), true );
      optionsBox.setLocationRelativeTo( null );
      optionsBox.setVisible( true );
      // The step index is clamped to the last index of the step table; for example, with a table
      // of 5 steps an index of 7 becomes 4.
      if ( Client.Step.get() > Client.Step.getSteps().length - 1 ) {
          Client.Step.set( Client.Step.getSteps().length - 1 );
      }
      // Frequency, filter, band, ATT and step are saved before refreshGUI and set back after it,
      // and then each of their displays is refreshed, so these settings are the same as before the
      // options dialog.
      long frequency=Client.Frequency.get();
      int filter=Client.Filter.get();
      int band=Client.Band.get();
      boolean att=Client.ATT.isOn();
      int step=Client.Step.get();
      refreshGUI();
      Client.Frequency.set( frequency );
      Client.Filter.set( filter );
      Client.Band.set( band );
      Client.ATT.setOn( att );
      Client.Step.set( step );
      Refresh.frequency();
      Refresh.filter();
      Refresh.band();
      Refresh.ATT();
      Refresh.step();
   }

    /**
     * Loads the current step into the field and shows the panel only while the toggle is selected.
     * Selecting all the text means typing replaces the old step instead of adding to it.
     */
    private void stepSetButtonActionPerformed(ActionEvent evt)
    {
        // despliegue del panel
        stepField.setValue(Client.Step.getValue());
        stepPanel.setVisible(stepSetButton.isSelected());
        stepPanel.getComponent(1).transferFocusBackward();
        //posicion los campos para despliegue correcto
        stepField.setText(stepField.getText());
        stepField.selectAll();
    } //GEN-LAST:event_stepSetButtonActionPerformed

    /**
     * Does two jobs. If the current profile already has a name, the press clears it to ten zero
     * fields, the same band count equ0dBButtonActionPerformed loops over, and the toggle is
     * released at once. If it has no name, the press opens the naming panel with an empty
     * description.
     */
    private void equProfileSetButtonActionPerformed(ActionEvent evt)
    {

        if (!Client.Equalizer.getProfileName(Client.Equalizer.getCurrentProfile()).isEmpty())
        {
            Client.Equalizer.setProfileValues(Client.Equalizer.getCurrentProfile(), "|0|0|0|0|0|0|0|0|0|0");
            Refresh.equProfile();
            equProfileSetButton.setSelected(false);
        }
        else
        {
            // despliegue del panel
            equDescription.setText("");
            equPanel.setVisible(equProfileSetButton.isSelected());
            equPanel.getComponent(1).transferFocusBackward();
        }
    } //GEN-LAST:event_equProfileSetButtonActionPerformed

    private void aboutButtonActionPerformed(ActionEvent evt)
    {
        // The dialog is modal, so setVisible blocks until it closes. The synthetic MOUSE_EXITED is
        // sent before that call, while the button can still process it.
        AboutBox aboutBox = new AboutBox(new javax.swing.JFrame(), true, context);
        aboutBox.setLocationRelativeTo(null);
        aboutButton.dispatchEvent(new MouseEvent(pcronlineButton, MouseEvent.MOUSE_EXITED, 0, 0, 0, 0, 0, false));
        aboutBox.setVisible(true);
    } //GEN-LAST:event_aboutButtonActionPerformed

    private void scanSetButtonActionPerformed(ActionEvent evt)
    {
        // Each radio button is set by an exact string match. A type or mode that matches neither
        // value leaves both buttons of that pair unselected.
        scanTypeEdge.setSelected(Client.Scan.getType().equals("EDGE"));
        scanTypeLevel.setSelected(Client.Scan.getType().equals("LEVEL"));
        scanModeFreq.setSelected(Client.Scan.getMode().equals("FREQUENCY"));
        scanModeBank.setSelected(Client.Scan.getMode().equals("BANK"));
        scanWrite.setSelected(Client.Scan.isWriteToMemOn());
        scanFromFreqField.setValue(Client.Scan.getFromFreq());
        scanToFreqField.setValue(Client.Scan.getToFreq());
        scanFromBankField.setValue(Client.Scan.getFromBank());
        scanToBankField.setValue(Client.Scan.getToBank());
        // despliegue del panel
        scanPanel.setVisible(scanSetButton.isSelected());
        // Runs after the fields are filled, so it sees the values just loaded from Client.Scan.
        updateScanPanel();
    } //GEN-LAST:event_scanSetButtonActionPerformed

    private void listenersButtonActionPerformed(ActionEvent evt)
    {
        // The button's caption picks the action. "LISTENERS" shows the panel with the stored
        // address. Any other caption force-closes the server port and deselects the button.
        if (listenersButton.getText().equals("LISTENERS"))
        {
            listenersLabel.setText(listeneripaddress);
            listenersPanel.setVisible(listenersButton.isSelected());
        }
        else
        {
            Server.Port.closeForce();
            listenersButton.setSelected(false);
        }
    } //GEN-LAST:event_listenersButtonActionPerformed

    private void equ0dBButtonActionPerformed(ActionEvent evt)
    {
        // Ten bands, indexes 0 to 9, are all set to 0 dB before a single slider refresh.
        for (int i = 0; i < 10; i++)
        {
            Client.Equalizer.setSlider(i, 0);
        }
        Refresh.equSliders();
    } //GEN-LAST:event_equ0dBButtonActionPerformed

    private void loginButtonActionPerformed(ActionEvent evt)
    {

        // A disabled login button does nothing even if an action event reaches it.
        if (loginButton.isEnabled())
        {
            LoginBox loginBox = new LoginBox(new javax.swing.JFrame(), true);
            Dimension dimension = new Dimension(360, 170);
            loginBox.setMaximumSize(dimension);
            loginBox.setMinimumSize(dimension);
            loginBox.setLocationRelativeTo(null);
            // The user name is read before the modal dialog and compared after it, so the config
            // is reloaded only when the login actually changed user.
            String aUser = Server.Config.getUserName();
            loginBox.setVisible(true);
            if (!Server.Config.getUserName().equals(aUser))
            {
                loadConfig();
            }
        }
    } //GEN-LAST:event_loginButtonActionPerformed

    private void closeButtonMouseEntered(MouseEvent evt)
    {
        closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/mycontrols/images/jcCloseButton_ovr.png")));
    } //GEN-LAST:event_closeButtonMouseEntered

    private void closeButtonMouseExited(MouseEvent evt)
    {
        closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/mycontrols/images/jcCloseButton_std.png")));
    } //GEN-LAST:event_closeButtonMouseExited

    private void closeButtonMouseClicked(MouseEvent evt)
    {
        // Ends the JVM at once with status 0. No port close or config save runs from here.
        Runtime.getRuntime().exit(0);
    } //GEN-LAST:event_closeButtonMouseClicked

    private void helpButtonActionPerformed(ActionEvent evt)
    {
        // The help page is resolved against the current servlet root, so it follows a server
        // change made in the online dialog.
        String fileUrl = Server.Servlet.getURLRoot() + "/help/help.html";
        Client.Files.fileShow(fileUrl);
    } //GEN-LAST:event_helpButtonActionPerformed

    private void scanPauseButtonActionPerformed(ActionEvent evt)
    {
        // Pause and resume are toggled only while the port is open. Refresh.scan at the end still
        // runs when it is closed.
        if (Server.Port.isOpen())
        {
            // pausar el scanner
            if (Client.Scan.isPaused())
            {
                Client.Scan.resume();
            }
            else
            {
                Client.Scan.pause();
            }
            Refresh.band();
            // actualizar si fue despausado
            if (!Client.Scan.isPaused())
            {
                // After a resume, the scan stops waiting and is pushed one step forward at once
                // rather than on its next tick.
                Client.Scan.setWaiting(false);
                Client.Scan.nextStep();
                Refresh.scan();
                if (Client.Scan.getMode().equals("BANK"))
                {
                    Refresh.bank();
                }
                else
                {
                    // In any mode other than BANK, the knob turns one step angle against the
                    // step's sign. Example: step +12500 gives signum 1, so the angle drops by one
                    // getStepAngle(). The knob then mirrors the stored angle.
                    Client.Frequency.setAngle(Client.Frequency.getAngle() - Long.signum(Client.Scan.getStep()) * frequencyKnob.getStepAngle());
                    frequencyKnob.setAngle(Client.Frequency.getAngle());
                }
                Refresh.frequency();
            }
        }
        Refresh.scan();
    } //GEN-LAST:event_scanPauseButtonActionPerformed

    private void frequencyKnobMouseClicked(MouseEvent evt)
    {
        // Only while scanning: the right button forces a positive step and the left button a
        // negative one, keeping the size. Example: step -5000 with BUTTON3 becomes 5000. Other
        // buttons change nothing.
        if (Client.Scan.isScanning())
        {
            switch (evt.getButton())
            {
                case MouseEvent.BUTTON3 ->
                Client.Scan.setStep(Math.abs(Client.Scan.getStep()));
                case MouseEvent.BUTTON1 ->
                Client.Scan.setStep(-Math.abs(Client.Scan.getStep()));
                default -> { }
            }
        }
    } //GEN-LAST:event_frequencyKnobMouseClicked

    private void debugClickAreaMouseClicked(MouseEvent evt)
    {
        if (evt.getClickCount() == 2)
        {
            DebugBox debugBox = new DebugBox(new javax.swing.JFrame(), false);
            debugBox.setLocationRelativeTo(null);
            debugBox.setVisible(true);
        }
    } //GEN-LAST:event_debugClickAreaMouseClicked

    /**
     * Each digit panel passes its own index 0 to 9. Button 1 gives -1 and every other button +1.
     */
    private void digitPanel0MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == MouseEvent.BUTTON1 ? -1 : 1, 0);
    }

    /**
     * The raw wheel rotation is passed on, so a fast scroll reporting 3 moves the digit three
     * units in one call.
     */
    private void digitPanel0MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 0);
    }

    private void digitPanel1MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == MouseEvent.BUTTON1 ? -1 : 1, 1);
    }

    private void digitPanel1MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 1);
    }

    private void digitPanel2MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == MouseEvent.BUTTON1 ? -1 : 1, 2);
    }

    private void digitPanel2MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 2);
    }

    private void digitPanel3MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == MouseEvent.BUTTON1 ? -1 : 1, 3);
    }

    private void digitPanel3MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 3);
    }

    private void digitPanel4MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == MouseEvent.BUTTON1 ? -1 : 1, 4);
    }

    private void digitPanel4MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 4);
    }

    private void digitPanel5MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == MouseEvent.BUTTON1 ? -1 : 1, 5);
    }

    private void digitPanel5MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 5);
    }

    private void digitPanel6MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == MouseEvent.BUTTON1 ? -1 : 1, 6);
    }

    private void digitPanel6MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 6);
    }

    private void digitPanel7MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == MouseEvent.BUTTON1 ? -1 : 1, 7);
    }

    private void digitPanel7MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 7);
    }

    private void digitPanel8MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == MouseEvent.BUTTON1 ? -1 : 1, 8);
    }

    private void digitPanel8MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 8);
    }

    private void digitPanel9MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == MouseEvent.BUTTON1 ? -1 : 1, 9);
    }

    private void digitPanel9MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 9);
    }

    private void minButtonMouseClicked(MouseEvent evt)
    {
        this.frame.setState(javax.swing.JFrame.ICONIFIED);
    } //GEN-LAST:event_minButtonMouseClicked

    private void minButtonMouseEntered(MouseEvent evt)
    {
        minButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/mycontrols/images/jcMinButton_ovr.png")));
    } //GEN-LAST:event_minButtonMouseEntered

    private void minButtonMouseExited(MouseEvent evt)
    {
        minButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/mycontrols/images/jcMinButton_std.png")));
    } //GEN-LAST:event_minButtonMouseExited

    private void powerButtonMousePressed(MouseEvent evt)
    {
        // listen on/off
        if (loading || opening || closing)
        {
            return;
        }
        // Status 0 starts PowerOn, 1 ListenOn, 3 ListenOff and 4 PowerOff. Status 2 and any other
        // value are ignored. Each action is started as its own thread so the press handler returns
        // at once.
        switch (powerButton.getStatus())
        {
            case 0 ->
            new PowerOn().start();
            case 1 ->
            new ListenOn().start();
            case 3 ->
            new ListenOff().start();
            case 4 ->
            new PowerOff().start();
            default -> { }
        }
    } //GEN-LAST:event_powerButtonMousePressed

    private void resizeButtonMouseEntered(MouseEvent evt)
    {
        resizeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/mycontrols/images/jcResizeButton_ovr.png")));
    } //GEN-LAST:event_resizeButtonMouseEntered

    private void resizeButtonMouseExited(MouseEvent evt)
    {
        resizeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/mycontrols/images/jcResizeButton_std.png")));
    } //GEN-LAST:event_resizeButtonMouseExited

    private void resizeButtonMousePressed(MouseEvent evt)
    {
        // Screen coordinates, not component ones, so the origin stays valid while the grip moves
        // during the drag.
        wt = evt.getXOnScreen();
        ht = evt.getYOnScreen();
    } //GEN-LAST:event_resizeButtonMousePressed

    private void resizeButtonMouseReleased(MouseEvent evt)
    {
        // Commits the drag into w and h, clamped to 100..843 by 100..671. Example: w 843 dragged
        // 200 px left gives 643, and dragging right from 843 stays at 843.
        w += evt.getXOnScreen() - wt;
        h += evt.getYOnScreen() - ht;
        if (w > 843)
        {
            w = 843;
        }
        if (w < 100)
        {
            w = 100;
        }
        if (h > 671)
        {
            h = 671;
        }
        if (h < 100)
        {
            h = 100;
        }
        try
        {
            // Rounded corners of radius 15. Catching Throwable also covers errors, so a failure to
            // shape leaves the window as it was.
            this.frame.setShape(new RoundRectangle2D.Float(0, 0, w, h, 15, 15));
        }
        catch (Throwable th) { }
    } //GEN-LAST:event_resizeButtonMouseReleased

    private void resizeButtonMouseDragged(MouseEvent evt)
    {
        // A preview only. w and h stay untouched until release, so every drag event measures from
        // the same origin.
        int wn = w + evt.getXOnScreen() - wt;
        int hn = h + evt.getYOnScreen() - ht;
        if (wn > 843)
        {
            wn = 843;
        }
        if (wn < 100)
        {
            wn = 100;
        }
        if (hn > 671)
        {
            hn = 671;
        }
        if (hn < 100)
        {
            hn = 100;
        }
        try
        {
            this.frame.setShape(new RoundRectangle2D.Float(0, 0, wn, hn, 15, 15));
        }
        catch (Throwable th) { }
        // Keeps the 13 px grip at the previewed corner, for example at 630,658 for the full
        // 643x671.
        resizeButton.setLocation(wn - 13, hn - 13);
    } //GEN-LAST:event_resizeButtonMouseDragged

    private void pcronlineButtonActionPerformed(ActionEvent evt)
    {
        PCROnLineBox pcronlineBox = new PCROnLineBox(new javax.swing.JFrame(), true, context);
        pcronlineBox.setLocationRelativeTo(null);
        // The root is saved before the modal dialog so a change can be detected and undone if the
        // new server fails.
        final String aUrl = Server.Servlet.getURLRoot();
        pcronlineButton.dispatchEvent(new MouseEvent(pcronlineButton, MouseEvent.MOUSE_EXITED, 0, 0, 0, 0, 0, false));
        pcronlineBox.setVisible(true);
        if (!aUrl.equals(Server.Servlet.getURLRoot()))
        {
            Thread conectar = new Thread()
            {
                @Override
                public void run()
                {
                    // Controls stay disabled for the whole reconnect and are enabled again only
                    // after both animations finish.
                    enableControls(false);
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    // ocultar los display del servidor
                    announceDisplay.setText("Connecting to " + Client.LocalData.getStation());
                    // Slides the five server labels up one pixel every 5 ms, 90 px in all. The
                    // loop at the end moves them back down by the same 90 px so they return to
                    // where they started.
                    for (int i = 0; i < 90; i++)
                    {
                        dateDisplay.setLocation(dateDisplay.getX(), dateDisplay.getY() - 1);
                        stationDisplay.setLocation(stationDisplay.getX(), stationDisplay.getY() - 1);
                        receiverDisplay.setLocation(receiverDisplay.getX(), receiverDisplay.getY() - 1);
                        antennaDisplay.setLocation(antennaDisplay.getX(), antennaDisplay.getY() - 1);
                        announceDisplay.setLocation(announceDisplay.getX(), announceDisplay.getY() - 1);
                        sleepn(5);
                    }
                    // intentar conexion
                    String res = ".";
                    try
                    {
                        res = new Stream().send("GETPORTS");
                    }
                    catch (Throwable th)
                    {
                        Server.Servlet.setURLRoot(aUrl);
                        announceDisplay.setText("ERROR connecting");
                        sleepn(2000);
                    }
                    if (!res.equals("."))
                    {
                        initialize();
                    }
                    // re-mostrar los display del servidor
                    for (int i = 0; i < 90; i++)
                    {
                        dateDisplay.setLocation(dateDisplay.getX(), dateDisplay.getY() + 1);
                        stationDisplay.setLocation(stationDisplay.getX(), stationDisplay.getY() + 1);
                        receiverDisplay.setLocation(receiverDisplay.getX(), receiverDisplay.getY() + 1);
                        antennaDisplay.setLocation(antennaDisplay.getX(), antennaDisplay.getY() + 1);
                        announceDisplay.setLocation(announceDisplay.getX(), announceDisplay.getY() + 1);
                        sleepn(5);
                    }
                    // limpiar las etiquetas de anuncios
                    announceDisplay.setText("");
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    enableControls(true);
                }
            };

            conectar.start();
        }
    } //GEN-LAST:event_pcronlineButtonActionPerformed

    private void bandScopePanelMouseDragged(MouseEvent evt)
    {
        if (Server.Port.isOpen() && Client.Bandscope.isOn())
        {
            // Converts the drag into retuning at twice the span per pixel. Example: span 1000 and
            // a 3 px move left give d = 3, so the frequency rises 6000 Hz. A move right lowers it,
            // and results at or below 0 are dropped.
            int d = signalcursor0 - evt.getX();
            long vCursor = Client.Frequency.get() + Client.Bandscope.getSpanValue() * 2 * d;
            if (vCursor > 0)
            {
                Client.Frequency.set(vCursor);
                Refresh.frequency();
                Refresh.SMeter();
                refreshBandscopePanel();
                // Frequency under the pointer, measured from pixel 256. Example: 7,100,000 Hz,
                // span 1000, x 300 gives 7,188,000. The long division truncates before Math.round,
                // giving 7188 and then 7,188,000 after multiplying.
                vCursor = bandscoperound * Math.round((Client.Frequency.get() + Client.Bandscope.getSpanValue() * 2 * (evt.getX() - 256)) / bandscoperound);
                if (vCursor > 0)
                {
                    bandScopeCursorDisplay.setText(Utils.decimalFormat(vCursor) + " Hz");
                }
                else
                {
                    bandScopeCursorDisplay.setText("");
                }
            }
        }
        // Updated even when the guard fails, so the next drag delta is always measured from the
        // latest event.
        signalcursor0 = evt.getX();
    }//GEN-LAST:event_bandScopePanelMouseDragged

    private void bandScopePanelMousePressed(MouseEvent evt)
    {
        // Sets the anchor for the first drag delta. Without it, the first move would jump by the
        // distance from an old position.
        signalcursor0 = evt.getX();
        setCursor(new Cursor(Cursor.HAND_CURSOR));
    }//GEN-LAST:event_bandScopePanelMousePressed

    private void bandScopePanelMouseReleased(MouseEvent evt)
    {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }//GEN-LAST:event_bandScopePanelMouseReleased

    private void bandScopePanelMouseWheelMoved(MouseWheelEvent evt)
    {
        // Positive rotation turns the span knob clockwise. The knob's value becomes the new span,
        // which is pushed to the receiver and then shown. There is no port check here.
        if (evt.getWheelRotation() > 0)
        {
            bandScopeSpanKnob.moveClockWise();
        }
        else
        {
            bandScopeSpanKnob.moveCounterClockWise();
        }
        Client.Bandscope.setSpan(bandScopeSpanKnob.getValue());
        Receiver.setBandscope();
        Refresh.bandScopeSpan();
    }//GEN-LAST:event_bandScopePanelMouseWheelMoved

    private void spectrogramPanelMouseMoved(MouseEvent evt)
    {
        if (Server.Port.isOpen() && Client.Bandscope.isOn())
        {
            // Maps the pixel to audio frequency as x times the sample rate over 1024. Example: x
            // 256 at 8000 Hz gives 2000 Hz. The last pixel the release handler accepts, 511, gives
            // just under half the rate.
            int vCursor = evt.getX() * Server.Audio.getSampleRate() / 1024;
            spectrogramCursorDisplay.setText(Utils.decimalFormat(vCursor) + " Hz");
        }
    }//GEN-LAST:event_spectrogramPanelMouseMoved

    private void spectrogramPanelMouseExited(MouseEvent evt)
    {
        if (Server.Port.isOpen() && Client.Bandscope.isOn())
        {
            spectrogramCursorDisplay.setText("");
        }
    }//GEN-LAST:event_spectrogramPanelMouseExited

    private void spectrogramPanelMousePressed(MouseEvent evt)
    {
        if (Server.Port.isOpen() && Client.Spectrogram.isOn())
        {
            int vCursor = evt.getX() * Server.Audio.getSampleRate() / 1024;
            // The right button, or the left button with Ctrl, starts a remove-band selection. Any
            // other press starts a pass-band one. The chosen filter is switched off while the new
            // band is selected.
            if (evt.getButton() == MouseEvent.BUTTON3 || evt.getButton() == MouseEvent.BUTTON1 && (evt.getModifiersEx() & MouseEvent.CTRL_DOWN_MASK) == MouseEvent.CTRL_DOWN_MASK)
            {
                // REMOVEBANDFILTER
                mousepressed = 2;
                Client.BandFilter.setRemoveBandOn(false);
                // Here signalcursor0 holds a frequency in Hz, not a pixel, so the release handler
                // can compare start and end in the same unit.
                signalcursor0 = vCursor;
            }
            else
            {
                // PASSBANDFILTER
                mousepressed = 1;
                Client.BandFilter.setPassBandOn(false);
                signalcursor0 = vCursor;
            }
        }
        Refresh.bandFilterDisplay();
    }//GEN-LAST:event_spectrogramPanelMousePressed

    private void spectrogramPanelMouseReleased(MouseEvent evt)
    {
        if (Server.Port.isOpen() && Client.Spectrogram.isOn())
        {
            int vCursor = evt.getX() * Server.Audio.getSampleRate() / 1024;
            // A release outside the 512 by 96 pixel area clears the AF readout. The filter is
            // still applied below.
            if (evt.getX() < 0 || evt.getX() > 511 || evt.getY() < 0 || evt.getY() > 95)
            {
                AFSignalCursorDisplay.setText("");
            }
            // The mode is decided again from the release event's button and Ctrl state, not from
            // mousepressed.
            if (evt.getButton() == MouseEvent.BUTTON3 || evt.getButton() == MouseEvent.BUTTON1 && (evt.getModifiersEx() & MouseEvent.CTRL_DOWN_MASK) == MouseEvent.CTRL_DOWN_MASK)
            {
                // REMOVEBANDFILTER
                if (signalcursor0 == vCursor)
                {
                    Server.Config.saveParam("REMOVEBANDFILTER", "false");
                }
                else
                {
                    Client.BandFilter.setRemoveBandOn(true);
                    Server.Config.saveParam("REMOVEBANDFILTER", "true|" + Client.BandFilter.getRemoveBandLowerFreq().toString() + "|" + Client.BandFilter.getRemoveBandUpperFreq().toString());
                }
            }
            else
            {
                // PASSBANDFILTER
                if (signalcursor0 == vCursor)
                {
                    Server.Config.saveParam("PASSBANDFILTER", "false");
                }
                else
                {
                    Client.BandFilter.setPassBandOn(true);
                    Server.Config.saveParam("PASSBANDFILTER", "true|" + Client.BandFilter.getPassBandLowerFreq().toString() + "|" + Client.BandFilter.getPassBandUpperFreq().toString());
                }
            }
            // Reset only inside the guard. If the port closed or the spectrogram turned off
            // between press and release, the mode stays set.
            mousepressed = 0;
        }
        Refresh.bandFilterDisplay();
    }//GEN-LAST:event_spectrogramPanelMouseReleased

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

            // A drag in mode 1 sets the pass band, any other the remove band. The anchor
            // and the current cursor are ordered so the lower edge never exceeds the upper: anchor
            // 1000 and cursor 600 give lower 600, upper 1000.
            if (mousepressed == 1) {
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
        // The font is read from the classpath. Any failure, including a missing resource, is logged
        // and replaced by plain SansSerif at 10 points. createFont leaves the stream open, so the
        // try closes it.
        try (java.io.InputStream fontStream = getClass().getResourceAsStream("/myresources/HelveticaNeueOTS.TTF")) {
            Utils.setFont(Font.createFont(Font.TRUETYPE_FONT, fontStream));
        } catch (Throwable ex) {
            Logger.getLogger(DrataNoGUI.class.getName()).log(Level.SEVERE, null, ex);
            Utils.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 10));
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
    
    private class LoadAddon extends Thread {
		String addonURL;
		
		public LoadAddon(String addonURL) {
			this.addonURL = addonURL; 
		}
		
		@Override
		public void run() {
			try {
				// extract class name from URL
				String addonClassName = addonURL.substring(addonURL.lastIndexOf("/")+1).replace(".jar","");
				addonClassName = addonClassName +"."+addonClassName;
				Class addonClass;
				try {
					URL[] urls = {new URL(addonURL)};
					URLClassLoader loader = new URLClassLoader(urls);
					// class is loaded in memory
					addonClass = Class.forName(addonClassName,true,loader);
				} catch (SecurityException ex) {
					addonClass = Class.forName(addonClassName);
				}
				Method addonMethod = addonClass.getMethod("main",String[].class);
				addonMethod.invoke(null,(Object) new String[1]);
			} catch (Throwable ex) {
				Utils.debug("Client: *** ERROR in DrataNoGUI.loadAddon.run(): " + ex.getMessage());
			}
		}
	}
    
    private void setParam(String param) {
		int n = param.indexOf("=");
		if (n>-1) {
			String paramName = param.substring(0,n);
			String paramValue;
			if (n==param.length()-1)
				paramValue= "";
			else
				paramValue = param.substring(n+1);
			// if the param is .RECEIVER or .ANTENNA, also set the receivers and antennas arrays
			if (paramName.indexOf(".RECEIVER")>-1 && ports!=null && receivers!=null) {
				for (int i=0; i< ports.length; i++) {
					if (paramName.indexOf(ports[i]+".")>-1) {
						receivers[i] = paramValue;
					}
				}
			}
			if (paramName.indexOf(".ANTENNA")>-1 && ports!=null && antennas!=null) {
				for (int i=0; i< ports.length; i++) {
					if (paramName.indexOf(ports[i]+".")>-1) {
						antennas[i] = paramValue;
					}
				}
			}
			// remove the current port name and the dot
			if (paramName.indexOf(".")>-1) 
				paramName = paramName.replace(Server.Port.get()+".","");
			try {
				if (paramName.equals("FREQUENCY")) {
					Client.Frequency.set(Long.valueOf(paramValue));
					Refresh.frequency(); 
					Refresh.SMeter();
				} else if (paramName.equals("FREQKNOBANGLE")) {
					Client.Frequency.setAngle(Integer.valueOf(paramValue));
					Refresh.frequencyAngle();
				} else if (paramName.equals("STEP")) {
					Client.Step.set(Integer.valueOf(paramValue));
					Refresh.step();
				} else if (paramName.equals("STEPS")) {
					Client.Step.setSteps(Utils.stringToArrayLong(paramValue));
				} else if (paramName.equals("AFGAIN")) {
					Client.AFGain.set(Integer.valueOf(paramValue));
					Refresh.AFGain();
				} else if (paramName.equals("IFSHIFT")) {
					Client.IFShift.set(Integer.valueOf(paramValue));
					Refresh.IFShift();
				} else if (paramName.equals("SQUELCH")) {
					Client.Squelch.set(Integer.valueOf(paramValue));
					Refresh.squelch();
					Refresh.squelchMeter();
				} else if (paramName.equals("MUTE")) {
					Client.AFGain.setMute(Boolean.valueOf(paramValue));
					Refresh.mute();
				} else if (paramName.equals("MONITOR")) {
					Client.Squelch.setMonitor(Boolean.valueOf(paramValue));
					Refresh.monitor();
				} else if (paramName.equals("FILTER")) {
					Client.Filter.set(Integer.valueOf(paramValue));
					Refresh.filter();
				} else if (paramName.equals("BAND")) {
					Client.Band.set(Integer.valueOf(paramValue));
					Refresh.band();
				} else if (paramName.equals("VSC")) {
					Client.VSC.setOn(Boolean.valueOf(paramValue));
					Refresh.VSC();
				} else if (paramName.equals("AFC")) {
					Client.AFC.setOn(Boolean.valueOf(paramValue));
					Refresh.AFC();
				} else if (paramName.equals("NB")) {
					Client.NB.setOn(Boolean.valueOf(paramValue));
					Refresh.NB();
				} else if (paramName.equals("ATT")) {
					Client.ATT.setOn(Boolean.valueOf(paramValue));
					Refresh.ATT();
				} else if (paramName.equals("AGC")) {
					Client.AGC.setOn(Boolean.valueOf(paramValue));
					Refresh.AGC();
				} else if (paramName.equals("CURRENTBANK")) {
					Client.Memories.setCurrentBank(Integer.valueOf(paramValue));
					Refresh.bank();
				} else if (paramName.equals("CURRENTMEM")) {
					Client.Memories.setCurrentMem(Integer.valueOf(paramValue));
					Refresh.mem();
				} else if (paramName.startsWith("BANK")) {
					int bank = Integer.valueOf(paramName.substring(4));
					Client.Memories.setBankValue(bank, paramValue);
					Refresh.bank();
				} else if (paramName.startsWith("MEM")) {
					// first number is memory identifier, last number is bank
					int p = paramName.indexOf("BANK");
					int mem = Integer.valueOf(paramName.substring(3,p));
					int bank = Integer.valueOf(paramName.substring(p+4));
					Client.Memories.setMemValues(bank, mem, paramValue);
					Refresh.mem();
				} else if (paramName.equals("SCANMODE")) {
					Client.Scan.setMode(paramValue);
					Refresh.scan();
				} else if (paramName.equals("SCANTYPE")) {
					Client.Scan.setType(paramValue);
					Refresh.scan();
				} else if (paramName.equals("SCANWRITETOMEM")) {
					Client.Scan.setWriteToMem(Boolean.valueOf(paramValue));
					Refresh.scan();
				} else if (paramName.equals("SCANFROMFREQ")) {
					Client.Scan.setFromFreq(Long.valueOf(paramValue));
					Refresh.scan();
				} else if (paramName.equals("SCANTOFREQ")) {
					Client.Scan.setToFreq(Long.valueOf(paramValue));
					Refresh.scan();
				} else if (paramName.equals("SCANFROMBANK")) {
					Client.Scan.setFromBank(Integer.valueOf(paramValue));
					Refresh.scan();
				} else if (paramName.equals("SCANTOBANK")) {
					Client.Scan.setToBank(Integer.valueOf(paramValue));
					Refresh.scan();
				} else if (paramName.equals("SCANDELAY")) {
					Client.Scan.setDelay(Integer.valueOf(paramValue));
					Refresh.scan();
				} else if (paramName.equals("BANDSCOPE")) {
					Client.Bandscope.setOn(Boolean.valueOf(paramValue));
					Refresh.bandScopeButton();
					Refresh.bandScopeSpan();
				} else if (paramName.equals("BANDSCOPESPAN")) {
					Client.Bandscope.setSpan(Integer.valueOf(paramValue));
					Refresh.bandScopeSpan();
				} else if (paramName.equals("AFSIGNAL")) {
					Client.AFSignal.setOn(Boolean.valueOf(paramValue));
					Refresh.AFSignalButton();
				} else if (paramName.equals("AFSIGNALMODE")) {
					Client.AFSignal.setMode(paramValue);
					Refresh.AFSignalModeButtons();
				} else if (paramName.equals("SPECTROGRAM")) {
					Client.Spectrogram.setOn(Boolean.valueOf(paramValue));
					Refresh.spectrogramButton();
					Refresh.spectrogramSampling();
					// start a thread, for drawing spectrogram
					new ProcessSpectrogram().start();
				} else if (paramName.equals("SPECTROGRAMSAMPLING")) {
					Client.Spectrogram.setSampling(Integer.valueOf(paramValue));
					Refresh.spectrogramSampling();
				} else if (paramName.equals("DSP")) {
					Client.DSP.setOn(Boolean.valueOf(paramValue));
					Refresh.DSP();
				} else if (paramName.equals("NR")) {
					Client.DSP.setNR(Integer.valueOf(paramValue));
					Refresh.NR();
				} else if (paramName.equals("ANF")) {
					Client.DSP.setANFOn(Boolean.valueOf(paramValue));
					Refresh.ANF();
				} else if (paramName.equals("RECORDUSESQUELCH")) {
					Client.Record.setUseSquelchOn(Boolean.valueOf(paramValue));
					Refresh.recordUseSquelchCheck();
				} else if (paramName.equals("EQUALIZER")) {
					Client.Equalizer.setOn(Boolean.valueOf(paramValue));
					Refresh.equalizerButton();
				} else if (paramName.equals("CURRENTEQUPROFILE")) {
					Client.Equalizer.setCurrentProfile(Integer.valueOf(paramValue));
					Refresh.equProfile();
				} else if (paramName.startsWith("EQUPROFILE")) {
					int equprof = Integer.valueOf(paramName.substring(10));
					Client.Equalizer.setProfileValues(equprof, paramValue);
					Refresh.equProfile();
				} else if (paramName.startsWith("EQUSLIDER")) {
					int p = Integer.valueOf(paramName.substring(9,10));
					Client.Equalizer.setSlider(p, Integer.valueOf(paramValue));
					Refresh.equSliders();
				} else if (paramName.equals("PASSBANDFILTER")) {
					String[] s = paramValue.split("\\|");
					if (s.length == 3) {
						Client.BandFilter.setPassBandOn(Boolean.valueOf(s[0]));
						Client.BandFilter.setPassBandLowerFreq(Integer.valueOf(s[1]));
						Client.BandFilter.setPassBandUpperFreq(Integer.valueOf(s[2]));
						Refresh.bandFilterDisplay();
					}
				} else if (paramName.equals("REMOVEBANDFILTER")) {
					String[] s = paramValue.split("\\|");
					if (s.length == 3) {
						Client.BandFilter.setRemoveBandOn(Boolean.valueOf(s[0]));
						Client.BandFilter.setRemoveBandLowerFreq(Integer.valueOf(s[1]));
						Client.BandFilter.setRemoveBandUpperFreq(Integer.valueOf(s[2]));
						Refresh.bandFilterDisplay();
					}
				} else if (paramName.equals("RECEIVER")) {
					Client.LocalData.setReceiver(paramValue);
					Refresh.receiver();
				} else if (paramName.equals("STATION")) {
					Client.LocalData.setStation(paramValue);
					Refresh.station();
				} else if (paramName.equals("ANTENNA")) {
					Client.LocalData.setAntenna(paramValue);
					Refresh.antenna();
				} else if (paramName.equals("AUDIODEV")) {
					Server.Audio.setDevice(paramValue);
				} else if (paramName.equals("LOCALMUTE")) {
					Client.AFGain.setLocalMute(Boolean.valueOf(paramValue));
				} else if (paramName.equals("SAMPLERATE")) {
					Server.Audio.setSampleRate(Integer.valueOf(paramValue));
				} else if (paramName.equals("BITS")) {
					Server.Audio.setBits(Integer.valueOf(paramValue));
				} else if (paramName.equals("COMPRESSION")) {
					Server.Audio.setCompression(Boolean.valueOf(paramValue));
				} else if (paramName.equals("COMPRESSIONBITS")) {
					Server.Audio.setCompressionBits(Integer.valueOf(paramValue));
				} else if (paramName.equals("TOWN")) {
					Client.LocalData.setTown(paramValue);
				} else if (paramName.equals("COUNTRY")) {
					Client.LocalData.setCountry(paramValue);
				} else if (paramName.equals("OPERATOR")) {
					Client.LocalData.setOperator(paramValue);
				} else if (paramName.equals("EMAIL")) {
					Client.LocalData.setEmail(paramValue);
				} else if (paramName.equals("WEBPAGE")) {
					Client.LocalData.setWebPage(paramValue);
				} else if (paramName.equals("LATITUDE")) {
					Client.LocalData.setLatitude(Double.valueOf(paramValue));
				} else if (paramName.equals("LONGITUDE")) {
					Client.LocalData.setLongitude(Double.valueOf(paramValue));
				} else if (paramName.equals("COLORMAINPANEL")) {
					Client.Colors.setMainPanel(paramValue);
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
				} else if (paramName.equals("COLORSECONDARYPANEL")) {
					Client.Colors.setSecondaryPanel(paramValue);
					announceDisplay.setForeground(Client.Colors.getSecondaryPanel());
					dateDisplay.setForeground(Client.Colors.getSecondaryPanel());
					stationDisplay.setForeground(Client.Colors.getSecondaryPanel());
					receiverDisplay.setForeground(Client.Colors.getSecondaryPanel());
					antennaDisplay.setForeground(Client.Colors.getSecondaryPanel());
				} else if (paramName.equals("COLORBANDSCOPEPANEL")) {
					Client.Colors.setBandscopePanel(paramValue);
				} else if (paramName.equals("COLORAFSIGNALPANEL")) {
					Client.Colors.setAFSignalPanel(paramValue);
				} else if (paramName.equals("COLORSPECTROGRAMPANEL")) {
					Client.Colors.setSpectrogramPanel(paramValue);
				} else if (paramName.equals("COLORBANDSCOPEDISPLAY")) {
					Client.Colors.setBandscopeDisplay(paramValue);
					bandScopeSpanLabel.setForeground(Client.Colors.getBandscopeDisplay());
					bandScopeSpanDisplay.setForeground(Client.Colors.getBandscopeDisplay());
					bandScopeCursorDisplay.setForeground(Client.Colors.getBandscopeDisplay());
				} else if (paramName.equals("COLORAFSIGNALDISPLAY")) {
					Client.Colors.setAFSignalDisplay(paramValue);
					bandFilterDisplay.setForeground(Client.Colors.getAFSignalDisplay());
					AFSignalCursorDisplay.setForeground(Client.Colors.getAFSignalDisplay());
				} else if (paramName.equals("COLORSPECTROGRAMDISPLAY")) {
					Client.Colors.setSpectrogramDisplay(paramValue);
					spectrogramSamplingLabel.setForeground(Client.Colors.getSpectrogramDisplay());
					spectrogramSamplingDisplay.setForeground(Client.Colors.getSpectrogramDisplay());
				} else if (paramName.startsWith("BLOCKFREQMODE")) {
					Client.Frequency.setBlockFreqMode(Integer.valueOf(paramName.substring(13)), paramValue);
				} else if (paramName.startsWith("BLOCKFREQ")) {
					Client.Frequency.setBlockFreqList(Integer.valueOf(paramName.substring(9)), paramValue);
				} else if (paramName.startsWith("SHARE0")) {
					Server.Config.setRegisteredUser(Boolean.valueOf(paramValue));
				} else if (paramName.startsWith("PCRONLINESERVER")) {
					Server.Servlet.setPCROnLineServer(paramValue);
				}
			} catch (Throwable ex) {
				ex.printStackTrace();
			}
		}
	}

	private static void setButtonsperModel() {
		String model = Client.LocalData.getReceiver();
		CWButton.setEnabled(true);
		if ( model.equals("Icom IC-PCR100") ) {
			// disable not available buttons
			filter0Button.setEnabled(false);
			LSBButton.setEnabled(false);
			USBButton.setEnabled(false);
			CWButton.setEnabled(false);
			if (Client.Band.get() == 0 || Client.Band.get() == 1 || Client.Band.get() == 3) {
				Client.Band.set(2);
				Refresh.band();
			}
			if (Client.Filter.get() == 0) {
				if (Client.Band.get() == 6)
					Client.Filter.set(3);
				else
					Client.Filter.set(1);
				Refresh.filter();
			}
		} else {
			// enable buttons that may have been disabled
			if (!LSBButton.isEnabled())
				LSBButton.setEnabled(true);
			if (!USBButton.isEnabled())
				USBButton.setEnabled(true);
			if (!CWButton.isEnabled())
				CWButton.setEnabled(true);
		}
	}
	
	private void createAddonsPanel() {
		String addonslist = Server.Files.getAddons(".*\\.jar");
		addons = addonslist.split("\\|");
		if (addons.length == 1 && addons[0].isEmpty())
			return;
		addonsPanel = new JPanel();
		add(addonsPanel);
		addonsPanel.setBounds(addonsButton.getX(), addonsButton.getY() + addonsButton.getHeight(), 130, 200);
		addonsPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		addonsPanel.setAutoscrolls(true);
		// the following line sets 'addonsPanel' in the foreground
		// (position 0 means: above everything, in front of everything)
		addonsPanel.getParent().setComponentZOrder(addonsPanel, 0);
		addonsPanel.setVisible(false);
		int row = 0;
		for (final String addonURL : addons) {
			JButton addonButton = new JButton();
			addonsPanel.add(addonButton);
			addonButton.setFont(Utils.getFont().deriveFont(12f));
			addonButton.setPreferredSize(new Dimension(120, 25));
			addonButton.setLocation(0, 25 * row++);
			addonButton.setName(addonURL);
			addonButton.setText("Loading...");
			String addonClassName = "???";
			try {
				// extract class name from URL
				addonClassName = addonURL.substring(addonURL.lastIndexOf("/")+1).replace(".jar","");
				// build the full class name
				addonClassName = addonClassName +"."+addonClassName;
				Class addonClass;
				URLClassLoader addonClasses = null;
				try {
					URL[] urls = {new URL(addonURL)};
					addonClasses = new URLClassLoader(urls);
					// class is loaded in memory
					addonClass = Class.forName(addonClassName,true,addonClasses);
				} catch (SecurityException ex) {
					addonClass = Class.forName(addonClassName);
					pcronlineButton.setEnabled(false);
				}
				// getDescription() is a static method
				Method addonMethod = addonClass.getMethod("getDescription");
				String addonDesc = (String) addonMethod.invoke(null);
				// The loader was only needed for the description; LoadAddon opens its own.
				if (addonClasses != null) addonClasses.close();
				addonButton.setText(addonDesc);
				addonButton.setFont(Utils.getFont().deriveFont(12f));
			} catch (Throwable ex) {
				Utils.debug("Client: *** ERROR in DrataNoGUI.loadAddons(): " + ex.getMessage());
				addonButton.setText(addonClassName);
			} 
			// add listener
			addonButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evt) {
					addonsButton.setSelected(false);
					addonsPanel.setVisible(false);
					String addonURL = ((JButton)evt.getSource()).getName();
					new LoadAddon(addonURL).start();
				}
			}
			);
		}
	}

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
                    // Enter has already committed the typed text through the field's formatter, so
                    // it adds the committed value the way ADD does: only when absent, and with
                    // the knob's maximum following the list length.
                    Long newStep = (Long)stepField.getValue();
                    if(!Client.Step.exists(newStep))
                        Client.Step.add(newStep);
                    stepKnob.setMaxValue(Client.Step.getSteps().length);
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
                    Client.Memories.setBankValue(Client.Memories.getCurrentBank(), bankDescription.getText().replace("|", ""));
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
                Client.Memories.setBankValue(Client.Memories.getCurrentBank(), bankDescription.getText().replace("|", ""));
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
                    // "Home|f|filter|band|step|true", so a "|" typed in the description is left
                    // out rather than adding an extra field.
                    Client.Memories.setMemValues(
                            Client.Memories.getCurrentBank(), 
                            Client.Memories.getCurrentMem(), 
                            memDescription.getText().replace("|", "")+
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
                            memDescription.getText().replace("|", "")+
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


    /**
     * Lays out the scan pop-up with a null layout and fixed pixel bounds. Every child is added in
     * a fixed order that updateScanPanel depends on through getComponent indexes.
     */
    private void createScanPanel() {
        scanPanel = new JPanel();
        scanPanel.setLayout(null);
        this.add(scanPanel);
        // Places the pop-up 50 px left of the toggle, just under it. Example: a toggle at x=300,
        // y=10 with height 20 gives a 260x165 panel at (250, 30).
        scanPanel.setBounds(scanSetButton.getX() - 50, scanSetButton.getY() + scanSetButton.getHeight(), 260, 165);
        scanPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        // Z-order 0 is the front, so the pop-up covers whatever it overlaps in the parent.
        scanPanel.getParent().setComponentZOrder(scanPanel, 0);
        // Starts hidden. OK and CANCEL both hide it again.
        scanPanel.setVisible(false);

        scanTypeLabel = new JLabel();
        scanPanel.add(scanTypeLabel);
        scanTypeLabel.setText("Type:");
        scanTypeLabel.setFont(Utils.getFont().deriveFont(12f));
        scanTypeLabel.setBounds(2, 2, 100, 25);

        scanTypeEdge = new JRadioButton();
        scanPanel.add(scanTypeEdge);
        scanTypeEdge.setText("Edge");
        scanTypeEdge.setFont(Utils.getFont().deriveFont(12f));
        scanTypeEdge.setBounds(40, 2, 50, 25);
        // The type buttons are not in a ButtonGroup, so each listener turns the other off by hand.
        // Clicking an already selected button would clear it, and the listener selects it again,
        // so one type stays chosen.
        scanTypeEdge.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                scanTypeEdge.setSelected(true);
                scanTypeLevel.setSelected(false);
            }
        });

        scanTypeLevel = new JRadioButton();
        scanPanel.add(scanTypeLevel);
        scanTypeLevel.setText("Level");
        scanTypeLevel.setFont(Utils.getFont().deriveFont(12f));
        scanTypeLevel.setBounds(100, 2, 50, 25);
        scanTypeLevel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                scanTypeLevel.setSelected(true);
                scanTypeEdge.setSelected(false);
            }
        });

        scanModeFreq = new JRadioButton();
        scanPanel.add(scanModeFreq);
        scanModeFreq.setText("Frequency");
        scanModeFreq.setFont(Utils.getFont().deriveFont(12f));
        scanModeFreq.setBounds(2, 27, 100, 25);
        // Mode buttons keep exclusion by hand like the type buttons, and they also call
        // updateScanPanel so the enabled fields follow the mode.
        scanModeFreq.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                scanModeFreq.setSelected(true);
                scanModeBank.setSelected(false);
                updateScanPanel();
            }
        });

        // The write flag only applies in frequency mode. updateScanPanel disables it and clears it
        // in bank mode.
        scanWrite = new JCheckBox();
        scanPanel.add(scanWrite);
        scanWrite.setText("Write to memory");
        scanWrite.setFont(Utils.getFont().deriveFont(12f));
        scanWrite.setBounds(100, 27, 200, 25);

        scanFromFreqLabel = new JLabel();
        scanPanel.add(scanFromFreqLabel);
        scanFromFreqLabel.setText("From:");
        scanFromFreqLabel.setFont(Utils.getFont().deriveFont(12f));
        scanFromFreqLabel.setBounds(24, 52, 100, 25);

        scanFromFreqField = new JFormattedTextField();
        scanPanel.add(scanFromFreqField);
        scanFromFreqField.setFont(Utils.getFont().deriveFont(12f));
        scanFromFreqField.setBounds(60, 52, 100, 25);
        scanFromFreqField.setBackground(new Color(255, 255, 204));
        scanFromFreqField.setHorizontalAlignment(SwingConstants.RIGHT);
        // On focus, rewrites the field's own text and then selects all of it, so typing replaces
        // the whole entry instead of inserting into it.
        scanFromFreqField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                scanFromFreqField.setText(scanFromFreqField.getText());
                scanFromFreqField.selectAll();
            }
        });

        scanFromFreqHzLabel = new JLabel();
        scanPanel.add(scanFromFreqHzLabel);
        scanFromFreqHzLabel.setText("Hz");
        scanFromFreqHzLabel.setFont(Utils.getFont().deriveFont(12f));
        scanFromFreqHzLabel.setBounds(160, 52, 100, 25);

        scanToFreqLabel = new JLabel();
        scanPanel.add(scanToFreqLabel);
        scanToFreqLabel.setText("To:");
        scanToFreqLabel.setFont(Utils.getFont().deriveFont(12f));
        scanToFreqLabel.setBounds(24, 77, 100, 25);

        scanToFreqField = new JFormattedTextField();
        scanPanel.add(scanToFreqField);
        scanToFreqField.setFont(Utils.getFont().deriveFont(12f));
        scanToFreqField.setBounds(60, 77, 100, 25);
        scanToFreqField.setBackground(new Color(255, 255, 204));
        scanToFreqField.setHorizontalAlignment(SwingConstants.RIGHT);
        scanToFreqField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                scanToFreqField.setText(scanToFreqField.getText());
                scanToFreqField.selectAll();
            }
        });

        scanToFreqHzLabel = new JLabel();
        scanPanel.add(scanToFreqHzLabel);
        scanToFreqHzLabel.setText("Hz");
        scanToFreqHzLabel.setFont(Utils.getFont().deriveFont(12f));
        scanToFreqHzLabel.setBounds(160, 77, 100, 25);

        scanModeBank = new JRadioButton();
        scanPanel.add(scanModeBank);
        scanModeBank.setText("Bank");
        scanModeBank.setFont(Utils.getFont().deriveFont(12f));
        scanModeBank.setBounds(2, 102, 100, 25);
        scanModeBank.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                scanModeBank.setSelected(true);
                scanModeFreq.setSelected(false);
                updateScanPanel();
            }
        });

        scanFromBankLabel = new JLabel();
        scanPanel.add(scanFromBankLabel);
        scanFromBankLabel.setText("From:");
        scanFromBankLabel.setFont(Utils.getFont().deriveFont(12f));
        scanFromBankLabel.setBounds(24, 127, 100, 25);

        scanFromBankField = new JFormattedTextField();
        scanPanel.add(scanFromBankField);
        scanFromBankField.setFont(Utils.getFont().deriveFont(12f));
        // Bank fields are only 30 px wide, which leaves room for a short number and the To label
        // at x=110 on the same row.
        scanFromBankField.setBounds(60, 127, 30, 25);
        scanFromBankField.setBackground(new Color(255, 255, 204));
        scanFromBankField.setHorizontalAlignment(SwingConstants.RIGHT);
        scanFromBankField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                scanFromBankField.setText(scanFromBankField.getText());
                scanFromBankField.selectAll();
            }
        });

        scanToBankLabel = new JLabel();
        scanPanel.add(scanToBankLabel);
        scanToBankLabel.setText("To:");
        scanToBankLabel.setFont(Utils.getFont().deriveFont(12f));
        scanToBankLabel.setBounds(110, 127, 100, 25);

        scanToBankField = new JFormattedTextField();
        scanPanel.add(scanToBankField);
        scanToBankField.setFont(Utils.getFont().deriveFont(12f));
        scanToBankField.setBounds(130, 127, 30, 25);
        scanToBankField.setBackground(new Color(255, 255, 204));
        scanToBankField.setHorizontalAlignment(SwingConstants.RIGHT);
        scanToBankField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                scanToBankField.setText(scanToBankField.getText());
                scanToBankField.selectAll();
            }
        });

        JButton okButton = new JButton();
        scanPanel.add(okButton);
        // Negative side margins let the text fit inside the narrow 50 px button.
        okButton.setMargin(new Insets(0, -10, 0, -10));
        okButton.setBounds(200, 102, 50, 25);
        okButton.setText("OK");
        okButton.setFont(Utils.getFont().deriveFont(10f));
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {

                // Only the Edge state is checked. If Edge is not selected, including when neither
                // type was chosen, "LEVEL" is sent; in the same way, mode falls back to "BANK"
                // unless Frequency is selected.
                Client.Scan.setType(scanTypeEdge.isSelected() ? "EDGE" : "LEVEL");
                Client.Scan.setMode(scanModeFreq.isSelected() ? "FREQUENCY" : "BANK");
                Client.Scan.setWriteToMem(scanWrite.isSelected());
                // getValue returns the last committed value, not the text currently typed, and
                // null if no value was ever set. All four ranges are sent whatever the mode,
                // including the ones for the inactive mode.
                Client.Scan.setFromFreq((Long) scanFromFreqField.getValue());
                Client.Scan.setToFreq((Long) scanToFreqField.getValue());
                Client.Scan.setFromBank((Integer) scanFromBankField.getValue());
                Client.Scan.setToBank((Integer) scanToBankField.getValue());



                // Deselects the toggle so its state matches the now hidden pop-up.
                scanSetButton.setSelected(false);
                scanPanel.setVisible(false);

            }
        });

        JButton cancelButton = new JButton();
        scanPanel.add(cancelButton);
        cancelButton.setMargin(new Insets(0, -10, 0, -10));
        cancelButton.setBounds(200, 127, 50, 25);
        cancelButton.setText("CANCEL");
        cancelButton.setFont(Utils.getFont().deriveFont(10f));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                scanSetButton.setSelected(false);
                scanPanel.setVisible(false);
            }
        });
    }

    /**
     * Turns on the frequency inputs and the write flag only in frequency mode, and the bank inputs
     * only in bank mode. Clearing the write flag when leaving frequency mode means OK cannot send
     * a stale true from a disabled box.
     */
    private void updateScanPanel() {
        scanWrite.setEnabled(scanModeFreq.isSelected());
        if (!scanModeFreq.isSelected()) scanWrite.setSelected(false);
        scanFromFreqField.setEnabled(scanModeFreq.isSelected());
        scanToFreqField.setEnabled(scanModeFreq.isSelected());
        scanFromBankField.setEnabled(scanModeBank.isSelected());
        scanToBankField.setEnabled(scanModeBank.isSelected());
        // Indexes follow the add order in createScanPanel: 5 is the frequency row's From label and
        // 12 the bank row's From label. transferFocus moves focus past that label toward the From
        // field next to it. Adding or reordering components above them shifts these numbers. If
        // neither mode is selected, the bank branch runs.
        if (scanModeFreq.isSelected())
            scanPanel.getComponent(5).transferFocus();
        else
            scanPanel.getComponent(12).transferFocus();
    }


    /**
     * Uses the panel's default layout, so children are sized by their preferred sizes rather than
     * by bounds.
     */
    private void createEquPanel() {
        equPanel = new JPanel();
        this.add(equPanel);
        // Right-aligns the 240x35 pop-up under the toggle. Example: a toggle at x=500 with width
        // 40 gives x=300, so the pop-up spans 300 to 540 and its right edge lines up with the
        // toggle's.
        equPanel.setBounds(equProfileSetButton.getX() - 240 + equProfileSetButton.getWidth(), equProfileSetButton.getY() + equProfileSetButton.getHeight(), 240, 35);
        equPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        equPanel.getParent().setComponentZOrder(equPanel, 0);
        equPanel.setVisible(false);

        equDescription = new JTextField();
        equPanel.add(equDescription);
        equDescription.setPreferredSize(new Dimension(120, 25));
        equDescription.setFont(Utils.getFont().deriveFont(12f));
        equDescription.setBackground(new Color(255, 255, 204));
        // In the description field, Enter saves just like OK, and Escape closes without saving
        // just like CANCEL. Any other character is simply typed.
        equDescription.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                if (evt.getKeyChar() == '\n') {
                    // Builds the description followed by "|" and each slider value in order.
                    // Example: description "Rock" with all sliders at 0 gives
                    // "Rock|0|0|0|0|0|0|0|0|0|0".
                    String equVals = equDescription.getText().replace("|", "");
                    equVals += "|" + String.valueOf(equSlider0.getValue());
                    equVals += "|" + String.valueOf(equSlider1.getValue());
                    equVals += "|" + String.valueOf(equSlider2.getValue());
                    equVals += "|" + String.valueOf(equSlider3.getValue());
                    equVals += "|" + String.valueOf(equSlider4.getValue());
                    equVals += "|" + String.valueOf(equSlider5.getValue());
                    equVals += "|" + String.valueOf(equSlider6.getValue());
                    equVals += "|" + String.valueOf(equSlider7.getValue());
                    equVals += "|" + String.valueOf(equSlider8.getValue());
                    equVals += "|" + String.valueOf(equSlider9.getValue());
                    // Overwrites whichever profile Client.Equalizer reports as current.
                    // Refresh.equProfile runs after the store, so it sees the new values.
                    Client.Equalizer.setProfileValues(Client.Equalizer.getCurrentProfile(), equVals);
                    Refresh.equProfile();
                    equProfileSetButton.setSelected(false);
                    equPanel.setVisible(false);
                } else if (evt.getKeyChar() == KeyEvent.VK_ESCAPE) {
                    equProfileSetButton.setSelected(false);
                    equPanel.setVisible(false);
                }
            }
        });

        // Fixed at 35x25 so the row of field, OK and CANCEL fits within the 240 px pop-up.
        JButton okButton = new JButton();
        equPanel.add(okButton);
        okButton.setMargin(new Insets(0, -10, 0, -10));
        okButton.setPreferredSize(new Dimension(35, 25));
        okButton.setText("OK");
        okButton.setFont(Utils.getFont().deriveFont(10f));
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Same string as the Enter path in the key listener. If the format changes, both
                // copies must change together.
                String equVals = equDescription.getText().replace("|", "");
                equVals += "|" + String.valueOf(equSlider0.getValue());
                equVals += "|" + String.valueOf(equSlider1.getValue());
                equVals += "|" + String.valueOf(equSlider2.getValue());
                equVals += "|" + String.valueOf(equSlider3.getValue());
                equVals += "|" + String.valueOf(equSlider4.getValue());
                equVals += "|" + String.valueOf(equSlider5.getValue());
                equVals += "|" + String.valueOf(equSlider6.getValue());
                equVals += "|" + String.valueOf(equSlider7.getValue());
                equVals += "|" + String.valueOf(equSlider8.getValue());
                equVals += "|" + String.valueOf(equSlider9.getValue());
                Client.Equalizer.setProfileValues(Client.Equalizer.getCurrentProfile(), equVals);
                Refresh.equProfile();
                equProfileSetButton.setSelected(false);
                equPanel.setVisible(false);
            }
        });

        // Fixed at 60x25, wider than OK because its label is longer.
        JButton cancelButton = new JButton();
        equPanel.add(cancelButton);
        cancelButton.setMargin(new Insets(0, -10, 0, -10));
        cancelButton.setPreferredSize(new Dimension(60, 25));
        cancelButton.setText("CANCEL");
        cancelButton.setFont(Utils.getFont().deriveFont(10f));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            // Closes without storing anything. Nothing here clears equDescription, so its text is
            // still there the next time the pop-up is shown.
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                equProfileSetButton.setSelected(false);
                equPanel.setVisible(false);
            }
        });
    }

//---------------------------------------------------------------------


 /** Enables or disables the controls */
 private void enableControls (boolean e) {
  optionsButton.setActive(e);
  addonsButton.setActive(e);
  receiverButton.setActive(e);
  loginButton.setActive(e);
  pcronlineButton.setActive(e);
  frequencyKnob.setActive(e);
  AFGainKnob.setActive(e);
  squelchKnob.setActive(e);
  IFShiftKnob.setActive(e);
  stepKnob.setActive(e);
  memKnob.setActive(e);
  bankKnob.setActive(e);
  muteButton.setActive(e);
  monitorButton.setActive(e);
  centerButton.setActive(e);
  stepSetButton.setActive(e);
  memSetButton.setActive(e);
  bankSetButton.setActive(e);
  AMButton.setActive(e);
  LSBButton.setActive(e);
  USBButton.setActive(e);
  CWButton.setActive(e);
  FMButton.setActive(e);
  WFMButton.setActive(e);
  filter0Button.setActive(e);
  filter1Button.setActive(e);
  filter1Button.setActive(e);
  filter2Button.setActive(e);
  filter3Button.setActive(e);
  filter4Button.setActive(e);
  VSCButton.setActive(e);
  AFCButton.setActive(e);
  NBButton.setActive(e);
  ATTButton.setActive(e);
  AGCButton.setActive(e);
  bandScopeButton.setActive(e);
  bandScopeSpanKnob.setActive(e);
  AFSignalButton.setActive(e);
  AFSignalTimeButton.setActive(e);
  AFSignalFreqButton.setActive(e);
  spectrogramButton.setActive(e);
  spectrogramSamplingKnob.setActive(e);
  scanSetButton.setActive(e);
  scanStartButton.setActive(e);
  scanDelayKnob.setActive(e);
  recordStartButton.setActive(e);
  recordPauseButton.setActive(e);
  useSquelchButton.setActive(e);
  filesButton.setActive(e);
  DSPButton.setActive(e);
  ANFButton.setActive(e);
  NRKnob.setActive(e);
  equalizerButton.setActive(e);
  equProfileKnob.setActive(e);
  equProfileSetButton.setActive(e);
  equ0dBButton.setActive(e);
  equSlider0.setActive(e);
  equSlider1.setActive(e);
  equSlider2.setActive(e);
  equSlider3.setActive(e);
  equSlider4.setActive(e);
  equSlider5.setActive(e);
  equSlider6.setActive(e);
  equSlider7.setActive(e);
  equSlider8.setActive(e);
  equSlider9.setActive(e);
 }
 /**
  * Each call restamps the time, but a WaitScanThread is started only when Client.Scan is not
  * already waiting, so repeated calls do not pile up threads.
  */
 private void waitScan () {
  waitScanT0 = new Date().getTime();
  if (!Client.Scan.isWaiting()) new WaitScanThread().start();
 }

 /**
  * Draws one bandscope frame from Client.Bandscope data, where each entry is treated as a height
  * fraction of the 96 rows; NaN entries are left blank. The frame is skipped when the tuned
  * frequency is blocked or no data has arrived.
  */
 private void refreshBandscopePanel () {
  int i,j;
  if (Client.Frequency.isBlocked(Client.Frequency.get())) return;
  double [] d = Client.Bandscope.getData();
  if (d.length == 0) return;
  // Repainting the background first erases the previous frame, because the image is reused between
  // calls.
  graphBandScope.drawImage(signalPanelBackground, 0, 0, null);
  // shading
  Color color = Client.Colors.getBandscopePanel();
  int colorR = color.getRed();
  int colorG = color.getGreen();
  int colorB = color.getBlue();
  for (i=0; i<d.length; i++) {
   if (!Double.isNaN(d[i])) {
    // Fills the column from row 96 upward to 96*(1-d); for d=0.5 that is rows 96 down to 49.
    // Brightness factor x is 0.2 at row 96 and 0.6 at row 48, so the fill grows brighter toward
    // the top.
    for (j=96; j>96-(int)(96*d[i]); j--) {
     double x = 1-0.8*j/96.0;
     graphBandScope.setColor(new Color((int)(x*colorR),(int)(x*colorG),(int)(x*colorB)));
     graphBandScope.drawLine(i, j, i, j);
    }
   }
  }
  // plot
  graphBandScope.setColor(color);
  for (i=1; i<d.length; i++) {
   if (!Double.isNaN(d[i])) {
    // Joins each sample to the previous one. A NaN at i skips that segment, but a NaN only at i-1
    // still feeds the cast.
    graphBandScope.drawLine(i, 96-(int)(96*d[i-1]), i+1, 96-(int)(96*d[i]));
   }
  }
  // centre marker
  graphBandScope.setColor(new Color(200,0,0));
  // Red two-pixel marker at column 256, the middle of the 512-pixel width.
  graphBandScope.fillRect(256, 0, 2, 96);
  // show
  if (bandScopePanel.getGraphics() != null) {
   bandScopePanel.getGraphics().drawImage(imgBandScope, 0, 0, null);
  }
 }
 /**
  * Draws the audio view in one of two modes. TIME plots the raw waveform, and any other mode plots
  * a log-scaled spectrum with filter band overlays, shading and a curve.
  */
 private void refreshAFSignalPanel () {
  int i,j;
  int x0,x;
  int y0,y;
  if (Client.AFSignal.getMode().equals("TIME")) {
   double [] d = Server.Audio.getAudioTime1();
   if (d.length == 0) return;
   // Sets the waveform colour before the background is drawn; drawImage does not change the
   // current colour, so the curve below uses it.
   graphAFSignal.setColor(Client.Colors.getAFSignalPanel());
   graphAFSignal.drawImage(signalPanelBackground, 0, 0, null);
   // plot
   y0 = (int) (96*(d[0]+0.5));
   for (i=1; i<d.length; i++) {
    y = (int) (96*(d[i]+0.5));
    graphAFSignal.drawLine(i, y0, i+1, y);
    y0 = y;
   }

  } else { //FREQ mode
   double [] d1 = Server.Audio.getAudioFreq1();
   if (d1.length == 0) return;
   double [] d = new double [d1.length];
   // Log scale of the magnitudes: an input of 0 gives about 0 and an input of 1 gives about 0.19,
   // as a fraction of the panel height.
   for (i=0; i<d.length; i++) d[i] = 0.081196*(Math.log(d1[i]+0.1)+2.3);
   
   graphAFSignal.drawImage(signalPanelBackground, 0, 0, null);

   if (Client.BandFilter.isPassBandOn()) {
    // Maps a frequency to a pixel column as 1024*f/rate, with the multiply done first to keep
    // integer precision; at a rate of 8000, 1000 Hz gives column 128 and 4000 Hz gives 512, the
    // right edge.
    x0 = 1024*Client.BandFilter.getPassBandLowerFreq().intValue()/Server.Audio.getSampleRate();
    x = 1024*Client.BandFilter.getPassBandUpperFreq().intValue()/Server.Audio.getSampleRate();
    graphAFSignal.setColor(new Color(0,255,0,32));
    graphAFSignal.fillRect(x0, 0, x-x0+1, 96);
   }
   if (Client.BandFilter.isRemoveBandOn()) {
    x0 = 1024*Client.BandFilter.getRemoveBandLowerFreq().intValue()/Server.Audio.getSampleRate();
    x = 1024*Client.BandFilter.getRemoveBandUpperFreq().intValue()/Server.Audio.getSampleRate();
    graphAFSignal.setColor(new Color(255,0,0,32));
    graphAFSignal.fillRect(x0, 0, x-x0+1, 96);
   }
   // Mode 1 draws the pass band even when isPassBandOn is false, so the band is visible while this
   // mode is set.
   if (mousepressed==1) {
    x0 = 1024*Client.BandFilter.getPassBandLowerFreq().intValue()/Server.Audio.getSampleRate();
    x = 1024*Client.BandFilter.getPassBandUpperFreq().intValue()/Server.Audio.getSampleRate();
    graphAFSignal.setColor(new Color(0,255,0,32));
    graphAFSignal.fillRect(x0, 0, x-x0+1, 96);
   }
   if (mousepressed==2) {
    x0 = 1024*Client.BandFilter.getRemoveBandLowerFreq().intValue()/Server.Audio.getSampleRate();
    x = 1024*Client.BandFilter.getRemoveBandUpperFreq().intValue()/Server.Audio.getSampleRate();
    graphAFSignal.setColor(new Color(255,0,0,32));
    graphAFSignal.fillRect(x0, 0, x-x0+1, 96);
   }

   // shading
   Color color = Client.Colors.getAFSignalPanel();
   int colorR = color.getRed();
   int colorG = color.getGreen();
   int colorB = color.getBlue();
   for (i=0; i<d.length; i++) {
    if (!Double.isNaN(d[i])) {
     for (j=96; j>96-(int)(96*d[i]); j--) {
      double x1 = 1-0.8*j/96.0;
      if (x1<=1.0) {
       graphAFSignal.setColor(new Color((int)(x1*colorR),(int)(x1*colorG),(int)(x1*colorB)));
       graphAFSignal.drawLine(i, j, i, j);
      }
     }
    }
   }
   // plot
   graphAFSignal.setColor(color);
   for (i=1; i<d.length; i++) {
    if (!Double.isNaN(d[i])) {
     graphAFSignal.drawLine(i, 96-(int)(96*d[i-1]), i+1, 96-(int)(96*d[i]));
    }
   }
  }
  // show
  if (AFSignalPanel.getGraphics() != null) {
    AFSignalPanel.getGraphics().drawImage(imgAFSignal, 0, 0, null);
    dummyLabel.setText(".");
    dummyLabel.setText("");
  }
 }
 /**
  * Adds one row per call to the waterfall from the current audio spectrum. Older rows shift down
  * one pixel, so the image holds the last 96 calls. The waterfall is then composited over the
  * background into the displayed image.
  */
 private void refreshSpectrogramPanel () {
  int i;
  int x0=0,x=0;
  if (graphWaterfall == null) return;
  double [] d1 = Server.Audio.getAudioFreq1();
  if (d1.length == 0) return;
  double [] d = new double [d1.length];
  double minimum = 5.0;
  // logarithmic scale
  for (i=0; i<d.length; i++) d[i] = 0.138*(Math.log(d1[i]+minimum)-1.6094);
  // scroll the waterfall down by one line and clear the top line
  graphWaterfall.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, 1.0f));
  graphWaterfall.copyArea(0, 0, 512, 95, 0, 1);
  graphWaterfall.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR, 0.0f));
  graphWaterfall.fillRect(0, 0, 512, 1);
  graphWaterfall.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));

  if (Client.BandFilter.isPassBandOn()) {
   x0 = 1024*Client.BandFilter.getPassBandLowerFreq().intValue()/Server.Audio.getSampleRate();
   x = 1024*Client.BandFilter.getPassBandUpperFreq().intValue()/Server.Audio.getSampleRate();
   graphWaterfall.setColor(new Color(0,255,0,32));
   // Band overlays are drawn on the new top row only, so a filter band shows as a vertical stripe
   // as rows scroll down.
   graphWaterfall.drawLine(x0, 0, x, 0);
  }
  if (Client.BandFilter.isRemoveBandOn()) {
   x0 = 1024*Client.BandFilter.getRemoveBandLowerFreq().intValue()/Server.Audio.getSampleRate();
   x = 1024*Client.BandFilter.getRemoveBandUpperFreq().intValue()/Server.Audio.getSampleRate();
   graphWaterfall.setColor(new Color(255,0,0,32));
   graphWaterfall.drawLine(x0, 0, x, 0);
  }
  if (mousepressed==1) {
   x0 = 1024*Client.BandFilter.getPassBandLowerFreq().intValue()/Server.Audio.getSampleRate();
   x = 1024*Client.BandFilter.getPassBandUpperFreq().intValue()/Server.Audio.getSampleRate();
   graphWaterfall.setColor(new Color(0,255,0,32));
   graphWaterfall.drawLine(x0, 0, x, 0);
  }
  if (mousepressed==2) {
   x0 = 1024*Client.BandFilter.getRemoveBandLowerFreq().intValue()/Server.Audio.getSampleRate();
   x = 1024*Client.BandFilter.getRemoveBandUpperFreq().intValue()/Server.Audio.getSampleRate();
   graphWaterfall.setColor(new Color(255,0,0,32));
   graphWaterfall.drawLine(x0, 0, x, 0);
  }
  
  int r = Client.Colors.getSpectrogramPanel().getRed();
  int g = Client.Colors.getSpectrogramPanel().getGreen();
  int b = Client.Colors.getSpectrogramPanel().getBlue();
  for (i=0; i<d.length; i++) {
   if (!Double.isNaN(d[i])) {
    // Only values within 0..1 are drawn, so the alpha below stays inside Color's 0..255 range;
    // out-of-range points stay transparent.
    if (d[i] >= 0.0 && d[i] <= 1.0) {
     // Signal strength becomes opacity: d=0.5 gives alpha 127 over the panel colour.
     graphWaterfall.setColor(new Color(r, g, b, (int)(255.0 * d[i])));
     graphWaterfall.drawLine(i, 0, i, 0);
    }
   }
  }
  
  // The background goes first and the transparent waterfall over it, so blank waterfall pixels
  // show the background.
  graphSpectrogram.drawImage(signalPanelBackground, 0, 0, null);
  graphSpectrogram.drawImage(imgWaterfall, 0, 0, null);
 // show
  if (spectrogramPanel.getGraphics() != null) {
   spectrogramPanel.getGraphics().drawImage(imgSpectrogram, 0, 0, null);
  }
 }

 /**
  * Resets the bandscope to its background; the centre marker is kept only while the port is open
  * or listening and the bandscope is on.
  */
 private void clearBandScopePanel () {
  graphBandScope.drawImage(signalPanelBackground, 0, 0, null);
  if ((Server.Port.isOpen() || Server.Port.isListening()) && Client.Bandscope.isOn()) {
   graphBandScope.setColor(new Color(200,0,0));
   graphBandScope.fillRect(256, 0, 2, 96);
  }
  if (bandScopePanel.getGraphics() != null) bandScopePanel.getGraphics().drawImage(imgBandScope, 0, 0, null);
 }

 private void clearAFSignalPanel () {
  graphAFSignal.drawImage(signalPanelBackground, 0, 0, null);
  if (AFSignalPanel.getGraphics() != null) AFSignalPanel.getGraphics().drawImage(imgAFSignal, 0, 0, null);
 }

 /**
  * Makes the whole waterfall transparent and redraws the background view, but only when the panel
  * has a Graphics; otherwise the old waterfall rows remain.
  */
 private void clearSpectrogramPanel () {
  if (spectrogramPanel.getGraphics() != null) {
   graphWaterfall.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR, 0.0f));
   graphWaterfall.fillRect(0,0,512,96);
   graphWaterfall.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, 1.0f));
   graphSpectrogram.drawImage(signalPanelBackground, 0, 0, null);
   spectrogramPanel.getGraphics().drawImage(imgSpectrogram, 0, 0, null);
  }
 }

 /**
  * digit counts positions from the right of the displayed frequency with its dots removed, and
  * positions past its length count as 0. A digit wraps without carrying: 9 stepped up adds -9 and
  * 0 stepped down adds 9. For example, "145.500.000" with digit 3 reads '0', so stepping down adds
  * 9000 to give 145509000.
  */
 private void changeFreqDigit (int direction, int digit) {
  int inc = direction;
  long linc;
  String value = frequencyDisplay.getText().replace(".","");
  String digitValue = "0";
  if (value.length() >= digit+1) digitValue = String.valueOf(value.charAt(value.length()-digit-1));
  if (digitValue.equals("9") && direction==1) inc = -9;
  else
  if (digitValue.equals("0") && direction==-1) inc = 9;
  linc = inc*(long)Math.pow(10,digit);
  Client.Frequency.set(Client.Frequency.get()+linc);
  Refresh.frequency();
 }

// Refresh

 public static class Refresh {

  /**
   * Pushes the current frequency to the knob and display. A blocked frequency turns the text red
   * and, if recording, stops the recording and calls record.
   */
  public static void frequency () {
   frequencyKnob.setValue(Client.Frequency.get());
   if (Client.Frequency.isBlocked(Client.Frequency.get())) {
    frequencyDisplay.setForeground(Color.red);
    if (Client.Record.isRecording()) {
     Client.Record.stop();
     record();
    }
   } else {
    // An allowed frequency restores the main panel colour, undoing any earlier red.
    frequencyDisplay.setForeground(Client.Colors.getMainPanel());
   }
   frequencyDisplay.setText(Utils.decimalFormat(Client.Frequency.get()));
  }

  public static void frequencyAngle () {
   frequencyKnob.setAngle(Client.Frequency.getAngle());
  }

  /**
   * Updates the step knob, passes the step value to the frequency knob so it turns by that amount,
   * and shows the step's description.
   */
  public static void step () {
   stepKnob.setValue(Client.Step.get());
   frequencyKnob.setStepValue(Client.Step.getValue());
   stepDisplay.setText(Client.Step.getDescription(Client.Step.getValue()));
  }

  public static void IFShift () {
   IFShiftKnob.setValue(Client.IFShift.get());
  }

  /**
   * Scales the reading by 26/256 and shows each segment k when the scaled value exceeds k; a
   * reading of 128 gives 13, so segments 00 to 12 show. It is synchronized so that concurrent
   * callers do not interleave the visibility updates.
   */
  public static synchronized void SMeter () {
      double n;
      // The meter drops to zero when the port is neither open nor listening, or when the tuned
      // frequency is blocked.
      if ((!Server.Port.isOpen() && !Server.Port.isListening()) || Client.Frequency.isBlocked(Client.Frequency.get())) {
          n = 0;
      } else {
          n = (double) Client.Signal.getSMeter() * 26 / 256;
      }
      sMeter00.setVisible(n > 0);
      sMeter01.setVisible(n > 1);
      sMeter02.setVisible(n > 2);
      sMeter03.setVisible(n > 3);
      sMeter04.setVisible(n > 4);
      sMeter05.setVisible(n > 5);
      sMeter06.setVisible(n > 6);
      sMeter07.setVisible(n > 7);
      sMeter08.setVisible(n > 8);
      sMeter09.setVisible(n > 9);
      sMeter10.setVisible(n > 10);
      sMeter11.setVisible(n > 11);
      sMeter12.setVisible(n > 12);
      sMeter13.setVisible(n > 13);
      sMeter14.setVisible(n > 14);
      sMeter15.setVisible(n > 15);
      sMeter16.setVisible(n > 16);
      sMeter17.setVisible(n > 17);
      sMeter18.setVisible(n > 18);
      sMeter19.setVisible(n > 19);
      sMeter20.setVisible(n > 20);
      sMeter21.setVisible(n > 21);
      sMeter22.setVisible(n > 22);
      sMeter23.setVisible(n > 23);
      sMeter24.setVisible(n > 24);
      sMeter25.setVisible(n > 25);
  }




        /**
         * Shows the squelch marker only for readings above 127 and slides it along a 312-pixel
         * track that starts at x=25, keeping its current y. With integer math, 128 gives x=25, 192
         * gives 25 + 64*312/128 = 181, and 255 gives 25 + 39624/128 = 25 + 309 = 334. Any reading
         * of 127 or lower hides the label.
         */
        public static void squelchMeter() {
            int vSquelch = Client.Squelch.get();
            if (vSquelch > 127) {
                squelchMeter.setLocation(25 + (vSquelch - 128) * 312 / 128, squelchMeter.getY());
                squelchMeter.setVisible(true);
            } else squelchMeter.setVisible(false);
        }

        public static void AFGain() {
            AFGainKnob.setValue(Client.AFGain.get());
        }

        public static void squelch() {
            squelchKnob.setValue(Client.Squelch.get());
        }

        /**
         * The mute toggle follows the mute flag kept on the AF gain object, not a separate
         * setting.
         */
        public static void mute() {
            muteButton.setSelected(Client.AFGain.isMuteOn());
        }

        /**
         * The monitor toggle likewise reads its flag from the Squelch object.
         */
        public static void monitor() {
            monitorButton.setSelected(Client.Squelch.isMonitorOn());
        }

        /**
         * Writes the description for the current filter index, then selects the button for that
         * index and deselects the other four. Each setSelected call is guarded, so a button
         * already in the wanted state is not touched. An index outside 0 to 4 updates the label
         * but leaves every button as it was.
         */
        public static void filter() {
            filterDisplay.setText(Client.Filter.getDescription(Client.Filter.get()));
            switch (Client.Filter.get()) {
                case 0:
                    if (!filter0Button.isSelected()) filter0Button.setSelected(true);
                    if (filter1Button.isSelected()) filter1Button.setSelected(false);
                    if (filter2Button.isSelected()) filter2Button.setSelected(false);
                    if (filter3Button.isSelected()) filter3Button.setSelected(false);
                    if (filter4Button.isSelected()) filter4Button.setSelected(false);
                    break;
                case 1:
                    if (filter0Button.isSelected()) filter0Button.setSelected(false);
                    if (!filter1Button.isSelected()) filter1Button.setSelected(true);
                    if (filter2Button.isSelected()) filter2Button.setSelected(false);
                    if (filter3Button.isSelected()) filter3Button.setSelected(false);
                    if (filter4Button.isSelected()) filter4Button.setSelected(false);
                    break;
                case 2:
                    if (filter0Button.isSelected()) filter0Button.setSelected(false);
                    if (filter1Button.isSelected()) filter1Button.setSelected(false);
                    if (!filter2Button.isSelected()) filter2Button.setSelected(true);
                    if (filter3Button.isSelected()) filter3Button.setSelected(false);
                    if (filter4Button.isSelected()) filter4Button.setSelected(false);
                    break;
                case 3:
                    if (filter0Button.isSelected()) filter0Button.setSelected(false);
                    if (filter1Button.isSelected()) filter1Button.setSelected(false);
                    if (filter2Button.isSelected()) filter2Button.setSelected(false);
                    if (!filter3Button.isSelected()) filter3Button.setSelected(true);
                    if (filter4Button.isSelected()) filter4Button.setSelected(false);
                    break;
                case 4:
                    if (filter0Button.isSelected()) filter0Button.setSelected(false);
                    if (filter1Button.isSelected()) filter1Button.setSelected(false);
                    if (filter2Button.isSelected()) filter2Button.setSelected(false);
                    if (filter3Button.isSelected()) filter3Button.setSelected(false);
                    if (!filter4Button.isSelected()) filter4Button.setSelected(true);
                    break;
            }
            // Runs for every filter value, including ones that matched no case above.
            setButtonsperModel();
        }

        /**
         * Selects the mode button for the current band and enables only the filter buttons that
         * band allows. Bands 0 (LSB), 1 (USB) and 3 (CW) allow filters 0 and 1; 2 (AM) allows 0 to
         * 3; 5 (FM) allows 1 to 3; 6 (WFM) allows 3 and 4. Band 4, or any other value, has no
         * case, so the label changes but the buttons keep their previous state.
         */
        public static void band() {
            bandDisplay.setText(Client.Band.getDescription(Client.Band.get()));
            switch (Client.Band.get()) {
                case 0:
                    if (AMButton.isSelected()) AMButton.setSelected(false);
                    if (USBButton.isSelected()) USBButton.setSelected(false);
                    if (!LSBButton.isSelected()) LSBButton.setSelected(true);
                    if (CWButton.isSelected()) CWButton.setSelected(false);
                    if (FMButton.isSelected()) FMButton.setSelected(false);
                    if (WFMButton.isSelected()) WFMButton.setSelected(false);
                    if (!filter0Button.isEnabled()) filter0Button.setEnabled(true);
                    if (!filter1Button.isEnabled()) filter1Button.setEnabled(true);
                    if (filter2Button.isEnabled()) filter2Button.setEnabled(false);
                    if (filter3Button.isEnabled()) filter3Button.setEnabled(false);
                    if (filter4Button.isEnabled()) filter4Button.setEnabled(false);
                    // Sideband and CW bands disable the band scope outright, and the check after
                    // the switch then turns the scope itself off.
                    if (bandScopeButton.isEnabled()) bandScopeButton.setEnabled(false);
                    // VSC is enabled unless a scan is running and not paused. These two guarded
                    // lines move the button to whatever state that rule gives. For example, while
                    // scanning but paused, the button stays or becomes enabled.
                    if (VSCButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) VSCButton.setEnabled(false);
                    if (!VSCButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) VSCButton.setEnabled(true);
                    break;
                case 1:
                    if (AMButton.isSelected()) AMButton.setSelected(false);
                    if (!USBButton.isSelected()) USBButton.setSelected(true);
                    if (LSBButton.isSelected()) LSBButton.setSelected(false);
                    if (CWButton.isSelected()) CWButton.setSelected(false);
                    if (FMButton.isSelected()) FMButton.setSelected(false);
                    if (WFMButton.isSelected()) WFMButton.setSelected(false);
                    if (!filter0Button.isEnabled()) filter0Button.setEnabled(true);
                    if (!filter1Button.isEnabled()) filter1Button.setEnabled(true);
                    if (filter2Button.isEnabled()) filter2Button.setEnabled(false);
                    if (filter3Button.isEnabled()) filter3Button.setEnabled(false);
                    if (filter4Button.isEnabled()) filter4Button.setEnabled(false);
                    if (bandScopeButton.isEnabled()) bandScopeButton.setEnabled(false);
                    if (VSCButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) VSCButton.setEnabled(false);
                    if (!VSCButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) VSCButton.setEnabled(true);
                    break;
                case 2:
                    if (!AMButton.isSelected()) AMButton.setSelected(true);
                    if (USBButton.isSelected()) USBButton.setSelected(false);
                    if (LSBButton.isSelected()) LSBButton.setSelected(false);
                    if (CWButton.isSelected()) CWButton.setSelected(false);
                    if (FMButton.isSelected()) FMButton.setSelected(false);
                    if (WFMButton.isSelected()) WFMButton.setSelected(false);
                    if (!filter0Button.isEnabled()) filter0Button.setEnabled(true);
                    if (!filter1Button.isEnabled()) filter1Button.setEnabled(true);
                    if (!filter2Button.isEnabled()) filter2Button.setEnabled(true);
                    if (!filter3Button.isEnabled()) filter3Button.setEnabled(true);
                    if (filter4Button.isEnabled()) filter4Button.setEnabled(false);
                    // For AM, FM and WFM the band scope follows the same scan rule as VSC: usable
                    // while idle or paused, disabled during an active scan.
                    if (bandScopeButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) bandScopeButton.setEnabled(false);
                    if (!bandScopeButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) bandScopeButton.setEnabled(true);
                    if (VSCButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) VSCButton.setEnabled(false);
                    if (!VSCButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) VSCButton.setEnabled(true);
                    break;
                case 3:
                    if (AMButton.isSelected()) AMButton.setSelected(false);
                    if (USBButton.isSelected()) USBButton.setSelected(false);
                    if (LSBButton.isSelected()) LSBButton.setSelected(false);
                    if (!CWButton.isSelected()) CWButton.setSelected(true);
                    if (FMButton.isSelected()) FMButton.setSelected(false);
                    if (WFMButton.isSelected()) WFMButton.setSelected(false);
                    if (!filter0Button.isEnabled()) filter0Button.setEnabled(true);
                    if (!filter1Button.isEnabled()) filter1Button.setEnabled(true);
                    if (filter2Button.isEnabled()) filter2Button.setEnabled(false);
                    if (filter3Button.isEnabled()) filter3Button.setEnabled(false);
                    if (filter4Button.isEnabled()) filter4Button.setEnabled(false);
                    if (bandScopeButton.isEnabled()) bandScopeButton.setEnabled(false);
                    if (VSCButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) VSCButton.setEnabled(false);
                    if (!VSCButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) VSCButton.setEnabled(true);
                    break;
                case 5:
                    if (AMButton.isSelected()) AMButton.setSelected(false);
                    if (USBButton.isSelected()) USBButton.setSelected(false);
                    if (LSBButton.isSelected()) LSBButton.setSelected(false);
                    if (CWButton.isSelected()) CWButton.setSelected(false);
                    if (!FMButton.isSelected()) FMButton.setSelected(true);
                    if (WFMButton.isSelected()) WFMButton.setSelected(false);
                    if (filter0Button.isEnabled()) filter0Button.setEnabled(false);
                    if (!filter1Button.isEnabled()) filter1Button.setEnabled(true);
                    if (!filter2Button.isEnabled()) filter2Button.setEnabled(true);
                    if (!filter3Button.isEnabled()) filter3Button.setEnabled(true);
                    if (filter4Button.isEnabled()) filter4Button.setEnabled(false);
                    if (bandScopeButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) bandScopeButton.setEnabled(false);
                    if (!bandScopeButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) bandScopeButton.setEnabled(true);
                    if (VSCButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) VSCButton.setEnabled(false);
                    if (!VSCButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) VSCButton.setEnabled(true);
                    break;
                case 6:
                    if (AMButton.isSelected()) AMButton.setSelected(false);
                    if (USBButton.isSelected()) USBButton.setSelected(false);
                    if (LSBButton.isSelected()) LSBButton.setSelected(false);
                    if (CWButton.isSelected()) CWButton.setSelected(false);
                    if (FMButton.isSelected()) FMButton.setSelected(false);
                    if (!WFMButton.isSelected()) WFMButton.setSelected(true);
                    if (filter0Button.isEnabled()) filter0Button.setEnabled(false);
                    if (filter1Button.isEnabled()) filter1Button.setEnabled(false);
                    if (filter2Button.isEnabled()) filter2Button.setEnabled(false);
                    if (!filter3Button.isEnabled()) filter3Button.setEnabled(true);
                    if (!filter4Button.isEnabled()) filter4Button.setEnabled(true);
                    if (bandScopeButton.isEnabled() && Client.Scan.isScanning() && !Client.Scan.isPaused()) bandScopeButton.setEnabled(false);
                    if (!bandScopeButton.isEnabled() && (!Client.Scan.isScanning() || Client.Scan.isPaused())) bandScopeButton.setEnabled(true);
                    // WFM disables VSC whatever the scan state.
                    if (VSCButton.isEnabled()) VSCButton.setEnabled(false);
                    break;
            }
            setButtonsperModel();
            // These checks read the enabled state after setButtonsperModel has run. A disabled
            // band scope is forced off in Client, and its button and span controls are then
            // refreshed, so switching to a band without the scope also stops it.
            if (!bandScopeButton.isEnabled()) {
                Client.Bandscope.setOn(false);
                bandScopeButton();
                bandScopeSpan();
            }
            // The same rule applies to VSC: the Client flag is cleared before the refresh, so the
            // button shows it as off.
            if (!VSCButton.isEnabled()) {
                Client.VSC.setOn(false);
                Refresh.VSC();
            }
        }

        /**
         * VSC, AFC, NB, ATT and AGC each copy a Client on/off flag straight to their toggle's
         * selection.
         */
        public static void VSC() {
            VSCButton.setSelected(Client.VSC.isOn());
        }

        public static void AFC() {
            AFCButton.setSelected(Client.AFC.isOn());
        }

        public static void NB() {
            NBButton.setSelected(Client.NB.isOn());
        }

        public static void ATT() {
            ATTButton.setSelected(Client.ATT.isOn());
        }

        public static void AGC() {
            AGCButton.setSelected(Client.AGC.isOn());
        }

        /**
         * Moves the bank knob to the current bank and labels it with the bank number and its text.
         * The format pads the number to three characters and trim removes that padding again, so
         * bank 7 with text X shows "7 X". The method ends by refreshing the memory slot, because
         * that lookup depends on the bank.
         */
        public static void bank() {
            int bank = Client.Memories.getCurrentBank();
            DrataNoGUI.bankKnob.setValue(bank);
            String bankDesc = Client.Memories.getBankValue(bank);
            DrataNoGUI.bankDisplay.setText(String.format("%-3d", bank).trim() + " " + bankDesc);
            mem();
        }

        /**
         * Shows the current slot of the current bank. When the slot has a non-empty name, it also
         * loads that channel into Client and refreshes the controls it touches. A slot with an
         * empty name leaves the receiver state as it was; only the knob and label change.
         */
        public static void mem() {
            int bank = Client.Memories.getCurrentBank();
            int mem = Client.Memories.getCurrentMem();
            DrataNoGUI.memKnob.setValue(mem);
            String memDesc = Client.Memories.getMemName(bank, mem);
            DrataNoGUI.memDisplay.setText(String.format("%-3d", mem).trim() + " " + memDesc);
            if (!memDesc.isEmpty()) {
                // Every Client value is set before any refresh runs, so band() sees the stored
                // filter and band together. Because filter() runs before band(), band() can then
                // enable or disable filter buttons for the new band after the stored filter has
                // been selected.
                Client.Frequency.set(Client.Memories.getMemFreq(bank, mem));
                Client.Filter.set(Client.Memories.getMemFilter(bank, mem));
                Client.Band.set(Client.Memories.getMemBand(bank, mem));
                Client.ATT.setOn(Client.Memories.getMemATT(bank, mem));
                Client.Step.setValue(Client.Memories.getMemStep(bank, mem));
                frequency();
                SMeter();
                filter();
                band();
                ATT();
                step();
            }
        }


        /**
         * Resets bankDisplay to 300 wide on every call and narrows it to 200 only while scanning
         * or paused, so stopping a scan restores the full width. The pause check runs last, so
         * "PAUSED" replaces the delay text whenever both flags are set.
         */
        public static void scan() {
            scanDelayKnob.setValue(Client.Scan.getDelay());
            scanLabel.setVisible(Client.Scan.isScanning());
            scanStartButton.setSelected(Client.Scan.isScanning());
            scanPauseButton.setSelected(Client.Scan.isPaused());
            bankDisplay.setSize(300, 22);
            if (Client.Scan.isScanning()) {
                scanDisplay.setText("delay=" + Utils.decimalFormat(Client.Scan.getDelayValue()) + " s");
                scanStartButton.setIcon(imgStop);
                bankDisplay.setSize(200, 22);
            } else {
                scanDisplay.setText("");
                scanStartButton.setIcon(imgPlay);
            }
            if (Client.Scan.isPaused()) {
                scanDisplay.setText("PAUSED");
                bankDisplay.setSize(200, 22);
            }
        }

        public static void bandScopeButton() {
            bandScopeButton.setSelected(Client.Bandscope.isOn());
        }

        public static void AFSignalButton() {
            AFSignalButton.setSelected(Client.AFSignal.isOn());
        }

        public static void spectrogramButton() {
            spectrogramButton.setSelected(Client.Spectrogram.isOn());
        }

        /**
         * The profile number is formatted "%-2d" and then trimmed, so profile 5 becomes "5 " and
         * then "5" before the name is appended.
         */
        public static void equalizerButton() {
            equalizerButton.setSelected(Client.Equalizer.isOn());
            equProfileLabel.setVisible(Client.Equalizer.isOn());
            if (Client.Equalizer.isOn()) {
                int equprof = Client.Equalizer.getCurrentProfile();
                equProfileDisplay.setText(String.format("%-2d", equprof).trim() + " " + Client.Equalizer.getProfileName(equprof));
            } else {
                equProfileDisplay.setText("");
            }
        }

        /**
         * The mode is matched against two fixed strings, and any other mode leaves both buttons
         * deselected.
         */
        public static void AFSignalModeButtons() {
            AFSignalTimeButton.setSelected(Client.AFSignal.getMode().equals("TIME"));
            AFSignalFreqButton.setSelected(Client.AFSignal.getMode().equals("FREQUENCY"));
        }

        /**
         * The knob holds an index into the span list, while the switch works on getSpanValue() in
         * kHz. For example, 1000 shows "1 MHz" and sets bandscoperound to 5000. A value not listed
         * leaves the text empty and bandscoperound unchanged, and the rounding is only updated
         * while the band scope is on.
         */
        public static void bandScopeSpan() {
            bandScopeSpanKnob.setValue(Client.Bandscope.getSpan());
            if (Client.Bandscope.isOn()) {
                bandScopeSpanLabel.setVisible(true);
                String s = "";
                switch (Client.Bandscope.getSpanValue()) {
                    case 50:
                        s = "50 kHz";
                        bandscoperound = 500;
                        break;
                    case 100:
                        s = "100 kHz";
                        bandscoperound = 500;
                        break;
                    case 200:
                        s = "200 kHz";
                        bandscoperound = 1000;
                        break;
                    case 400:
                        s = "400 kHz";
                        bandscoperound = 1000;
                        break;
                    case 1000:
                        s = "1 MHz";
                        bandscoperound = 5000;
                        break;
                    case 2000:
                        s = "2 MHz (extended)";
                        bandscoperound = 5000;
                        break;
                    case 4000:
                        s = "4 MHz (extended)";
                        bandscoperound = 10000;
                        break;
                    case 10000:
                        s = "10 MHz (extended)";
                        bandscoperound = 100000;
                        break;
                }
                bandScopeSpanDisplay.setText(s);
            } else {
                bandScopeSpanLabel.setVisible(false);
                bandScopeSpanDisplay.setText("");
            }
        }

        /**
         * The sampling value is shown with an "ms." suffix, and the same value sets the sleep
         * period in ProcessSpectrogram.
         */
        public static void spectrogramSampling() {
            spectrogramSamplingKnob.setValue(Client.Spectrogram.getSampling());
            if (Client.Spectrogram.isOn()) {
                spectrogramSamplingLabel.setVisible(true);
                spectrogramSamplingDisplay.setText(Utils.decimalFormat(Client.Spectrogram.getSamplingValue()) + " ms.");
            } else {
                spectrogramSamplingLabel.setVisible(false);
                spectrogramSamplingDisplay.setText("");
            }
        }

        public static void recordUseSquelchCheck() {
            useSquelchButton.setSelected(Client.Record.isUseSquelchOn());
        }

        public static void DSP() {
            DSPButton.setSelected(Client.DSP.isOn());
        }

        public static void ANF() {
            ANFButton.setSelected(Client.DSP.isANFOn());
        }

        public static void NR() {
            NRKnob.setValue(Client.DSP.getNR());
        }

        public static void station() {
            stationDisplay.setText(Client.LocalData.getStation());
        }

        /**
         * All six DSP-related controls are enabled first, so only a PCR100 match leaves them
         * disabled. A model that matches none of the names keeps the earlier frequency limit and
         * spans. model must not be null, because isEmpty and contains are called on it.
         */
        public static void receiver() {
            String model = Client.LocalData.getReceiver();
            if (!model.isEmpty()) {
                receiverDisplay.setText(model);
            } else {
                receiverDisplay.setText("");
            }
            VSCButton.setEnabled(true);
            AFCButton.setEnabled(true);
            AGCButton.setEnabled(true);
            DSPButton.setEnabled(true);
            ANFButton.setEnabled(true);
            NRKnob.setEnabled(true);
            // Frequency limits and available band scope spans depend on the receiver model
            if (model.contains("PCR2500")) {
                Client.Frequency.setMaxFrequency(3299999000L);
                Client.Bandscope.setSpans(new int[]{50, 100, 200, 400, 1000, 2000, 4000, 10000});
            } else if (model.contains("PCR1500")) {
                Client.Frequency.setMaxFrequency(3299999000L);
                Client.Bandscope.setSpans(new int[]{50, 100, 200, 400, 1000, 2000, 4000, 10000});
            } else if (model.contains("PCR1000")) {
                Client.Frequency.setMaxFrequency(1299999000L);
                Client.Bandscope.setSpans(new int[]{50, 100, 200, 400, 1000});
            } else if (model.contains("PCR100")) {
                Client.Frequency.setMaxFrequency(1299999000L);
                Client.Bandscope.setSpans(new int[]{200, 1000, 2000, 4000});
                VSCButton.setEnabled(false);
                AFCButton.setEnabled(false);
                AGCButton.setEnabled(false);
                DSPButton.setEnabled(false);
                ANFButton.setEnabled(false);
                NRKnob.setEnabled(false);
            }
            // The knob value is a span index, so its maximum is the last index. For example,
            // PCR1000 has 5 spans, which gives a maximum of 4.
            bandScopeSpanKnob.setMaxValue(Client.Bandscope.getSpans().length - 1);
        }

        public static void antenna() {
            antennaDisplay.setText(Client.LocalData.getAntenna());
        }

        /**
         * Selecting a profile overwrites the live equalizer sliders with that profile's ten stored
         * values and then pushes them to the widgets through equSliders. Here the number is
         * zero-padded with "%02d", so profile 5 shows as "05".
         */
        public static void equProfile() {
            int equprof = Client.Equalizer.getCurrentProfile();
            equProfileKnob.setValue(equprof);
            String equProfDesc = Client.Equalizer.getProfileName(equprof);
            equProfileLabel.setVisible(Client.Equalizer.isOn());
            if (Client.Equalizer.isOn()) {
                equProfileDisplay.setText(String.format("%02d", equprof) + " " + equProfDesc);
            } else {
                equProfileDisplay.setText("");
            }
            for (int i = 0; i < 10; i++) {
                Client.Equalizer.setSlider(i, Client.Equalizer.getProfileSlider(equprof, i));
            }
            equSliders();
            // The set button reads SET when the profile has no name and DEL when it has one.
            if (equProfDesc.isEmpty()) {
                equProfileSetButton.setText("SET");
            } else {
                equProfileSetButton.setText("DEL");
            }
        }

        /**
         * Copies the live Client.Equalizer values into the ten widgets without changing Client
         * state. equProfile calls it after loading a profile.
         */
        public static void equSliders() {
            equSlider0.setValue(Client.Equalizer.getSlider(0));
            equSlider1.setValue(Client.Equalizer.getSlider(1));
            equSlider2.setValue(Client.Equalizer.getSlider(2));
            equSlider3.setValue(Client.Equalizer.getSlider(3));
            equSlider4.setValue(Client.Equalizer.getSlider(4));
            equSlider5.setValue(Client.Equalizer.getSlider(5));
            equSlider6.setValue(Client.Equalizer.getSlider(6));
            equSlider7.setValue(Client.Equalizer.getSlider(7));
            equSlider8.setValue(Client.Equalizer.getSlider(8));
            equSlider9.setValue(Client.Equalizer.getSlider(9));
        }

        public static void busy() {
            busyDisplay.setVisible(Client.Signal.isBusyOn());
        }

        public static void shiftRight() {
            freqRightDisplay.setVisible(Client.Signal.isShiftRightOn());
        }

        public static void shiftLeft() {
            freqLeftDisplay.setVisible(Client.Signal.isShiftLeftOn());
        }

        /**
         * Uses the same width rule as scan(), this time on memDisplay: 300 when idle and 200 while
         * recording or paused. band() is called after the reset and before the narrowing.
         */
        public static void record() {
            recordLabel.setVisible(Client.Record.isRecording());
            recordDisplay.setVisible(Client.Record.isRecording());
            recordStartButton.setSelected(Client.Record.isRecording());
            recordPauseButton.setSelected(Client.Record.isPaused());
            memDisplay.setSize(300, 22);
            band();
            if (Client.Record.isRecording()) {
                recordLabel.setText("REC");
                recordStartButton.setIcon(imgStop);
                // The counter is split into minutes and seconds. For example, 125 gives 125/60.0 =
                // 2.08, which truncates to "02", and 125 % 60 gives "05", so the text is "02:05".
                // "PAUSED" below overrides it.
                recordDisplay.setText(String.format("%02d", (int) (Client.Record.getCounter() / 60.0)) + ":" + String.format("%02d", (int) (Client.Record.getCounter() % 60.0)));
                memDisplay.setSize(200, 22);
            } else {
                recordStartButton.setIcon(imgRecord);
            }
            if (Client.Record.isPaused()) {
                recordDisplay.setText("PAUSED");
                memDisplay.setSize(200, 22);
            }
        }

        /**
         * Builds one summary string from the pass band and remove band ranges. A pass band of 300
         * to 3000 alone gives "Band Filter:  PB: 300-3000".
         */
        public static void bandFilterDisplay() {
            String t = "";
            if (Client.BandFilter.isPassBandOn() || Client.BandFilter.isRemoveBandOn()) {
                t = "Band Filter:";
                if (Client.BandFilter.isPassBandOn()) {
                    t += "  PB: " + Client.BandFilter.getPassBandLowerFreq() + "-" + Client.BandFilter.getPassBandUpperFreq();
                }
                if (Client.BandFilter.isRemoveBandOn()) {
                    t += "  RB: " + Client.BandFilter.getRemoveBandLowerFreq() + "-" + Client.BandFilter.getRemoveBandUpperFreq();
                }
            }
            if (Server.Port.isOpen() && Client.AFSignal.isOn() && Client.AFSignal.getMode().equals("FREQUENCY")) {
                bandFilterDisplay.setText(t);
            } else {
                bandFilterDisplay.setText("");
            }
            // This reads the text set just above, so the order matters: the spectrogram label gets
            // the summary only when the AF signal label was left empty, and the text never appears
            // on both labels.
            if (Server.Port.isOpen() && Client.Spectrogram.isOn() && bandFilterDisplay.getText().isEmpty()) {
                bandFilterDisplay1.setText(t);
            } else {
                bandFilterDisplay1.setText("");
            }
        }

        /**
         * The button can be used only once a listener address has been stored.
         */
        public static void listenersButton() {
            listenersButton.setEnabled(!listeneripaddress.isEmpty());
        }
 }

  /**
   * Sleeps n milliseconds. An interrupt ends the sleep early and is swallowed, so the caller
   * simply continues; since the exception clears the thread's interrupt status, later code cannot
   * see the interrupt.
   */
  private void sleepn (long n) {
    try {
     Thread.sleep(n);
    }
    catch(InterruptedException ex){
    }
 }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="WaitScan class">
    private class WaitScanThread extends Thread {

        /**
         * The deadline is waitScanT0 plus 100 ms plus the delay in seconds times 1000. With a 2 s
         * delay it falls 2100 ms after waitScanT0. It is polled every 200 ms, so the wait can run
         * up to about 200 ms longer. If waitScanT0 is still 0, the deadline is already past and
         * the loop is skipped.
         */
        @Override
        public void run() {
            Client.Scan.setWaiting(true);
            // In bank mode a busy signal restarts the wait
            while (waitScanT0 + 100 + (1000 * Client.Scan.getDelayValue()) > new Date().getTime()) {
                sleepn(200);
                if (Client.Scan.getMode().equals("BANK") && Client.Signal.isBusyOn()) {
                    waitScanT0 = new Date().getTime();
                }
            }
            // The waiting flag is cleared before the step, and a scan stopped or paused during the
            // wait does not advance.
            Client.Scan.setWaiting(false);
            if (Client.Scan.isScanning() && !Client.Scan.isPaused()) {
                Client.Scan.nextStep();
                Refresh.scan();
                if (Client.Scan.getMode().equals("BANK")) {
                    Refresh.bank();
                } else {
                    // The knob turns by one step angle against the sign of the scan step. A
                    // positive step lowers the angle by getStepAngle(), and a negative step raises
                    // it.
                    Client.Frequency.setAngle(Client.Frequency.getAngle() - (Long.signum(Client.Scan.getStep()) * frequencyKnob.getStepAngle()));
                    frequencyKnob.setAngle(Client.Frequency.getAngle());
                }
                Refresh.frequency();
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="WaitAFC class">
    private class WaitAFC extends Thread {

        /**
         * About one second after starting, clears both AFC shift flags and hides their indicators,
         * so a shift arrow lasts only about that long unless it is set again.
         */
        @Override
        public void run() {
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
                    
                    // Rollback after the audio listen fails: both listeners are removed and the
                    // serial listen is closed.
                    Server.Audio.removeListener(processAudio); // audio 
                    Server.Data.removeListener(processData); // data
                    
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
                    
                    // Rollback after the audio stream fails: both listeners are removed and the
                    // already-open serial port is closed.
                    Server.Audio.removeListener(processAudio); // audio
                    Server.Data.removeListener(processData); // data
                    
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
                    // "RECORDCOUNTER12.5" yields the counter value 12.5. A value that is not a
                    // number is dropped with the rest of the buffer.
                    try {
                        r = Double.valueOf(command.substring(13));
                        Client.Record.setCounter(r);
                        Refresh.record();
                    } catch (NumberFormatException ex) { // do nothing
                        Utils.debug("Client: *** ERROR 4 in DrataNoGUI.ProcessData.actionPerformed(): " +  ex.getMessage());
                    }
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
                        if (!listeneripaddress.contains(">" + ipaddress + "<br>")) { // do not add IP address when exists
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
                        listeneripaddress = listeneripaddress.replace(">" + ipaddress + "<br>", ">");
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
                    if (!announcednewversion) {
                        new Announce(command.substring(7)).start();
                        announcednewversion = true;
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

   class KeyDispatcher implements KeyEventDispatcher {

      boolean editing = false;
      long editingfreq = 0;
      int editingdecimaldigit = 0;

      public boolean dispatchKeyEvent(KeyEvent e) {

         if (stepField.hasFocus() == true) {
            return(false);
         }
         if (bankDescription.hasFocus() == true) {
            return(false);
         }
         if (memDescription.hasFocus() == true) {
            return(false);
         }
         if (scanFromFreqField.hasFocus() == true) {
            return(false);
         }
         if (scanToFreqField.hasFocus() == true) {
            return(false);
         }
         if (scanFromBankField.hasFocus() == true) {
            return(false);
         }
         if (scanToBankField.hasFocus() == true) {
            return(false);
         }
         if (equDescription.hasFocus() == true) {
            return(false);
         }
         if (Server.Audio.isListening() == true) {
            return(false);
         }

         String frameName = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow().getName();
         if (frameName.equals("mainFrame") == false
                 && frameName.equals("frame0") == false) {
            return(false);
         }

         if (e.getID() != KeyEvent.KEY_PRESSED) {
            return(true);
         }

         switch (e.getKeyCode()) {

            case KeyEvent.VK_NUMPAD0:
            case KeyEvent.VK_NUMPAD1:
            case KeyEvent.VK_NUMPAD2:
            case KeyEvent.VK_NUMPAD3:
            case KeyEvent.VK_NUMPAD4:
            case KeyEvent.VK_NUMPAD5:
            case KeyEvent.VK_NUMPAD6:
            case KeyEvent.VK_NUMPAD7:
            case KeyEvent.VK_NUMPAD8:
            case KeyEvent.VK_NUMPAD9:

               if (Client.Scan.isScanning() || Client.Scan.isPaused()) {
                  Client.Scan.stop();
                  Refresh.scan();
               }
               if (editing == false) {
                  editingfreq = 0;
                  editingdecimaldigit = -1;
                  frequencyDisplay.setForeground(Color.gray);
                  editing = true;
               }
               if (editingdecimaldigit == -1) {
                  editingfreq = editingfreq * 10 + (e.getKeyCode() - KeyEvent.VK_NUMPAD0);
               } else {
                  editingfreq = editingfreq + editingdecimaldigit * (e.getKeyCode() - KeyEvent.VK_NUMPAD0);
                  editingdecimaldigit = editingdecimaldigit / 10;
               }
               frequencyDisplay.setText(Utils.decimalFormat(editingfreq));
               return(true);

            case KeyEvent.VK_0:
            case KeyEvent.VK_1:
            case KeyEvent.VK_2:
            case KeyEvent.VK_3:
            case KeyEvent.VK_4:
            case KeyEvent.VK_5:
            case KeyEvent.VK_6:
            case KeyEvent.VK_7:
            case KeyEvent.VK_8:
            case KeyEvent.VK_9:

               if (Client.Scan.isScanning() || Client.Scan.isPaused()) {
                  Client.Scan.stop();
                  Refresh.scan();
               }
               if (editing == false) {
                  editingfreq = 0;
                  editingdecimaldigit = -1;
                  frequencyDisplay.setForeground(Color.gray);
                  editing = true;
               }
               if (editingdecimaldigit == -1) {
                  editingfreq = editingfreq * 10 + (e.getKeyCode() - KeyEvent.VK_0);
               } else {
                  editingfreq = editingfreq + editingdecimaldigit * (e.getKeyCode() - KeyEvent.VK_0);
                  editingdecimaldigit = editingdecimaldigit / 10;
               }
               frequencyDisplay.setText(Utils.decimalFormat(editingfreq));
               return(true);

            case KeyEvent.VK_PERIOD:
            case KeyEvent.VK_DECIMAL:
            case KeyEvent.VK_COMMA:

               if (editing == true && editingdecimaldigit == -1) {
                  if (Client.Scan.isScanning() || Client.Scan.isPaused()) {
                     Client.Scan.stop();
                     Refresh.scan();
                  }
               }
               if (editing == true && editingfreq > 0
                       && editingfreq <= Client.Frequency.getMaxFrequency() / 1000000) {
                  editingfreq = editingfreq * 1000000;
                  frequencyDisplay.setText(Utils.decimalFormat(editingfreq));
                  editingdecimaldigit = 100000;
               }
               return(true);

            case KeyEvent.VK_ENTER:

               if (editing == false) {
                  return(true);
               }
               if (Client.Scan.isScanning() || Client.Scan.isPaused()) {
                  Client.Scan.stop();
                  Refresh.scan();
               }
               if (editingfreq <= Client.Frequency.getMaxFrequency()
                       && editingfreq > 0) {
                  Client.Frequency.set(editingfreq);
               }
               Refresh.frequency();
               Refresh.SMeter();
               editing = false;
               return(true);

            case KeyEvent.VK_ESCAPE:

               if (editing == false) {
                  return(true);
               }
               if (Client.Scan.isScanning() || Client.Scan.isPaused()) {
                  Client.Scan.stop();
                  Refresh.scan();
               }
               Refresh.frequency();
               Refresh.SMeter();
               editing = false;
               return(true);

            case KeyEvent.VK_BACK_SPACE:

               if (editing == false) {
                  return(true);
               }
               if (Client.Scan.isScanning() || Client.Scan.isPaused()) {
                  Client.Scan.stop();
                  Refresh.scan();
               }
               if (editingdecimaldigit == -1) {
                  editingfreq = editingfreq / 10;
               } else if (editingdecimaldigit < 100000) {
                  // After all six decimals the place value is 0, and the last one typed is the units.
                  editingdecimaldigit = editingdecimaldigit == 0 ? 1 : editingdecimaldigit * 10;
                  String currentfreqstring = String.valueOf(editingfreq);
                  int position = currentfreqstring.length() - String.valueOf(editingdecimaldigit).length();
                  editingfreq = editingfreq - editingdecimaldigit * Integer.valueOf(currentfreqstring.substring(position, position + 1));
               }
               frequencyDisplay.setText(Utils.decimalFormat(editingfreq));
               return(true);

            case KeyEvent.VK_PAGE_UP:

               if (Client.Scan.isScanning() || Client.Scan.isPaused()) {
                  Client.Scan.stop();
                  Refresh.scan();
               }
               memKnob.moveClockWise();
               return(true);

            case KeyEvent.VK_PAGE_DOWN:

               if (Client.Scan.isScanning() || Client.Scan.isPaused()) {
                  Client.Scan.stop();
                  Refresh.scan();
               }
               memKnob.moveCounterClockWise();
               return(true);

            case KeyEvent.VK_ADD:
            case KeyEvent.VK_PLUS:

               AFGainKnob.moveClockWise();
               return(true);

            case KeyEvent.VK_SUBTRACT:
            case KeyEvent.VK_MINUS:

               AFGainKnob.moveCounterClockWise();
               return(true);

            case KeyEvent.VK_LEFT:

               if (editing == false) {
                  if (Client.Scan.isScanning() || Client.Scan.isPaused()) {
                     Client.Scan.stop();
                     Refresh.scan();
                  }
               }
               frequencyKnob.moveCounterClockWise();
               return(true);

            case KeyEvent.VK_RIGHT:

               if (editing == false) {
                  if (Client.Scan.isScanning() || Client.Scan.isPaused()) {
                     Client.Scan.stop();
                     Refresh.scan();
                  }
               }
               frequencyKnob.moveClockWise();
               return(true);

            case KeyEvent.VK_DOWN:

               stepKnob.moveCounterClockWise();
               return(true);

            case KeyEvent.VK_UP:

               stepKnob.moveClockWise();
               return(true);

            case KeyEvent.VK_HOME:

               if (Client.Scan.isScanning() || Client.Scan.isPaused()) {
                  Client.Scan.stop();
                  Refresh.scan();
               }
               bankKnob.moveClockWise();
               return(true);

            case KeyEvent.VK_END:

               if (Client.Scan.isScanning() || Client.Scan.isPaused()) {
                  Client.Scan.stop();
                  Refresh.scan();
               }
               bankKnob.moveCounterClockWise();
               return(true);

            case KeyEvent.VK_Q:

               closeButtonMouseClicked(null);
               return(true);

            case KeyEvent.VK_P:

               powerButtonMousePressed(null);
               return(true);

            default:
               // Ctrl+Shift+C opens the direct command box, Ctrl+Shift+T toggles the timer
               if ((e.getModifiersEx() & (KeyEvent.SHIFT_DOWN_MASK | KeyEvent.CTRL_DOWN_MASK)) == (KeyEvent.SHIFT_DOWN_MASK | KeyEvent.CTRL_DOWN_MASK)) {
                  if (e.getKeyCode() == KeyEvent.VK_C) {
                     DirectCommandBox directCommandBox = new DirectCommandBox(new JFrame(), true);
                     directCommandBox.setLocationRelativeTo(null);
                     directCommandBox.setVisible(true);
                  } else if (e.getKeyCode() == KeyEvent.VK_T) {
                     Utils.setTimer(!Utils.isTimerOn());
                  }
               }
               return(true);
         }
      }
   }

   private class Announce extends Thread {

      String newver = "";

      private Announce(String newversion) {
         newver = newversion;
      }

      public void run() {
         announceDisplay.setText("<html>New version: " + newver + "<br><br><br>http://radio-app.example</html>");
         for (int i = 0; i < 90; i++) {
            dateDisplay.setLocation(dateDisplay.getX(), dateDisplay.getY() - 1);
            stationDisplay.setLocation(stationDisplay.getX(), stationDisplay.getY() - 1);
            receiverDisplay.setLocation(receiverDisplay.getX(), receiverDisplay.getY() - 1);
            antennaDisplay.setLocation(antennaDisplay.getX(), antennaDisplay.getY() - 1);
            announceDisplay.setLocation(announceDisplay.getX(), announceDisplay.getY() - 1);
            sleepn(10);
         }
         sleepn(5000);
         for (int i = 0; i < 90; i++) {
            dateDisplay.setLocation(dateDisplay.getX(), dateDisplay.getY() + 1);
            stationDisplay.setLocation(stationDisplay.getX(), stationDisplay.getY() + 1);
            receiverDisplay.setLocation(receiverDisplay.getX(), receiverDisplay.getY() + 1);
            antennaDisplay.setLocation(antennaDisplay.getX(), antennaDisplay.getY() + 1);
            announceDisplay.setLocation(announceDisplay.getX(), announceDisplay.getY() + 1);
            sleepn(10);
         }
         announceDisplay.setText("");
      }
   }

   private class Clock extends Thread {

      boolean enabled = true;

      @Override
      public void run() {

         int t0 = -1;
         boolean askforuser = true;
         bandscopedata = false;

         while (true) {

            if (enabled) {

               Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
               if (t0 != now.get(Calendar.MINUTE)) {
                  t0 = now.get(Calendar.MINUTE);
                  int d = now.get(Calendar.DAY_OF_WEEK);
                  String s = "SunMonTueWedThuFriSat".substring(3 * (d - 1), 3 * d);
                  s += " ";
                  s += String.format("%02d", now.get(Calendar.DAY_OF_MONTH));
                  s += "-";
                  s += String.format("%02d", now.get(Calendar.MONTH) + 1);
                  s += "-";
                  s += String.format("%04d", now.get(Calendar.YEAR));
                  s += " ";
                  s += String.format("%02d", now.get(Calendar.HOUR_OF_DAY));
                  s += ":";
                  s += String.format("%02d", now.get(Calendar.MINUTE));
                  s += " UTC";
                  dateDisplay.setText(s);
               }

               if ((!Server.Config.getRegisteredUser()
                       && Server.Config.getUserName().isEmpty())) {
                  powerButton.setStatus(2);

                  if (askforuser) {
                     loginButtonActionPerformed(null);
                     askforuser = false;
                  }

               } else if (!opening
                       && !closing
                       && !loading) {

                  int l_level = Integer.MAX_VALUE;
                  if (!Server.Port.isOpen()
                          && !Server.Port.isListening()) {

                     String portStatus = Server.Port.check();
                     if (portStatus.equals("FREE")) {
                        powerButton.setStatus(0);
                     } else if (portStatus.startsWith("LISTEN")) {
                        powerButton.setStatus(1);
                        if (portStatus.length() > 6) {
                           l_level = Integer.valueOf(portStatus.substring(6));
                        }
                     } else {
                        powerButton.setStatus(2);
                     }
                  } else if (Server.Port.isListening()) {
                     powerButton.setStatus(3);
                  } else {
                     powerButton.setStatus(4);
                  }

                  int u_level = Integer.valueOf("0" + Server.Config.getUserLevel());

                  if (u_level == 2 && l_level < 2) {
                     listenersButton.setText("FORCE CLOSE");
                     listenersButton.setEnabled(true);
                  } else {
                     listenersButton.setText("LISTENERS");
                     listenersButton.setEnabled(!listeneripaddress.isEmpty());
                  }
               }

               if (Client.Bandscope.isOn()
                       && Client.Bandscope.getSpanValue() >= 2000) {
                  Receiver.setBandscope();
               }

               if (Server.Port.isOpen()
                       || Server.Port.isListening()) {
                  if (bandscopedata
                          && !Client.Frequency.isBlocked(Client.Frequency.get())) {
                     if ((Server.Port.isOpen()
                             || Server.Port.isListening())
                             && Client.Bandscope.isOn()) {
                        refreshBandscopePanel();
                     }
                  } else {
                     clearBandScopePanel();
                  }
               }

               bandscopedata = false;
            }

            sleepn(1000);
         }
      }

      public void enable() {
         enabled = true;
      }

      public void disable() {
         enabled = false;
      }
   }
}
