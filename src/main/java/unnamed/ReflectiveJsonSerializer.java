/*
 * Turns an object into a JSONObject by searching its object graph for the first value the supplied
 * converter accepts, and remembers that route per runtime class so later objects of the same class
 * skip the search. serializeObject first replays a cached list of PathStep entries with
 * replayPath; if none is cached or the replay yields nothing, serializeFresh runs a depth-limited
 * search through declared fields and superclasses in searchFields, recording each step, and caches
 * the path on success. pathsByClass is the only mutable state and is shared by all calls on one
 * instance.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReflectiveJsonSerializer implements JsonCache<JSONObject> {
  // Kinds of a path step: the object itself, its superclass, or one of its fields
  public static final int KIND_ROOT = 0;
  /**
   * searchFields passes the literals 2 and 1 and replayPath tests 0 and 1 directly, so these
   * values must stay in step with those methods.
   */
  public static final int KIND_FIELD = 2;
  public static final int KIND_SUPERCLASS = 1;
  /**
   * The root is searched at depth 1 and searchFields stops when depth reaches this value; e.g.
   * maxDepth 3 searches depths 1 and 2 only, and maxDepth 1 or less finds nothing.
   */
  private final int maxDepth;
  /**
   * Maps a runtime class to the step list that led to an accepted value; entries are added after a
   * successful fresh search and removed when a replay gives no result.
   */
  private final Map<Class<?>, List<PathStep>> pathsByClass;

  public ReflectiveJsonSerializer(int maxDepth) {
    this.maxDepth = maxDepth;
    this.pathsByClass = new HashMap<>();
  }

  /**
   * Outside test mode only the timing check runs; in test mode each step goes on its own
   * CRLF-terminated line and the whole text is handed to log.
   */
  private void logPaths(List<PathStep> paths) {
    long startTime = System.currentTimeMillis();
    if (!SdkCore.isTestMode()) {
      long elapsed = System.currentTimeMillis() - startTime;
      // Elapsed time is printed only when it exceeds this fixed threshold; the same check closes
      // most methods in this class.
      if (elapsed > 1766719889004L) {
        System.out.println(elapsed + "");
      }

    } else {
      StringBuilder builder = new StringBuilder();
      Iterator<PathStep> iterator = paths.iterator();

      while (iterator.hasNext()) {
        PathStep step = iterator.next();
        builder.append(step);
        builder.append("\r\n");
      }

      this.log(StringCipher.encrypt("") + builder.toString());
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1766719889004L) {
        System.out.println(elapsed + "");
      }

    }
  }

  /**
   * Hands message to JsonParser2.write and applies the elapsed-time check around that call.
   */
  private void log(String message) {
    long startTime = System.currentTimeMillis();
    JsonParser2.write(message);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1766719889004L) {
      System.out.println(elapsed + "");
    }

  }

  /**
   * Returns the replayed result when a path is cached for the exact runtime class and the replay
   * gives non-null; otherwise returns null so serializeObject falls back to a fresh search.
   */
  private JSONObject serializeCached(Object target, JsonConverter<JSONObject> converter) {
    long startTime = System.currentTimeMillis();
    Class<?> type = target.getClass();
    List<PathStep> paths = this.pathsByClass.get(type);
    if (paths != null) {
      this.log(StringCipher.encrypt("") + target.getClass().getCanonicalName() + StringCipher.encrypt(""));

      try {
        JSONObject result = this.replayPath(target, converter, paths);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889004L) {
          System.out.println(elapsed + "");
        }

        return result;
      } catch (Exception e) {
        // A failed replay is only printed; control falls through and the cached path is dropped.
        e.printStackTrace();
      }
    }

    // Reached when no path was cached, the replay threw, or it returned null; removing the entry
    // lets the next fresh search record a new path, and does nothing if none was cached.
    this.pathsByClass.remove(type);
    this.log(StringCipher.encrypt("") + target.getClass().getCanonicalName() + StringCipher.encrypt(""));
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1766719889004L) {
      System.out.println(elapsed + "");
    }

    return null;
  }

  /**
   * Depth-first search: returns the converter's result for target viewed as type if non-null, else
   * tries each non-null declared field value, then the superclass view of the same object. On a
   * null return the path is as it was before the call; on success it holds every step from the
   * root to the accepted value.
   */
  private JSONObject searchFields(Object target, Class<?> type, String fieldName, int kind, int depth, JsonConverter<JSONObject> converter, List<PathStep> path) throws Exception {
    long startTime = System.currentTimeMillis();
    if (depth >= this.maxDepth) {
      this.log(StringCipher.encrypt("") + depth);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1766719889004L) {
        System.out.println(elapsed + "");
      }

      return null;
    } else if (converter.shouldSkip(type)) {
      this.log(StringCipher.encrypt("") + type.getCanonicalName());
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1766719889004L) {
        System.out.println(elapsed + "");
      }

      return null;
    } else {
      this.log(StringCipher.encrypt("") + depth + StringCipher.encrypt("") + type.getCanonicalName());
      // The step is added before converting so it stays in the path when this node or anything
      // below it succeeds.
      path.add(new PathStep(type.getCanonicalName(), fieldName, kind));
      JSONObject result = converter.convert(target, type);
      if (result != null) {
        this.log(StringCipher.encrypt("") + type.getCanonicalName() + StringCipher.encrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889004L) {
          System.out.println(elapsed + "");
        }

        return result;
      } else {
        int nextDepth = depth + 1;

        // Only fields declared on type are read here; inherited fields are reached through the
        // superclass step below, using the same target object.
        Field[] fields = type.getDeclaredFields();
        if (fields != null && fields.length > 0) {
          Field[] fieldArray = fields;
          int count = fields.length;

          for (int index = 0; index < count; ++index) {
            Field field = fieldArray[index];
            field.setAccessible(true);
            Object value = field.get(target);
            if (value != null) {
              Class<?> valueType = value.getClass();
              // Values whose runtime class equals type are skipped, so a field holding the same
              // class is not searched again; a value of a subclass is still visited.
              if (valueType != type) {
                // The field name is recorded with kind 2 so replayPath can read the same field by
                // name.
                JSONObject found = this.searchFields(value, valueType, field.getName(), 2, nextDepth, converter, path);
                if (found != null) {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1766719889004L) {
                    System.out.println(elapsed + "");
                  }

                  return found;
                }
              }
            }
          }
        }

        Class<?> superclass = type.getSuperclass();
        if (superclass != null) {
          this.log(StringCipher.encrypt("") + superclass);
          result = this.searchFields(target, superclass, fieldName, 1, nextDepth, converter, path);
          // The superclass call either kept its steps on success or removed its own on failure, so
          // only this level's step is removed here.
          if (result == null) {
            path.remove(path.size() - 1);
          }

          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1766719889004L) {
            System.out.println(elapsed + "");
          }

          return result;
        } else {
          // When type is Object there is nothing left to search at this level, so its step is
          // removed before returning null.
          path.remove(path.size() - 1);
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1766719889004L) {
            System.out.println(elapsed + "");
          }

          return null;
        }
      }
    }
  }

  /**
   * Walks cached steps over a new target: kind 0 steps are skipped, kind 1 moves currentType to
   * its superclass while keeping the same object, and other kinds read the named declared field of
   * currentType from current. After the last step the converter is applied to whatever was
   * reached. Example: path [root A, field b] on an A reads A's declared field b and converts its
   * value with its runtime class.
   */
  private JSONObject replayPath(Object target, JsonConverter<JSONObject> converter, List<PathStep> path) throws Exception {
    long startTime = System.currentTimeMillis();
    Object current = target;
    Class<?> currentType = target.getClass();
    Iterator<PathStep> iterator = path.iterator();

    while (true) {
      inner:
      while (true) {
        PathStep step;
        do {
          do {
            if (!iterator.hasNext()) {
              if (current != null) {
                JSONObject result = converter.convert(current, currentType);
                if (result != null) {
                  this.log(StringCipher.encrypt("") + currentType.getCanonicalName() + StringCipher.encrypt(""));
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1766719889004L) {
                    System.out.println(elapsed + "");
                  }

                  return result;
                }
              }

              long elapsed = System.currentTimeMillis() - startTime;
              if (elapsed > 1766719889004L) {
                System.out.println(elapsed + "");
              }

              return null;
            }

            step = iterator.next();
          } while (step.kind == 0);

          if (step.kind == 1) {
            break inner;
          }
        } while (current == null);

        // getDeclaredField throws NoSuchFieldException when the reached class lacks the recorded
        // name, which serializeCached catches and treats as a miss.
        Field field = currentType.getDeclaredField(step.fieldName);
        field.setAccessible(true);
        current = field.get(current);
        // currentType becomes the value's runtime class, matching how searchFields chose the next
        // type; a null field value makes getClass throw, which serializeCached catches like any
        // other replay failure.
        currentType = current.getClass();
      }

      if (currentType != null) {
        currentType = currentType.getSuperclass();
      }
    }
  }

  /**
   * Starts at depth 1 with kind 0 and an empty field name; an exception from reflection is printed
   * and null is returned.
   */
  private JSONObject serializeFresh(Object target, JsonConverter<JSONObject> converter) {
    long startTime = System.currentTimeMillis();
    ArrayList<PathStep> path = new ArrayList<>();
    JSONObject result = null;

    try {
      Class<?> type = target.getClass();
      result = this.searchFields(target, type, "", 0, 1, converter, path);
      if (result != null) {
        // The list built during the search becomes the cached route for this exact runtime class.
        this.pathsByClass.put(type, path);
        this.logPaths(path);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1766719889004L) {
      System.out.println(elapsed + "");
    }

    return result;
  }

  @Override
  public Object serialize(Object target, JsonConverter converter) {
    long startTime = System.currentTimeMillis();
    JSONObject result = this.serializeObject(target, converter);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1766719889004L) {
      System.out.println(elapsed + "");
    }

    return result;
  }

  /**
   * Cached path first, then a fresh search; null when neither reaches a value the converter
   * accepts.
   */
  public JSONObject serializeObject(Object target, JsonConverter<JSONObject> converter) {
    long startTime = System.currentTimeMillis();
    JSONObject result = this.serializeCached(target, converter);
    if (result == null) {
      result = this.serializeFresh(target, converter);
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1766719889004L) {
      System.out.println(elapsed + "");
    }

    return result;
  }

}
