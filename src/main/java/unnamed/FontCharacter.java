/*
 * Holds the outline shapes, size and width of a single font character, which is identified by the
 * character, its font family and its style.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.util.List;
import com.airbnb.lottie.model.content.ShapeGroup;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FontCharacter {
  private final List<ShapeGroup> shapes;
  private final char character;
  private final double size;
  private final double width;
  private final String fontFamily;
  private final String style;

  public FontCharacter(List<ShapeGroup> shapes, char character, double size, double width,
      String fontFamily, String style) {
    this.shapes = shapes;
    this.character = character;
    this.size = size;
    this.width = width;
    this.fontFamily = fontFamily;
    this.style = style;
  }

  /**
   * Combines the three identity fields using multiplier 31, and overflow simply wraps around. For
   * 'A' the first step gives 65, and the next gives 65*31 plus the family's hash. A null family or
   * style throws NullPointerException. Because the method is static, it gives the same value as
   * hashCode without needing an instance.
   */
  public static int computeHash(char character, String fontFamily, String style) {
    int result = 0;
    result = 31 * result + (int) character;
    result = 31 * result + fontFamily.hashCode();
    result = 31 * result + style.hashCode();
    return result;
  }

  public List<ShapeGroup> getShapes() {
    return shapes;
  }

  @Override
  public int hashCode() {
    return computeHash(character, fontFamily, style);
  }

  public String getFontFamily() {
    return fontFamily;
  }

  public double getSize() {
    return size;
  }

  public double getWidth() {
    return width;
  }
}
