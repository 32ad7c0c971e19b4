/*
 * Searches an object graph by reflection for the first object a JsonConverter accepts, and
 * remembers the route it took for each root class. serialize first replays a cached route through
 * searchCached and replayPath; if that yields nothing, searchUncached runs a depth-first walk in
 * searchFields. The walk tries each object, then its declared field values, then the same object
 * viewed as its superclass, pushing one PathStep per level onto a shared list. A successful walk
 * leaves just the root-to-match steps in that list, which is stored in pathCache.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基于反射的递归搜索器
 *
 */
public class ReflectiveObjectSearcher implements JsonCache<Object> {
    // 缓存成功的路径，以便重放搜索
    private final Map<Class<?>, List<PathStep>> pathCache; // 成功路径的缓存

    // 定义路径步骤的常量
    public static final int STEP_SKIP = 0;         // 跳过当前字段
    /**
     * Replay moves currentClazz to its superclass and keeps the same object.
     */
    public static final int STEP_SUPERCLASS = 1;  // 进入父类
    /**
     * Replay reads the named field declared on currentClazz from the current object.
     */
    public static final int STEP_FIELD = 2;       // 进入字段
    /**
     * Calls at depth maxDepth or deeper return null before converting; the walk starts at 1, so
     * maxDepth 3 converts the root and its direct field values, and 1 or less finds nothing.
     * Superclass steps also use up a level.
     */
    private final int maxDepth;

    /**
     * 构造方法，允许自定义最大递归深度
     *
     * @param maxDepth 最大递归深度
     */
    public ReflectiveObjectSearcher(int maxDepth) {
        this.maxDepth = maxDepth;
        // Keyed only by the root's runtime class, so two roots of the same class share one route
        // even if their contents differ.
        this.pathCache = new HashMap<>();
    }

    /**
     * 尝试使用缓存路径直接重放搜索
     */
    private Object searchCached(Object object, JsonConverter<Object> parser) {
        long startMillis = System.currentTimeMillis();
        Object cached = null;
        Class<?> clazz = object.getClass();
        // Looks up the route for this exact runtime class; subclasses get entries of their own.
        List<PathStep> path = pathCache.get(clazz);
        if (path != null) {
            logDebug(StringCipher.encrypt("") + object.getClass()
                    .getCanonicalName() + StringCipher.encrypt(""));
            try {
                // Any exception from replay, such as a field that no longer exists on the class,
                // is caught below and the entry is then removed.
                cached = replayPath(object, parser, path);
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1766719889005L) {
                    System.out.println(elapsedMillis + "");
                }
                // A null result from a replay that did not throw is returned as is and leaves the
                // entry cached; serialize still runs the full search, which overwrites the entry
                // only when it finds something.
                return cached;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 移除失效的缓存路径
        pathCache.remove(clazz);
        // Reached when there was no route or the replay threw; the removal above makes the next
        // call search from scratch.
        logDebug(StringCipher.encrypt("") + object.getClass()
                .getCanonicalName() + StringCipher.encrypt(""));
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889005L) {
            System.out.println(elapsedMillis + "");
        }
        return null;
    }


    /**
     * 递归搜索字段
     */
    private Object searchFields(Object parent, Class<?> clazz,
                                String stepFieldName, int stepType,
                                int depth, JsonConverter<Object> parser,
                                List<PathStep> currentPath) throws Exception {
        long startMillis = System.currentTimeMillis();
        Object found = null;
        // The depth check comes before the null and skip checks, so an over-deep call returns
        // without pushing a step.
        if (depth >= maxDepth) {
            logDebug(StringCipher.encrypt("") + depth);
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1766719889005L) {
                System.out.println(elapsedMillis + "");
            }
            return found;
        }
        // getSuperclass yields null above Object, which ends the superclass chain here without a
        // step.
        if (clazz == null) {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1766719889005L) {
                System.out.println(elapsedMillis + "");
            }
            return found;
        }
        // Classes the converter rejects are not entered, so neither their fields nor their
        // superclasses are searched and no step is recorded.
        if (parser.shouldSkip(clazz)) {
            logDebug(StringCipher.encrypt("") + clazz.getCanonicalName()
                    + StringCipher.encrypt("") + stepFieldName);
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1766719889005L) {
                System.out.println(elapsedMillis + "");
            }
            return found;
        }

        // The step for this level is pushed before converting, so a match here keeps it as the
        // route's last step; on a miss the superclass branch pops it again, leaving the caller's
        // list unchanged.
        logDebug(StringCipher.encrypt("") + depth + StringCipher.encrypt("") + clazz.getCanonicalName());

        // 记录路径
        currentPath.add(new PathStep(clazz.getCanonicalName(), stepFieldName, stepType));

        // 尝试当前对象
        found = parser.convert(parent, clazz);
        // Any non-null result from convert counts as the match and ends the whole search.
        if (found != null) {
            logDebug(StringCipher.encrypt("") + clazz.getCanonicalName() + StringCipher.encrypt(""));
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1766719889005L) {
                System.out.println(elapsedMillis + "");
            }
            return found;
        }

        // Field values and the superclass view both go one level deeper.
        int nextDepth = depth + 1;  // 增加深度计数器


        // 递归搜索当前类的字段
        Field[] fields = clazz.getDeclaredFields();
        // getDeclaredFields covers only this class's own fields, static ones included; inherited
        // fields are reached through the superclass recursion below, which reuses the same parent
        // object.
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // Failures to open or read a field propagate as exceptions up to searchUncached.
                field.setAccessible(true);
                Object fieldValue = field.get(parent);
                // Null fields are skipped, and the value's runtime class, not the declared type,
                // is searched.
                if (fieldValue != null) {
                    Class<?> fieldClass = fieldValue.getClass();
                    // Skips values whose runtime class equals the current level's, which stops
                    // direct self-references; longer cycles are bounded only by maxDepth.
                    if (fieldClass != clazz) {
                        found = searchFields(fieldValue, fieldClass,
                                field.getName(), STEP_FIELD,
                                nextDepth, parser, currentPath);
                        // On a match the child's steps stay in the list; on a miss the child has
                        // already popped its own step, so the next field starts from the same
                        // path.
                        if (found != null) {
                            long elapsedMillis = System.currentTimeMillis() - startMillis;
                            if (elapsedMillis > 1766719889005L) {
                                System.out.println(elapsedMillis + "");
                            }
                            return found;
                        }
                    }
                }
            }
        }


        // 如果父类与当前类不同，递归搜索父类
        Class<?> superclass = clazz.getSuperclass();
        if (superclass != clazz) {
            logDebug(StringCipher.encrypt("") + superclass);
            // Same object and field name, recorded as STEP_SUPERCLASS, so replay changes only the
            // class that fields are looked up on.
            found = searchFields(parent, superclass,
                    stepFieldName, STEP_SUPERCLASS,
                    nextDepth, parser, currentPath);
            // The superclass call has already cleaned up after itself, so this pops the step
            // pushed by this level.
            if (found == null) {
                // 从当前路径中移除最后的步骤
                currentPath.remove(currentPath.size() - 1);
            }
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1766719889005L) {
                System.out.println(elapsedMillis + "");
            }
            return found;
        }


        // 未找到，移除刚才添加的路径步骤
        currentPath.remove(currentPath.size() - 1);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889005L) {
            System.out.println(elapsedMillis + "");
        }
        return found;
    }

    /**
     * 首次执行深度搜索
     */
    private Object searchUncached(Object object, JsonConverter<Object> parser) {
        long startMillis = System.currentTimeMillis();
        Object found = null;
        // A fresh list per search; it becomes the cached route only on success, so a failed search
        // caches nothing.
        List<PathStep> path = new ArrayList<>();
        try {
            Class<?> clazz = object.getClass();
            // Starts at depth 1 with an empty field name and STEP_SKIP, so every stored route
            // begins with a step that replay ignores.
            found = searchFields(object, clazz, "", STEP_SKIP, 1, parser, path);
            // Stored under the root's runtime class, replacing any earlier route for it.
            if (found != null) {
                // 缓存成功的路径
                pathCache.put(clazz, path);
                // 记录缓存的路径
                logPath(path);
            }
        } catch (Exception e) {
            // A reflection failure anywhere in the walk ends the search with null and drops the
            // partial path.
            e.printStackTrace();
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889005L) {
            System.out.println(elapsedMillis + "");
        }
        return found;
    }

    /**
     * 记录调试信息
     */
    private void logDebug(String message) {
        long startMillis = System.currentTimeMillis();
        JsonParser2.log(message);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889005L) {
            System.out.println(elapsedMillis + "");
        }
    }

    /**
     * 根据缓存的路径重放搜索
     */
    private Object replayPath(Object root, JsonConverter<Object> parser,
                              List<PathStep> path) throws Exception {
        long startMillis = System.currentTimeMillis();
        // current holds the object and currentClazz the class whose declared fields are read next;
        // they differ after a superclass step.
        Object current = root;
        Class<?> currentClazz = root.getClass();

        // Steps apply in recorded order: a root of class A matched through field x declared on its
        // superclass B stores [A skip, B superclass, value's class field x], so replay moves to B,
        // reads x from the root, and converts that value.
        for (PathStep step : path) {
            switch (step.kind) {
                case STEP_FIELD:
                    if (current == null) {
                        long elapsedMillis = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis > 1766719889005L) {
                            System.out.println(elapsedMillis + "");
                        }
                        return null;
                    }
                    // The field is looked up on currentClazz rather than on the object's class, so
                    // a preceding superclass step decides where it is declared; a missing field
                    // throws NoSuchFieldException to searchCached.
                    Field field = currentClazz.getDeclaredField(step.fieldName);
                    field.setAccessible(true);
                    current = field.get(current);
                    // The next class is the runtime class of the value just read, matching what
                    // the full search did.
                    currentClazz = current.getClass();
                    break;
                case STEP_SUPERCLASS:
                    if (currentClazz != null) {
                        currentClazz = currentClazz.getSuperclass();
                    }
                    break;
                // The root step leaves both current and currentClazz unchanged.
                case STEP_SKIP:
                    break;

            }
        }


        // Only the final object is converted, and shouldSkip is not consulted during replay.
        if (current != null) {
            Object converted = parser.convert(current, currentClazz);
            if (converted != null) {
                logDebug(StringCipher.encrypt("") + currentClazz.getCanonicalName() + StringCipher.encrypt(""));
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1766719889005L) {
                    System.out.println(elapsedMillis + "");
                }
                return converted;
            }
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889005L) {
            System.out.println(elapsedMillis + "");
        }

        return null;
    }

    /**
     * 记录当前成功的路径缓存
     */
    private void logPath(List<PathStep> path) {
        long startMillis = System.currentTimeMillis();
        // Builds and logs the route only in test mode; otherwise it returns at once.
        if (!SdkCore.isTestMode()) {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1766719889005L) {
                System.out.println(elapsedMillis + "");
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        // One entry per step using its string form, each followed by CRLF.
        for (PathStep step : path) {
            sb.append(step);
            sb.append("\r\n");
        }
        logDebug(StringCipher.encrypt("") + sb.toString());
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889005L) {
            System.out.println(elapsedMillis + "");
        }
    }

    /**
     * Returns the first non-null converter result found in the object graph, or null when neither
     * the cached route nor the full search finds one.
     */
    @Override
    public Object serialize(Object initialObject, JsonConverter<Object> parser) {
        long startMillis = System.currentTimeMillis();
        // 首先尝试使用缓存路径重放搜索
        Object cached = searchCached(initialObject, parser);
        // Also reached when a cached route replayed without error but produced null.
        if (cached == null) {
            // 缓存路径失败，执行全面的递归搜索并尝试缓存新路径
            cached = searchUncached(initialObject, parser);
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889005L) {
            System.out.println(elapsedMillis + "");
        }
        return cached;
    }


}
