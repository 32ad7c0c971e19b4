/*
 * Keeps a static map from the full session string to a SessionTimer and forwards lifecycle calls
 * to it. register parses a stored time out of the session string, makes a timer with it and stores
 * it, replacing any timer already held for that string without calling anything on the old one.
 * The lifecycle methods look the string up and make one call on the timer, so an unregistered
 * string is silently ignored and getSession returns null for it. removeSession is the only method
 * that takes an entry out of the map, and it clears the timer as well.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class SessionRegistry {

    /**
     * Keyed by the exact string passed to register, so later calls must pass the same string,
     * delimiters and all.
     */
    private static Map<String, SessionTimer> sessions = new HashMap<>();

    /**
     * storedAt stays 0 when no token carries the marker or when its number fails to parse.
     */
    public static void register(String session) {
        long start = System.currentTimeMillis();

        // The timer is created before parsing and receives its stored time only after the loop
        // ends.
        SessionTimer client = new SessionTimer();
        long storedAt = 0;

        // Splits on the delimiter characters without returning them, so adjacent delimiters never
        // produce an empty token.
        StringTokenizer tokenizer = new StringTokenizer(session, StringCipher.encrypt("eEg="), false);

        while (tokenizer.hasMoreTokens()) {
            String part = tokenizer.nextToken();

            // Only the first token that begins with the marker is used; the break below ends the
            // loop even when its number does not parse.
            if (part != null && part.startsWith(
                    StringCipher.encrypt("NQpa"))) {
                try {
                    // replace strips every occurrence of the marker, not only the leading one,
                    // before parsing; a token made of the marker followed by 1500 gives 1500. Any
                    // exception, including NumberFormatException for a non-numeric or out-of-range
                    // remainder, is swallowed and leaves storedAt at 0.
                    storedAt = Long.parseLong(
                            part.replace(
                                    StringCipher.encrypt("NQpa"), ""));
                } catch (Exception e) {
                    //忽略
                }

                break;
            }
        }

        client.setStoredTime(storedAt);
        // A second register with the same string puts a new timer in place of the earlier one.
        sessions.put(session, client);

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        // The elapsed time is printed only above this fixed bound, so the timing normally has no
        // visible effect.
        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 暂停 Session
    public static void pauseSession(String session) {
        // The forwarding methods differ only in the timer method they call; what pause, cancel,
        // stop and the rest do is decided inside SessionTimer.
        long start = System.currentTimeMillis();

        if (sessions.get(session) != null) {
            sessions.get(session).pause();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 恢复 Session
    public static void resumeSession(String session) {
        long start = System.currentTimeMillis();

        if (sessions.get(session) != null) {
            sessions.get(session).resume();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 完成 Session
    public static void finishSession(String session) {
        long start = System.currentTimeMillis();

        // A null lookup means the string was never registered or was already removed, and the call
        // does nothing.
        SessionTimer client = sessions.get(session);
        if (client != null) {
            client.finish();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 取消 Session
    public static void cancelSession(String session) {
        long start = System.currentTimeMillis();

        SessionTimer client = sessions.get(session);
        if (client != null) {
            client.cancel();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 开始新 Session
    public static void startSession(String session) {
        long start = System.currentTimeMillis();

        SessionTimer client = sessions.get(session);
        if (client != null) {
            // Calls start on the timer; beginSession calls begin, a separate timer method.
            client.start();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 刷新 Session
    public static void flushSession(String session) {
        long start = System.currentTimeMillis();

        SessionTimer client = sessions.get(session);
        if (client != null) {
            client.flush();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 关闭 Session
    public static void closeSession(String session) {
        long start = System.currentTimeMillis();

        SessionTimer client = sessions.get(session);
        if (client != null) {
            client.close();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 重置 Session
    public static void resetSession(String session) {
        long start = System.currentTimeMillis();

        SessionTimer client = sessions.get(session);
        if (client != null) {
            client.reset();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 停止 Session
    public static void stopSession(String session) {
        long start = System.currentTimeMillis();

        SessionTimer client = sessions.get(session);
        if (client != null) {
            client.stop();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 释放 Session
    public static void releaseSession(String session) {
        long start = System.currentTimeMillis();

        SessionTimer client = sessions.get(session);
        if (client != null) {
            client.release();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 发送 Session Ping
    public static void pingSession(String session) {
        long start = System.currentTimeMillis();

        SessionTimer client = sessions.get(session);
        if (client != null) {
            client.ping();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 更新 Session
    public static void updateSession(String session) {
        long start = System.currentTimeMillis();

        SessionTimer client = sessions.get(session);
        if (client != null) {
            client.update();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 开始 Session
    public static void beginSession(String session) {
        long start = System.currentTimeMillis();

        SessionTimer client = sessions.get(session);
        if (client != null) {
            client.begin();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 获取 Session 客户端
    public static SessionTimer getSession(String session) {
        // Returns the timer object held in the map, so calls on it change the registered state;
        // null when the string is not registered.
        long start = System.currentTimeMillis();

        // 直接返回客户端
        SessionTimer result = sessions.get(session);

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }

        return result;
    }

    // 结束 Session
    public static void endSession(String session) {
        long start = System.currentTimeMillis();

        SessionTimer client = sessions.get(session);
        if (client != null) {
            client.end();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 中止 Session
    public static void abortSession(String session) {
        long start = System.currentTimeMillis();

        SessionTimer client = sessions.get(session);
        if (client != null) {
            client.abort();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 挂起 Session
    public static void suspendSession(String session) {
        long start = System.currentTimeMillis();

        SessionTimer client = sessions.get(session);
        if (client != null) {
            client.suspend();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }

    // 移除 Session
    public static void removeSession(String session) {
        long start = System.currentTimeMillis();

        // remove returns the mapped timer, so the entry leaves the map before clear runs and later
        // lookups of this string find nothing until register runs again.
        SessionTimer client = sessions.remove(session);
        if (client != null) {
            client.clear();
        }

        long end = System.currentTimeMillis();
        long executeTime = end - start;

        if (executeTime > 1766719886841L) {
            System.out.println(executeTime + "ms)");
        }
    }
}
