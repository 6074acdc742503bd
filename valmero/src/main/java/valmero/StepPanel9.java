package valmero;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Wizard panel whose save button stops the service and regenerates server.conf from the Utils
 * config store. It also rewrites the ports in Tomcat's server.xml, writes a browser shortcut and
 * starts the service again.
 */
public class StepPanel9 extends JPanel {

    /**
     * initComponents must run before initialize, because initialize sets fonts on the button and
     * text area that initComponents creates.
     */
    public StepPanel9() {
        initComponents();
        initialize();
    }

    /**
     * Builds a fixed 515x360 panel with a null layout, so every child is placed by its explicit
     * setBounds call rather than by a layout manager.
     */
    private void initComponents() {

        fileChooser = new JFileChooser();
        saveButton = new JButton();
        jScrollPane1 = new JScrollPane();
        logLabel = new JTextArea();
        busyLabel = new JLabel();

        fileChooser.setName("fileChooser"); // NOI18N

        setMaximumSize(new Dimension(515, 360));
        setMinimumSize(new Dimension(515, 360));
        setName("Form"); // NOI18N
        setPreferredSize(new Dimension(515, 360));
        setLayout(null);

        saveButton.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        saveButton.setText("Save configuration");
        saveButton.setName("saveButton"); // NOI18N
        saveButton.setPreferredSize(new Dimension(129, 25));
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        add(saveButton);
        // With the null layout these 190x25 bounds decide placement; the preferred size set above
        // does not.
        saveButton.setBounds(20, 50, 190, 25);

        jScrollPane1.setBorder(null);
        jScrollPane1.setName("jScrollPane1"); // NOI18N

        logLabel.setColumns(20);
        // Read-only area used as a progress log; run appends each step as a new line.
        logLabel.setEditable(false);
        logLabel.setFont(new Font("Helvetica Neue OTS", Font.PLAIN, 12)); // NOI18N
        logLabel.setLineWrap(true);
        logLabel.setRows(5);
        logLabel.setWrapStyleWord(true);
        logLabel.setBorder(null);
        logLabel.setName("logLabel"); // NOI18N
        jScrollPane1.setViewportView(logLabel);

        add(jScrollPane1);
        jScrollPane1.setBounds(30, 90, 330, 190);

        // Loads the animated icon from the classpath; run shows it and updateGUI hides it again.
        busyLabel.setIcon(new ImageIcon(getClass().getResource("/myresources/busy.gif"))); // NOI18N
        busyLabel.setName("busyLabel"); // NOI18N
        add(busyLabel);
        busyLabel.setBounds(220, 50, 25, 25);
    }

    /**
     * Each click starts a new SaveConfig thread, so the file and process work runs off the event
     * dispatch thread. The button stays disabled until that save ends, so two saves never share
     * the writer.
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        saveButton.setEnabled(false);
        (new SaveConfig()).start();
    }

    private class SaveConfig extends Thread {

        /**
         * Steps run in a fixed order: stop the service, write server.conf, pick ports, rewrite
         * server.xml, write the shortcut, start the service, clear the change flags and refresh
         * the GUI.
         */
        public void run() {
            busyLabel.setVisible(true);
            // Clearing first gives each save an empty log; later lines are appended through
            // getText plus the new text.
            logLabel.setText("");
            try {
                // stop service
                logLabel.setText(logLabel.getText() + message0 + "\n");
                service("stop");
                logLabel.setText(logLabel.getText() + message1 + "\n");

                // las variables de configuracion se guardan en el fichero tomcat/webapps/ROOT/WEB-INF/server.conf
                // el fichero de configuracion tomcat/conf/server.xml se actualiza con los puertos tcp
                // se muestra un mesaje cuando este listo
                // el icono del web browser se actualiza
                f_out = new BufferedWriter(new FileWriter(System.getenv("PCRANYWHERE_HOME") + "/tomcat/webapps/ROOT/WEB-INF/server.conf"));
                // ls is a field that saveValue also reads, so it must be set before the first
                // saveValue call. Windows gets "\r\n" and every other system "\n".
                String os = System.getProperty("os.name").toLowerCase();
                if (os.contains("windows")) {
                    ls = "\r\n";
                } else {
                    ls = "\n";
                }
                f_out.write("** PCR AnyWhere configuration file" + ls);
                f_out.write("** Created by PCR Config" + ls);
                String conf;
                // Mode 1 is labelled Local, 2 Network and any other value Shared. Later blocks
                // test the same mode with <, > and == to choose which keys get written.
                if (ValmeRoGUI.getMode() == 1) {
                    conf = "Local";
                } else if (ValmeRoGUI.getMode() == 2) {
                    conf = "Network";
                } else {
                    conf = "Shared";
                }
                f_out.write("** Configuration: " + conf + ls);
                f_out.write(ls);

                saveValue("LOGLEVEL");
                f_out.write(ls);

                saveValue("PORTS");
                f_out.write(ls);

                // PORTS holds a "|"-separated list. For example "A|B" yields A.RECEIVER through
                // A.LOCALMUTE, then the same four keys for B, each group followed by a blank line.
                // The pipe is escaped because split takes a regex.
                String aPorts[] = Utils.getConfig("PORTS").split("\\|");
                for (String port : aPorts) {
                    saveValue(port + ".RECEIVER");
                    saveValue(port + ".AUDIODEV");
                    saveValue(port + ".ANTENNA");
                    saveValue(port + ".LOCALMUTE");
                    f_out.write(ls);
                }

                // Only modes above 2 take the audio settings from the config store. Lower modes
                // get fixed values, including BUFFERSIZE=512, which the configurable branch does
                // not write.
                if (ValmeRoGUI.getMode() > 2) {
                    saveValue("SAMPLERATE");
                    saveValue("BITS");
                    saveValue("COMPRESSION");
                    saveValue("COMPRESSIONBITS");
                    saveValue("RTSALWAYSON");
                } else {
                    f_out.write("SAMPLERATE=11025" + ls);
                    f_out.write("BITS=16" + ls);
                    f_out.write("BUFFERSIZE=512" + ls);
                    f_out.write("COMPRESSION=true" + ls);
                    f_out.write("COMPRESSIONBITS=8" + ls);
                }
                f_out.write(ls);

                saveValue("STATION");
                saveValue("TOWN");
                saveValue("COUNTRY");
                saveValue("OPERATOR");
                saveValue("EMAIL");
                saveValue("WEBPAGE");
                saveValue("LATITUDE");
                saveValue("LONGITUDE");
                f_out.write(ls);

                // puertos libres por defecto
                if (ValmeRoGUI.getMode() < 2) {
                    // Only modes below 2 search for ports. Port 1 becomes the first port in
                    // 18080..18179 for which Utils.checkTCPPort returns true; if none does, the
                    // old value stays. ChangedPort is raised only when the pick differs from the
                    // current port.
                    for (int puerto = 18080; puerto < 18180; puerto++) {
                        if (!Utils.checkTCPPort(puerto)) {
                            continue;
                        }
                        if (puerto != Utils.getTCPPort1()) {
                            Utils.setChangedPort(true);
                        }
                        Utils.setTCPPort1(puerto);
                        break;
                    }
                    // Same search for port 2 over 18180..18279. These ports are not written to
                    // server.conf; they go into server.xml and the shortcut below.
                    for (int puerto = 18180; puerto < 18280; puerto++) {
                        if (Utils.checkTCPPort(puerto)) {
                            if (puerto != Utils.getTCPPort2()) {
                                Utils.setChangedPort(true);
                            }
                            Utils.setTCPPort2(puerto);
                            break;
                        }
                    }
                }

                // schedule levels
                int numLevels = 3;
                // Schedule keys are written only in mode 3, one group per level 0, 1 and 2, e.g.
                // SHARE0, LISTEN0 … BLOCKFREQ0.
                if (ValmeRoGUI.getMode() == 3) {
                    for (int i = 0; i < numLevels; i++) {
                        saveValue("SHARE" + i);
                        saveValue("LISTEN" + i);
                        saveValue("TIMER" + i);
                        saveValue("TIMERON" + i);
                        saveValue("TIMEROFF" + i);
                        saveValue("SCHEDULEMODE" + i);
                        saveValue("SCHEDULE" + i);
                        saveValue("BLOCKFREQMODE" + i);
                        saveValue("BLOCKFREQ" + i);
                        f_out.write(ls);
                    }
                }

                // pcr online
                if ((ValmeRoGUI.getMode() == 3) && Utils.getConfig("PCRONLINE").equals("true")) {
                    saveValue("PCRONLINE");
                    saveValue("PCRONLINESERVER");
                    saveValue("PCRONLINECLIENT");
                } else {
                    f_out.write("PCRONLINE=false" + ls);
                    f_out.write("PCRONLINESERVER=http://remote-server.example" + ls);
                }
                f_out.write(ls);

                if (ValmeRoGUI.getMode() > 1) {
                    // memorias
                    saveValue("CURRENTBANK");
                    saveValue("CURRENTMEM");
                    // Keys use three-digit padding, so bank 7, memory 42 is MEM042BANK007. The
                    // loops visit 1000 bank keys and 1,000,000 memory keys, and only non-empty
                    // ones reach the file.
                    for (int nb = 0; nb < 1000; nb++) {
                        saveValue("BANK" + String.format("%03d", nb));
                        for (int nm = 0; nm < 1000; nm++) {
                            saveValue("MEM" + String.format("%03d", nm) + "BANK" + String.format("%03d", nb));
                        }
                    }

                    // perfiles del ecualizador
                    saveValue("CURRENTEQUPROFILE");
                    // Two-digit padding gives EQUPROFILE00 through EQUPROFILE99.
                    for (int i = 0; i < 100; i++) {
                        saveValue("EQUPROFILE" + String.format("%02d", i));
                    }

                    // valores de los receptores
                    for (String port : aPorts) {
                        saveValue(port + ".FREQUENCY");
                        saveValue(port + ".FREQKNOBANGLE");
                        saveValue(port + ".STEP");
                        saveValue(port + ".STEPDISPLAY");
                        saveValue(port + ".STEPS");
                        saveValue(port + ".IFSHIFT");
                        saveValue(port + ".AFGAIN");
                        saveValue(port + ".SQUELCH");
                        saveValue(port + ".MUTE");
                        saveValue(port + ".MONITOR");
                        saveValue(port + ".FILTER");
                        saveValue(port + ".BAND");
                        saveValue(port + ".VSC");
                        saveValue(port + ".AFC");
                        saveValue(port + ".NB");
                        saveValue(port + ".ATT");
                        saveValue(port + ".AGC");
                        saveValue(port + ".BANDSCOPE");
                        saveValue(port + ".BANDSCOPESPAN");
                        saveValue(port + ".AFSIGNAL");
                        saveValue(port + ".AFSIGNALMODE");
                        saveValue(port + ".SPECTROGRAM");
                        saveValue(port + ".SPECTROGRAMSAMPLING");
                        saveValue(port + ".EQUALIZER");
                        for (int i = 0; i < 10; i++) {
                            saveValue(port + ".EQUSLIDER" + String.valueOf(i));
                        }
                    }
                }
                // Closing flushes the buffered writer before server.xml is processed.
                f_out.close();

                // actualizar el fichero server.xml
                String tomcatConfFile = System.getenv("PCRANYWHERE_HOME") + "/tomcat/conf/server.xml";
                String l;
                BufferedReader f_in = new BufferedReader(new FileReader(tomcatConfFile));
                f_out = new BufferedWriter(new FileWriter(tomcatConfFile + ".tmp"));
                while ((l = f_in.readLine()) != null) {
                    // "Connector port=" is 15 characters, so n + 16 skips the opening quote and
                    // lands on the first digit, and n1 is the closing quote. In <Connector
                    // port="8080" …> the text 8080 is replaced by port 1. String.replace swaps
                    // every occurrence of that text within the line.
                    int n = l.indexOf("Connector port=");
                    if (n > -1) {
                        int n1 = l.indexOf('"', n + 16);
                        l = l.replace(l.substring(n + 16, n1), String.valueOf(Utils.getTCPPort1()));
                    }
                    // Same method for "Server port=": 12 characters, so the offset is 13, and the
                    // value becomes port 2. Lines without either marker are copied unchanged.
                    n = l.indexOf("Server port=");
                    if (n > -1) {
                        int n1 = l.indexOf('"', n + 13);
                        l = l.replace(l.substring(n + 13, n1), String.valueOf(Utils.getTCPPort2()));
                    }
                    // Every line is written with ls, so server.xml ends up with the OS line
                    // endings whatever it had before.
                    f_out.write(l + ls);
                }
                f_in.close();
                f_out.close();
                // The edited .tmp copy is written back over the original path and then removed.
                // Going through a second file avoids truncating server.xml before it has been
                // read.
                File f = new File(tomcatConfFile);
                f.delete();
                f_in = new BufferedReader(new FileReader(tomcatConfFile + ".tmp"));
                f_out = new BufferedWriter(new FileWriter(tomcatConfFile));
                while ((l = f_in.readLine()) != null) {
                    f_out.write(l + ls);
                }
                f_in.close();
                f_out.close();
                f = new File(tomcatConfFile + ".tmp");
                f.delete();

                // linux: icono del web browser
                if (os.contains("linux")) {
                    f_out = new BufferedWriter(new FileWriter("/usr/share/applications/pcranywhere-webclient.desktop"));
                    f_out.write("[Desktop Entry]" + ls);
                    f_out.write("Type=Application" + ls);
                    f_out.write("Name=Web Client" + ls);
                    f_out.write("Comment=PCR AnyWhere web client" + ls);
                    f_out.write("Exec=xdg-open http://localhost" + (Utils.getTCPPort1() == 80 ? "" : ":" + String.valueOf(Utils.getTCPPort1())) + "/PCR/index.jsp" + ls);
                    f_out.write("Icon=pcranywhere-webclient" + ls);
                    f_out.close();

                    // windows: icono del web browser
                } else if (os.contains("windows")) {
                    f_out = new BufferedWriter(new FileWriter(System.getenv("PCRANYWHERE_HOME") + "/bin/PCRAnyWhere.url"));
                    f_out.write("[InternetShortcut]" + ls);
                    f_out.write("URL=http://localhost" + (Utils.getTCPPort1() == 80 ? "" : ":" + String.valueOf(Utils.getTCPPort1())) + "/PCR/index.jsp" + ls);
                    f_out.close();

                    // mac: icono del web browser
                } else if (os.contains("mac")) {
                    f_out = new BufferedWriter(new FileWriter(System.getenv("PCRANYWHERE_HOME") + "/bin/webclient.url"));
                    f_out.write("[InternetShortcut]" + ls);
                    f_out.write("URL=http://localhost" + (Utils.getTCPPort1() == 80 ? "" : ":" + String.valueOf(Utils.getTCPPort1())) + "/PCR/index.jsp" + ls);
                    f_out.close();
                }

                // servicio encendido en todos los modos
                logLabel.setText(logLabel.getText() + message2 + "\n");
                service("start");

                // cambios guardados
                Utils.setChangedPort(false);
                Utils.setChanges(false);

                // mensaje final
                logLabel.setText(logLabel.getText() + message3 + "\n");
                updateGUI();

            } catch (IOException ex) {
                // The service stopped above runs again, and the page is ready for another save.
                service("start");
                updateGUI();
                logLabel.setText("  " + message4 + "\n");
            }
        }
    }

    /**
     * Localized log texts stay empty until updateGUI loads them from the resource map.
     */
    String message0 = "";
    String message1 = "";
    String message2 = "";
    String message3 = "";
    String message4 = "";
    private JLabel busyLabel;
    private JFileChooser fileChooser;
    private JScrollPane jScrollPane1;
    private JTextArea logLabel;
    private JButton saveButton;
    /**
     * Writer and separator are fields so that saveValue writes to whichever file run currently has
     * open.
     */
    BufferedWriter f_out;
    String ls;

    private void initialize() {
        saveButton.setFont(Utils.getFont().deriveFont(12f));
        logLabel.setFont(Utils.getFont().deriveFont(12f));
    }

    /**
     * Looks up the key in the Utils config store and writes key=value with the current separator;
     * keys with empty values are skipped. A write error is logged, not thrown, so run continues
     * with the next key.
     */
    private void saveValue(String s) {
        String val = Utils.getConfig(s);
        if (!val.isEmpty()){
            try {
                f_out.write(s + "=" + val + ls);
            } catch (IOException ex) {
                Logger.getLogger(StepPanel9.class.getName()).log(Level.SEVERE, null, ex);
            }        
        }
    }

    /**
     * Runs the platform service script with "stop" or "start" and blocks until it exits. Anything
     * thrown, such as a missing script or an interruption, is ignored, so the log shows no error.
     */
    @SuppressWarnings("empty-statement")
    private void service(String command) {
        String os = System.getProperty("os.name").toLowerCase();
        String root = System.getenv("PCRANYWHERE_HOME");

        try {
            ProcessBuilder pb = new ProcessBuilder();
            if (os.contains("windows")) {
                pb.command(root + "\\bin\\service.bat", command);
            } else {
                pb.command(root + "/bin/daemon", command);
            }
            pb.start().waitFor();
        } catch (Throwable t) {
        }
    }

    /**
     * Reads localized strings under keys prefixed by the current locale, such as
     * <locale>.message0. Save is enabled only while changes or a changed port are pending, and
     * Finish is shown only when neither is; Next is always disabled here.
     */
    public void updateGUI() {
        ResourceMap resourceMap = Application.getInstance(ValmeRo.class).getContext().getResourceMap(StepPanel9.class);
        saveButton.setText(resourceMap.getString(Utils.getLocale() + ".saveButton"));
        message0 = resourceMap.getString(Utils.getLocale() + ".message0");
        message1 = resourceMap.getString(Utils.getLocale() + ".message1");
        message2 = resourceMap.getString(Utils.getLocale() + ".message2");
        message3 = resourceMap.getString(Utils.getLocale() + ".message3");
        message4 = resourceMap.getString(Utils.getLocale() + ".message4");
        logLabel.setBackground(new Color(214, 217, 223));
        ValmeRoGUI.setNextEnabled(false);
        ValmeRoGUI.setFinishVisible(!Utils.getChanges() && !Utils.getChangedPort());
        saveButton.setEnabled(Utils.getChanges() || Utils.getChangedPort());
        busyLabel.setVisible(false);
        // The log is cleared only while changes are pending. After a successful save that flag is
        // false, so the result messages stay visible.
        if (Utils.getChanges()) {
            logLabel.setText("");
        }
    }

    public void updateConf() {
    }
}
