/*
 * A layout that loads an image from a URL with Glide and shows a refresh icon while loading, the
 * bitmap once it arrives, or a tappable warning icon that retries the load on failure. loadImage
 * sizes the warning text and both icons from a screen-based scale, resets the three child views,
 * then starts a request whose callbacks switch which child is visible. Helper calls go through
 * invokeResolved, which finds static methods by reflection and caches them by an integer key.
 */
package com.zenrenor.singsharp.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.lang.reflect.Method;

import internal.ImageLoadTarget;
import o.ReflectionCache;

import org.pgsqlite.R;

public class ReloadableImage extends LinearLayout {
    /**
     * Because inflate attaches the layout to this view, this holds the same object as this, and
     * the child lookups search the inflated children.
     */
    View rootView;

    /**
     * Read once in initView from the system display metrics, not the context's, and feed only
     * computeScale and the icon sizing.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    private float density = 0;

    /**
     * Kept so the Glide request in loadImage is bound to the context the view was built with.
     */
    private Context context;

    public ReloadableImage(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ReloadableImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        rootView = View.inflate(context, R.layout.reloadable_image_layout, this);

        // Both constructors run this, so density is set before any loadImage call divides by it.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = displayMetrics.density;
    }

    // Smaller of the width and height scales against a 414 x 736 dp reference, capped at 1.5
    private float computeScale() {
        // The pixel-to-dp division is float, since density is float. For example, 1200 x 1920 px
        // at density 2 gives 600 x 960 dp, so wScale is about 1.449 and hScale about 1.304, and
        // the result is 1.304.
        float hScale = (screenHeight / density) / 736;
        float wScale = (screenWidth / density) / 414;
        if (wScale < hScale) {
            if (wScale > 1.5f) wScale = 1.5f;
            return wScale;
        }
        if (hScale > 1.5f) hScale = 1.5f;
        return hScale;
    }

    /**
     * Each call sizes the views, resets them to the loading state and starts a new request; a
     * failed request's retry calls this method again.
     */
    public final void loadImage(String img_url) {
        invokeResolved(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class},
                "ReloadableImage", "get image:" + img_url + "1: " + this.density);

        // Passes the warning text view and 11 times the scale to a resolved helper.
        TextView textView = rootView.findViewById(R.id.warning_text);invokeResolved(380796771, "ato_", new Class<?>[]{TextView.class, float.class}, textView, 11.0F * computeScale());

        // The returned params are set back on the icon; the refresh icon below gets the same
        // treatment with the same arguments.
        ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams) invokeResolved(-1296225332, "atq_", new Class<?>[]{View.class, int.class, float.class, float.class}, rootView.findViewById(R.id.warning_icon), 35, 1.0F, (float)computeScale() * this.density);rootView.findViewById(R.id.warning_icon).setLayoutParams(lp);
        ViewGroup.LayoutParams lp2 = (ViewGroup.LayoutParams) invokeResolved(-1296225332, "atq_", new Class<?>[]{View.class, int.class, float.class, float.class}, rootView.findViewById(R.id.refresh_icon), 35, 1.0F, (float)computeScale() * this.density);rootView.findViewById(R.id.refresh_icon).setLayoutParams(lp2);

        // Loading state: refresh icon shown, warning icon and image hidden. This must run before
        // the request, since callbacks may arrive right away.
        rootView.findViewById(R.id.refresh_icon).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.warning_icon).setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.content).setVisibility(View.INVISIBLE);

        // A request that takes over 10000 ms fails and runs onLoadFailed.
        Glide.with(this.context)
                .asBitmap()
                .timeout(10000)
                .load(img_url)
                .into(new ImageLoadTarget() {

                    @Override
                    public void onResourceReady(Object o) {
                        // The cast holds because asBitmap makes Glide deliver a Bitmap.
                        Bitmap bitmap = (Bitmap)o;
                        rootView.findViewById(R.id.refresh_icon).setVisibility(View.INVISIBLE);
                        rootView.findViewById(R.id.warning_icon).setVisibility(View.INVISIBLE);

                        ((ImageView)rootView.findViewById(R.id.content)).setImageBitmap(bitmap);
                        rootView.findViewById(R.id.content).setVisibility(View.VISIBLE);

                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        invokeResolved(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class},
                                "ReloadableImage", "onResourceReady");
                        invokeResolved(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class},
                                "ReloadableImage", "h:" + h + " w:" + w);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        invokeResolved(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class},
                                "ReloadableImage", "onLoadStarted");
                        rootView.findViewById(R.id.refresh_icon).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.warning_icon).setVisibility(View.INVISIBLE);
                        rootView.findViewById(R.id.content).setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        invokeResolved(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class},
                                "ReloadableImage", "onLoadFailed");
                        // The image stays hidden, as loadImage or onLoadStarted left it.
                        rootView.findViewById(R.id.refresh_icon).setVisibility(View.INVISIBLE);
                        rootView.findViewById(R.id.warning_icon).setVisibility(View.VISIBLE);

                        ((ImageView)rootView.findViewById(R.id.warning_icon)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                invokeResolved(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class},
                                        "ReloadableImage", "onClick");
                                // When the URL is the literal "image_uri", the retry loads a fixed
                                // fallback address instead of repeating it.
                                if (!img_url.equals("image_uri"))
                                    loadImage(img_url);
                                else
                                    loadImage("https://i.imgur.com/KxaG6f2.png");
                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        invokeResolved(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class},
                                "ReloadableImage", "onLoadCleared");
                    }
                });
    }

    // Calls a static method looked up by name on a class resolved at run time; lookups are cached by key
    private static Object invokeResolved(int cacheKey, String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            // A key must always be used with the same name and parameter types, because a cache
            // hit skips the lookup and returns whatever method was stored under it.
            Object method = ReflectionCache.methodCache.get(cacheKey);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                        .getMethod(methodName, parameterTypes);
                ReflectionCache.methodCache.put(cacheKey, method);
            }
            // The null receiver means only static methods can be called this way.
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // For a failure inside the invoked method, the cause is rethrown, so callers see the
            // method's own exception rather than the reflection wrapper.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
