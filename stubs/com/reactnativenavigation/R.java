/* Stand-in for react-native-navigation's generated resource class (the library is not served here): only the ids the project sets. */
package com.reactnativenavigation;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int fragment_screen_content = com.zenrenor.singsharp.R.id.fragment_screen_content;

        private id() {
        }
    }
}
