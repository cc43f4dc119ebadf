// Stand-in for the SF2 software synthesizer library's short MIDI message (artifact not served): vocal range part, only the members it calls.
package o;

/** A three-byte MIDI message: command, channel, two data bytes. */
public class MetricRequest {
    public int command;
    public int channel;
    public int data1;
    public int data2;

    public void setMessage(int command, int channel, int data1, int data2) {
        this.command = command;
        this.channel = channel;
        this.data1 = data1;
        this.data2 = data2;
    }
}
