import java.util.TimerTask;

/**
 * sirenTimer fires this each second to restart the siren clip.
 */
public class SirenTask extends TimerTask
{
    private final MenuMidlet midlet;

    public SirenTask(MenuMidlet midlet)
    {
        this.midlet = midlet;
    }

    public final void run()
    {
        MenuMidlet.startSirenPlayer(midlet);
    }

}
