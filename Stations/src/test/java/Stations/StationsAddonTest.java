package Stations;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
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
        // a copy of the built add-on and station list: the layout that the test saves stays out of pcrserver.dir
        File folder = Files.createTempDirectory("pcrserver").toFile();
        new File(folder, "addons").mkdirs();
        for (File f : new File(System.getProperty("pcrserver.dir"), "addons").listFiles()) {
            Files.copy(f.toPath(), new File(folder, "addons/" + f.getName()).toPath());
        }
        new ReceiverServer(port, folder).start();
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
            table.moveColumn(1, 0); // Station in front: the click still tunes by the row's kHz
            table.setRowSelectionInterval(row, row);
            click(table, row, 0, MouseEvent.BUTTON1);
        });
        assertEquals(6000000L, Client.Frequency.get());

        // a filter on Power (W) = 100 keeps its rows after the window is closed and opened again
        SwingUtilities.invokeAndWait(() -> click(table, row, table.convertColumnIndexToView(7), MouseEvent.BUTTON3));
        assertEquals(3, table.getRowCount());
        Window window = SwingUtilities.getWindowAncestor(table);
        SwingUtilities.invokeAndWait(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
        Thread.sleep(1500); // the layout leaves in one SAVECONFIG once the settings stop
        // the clock of the closed window has stopped
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().equals("Stations.Stations$Clock")));
        SwingUtilities.invokeAndWait(addon::doClick);
        await(() -> {
            Component t = inFrames(c -> c instanceof JTable && c != table && SwingUtilities.getWindowAncestor(c) instanceof Stations);
            return t != null && ((JTable) t).getRowCount() == 3;
        });
    }

    static void click(JTable table, int row, int column, int button) {
        java.awt.Rectangle cell = table.getCellRect(row, column, true);
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                cell.x + 2, cell.y + 2, 1, false, button));
    }
}
