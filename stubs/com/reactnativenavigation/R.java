// Stand-in for react-native-navigation's generated resource class: only the ids the project's code names.
package com.reactnativenavigation;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        /** The content view of a screen that react-native-navigation hosts. */
        public static final int fragment_screen_content = com.zenrenor.singsharp.R.id.fragment_screen_content;
    }
}
