package za.co.immedia.alchemy.rewind.model;

/**
 * What the app's one audio player is playing (or was last told to play): the kind of stream, its URLs and
 * now-playing titles, its state and positions. One instance is shared by the playback bar, the player, its service
 * and the screens that start audio.
 */
public class RewindPlaybackState {

    public enum State {
        PLAYING,
        PAUSED,
        STOPPED
    }

    public enum StreamType {
        LIVESTREAM,
        PODCAST,
        ADVERT,
        BILLBOARD
    }

    private static RewindPlaybackState instance;

    private State streamState;
    private StreamType streamType;
    private boolean isLiveStream;
    private boolean containsAdvert;
    private boolean localMedia;

    private String liveStreamURL;
    private String podcastUrl;
    private String advertUrl;
    private String billboardUrl;

    private String podcastTitle;
    private String podcastArtist;
    private String advertTitle;
    private String advertArtist;
    private String createdAt;

    private String uniquePodcastID;
    private String uniqueAdID;

    private long contentPosition;
    private long playbackPosition;
    private long duration;

    public static synchronized RewindPlaybackState getInstance() {
        if (instance == null) {
            instance = new RewindPlaybackState();
        }
        return instance;
    }

    /**
     * Forgets the shared state: the next {@link #getInstance()} starts with nothing loaded.
     */
    public void setInstanceNull() {
        synchronized (RewindPlaybackState.class) {
            instance = null;
        }
    }

    /** @return whether a podcast or its pre-roll advert (not the live stream) is loaded */
    public boolean isPodcastOrAdvertStreamType() {
        return streamType == StreamType.PODCAST || streamType == StreamType.ADVERT;
    }

    public State getStreamState() {
        return streamState;
    }

    public void setStreamState(State streamState) {
        this.streamState = streamState;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    public boolean isLiveStream() {
        return isLiveStream;
    }

    public void setIsLiveStream(boolean isLiveStream) {
        this.isLiveStream = isLiveStream;
    }

    public boolean containsAdvert() {
        return containsAdvert;
    }

    public void setContainsAdvert(boolean containsAdvert) {
        this.containsAdvert = containsAdvert;
    }

    public boolean isLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(boolean localMedia) {
        this.localMedia = localMedia;
    }

    public String getLiveStreamURL() {
        return liveStreamURL;
    }

    public void setLiveStreamURL(String liveStreamURL) {
        this.liveStreamURL = liveStreamURL;
    }

    public String getPodcastUrl() {
        return podcastUrl;
    }

    public void setPodcastUrl(String podcastUrl) {
        this.podcastUrl = podcastUrl;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public void setAdvertUrl(String advertUrl) {
        this.advertUrl = advertUrl;
    }

    public String getBillboardUrl() {
        return billboardUrl;
    }

    public void setBillboardUrl(String billboardUrl) {
        this.billboardUrl = billboardUrl;
    }

    public String getPodcastTitle() {
        return podcastTitle;
    }

    public void setPodcastTitle(String podcastTitle) {
        this.podcastTitle = podcastTitle;
    }

    public String getPodcastArtist() {
        return podcastArtist;
    }

    public void setPodcastArtist(String podcastArtist) {
        this.podcastArtist = podcastArtist;
    }

    public String getAdvertTitle() {
        return advertTitle;
    }

    public void setAdvertTitle(String advertTitle) {
        this.advertTitle = advertTitle;
    }

    public String getAdvertArtist() {
        return advertArtist;
    }

    public void setAdvertArtist(String advertArtist) {
        this.advertArtist = advertArtist;
    }

    /** @return when the loaded podcast was published (ISO date-time), if known */
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUniquePodcastID() {
        return uniquePodcastID;
    }

    public void setUniquePodcastID(String uniquePodcastID) {
        this.uniquePodcastID = uniquePodcastID;
    }

    public String getUniqueAdID() {
        return uniqueAdID;
    }

    public void setUniqueAdID(String uniqueAdID) {
        this.uniqueAdID = uniqueAdID;
    }

    /** @return the position (ms) to play from when playback resumes */
    public long getContentPosition() {
        return contentPosition;
    }

    public void setContentPosition(long contentPosition) {
        this.contentPosition = contentPosition;
    }

    /** @return the position (ms) the stream had reached when it was last paused */
    public long getPlaybackPosition() {
        return playbackPosition;
    }

    public void setPlaybackPosition(long playbackPosition) {
        this.playbackPosition = playbackPosition;
    }

    /** @return the stream's length (ms), 0 while unknown or for a live stream */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
