/*
 * Starts the configuration wizard on its save page. The pages that choose the mode are not here:
 * the mode (1 Local, 2 Network, 3 Shared) is the first argument, 1 when there is none.
 */
package valmero;

import org.jdesktop.application.SingleFrameApplication;

public class ValmeRo extends SingleFrameApplication {

    static int mode = 1;

    public static void main(String[] args) {
        if (args.length > 0) {
            mode = Integer.parseInt(args[0]);
        }
        launch(ValmeRo.class, args);
    }

    @Override
    protected void startup() {
        show(new ValmeRoGUI());
    }
}
