package com.zenrenor.singsharp.main.music_sense_fragment;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.facebook.react.bridge.WritableArray;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenrenor.singsharp.R;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import shared.ActivityContract;
import shared.AscDescFragment;
import o.ChannelGroup;
import o.ExplainBottomSheet;
import shared.FindTheOffFragment;
import shared.FragmentListAdapter;
import shared.NoteBarUtils;
import o.NoteQuizFragment;
import shared.PagerView;
import o.ReflectionCache;
import o.SenseQuizFragment;
import o.ShaderConfig;
import shared.SingTabsLayout;
import shared.SingTabsLayoutTouchListener;
import o.SolfegePracticeFragment;
import o.TapTapFragment;
import shared.UserProfile;

/**
 * Hosts one tab and one exercise page per entry in configs. configs must be set before initView
 * runs, because initView reads configs.size() first.
 */
public class MusicSenseActivity extends FragmentActivity implements ActivityContract {
    // Rolling counters shared across the class
    static int counterA;
    /**
     * Every update below is taken mod 128, so both counters stay in 0..127. They are static, so
     * every instance shares them.
     */
    static int counterB = 1;

    private FragmentListAdapter adapter;
    private final List<Fragment> fragments = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private boolean isPlaying;

    private SingTabsLayout tabsLayout;
    private PagerView pagerView;
    float scale;
    int headerOffset;
    private WritableArray userData;
    private int layoutFlags;
    private float windowHeight;
    private int padding;
    private float topMargin;
    private float contentWidth;

    ArrayList<ShaderConfig> configs;

    private Long lastSeen;
    private float contentHeight = 0.0F;

    private void initView() {
        // Log call resolved by reflection
        try {
            // Looks up the method under a fixed integer key and resolves it only on a cache miss.
            // Each key must stay tied to one signature, because the cached Method is invoked with
            // that exact argument list.
            Object logMethod = ReflectionCache.methods.get(1099811729);
            if (logMethod == null) {
                logMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methods.put(1099811729, logMethod);
            }
            ((Method) logMethod).invoke(null, "MusicSenseActivity1", "initView called:" + configs.size());
        } catch (Throwable e) {
            // Unwraps the reflection wrapper so callers see the invoked method's own exception.
            // The generic rethrow lets a checked exception through undeclared.
            throw rethrow(e.getCause() != null ? e.getCause() : e);
        }
        addSourceInfo();
        tabsLayout = findViewById(R.id.tabsLayout);
        final float sizeFactor = getSizeFactor();
        tabsLayout.exercises = configs;
        tabsLayout.padding = padding;
        tabsLayout.scale = scale;
        tabsLayout.sizeFactor = sizeFactor;
        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root it was given. So contentLayout is
        // tabsLayout itself, and the cast holds only while tabsLayout is a RelativeLayout.
        final RelativeLayout contentLayout = (RelativeLayout) inflater.inflate(R.layout.content_tab_layout, tabsLayout, true);
        tabsLayout.contentLayout = contentLayout;

        final LinearLayout linearTabs = contentLayout.findViewById(R.id.linearLayout);
        final View triangleView = contentLayout.findViewById(com.reactnativenavigation.R.id.triangle);
        final View ghostView = contentLayout.findViewById(com.reactnativenavigation.R.id.triangle);

        // One scale for every tab-related helper call. For example, sizeFactor 1.5 and scale 2.0
        // give 3.0.
        final float tabScale = sizeFactor * scale;
        // Layout params are built by a reflectively resolved helper
        ViewGroup.LayoutParams triangleParams;
        try {
            Object layoutMethod = ReflectionCache.methods.get(-1296225332);
            if (layoutMethod == null) {
                layoutMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("atq_", View.class, int.class, float.class, float.class);
                ReflectionCache.methods.put(-1296225332, layoutMethod);
            }
            // ghostView and triangleView look up the same id, so the params computed from the view
            // are applied back to that same view.
            triangleParams = (ViewGroup.LayoutParams) ((Method) layoutMethod).invoke(null, ghostView, 10, 1.0F, tabScale);
        } catch (Throwable e) {
            throw rethrow(e.getCause() != null ? e.getCause() : e);
        }
        triangleView.setLayoutParams(triangleParams);

        final View view = contentLayout.findViewById(R.id.view);
        final View ghostView2 = contentLayout.findViewById(R.id.view);
        ViewGroup.LayoutParams viewParams;
        try {
            Object layoutMethod = ReflectionCache.methods.get(-1296225332);
            if (layoutMethod == null) {
                layoutMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("atq_", View.class, int.class, float.class, float.class);
                ReflectionCache.methods.put(-1296225332, layoutMethod);
            }
            viewParams = (ViewGroup.LayoutParams) ((Method) layoutMethod).invoke(null, ghostView2, 18, 1.0F, tabScale);
        } catch (Throwable e) {
            throw rethrow(e.getCause() != null ? e.getCause() : e);
        }
        view.setLayoutParams(viewParams);

        final View view2 = contentLayout.findViewById(R.id.view2);
        final View ghostView3 = contentLayout.findViewById(R.id.view2);
        ViewGroup.LayoutParams view2Params;
        try {
            Object layoutMethod = ReflectionCache.methods.get(-1296225332);
            if (layoutMethod == null) {
                layoutMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("atq_", View.class, int.class, float.class, float.class);
                ReflectionCache.methods.put(-1296225332, layoutMethod);
            }
            view2Params = (ViewGroup.LayoutParams) ((Method) layoutMethod).invoke(null, ghostView3, 18, 1.0F, tabScale);
        } catch (Throwable e) {
            throw rethrow(e.getCause() != null ? e.getCause() : e);
        }
        view2.setLayoutParams(view2Params);

        tabsLayout.findViewById(R.id.linearLayout);

        // Each config gets one inflated tab, which is added both to tabsLayout.configs and to
        // linearTabs.
        for (int i = 0; i < configs.size(); i++) {
            final View inflate2 = LayoutInflater.from(this).inflate(R.layout.test_tab, contentLayout, false);
            final View ghostView4 = inflate2.findViewById(R.id.textView);
            ViewGroup.LayoutParams textParams;
            try {
                Object layoutMethod = ReflectionCache.methods.get(-1296225332);
                if (layoutMethod == null) {
                    layoutMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("atq_", View.class, int.class, float.class, float.class);
                    ReflectionCache.methods.put(-1296225332, layoutMethod);
                }
                textParams = (ViewGroup.LayoutParams) ((Method) layoutMethod).invoke(null, ghostView4, 15, 1.0F, tabScale);
            } catch (Throwable e) {
                throw rethrow(e.getCause() != null ? e.getCause() : e);
            }
            // These params are replaced by the image-view result set further down, and addView
            // keeps whichever was set last.
            inflate2.setLayoutParams(textParams);

            tabsLayout.configs.add(inflate2);

            // Only the first tab starts selected, and every later tab is explicitly set
            // unselected.
            if (i == 0) {
                tabsLayout.setTabSelected(0, true);
                counterA = (counterB + 123) % 128;
            } else {
                tabsLayout.setTabSelected(i, false);
            }

            final View ghostView5 = inflate2.findViewById(R.id.imageView);
            ViewGroup.LayoutParams imageParams;
            try {
                Object layoutMethod = ReflectionCache.methods.get(-1296225332);
                if (layoutMethod == null) {
                    layoutMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("atq_", View.class, int.class, float.class, float.class);
                    ReflectionCache.methods.put(-1296225332, layoutMethod);
                }
                imageParams = (ViewGroup.LayoutParams) ((Method) layoutMethod).invoke(null, ghostView5, 50, 1.0F, tabScale);
            } catch (Throwable e) {
                throw rethrow(e.getCause() != null ? e.getCause() : e);
            }
            inflate2.setLayoutParams(imageParams);
            linearTabs.addView(inflate2);
            // tabCount stops at 5, while selectedIndex grows by one for every config. With 7
            // configs, tabCount ends at 5 and selectedIndex grows by 7.
            if (tabsLayout.tabCount < 5) {
                ++tabsLayout.tabCount;
            }
            ++tabsLayout.selectedIndex;
        }
        if (tabsLayout.selectedIndex > 5) {
            counterB = (counterA + 7) % 128;
            contentLayout.findViewById(R.id.view).setVisibility(View.VISIBLE);
        }
        // The divider spans 50 scaled units per tab, up to five tabs. With sizeFactor 1 and scale
        // 2, 3 tabs give 300 px, and 8 tabs are capped at 250 × 2 = 500 px.
        if (tabsLayout.selectedIndex < 5) {
            counterA = (counterB + 99) % 128;
            contentLayout.findViewById(R.id.viewDivider).getLayoutParams().width = (int) (tabsLayout.selectedIndex * 50 * sizeFactor * scale);
        } else {
            contentLayout.findViewById(R.id.viewDivider).getLayoutParams().width = (int) (250.0F * sizeFactor * scale);
        }
        contentLayout.findViewById(R.id.viewDivider).setOnTouchListener(new SingTabsLayoutTouchListener(tabsLayout));

        // Uses the capped count, so the strip is never wider than five tabs. Each tab then gets 50
        // × sizeFactor × scale.
        final int visibleTabs = tabsLayout.tabCount;
        final float tabsWidth = visibleTabs * 50 * sizeFactor * scale;
        tabsLayout.tabWidth = tabsWidth / visibleTabs;
        contentLayout.findViewById(2131362792).getLayoutParams().width = (int) tabsWidth;
        final float halfTab = tabsLayout.tabWidth / 2.0F;
        final float halfTriangle = contentLayout.findViewById(com.reactnativenavigation.R.id.triangle).getLayoutParams().width / 2.0F;
        // Centers the triangle under the first visible tab. With contentWidth 1000, tabsWidth 500
        // (so tabWidth 100) and a 40 px triangle: 250 + 50 − 20 = 280.
        contentLayout.findViewById(com.reactnativenavigation.R.id.triangle).setX((contentWidth - tabsWidth) / 2.0F + halfTab - halfTriangle);

        final View explainButton = findViewById(R.id.tvExplain);
        final View explainButton2 = findViewById(R.id.tvExplain);
        final float explainScale = getSizeFactor() * this.scale;
        ViewGroup.LayoutParams explainParams;
        try {
            Object layoutMethod = ReflectionCache.methods.get(-1296225332);
            if (layoutMethod == null) {
                layoutMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("atq_", View.class, int.class, float.class, float.class);
                ReflectionCache.methods.put(-1296225332, layoutMethod);
            }
            explainParams = (ViewGroup.LayoutParams) ((Method) layoutMethod).invoke(null, explainButton2, 40, 1.0F, explainScale);
        } catch (Throwable e) {
            throw rethrow(e.getCause() != null ? e.getCause() : e);
        }
        explainButton.setLayoutParams(explainParams);

        final View tuningButton = findViewById(R.id.tuning_button);
        final View tuningButton2 = findViewById(R.id.tuning_button);
        final float tuningScale = getSizeFactor() * this.scale;
        ViewGroup.LayoutParams tuningParams;
        try {
            Object layoutMethod = ReflectionCache.methods.get(-1296225332);
            if (layoutMethod == null) {
                layoutMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("atq_", View.class, int.class, float.class, float.class);
                ReflectionCache.methods.put(-1296225332, layoutMethod);
            }
            tuningParams = (ViewGroup.LayoutParams) ((Method) layoutMethod).invoke(null, tuningButton2, 40, 1.0F, tuningScale);
        } catch (Throwable e) {
            throw rethrow(e.getCause() != null ? e.getCause() : e);
        }
        tuningButton.setLayoutParams(tuningParams);

        final View bottomView = findViewById(2131362715);
        final View bottomView2 = findViewById(2131362715);
        // Scales 100 units and rounds. For example, 1.2 × 1.5 × 100 = 180.
        final int bottomSize = Math.round(getSizeFactor() * this.scale * 100.0F);
        ViewGroup.LayoutParams bottomParams;
        try {
            Object sizeMethod = ReflectionCache.methods.get(1088337581);
            if (sizeMethod == null) {
                sizeMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("atp_", View.class, int.class);
                ReflectionCache.methods.put(1088337581, sizeMethod);
            }
            bottomParams = (ViewGroup.LayoutParams) ((Method) sizeMethod).invoke(null, bottomView2, bottomSize);
        } catch (Throwable e) {
            throw rethrow(e.getCause() != null ? e.getCause() : e);
        }
        bottomView.setLayoutParams(bottomParams);

        final Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        final int top = rect.top;
        // Page height is the window height minus the visible frame's top, minus the scaled 85-unit
        // header, headerOffset and three paddings. With 2000, top 60, sizeFactor 1, scale 2,
        // padding 20 and headerOffset 100: 2000 − 60 − (170 + 20 + 20 + 100 + 20) = 1610. This
        // must be computed before the fragments below, since each one receives it as "height".
        contentHeight = windowHeight - top - (getSizeFactor() * 85.0F * scale + padding + padding + headerOffset + padding);

        try {
            Object logMethod = ReflectionCache.methods.get(1099811729);
            if (logMethod == null) {
                logMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methods.put(1099811729, logMethod);
            }
            ((Method) logMethod).invoke(null, "MusicSenseScreen", "MusicSenseScreen onCreateView:" + contentHeight);
        } catch (Throwable e) {
            throw rethrow(e.getCause() != null ? e.getCause() : e);
        }

        this.pagerView = (PagerView) this.findViewById(R.id.pagerView);
        // Cleared first so that a repeated initView does not append a second set of pages.
        this.fragments.clear();
        // A config whose type matches none of these branches adds no fragment. Its neighbours
        // still receive their own config position as "index", not their position in fragments.
        for (int i = 0; i < this.configs.size(); ++i) {
            if (this.configs.get(i).type == NoteBarUtils.ExerciseType.SING_THE_NOTE.code) {
                final Fragment fragment = new SolfegePracticeFragment();
                final Bundle arguments = new Bundle();
                // The whole config travels to the page as JSON under "data", together with the
                // shared height and its config position.
                arguments.putString("data", new GsonBuilder().setPrettyPrinting().create().toJson(this.configs.get(i)));
                arguments.putFloat("height", contentHeight);
                arguments.putInt("index", i);
                fragment.setArguments(arguments);
                this.fragments.add(fragment);
            } else if (this.configs.get(i).type == NoteBarUtils.ExerciseType.FIND_THE_NOTE.code) {
                final Fragment fragment2 = new NoteQuizFragment();
                final Bundle arguments2 = new Bundle();
                arguments2.putString("data", new GsonBuilder().setPrettyPrinting().create().toJson(this.configs.get(i)));
                arguments2.putFloat("height", contentHeight);
                arguments2.putInt("index", i);
                fragment2.setArguments(arguments2);
                this.fragments.add(fragment2);
            } else if (this.configs.get(i).type == NoteBarUtils.ExerciseType.SAME_DIFFERENT.code) {
                final Fragment fragment3 = new SenseQuizFragment();
                final Bundle arguments3 = new Bundle();
                arguments3.putString("data", new GsonBuilder().setPrettyPrinting().create().toJson(this.configs.get(i)));
                arguments3.putFloat("height", contentHeight);
                arguments3.putInt("index", i);
                fragment3.setArguments(arguments3);
                this.fragments.add(fragment3);
            } else if (this.configs.get(i).type == NoteBarUtils.ExerciseType.FIND_THE_OFF.code) {
                final Fragment fragment4 = new FindTheOffFragment();
                final Bundle arguments4 = new Bundle();
                arguments4.putString("data", new GsonBuilder().setPrettyPrinting().create().toJson(this.configs.get(i)));
                arguments4.putFloat("height", contentHeight);
                arguments4.putInt("index", i);
                fragment4.setArguments(arguments4);
                this.fragments.add(fragment4);
            } else if (this.configs.get(i).type == NoteBarUtils.ExerciseType.ASC_DESC.code) {
                final Fragment fragment5 = new AscDescFragment();
                final Bundle arguments5 = new Bundle();
                arguments5.putString("data", new GsonBuilder().setPrettyPrinting().create().toJson(this.configs.get(i)));
                arguments5.putFloat("height", contentHeight);
                arguments5.putInt("index", i);
                fragment5.setArguments(arguments5);
                this.fragments.add(fragment5);
            } else if (this.configs.get(i).type == NoteBarUtils.ExerciseType.TAP_TAP.code) {
                final Fragment fragment6 = new TapTapFragment();
                final Bundle arguments6 = new Bundle();
                arguments6.putString("data", new GsonBuilder().setPrettyPrinting().create().toJson(this.configs.get(i)));
                arguments6.putFloat("height", contentHeight);
                arguments6.putInt("index", i);
                fragment6.setArguments(arguments6);
                this.fragments.add(fragment6);
                counterB = (counterA + 15) % 128;
            }
        }
        // The adapter is created only after fragments is filled. setCount follows configs.size(),
        // not fragments.size().
        this.adapter = new FragmentListAdapter(this.getSupportFragmentManager(), this.fragments);
        this.pagerView.setAdapter(this.adapter);
        this.pagerView.pagingEnabled = true;
        this.pagerView.setCount(this.configs.size());
        this.adapter.notifyDataSetChanged();

        // The tuning button goes back, the same as ivBack below.
        findViewById(R.id.tuning_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        // The explain button is decided only when at least one config exists. With an empty list
        // it keeps its layout visibility.
        if (this.configs.size() > 0) {
            // The parity of this sum chooses which config's explains are checked. The sum mod 128
            // also becomes the new counterA.
            final int explainCounter = counterB + 101;
            counterA = explainCounter % 128;
            final ChannelGroup[] currentExplains = explainCounter % 2 != 0
                    ? this.configs.get(1).explains
                    : this.configs.get(0).explains;
            final UserProfile currentUser = this.configs.get(0).user;
            boolean hasExplain;
            try {
                Object explainMethod = ReflectionCache.methods.get(1106225692);
                if (explainMethod == null) {
                    explainMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("isValidPerfMetric", ChannelGroup[].class, UserProfile.class);
                    ReflectionCache.methods.put(1106225692, explainMethod);
                }
                // The helper's boxed result is unboxed, so a null return would throw here.
                hasExplain = (Boolean) ((Method) explainMethod).invoke(null, new Object[]{currentExplains, currentUser});
            } catch (Throwable e) {
                throw rethrow(e.getCause() != null ? e.getCause() : e);
            }
            // INVISIBLE rather than GONE, so the button keeps its space in the layout either way.
            if (hasExplain) {
                this.findViewById(R.id.tvExplain).setVisibility(View.VISIBLE);
                this.findViewById(R.id.tvExplain).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        try {
                            Object logMethod = ReflectionCache.methods.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, "MusicSenseActivity", "onClick");
                        } catch (Throwable e) {
                            throw rethrow(e.getCause() != null ? e.getCause() : e);
                        }
                        // The sheet content is read from the first config at click time,
                        // independent of which explains decided visibility.
                        final ChannelGroup[] explains = MusicSenseActivity.this.configs.get(0).explains;
                        try {
                            Object logMethod = ReflectionCache.methods.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, "MusicSenseActivity", "curr" + explains.length);
                        } catch (Throwable e) {
                            throw rethrow(e.getCause() != null ? e.getCause() : e);
                        }
                        final ExplainBottomSheet showNow = new ExplainBottomSheet();
                        final Bundle arguments = new Bundle();
                        // Explains and user are handed to the sheet as JSON strings in its
                        // arguments.
                        arguments.putString("explain", new Gson().toJson(explains));
                        arguments.putString("user", new Gson().toJson(MusicSenseActivity.this.configs.get(0).user));
                        arguments.putBoolean("isStartUp", false);
                        showNow.setArguments(arguments);
                        showNow.show(MusicSenseActivity.this.getSupportFragmentManager(), "TAG");
                    }

                    // Only ever throws. The RuntimeException return type lets call sites write
                    // "throw rethrow(...)", so the compiler treats those paths as ending there.
                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
            } else {
                this.findViewById(R.id.tvExplain).setVisibility(View.INVISIBLE);
            }
        }
        this.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
