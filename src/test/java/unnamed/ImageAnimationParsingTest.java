/*
 * Robolectric tests in legacy graphics mode run the project's keyframe, point and gradient
 * parsers, its fill, trim and rounded-rect contents, a value callback, a composition cache and a
 * glyph hash against real Lottie types. Parsers read JSON through the reader helper. Drawing tests
 * build a tiny composition with no layers, a LottieDrawable and a CompositionLayer to host the
 * content under test. Each test builds its own objects, so none depends on another's state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.GradientFill;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.animation.content.RoundedRectContent;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.ShapeGroupParser2;
import com.airbnb.lottie.parser.TransformParser;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.parser.LayerParser;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** Job 5: keyframe, value and gradient parsing, fill and trim contents and the composition cache, against the real Lottie. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ImageAnimationParsingTest {

    /**
     * Wraps a UTF-8 string in an Okio buffered source so Lottie's JsonReader can stream it.
     */
    private static JsonReader reader(String json) {
        return JsonReader.of(Okio.buffer(Okio.source(
                new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)))));
    }

    @Test
    public void animatedKeyframeReadsFramesValuesEasingAndTangents() throws IOException {
        LottieComposition composition = new LottieComposition();
        // The last argument true selects the animated keyframe form with scale 2. The frame t
        // stays 12, while values and tangents are scaled: s 2×2=4, e 4×2=8, to (1,2) becomes (2,4)
        // and ti (3,4) becomes (6,8). The unknown key "zz" has to be skipped without failing the
        // parse.
        Keyframe<Float> keyframe = KeyframeParser.parse(reader(
                "{\"t\":12,\"s\":[2],\"e\":[4],\"o\":{\"x\":[0.5],\"y\":[0]},\"i\":{\"x\":[0.5],\"y\":[1]},"
                        + "\"to\":[1,2],\"ti\":[3,4],\"zz\":7}"),
                composition, 2f, FloatParser.INSTANCE, true);

        assertEquals(12f, keyframe.startFrame, 0f);
        assertEquals(4f, keyframe.startValue, 0f);
        assertEquals(8f, keyframe.endValue, 0f);
        assertEquals(new PointF(2, 4), keyframe.pathCp1);
        assertEquals(new PointF(6, 8), keyframe.pathCp2);
        // ease-in-out: halfway in time is halfway in value, the start is slower than linear
        assertEquals(0.5f, keyframe.interpolator.getInterpolation(0.5f), 0.01f);
        assertTrue(keyframe.interpolator.getInterpolation(0.1f) < 0.1f);
    }

    @Test
    public void holdKeyframeKeepsStartValueAndStaticKeyframeIsOneValue() throws IOException {
        // "h":1 marks a hold keyframe: the end value must be the very same object as the start
        // value, so the e value (9,9) is never reached.
        Keyframe<PointF> hold = KeyframeParser.parse(reader("{\"t\":0,\"s\":[1,1],\"e\":[9,9],\"h\":1}"),
                new LottieComposition(), 1f, PointFParser.INSTANCE, true);
        assertSame(hold.startValue, hold.endValue);

        // With false, the whole object is read as one value, here with a null composition. (3,5)
        // scaled by 10 gives (30,50), and the keyframe reports itself static.
        Keyframe<PointF> still = KeyframeParser.parse(reader("{\"x\":3,\"y\":5}"),
                null, 10f, PointFParser.INSTANCE, false);
        assertEquals(new PointF(30, 50), still.startValue);
        assertTrue(still.isStatic());
    }

    @Test
    public void gradientColorsTakeTheirAlphaFromTheOpacityStops() throws IOException {
        // two colour stops (red at 0, blue at 1), then opacity 0 at position 0 and 1 at position 1
        GradientColor gradient = new GradientColorParser(2).parse(
                reader("[0,1,0,0, 1,0,0,1, 0,0, 1,1]"), 1f);

        assertEquals(0f, gradient.getPositions()[0], 0f);
        assertEquals(1f, gradient.getPositions()[1], 0f);
        assertEquals(Color.argb(0, 255, 0, 0), gradient.getColors()[0]);
        assertEquals(Color.argb(255, 0, 0, 255), gradient.getColors()[1]);
    }

    @Test
    public void colourStopBeforeTheFirstOpacityStopTakesThatStopsOpacity() throws IOException {
        // opacity 1 at position 0.5 and 0 at position 1; the red stop at 0 lies before both
        GradientColor gradient = new GradientColorParser(2).parse(
                reader("[0,1,0,0, 1,0,0,1, 0.5,1, 1,0]"), 1f);

        // Red at 0 lies before the first opacity stop (0.5, opacity 1), so it gets alpha 255. Blue
        // at 1 sits on the stop (1, opacity 0), so it gets alpha 0.
        assertEquals(Color.argb(255, 255, 0, 0), gradient.getColors()[0]);
        assertEquals(Color.argb(0, 0, 0, 255), gradient.getColors()[1]);
    }

    @Test
    public void fillDrawsItsPathsInTheAnimatedColourAndTrimPassesOnChanges() {
        // A 100×100 composition, 60 frames at 30 fps with no layers, only serves as a host for the
        // content below.
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.0.0\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":[]}", null).getValue();
        LottieDrawable drawable = new LottieDrawable();
        drawable.setComposition(composition);
        BaseLayer layer = new CompositionLayer(drawable, LayerParser.parse(composition), composition.getLayers(), composition);

        // A fill with a constant red colour and opacity 50 under even-odd filling, turned into its
        // drawable content.
        FillContent fill = (FillContent) new ShapeFill("fill", true, Path.FillType.EVEN_ODD,
                new AnimatableColorValue(Collections.singletonList(new Keyframe<>(Color.RED))),
                new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(50))), false)
                .toContent(drawable, layer);
        final Path square = new Path();
        square.addRect(10, 20, 30, 60, Path.Direction.CW);
        // The fill draws the paths of the contents listed after it; this provider supplies the
        // 20×40 rectangle.
        fill.setContents(Collections.<Content>emptyList(), Collections.<Content>singletonList(new PathProvider() {
            @Override public Path getPath() { return square; }
            @Override public String getName() { return "square"; }
            @Override public void setContents(List<Content> before, List<Content> after) { }
        }));
        RectF bounds = new RectF();
        fill.getBounds(bounds, new Matrix(), false);
        // The rectangle (10,20,30,60) comes back grown by one on each side, giving (9,19,31,61).
        assertEquals(new RectF(9, 19, 31, 61), bounds);

        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // The first draw uses the keyframed red. The colour callback then overrides it, so the
        // second draw must use blue, and the shadow canvas records both paints in order.
        fill.draw(canvas, new Matrix(), 255);
        fill.addValueCallback(LottieProperty.COLOR, new LottieValueCallback<>(Color.BLUE));
        fill.draw(canvas, new Matrix(), 255);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        // opacity 50 of 100 at full parent alpha
        assertEquals(127, drawn.getDrawnPathPaint(0).getAlpha());
        // Only the RGB bits are compared, because the alpha comes from the opacity rather than the
        // colour.
        assertEquals(Color.RED & 0xFFFFFF, drawn.getDrawnPathPaint(0).getColor() & 0xFFFFFF);
        assertEquals(Color.BLUE & 0xFFFFFF, drawn.getDrawnPathPaint(1).getColor() & 0xFFFFFF);

        // Trim start 0, end 50 and offset 0, each a single constant keyframe.
        ShapeTrimPathContent trim = new ShapeTrimPathContent(layer, new ShapeTrimPath("trim",
                ShapeTrimPath.Type.SIMULTANEOUSLY, floats(0f), floats(50f), floats(0f), false));
        final int[] changes = new int[1];
        trim.addListener(() -> changes[0]++);
        trim.getEnd().setValueCallback(new LottieValueCallback<>(80f));
        // Notifying the end animation must reach the trim's listener exactly once, and the
        // callback must make end read 80 instead of its keyframed 50.
        trim.getEnd().notifyListeners();
        assertEquals(1, changes[0]);
        assertEquals(80f, trim.getEnd().getValue(), 0f);
        assertEquals(ShapeTrimPath.Type.SIMULTANEOUSLY, trim.getType());
    }

    @Test
    public void gradientStrokeTakesItsColoursFromAGradientColourCallback() {
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.0.0\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":[]}", null).getValue();
        LottieDrawable drawable = new LottieDrawable();
        drawable.setComposition(composition);
        BaseLayer layer = new CompositionLayer(drawable, LayerParser.parse(composition), composition.getLayers(), composition);
        // A linear red-to-blue gradient from (0,0) to (10,0) at full opacity, drawn through a
        // gradient content built from the stroke model.
        GradientFill stroke = new GradientFill(drawable, layer, new GradientStroke("gradient", GradientType.LINEAR,
                new AnimatableGradientColorValue(Collections.singletonList(new Keyframe<>(
                        new GradientColor(new float[]{0f, 1f}, new int[]{Color.RED, Color.BLUE})))),
                new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100))),
                new AnimatablePointValue(Collections.singletonList(new Keyframe<>(new PointF(0, 0)))),
                new AnimatablePointValue(Collections.singletonList(new Keyframe<>(new PointF(10, 0)))),
                floats(2f), ShapeStroke.LineCapType.BUTT, ShapeStroke.LineJoinType.MITER, 4f,
                Collections.<AnimatableFloatValue>emptyList(), null, false));
        final int[] asked = new int[1];
        // a plain colour callback is not the gradient's; the gradient colour callback gives the colours
        stroke.addValueCallback(LottieProperty.COLOR, new LottieValueCallback<>(Color.GREEN));
        stroke.addValueCallback(LottieProperty.GRADIENT_COLOR, new LottieValueCallback<Integer[]>() {
            @Override public Integer[] getValue(LottieFrameInfo<Integer[]> frameInfo) {
                asked[0]++;
                return new Integer[]{Color.GREEN, Color.YELLOW};
            }
        });
        stroke.draw(new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)), new Matrix(), 255);
        // Drawing must have consulted the gradient colour callback at least once.
        assertTrue(asked[0] > 0);
    }

    /**
     * A float that never changes: one keyframe holding value.
     */
    private static AnimatableFloatValue floats(float value) {
        return new AnimatableFloatValue(Collections.singletonList(new Keyframe<>(value)));
    }

    @Test
    public void compositionCacheKeepsByKeyAndIgnoresNullKeys() {
        // A composition put under a null key is expected to be dropped, so a get with null returns
        // null.
        LoaderLruCache cache = new LoaderLruCache();
        LottieComposition composition = new LottieComposition();
        cache.putLoader("anim.json", composition);
        cache.putLoader(null, new LottieComposition());

        assertSame(composition, cache.getLoader("anim.json"));
        assertNull(cache.getLoader(null));
        // After resizing to one entry and adding a second key, "anim.json" must no longer be
        // cached.
        cache.resize(1);
        cache.putLoader("other.json", new LottieComposition());
        assertNull(cache.getLoader("anim.json"));
    }

    @Test
    public void interpolatedValueCallbackFollowsTheWholeAnimationAcrossKeyframes() {
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.0.0\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":[]}", null).getValue();
        // Two linear keyframes: 0 to 1 over frames 0–30, then 1 to 2 over frames 30–60.
        FloatKeyframeAnimation animation = new FloatKeyframeAnimation(Arrays.asList(
                new Keyframe<>(composition, 0f, 1f, new LinearInterpolator(), 0f, 30f),
                new Keyframe<>(composition, 1f, 2f, new LinearInterpolator(), 30f, 60f)));
        // The callback is expected to map the whole animation's progress onto 0..10: 0.75 × 10 =
        // 7.5. Following only the second keyframe's own progress of 0.5 would give 5 instead.
        animation.setValueCallback(new FloatKeyframe(0f, 10f));
        // three quarters through the animation, halfway through its second keyframe
        animation.setProgress(0.75f);
        assertEquals(7.5f, animation.getValue(), 0.01f);
    }

    @Test
    public void rectangleAndTransformParseIntoLottieModelsAndTheRectangleDrawsItsPath() throws IOException {
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.0.0\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":[]}", null).getValue();
        LottieDrawable drawable = new LottieDrawable();
        drawable.setComposition(composition);
        BaseLayer layer = new CompositionLayer(drawable, LayerParser.parse(composition), composition.getLayers(), composition);

        JsonReader json = reader("{\"nm\":\"box\",\"p\":{\"a\":0,\"k\":[50,40]},\"s\":{\"a\":0,\"k\":[20,10]},"
                + "\"r\":{\"a\":0,\"k\":4}}");
        // The parser is expected to start with the reader already inside the rectangle object, so
        // the object is opened here.
        json.beginObject();
        RectangleShape rectangle = ShapeGroupParser2.parse(json, composition);
        assertEquals("box", rectangle.getName());
        Path path = new RoundedRectContent(drawable, layer, rectangle).getPath();
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // Centre (50,40) with size 20×10 gives left 40, top 35, right 60 and bottom 45; the corner
        // radius 4 does not change these bounds.
        assertEquals(new RectF(40, 35, 60, 45), bounds);

        AnimatableTransform transform = TransformParser.parseTransform(reader(
                "{\"a\":{\"k\":[0,0]},\"p\":{\"k\":[10,20]},\"s\":{\"k\":[50,50]},\"r\":{\"k\":0},\"o\":{\"k\":80}}"),
                composition);
        assertNull(transform.getAnchorPoint()); // identity values are dropped
        assertNull(transform.getRotation());
        assertEquals(new PointF(10, 20), transform.getPosition().getKeyframes().get(0).startValue);
        // A scale of 50 percent is stored as the factor 0.5 on each axis.
        assertTrue(transform.getScale().getKeyframes().get(0).startValue.equals(0.5f, 0.5f));
        // Opacity 80 is kept as a whole number, not scaled to a fraction.
        assertEquals(80, (int) transform.getOpacity().getKeyframes().get(0).startValue);
    }

    @Test
    public void fontCharacterHashesAsTheGlyphLookupByFamilyThenStyle() {
        FontCharacter glyph = new FontCharacter(Collections.emptyList(), 'a', 12, 6, "Serif", "Bold");
        // The glyph's hash must equal computeHash of its character, family and style, so a lookup
        // built from those three values meets the same hash.
        assertEquals(FontCharacter.computeHash('a', "Serif", "Bold"), glyph.hashCode());
    }
}
