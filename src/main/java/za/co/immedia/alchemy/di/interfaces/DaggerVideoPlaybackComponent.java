/*
 * Builds a video playback component whose builder requires only an AlchemyComponent. The
 * VideoPlaybackModule and AlchemyModule setters accept their argument only to reject null, and
 * they keep nothing. The inject method has an empty body, so the VideoPlayerActivity passed in is
 * left as it is.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.internal.Preconditions;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.VideoPlaybackModule;
import za.co.immedia.commonresourcekit.playback.VideoPlayerActivity;

public final class DaggerVideoPlaybackComponent implements VideoPlaybackComponent {
  private DaggerVideoPlaybackComponent(AlchemyComponent alchemyComponentParam) {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(VideoPlayerActivity videoPlaybackActivity) {
  }

  public static final class Builder {
    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    @Deprecated
    public Builder videoPlaybackModule(VideoPlaybackModule videoPlaybackModule) {
      Preconditions.checkNotNull(videoPlaybackModule);
      return this;
    }

    @Deprecated
    public Builder alchemyModule(AlchemyModule alchemyModule) {
      Preconditions.checkNotNull(alchemyModule);
      return this;
    }

    public Builder alchemyComponent(AlchemyComponent alchemyComponent) {
      this.alchemyComponent = Preconditions.checkNotNull(alchemyComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if alchemyComponent was never set.
     */
    public VideoPlaybackComponent build() {
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerVideoPlaybackComponent(alchemyComponent);
    }
  }
}
