package protocol;

/** One packet from the watch: its command number and its data text. */
public class ReceivedPacket {
    public int command;
    public String data;

    public ReceivedPacket(int command, String data) {
        this.command = command;
        this.data = data;
    }
}
