package dratano;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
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
 * Runs under a display: the client started against the receiver-server stand-in takes the
 * receiver with its power button, tunes it with the frequency knob and gives it back.
 */
public class DrataNoAppTest {

    static Component named(Container c, String name) {
        for (Component child : c.getComponents()) {
            if (name.equals(child.getName())) {
                return child;
            }
            if (child instanceof Container) {
                Component found = named((Container) child, name);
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
        new ReceiverServer(port, folder).start();
        DrataNoApp.main(new String[]{"http://localhost:" + port + "/"});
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

        Thread.sleep(300); // the start sequence clears its flag just after the cursor
        press(power);
        await(() -> power.getStatus() == 0 && !Server.Port.isOpen());
    }

    static void press(Component c) throws Exception {
        SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
    }
}
