package dratano;
import java.awt.Color;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Calendar;
import java.util.TimeZone;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import mycontrols.jcBigKnob;
import mycontrols.jcBigToggleButton;
import mycontrols.jcPowerButton;
import mycontrols.jcSmallKnob;

import obvalin.Client;
import obvalin.Receiver;
import obvalin.Server;
import obvalin.Utils;

public class DrataNoGUI extends JPanel {

   static private jcSmallKnob AFGainKnob;
   static private JLabel announceDisplay;
   static private JLabel antennaDisplay;
   static private jcSmallKnob bankKnob;
   static private JLabel dateDisplay;
   static private JLabel frequencyDisplay;
   static private jcBigKnob frequencyKnob;
   static private jcBigToggleButton listenersButton;
   static private jcSmallKnob memKnob;
   static private jcPowerButton powerButton;
   static private JLabel receiverDisplay;
   static private JLabel stationDisplay;
   static private jcSmallKnob stepKnob;

   private boolean loading = false;
   private boolean opening = false;
   private boolean closing = false;
   static private String listeneripaddress = "";
   static private boolean bandscopedata = false;

   private JFormattedTextField stepField = null;
   private JFormattedTextField scanFromFreqField = null;
   private JFormattedTextField scanToFreqField = null;
   private JFormattedTextField scanFromBankField = null;
   private JFormattedTextField scanToBankField = null;
   private JTextField bankDescription = null;
   private JTextField memDescription = null;
   private JTextField equDescription = null;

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
                  editingfreq = editingfreq * 10 + ((int) e.getKeyCode() - KeyEvent.VK_NUMPAD0);
               } else {
                  editingfreq = editingfreq + editingdecimaldigit * ((int) e.getKeyCode() - KeyEvent.VK_NUMPAD0);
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
                  editingfreq = editingfreq * 10 + ((int) e.getKeyCode() - KeyEvent.VK_0);
               } else {
                  editingfreq = editingfreq + editingdecimaldigit * ((int) e.getKeyCode() - KeyEvent.VK_0);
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
               if (editingfreq > 0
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
               if (Long.valueOf(editingfreq) <= Client.Frequency.getMaxFrequency()
                       && editingfreq > 0) {
                  Client.Frequency.set((long) editingfreq);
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
                  editingdecimaldigit = editingdecimaldigit * 10;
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

   private class LoadAddon extends Thread {
      String addonURL;

      public LoadAddon(String url) {
         addonURL = url;
      }

      public void run() {
         try {
            String addonClassName = addonURL.substring(addonURL.lastIndexOf("/") + 1).replace(".jar", "");
            addonClassName = addonClassName + "." + addonClassName;

            Class addonClass;
            try {
               URL[] Urls = {new URL(addonURL)};
               URLClassLoader loader = new URLClassLoader(Urls);
               addonClass = Class.forName(addonClassName, true, loader);
            } catch (java.lang.SecurityException ex) {
               // fall back to the default class loader
               addonClass = Class.forName(addonClassName);
            }

            Method addonMethod = addonClass.getMethod("main", String[].class);
            addonMethod.invoke(null, (Object[]) new String[1]);

         } catch (Throwable t) {
            Utils.debug("Client: *** ERROR in DrataNoGUI.loadAddon.run(): " + t.getMessage());
         }
      }
   }
}
