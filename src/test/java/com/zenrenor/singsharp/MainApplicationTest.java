package com.zenrenor.singsharp;

import static org.junit.Assert.assertFalse;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void createsTheReactHostWithThePackageList() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertFalse(app.getReactInstanceManager().getPackages().isEmpty());
    }
}
