/*
 * Handles user input for a remote receiver's control panel and sends it to the shared Client,
 * Server and Receiver state. Set buttons show sub-panels filled from Client values, and the digit
 * panels, knobs and scope panels retune frequency, scan direction, span and band filters. The
 * power button picks a worker thread from its status, but only while the loading, opening and
 * closing flags are all clear. Mouse handlers share fields across events: signalcursor0 holds the
 * last point between press, drag and release, and wt/ht hold the resize drag origin.
 */
package dratano;

import com.sun.awt.AWTUtilities;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.RoundRectangle2D;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import mycontrols.jcBigButton;
import mycontrols.jcBigKnob;
import mycontrols.jcBigToggleButton;
import mycontrols.jcPowerButton;
import mycontrols.jcSmallKnob;
import mycontrols.jcSmallToggleButton;

import obvalin.Client;
import obvalin.Receiver;
import obvalin.Server;
import obvalin.Stream;
import obvalin.Utils;

public class DrataNoGUI extends javax.swing.JPanel
{

    /**
     * Passed unchanged to the About and online-server dialogs this panel opens.
     */
    private Object context = null;
    /**
     * The window that is minimised and reshaped. The minimise handler calls it directly, while the
     * resize handlers use it inside a catch-all try.
     */
    private JFrame frame = null;

    // evitar cualquier interaccion mientras se carga, abre o cierra la conexion
    private boolean loading = false;
    /**
     * Any of these three flags being true makes powerButtonMousePressed ignore the press.
     */
    private boolean opening = false;
    private boolean closing = false;

    // estado del raton sobre el espectrograma
    // 0=OFF, 1=presionado para PASSBAND, 2=presionado para REMOVEBAND
    private int mousepressed = 0;
    // guarda la posicion del ultimo cursor calculado
    private int signalcursor0 = 0;

    // dimensiones de la ventana
    private int w = 843, h = 671;
    // posicion inicial del raton al redimensionar
    private int wt = 0, ht = 0;

    // componentes
    private static JLabel AFSignalCursorDisplay;
    /**
     * Most controls are static, so every instance shares them. The close, minimise and resize
     * labels are per instance.
     */
    private static jcBigButton aboutButton;
    private static JLabel announceDisplay;
    private static JLabel antennaDisplay;
    private static JLabel bandFilterDisplay;
    private static JLabel bandScopeCursorDisplay;
    private static jcSmallKnob bandScopeSpanKnob;
    private JLabel closeButton;
    private static JLabel dateDisplay;
    private static jcSmallToggleButton equProfileSetButton;
    private static jcBigKnob frequencyKnob;
    private static jcBigToggleButton listenersButton;
    private static jcBigButton loginButton;
    private JLabel minButton;
    private static jcBigButton pcronlineButton;
    private static jcPowerButton powerButton;
    private static JLabel receiverDisplay;
    private JLabel resizeButton;
    private static jcSmallToggleButton scanSetButton;
    private static JLabel spectrogramCursorDisplay;
    private static JLabel stationDisplay;
    private static jcSmallToggleButton stepSetButton;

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
     * Both start null and must be built before the step button fires, or the handler fails on
     * them.
     */
    private JPanel stepPanel = null;
    private JFormattedTextField stepField = null;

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
    private JPanel equPanel = null;
    private JTextField equDescription = null;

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
    private JPanel scanPanel = null;
    private JFormattedTextField scanFromFreqField = null;
    private JFormattedTextField scanToFreqField = null;
    private JFormattedTextField scanFromBankField = null;
    private JFormattedTextField scanToBankField = null;
    private JRadioButton scanTypeEdge = null;
    private JRadioButton scanTypeLevel = null;
    private JRadioButton scanModeFreq = null;
    private JRadioButton scanModeBank = null;
    private JCheckBox scanWrite = null;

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
    private JPanel listenersPanel = null;
    private JLabel listenersLabel = null;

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
        changeFreqDigit(evt.getButton() == 1 ? -1 : 1, 0);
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
        changeFreqDigit(evt.getButton() == 1 ? -1 : 1, 1);
    }

    private void digitPanel1MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 1);
    }

    private void digitPanel2MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == 1 ? -1 : 1, 2);
    }

    private void digitPanel2MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 2);
    }

    private void digitPanel3MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == 1 ? -1 : 1, 3);
    }

    private void digitPanel3MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 3);
    }

    private void digitPanel4MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == 1 ? -1 : 1, 4);
    }

    private void digitPanel4MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 4);
    }

    private void digitPanel5MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == 1 ? -1 : 1, 5);
    }

    private void digitPanel5MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 5);
    }

    private void digitPanel6MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == 1 ? -1 : 1, 6);
    }

    private void digitPanel6MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 6);
    }

    private void digitPanel7MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == 1 ? -1 : 1, 7);
    }

    private void digitPanel7MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 7);
    }

    private void digitPanel8MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == 1 ? -1 : 1, 8);
    }

    private void digitPanel8MouseWheelMoved(MouseWheelEvent evt)
    {
        changeFreqDigit(evt.getWheelRotation(), 8);
    }

    private void digitPanel9MouseClicked(MouseEvent evt)
    {
        changeFreqDigit(evt.getButton() == 1 ? -1 : 1, 9);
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
            AWTUtilities.setWindowShape(this.frame, new RoundRectangle2D.Float(0, 0, w, h, 15, 15));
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
            AWTUtilities.setWindowShape(this.frame, new RoundRectangle2D.Float(0, 0, wn, hn, 15, 15));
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
            if (evt.getButton() == 3 || evt.getButton() == 1 && (evt.getModifiersEx() & MouseEvent.CTRL_DOWN_MASK) == MouseEvent.CTRL_DOWN_MASK)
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
            if (evt.getButton() == 3 || evt.getButton() == 1 && (evt.getModifiersEx() & MouseEvent.CTRL_DOWN_MASK) == MouseEvent.CTRL_DOWN_MASK)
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

    // redondeo en Hz del cursor del bandscope
    private static long bandscoperound = 1000;

    // listeners link y dialogo
    private static String listeneripaddress = "";

   }
