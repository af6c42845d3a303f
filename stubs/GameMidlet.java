// Stand-in for the game that NSOLauncher runs: the game itself can't be had, so this
// plain MIDlet only shows a screen.
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {

    protected void startApp() {
        Display.getDisplay(this).setCurrent(new Form("GameMidlet"));
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
