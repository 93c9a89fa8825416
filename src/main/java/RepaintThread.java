/**
 * This class allows several canvases to share the same repaint thread per AMS
 * application.
 *
*/
public class RepaintThread extends Thread {
    /**
     * Repaint the current canvas whenever it needs it.
     */
    public void run() {
        int idle = 0;
        long sleep = 100;
        
        do {
            try {
                sleep(sleep);

                MenuCanvas c = AppState.currentCanvas;

                if (c != null) {
                    if (c.needsRepaint()) {
                        c.repaint();
                        sleep = 100;
                        idle = 0;
                    } else {
                        // Canvas exists, but does not need repaint
                        idle++;

                        if (idle > 10) {
                            sleep = 300;
                            idle = 0;
                        }
                    }
                } else {
                    // No current canvas, slow down
                    sleep = 300;
                }
            } catch (InterruptedException ie) {
                // Do nothing
            } catch (Exception e) {
                // Make sure we never exit, do nothing
            }
        } while (true);
    }
}
