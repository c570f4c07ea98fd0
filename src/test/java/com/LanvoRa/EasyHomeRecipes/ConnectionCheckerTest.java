package com.LanvoRa.EasyHomeRecipes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

public class ConnectionCheckerTest extends AppTest {

    @Test
    public void reportsFalseWhenThereIsNoNetwork() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Boolean> connected = new AtomicReference<>();

        new ConnectionChecker(activity).isInternetConnectionAvailable(connected::set);
        settle();

        assertEquals(Boolean.FALSE, connected.get());
    }
}
