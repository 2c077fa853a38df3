package com.oblafen.shadowplayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.content.ContentValues;
import android.provider.MediaStore;

import com.oblafen.shadowplayer.activity.ScreenActivity;
import com.oblafen.shadowplayer.database.DatabaseOperate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import android.content.Intent;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzH6ShotTest {
    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/h6-" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        Robolectric.setupContentProvider(MediaCastTest.Media.class, MediaStore.AUTHORITY);
        for (int i = 0; i < 3; i++) {
            ContentValues values = new ContentValues();
            values.put("_display_name", "歌曲" + i + ".mp3");
            values.put("_data", "/sdcard/歌曲" + i + ".mp3");
            values.put("_size", 3355443 * (i + 1));
            values.put("duration", 200000 + i * 10000);
            Launch.app().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }
        Intent intent = new Intent(Launch.app(), ScreenActivity.class).putExtra("index", 0).putExtra("type", 0);
        Activity screen = Robolectric.buildActivity(ScreenActivity.class, intent).setup().get();
        Launch.idleUntil(() -> ((ListView) screen.findViewById(R.id.fme_data_list)).getAdapter().getCount() == 3, 10000);
        Launch.idleUntil(() -> false, 500);
        screen.findViewById(R.id.fme_btn_control).setVisibility(View.VISIBLE);
        screen.findViewById(R.id.fme_audio_control).setVisibility(View.VISIBLE);
        Launch.idleUntil(() -> false, 500);
        shot(screen.getWindow().getDecorView(), "media");
        DatabaseOperate.insertRecord(MainApp.sqLiteDatabase, "a.mp3", "/m/a.mp3", 0);
        DatabaseOperate.insertRecord(MainApp.sqLiteDatabase, "c.mp3", "/m/c.mp3", 0);
        Activity main = Launch.main().get();
        main.findViewById(com.elnoren.libsenavigation.R.id.nav_btn_tab3).performClick();
        Launch.idleUntil(() -> false, 500);
        shot(main.getWindow().getDecorView(), "manage");
    }
}
