/*
 * Message carrying an int type such as TYPE_TEXT and an Object payload, both handed to the
 * ValueHolder2 constructor.
 */
package unnamed;

/**
 * 带类型的消息类
 */
public class TypedMessage extends ValueHolder2<Object> {
  
  public static final int TYPE_NONE = 0;
  public static final int TYPE_TEXT = 1;
  public static final int TYPE_IMAGE = 2;
  
  public TypedMessage(int type) {
    super(type);
  }
  
  public TypedMessage(int type, Object msg) {
    super(type, msg);
  }
}
