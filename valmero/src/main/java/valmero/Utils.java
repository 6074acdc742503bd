/*
 * What the wizard pages share: the configuration store, loaded from the server.conf under the
 * PCRANYWHERE_HOME folder, the pending-change flags, the two Tomcat ports read from server.xml,
 * the free-port check, the locale prefix of the resource keys and the font.
 */
package valmero;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Utils {

    private static final Map<String, String> config = new HashMap<String, String>();
    private static boolean changes = false;
    private static boolean changedPort = false;
    private static int tcpPort1 = 0;
    private static int tcpPort2 = 0;
    private static Font font = new Font("SansSerif", Font.PLAIN, 12);

    static {
        String root = System.getenv("PCRANYWHERE_HOME");
        // KEY=value lines; lines starting with ** are comments. With no server.conf yet there is
        // nothing saved, so the configuration counts as changed.
        try (BufferedReader in = new BufferedReader(new FileReader(root + "/tomcat/webapps/ROOT/WEB-INF/server.conf"))) {
            String l;
            while ((l = in.readLine()) != null) {
                int n = l.indexOf('=');
                if (!l.startsWith("**") && n > 0) {
                    config.put(l.substring(0, n), l.substring(n + 1));
                }
            }
        } catch (IOException ex) {
            changes = true;
        }
        // The same markers and offsets that StepPanel9 uses to rewrite the ports.
        try (BufferedReader in = new BufferedReader(new FileReader(root + "/tomcat/conf/server.xml"))) {
            String l;
            while ((l = in.readLine()) != null) {
                int n = l.indexOf("Connector port=");
                if (n > -1) {
                    tcpPort1 = Integer.parseInt(l.substring(n + 16, l.indexOf('"', n + 16)));
                }
                n = l.indexOf("Server port=");
                if (n > -1) {
                    tcpPort2 = Integer.parseInt(l.substring(n + 13, l.indexOf('"', n + 13)));
                }
            }
        } catch (IOException | RuntimeException ex) {
        }
    }

    public static String getConfig(String key) {
        String value = config.get(key);
        return value == null ? "" : value;
    }

    public static boolean getChanges() {
        return changes;
    }

    public static void setChanges(boolean changes) {
        Utils.changes = changes;
    }

    public static boolean getChangedPort() {
        return changedPort;
    }

    public static void setChangedPort(boolean changedPort) {
        Utils.changedPort = changedPort;
    }

    public static int getTCPPort1() {
        return tcpPort1;
    }

    public static void setTCPPort1(int port) {
        tcpPort1 = port;
    }

    public static int getTCPPort2() {
        return tcpPort2;
    }

    public static void setTCPPort2(int port) {
        tcpPort2 = port;
    }

    /**
     * True when nothing on this machine listens on the port, so that it can be bound.
     */
    public static boolean checkTCPPort(int port) {
        try (ServerSocket socket = new ServerSocket(port)) {
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * The prefix of the resource keys: the system language when the resources have it, else en.
     */
    public static String getLocale() {
        String language = Locale.getDefault().getLanguage();
        return language.equals("es") ? "es" : "en";
    }

    public static Font getFont() {
        return font;
    }
}
