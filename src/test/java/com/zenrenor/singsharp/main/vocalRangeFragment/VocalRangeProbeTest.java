package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.content.Intent;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.zenrenor.singsharp.MicrophoneFeed;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VocalRangeProbeTest {
    VocalRangeActivity a;
    void sing(double hz, long ms) throws Exception {
        MicrophoneFeed.install(hz);
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("after " + hz + ": stage " + a.stage + " range " + a.vocalRange.lowNote + ".." + a.vocalRange.highNote + " first " + a.vocalRange.firstNote);
    }
    void click(int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("click " + id + ": stage " + a.stage);
    }
    @Test
    public void probe() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VocalRangeActivity.class);
        intent.putExtra("data", "{\"value\":0,\"vocalRange\":{\"lowNote\":1000,\"highNote\":-1,\"genderCode\":-1}}");
        MicrophoneFeed.install(0);
        ActivityController<VocalRangeActivity> c = Robolectric.buildActivity(VocalRangeActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        a = c.get();
        System.out.println("STAGE " + a.stage);
        click(2131362377);
        sing(220, 1500);
        sing(0, 800);
        click(2131362377);
        sing(130.81, 1500);
        sing(440, 1500);
        sing(0, 800);
        click(2131362377);
        click(2131362377);
        click(2131362286);
        click(2131362377);
        System.out.println("type " + a.vocalRange.singerType + " " + ((android.widget.TextView) a.findViewById(2131362832)).getText());
        click(2131362377);
        c.pause().stop().destroy();
        Thread.sleep(500);
        for (Object[] e : DeviceEventManagerModule.RCTDeviceEventEmitter.emitted) System.out.println("EVENT " + e[0] + " " + e[1]);
    }
}
