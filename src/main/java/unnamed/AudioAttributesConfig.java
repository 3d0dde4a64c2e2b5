package unnamed;

import android.media.AudioAttributes;
import android.os.Bundle;

import androidx.media3.common.util.Util;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * Attributes for audio playback, which configure the underlying platform {@link AudioAttributes}.
 */
public final class AudioAttributesConfig  implements Bundleable {

  /** Builder for {@link AudioAttributesConfig}. */
  public static final class Builder {

    /**
     * Builder fields are public and can be changed after build(); build() copies their current int
     * values, so an instance already built is never affected.
     */
    public int contentType;
    public int flags;
    public int usage;
    public int allowedCapturePolicy;
    public int spatializationBehavior;

    /** Creates a new builder for {@link AudioAttributesConfig}. */
    public Builder() {
      // These defaults are what DEFAULT holds and what CREATOR keeps for any key missing from a
      // bundle.
      contentType = 0;
      flags = 0;
      usage = 1;
      allowedCapturePolicy = 1;
      spatializationBehavior = 0;
    }

    /**
     * See {@link android.media.AudioAttributes.Builder#setContentType(int)}.
     *
     * @param contentType The content type.
     * @return This builder.
     */
    @CanIgnoreReturnValue
    public Builder setContentType2(int contentType) {
      this.contentType = contentType;
      return this;
    }

    /**
     * See {@link android.media.AudioAttributes.Builder#setFlags(int)}.
     *
     * @param flags The flags.
     * @return This builder.
     */
    @CanIgnoreReturnValue
    public Builder setFlags2(int flags) {
      this.flags = flags;
      return this;
    }

    /**
     * See {@link android.media.AudioAttributes.Builder#setUsage(int)}.
     *
     * @param usage The usage.
     * @return This builder.
     */
    @CanIgnoreReturnValue
    public Builder setUsage2(int usage) {
      this.usage = usage;
      return this;
    }

    /**
     * See {@link android.media.AudioAttributes.Builder#setAllowedCapturePolicy(int)}.
     *
     * <p>Note that the allowed capture policy will have no effect below API level 29.
     *
     * @param allowedCapturePolicy The allowed capture policy.
     * @return This builder.
     */
    @CanIgnoreReturnValue
    public Builder setAllowedCapturePolicy(int allowedCapturePolicy) {
      this.allowedCapturePolicy = allowedCapturePolicy;
      return this;
    }

    /**
     * See {@link android.media.AudioAttributes.Builder#setSpatializationBehavior(int)}
     *
     * <p>Note that the allowed spatialization behavior will have no effect below API level 32.
     *
     * @param spatializationBehavior The spatialization behavior.
     * @return This builder.
     */
    @CanIgnoreReturnValue
    public Builder setSpatializationBehavior(
        int spatializationBehavior) {
      this.spatializationBehavior = spatializationBehavior;
      return this;
    }

    /** Creates an {@link AudioAttributesConfig} instance with the configured values. */
    public AudioAttributesConfig build() {
      // Arguments go in constructor order; swapping two of them would still compile because all
      // are ints.
      return new AudioAttributesConfig(
          contentType, flags, usage, allowedCapturePolicy, spatializationBehavior);
    }
  }

  /** A default instance using the default attribute values. */
  public static final AudioAttributesConfig DEFAULT = new Builder().build();

  /**
   * The content type. It configures the underlying platform {@link AudioAttributes} content type.
   */
  public final int contentType;

  /** The flags. It configures the underlying platform {@link AudioAttributes} flags. */
  public final int flags;

  /** The usage. It configures the underlying platform {@link AudioAttributes} usage. */
  public final int usage;

  /**
   * The allowed capture policy. It's effective only when API is no less than 29. It
   * configures the underlying platform {@link AudioAttributes} allowed capture policy.
   */
  public final int allowedCapturePolicy;

  /**
   * The spatialization behavior. It's effective only when API is no less than 32. It configures
   * the underlying platform {@link AudioAttributes} spatialization behavior.
   */
  public final int spatializationBehavior;

  /**
   * Filled in by getPlatformAttributes() on first use. It is left out of equals() and hashCode().
   */
  public PlatformAudioAttributes platformAttributes;

  public AudioAttributesConfig(
      int contentType,
      int flags,
      int usage,
      int allowedCapturePolicy,
      int spatializationBehavior) {
    this.contentType = contentType;
    this.flags = flags;
    this.usage = usage;
    this.allowedCapturePolicy = allowedCapturePolicy;
    this.spatializationBehavior = spatializationBehavior;
  }

  /**
   * Builds the platform wrapper on the first call and returns the same object afterwards. There is
   * no locking, so two threads calling at once may each build one.
   */
  public PlatformAudioAttributes getPlatformAttributes() {
    if (platformAttributes == null) {
      platformAttributes = new PlatformAudioAttributes(this);
    }
    return platformAttributes;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Exact class comparison; a null or foreign object is simply unequal.
    if (obj == null || AudioAttributesConfig.class != obj.getClass()) {
      return false;
    }
    AudioAttributesConfig other = (AudioAttributesConfig) obj;
    return (this.contentType == other.contentType)
        && (this.flags == other.flags)
        && (this.usage == other.usage)
        && (this.allowedCapturePolicy == other.allowedCapturePolicy)
        && (this.spatializationBehavior == other.spatializationBehavior);
  }

  @Override
  public int hashCode() {
    // Same field order as equals(). For DEFAULT (0, 0, 1, 1, 0) the steps give 527, 16337, 506448,
    // 15699889 and finally 486696559.
    int result = 17;
    result = 31 * result + contentType;
    result = 31 * result + flags;
    result = 31 * result + usage;
    result = 31 * result + allowedCapturePolicy;
    result = 31 * result + spatializationBehavior;
    return result;
  }

  // Bundleable implementation

  public static final String FIELD_CONTENT_TYPE = Util.intToStringMaxRadix(0);
  /**
   * Keys come from the fixed indices 0 to 4. Renumbering them changes the keys, and bundles
   * written earlier would then no longer be read.
   */
  public static final String FIELD_FLAGS = Util.intToStringMaxRadix(1);
  public static final String FIELD_USAGE = Util.intToStringMaxRadix(2);
  public static final String FIELD_ALLOWED_CAPTURE_POLICY = Util.intToStringMaxRadix(3);
  public static final String FIELD_SPATIALIZATION_BEHAVIOR = Util.intToStringMaxRadix(4);

  @Override
  public Bundle toBundle() {
    // All five fields are always written, so a bundle from here round-trips to an equal instance.
    Bundle bundle = new Bundle();
    bundle.putInt(FIELD_CONTENT_TYPE, contentType);
    bundle.putInt(FIELD_FLAGS, flags);
    bundle.putInt(FIELD_USAGE, usage);
    bundle.putInt(FIELD_ALLOWED_CAPTURE_POLICY, allowedCapturePolicy);
    bundle.putInt(FIELD_SPATIALIZATION_BEHAVIOR, spatializationBehavior);
    return bundle;
  }

  /** Object that can be used to create an instance of {@link AudioAttributesConfig} from a {@link Bundle}. */
  public static final Creator<AudioAttributesConfig> CREATOR =
      bundle -> {
        // Each missing key keeps the builder default, so an empty bundle yields an instance equal
        // to DEFAULT.
        AudioAttributesConfig.Builder builder = new AudioAttributesConfig.Builder();
        if (bundle.containsKey(FIELD_CONTENT_TYPE)) {
          builder.setContentType2(bundle.getInt(FIELD_CONTENT_TYPE));
        }
        if (bundle.containsKey(FIELD_FLAGS)) {
          builder.setFlags2(bundle.getInt(FIELD_FLAGS));
        }
        if (bundle.containsKey(FIELD_USAGE)) {
          builder.setUsage2(bundle.getInt(FIELD_USAGE));
        }
        if (bundle.containsKey(FIELD_ALLOWED_CAPTURE_POLICY)) {
          builder.setAllowedCapturePolicy(bundle.getInt(FIELD_ALLOWED_CAPTURE_POLICY));
        }
        if (bundle.containsKey(FIELD_SPATIALIZATION_BEHAVIOR)) {
          builder.setSpatializationBehavior(bundle.getInt(FIELD_SPATIALIZATION_BEHAVIOR));
        }
        return builder.build();
      };

  /** Wraps an {@link android.media.AudioAttributes}. */
  public static final class PlatformAudioAttributes {
    public PlatformAudioAttributes(AudioAttributesConfig audioAttributes) {
      AudioAttributes.Builder builder =
          new AudioAttributes.Builder()
              .setContentType(audioAttributes.contentType)
              .setFlags(audioAttributes.flags)
              .setUsage(audioAttributes.usage);
      // The capture policy and spatialization setters are only called on API 29 and 32 and above.
      // Below those levels the stored values are dropped.
      if (Util.SDK_INT >= 29) {
        CapturePolicyApi.applyAllowedCapturePolicy(builder, audioAttributes.allowedCapturePolicy);
      }
      if (Util.SDK_INT >= 32) {
        SpatializationApi.applySpatializationBehavior(
            builder, audioAttributes.spatializationBehavior);
      }
      this.audioAttributes = builder.build();
    }

    public final AudioAttributes audioAttributes;
  }

  /**
   * Keeps the API 29 call in its own class, which is only reached after the SDK check.
   */
  public static final class CapturePolicyApi {
    public static void applyAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
      builder.setAllowedCapturePolicy(policy);
    }
  }

  /**
   * Keeps the API 32 call in its own class, which is only reached after the SDK check.
   */
  public static final class SpatializationApi {
    public static void applySpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
      builder.setSpatializationBehavior(behavior);
    }
  }
}
