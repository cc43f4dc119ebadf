/*
 * Applies a swept-delay effect to one input buffer, writing to a main output, an optional output B
 * and an optional third output scaled by a cross gain. setParameter turns register writes and
 * presets into staged fields and marks them dirty. applyParameters then copies those fields into
 * two Oscillator objects, each of which sweeps the delay of its own DelayLine along a cosine that
 * advances once per process call. prepare must run before applyParameters or process because it
 * creates the oscillators, and the buffers must first be supplied through setInput and setOutput.
 * process skips its work after roughly a second of silent input.
 */
package o;

import static java.lang.Math.PI;
import static java.lang.Math.cos;

import java.util.Arrays;

public final class AdviceBuilder implements ComputationException
{
    /**
     * When true, process adds the delayed signal onto what the outputs already hold; when false,
     * outputs are zeroed before each block and also on the silence timeout.
     */
    private boolean mono = true;

    private float    sampleRate;
    private Oscillator oscillatorA;
    private Oscillator oscillatorB;

    private SignalBuffer input;
    private SignalBuffer outputA;
    private SignalBuffer outputB;
    /**
     * Third output, written only while lookAheadLevel is non-zero.
     */
    private SignalBuffer lookAhead;

    /**
     * Copied from register 4, so a cross gain of zero leaves the third output untouched.
     */
    private float  lookAheadLevel = 0f;

    private double frequencyA;
    private double delayA;
    private float  feedbackA;
    private float  crossGainA;

    private double frequencyB;
    private double delayB;
    private float  feedbackB;
    private float  crossGainB;

    /**
     * Set by every register write, so applyParameters rebuilds oscillator state only after a
     * change.
     */
    private boolean dirty = true;
    /**
     * Seconds of consecutive silent input; starting above 1.0 makes process return early until the
     * input first carries signal.
     */
    private double  timer = 1000;

    @Override
    public final void prepare(float rateScale, float sampleRate1)
    {
        sampleRate    = sampleRate1;
        oscillatorA = new Oscillator(rateScale, sampleRate);
        oscillatorB = new Oscillator(rateScale, sampleRate);

        oscillatorA.line.gainOut = 1f;
        oscillatorB.line.gainOut = 1f;

        // Oscillator A starts a quarter cycle ahead of B, so their cosine sweeps are offset.
        oscillatorA.phase        = PI / 2;
        oscillatorB.phase        = 0;

        // Loads preset 2 through register 0; the one-element 0x82 array is what the guard in
        // setParameter requires.
        setParameter(new int[] {0x82}, 0, 2);
    }

    /**
     * Calls whose data is not exactly the single value 0x82 are ignored; register 0 selects a
     * preset, and registers 1 to 4 scale the raw value into the paired A and B fields.
     */
    @Override
    public final void setParameter(int[] data, long register, long value)
    {
        if(data.length != 1 || data[0] != 0x82)
            return;

        // register 0 loads one of the presets below
        if(register == 0)
        {
            // Each preset writes feedback, frequency, delay and cross gain in that order, always
            // with a cross gain of 0, and preset numbers outside 0 to 5 change nothing. For
            // example, preset 2 gives feedback 8 × 0.00763 = 0.06104, frequency 3 × 0.122 = 0.366
            // and delay (1 + 19) / 3200 = 0.00625.
            switch((int)value)
            {
                case 0:
                    setParameter(data, 3, 0);
                    setParameter(data, 1, 3);
                    setParameter(data, 2, 5);
                    setParameter(data, 4, 0);
                    break;
                case 1:
                    setParameter(data, 3, 5);
                    setParameter(data, 1, 9);
                    setParameter(data, 2, 19);
                    setParameter(data, 4, 0);
                    break;
                case 2:
                    setParameter(data, 3, 8);
                    setParameter(data, 1, 3);
                    setParameter(data, 2, 19);
                    setParameter(data, 4, 0);
                    break;
                case 3:
                    setParameter(data, 3, 16);
                    setParameter(data, 1, 9);
                    setParameter(data, 2, 16);
                    setParameter(data, 4, 0);
                    break;
                case 4:
                    setParameter(data, 3, 64);
                    setParameter(data, 1, 2);
                    setParameter(data, 2, 24);
                    setParameter(data, 4, 0);
                    break;
                case 5:
                    setParameter(data, 3, 112);
                    setParameter(data, 1, 1);
                    setParameter(data, 2, 5);
                    setParameter(data, 4, 0);
                    break;
            }
        }
        else if(register == 1)
        {
            // Example: value 9 gives 1.098; applyParameters turns this into a phase step per
            // process call.
            frequencyB = frequencyA = value * 0.122;
            dirty = true;
        }
        else if(register == 2)
        {
            // For non-negative values the +1 keeps the delay above zero: value 0 gives 0.0003125
            // and value 24 gives 0.0078125. setDelayMs later multiplies the result by rateScale.
            delayA = (1 + value) / 3200.0;
            delayB = delayA;
            dirty = true;
        }
        else if(register == 3)
        {
            // Example: value 112 gives 0.85456, the factor applied to the delayed sample fed back
            // into the line.
            feedbackA = value * 0.00763f;
            feedbackB = feedbackA;
            dirty = true;
        }
        else if(register == 4)
        {
            // Example: value 127 gives 0.99949; the same factor sets the third-output gain and
            // decides whether that output is used.
            crossGainA   = value * 0.00787f;
            crossGainB   = crossGainA;
            lookAheadLevel = crossGainA;
            dirty = true;
        }
    }

    @Override
    public final void applyParameters()
    {
        // Does work only after a register write, and needs prepare to have created the
        // oscillators.
        if(dirty)
        {
            dirty = false;

            // Phase advance per process call in radians; for example, frequency 0.366 at a sample
            // rate of 48000 gives about 0.0000479.
            oscillatorA.phaseStep = PI * 2 * (frequencyA / oscillatorA.sampleRate);
            oscillatorB.phaseStep = PI * 2 * (frequencyB / oscillatorB.sampleRate);

            // setDelayMs replaces each oscillator's DelayLine and discards its buffered samples,
            // so the feedback and gain assignments below must follow it or they would land on the
            // discarded line.
            oscillatorA.setDelayMs(delayA);
            oscillatorB.setDelayMs(delayB);

            oscillatorA.line.feedback = feedbackA;
            oscillatorB.line.feedback = feedbackB;

            oscillatorA.line.gainSecond = crossGainA;
            oscillatorB.line.gainSecond = crossGainB;
        }
    }

    @Override
    public final void process()
    {
        // Non-silent input resets the timer, and each silent call adds one sample period. After
        // roughly sampleRate consecutive silent calls (48000 at 48000) the timeout branch runs and
        // the delay lines stop advancing.
        if(!input.silent)
            timer = 0;
        else if((timer += (1f / sampleRate)) > 1.0)
        {
            // Only in non-mono mode are outputs zeroed and flagged silent, and samples are filled
            // only when a buffer was not already silent; in mono mode outputs are left as they
            // are.
            if(!mono)
            {
                if(!outputA.silent)
                    Arrays.fill(outputA.samples, 0);
                outputA.silent = true;

                if(outputB != null && !outputB.silent)
                    Arrays.fill(outputB.samples, 0);
                if(outputB != null)
                    outputB.silent = true;
            }

            return;
        }

        // acquire flags each buffer as carrying signal before it is written; output B is optional,
        // and the third output is used only with a non-zero cross gain.
        final float[] inputArray    = acquire(input);
        final float[] outputArrayA  = acquire(outputA);
        final float[] outputArrayB  = (outputB != null) ? acquire(outputB) : null;
        final float[] lookAheadArray  = (lookAheadLevel != 0) ? acquire(lookAhead) : null;

        // Mono adds into the existing output contents, while processCleared zeroes each output
        // first; both oscillators receive the same third-output array.
        if(mono)
        {
            oscillatorA.process(inputArray, outputArrayA, lookAheadArray);

            if(outputArrayB != null)
                oscillatorB.process(inputArray, outputArrayB, lookAheadArray);
        }
        else
        {
            oscillatorA.processCleared(inputArray, outputArrayA, lookAheadArray);

            if(outputArrayB != null)
                oscillatorB.processCleared(inputArray, outputArrayB, lookAheadArray);
        }
    }

    // marks the buffer as carrying signal and allocates its samples on first use
    private static float[] acquire(SignalBuffer buffer)
    {
        buffer.silent = false;
        if(buffer.samples == null)
            buffer.samples = new float[buffer.size];
        return buffer.samples;
    }

    @Override
    public final void setInput(int index, SignalBuffer data)
    {
        // Only index 0 is accepted; other indices are ignored.
        if(0 == index)
        {
            input = data;
        }
    }

    @Override
    public final void setMono(boolean on)
    {
        mono = on;
    }

    @Override
    public final void setOutput(int index, SignalBuffer data)
    {
        // Indices 0, 1 and 2 select the main output, output B and the third output; any other
        // index is ignored.
        if(0 == index)
            outputA = data;

        if(1 == index)
            outputB = data;

        if(2 == index)
            lookAhead = data;
    }

    /**
     * Drives one DelayLine, moving its target delay along a cosine whose phase advances by
     * phaseStep on each process call.
     */
    static final class Oscillator
    {
        final double sampleRate;
        DelayLine    line;

        double phase       = 1.0;
        double phaseStep   = 0;
        /**
         * Sweep depth in buffer slots, set by setDelayMs to the delay value times rateScale.
         */
        private double depth         = 0;
        private final double rateScale;

        public Oscillator(double rateScale, double sampleRate)
        {
            this.rateScale   = rateScale;
            this.sampleRate = sampleRate;
            // Placeholder line of 20 slots, used until setDelayMs sizes a new one.
            line = new DelayLine(20);
        }

        public final void setDelayMs(double delayMs)
        {
            depth = delayMs * rateScale;
            // A size of 2 × (10 + depth) exceeds the largest read-back distance of 1.5 × depth + 3
            // slots; for example, depth 20 gives 60 slots against 33.
            line = new DelayLine((int)(2 * (10 + depth)));
        }

        public final void process(float[] in, float[] out, float[] out2)
        {
            phase += phaseStep;
            while(phase > PI * 2) phase -= PI * 2;

            // The target delay spans 0.5 × depth to 1.5 × depth as the cosine moves from -1 to 1;
            // depth 20 gives 10 to 30.
            line.targetDelay = (float)((0.5 * depth) * (cos(phase) + 2));
            line.process(in, out, out2);
        }

        //clears output before summing in the delay
        public final void processCleared(float[] in, float[] out, float[] out2)
        {
            phase += phaseStep;
            while(phase > PI * 2) phase -= PI * 2;

            line.targetDelay = (float)((0.5 * depth) * (cos(phase) + 2));
            // Zeroing first makes the delay line's additive writes the only content of both
            // outputs.
            Arrays.fill(out, 0f);
            if(out2 != null)
                Arrays.fill(out2, 0f);
            line.process(in, out, out2);
        }
    }

    /**
     * Circular buffer with a fractional, linearly interpolated read point and feedback into the
     * buffer. It has two additive outputs, one scaled by gainOut and one by gainSecond.
     */
    static final class DelayLine
    {
        private final float[] buffer;
        private int writeIndex = 0;

        float gainOut     = 1;
        float gainSecond  = 0;
        float targetDelay = 0;
        /**
         * Delay used for the most recent read; process ramps it toward targetDelay across each
         * block.
         */
        private float currentDelay = 0;
        float feedback    = 0;

        public DelayLine(int size)
        {
            buffer = new float[size];
        }

        public final void process(float[] in, float[] out, float[] out2)
        {
            float g = gainOut;
            float t = targetDelay;
            float f = feedback;

            final float[] buf = buffer;

            // out and out2 must hold at least in.length samples, since the loops index them by
            // input position.
            int   n = in.length;

            // Spreads the delay change evenly over the block; for example, going from 10 to 14
            // over 256 samples adds 0.015625 per sample. With an empty block the loops do not run,
            // and currentDelay is still set to the target.
            float   dStep = (t - currentDelay) / n;
            float   tempReadIndex;
            int     ceilIndex;
            float   indexFrac;
            int     size = buf.length;
            float   damps;
            int tempWriteIndex = writeIndex;

            if(out2 == null)
            {
                for(int i = 0; i < n; i++, currentDelay += dStep)
                {
                    // The read position is the write index minus the delay and a fixed 2-slot
                    // offset, with size added so the modulo sees a positive value. For example,
                    // write index 5, delay 10.25 and size 60 give 52.75, so slots 52 and 53 are
                    // mixed with weights 0.25 and 0.75.
                    tempReadIndex = (tempWriteIndex - (currentDelay + 2)) + size;
                    ceilIndex = (int)tempReadIndex;
                    indexFrac = tempReadIndex - ceilIndex;
                    damps = buf[(ceilIndex)     % size] * (1 - indexFrac) +
                            buf[(ceilIndex + 1) % size] * indexFrac;
                    // Adds rather than stores, so the caller's existing output contents are mixed
                    // in.
                    out[i] += damps * g;
                    // Writes the input plus the delayed sample scaled by feedback, so each pass
                    // repeats the signal at f times its previous level.
                    buf[tempWriteIndex] = in[i] + damps * f;
                    tempWriteIndex = (tempWriteIndex + 1) % size;
                }
            }
            else
            {
                for(int i = 0; i < n; i++, currentDelay += dStep)
                {
                    tempReadIndex = (tempWriteIndex - (currentDelay + 2)) + size;
                    ceilIndex = (int)tempReadIndex;
                    indexFrac = tempReadIndex - ceilIndex;
                    damps = buf[(ceilIndex)     % size] * (1 - indexFrac) +
                            buf[(ceilIndex + 1) % size] * indexFrac;
                    out[i] += damps * g;
                    // Same as the loop above, except the delayed sample is also added to the
                    // second output, scaled by gainSecond.
                    out2[i] += gainSecond * damps;
                    buf[tempWriteIndex] = in[i] + damps * f;
                    tempWriteIndex = (tempWriteIndex + 1) % size;
                }
            }

            writeIndex = tempWriteIndex;
            // Snaps to the target so rounding in the repeated dStep additions does not carry
            // across blocks.
            currentDelay = t;
        }
    }
}
