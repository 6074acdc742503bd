/*
 * Drives a receiver control panel in Swing and draws three 512x96 signal views: a bandscope, an
 * audio waveform or spectrum, and a scrolling spectrogram waterfall. Each view is drawn first into
 * an off-screen image and then copied onto its panel, and only when that panel currently returns a
 * Graphics object. Frequency, filter, bandscope and audio data come from the static Client and
 * Server facades. The nested Refresh class copies client state (frequency, step, IF shift and
 * signal meter) into the controls. The controls are static fields so that Refresh's static methods
 * can reach them, so they must be assigned before any Refresh call.
 */
package dratano;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Date;
import javax.swing.JLabel;
import javax.swing.JPanel;

import mycontrols.jcBigButton;
import mycontrols.jcBigKnob;
import mycontrols.jcBigToggleButton;
import mycontrols.jcSlider;
import mycontrols.jcSmallButton;
import mycontrols.jcSmallKnob;
import mycontrols.jcSmallToggleButton;
import mycontrols.jcVerySmallButton;
import mycontrols.jcVerySmallToggleButton;

import obvalin.Client;
import obvalin.Server;
import obvalin.Utils;

@SuppressWarnings("static-access")

public class DrataNoGUI extends javax.swing.JPanel {

 private static jcSmallToggleButton AFCButton;
 private static jcSmallKnob AFGainKnob;
 private static jcSmallToggleButton AFSignalButton;
 private static jcSmallToggleButton AFSignalFreqButton;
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
 private jcBigToggleButton addonsButton;
 private static jcSmallToggleButton bandScopeButton;
 private JPanel bandScopePanel;
 private static jcSmallKnob bandScopeSpanKnob;
 private static jcSmallKnob bankKnob;
 private static jcSmallToggleButton bankSetButton;
 private static jcSmallButton centerButton;
 private JLabel dummyLabel;
 private jcVerySmallButton equ0dBButton;
 private static jcSmallKnob equProfileKnob;
 private static jcSmallToggleButton equProfileSetButton;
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
 private static JLabel frequencyDisplay;
 private static jcBigKnob frequencyKnob;
 private static jcBigButton loginButton;
 private static jcSmallKnob memKnob;
 private static jcSmallToggleButton memSetButton;
 private static jcSmallToggleButton monitorButton;
 private static jcSmallToggleButton muteButton;
 private jcBigButton optionsButton;
 private static jcBigButton pcronlineButton;
 private jcBigToggleButton receiverButton;
 private static jcVerySmallToggleButton recordPauseButton;
 private static jcVerySmallToggleButton recordStartButton;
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
 private static jcSmallKnob scanDelayKnob;
 private static jcSmallToggleButton scanSetButton;
 private static jcVerySmallToggleButton scanStartButton;
 private static jcSmallToggleButton spectrogramButton;
 private JPanel spectrogramPanel;
 private static jcSmallKnob spectrogramSamplingKnob;
 private static jcSmallKnob squelchKnob;
 private static JLabel stepDisplay;
 private static jcSmallKnob stepKnob;
 private static jcSmallToggleButton stepSetButton;
 private static jcSmallToggleButton useSquelchButton;

 /**
  * Selects an extra overlay in the audio views: 1 draws the pass band in green and 2 draws the
  * remove band in red, whether or not that filter is on; 0 draws neither.
  */
 private int mousepressed = 0;
 private String command = "";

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
  * Time in milliseconds of the latest waitScan call, shared as a static so it outlives any one
  * instance.
  */
 private static long waitScanT0 = 0L;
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
   * Off-screen buffers are 512x96, matching the 96-row scaling used in the drawing code; only the
   * waterfall is ARGB, because its blank pixels must stay transparent for compositing.
   */
  final private BufferedImage imgBandScope = new BufferedImage(512, 96, BufferedImage.TYPE_INT_RGB);
  final private BufferedImage imgAFSignal = new BufferedImage(512, 96, BufferedImage.TYPE_INT_RGB);
  final private BufferedImage imgSpectrogram = new BufferedImage(512, 96, BufferedImage.TYPE_INT_RGB);
  final private BufferedImage imgWaterfall = new BufferedImage(512, 96, BufferedImage.TYPE_INT_ARGB);
  /**
   * Each Graphics2D is created once and reused, so composite and colour settings carry over
   * between calls.
   */
  final private Graphics2D graphBandScope = imgBandScope.createGraphics();
  final private Graphics2D graphAFSignal = imgAFSignal.createGraphics();
  final private Graphics2D graphSpectrogram = imgSpectrogram.createGraphics();
  final private Graphics2D graphWaterfall = imgWaterfall.createGraphics();

  /**
   * Shared background copied first into each view to erase the previous frame.
   */
  private Image signalPanelBackground = null;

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
  linc = (long)inc*(long)Math.pow(10,digit);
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

}
