package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;

/** Builder for {@link Bitmap} requests that can reuse fetchers written for {@link Drawable}s. */
public final class BitmapRequestBuilder
    extends TransitionOptions<BitmapRequestBuilder, Bitmap> {

  /**
   * Returns a new builder with the given fetcher applied.
   *
   * @param transitionFactory the fetcher to apply
   */
  @NonNull
  public static BitmapRequestBuilder fromFetcher(
      @NonNull TransitionFactory<Bitmap> transitionFactory) {
    return new BitmapRequestBuilder().transition(transitionFactory);
  }


  @NonNull
  public static BitmapRequestBuilder createDefault() {
    return new BitmapRequestBuilder().applyDefault();
  }

  /**
   * Returns a new builder with {@link #applyBuilder(DrawableCrossFadeFactory.CrossFadeFactoryBuilder)}
   * applied.
   *
   * @param builder the builder whose factory is applied
   */
  @NonNull
  public static BitmapRequestBuilder fromBuilder(
      @NonNull DrawableCrossFadeFactory.CrossFadeFactoryBuilder builder) {
    return new BitmapRequestBuilder().applyBuilder(builder);
  }

  /**
   * Returns a new builder with {@link #applyFactory(DrawableCrossFadeFactory)} applied.
   *
   * @param factory the factory to apply
   */
  @NonNull
  public static BitmapRequestBuilder fromFactory(@NonNull DrawableCrossFadeFactory factory) {
    return new BitmapRequestBuilder().applyFactory(factory);
  }

  /**
   * Returns a new builder with {@link #applyIndex(int)} applied.
   *
   * @param index the value passed to the factory builder
   */
  @NonNull
  public static BitmapRequestBuilder fromIndex(int index) {
    return new BitmapRequestBuilder().applyIndex(index);
  }

  /**
   * Returns a new builder with {@link #applyDrawableFetcher(TransitionFactory)} applied.
   *
   * @param transitionFactory the {@link Drawable} fetcher to apply
   */
  @NonNull
  public static BitmapRequestBuilder fromDrawableFetcher(
      @NonNull TransitionFactory<Drawable> transitionFactory) {
    return new BitmapRequestBuilder().applyDrawableFetcher(transitionFactory);
  }

  /**
   * Applies the given factory as a {@link Drawable} fetcher.
   *
   * @param factory the factory to apply
   */
  @NonNull
  public BitmapRequestBuilder applyFactory(@NonNull DrawableCrossFadeFactory factory) {
    return applyDrawableFetcher(factory);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BitmapRequestBuilder && super.equals(o);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  /**
   * Wraps the given {@link Drawable} fetcher in a {@link BitmapTransitionFactory} so it can be
   * applied to {@link Bitmap}s.
   *
   * @param transitionFactory A {@link TransitionFactory} of {@link Drawable}
   */
  @NonNull
  public BitmapRequestBuilder applyDrawableFetcher(
      @NonNull TransitionFactory<Drawable> transitionFactory) {
    return transition(new BitmapTransitionFactory(transitionFactory));
  }

  /**
   * Applies the factory built by the given builder.
   *
   * @param builder the builder whose factory is applied
   */
  @NonNull
  public BitmapRequestBuilder applyBuilder(
      @NonNull DrawableCrossFadeFactory.CrossFadeFactoryBuilder builder) {
    return applyDrawableFetcher(builder.build());
  }

  /** Applies a factory built by a default {@link DrawableCrossFadeFactory.CrossFadeFactoryBuilder}. */
  @NonNull
  public BitmapRequestBuilder applyDefault() {
    return applyBuilder(new DrawableCrossFadeFactory.CrossFadeFactoryBuilder());
  }

  /**
   * Applies a factory built by a {@link DrawableCrossFadeFactory.CrossFadeFactoryBuilder} created
   * with the given value.
   *
   * @param index the value passed to the factory builder
   */
  @NonNull
  public BitmapRequestBuilder applyIndex(int index) {
    return applyBuilder(new DrawableCrossFadeFactory.CrossFadeFactoryBuilder(index));
  }
}
