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
package dratano;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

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

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * A JPanel subclass, so the whole control surface can be placed in any Swing container as one
 * component; after initComponents it has no layout manager and a fixed size, so the host has to
 * give it exactly that room.
 */
public class DrataNoGUI extends JPanel {

     /**
      * Static, like most component fields here: the reference belongs to the class rather than to
      * a panel instance, so building a second DrataNoGUI replaces it, and code reading the field
      * afterwards sees the newer panel's widget, not the older one's.
      */
     private static jcSmallToggleButton AFCButton;
     private static jcSmallKnob AFGainKnob;
     private static jcSmallToggleButton AFSignalButton;
     private static JLabel AFSignalCursorDisplay;
     private static jcSmallToggleButton AFSignalFreqButton;
     /**
      * Non-static, unlike most fields: this panel and the other instance fields stay tied to the
      * particular DrataNoGUI that created them, even if several panels exist.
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
     private static JLabel bandDisplay;
     private static JLabel bandFilterDisplay;
     /**
      * Placed above spectrogramPanel at the same x and width that bandFilterDisplay uses above
      * AFSignalPanel; unlike that label, its foreground color comes from the resource map rather
      * than a literal.
      */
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
     private static jcSmallToggleButton equProfileSetButton;
     /**
      * First of ten equalizer sliders, equSlider0 leftmost to equSlider9 rightmost; every one gets
      * the range -30 to 30, starts at 0 and sits at x = 625 + 18 * i.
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
     private static JLabel frequencyDisplay;
     /**
      * The only 100 by 100 knob; unlike the small knobs it reports both mouse clicks and its own
      * action events.
      */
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
     /**
      * The one custom control with no ActionPerformedListener; its input arrives through a plain
      * mouse listener instead.
      */
     private static jcPowerButton powerButton;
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
        memKnob.setMaxValue(1000);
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

        bankKnob.setMaxValue(1000);
        bankKnob.setName("bankKnob"); // NOI18N
        bankKnob.setStepValue(1);
        bankKnob.addActionPerformedListener(new jcSmallKnob.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                bankKnobActionPerformed(evt);
            }
        });
        add(bankKnob);
        bankKnob.setBounds(268, 176, 36, 36);

        // Style 0 in these Font constructors is Font.PLAIN; if a family such as Helvetica Neue OTS
        // is not installed, Java substitutes the Dialog logical font rather than failing.
        bandScopeButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        monitorButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        centerButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        AMButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        LSBButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        USBButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        CWButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        FMButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        WFMButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        filter4Button.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        ATTButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        filter3Button.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        filter2Button.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        filter1Button.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        filter0Button.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        AGCButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        NBButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        AFCButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        VSCButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        muteButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        AFSignalButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        AFSignalTimeButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
        AFSignalTimeButton.setName("AFSignalTimeButton"); // NOI18N
        AFSignalTimeButton.setText("TIME");
        AFSignalTimeButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                AFSignalTimeButtonActionPerformed(evt);
            }
        });
        add(AFSignalTimeButton);
        AFSignalTimeButton.setBounds(551, 460, 50, 24);

        AFSignalFreqButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
        AFSignalFreqButton.setName("AFSignalFreqButton"); // NOI18N
        AFSignalFreqButton.setText("FREQ");
        AFSignalFreqButton.addActionPerformedListener(new jcSmallToggleButton.ActionPerformedListener() {
            public void actionPerformed(ActionEvent evt) {
                AFSignalFreqButtonActionPerformed(evt);
            }
        });
        add(AFSignalFreqButton);
        AFSignalFreqButton.setBounds(551, 495, 50, 24);

        spectrogramButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        loginButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        helpButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        aboutButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        useSquelchButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        filesButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        DSPButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        ANFButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        equalizerButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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
        equProfileKnob.setMaxValue(100);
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
        receiverButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        addonsButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        stepSetButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        bankSetButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        memSetButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        optionsButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        equProfileSetButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        scanSetButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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
        listenersButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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
        equ0dBButton.setFont(new Font("Helvetica Neue OTS", 0, 9)); // NOI18N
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

        stepLabel.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        stepLabel.setForeground(new Color(210, 205, 248));
        stepLabel.setHorizontalAlignment(SwingConstants.LEFT);
        stepLabel.setText("STEP");
        stepLabel.setName("stepLabel"); // NOI18N
        add(stepLabel);
        // stepLabel and stepDisplay share the origin 255,60: the left-aligned STEP fills the first
        // 40 pixels and the right-aligned value ends at x 355, so they overlap only when the value
        // text grows to about 60 pixels.
        stepLabel.setBounds(255, 60, 40, 22);

        stepDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        stepDisplay.setForeground(new Color(210, 205, 248));
        stepDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        stepDisplay.setName("stepDisplay"); // NOI18N
        add(stepDisplay);
        stepDisplay.setBounds(255, 60, 100, 22);

        bankLabel.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        bankLabel.setForeground(new Color(210, 205, 248));
        bankLabel.setText("BANK:");
        bankLabel.setName("bankLabel"); // NOI18N
        add(bankLabel);
        // The left caption column at x 20 stacks EQU at y 60, BANK at 75 and MEM at 90, each
        // followed by its value label starting at x 57.
        bankLabel.setBounds(20, 75, 40, 22);

        memLabel.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        memLabel.setForeground(new Color(210, 205, 248));
        memLabel.setText("MEM:");
        memLabel.setName("memLabel"); // NOI18N
        add(memLabel);
        memLabel.setBounds(20, 90, 40, 22);

        equProfileLabel.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        equProfileLabel.setForeground(new Color(210, 205, 248));
        equProfileLabel.setText("EQU:");
        equProfileLabel.setName("equProfileLabel"); // NOI18N
        add(equProfileLabel);
        equProfileLabel.setBounds(20, 60, 40, 22);

        bankDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        bankDisplay.setForeground(new Color(210, 205, 248));
        bankDisplay.setHorizontalAlignment(SwingConstants.LEFT);
        // bankDisplay starts with text from the resource map, while memDisplay and
        // equProfileDisplay start empty.
        bankDisplay.setText(resourceMap.getString("bankDisplay.text")); // NOI18N
        bankDisplay.setName("bankDisplay"); // NOI18N
        add(bankDisplay);
        bankDisplay.setBounds(57, 75, 300, 22);

        memDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        memDisplay.setForeground(new Color(210, 205, 248));
        memDisplay.setHorizontalAlignment(SwingConstants.LEFT);
        memDisplay.setName("memDisplay"); // NOI18N
        add(memDisplay);
        memDisplay.setBounds(57, 90, 300, 22);

        equProfileDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        equProfileDisplay.setForeground(new Color(210, 205, 248));
        equProfileDisplay.setName("equProfileDisplay"); // NOI18N
        add(equProfileDisplay);
        equProfileDisplay.setBounds(57, 60, 200, 22);

        scanLabel.setFont(new Font("Arial", 0, 12)); // NOI18N
        scanLabel.setForeground(new Color(210, 205, 248));
        scanLabel.setText("SCAN");
        scanLabel.setName("scanLabel"); // NOI18N
        add(scanLabel);
        // scanLabel alone uses Arial; the other labels use Helvetica Neue OTS literals, so
        // changing the panel's text font means editing each label's own Font.
        scanLabel.setBounds(255, 75, 40, 22);

        scanDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        scanDisplay.setForeground(new Color(210, 205, 248));
        scanDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        scanDisplay.setName("scanDisplay"); // NOI18N
        add(scanDisplay);
        // scanDisplay and recordDisplay start at x 285 and are 70 wide, so their right-aligned
        // text ends at x 355, the same edge stepDisplay uses.
        scanDisplay.setBounds(285, 75, 70, 22);

        bandScopeSpanLabel.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        bandScopeSpanLabel.setForeground(new Color(210, 205, 248));
        bandScopeSpanLabel.setText("SPAN:");
        bandScopeSpanLabel.setName("bandScopeSpanLabel"); // NOI18N
        add(bandScopeSpanLabel);
        bandScopeSpanLabel.setBounds(25, 280, 40, 15);

        bandScopeSpanDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        bandScopeSpanDisplay.setForeground(new Color(210, 205, 248));
        bandScopeSpanDisplay.setName("bandScopeSpanDisplay"); // NOI18N
        add(bandScopeSpanDisplay);
        // The span value label runs from x 65 to 305 on the caption row at y 280, just above
        // bandScopePanel.
        bandScopeSpanDisplay.setBounds(65, 280, 240, 15);

        spectrogramSamplingLabel.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        spectrogramSamplingLabel.setForeground(new Color(210, 205, 248));
        spectrogramSamplingLabel.setText("SAMPLING:");
        spectrogramSamplingLabel.setName("spectrogramSamplingLabel"); // NOI18N
        add(spectrogramSamplingLabel);
        spectrogramSamplingLabel.setBounds(25, 540, 70, 15);

        spectrogramSamplingDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        spectrogramSamplingDisplay.setForeground(new Color(210, 205, 248));
        spectrogramSamplingDisplay.setText(resourceMap.getString("spectrogramSamplingDisplay.text")); // NOI18N
        spectrogramSamplingDisplay.setName("spectrogramSamplingDisplay"); // NOI18N
        add(spectrogramSamplingDisplay);
        // Starts with text from the resource map; its 55-pixel width, x 96 to 151, follows the
        // SAMPLING caption on the row above spectrogramPanel.
        spectrogramSamplingDisplay.setBounds(96, 540, 55, 15);

        bandDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        bandDisplay.setForeground(new Color(210, 205, 248));
        bandDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        bandDisplay.setName("bandDisplay"); // NOI18N
        add(bandDisplay);
        // bandDisplay (x 70, 40 wide) and filterDisplay (x 60, 50 wide) are both right-aligned and
        // end at x 110, so their values line up on the right.
        bandDisplay.setBounds(70, 25, 40, 22);

        filterDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        filterDisplay.setForeground(new Color(210, 205, 248));
        filterDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        filterDisplay.setName("filterDisplay"); // NOI18N
        add(filterDisplay);
        filterDisplay.setBounds(60, 40, 50, 22);

        busyDisplay.setFont(new Font("Helvetica Neue OTS", 0, 14)); // NOI18N
        busyDisplay.setForeground(new Color(210, 205, 248));
        busyDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        busyDisplay.setText("BUSY");
        busyDisplay.setName("busyDisplay"); // NOI18N
        add(busyDisplay);
        // Created with the text BUSY already set and visible; initComponents does not hide it.
        busyDisplay.setBounds(20, 20, 45, 22);

        freqLeftDisplay.setFont(new Font("Helvetica Neue OTS", 0, 18)); // NOI18N
        freqLeftDisplay.setForeground(new Color(210, 205, 248));
        freqLeftDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        freqLeftDisplay.setText("\u25c4");
        freqLeftDisplay.setName("freqLeftDisplay"); // NOI18N
        add(freqLeftDisplay);
        freqLeftDisplay.setBounds(25, 40, 18, 22);

        freqRightDisplay.setFont(new Font("Helvetica Neue OTS", 0, 18)); // NOI18N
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

        bandScopeCursorDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        bandScopeCursorDisplay.setForeground(new Color(210, 205, 248));
        bandScopeCursorDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        bandScopeCursorDisplay.setName("bandScopeCursorDisplay"); // NOI18N
        add(bandScopeCursorDisplay);
        // The cursor readouts are right-aligned against the panels' right edge: this one ends at
        // 426 + 100 = 526, the AF signal and spectrogram readouts at 465 + 60 = 525.
        bandScopeCursorDisplay.setBounds(426, 280, 100, 15);

        AFSignalCursorDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        AFSignalCursorDisplay.setForeground(new Color(210, 205, 248));
        AFSignalCursorDisplay.setHorizontalAlignment(SwingConstants.RIGHT);
        // The AF cursor readout starts with text from the resource map, while
        // bandScopeCursorDisplay starts empty.
        AFSignalCursorDisplay.setText(resourceMap.getString("AFSignalCursorDisplay.text")); // NOI18N
        AFSignalCursorDisplay.setName("AFSignalCursorDisplay"); // NOI18N
        add(AFSignalCursorDisplay);
        AFSignalCursorDisplay.setBounds(465, 410, 60, 15);

        bandFilterDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        bandFilterDisplay.setForeground(new Color(210, 205, 248));
        bandFilterDisplay.setName("bandFilterDisplay"); // NOI18N
        add(bandFilterDisplay);
        // 250 pixels wide from x 200, on the caption row at y 410 above AFSignalPanel.
        bandFilterDisplay.setBounds(200, 410, 250, 15);

        recordLabel.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        recordLabel.setForeground(new Color(210, 205, 248));
        recordLabel.setText("REC");
        recordLabel.setName("recordLabel"); // NOI18N
        add(recordLabel);
        recordLabel.setBounds(255, 90, 40, 22);

        recordDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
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

        squelchMeter.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
        squelchMeter.setForeground(new Color(210, 205, 248));
        squelchMeter.setText("\u25bc");
        squelchMeter.setName("squelchMeter"); // NOI18N
        add(squelchMeter);
        // A 10 by 10 marker label on y 106, just above the segment row at y 116, starting over
        // sMeter00's column at x 32.
        squelchMeter.setBounds(32, 106, 10, 10);

        equFreqLabel.setFont(new Font("Helvetica Neue OTS", 0, 9)); // NOI18N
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

        dateDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        dateDisplay.setForeground(new Color(210, 205, 248));
        dateDisplay.setName("dateDisplay"); // NOI18N
        announcePanel.add(dateDisplay);
        dateDisplay.setBounds(0, 3, 196, 15);

        stationDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        stationDisplay.setForeground(new Color(210, 205, 248));
        stationDisplay.setName("stationDisplay"); // NOI18N
        announcePanel.add(stationDisplay);
        // dateDisplay, stationDisplay, receiverDisplay and antennaDisplay are all 196 wide, the
        // panel's full width, at y 3, 30, 50 and 70.
        stationDisplay.setBounds(0, 30, 196, 15);

        receiverDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        receiverDisplay.setForeground(new Color(210, 205, 248));
        receiverDisplay.setName("receiverDisplay"); // NOI18N
        announcePanel.add(receiverDisplay);
        receiverDisplay.setBounds(0, 50, 196, 15);

        antennaDisplay.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
        antennaDisplay.setForeground(new Color(210, 205, 248));
        antennaDisplay.setName("antennaDisplay"); // NOI18N
        announcePanel.add(antennaDisplay);
        antennaDisplay.setBounds(0, 70, 196, 15);

        announceDisplay.setFont(new Font("Helvetica Neue OTS 12", 0, 12)); // NOI18N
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

        pcronlineButton.setFont(new Font("Helvetica Neue OTS", 0, 10)); // NOI18N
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

        bandFilterDisplay1.setFont(new Font("Helvetica Neue OTS", 0, 12)); // NOI18N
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

}
