/*
 * Immutable model holding a name, source and target FloatKeyframeAnimation values, a RequestConfig
 * and an enabled flag. As a LayerContentModel, it turns itself into drawable tree content on
 * request.
 */
package unnamed;

public class ConfigurableRequest implements LayerContentModel {
  public final String name;
  public final FloatKeyframeAnimation source;
  public final FloatKeyframeAnimation target;
  public final RequestConfig config;
  public final boolean enabled;

  public ConfigurableRequest(
      String name,
      FloatKeyframeAnimation source,
      FloatKeyframeAnimation target,
      RequestConfig config,
      boolean enabled) {
    this.name = name;
    this.source = source;
    this.target = target;
    this.config = config;
    this.enabled = enabled;
  }

  /**
   * Each call builds a new ConfigurableRequestContent that keeps a reference to this model, so the
   * content reads the model's values.
   */
  @Override
  public TreeNode createContent(DrawableHost uri, LayerContext ld) {
    return new ConfigurableRequestContent(uri, ld, this);
  }

  public FloatKeyframeAnimation getSource() {
    return source;
  }

  public String getName() {
    return name;
  }

  public FloatKeyframeAnimation getTarget() {
    return target;
  }

  public RequestConfig getConfig() {
    return config;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
