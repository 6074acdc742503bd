package Stations;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.ServerSocket;
import java.util.function.Predicate;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import obvalin.Client;
import org.junit.Test;
import stubs.ReceiverServer;

/**
 * Runs under a display: the client, started against the receiver-server stand-in that serves the
 * built add-on and station list, loads the add-on from its ADD ONS panel, and a click on a row of
 * the stations window tunes the client.
 */
public class StationsAddonTest {

    static Component find(Container c, Predicate<Component> p) {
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

    static <T> T await(java.util.function.Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            T value = probe.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    static Component inFrames(Predicate<Component> p) {
        for (Frame f : Frame.getFrames()) {
            Component c = f.isShowing() ? find(f, p) : null;
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void theClientLoadsTheAddonWhoseRowsTuneIt() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        new ReceiverServer(port, new File(System.getProperty("pcrserver.dir"))).start();
        dratano.DrataNoApp.main(new String[]{"http://localhost:" + port + "/"});

        AbstractButton addon = (AbstractButton) await(() -> inFrames(c -> c instanceof AbstractButton
                && c.getName() != null && c.getName().endsWith("/addons/Stations.jar")));
        assertEquals("Stations List", addon.getText());
        SwingUtilities.invokeAndWait(addon::doClick);

        JTable table = (JTable) await(() -> {
            Component t = inFrames(c -> c instanceof JTable && SwingUtilities.getWindowAncestor(c) instanceof Stations);
            return t != null && ((JTable) t).getModel().getRowCount() == 12 ? t : null;
        });
        // distances from the stand-in's station position (40.42, -3.70): both hemispheres count
        int nearWest = -1, farEast = -1;
        for (int i = 0; i < 12; i++) {
            Object name = table.getModel().getValueAt(i, 1);
            nearWest = "Voz del Valle".equals(name) ? i : nearWest;
            farEast = "Radio Nordlicht".equals(name) ? i : farEast;
        }
        long west = (Long) table.getModel().getValueAt(nearWest, 8);
        long east = (Long) table.getModel().getValueAt(farEast, 8);
        assertTrue("distance " + west, west > 40 && west < 70);
        assertTrue("distance " + east, east > 1800 && east < 1950);
        assertTrue((Double) table.getModel().getValueAt(nearWest, 9) > 0);

        int row = table.convertRowIndexToView(farEast);
        SwingUtilities.invokeAndWait(() -> {
            table.setRowSelectionInterval(row, row);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    5, table.getCellRect(row, 0, true).y + 2, 1, false, MouseEvent.BUTTON1));
        });
        assertEquals(6000000L, Client.Frequency.get());
    }
}
