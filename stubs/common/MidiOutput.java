// Stand-in for the SF2 synthesizer's MIDI input (javax.sound.midi Receiver shape); common.Synthesizer implements it.
package common;

import o.MetricRequest;

public interface MidiOutput {
    void send(MetricRequest message, long timeStamp);
}
