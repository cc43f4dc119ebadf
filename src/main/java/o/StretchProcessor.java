/*
 * Streams resampled audio from a FloatSampleStream, with pitch set in cents and optional looping
 * driven by settings flags. openStream hands out a Stretcher, and open must run before read, since
 * it binds the source, derives the base rate and loads the first frame. Each read lets advance
 * pull frames of frameSize samples into per-channel buffers that keep an overlap of earlier
 * samples in front. It then passes a fractional position and a rate to the subclass's resample,
 * which fills the caller's buffers. Backward play runs the same resample over buffers that
 * reverseBuffers has flipped in place.
 */
package o;

import java.io.IOException;
import java.util.Arrays;

public abstract class StretchProcessor
    implements StretchStreamFactory
{

  final class Stretcher
      implements StretchStream
  {

    private int channelCount;
    private float currentRate;
    private float dropRate;
    private int flags;
    private boolean flushed;
    private int flushLength;
    private boolean inputExhausted;
    private float inputDuration;
    private int outputOffset;
    /**
     * Rate in effect during a read; read ramps it toward currentRate and then sets it exactly to
     * currentRate.
     */
    private float[] rateHolder;
    private FloatSampleStream source;
    private float[] tempBuffer;
    private StretchProcessor outer = StretchProcessor.this;
    private float pitchCents;
    private float baseRate;
    private int[] consumed;
    private int frameIndex;
    private int frameSize;
    private int lastFrame;
    private boolean drainRequested;
    /**
     * Holder arrays let resample move the read position in place; buffer index i holds source
     * sample outputOffset + i - overlapSize.
     */
    private float[] positionHolder;
    private int windowStart;
    private int overlapSize;
    private boolean fullFrame;
    /**
     * True while buffers are in forward order; reverseBuffers toggles it and each newly loaded
     * frame sets it back to true.
     */
    private boolean swapped;
    private boolean finished;
    private boolean processing;
    private float[][] buffers;

    public Stretcher()
    {
      drainRequested = false;
      fullFrame = true;
      swapped = true;
      positionHolder = new float[1];
      consumed = new int[1];
      baseRate = 1.0F;
      pitchCents = 0.0F;
      frameSize = 400;
      lastFrame = -1;
      channelCount = 2;
      // Positions are kept in [windowStart, windowStart + frameSize), and the buffer is frameSize
      // + overlapSize long, so windowStart samples on either side of the position stay inside the
      // buffer.
      windowStart = outer.getPeriodLength();
      overlapSize = outer.getPeriodLength() << 1;
      rateHolder = new float[1];

      buffers = new float[2][frameSize + overlapSize];
      swapped = true;
    }

    @Override
    public final void requestDrain()
    {
      drainRequested = true;
    }

    @Override
    public final int read(float buf[][], int outLen)
        throws IOException
    {
      if (finished)
        return -1;
      // Bit 2 lets a drain request clear all flags, but only during forward play, so the forward
      // branch then runs past the loop end.
      if (drainRequested && (flags & 2) != 0)
      {
        if (fullFrame)
        {
          flags = 0;
        }
      }
      float loopTarget;
      // Spreads the rate change over the call, e.g. from 1.0 to 1.1 over 100 frames is a step of
      // 0.001.
      float rateStep = (currentRate - rateHolder[0]) / (float) outLen;
      int consumedTarget;
      processing = true;
      consumed[0] = 0;
      if (fullFrame)
        loopTarget = windowStart + frameSize;
      else
        loopTarget = windowStart;
      // Each pass refills frames if needed and resamples up to the current bound, until outLen
      // frames are written or the input ends.
      while (consumed[0] != outLen)
      {
        advance();
        boolean linear = fullFrame;
        if (!linear)
        {
          // backward playback works on reversed buffers
          if (outputOffset < windowStart + inputDuration)
          {
            float tail = inputDuration - outputOffset;
            // tail + overlapSize is the buffer index of the loop start sample, by the offset rule
            // on positionHolder.
            loopTarget = tail + (float) overlapSize;
            if (positionHolder[0] <= loopTarget)
            {
              // Bit 4 turns back to forward play; otherwise the position jumps one loop length
              // ahead to go on playing backward through the loop.
              if ((flags & 4) != 0)
              {
                fullFrame = true;
                loopTarget = windowStart + frameSize;
                continue;
              } else
              {
                positionHolder[0] += dropRate;
                loopTarget = ((float) windowStart);
                continue;
              }
            }
          }
          if (swapped != linear)
            reverseBuffers();
          // Mirrors the position into reversed-buffer coordinates, so resample, which moves
          // forward, reads samples in falling source order; it is mirrored back after resampling.
          positionHolder[0] = overlapSize + frameSize - positionHolder[0];
          float startPos = positionHolder[0];
          float localRate = ((float) (overlapSize + frameSize)) - loopTarget + 1.0F;
          consumedTarget = consumed[0];
          float localRate2 = rateHolder[0];
          // Every channel starts from the same position, count and rate, so they stay in step; the
          // holders keep the last channel's results.
          for (int c = 0; c < channelCount; c++)
          {
            if (buf[c] == null)
              continue;
            positionHolder[0] = startPos;
            consumed[0] = consumedTarget;
            rateHolder[0] = localRate2;
            outer.resample(buffers[c], positionHolder, localRate, rateHolder, rateStep, buf[c], consumed, outLen);
          }

          positionHolder[0] = frameSize + overlapSize - positionHolder[0];
          loopTarget = ((float) (frameSize + overlapSize)) - (localRate - 1.0F);
          // advance may have hit end of input; what was resampled is still returned as a partial
          // count, and the next read returns -1.
          if (finished)
          {
            rateHolder[0] = currentRate;
            return consumed[0];
          }
          continue;
        }
        float readEnd = loopTarget;
        if (flags != 0)
        {
          // With loopStart 1000, loopLength 100, outputOffset 800 and overlapSize 32, loopEnd is
          // 1100 and loopLimit is 1100 - 800 + 32 = 332.
          float loopEnd = inputDuration + dropRate;
          if (outputOffset + frameSize > loopEnd + windowStart)
          {
            float loopLimit = loopEnd - outputOffset + overlapSize;
            if (positionHolder[0] >= loopLimit)
            {
              // With neither bit 4 nor bit 8 set, the position moves back one loop length to
              // repeat the loop.
              if ((flags & 4) == 0 && (flags & 8) == 0)
              {
                positionHolder[0] -= dropRate;
                loopTarget = windowStart + frameSize;
                continue;
              }
              // turn around and play backward
              fullFrame = false;
              loopTarget = windowStart;
              continue;
            }
            // Stops resample at the loop end, so the check above runs before any later sample is
            // produced.
            readEnd = loopLimit;
          }
        }
        if (swapped != linear)
          reverseBuffers();
        float startPos = positionHolder[0];
        consumedTarget = consumed[0];
        float localRate2 = rateHolder[0];
        for (int c = 0; c < channelCount; c++)
        {
          if (buf[c] == null)
            continue;
          positionHolder[0] = startPos;
          consumed[0] = consumedTarget;
          rateHolder[0] = localRate2;
          outer.resample(buffers[c], positionHolder, readEnd, rateHolder, rateStep, buf[c], consumed, outLen);
        }

        if (finished)
        {
          rateHolder[0] = currentRate;
          return consumed[0];
        }
        loopTarget = readEnd;
      }

      rateHolder[0] = currentRate;
      return outLen;
    }

    @Override
    public final void setPitch(float f)
    {
      currentRate = pitchCents + f;
      // cents to frequency ratio
      currentRate = (float) Math.exp((double) currentRate * (Math.log(2.0D) / 1200D));
      currentRate *= baseRate;
      if (!processing)
        rateHolder[0] = currentRate;
    }

    private void advance()
        throws IOException
    {
      // rewind the source to the marked frame
      if (positionHolder[0] < (float) windowStart && flushed)
      {
        source.reset();
        // Re-expresses the position against the new offset, one frame before the marked frame, so
        // it names the same source sample; the loop below reads again from the mark.
        positionHolder[0] += outputOffset - lastFrame * frameSize;
        positionHolder[0] += frameSize;
        frameIndex = lastFrame - 1;
        outputOffset = lastFrame * frameSize - frameSize;
        inputExhausted = false;
      }
      // Once input is exhausted, a position past the last loaded frame has nothing left to
      // resample.
      if (positionHolder[0] >= (float)(windowStart + frameSize) && inputExhausted)
      {
        finished = true;
        return;
      }
      int offset;
      if (positionHolder[0] >= (float)((frameSize << 2) + windowStart))
      {
        // With frameSize 400 and windowStart 16, position 2500 gives offset (2500 - 1600 + 16) /
        // 400 = 2, so 800 samples are skipped, leaving 1700 for the loop below.
        offset = (int) (((positionHolder[0] - (float) (frameSize << 2)) + (float) windowStart) / (float) frameSize);
        positionHolder[0] -= offset * frameSize;
        frameIndex += offset;
        outputOffset += offset * frameSize;
        source.skip(offset * frameSize);
      }
      while (positionHolder[0] >= (float)(windowStart + frameSize))
      {
        // Marks the start of frame lastFrame, the frame before the one holding the loop start, so
        // a later rewind can reread the loop region.
        if (!flushed && frameIndex + 1 == lastFrame)
        {
          source.mark(flushLength);
          flushed = true;
        }
        positionHolder[0] -= frameSize;
        frameIndex++;
        outputOffset += frameSize;
        // Moves the last overlapSize samples to the front of each buffer before the new frame is
        // stored after them.
        for (int c = 0; c < channelCount; c++)
        {
          float keep[] = buffers[c];
          for (int i = 0; i < overlapSize; i++)
            keep[i] = keep[i + frameSize];

        }

        if (channelCount == 1)
        {
          // One channel needs no deinterleaving, so samples go straight into the buffer.
          offset = source.read(buffers[0], overlapSize, frameSize);
        } else
        {
          int size = channelCount * frameSize;
          if (tempBuffer == null || tempBuffer.length < size)
            tempBuffer = new float[size];
          offset = source.read(tempBuffer, 0, size);
          if (offset != -1)
          {
            // split interleaved samples into per-channel buffers
            offset /= channelCount;
            for (int c = 0; c < channelCount; c++)
            {
              int i = c;
              int j = overlapSize;
              for (int k = 0; k < offset; k++)
              {
                buffers[c][j] = tempBuffer[i];
                i += channelCount;
                j++;
              }

            }

          } else
          {
            offset = -1;
          }
        }
        // End of input silences the whole new frame.
        if (offset == -1)
        {
          inputExhausted = true;
          for (int c = 0; c < channelCount; c++)
            Arrays.fill(buffers[c], overlapSize, frameSize + overlapSize, 0.0F);

          return;
        }
        // A short read zero-fills the rest of the frame, keeping old samples out of it.
        if (offset != frameSize)
        {
          for (int c = 0; c < channelCount; c++)
            Arrays.fill(buffers[c], overlapSize + offset, frameSize + overlapSize, 0.0F);

        }
        swapped = true;
      }
    }

    /**
     * Reverses each channel buffer in place over its full length and toggles swapped, so two calls
     * restore the order.
     */
    private void reverseBuffers()
    {
      swapped = !swapped;
      for (int bufIdx = 0; bufIdx < channelCount; bufIdx++)
      {
        float buf[] = buffers[bufIdx];
        int len = buf.length;
        int mid = buf.length / 2;
        for (int i = 0; i < mid; i++)
        {
          float tmp = buf[i];
          buf[i] = buf[len - 1 - i];
          buf[len - 1 - i] = tmp;
        }

      }

    }

    @Override
    public final void close()
        throws IOException
    {
      source.close();
    }

    @Override
    public final void open(StretchSettings settings, float f)
        throws IOException
    {
      finished = false;
      channelCount = settings.getChannelCount();
      if (buffers.length < channelCount)
        buffers = new float[channelCount][frameSize + overlapSize];
      source = settings.getStream();
      outputOffset = 0;
      inputExhausted = false;
      pitchCents = settings.getPitchOffset();
      // A source rate of 22050 with f of 44100 gives a base rate of 0.5.
      baseRate = source.getFormat().sampleRate / f;
      dropRate = settings.getLoopLength();
      inputDuration = settings.getLoopStart();
      // loopStart 1000 with frameSize 400 gives 2 - 1 = 1; short loop starts clamp to 0.
      lastFrame = (int) (inputDuration / (float) frameSize) - 1;
      frameIndex = 0;
      if (lastFrame < 0)
        lastFrame = 0;
      processing = false;
      flags = settings.getFlags();

      if (flags != 0)
      {
        flushed = false;
        // The mark limit covers the overlap plus one loop length and one extra sample, for every
        // channel.
        flushLength = channelCount * (int) ((float) overlapSize + dropRate + 1.0F);
      } else
        flushed = true;
      currentRate = baseRate;
      rateHolder[0] = currentRate;
      swapped = true;
      fullFrame = true;
      drainRequested = false;
      // Zeroes the region that advance's first shift moves into the overlap, so the lead-in before
      // sample 0 is silence.
      for (int c = 0; c < channelCount; c++)
        Arrays.fill(buffers[c], frameSize, overlapSize + frameSize, 0.0F);

      positionHolder[0] = windowStart;

      finished = false;
      // Starting one frame early makes advance load frame 0 and land at frameIndex 0, outputOffset
      // 0 and position windowStart.
      positionHolder[0] += frameSize;
      frameIndex = -1;
      outputOffset = -frameSize;
      advance();
    }

  }

  @Override
  public final StretchStream openStream()
  {
    // Each call returns a separate Stretcher with its own buffers and position.
    return new Stretcher();
  }

  /**
   * read passes the same holder arrays for every channel and reads the position, rate and output
   * count back from them afterwards.
   */
  public abstract void resample(float[] inputBuffer, float[] inputPosition, float inputEnd, float rateHolder[], float rateStep, float[] outputBuffer, int[] outputLength, int outputCapacity);

  /**
   * Read once per Stretcher: it gives windowStart and, doubled, overlapSize.
   */
  public abstract int getPeriodLength();
}
