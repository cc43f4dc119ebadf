// Stand-in for the SF2 synthesizer's MIDI message (javax.sound.midi ShortMessage shape): command, channel and two data bytes.
package o;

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
