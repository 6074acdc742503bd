/*
 * Starts the desktop client. main keeps the command-line arguments and launches the application,
 * whose startup hook sets the frame icons, picks the server root URL and shows the main GUI. The
 * root comes from the first argument; otherwise getRoot builds it from the connector port in a
 * server configuration file under the PCRANYWHERE_HOME folder. If neither yields a value, an error
 * is printed and no window is shown.
 */
package dratano;

import java.io.BufferedReader;
import java.io.FileReader;

import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class DrataNoApp extends SingleFrameApplication {
    
    /**
     * Filled by main before launch so that startup, which runs later, can read it; startup expects
     * it to be non-null.
     */
    static String [] arguments = null;
    
    /**
     * Main
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        arguments = args;
        launch(DrataNoApp.class, args);
    }

    /**
     * At startup create and show the main frame of the application.
     */
    @Override protected void startup() { 
        // Update images
        java.util.ArrayList<java.awt.Image> listimages = new java.util.ArrayList<java.awt.Image>();
        listimages.add(new javax.swing.ImageIcon(getClass().getResource("/myresources/pcranywhere-client16.png")).getImage());
        listimages.add(new javax.swing.ImageIcon(getClass().getResource("/myresources/pcranywhere-client32.png")).getImage());
        listimages.add(new javax.swing.ImageIcon(getClass().getResource("/myresources/pcranywhere-client48.png")).getImage());
        getMainFrame().setIconImages(listimages);
        
        // URLRoot
        String urlRoot = "";
        // An explicit first argument takes precedence over the configuration file.
        if (arguments.length > 0)
            urlRoot = arguments[0];
        else
            urlRoot = getRoot();
        if (urlRoot.isEmpty()) {
            System.err.println("Root folder not found. Check PCRANYWHERE_HOME");
        } else {
            // Shape
            getMainFrame().setResizable(true);
            getMainFrame().setUndecorated(true);
            // Any failure to set the rounded shape is swallowed, so the frame still opens
            // undecorated and rectangular.
            try {
                getMainFrame().setShape(
                                                        new java.awt.geom.RoundRectangle2D.Float(0, 0, 843, 670, 15, 15));
            } catch (Throwable ex) {
            }

            // ComponentMover
            ComponentMover cm = new ComponentMover();
            cm.registerComponent(getMainFrame());

            // Show Frame
            DrataNoGUI p = new DrataNoGUI(urlRoot, getContext(), getMainFrame());
            show(p);
        }
    }

    private String getRoot() {
        try {
        // Open file
        String tomcatConfFile = System.getenv("PCRANYWHERE_HOME") + "/tomcat/conf/server.xml";
            BufferedReader reader = new BufferedReader(new FileReader(tomcatConfFile));
        
        // read port
        String line, tcpPort = "";
        while ((line = reader.readLine()) != null) {
                int index = line.indexOf("Connector port=");
                if (index > -1 && tcpPort.isEmpty()) {
                    // Skipping 16 characters passes the matched text plus the opening quote, so a
                    // line with Connector port="8080" yields 8080. The first matching line, the
                    // HTTP connector, wins over later ones such as an AJP connector.
                    line = line.substring(index + 16);
                    index = line.indexOf('"');
                    tcpPort = line.substring(0, index);
                }
            }
            reader.close();
        if (tcpPort.isEmpty())
            return "";
        // Port 80 is omitted from the URL, while any other port is appended after a colon.
        return (tcpPort.equals("80")) ? "http://localhost/" : "http://localhost:" + tcpPort + "/";
        } catch (Throwable ex) {
            // A missing file, an unreadable file or a malformed port line all end here as an empty
            // root, which startup reports as not found.
            return "";
        }
    }
}
