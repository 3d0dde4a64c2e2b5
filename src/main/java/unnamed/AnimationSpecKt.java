package unnamed;

public final class AnimationSpecKt {
  public static final <T, V extends AnimationVector> TargetBasedAnimation<T, V> createTargetBasedAnimation(AnimationSpec<T> animationSpec, TwoWayConverter<T, V> typeConverter, T initialValue, T targetValue, T initialVelocity) {
    Checks.checkParameter(animationSpec, "animationSpec");
    Checks.checkParameter(typeConverter, "typeConverter");
    // Only the velocity goes through the converter; the initial and target values are passed on as
    // given.
    return new TargetBasedAnimation(animationSpec, typeConverter, initialValue, targetValue, (AnimationVector)typeConverter.getConvertToVector().invoke(initialVelocity));
  }
}
