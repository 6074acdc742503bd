package dratano;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import mycontrols.jcPowerButton;
import obvalin.Client;
import obvalin.Server;
import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;
import org.junit.Test;
import stubs.ReceiverServer;

/**
 * Runs under a display: the client, started the way it is installed (its root from the server's
 * server.xml, see the pom) against the receiver-server stand-in, takes the receiver with its
 * power button, tunes it with the frequency knob and gives it back.
 */
public class DrataNoAppTest {

    static Component named(Container c, String name) {
        return find(c, child -> name.equals(child.getName()));
    }

    static Component find(Container c, java.util.function.Predicate<Component> p) {
        for (Component child : c.getComponents()) {
            if (p.test(child)) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, p);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void powerOnTuneAndPowerOff() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        File folder = Files.createTempDirectory("pcrserver").toFile();
        new File(folder, "config").mkdirs();
        // a setting saved in an earlier session comes back when the client loads its config
        Files.writeString(new File(folder, "config/_anonymous.properties").toPath(), "COM1.RECORDUSESQUELCH=true\n");
        ReceiverServer server = new ReceiverServer(port, folder);
        server.start();
        // the HTTP connector comes first, as usual, and an AJP connector after it
        File conf = new File(System.getenv("PCRANYWHERE_HOME"), "tomcat/conf");
        conf.mkdirs();
        Files.writeString(new File(conf, "server.xml").toPath(), "<Server port=\"8005\" shutdown=\"SHUTDOWN\">\n"
                + "    <Connector port=\"" + port + "\" protocol=\"HTTP/1.1\" connectionTimeout=\"20000\"/>\n"
                + "    <Connector port=\"8009\" protocol=\"AJP/1.3\" redirectPort=\"8443\"/>\n</Server>\n");
        DrataNoApp.main(new String[0]);
        await(() -> Application.getInstance() instanceof DrataNoApp
                && ((SingleFrameApplication) Application.getInstance()).getMainFrame().isShowing());
        JFrame frame = ((SingleFrameApplication) Application.getInstance()).getMainFrame();
        jcPowerButton power = (jcPowerButton) named(frame, "powerButton");
        Component knob = named(frame, "frequencyKnob");

        await(() -> power.getStatus() == 0);
        assertTrue(Client.Record.isUseSquelchOn());
        press(power);
        // the panel shows the wait cursor until the start sequence is over
        await(() -> power.getStatus() == 4 && Server.Port.isOpen()
                && power.getParent().getCursor().getType() == java.awt.Cursor.DEFAULT_CURSOR);

        long before = Client.Frequency.get();
        SwingUtilities.invokeAndWait(() -> knob.dispatchEvent(new MouseWheelEvent(knob, MouseEvent.MOUSE_WHEEL,
                System.currentTimeMillis(), 0, 5, 5, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1)));
        assertEquals(before + 5000, Client.Frequency.get());

        // OPTIONS closed with Cancel leaves the step where it was
        Client.Step.set(10);
        Component options = named(frame, "optionsButton");
        press(options);
        SwingUtilities.invokeLater(() -> options.dispatchEvent(new MouseEvent(options, MouseEvent.MOUSE_RELEASED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        await(() -> java.util.Arrays.stream(java.awt.Window.getWindows()).anyMatch(w -> w instanceof OptionsBox && w.isShowing()));
        SwingUtilities.invokeAndWait(() -> java.util.Arrays.stream(java.awt.Window.getWindows())
                .filter(w -> w instanceof OptionsBox).forEach(java.awt.Window::dispose));
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(10, Client.Step.get());

        // a record counter that is no number is dropped, and the messages after it still count
        tell(server, "RECORDCOUNTERoff");
        tell(server, "RECORDCOUNTER5");
        await(() -> Client.Record.getCounter() == 5);

        // a step typed into the step field and entered is added once, and the step knob reaches it
        Component stepSet = named(frame, "stepSetButton");
        press(stepSet);
        release(stepSet);
        Component add = find(frame, c -> c instanceof javax.swing.JButton && "ADD".equals(((javax.swing.JButton) c).getText()));
        JFormattedTextField stepField = (JFormattedTextField) add.getParent().getComponent(0);
        await(stepField::isShowing);
        int steps = Client.Step.getSteps().length;
        for (int i = 0; i < 2; i++) {
            SwingUtilities.invokeAndWait(() -> {
                stepField.setText("20000000");
                try {
                    stepField.commitEdit(); // what the field's own Enter binding does first
                } catch (java.text.ParseException ex) {
                    throw new AssertionError(ex);
                }
                KeyEvent enter = new KeyEvent(stepField, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '\n');
                for (java.awt.event.KeyListener l : stepField.getKeyListeners()) {
                    l.keyTyped(enter);
                }
            });
            assertEquals(steps + 1, Client.Step.getSteps().length);
        }
        Component stepKnob = named(frame, "stepKnob");
        for (int i = 0; i < steps + 1; i++) {
            SwingUtilities.invokeAndWait(() -> stepKnob.dispatchEvent(new MouseWheelEvent(stepKnob, MouseEvent.MOUSE_WHEEL,
                    System.currentTimeMillis(), 0, 5, 5, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1)));
        }
        assertEquals(20000000L, Client.Step.getValue());

        Thread.sleep(300); // the start sequence clears its flag just after the cursor
        press(power);
        await(() -> power.getStatus() == 0 && !Server.Port.isOpen());
    }

    /**
     * Has the stand-in send a message to the client on its receiver port.
     */
    static void tell(ReceiverServer server, String message) throws Exception {
        java.lang.reflect.Field ports = ReceiverServer.class.getDeclaredField("ports");
        ports.setAccessible(true);
        Object port = ((java.util.Map<?, ?>) ports.get(server)).get(Server.Port.get());
        java.lang.reflect.Method tell = port.getClass().getDeclaredMethod("tell", String.class);
        tell.setAccessible(true);
        tell.invoke(port, message);
    }

    static void release(Component c) throws Exception {
        SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
    }

    static void press(Component c) throws Exception {
        SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
    }
}
