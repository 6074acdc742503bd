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
package dratano;
import java.util.Date;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import mycontrols.jcBigKnob;
import mycontrols.jcBigToggleButton;
import mycontrols.jcSlider;
import mycontrols.jcSmallKnob;
import mycontrols.jcSmallToggleButton;
import mycontrols.jcVerySmallToggleButton;

import obvalin.Client;
import obvalin.Server;
import obvalin.Utils;

/**
 * The controls are static so that the static Refresh methods and the worker threads can reach them
 * without holding a panel instance.
 */
public class DrataNoGUI extends JPanel
{

    private static jcSmallToggleButton AFCButton;
    private static jcSmallToggleButton AFSignalButton;
    private static jcSmallToggleButton AFSignalFreqButton;
    private static jcSmallToggleButton AFSignalTimeButton;
    private static jcSmallToggleButton AGCButton;
    private static jcSmallToggleButton ANFButton;
    private static jcSmallToggleButton DSPButton;
    private static jcSmallKnob NRKnob;
    private static jcSmallToggleButton VSCButton;
    private static JLabel antennaDisplay;
    private static JLabel bandFilterDisplay;
    private static JLabel bandFilterDisplay1;
    private static jcSmallToggleButton bandScopeButton;
    private static JLabel bandScopeSpanDisplay;
    private static jcSmallKnob bandScopeSpanKnob;
    private static JLabel bandScopeSpanLabel;
    private static JLabel bankDisplay;
    private static JLabel busyDisplay;
    private static JLabel equProfileDisplay;
    private static jcSmallKnob equProfileKnob;
    private static JLabel equProfileLabel;
    private static jcSmallToggleButton equProfileSetButton;
    /**
     * Slider n shows Client.Equalizer slider n, for indexes 0 to 9.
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
    private static JLabel freqLeftDisplay;
    private static JLabel freqRightDisplay;
    /**
     * Besides showing the tuned frequency, its step angle sets how far the scan thread turns it
     * for each frequency-mode scan step.
     */
    private static jcBigKnob frequencyKnob;
    private static jcBigToggleButton listenersButton;
    private static JLabel memDisplay;
    private static JLabel receiverDisplay;
    private static JLabel recordDisplay;
    private static JLabel recordLabel;
    private static jcVerySmallToggleButton recordPauseButton;
    private static jcVerySmallToggleButton recordStartButton;
    /**
     * The knob takes Client.Scan.getDelay(), while scanDisplay shows getDelayValue() as seconds.
     */
    private static jcSmallKnob scanDelayKnob;
    private static JLabel scanDisplay;
    private static JLabel scanLabel;
    private static jcVerySmallToggleButton scanPauseButton;
    private static jcVerySmallToggleButton scanStartButton;
    private static jcSmallToggleButton spectrogramButton;
    private static JLabel spectrogramSamplingDisplay;
    private static jcSmallKnob spectrogramSamplingKnob;
    private static JLabel spectrogramSamplingLabel;
    private static JLabel stationDisplay;
    private static jcSmallToggleButton useSquelchButton;

    // <editor-fold defaultstate="collapsed" desc="Refresh() class">
    public static class Refresh {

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
                scanDisplay.setText("delay=" + Utils.decimalFormat(Integer.valueOf(Client.Scan.getDelayValue())) + " s");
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
                spectrogramSamplingDisplay.setText(Utils.decimalFormat(Integer.valueOf(Client.Spectrogram.getSamplingValue())) + " ms.");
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
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="ProcessSpectrogram class">
    private class ProcessSpectrogram extends Thread {

        /**
         * Redraws at the spectrogram sampling period until the audio is neither open nor
         * listening, or the spectrogram is switched off. The flags are checked before each pass,
         * so turning the spectrogram off ends the loop after at most one more sleep. The panel is
         * then cleared once.
         */
        @Override
        public void run() {
            while ((Server.Audio.isOpen() || Server.Audio.isListening()) && Client.Spectrogram.isOn()) {
                refreshSpectrogramPanel();
                sleepn(Client.Spectrogram.getSamplingValue());
            }
            clearSpectrogramPanel();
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
    // </editor-fold>

    private static long waitScanT0 = 0;
    /**
     * Rewritten by Refresh.bandScopeSpan to match the span chosen there, and 1000 until then.
     */
    private static long bandscoperound = 1000;
    /**
     * The three icons stay null until assigned, and scan() and record() put them on the start
     * buttons.
     */
    private static ImageIcon imgPlay = null;
    private static ImageIcon imgStop = null;

    private static ImageIcon imgRecord = null;
    /**
     * While this stays empty, Refresh.listenersButton keeps the listeners button disabled.
     */
    private static String listeneripaddress = "";
}
