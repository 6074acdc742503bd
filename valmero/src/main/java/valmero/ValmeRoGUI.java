/*
 * The wizard frame's content: the page above, Next and Finish below. Finish closes the wizard.
 */
package valmero;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.jdesktop.application.Application;

public class ValmeRoGUI extends JPanel {

    private static JButton nextButton;
    private static JButton finishButton;

    public ValmeRoGUI() {
        setLayout(new BorderLayout());
        StepPanel9 page = new StepPanel9();
        add(page, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        nextButton = new JButton("Next");
        finishButton = new JButton("Finish");
        finishButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Application.getInstance().exit();
            }
        });
        buttons.add(nextButton);
        buttons.add(finishButton);
        add(buttons, BorderLayout.SOUTH);
        page.updateGUI();
    }

    /**
     * 1 Local, 2 Network or 3 Shared, as the pages before this one would have chosen: the start's
     * argument.
     */
    public static int getMode() {
        return ValmeRo.mode;
    }

    public static void setNextEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
    }

    public static void setFinishVisible(boolean visible) {
        finishButton.setVisible(visible);
    }
}
