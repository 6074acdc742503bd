package valmero;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.function.Predicate;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import org.junit.Test;

/**
 * Runs under a display, with PCRANYWHERE_HOME at a fresh copy of the sample home (see the pom):
 * the save page, offered because no server.conf exists yet, stops the service, writes the
 * configuration of the Local mode, moves a busy connector port to a free one and starts the
 * service there, after which Finish shows.
 */
public class ValmeRoTest {

    static JButton button(String text) {
        for (Frame f : Frame.getFrames()) {
            JButton b = (JButton) find(f, c -> c instanceof JButton && text.equals(((JButton) c).getText()));
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    static Component find(Container c, Predicate<Component> p) {
        for (Component child : c.getComponents()) {
            Component found = p.test(child) ? child : child instanceof Container ? find((Container) child, p) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void saveWritesTheModeAndMovesBusyPorts() throws Exception {
        File home = new File(System.getenv("PCRANYWHERE_HOME"));
        File conf = new File(home, "tomcat/webapps/ROOT/WEB-INF/server.conf");
        assertFalse(conf.exists());
        if (!new File("/usr/share/applications").canWrite()) {
            // the page writes its Linux shortcut there; without the right, write none
            System.setProperty("os.name", "other");
        }
        // 18080, the first port the page tries, is taken
        try (ServerSocket busy = Utils.checkTCPPort(18080) ? new ServerSocket(18080) : null) {
            ValmeRo.main(new String[]{"1"});
            JButton save = null;
            for (int i = 0; i < 100 && (save = button("Save configuration")) == null; i++) {
                Thread.sleep(100);
            }
            assertTrue(save.isEnabled());
            assertEquals("ValmeRo", ((Frame) SwingUtilities.getWindowAncestor(save)).getTitle());
            assertFalse(button("Finish").isVisible());
            JButton click = save;

            // a save that cannot write its files starts the service it stopped again, and can be retried
            File pid = new File(home, "bin/daemon.pid");
            File blocked = new File(home, "tomcat/conf/server.xml.tmp");
            assertTrue(blocked.mkdir());
            SwingUtilities.invokeAndWait(click::doClick);
            for (int i = 0; i < 100 && !click.isEnabled(); i++) {
                Thread.sleep(100);
            }
            assertTrue(click.isEnabled());
            assertTrue(pid.exists());
            assertFalse(find(click.getParent(), c -> "busyLabel".equals(c.getName())).isVisible());
            assertTrue(blocked.delete());

            SwingUtilities.invokeAndWait(click::doClick);
            for (int i = 0; i < 100 && !button("Finish").isVisible(); i++) {
                Thread.sleep(100);
            }
        }
        assertTrue(button("Finish").isVisible());
        String written = Files.readString(conf.toPath());
        assertTrue(written.contains("** Configuration: Local"));
        assertTrue(written.contains("BUFFERSIZE=512"));
        String xml = Files.readString(new File(home, "tomcat/conf/server.xml").toPath());
        int connector = Utils.getTCPPort1();
        assertTrue(connector > 18080 && connector < 18180);
        assertTrue(xml.contains("Connector port=\"" + connector + "\""));
        assertTrue(xml.contains("Server port=\"" + Utils.getTCPPort2() + "\""));
        assertFalse(xml.contains("8080\""));
        // the service came back on the new port
        for (int i = 0; i < 100 && Utils.checkTCPPort(connector); i++) {
            Thread.sleep(100);
        }
        assertFalse(Utils.checkTCPPort(connector));
        new ProcessBuilder(home + "/bin/daemon", "stop").start().waitFor();
    }
}
