/*
 * Robolectric screen tests that drive three paths on a 720x1280dp xhdpi screen: the swipe video
 * feed opened from the main screen, the sound switch in settings, and the privacy link inside the
 * splash agreement dialog. Each test taps real views, then takes the activity the tap started from
 * AppDriver.startNext() and checks that activity's views. The @Before step prepares the server and
 * loads the config first, so every screen here starts with settings already in place.
 */
package com.privevik.answer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.privevik.answer.AppDriver;
import com.privevik.answer.R;
import com.privevik.answer.ui.channel.MainAct;
import com.privevik.answer.ui.channel.SwipeVideoAct;
import com.privevik.answer.utils.SoundManager;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-xhdpi")
public class PagesTest {

    @Before
    public void setUp() throws Exception {
        // Only the side effect is needed; the returned GameServer is not kept because no test here
        // checks requests.
        AppDriver.server();
        // Config is loaded up front because these tests open MainAct directly and never pass
        // through the splash that loads it during a normal launch.
        AppDriver.loadConfig();
    }

    private MainAct openMain() {
        // The "fromAct" extra set to "splash" matches how the splash opens the main screen.
        // setup() runs create, start and resume, so the views are ready when the test looks them
        // up.
        return Robolectric.buildActivity(MainAct.class, new Intent().putExtra("fromAct", "splash")).setup().get();
    }

    @Test
    public void theVideoFeedShowsItsContentAndThenTheGuide() {
        MainAct main = openMain();
        main.findViewById(R.id.iv_swipe).performClick();
        // startNext() builds the activity that the tap asked to start. A different activity type
        // fails the test with a ClassCastException here.
        SwipeVideoAct feed = (SwipeVideoAct) AppDriver.startNext();
        ViewGroup container = feed.findViewById(R.id.adContainer);
        assertTrue(container.getChildAt(0) instanceof CpuAdView);
        // The guide dialog only appears after a delay, so 2600 ms of looper time pass before it is
        // looked up by its fragment tag.
        AppDriver.idle(2600);
        assertNotNull(AppDriver.dialog(feed, "guide_fragment"));
    }

    @Test
    public void turningSoundOffInSettingsSilencesTheGameAndOnAgainPlaysIt() {
        MainAct main = openMain();
        main.findViewById(R.id.iv_settings).performClick();
        SettingsActivity settings = (SettingsActivity) AppDriver.startNext();
        CompoundButton sound = settings.findViewById(R.id.sw_sound);
        assertTrue(sound.isChecked());
        sound.performClick();
        // Recorded plays are cleared after the switch is turned off, so the next assertion judges
        // only the play that follows.
        shadowOf(SoundManager.soundPool).clearPlayed();
        // Sound index 1 is the one that plays R.raw.word_click, as both assertions after it show.
        SoundManager.playSound(1);
        assertFalse(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.word_click));
        sound.performClick();
        SoundManager.playSound(1);
        assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.word_click));
    }

    @Test
    public void theAgreementsPrivacyLinkOpensThePrivacyPage() {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        AppDriver.idle(100);
        TextView content = AppDriver.dialog(splash, "ensure").requireView().findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The agreement text carries exactly two links. The one at index 1 is the link that opens
        // the privacy page.
        assertEquals(2, links.length);
        links[1].onClick(content);
        PrivatePolicyAct privacy = (PrivatePolicyAct) AppDriver.startNext();
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        privacy.findViewById(R.id.iv_back).performClick();
        // The back arrow finishes the page rather than starting another one.
        assertTrue(privacy.isFinishing());
    }
}
