/*
 * Swing front panel for a receiver client. The constructor points Server.Servlet at the given URL,
 * keeps the caller's context and frame, then runs initComponents and initialize in that order.
 * Four 512x96 offscreen images each get a Graphics2D created once when the panel is built.
 * ProcessAudio decides on each event it receives whether to clear or refresh the AF signal panel,
 * going by the state of Server.Port and Client.AFSignal. Most controls are held in static fields,
 * so they are shared by every instance of the panel rather than owned by one.
 */
package dratano;
import javax.swing.JLabel;
import javax.swing.JPanel;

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
import obvalin.Server;

/**
 * Extends JPanel, so the caller supplies the surrounding frame and this class only fills its
 * content.
 */
public class DrataNoGUI extends javax.swing.JPanel {

  /**
   * Stored as a plain Object with no type checks, so whatever the caller passes is kept unchanged
   * for later use.
   */
  private Object context = null;
  /**
   * The frame comes from the constructor rather than being created here, so the caller owns its
   * lifetime.
   */
  private javax.swing.JFrame frame = null;

  private boolean loading = false;
  private boolean opening = false;
  private boolean closing = false;

  private int mousepressed = 0;
  private int signalcursor0 = 0;

  private String [] addons = null;
  private String [] ports = null;
  private String [] receivers = null;
  private String [] antennas = null;
  private String command = "";
  private boolean processing = false;

  private int w = 843, h = 671, wt = 0, ht = 0;

  private boolean annoouncednewversion = false;

  /**
   * Created once per panel at construction time, so every method of this instance shares the same
   * Clock.
   */
  private Clock clock = new Clock();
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
   * Field initializers run in declaration order, so the images above already exist when these
   * contexts are created. Moving these lines above the image fields would make createGraphics run
   * on null. Being final, each context stays bound to its own image for the panel's lifetime.
   */
  private final java.awt.Graphics2D graphBandScope = imgBandScope.createGraphics();
  private final java.awt.Graphics2D graphAFSignal = imgAFSignal.createGraphics();
  private final java.awt.Graphics2D graphSpectrogram = imgSpectrogram.createGraphics();
  private final java.awt.Graphics2D graphWaterfall = imgWaterfall.createGraphics();

  private java.awt.Image signalPanelBackground = null;

  /**
   * The audio listener is declared but not created in an initializer, so it stays null until it is
   * assigned.
   */
  private ProcessData processData;
  private ProcessAudio processAudio;

  /**
   * Static, so all panels in the JVM share one icon each; they start as null until assigned.
   */
  private static javax.swing.ImageIcon imgPlay = null;
  private static javax.swing.ImageIcon imgStop = null;
  private static javax.swing.ImageIcon imgRecord = null;

  private static String listeneripaddress = "";

  private static long waitScanT0 = 0L;

  /**
   * Static, so this flag and the long next to it keep their values across panel instances rather
   * than starting fresh with each one.
   */
  private static boolean bandscopedata = false;
  private static long bandscoperound = 1000;

  private javax.swing.JPanel listenersPanel = null;
  private javax.swing.JPanel addonsPanel = null;
  private javax.swing.JScrollPane portsPanel = null;
  private javax.swing.JPanel bankPanel = null;
  private javax.swing.JPanel memPanel = null;
  private javax.swing.JPanel stepPanel = null;
  private javax.swing.JPanel scanPanel = null;
  private javax.swing.JPanel equPanel = null;

  private javax.swing.JFormattedTextField stepField = null;
  private javax.swing.JFormattedTextField scanFromFreqField = null;
  private javax.swing.JFormattedTextField scanToFreqField = null;
  private javax.swing.JFormattedTextField scanFromBankField = null;
  private javax.swing.JFormattedTextField scanToBankField = null;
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
   * Static controls belong to the class, not the panel. Constructing a second DrataNoGUI
   * reassigns these same fields, while the few instance fields, such as AFSignalPanel or
   * addonsButton, stay per panel.
   */
  private static jcSmallToggleButton AFCButton;
  private static jcSmallKnob AFGainKnob;
  private static jcSmallToggleButton AFSignalButton;
  private static JLabel AFSignalCursorDisplay;
  private static jcSmallToggleButton AFSignalFreqButton;
  /**
   * This is an instance field, unlike the static AFSignal buttons and cursor display around it, so
   * each panel keeps its own AF signal panel.
   */
  private JPanel AFSignalPanel;
  private static jcSmallToggleButton AFSignalTimeButton;
  private static jcSmallToggleButton AGCButton;
  private static jcSmallToggleButton AMButton;
  private static jcSmallToggleButton ANFButton;
  private static jcSmallToggleButton ATTButton;
  private static jcSmallToggleButton CWButton;
  private static jcSmallToggleButton DSPButton;
  private static jcSmallToggleButton FMButton;
  private static jcSmallKnob IFShiftKnob;
  private static jcSmallToggleButton LSBButton;
  private static jcSmallToggleButton NBButton;
  private static jcSmallKnob NRKnob;
  private static jcSmallToggleButton USBButton;
  private static jcSmallToggleButton VSCButton;
  private static jcSmallToggleButton WFMButton;
  private static jcBigButton aboutButton;
  private jcBigToggleButton addonsButton;
  private static JLabel announceDisplay;
  private JPanel announcePanel;
  private static JLabel antennaDisplay;
  private JLabel background;
  private static JLabel bandDisplay;
  private static JLabel bandFilterDisplay;
  private static JLabel bandFilterDisplay1;
  private static jcSmallToggleButton bandScopeButton;
  private static JLabel bandScopeCursorDisplay;
  private JPanel bandScopePanel;
  private static JLabel bandScopeSpanDisplay;
  private static jcSmallKnob bandScopeSpanKnob;
  private static JLabel bandScopeSpanLabel;
  private static JLabel bankDisplay;
  private static jcSmallKnob bankKnob;
  private static JLabel bankLabel;
  private static jcSmallToggleButton bankSetButton;
  private static JLabel busyDisplay;
  private static jcSmallButton centerButton;
  private JLabel closeButton;
  private static JLabel dateDisplay;
  private JLabel debugClickArea;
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
  private jcVerySmallButton equ0dBButton;
  private JLabel equFreqLabel;
  private static JLabel equProfileDisplay;
  private static jcSmallKnob equProfileKnob;
  private static JLabel equProfileLabel;
  private static jcSmallToggleButton equProfileSetButton;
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
  private static jcSmallToggleButton filter0Button;
  private static jcSmallToggleButton filter1Button;
  private static jcSmallToggleButton filter2Button;
  private static jcSmallToggleButton filter3Button;
  private static jcSmallToggleButton filter4Button;
  private static JLabel filterDisplay;
  private static JLabel freqLeftDisplay;
  private static JLabel freqRightDisplay;
  private static JLabel frequencyDisplay;
  private static jcBigKnob frequencyKnob;
  private static jcBigButton helpButton;
  private static jcBigToggleButton listenersButton;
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
  private static jcPowerButton powerButton;
  private jcBigToggleButton receiverButton;
  private static JLabel receiverDisplay;
  private static JLabel recordDisplay;
  private static JLabel recordLabel;
  private static jcVerySmallToggleButton recordPauseButton;
  private static jcVerySmallToggleButton recordStartButton;
  private JLabel resizeButton;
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
   * The scan controls here are static, like the step, bank and memory controls, and so are shared
   * by every panel instance.
   */
  private static jcSmallKnob scanDelayKnob;
  private static JLabel scanDisplay;
  private static JLabel scanLabel;
  private static jcVerySmallToggleButton scanPauseButton;
  private static jcSmallToggleButton scanSetButton;
  private static jcVerySmallToggleButton scanStartButton;
  private static jcSmallToggleButton spectrogramButton;
  private static JLabel spectrogramCursorDisplay;
  private JPanel spectrogramPanel;
  private static JLabel spectrogramSamplingDisplay;
  private static jcSmallKnob spectrogramSamplingKnob;
  private static JLabel spectrogramSamplingLabel;
  private static jcSmallKnob squelchKnob;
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
}
