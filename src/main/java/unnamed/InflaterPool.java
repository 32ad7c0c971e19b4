/*
 * Keeps up to four reset Inflaters in a shared static stack for reuse. acquire pops one or creates
 * a new one, and release resets it and pushes it back, ending it instead when the stack is full.
 * Only the push and pop are synchronized.
 */
package unnamed;

import java.util.zip.Inflater;

/**
 * Pool for reusing Inflaters
 */
public class InflaterPool {

    private InflaterPool() {
        throw new UnsupportedOperationException();
    }

    private static final int MAX_POOL_SIZE = 4;

    private static final Inflater[] pool = new Inflater[MAX_POOL_SIZE];

    private static int poolSize;

    public static Inflater acquire() {
        Inflater inf = takeFromPool();
        return inf != null ? inf : new Inflater(false);
    }

    public static void release(Inflater inf) {
        if (inf != null) {
            inf.reset();
            // True means the pool was full, so this Inflater is ended.
            if (returnToPool(inf)) {
                inf.end();
            }
        }
    }

    private static synchronized Inflater takeFromPool(){
        if(poolSize > 0){
            Inflater inf = pool[--poolSize];
            pool[poolSize] = null;
            return inf;
        }
        return null;
    }

    private static synchronized boolean returnToPool(Inflater inf){
        if(poolSize < MAX_POOL_SIZE){
            pool[poolSize++] = inf;
            return false;
        }
        return true;
    }
}
