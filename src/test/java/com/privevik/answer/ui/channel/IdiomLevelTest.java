package com.privevik.answer.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.prefs.PrefUtil;
import com.google.gson.Gson;
import com.privevik.answer.AppDriver;
import com.privevik.answer.R;
import com.privevik.answer.base.BaseApp;
import com.privevik.answer.server.GameServer;
import com.privevik.answer.utils.ConfigUtil;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-xhdpi")
public class IdiomLevelTest {
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        BaseApp.commonConfig = new Gson().fromJson(new InputStreamReader(
                GameServer.class.getResourceAsStream("config.json"), StandardCharsets.UTF_8), CommonConfig.class);
        ConfigUtil.redTotal = 0;
    }

    private MainAct openMain() {
        Intent intent = new Intent().putExtra("fromAct", "splash");
        MainAct main = Robolectric.buildActivity(MainAct.class, intent).setup().get();
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE, 5000));
        return main;
    }

    @Test
    public void fillingEveryBlankRightFinishesTheLevelWithAReward() {
        MainAct main = openMain();
        ViewGroup cells = main.findViewById(R.id.idiom_fragment_container);
        ViewGroup options = main.findViewById(R.id.idiom_gridlayout);
        assertTrue(options.getChildCount() >= 3);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = (TextView) options.getChildAt(i);
            TextView cell = cells.findViewById(Integer.parseInt(option.getTag().toString()));
            cell.performClick();
            option.performClick();
            assertEquals(option.getText().toString(), cell.getText().toString());
        }
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(main, "answerDialog") != null, 5000));
        assertTrue(ConfigUtil.redTotal > 0);
        assertTrue(AppDriver.waitFor(() -> server.getRequests().stream().anyMatch(r -> r.startsWith("/user/red-reward")), 5000));
    }
}
