/*
 * A static helper that writes a raw colorMode value into a given Configuration without checking
 * the value.
 */
package app;

import android.content.res.Configuration;

public final class ConfigurationHelper {
    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }
}
