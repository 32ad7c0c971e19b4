/*
 * Keeps one lazily created shared holder that stores at most one pending handler and one pending
 * name-and-class pair. The setters store a value and replace any that was not yet taken. The take
 * methods return the stored value and clear it, so each value is handed out once and later calls
 * get null until it is set again. Every method times itself and prints the elapsed milliseconds
 * when they exceed a fixed threshold.
 */
package unnamed;

import android.util.Pair;

public
class RunnerHolder
{

//==============================================================================
// Methods

  public static
  RunnerHolder
  getInstance()
  {

    long millisA = System.currentTimeMillis();
    try {

      // The outer check skips the lock once the instance exists. The inner check stops a second
      // instance being made when two threads both pass the outer check. The volatile field makes
      // the finished object visible to other threads.
      if ( instance == null ) {
        synchronized ( RunnerHolder.class ) {
          if ( instance == null ) {
            instance = new RunnerHolder();
          }
        }
      }

      // The finally block runs after the return value is chosen, so the timing covers the whole
      // lookup.
      return instance;
    }
    finally {

      long millisB = System.currentTimeMillis();
      // Prints the duration, followed by "ms)", only when it exceeds the constant.
      if ( millisB - millisA > 1766719889029L )
        System.out.println( ( millisB - millisA ) + "ms)" );
    }
  }

  public
  Handler2
  takeHandler()
  {

    long millisA = System.currentTimeMillis();
    try {
      Handler2 handler = pendingHandler;
      // Clearing the field means a second call returns null until setHandler is called again.
      pendingHandler = null;
      return handler;
    }
    finally {

      long millisB = System.currentTimeMillis();
      if ( millisB - millisA > 1766719889029L )
        System.out.println( ( millisB - millisA ) + "ms)" );
    }
  }

  public
  Pair<String,Class<? extends WebViewHolder>>
  takePendingEntry()
  {

    long millisA = System.currentTimeMillis();
    try {
      Pair<String,Class<? extends WebViewHolder>> entry = pendingEntry;
      pendingEntry = null;
      return entry;
    }
    finally {

      long millisB = System.currentTimeMillis();
      if ( millisB - millisA > 1766719889029L )
        System.out.println( ( millisB - millisA ) + "ms)" );
    }
  }

  public
  void
  setHandler(
    final Handler2 handler )
  {

    long millisA = System.currentTimeMillis();
    pendingHandler = handler;
    long millisB = System.currentTimeMillis();
    if ( millisB - millisA > 1766719889029L )
      System.out.println( ( millisB - millisA ) + "ms)" );
  }

  public
  void
  setPendingEntry(
    final String name,
    final Class<? extends WebViewHolder> cls )
  {

    long millisA = System.currentTimeMillis();
    pendingEntry = new Pair<String,Class<? extends WebViewHolder>>( name, cls );
    long millisB = System.currentTimeMillis();
    if ( millisB - millisA > 1766719889029L )
      System.out.println( ( millisB - millisA ) + "ms)" );
  }

//------------------------------------------------------------------------------
// Internals

  /** Lazily created by {@link #getInstance()}. */
  private static volatile RunnerHolder instance;

  private
  Handler2 pendingHandler;

  private
  Pair<String,Class<? extends WebViewHolder>> pendingEntry;

}
