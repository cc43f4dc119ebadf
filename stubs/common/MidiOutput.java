// Stand-in for the SF2 software synthesizer library's MIDI receiver (artifact not served): vocal range part, only the members it calls.
package common;

import java.util.ArrayList;
import java.util.List;

import o.MetricRequest;

/** The synthesizer's input: MIDI messages sent here are played. */
public class MidiOutput {
    /** The messages received, in order. */
    public final List<MetricRequest> received = new ArrayList<>();

    public void send(MetricRequest message, long timeStamp) {
        received.add(message);
    }
}
