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
package dratano;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import mycontrols.jcBigKnob;
import mycontrols.jcBigToggleButton;
import mycontrols.jcSlider;
import mycontrols.jcSmallKnob;
import mycontrols.jcSmallToggleButton;

import obvalin.Client;
import obvalin.Receiver;
import obvalin.Server;
import obvalin.Utils;

/**
 * Most controls are static fields, so every instance of this panel shares the same widgets; the
 * handlers read their current state through getValue, getAngle or isSelected.
 */
public class DrataNoGUI extends JPanel {

    private static jcSmallToggleButton AFCButton;
    private static jcSmallKnob AFGainKnob;
    private static jcSmallToggleButton AFSignalButton;
    private static JLabel AFSignalCursorDisplay;
    private static jcSmallToggleButton AGCButton;
    private static jcSmallToggleButton ANFButton;
    private static jcSmallToggleButton ATTButton;
    private static jcSmallToggleButton DSPButton;
    private static jcSmallKnob IFShiftKnob;
    private static jcSmallToggleButton NBButton;
    private static jcSmallKnob NRKnob;
    private static jcSmallToggleButton VSCButton;
    private jcBigToggleButton addonsButton;
    private static JLabel bandFilterDisplay;
    private static jcSmallToggleButton bandScopeButton;
    private static JLabel bandScopeCursorDisplay;
    private static jcSmallKnob bandScopeSpanKnob;
    private static jcSmallKnob bankKnob;
    private static jcSmallToggleButton bankSetButton;
    private static jcSmallKnob equProfileKnob;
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
    private static jcBigKnob frequencyKnob;
    private static jcSmallKnob memKnob;
    private static jcSmallToggleButton memSetButton;
    private static jcSmallToggleButton monitorButton;
    private static jcSmallToggleButton muteButton;
    private jcBigToggleButton receiverButton;
    private static jcSmallKnob scanDelayKnob;
    private static jcSmallToggleButton spectrogramButton;
    private static jcSmallKnob spectrogramSamplingKnob;
    private static jcSmallKnob squelchKnob;
    private static JLabel squelchMeter;
    private static jcSmallKnob stepKnob;
    private static jcSmallToggleButton useSquelchButton;

        /**
         * Handed unchanged to each FilesBox that the files button opens; it starts as null.
         */
        private Object context=null;

        /**
         * Drag state for the audio spectrum panel: 0 when no drag is active, 1 while a plain left
         * drag shapes the pass band, 2 while a right or Ctrl+left drag shapes the remove band.
         */
        private int mousepressed=0;
        /**
         * Frequency in Hz under the mouse when the press began; it is the fixed end of the band
         * while dragging and is compared with the release point to tell a plain click from a drag.
         */
        private int signalcursor0=0;

        /**
         * Bandscope cursor frequencies are rounded to multiples of this many Hz.
         */
        private static long bandscoperound=1000;

        /**
         * Panels shown or hidden by the receiver, addons, bank and memory toggles; those handlers
         * dereference them, so they must be built before the buttons can fire.
         */
        private JPanel addonsPanel=null;
        private JScrollPane portsPanel=null;
        private JPanel bankPanel=null;
        private JPanel memPanel=null;

        /**
         * Text fields that the bank and memory set buttons fill with the stored description of the
         * current bank or memory.
         */
        private JTextField bankDescription=null;
        private JTextField memDescription=null;

/***************************************************
        Methods
 ***************************************************/

   private class ProcessSpectrogram extends Thread {
      @Override
      public void run() {
         // The audio and spectrogram state are both checked again on each pass, so closing the
         // audio or switching the spectrogram off ends the loop at the next check.
         while ( ( Server.Audio.isOpen() || Server.Audio.isListening() ) && Client.Spectrogram.isOn() ) {
             refreshSpectrogramPanel();
             // The pause between refreshes is the spectrogram sampling value read on each pass, so
             // the sampling knob changes the interval of a running thread without restarting it.
             sleepn( Client.Spectrogram.getSamplingValue() );
         }
         // Runs once the loop exits, so the panel is left blank rather than showing the last
         // frame.
         clearSpectrogramPanel();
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
      // A new thread starts on every click, including a click that switches the spectrogram off;
      // in that case, if isOn then reports false, the loop body never runs and the thread only
      // clears the panel.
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
         Client.Record.setCounter( 0 );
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
      long v1=Client.Frequency.get();
      int v2=Client.Filter.get();
      int v3=Client.Band.get();
      boolean v4=Client.ATT.isOn();
      int v5=Client.Step.get();
      refreshGUI();
      Client.Frequency.set( v1 );
      Client.Filter.set( v2 );
      Client.Band.set( v3 );
      Client.ATT.setOn( v4 );
      Client.Step.setValue( v5 );
      Refresh.frequency();
      Refresh.filter();
      Refresh.band();
      Refresh.ATT();
      Refresh.step();
   }

}
