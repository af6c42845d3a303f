/*
 * Runs a MIDlet from a jar beside the launcher inside MicroEmulator on its own thread, using a
 * resizable device sized by the first two arguments, while a daemon thread re-applies a fixed
 * title and icon to every displayable AWT frame every 700 ms.
 */
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;

import org.microemu.app.Main;

public class NSOLauncher {

    static final String TITLE = "NSO HỒI ỨC";

    public static void main(String[] args) throws Exception {
        
        // The directory comes from the launcher's own code location, not the working directory.
        File dir = new File(NSOLauncher.class.getProtectionDomain()
                .getCodeSource().getLocation().toURI()).getParentFile();
        String jar = new File(dir, "NSO_HoiUc.jar").getAbsolutePath();     
        
        int w = 800, h = 480;
        try {
            // If only the second argument fails to parse, w keeps its parsed value, so the
            // arguments 1024 abc give 1024x480.
            if (args.length >= 2) {
                w = Integer.parseInt(args[0]);
                h = Integer.parseInt(args[1]);
            }
        } catch (Exception x) {
            /* mac dinh 800x480 */
        }

        // Params: --device <path> --resizableDevice <x> <y> --appclasspath <jar> [midlet]
        String[] params = {
            "--device", "org/microemu/device/resizable/device.xml",
            "--resizableDevice", String.valueOf(w), String.valueOf(h),
            "--appclasspath", jar,
            "GameMidlet"
        };

        Image icon = Toolkit.getDefaultToolkit().getImage(
                NSOLauncher.class.getResource("/nso_icon.png"));

        Thread emulator = new Thread(() -> {
            try {
                Main.main(params);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }, "microemu");
        emulator.start();

        // This thread polls because the emulator creates its frames later, and the equals check
        // skips frames that already have the title.
        Thread fixTitle = new Thread(() -> {
            while (true) {
                for (Frame f : Frame.getFrames()) {
                    if (f.isDisplayable() && !"Nhẫn Giả Kỉ Nguyên Mới".equals(f.getTitle())) {
                        f.setTitle("Nhẫn Giả Kỉ Nguyên Mới");
                        f.setIconImage(icon);
                    }
                }
                try {
                    Thread.sleep(700);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "title");
        // The thread is a daemon so its endless loop never keeps the JVM alive after the emulator
        // thread ends.
        fixTitle.setDaemon(true);
        fixTitle.start();
    }
}
