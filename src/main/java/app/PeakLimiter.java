/*
 * Limits the peak level of one or two input channels by scaling them into one or two output
 * channels, one block late. Callers wire inputs with setInputChannel and outputs with
 * convertInputAudioTo (index 0 main, 1 auxiliary), set the step with convertToAnalog, then call
 * process once per block. Each call measures the current block's absolute peak and combines it
 * with the previous block's peak to get a target gain. It then writes the stored previous block,
 * ramping the gain from the last value to that target. Hold mode adds into the outputs instead of
 * overwriting them, and it leaves them untouched during long silence.
 */
package app;

import java.util.Arrays;

/**
 * Scales audio so that the output peak stays within +/- 0.99, smoothing the scale between blocks.
 * The output lags the input by one block.
 */
public final class PeakLimiter implements AudioStage {

  // Configured via public methods.
  private SampleChannel xChannel;
  private SampleChannel xAuxChannel;
  private SampleChannel yChannel;
  private SampleChannel yAuxChannel;
  /**
   * When true, process mixes into the output buffers and never clears them after long silence.
   */
  private boolean hold = false;
  /**
   * Set by convertToAnalog; each silent block adds 1/timeStep to accumulatedTime.
   */
  private float timeStep;

  // State.
  private float lastPeak = 0f;
  /**
   * Gain reached at the end of the last processed block; starting at 1 leaves the first block
   * unscaled unless its peak is above 0.99.
   */
  private float smoothedScale = 1f;
  /**
   * Main input block from the previous call, which is output one call late; it grows as needed and
   * never shrinks.
   */
  private float[] previousValues;
  /**
   * The same delayed copy for the auxiliary input, allocated only when an auxiliary input exists.
   */
  private float[] previousTargets;
  /**
   * Silence measured so far; any non-silent block resets it to zero.
   */
  private double accumulatedTime = 0;

  // Set functions.

  @Override
  public void setInputChannel(int channelIndex, SampleChannel source) {
    if (channelIndex == 0) {
      this.xChannel = source;
    }
    if (channelIndex == 1) {
      this.xAuxChannel = source;
    }
  }

  @Override
  public void convertInputAudioTo(int channelIndex, SampleChannel source) {
    if (channelIndex == 0) {
      this.yChannel = source;
    }
    if (channelIndex == 1) {
      this.yAuxChannel = source;
    }
  }

  @Override
  public void setHold(boolean hold) {
    this.hold = hold;
  }

  @Override
  public void convertToAnalog(float volume, float timeStep) {
    this.timeStep = timeStep;
  }

  // Transformation.

  @Override
  public void process() {
    // Count how long the input has been silent.
    if (xChannel.silent && (xAuxChannel == null || xAuxChannel.silent)) {
      accumulatedTime += 1f / timeStep;
      // Past 60 the whole block is skipped, so the delayed samples are not emitted and the gain
      // and peak state stay unchanged.
      if (accumulatedTime > 60d) {
        // Silent for too long: clear the output buffers once and skip processing.
        if (!hold) {
          // The silent flag makes this clearing happen only on the first skipped block.
          if (!yChannel.silent) {
            Arrays.fill(yChannel.samples, 0f);
            yChannel.silent = true;
          }
          if (yAuxChannel != null && !yAuxChannel.silent) {
            Arrays.fill(yAuxChannel.samples, 0f);
            yAuxChannel.silent = true;
          }
        }
        return;
      }
    } else {
      accumulatedTime = 0d;
    }
    // From here the channels are treated as live, and missing sample arrays are allocated
    // zero-filled so the loops below can use them.
    xChannel.silent = false;
    if (xChannel.samples == null) {
      xChannel.samples = new float[xChannel.size];
    }
    float[] xBuffer = xChannel.samples;
    float[] xAuxBuffer = null;
    if (xAuxChannel != null) {
      xAuxChannel.silent = false;
      if (xAuxChannel.samples == null) {
        xAuxChannel.samples = new float[xAuxChannel.size];
      }
      xAuxBuffer = xAuxChannel.samples;
    }
    yChannel.silent = false;
    if (yChannel.samples == null) {
      yChannel.samples = new float[yChannel.size];
    }
    float[] yBuffer = yChannel.samples;
    float[] yAuxBuffer = null;
    // The auxiliary output must be wired whenever the auxiliary input is, because the two-buffer
    // loops write yAuxBuffer without a null check.
    if (yAuxChannel != null) {
      yAuxChannel.silent = false;
      if (yAuxChannel.samples == null) {
        yAuxChannel.samples = new float[yAuxChannel.size];
      }
      yAuxBuffer = yAuxChannel.samples;
    }

    // Ensure that previousValues is big enough to store the buffer.
    if (previousValues == null || previousValues.length < xBuffer.length) {
      previousValues = new float[xBuffer.length];
    }
    if (xAuxBuffer != null && (previousTargets == null || previousTargets.length < xAuxBuffer.length)) {
      previousTargets = new float[xAuxBuffer.length];
    }

    // Block length comes from the main input, so the auxiliary and output buffers must hold at
    // least this many samples.
    int limit = xBuffer.length;
    float peak = 0f;
    if (xAuxBuffer != null) {
      // Normal case: there are 2 source buffers.
      for (int i = 0; i < limit; i++) {
        float value = xBuffer[i];
        if (value > peak) {
          peak = value;
        }
        float auxValue = xAuxBuffer[i];
        if (auxValue > peak) {
          peak = auxValue;
        }
        if (-value > peak) {
          peak = -value;
        }
        if (-auxValue > peak) {
          peak = -auxValue;
        }
      }
    } else {
      // Special case: there is only one source buffer.
      for (int i = 0; i < limit; i++) {
        float value = xBuffer[i];
        if (value > peak) {
          peak = value;
        }
        if (-value > peak) {
          peak = -value;
        }
      }
    }
    // Special case if there previously was a bigger peak.
    float lastPeak = this.lastPeak;
    this.lastPeak = peak;
    // The output is the previous block, so the gain must cover both blocks: peaks of 0.5 then 1.98
    // give 1.98.
    if (lastPeak > peak) {
      peak = lastPeak;
    }
    // Converts the peak into a target gain: 1.98 gives 0.99/1.98 = 0.5, and any peak up to 0.99
    // gives 1.
    if (peak > 0.99f) {
      peak = 0.99f / peak;
    } else {
      peak = 1f;
    }
    float smoothedScale = this.smoothedScale;
    // A rising gain moves only a tenth of the way per block, so smoothed 0.5 and target 1 give
    // 0.55; a falling gain applies in full.
    if (peak > smoothedScale) {
      peak = (peak + smoothedScale * 9f) / 10f;
    }
    // Output the previous block, ramping the scale towards the target.
    float inc = (peak - smoothedScale) / limit;
    // In hold mode the delayed samples are added to the existing output; otherwise they overwrite
    // it.
    if (hold) {
      if (xAuxBuffer != null) {
        for (int i = 0; i < limit; i++) {
          float v1 = xBuffer[i];
          float v2 = xAuxBuffer[i];
          float scale = this.smoothedScale + inc;
          this.smoothedScale = scale;
          float p1 = previousValues[i];
          float p2 = previousTargets[i];
          previousValues[i] = v1;
          previousTargets[i] = v2;
          yBuffer[i] += p1 * scale;
          yAuxBuffer[i] += p2 * scale;
        }
      } else {
        for (int i = 0; i < limit; i++) {
          float scale = this.smoothedScale + inc;
          this.smoothedScale = scale;
          float p1 = previousValues[i];
          previousValues[i] = xBuffer[i];
          yBuffer[i] += p1 * scale;
        }
      }
    } else {
      if (xAuxBuffer != null) {
        for (int i = 0; i < limit; i++) {
          float v1 = xBuffer[i];
          float v2 = xAuxBuffer[i];
          float scale = this.smoothedScale + inc;
          this.smoothedScale = scale;
          float p1 = previousValues[i];
          float p2 = previousTargets[i];
          previousValues[i] = v1;
          previousTargets[i] = v2;
          yBuffer[i] = p1 * scale;
          yAuxBuffer[i] = p2 * scale;
        }
      } else {
        for (int i = 0; i < limit; i++) {
          float scale = this.smoothedScale + inc;
          this.smoothedScale = scale;
          float p1 = previousValues[i];
          previousValues[i] = xBuffer[i];
          yBuffer[i] = p1 * scale;
        }
      }
    }
    // Sets the gain to the exact target so that float rounding from the per-sample steps does not
    // build up across blocks.
    this.smoothedScale = peak;
  }

  @Override
  public void reset() {
  }

  @Override
  public final void configure(int[] values, long firstValue, long secondValue) {
  }
}
