package tmph8;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import com.elnoren.fileselector.SelectorActivity;
import com.oblafen.shadowplayer.Launch;
import com.oblafen.shadowplayer.activity.InventoryActivity;
import com.oblafen.shadowplayer.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import java.io.File;
import java.io.FileOutputStream;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotH8Test {
    static void shot(Activity a, String name) throws Exception {
        for (int i = 0; i < 20; i++) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50); }
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        FileOutputStream o = new FileOutputStream("/tmp/h8-" + name + ".png");
        b.compress(Bitmap.CompressFormat.PNG, 100, o);
        o.close();
    }
    @Test
    public void shots() throws Exception {
        for (String n : new String[]{"a.pdf", "x/b.pdf", "c.docx"}) {
            File f = new File(Environment.getExternalStorageDirectory(), n);
            f.getParentFile().mkdirs();
            new FileOutputStream(f).close();
        }
        Activity s = Robolectric.buildActivity(SelectorActivity.class, new Intent().putExtra("type", 3).putExtra("multiple", true)).setup().get();
        Launch.idleUntil(new java.util.concurrent.Callable<Boolean>() { public Boolean call() { return ((android.widget.ListView) s.findViewById(com.elnoren.fileselector.R.id.fbr_data_list)).getChildCount() > 0; } }, 5000);
        ((android.widget.ListView) s.findViewById(com.elnoren.fileselector.R.id.fbr_data_list)).getChildAt(0).findViewById(com.elnoren.fileselector.R.id.sli_check_box).performClick();
        shot(s, "selector");
        Activity e = Robolectric.buildActivity(SelectorActivity.class, new Intent().putExtra("type", 0)).setup().get();
        shot(e, "empty");
        MainActivity m = Launch.main().get();
        m.findViewById(com.elnoren.libsenavigation.R.id.nav_btn_tab4).performClick();
        shot(m, "settings");
        m.findViewById(com.oblafen.shadowplayer.R.id.fus_btn_issues).performClick();
        shot(m, "feedback");
        shot(Robolectric.buildActivity(InventoryActivity.class, new Intent().putExtra("index", 0)).setup().get(), "inv");
    }
}
