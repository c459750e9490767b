/*
 * Lists four playback kinds, whose constant names keep their mixed case as written.
 */
package za.co.immedia.alchemy.models.enums;

public enum PlaybackType {
    HLS,
    Undefined,
    local_audio_message,
    remote_audio_message
}
