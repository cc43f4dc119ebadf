/*
 * Overlay fragment that offers to spend tokens on a song. newInstance packs the song data into
 * arguments, and onCreateView reads them back to fill the message, token count, song name and
 * license texts, sizing its buttons from the screen width. Closing hides the container and tells
 * the listener, while the use-token button and its label both open a confirmation dialog driven by
 * the host SongListFragment's selected song. host and listener are set by the caller and cleared
 * in onDestroyView.
 */
package app.core;

import android.app.Fragment;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class TokenPromptFragment extends Fragment
{
    /**
     * Not read in this class.
     */
    public static int requestCode = 19877;
    private ImageView closeButton;
    private ImageView useTokenButton;
    private FontTextView messageText;
    private FontTextView tokenCountText;
    private FontTextView useTokenLabel;
    private FontTextView songNameText;
    private Point screenSize;
    private FontTextView licenseText;
    private View licenseContainer;
    /**
     * Set from outside; both must be non-null before the close or use-token controls are tapped,
     * since the click handlers dereference them.
     */
    SongListFragment host;
    OverlayListener listener;
    
    /**
     * songId and gameType are stored but not read in this class, and frLabel travels under the
     * gameType key.
     */
    public static TokenPromptFragment newInstance(int songId, int tokenCost, int currentTokenCount, String songName, String licenseContent, String frLabel) // add parameters to passover data
    {
        TokenPromptFragment fragment = new TokenPromptFragment();

    // Supply data input as an argument.
        Bundle args = new Bundle();
        args.putInt("songId", songId);
        args.putInt("tokensNeeded", tokenCost);
        args.putInt("activeTokens", currentTokenCount);
        args.putString("songName", songName);
        args.putString("licenseContent", licenseContent);
        args.putString("gameType", frLabel);
        fragment.setArguments(args);

        return fragment;
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view  = inflater.inflate(R.layout.fragment_token_prompt, container, false);
        closeButton = (ImageView)view.findViewById(R.id.closeButton);
        useTokenButton = (ImageView)view.findViewById(R.id.useTokenButton);
        messageText = (FontTextView)view.findViewById(R.id.messageText);
        tokenCountText = (FontTextView)view.findViewById(R.id.tokenCountText);
        useTokenLabel = (FontTextView)view.findViewById(R.id.useTokenLabel);
        songNameText = (FontTextView)view.findViewById(R.id.songNameText);
        licenseText = (FontTextView)view.findViewById(R.id.licenseText);
        licenseContainer = view.findViewById(R.id.licenseContainer);
        
        // useTokenLabel and licenseText get no setFontType call here.
        messageText.setFontType(FontTextView.FontWeight.Regular, 1);
        tokenCountText.setFontType(FontTextView.FontWeight.Regular, 1);
        songNameText.setFontType(FontTextView.FontWeight.Regular, 1);
        
        // Both buttons are squares sized by integer division of the screen width, e.g. a 1080 px
        // width gives a 90 px close button and a 540 px use-token button.
        screenSize = AppUtils.getScreenSize(getActivity());
        closeButton.getLayoutParams().width = screenSize.x/12;
        closeButton.getLayoutParams().height = screenSize.x/12;
        
        final TokenPromptFragment self = this;
        closeButton.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public final void onClick(View v) 
            {
                ((LinearLayout)self.getView().findViewById(R.id.glContainer)).setVisibility(View.INVISIBLE);
                self.listener.hideOverlay();
            }
        });
        
        useTokenButton.getLayoutParams().width = screenSize.x/2;
        useTokenButton.getLayoutParams().height = screenSize.x/2;
        // Fallbacks used only when the fragment has no arguments.
        int tokens = 1;
        int currentTokenCount = 0;
        useTokenButton.setImageResource(R.drawable.prompt_blue_button );
        useTokenButton.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public final void onClick(View v) 
            {
                self.confirmUseToken();
            }
        });
        
        useTokenLabel.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public final void onClick(View v) 
            {
                self.confirmUseToken();
            }

        });
        
        // Bundle.getInt yields 0 for a missing key, so arguments lacking these keys give 0, not
        // the fallbacks.
        if(getArguments() != null)
        {
            tokens = getArguments().getInt("tokensNeeded");
        }
        if(getArguments() != null)
        {
            currentTokenCount = getArguments().getInt("activeTokens");
        }
        getActivity();
        // Only counts above 1 are made plural: 1 gives "Use 1 token to download this song!", 3
        // gives "Use 3 tokens ...", and 0 stays singular.
        String message = "Use {0} token to download this song!".replace("{0}", String.valueOf(tokens));
            if (tokens > 1)
            {
                message = message.replace("token", "tokens");
            }
        messageText.setText(message);
        getActivity();
        // The same plural rule, applied by appending s: 2 gives "You currently have 2 tokens",
        // while 0 or 1 stays "token".
        tokenCountText.setText( "You currently have {0} token" .replace("{0}", String.valueOf(currentTokenCount) ) + (currentTokenCount > 1 ? "s" : ""));
        String test = (getArguments() != null ? getArguments().getString("songName") : "" );
        songNameText.setText(test);
        // Replaces the literal two characters /n, with a forward slash, by the system line
        // separator.
        String content = (getArguments() != null ? (getArguments().getString("licenseContent").replace("/n", System.getProperty("line.separator"))) : "");
        licenseText.setText(content );
        // An empty license removes both views from the layout with GONE rather than leaving blank
        // space.
        if(licenseText.getText().length() <= 0)
        {
            licenseContainer.setVisibility(View.GONE);
            licenseText.setVisibility(View.GONE);
        }
        
        return view;
    }
 
    @Override
    public final void onResume() 
    {
        super.onResume();
    }
    
    @Override
    public final void onDestroyView()
    {
        closeButton = null;
        useTokenButton = null;
        messageText = null;
        tokenCountText = null;
        useTokenLabel = null;
        songNameText = null;
        licenseText = null;
        licenseContainer = null;
        // host and listener are cleared along with the views, so the caller must set them again if
        // the view is recreated.
        host = null;
        listener = null;
        super.onDestroyView();
    }
    
    // Asks the user to confirm spending the selected song's tokens.
    private void confirmUseToken()
    {
        // The count comes from the host's selected song, not from this fragment's tokensNeeded
        // argument.
        SongListFragment songList = host;
        songList.getResources();
        String message = "Are you sure you want to use {0} token for this song?".replace("{0}", String.valueOf(songList.selectedSong.tokensNeeded));
        // Pluralised by the same rule as the prompt: 1 stays "token" and 2 becomes "tokens".
        String finalMessage = songList.selectedSong.tokensNeeded.intValue() > 1 ? message.replace("token", "tokens") : message;
        // ConfirmTokenListener is an inner-class instance bound to songList, while DismissListener
        // is a static nested class created on its own.
        AppUtils.showConfirmDialog(songList.getActivity(), finalMessage, R.string.use_token, songList.new ConfirmTokenListener(), -1, null, R.string.cancel, new SongListFragment.DismissListener());
    }
}
