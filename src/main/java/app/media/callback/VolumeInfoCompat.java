/*
 * Holds a session's five volume values, fixed at construction; the callback test expects them to
 * carry a parceled volume info's fields in the same order.
 */
package app.media.callback;

/**
 * Volume settings of a media session's playback.
 */
public class VolumeInfoCompat {
    public final int volumeType;
    public final int audioStream;
    public final int controlType;
    public final int maxVolume;
    public final int currentVolume;

    public VolumeInfoCompat(int volumeType, int audioStream, int controlType, int maxVolume, int currentVolume) {
        this.volumeType = volumeType;
        this.audioStream = audioStream;
        this.controlType = controlType;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
    }
}
