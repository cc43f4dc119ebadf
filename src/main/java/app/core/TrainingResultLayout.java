/*
 * Builds the result page shown after a training sub-level: a background picture scaled to cover
 * the view, two numbers placed on anchor points of that picture, and three buttons below them.
 * Positions are defined on a reference picture 320 or 768 units wide, and each anchor is
 * multiplied by scaleUnit and density to get pixels. The wide button and the next button both mark
 * the sub-level finished and save results before closing the screen with different result codes.
 * The replay button resets every question and starts over on the same screen.
 */
package app.core;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.screen.TrainingProgramQuestionScreen;

/**
 * 闯关结果界面
 */
public final class TrainingResultLayout extends FrameLayout implements TrainingProgramQuestionScreen.QuestionView, View.OnClickListener {

    /**
     * Owning screen; the button handlers read and change its level ids, questions, repository and
     * result.
     */
    TrainingProgramQuestionScreen screen;
    private int number;
    private int secondNumber;
    private int width;
    private int height;
    private float density;
    private float scale;

    /**
     * scaleUnit turns reference units into dp. The factors below are anchors in reference units:
     * xFactor is the horizontal centre of both numbers, yFactor and bottomFactor are their
     * vertical centres, and lowerFactor is the anchor for the buttons.
     */
    private float scaleUnit;
    private float bottomFactor;
    private float xFactor;
    private float yFactor;
    private float lowerFactor;
    private float labelTextSize;

    public TrainingResultLayout(TrainingProgramQuestionScreen context, final int number, final int secondNumber, int width, int height, float density, float scale) {
        super(context);
        screen = context;
        this.number = number;
        this.secondNumber = secondNumber;
        this.width = width;
        this.height = height;
        this.density = density;
        this.scale = scale;

        ImageView backgroundView;
        backgroundView = new ImageView(screen);
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);

        int imageId;
        float imageRatio;
        float imageWidth;

        float targetWidth;
        float targetHeight;

        // Narrow art uses a 320 by 568 reference and tablet art uses 768 by 1024, each with its
        // own anchors and label size.
        float ratio = (float) width / height;
        if (isNarrowAspect(ratio)) {
            imageId = R.drawable.out_training_result_background;
            imageRatio = 320.0f / 568.0f;
            imageWidth = 320.0f;

            xFactor = 188.5f;
            yFactor = 215.5f;
            bottomFactor = 287.5f;
            lowerFactor = 353.0f;

            // On narrow art the label size is capped at 38 times 1.5, which is 57 dp.
            float limitScale = scale > 1.5f ? 1.5f : scale;
            labelTextSize = 38.0f * limitScale;
        } else {
            imageId = R.drawable.out_training_result_background_ipad;
            imageRatio = 768.0f / 1024.0f;
            imageWidth = 768.0f;

            xFactor = 434.0f;
            yFactor = 384.5f;
            bottomFactor = 502.5f;
            lowerFactor = 614.0f;
            labelTextSize = 65.0f;
        }
        backgroundView.setImageResource(imageId);

        // Cover fit: the side that would fall short is matched to the view and the other
        // overflows, keeping the picture's ratio. For 1080 by 1920 the ratio is 0.5625, below
        // 320/568 ≈ 0.5634, so the height is 1920 and the width is round(1081.7) = 1082.
        if (ratio > imageRatio) {
            targetWidth = width;
            targetHeight = Math.round(targetWidth / imageRatio);
        } else {
            targetHeight = height;
            targetWidth = Math.round(targetHeight * imageRatio);
        }

        // The centring offsets go negative when the picture overflows; in the example delatX is
        // round(-1.0) = -1 and delatY is 0.
        float delatX = Math.round((width - targetWidth) / 2.0f);
        float delatY = Math.round((height - targetHeight) / 2.0f);
        // With density 3, the example gives scaleUnit (1082 / 3) / 320 ≈ 1.127 dp per reference
        // unit.
        scaleUnit = (targetWidth / density) / imageWidth;
        int w, h;
        float x, y;
        FrameLayout.LayoutParams params;
        FontTextView.Size size;

        w = Math.round(targetWidth);
        h = Math.round(targetHeight);
        params = new FrameLayout.LayoutParams(w, h);
        params.setMargins((int) delatX, (int) delatY, 0, 0);
        backgroundView.setLayoutParams(params);
        addView(backgroundView);

        final FontTextView firstNumberView = new FontTextView(screen);
        firstNumberView.setFontType(FontTextView.FontWeight.Regular);
        firstNumberView.setTextColor(Color.WHITE);
        firstNumberView.setGravity(Gravity.CENTER);
        firstNumberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, labelTextSize);
        firstNumberView.setMaxLines(1);
        firstNumberView.setText(String.valueOf(number));
        // The text is measured at its final size so the view can be centred on its anchor by
        // taking off half its width and height.
        size = firstNumberView.measureSize(width);
        w = size.width;
        h = size.height;
        params = new FrameLayout.LayoutParams(w, h);
        // An anchor in pixels is the offset plus factor × scaleUnit × density; in the example,
        // xFactor 188.5 lands about 636 px from the left before half the width is subtracted.
        x = delatX + xFactor * scaleUnit * density - size.width / 2.0f;
        y = delatY + yFactor * scaleUnit * density - size.height / 2.0f;
        params.setMargins(Math.round(x), Math.round(y), 0, 0);
        firstNumberView.setLayoutParams(params);
        addView(firstNumberView);

        final FontTextView secondNumberView = new FontTextView(screen);
        secondNumberView.setFontType(FontTextView.FontWeight.Regular);
        secondNumberView.setTextColor(Color.WHITE);
        secondNumberView.setGravity(Gravity.CENTER);
        secondNumberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, labelTextSize);
        secondNumberView.setMaxLines(1);
        secondNumberView.setText(String.valueOf(secondNumber));
        size = secondNumberView.measureSize(width);
        w = size.width;
        h = size.height;
        params = new FrameLayout.LayoutParams(w, h);
        x = delatX + xFactor * scaleUnit * density - size.width / 2.0f;
        y = delatY + bottomFactor * scaleUnit * density - size.height / 2.0f;
        params.setMargins(Math.round(x), Math.round(y), 0, 0);
        secondNumberView.setLayoutParams(params);
        addView(secondNumberView);

        // centerY lies midway between the view's vertical middle and the lowerFactor anchor. In
        // the example that anchor is about 1194 px, so centerY is about 960 + 597 = 1557, and
        // offsetY keeps a gap of 0.5% of the height on each side of it.
        float buttonCenterY = delatY + lowerFactor * scaleUnit * density;
        float centerY = height / 2.0f + buttonCenterY / 2.0f;
        float offsetY = 0.005f * height;
        // 如果是pad，使用更大的按钮
        float scale2 = this.scale;
        if (AppUtils.isLargeScreen(screen)) {
            scale2 = 1.5f;
        }

        ImageView doonaView = new ImageView(screen);
        doonaView.setScaleType(ImageView.ScaleType.FIT_XY);
        doonaView.setImageResource(R.drawable.button_doona);
        doonaView.setOnTouchListener(new ButtonPressTintAlt());
        doonaView.setOnClickListener(this);
        // The wide button is 250 by 50 dp times scale2, centred horizontally, with its bottom edge
        // just above centerY.
        float buttonWidth = 250.0f * scale2 * density;
        float buttonHeight = 50.0f * scale2 * density;
        float buttonLeft = width / 2.0f - buttonWidth / 2.0f;
        w = Math.round(buttonWidth);
        h = Math.round(buttonHeight);
        x = buttonLeft;
        y = centerY - offsetY - buttonHeight;
        params = new FrameLayout.LayoutParams(w, h);
        params.setMargins(Math.round(x), Math.round(y), 0, 0);
        doonaView.setLayoutParams(params);
        addView(doonaView);

        ImageView replayView = new ImageView(screen);
        replayView.setScaleType(ImageView.ScaleType.FIT_XY);
        replayView.setImageResource(R.drawable.button_replay);
        replayView.setOnTouchListener(new ButtonPressTint());
        // Replay sets the screen's questionIndex to -1, puts each question back to AnswerState
        // INIT, refreshes the progress bar and calls showNextQuestion without leaving the screen.
        replayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                screen.questionIndex = -1;
                for(Question question : screen.questions){
                    question.answerState = LevelDatabase.AnswerState.INIT.code;
                }
                screen.progressBar.setQuestions(screen.questions);
                screen.showNextQuestion();
            }
        });
        // The two small buttons are half the wide button's width and sit just below centerY:
        // replay lines up with its left edge and next with its right edge.
        float smallButtonWidth = 125.0f * scale2 * density;
        w = Math.round(smallButtonWidth);
        h = Math.round(buttonHeight);
        x = buttonLeft;
        y = centerY + offsetY;
        params = new FrameLayout.LayoutParams(w, h);
        params.setMargins(Math.round(x), Math.round(y), 0, 0);
        replayView.setLayoutParams(params);
        addView(replayView);

        ImageView nextView = new ImageView(screen);
        nextView.setScaleType(ImageView.ScaleType.FIT_XY);
        nextView.setImageResource(R.drawable.button_next);
        nextView.setOnTouchListener(new ButtonPressTintSecond());
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                screen.repository.updateFinished(screen.levelId, screen.subLevelId, "1");
                screen.saveResults(); // 保存闯关成绩
                // When subLevelId equals the number of sub-levels in this level, the levelId sent
                // back is the next level; otherwise it stays the current one. For example,
                // sub-level 4 of 4 in level 2 returns "3".
                int nextLevelId = screen.levelId;
                int size = screen.repository.getSubLevels(screen.levelId).size();
                if(screen.subLevelId == size){
                    nextLevelId ++;
                }

                Intent intent = new Intent();
                intent.putExtra("levelId", String.valueOf(nextLevelId));
                // Result code 800 carries the levelId extra, whereas the wide button sends 900
                // with no data.
                screen.setResult(800, intent);
                screen.finish();
            }
        });
        w = Math.round(smallButtonWidth);
        h = Math.round(buttonHeight);
        x = buttonLeft + buttonWidth - smallButtonWidth;
        y = centerY + offsetY;
        params = new FrameLayout.LayoutParams(w, h);
        params.setMargins(Math.round(x), Math.round(y), 0, 0);
        nextView.setLayoutParams(params);
        addView(nextView);
    }

    /**
     * Screens that are not large always use the narrow art. Large screens take whichever reference
     * ratio is closer, with ties going to narrow; ratio 0.625 is 0.062 from 0.563 and 0.125 from
     * 0.75, so narrow wins.
     */
    private boolean isNarrowAspect(float ratio) {
        if (!AppUtils.isLargeScreen(screen)) {
            return true;
        }

        float diff1 = Math.abs(ratio - 320.0f / 568.0f);
        float diff2 = Math.abs(ratio - 768.0f / 1024.0f);
        return diff1 <= diff2;
    }

    /**
     * Click handler for the wide button: it marks the sub-level finished with "1", saves results
     * and closes the screen with result code 900.
     */
    @Override
    public void onClick(View view) {
        screen.repository.updateFinished(screen.levelId, screen.subLevelId, "1");
        screen.saveResults();  // 保存闯关成绩
        screen.setResult(900);
        screen.finish();
    }

    /**
     * The QuestionView lifecycle calls need no work here, since the page holds only views and
     * click handlers.
     */
    @Override
    public void stop(TrainingProgramQuestionScreen context) {

    }

    @Override
    public void resume(TrainingProgramQuestionScreen context) {

    }

    @Override
    public void prepare() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }
}
