/*
 * Runs NSOLauncher once with a width argument, then polls the open AWT frames until one has the
 * game title and the launcher's icon while a MIDlet is running. It then checks the MIDlet's class,
 * the display size and the icon.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;

public class NSOLauncherTest {

    // The emulator starts only once in a JVM, so one launch checks every job.
    @Test
    public void startsGameAtParsedSizeInRetitledWindow() throws Exception {
        NSOLauncher.main(new String[] {"1024", "abc"});
        // The toolkit caches images by URL, so this is the image that the launcher loaded.
        Image icon = Toolkit.getDefaultToolkit().getImage(
                NSOLauncher.class.getResource("/nso_icon.png"));
        Frame frame = null;
        // Polls at most 300 times at 200 ms each, about 60 seconds, and stops only when all three
        // conditions hold at once.
        for (int i = 0; i < 300 && (frame == null || frame.getIconImage() != icon
                || MIDletBridge.getCurrentMIDlet() == null); i++) {
            Thread.sleep(200);
            for (Frame f : Frame.getFrames()) {
                // If several frames share the title, the last one in the list is kept.
                if ("Nhẫn Giả Kỉ Nguyên Mới".equals(f.getTitle())) {
                    frame = f;
                }
            }
        }
        assertNotNull("no retitled window", frame);
        // If the loop timed out with a frame but no MIDlet, this line throws a
        // NullPointerException instead of failing an assertion.
        assertEquals("GameMidlet", MIDletBridge.getCurrentMIDlet().getClass().getName());
        assertEquals(1024, DeviceFactory.getDevice().getDeviceDisplay().getFullWidth());
        assertEquals(480, DeviceFactory.getDevice().getDeviceDisplay().getFullHeight());
        assertSame(icon, frame.getIconImage());
    }
}
