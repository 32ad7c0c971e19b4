package unnamed;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.Assertions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Builder for a dialog with a {@link TrackSelectionView}. */
public final class TrackSelectionDialogBuilder {

  /** Callback which is invoked when a track selection has been made. */
  public interface SelectionCallback {

    /**
     * overrides may be empty. Through the first constructor's callback, only its first entry is
     * applied.
     */
    void onSelectionChanged(boolean isDisabled, List<SelectionOverride> overrides);
  }

  private final Context context;
  private final CharSequence title;
  private final MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
  private final int rendererIndex;
  private final SelectionCallback callback;

  private boolean allowAdaptiveSelections;
  private boolean allowMultipleOverrides;
  private boolean showDisableOption;
  private @Nullable TrackNameProvider trackNameProvider;
  private @StyleRes int themeResId;
  private @Nullable Comparator<Format> formatComparator;
  private boolean isDisabled;
  /**
   * Both constructors start this as a non-null list. setOverrides replaces it with the caller's
   * list as given.
   */
  private List<SelectionOverride> overrides;

  /**
   * Creates a builder for a track selection dialog.
   *
   * @param context A {@link Context}.
   * @param title A title for the dialog.
   * @param trackSelector A {@link DefaultTrackSelector} to extract selection information from.
   * @param rendererIndex The index of the renderer to show in the dialog.
   */
  public TrackSelectionDialogBuilder(
      Context context, CharSequence title, DefaultTrackSelector trackSelector, int rendererIndex) {
    this.context = context;
    this.title = title;
    // Read once here and kept for the life of the builder. Every dialog built lists the tracks of
    // this value.
    this.mappedTrackInfo = Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
    this.rendererIndex = rendererIndex;

    TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
    Parameters parameters = trackSelector.getParameters();
    // The initial dialog state comes from the parameters object read above, for rendererIndex and
    // its track groups.
    isDisabled = parameters.getRendererDisabled(rendererIndex);
    @Nullable
    SelectionOverride override = parameters.getSelectionOverride(rendererIndex, trackGroups);
    // At most one override is seeded. A null result becomes an empty list, anything else a
    // one-element list.
    overrides =
        override == null ? Collections.emptyList() : Collections.singletonList(override);
    // The lambda captures the parameters and trackGroups read at construction. It passes only the
    // first override, or null for an empty list, to TrackSelectionUtil.updateParametersWithOverride, and hands the
    // result to trackSelector.setParameters on each confirm.
    callback =
        (isDisabled, overrides) ->
        trackSelector.setParameters(
                     TrackSelectionUtil.updateParametersWithOverride(
                             parameters,
                             rendererIndex,
                             trackGroups,
                             isDisabled,
                             overrides.isEmpty() ? null : overrides.get(0)));
  }

  /**
   * Creates a builder for a track selection dialog.
   *
   * @param context A {@link Context}.
   * @param title A title for the dialog.
   * @param mappedTrackInfo Contains mapped track information.
   * @param rendererIndex The index of the renderer to show in the dialog.
   * @param callback A {@link SelectionCallback} to be invoked when a track selection is made.
   */
  public TrackSelectionDialogBuilder(
      Context context,
      CharSequence title,
      MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
      int rendererIndex,
      SelectionCallback callback) {
    // This constructor leaves isDisabled false and starts with no overrides. The caller's callback
    // receives the full list from the view.
    this.context = context;
    this.title = title;
    this.mappedTrackInfo = mappedTrackInfo;
    this.rendererIndex = rendererIndex;
    this.callback = callback;
    overrides = Collections.emptyList();
  }

  /**
   * Sets whether an option is available for disabling the renderer.
   *
   * @param showDisableOption Whether the disable option is shown.
   * @return This builder.
   */
  public TrackSelectionDialogBuilder setShowDisableOption(boolean showDisableOption) {
    this.showDisableOption = showDisableOption;
    return this;
  }

  /**
   * Sets the {@link TrackNameProvider} used to generate the user visible name of each track.
   *
   * @param trackNameProvider The {@link TrackNameProvider}.
   * @return This builder.
   */
  public TrackSelectionDialogBuilder setTrackNameProvider(
      @Nullable TrackNameProvider trackNameProvider) {
    this.trackNameProvider = trackNameProvider;
    return this;
  }

  /**
   * Sets a comparator to use for determining the display order of tracks in the dialog.
   *
   * @param formatComparator A comparator for Format objects which determines the order in which
   *     tracks are displayed within a group.
   */
  public void setFormatComparator(@Nullable Comparator<Format> formatComparator) {
    // Unlike the other setters this returns nothing, so it cannot sit in a call chain. A null
    // comparator is stored as is and passed to the view.
    this.formatComparator = formatComparator;
  }

  /**
   * Sets the dialog's theme by style id.
   *
   * @param themeResId A style resource ID to theme the dialog with.
   * @return This builder.
   */
  public TrackSelectionDialogBuilder setThemeResId(@StyleRes int themeResId) {
    this.themeResId = themeResId;
    return this;
  }

  /**
   * Sets whether the override toggle can be changed to enable track selections to multiple tracks.
   *
   * @param allowMultipleOverrides Whether the override toggle can be changed to enable track
   *     selections to multiple tracks.
   * @return This builder.
   */
  public TrackSelectionDialogBuilder setAllowMultipleOverrides(boolean allowMultipleOverrides) {
    this.allowMultipleOverrides = allowMultipleOverrides;
    return this;
  }

  /**
   * Sets whether adaptive selections are allowed.
   *
   * @param allowAdaptiveSelections Whether adaptive selections are allowed.
   * @return This builder.
   */
  public TrackSelectionDialogBuilder setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
    this.allowAdaptiveSelections = allowAdaptiveSelections;
    return this;
  }

  /**
   * Equivalent to {@link #setOverrides setOverrides(override == null ? Collections.emptyList() :
   * Collections.singletonList(override)}.
   *
   * @param override An initial {@link SelectionOverride} for the dialog, or {@code null} if no
   *     override should be set.
   * @return This builder.
   */
  public TrackSelectionDialogBuilder setOverride(@Nullable SelectionOverride override) {
    // A null override maps to an empty list, so the view opens with no override set.
    return setOverrides(
        override == null ? Collections.emptyList() : Collections.singletonList(override));
  }

  /**
   * Sets the initial selection overrides.
   *
   * @param overrides The initial list of {@link SelectionOverride} overrides for the dialog. May
   *     be empty to select no overrides.
   * @return This builder.
   */
  public TrackSelectionDialogBuilder setOverrides(List<SelectionOverride> overrides) {
    // The list is stored by reference and read only when build() sets up the view. Changes made to
    // it before build() are therefore seen.
    this.overrides = overrides;
    return this;
  }

  /**
   * Sets the initial state of whether the renderer is disabled.
   *
   * @param isDisabled Whether the renderer is initially disabled.
   * @return This builder.
   */
  public TrackSelectionDialogBuilder setIsDisabled(boolean isDisabled) {
    this.isDisabled = isDisabled;
    return this;
  }

  /**
   * Builds the dialog.
   *
   * @return The built dialog.
   */
  public Dialog build() {
    // AppCompat is tried first. The platform dialog is built only when the AppCompat builder class
    // is absent; other reflection failures throw instead of falling back.
    @Nullable Dialog dialog = createAppCompatDialog();
    if (dialog == null) {
      dialog = createPlatformDialog();
    }
    return dialog;
  }

  // Internal methods.

  private Dialog createPlatformDialog() {
    // A themeResId of 0, the field default, lets the builder use the default alert dialog theme.
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, themeResId);
    dialogBuilder.setTitle(title);
    // Inflating with the builder's context gives the view the dialog theme. The parent is null
    // because the dialog attaches the view itself.
    View dialogView = LayoutInflater.from(dialogBuilder.getContext())
            .inflate(R.layout.exo_track_selection_dialog, null);
    // Creating the listener also configures the selection view, so it must run on the inflated
    // view before the dialog is created.
    final DialogInterface.OnClickListener okClickListener = createSelectionListener(dialogView);
    dialogBuilder
        .setView(dialogView)
        .setPositiveButton(android.R.string.ok, okClickListener)
        .setNegativeButton(android.R.string.cancel, null);
    return dialogBuilder.create();
  }

  // Uses the AppCompat dialog builder through reflection when it is on the classpath.
  private @Nullable Dialog createAppCompatDialog() {
    Object dialogBuilder;
    Class<?> builderClazz;
    try {
      // The class is looked up by name so this code compiles and runs without AppCompat on the
      // classpath.
      builderClazz = Class.forName("androidx.appcompat.app.AlertDialog$Builder");
      Constructor<?> builderConstructor = builderClazz.getConstructor(Context.class, int.class);
      dialogBuilder = builderConstructor.newInstance(context, themeResId);
      View dialogView = LayoutInflater.from(
              (Context)
                      builderClazz.getMethod("getContext").invoke(dialogBuilder))
                      .inflate(R.layout.exo_track_selection_dialog, null);
      final DialogInterface.OnClickListener okClickListener = createSelectionListener(dialogView);

      builderClazz
          .getMethod("setTitle", CharSequence.class)
          .invoke(dialogBuilder, title);
      builderClazz
          .getMethod("setView", View.class)
          .invoke(dialogBuilder, dialogView);
      builderClazz
          .getMethod("setPositiveButton", int.class, DialogInterface.OnClickListener.class)
          .invoke(dialogBuilder, android.R.string.ok, okClickListener);
      builderClazz
          .getMethod("setNegativeButton", int.class, DialogInterface.OnClickListener.class)
          .invoke(dialogBuilder, android.R.string.cancel, /* listener= */ null);
      return (Dialog) builderClazz.getMethod("create").invoke(dialogBuilder);
    } catch (ClassNotFoundException e) {
      return null;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Reads the view's state at the moment OK is clicked, not the values the builder started it
   * with.
   */
  private void onSelectionConfirmed(TrackSelectionView trackSelectionView, DialogInterface dialog,
                                    int which) {
    callback.onSelectionChanged(
            trackSelectionView.getIsDisabled(),
            trackSelectionView.getOverrides());
  }

  private DialogInterface.OnClickListener createSelectionListener(View dialogView) {
    // The layout must contain a TrackSelectionView with this id. The setters below run before the
    // view receives the track data and initial state.
    TrackSelectionView selectionView =
        dialogView.findViewById(R.id.exo_track_selection_view);
    selectionView.setAllowMultipleOverrides(allowMultipleOverrides);
    selectionView.setAllowAdaptiveSelections(allowAdaptiveSelections);
    selectionView.setShowDisableOption(showDisableOption);
    // A null provider is not passed on, so the view keeps its own.
    if (trackNameProvider != null) {
      selectionView.setTrackNameProvider(trackNameProvider);
    }
    selectionView.init(
        mappedTrackInfo,
        rendererIndex,
        isDisabled,
        overrides,
        formatComparator,
        null);
    // The listener holds the view, so confirming reads its current state.
    return (dialog, which) -> onSelectionConfirmed(selectionView, dialog, which);
  }

}
