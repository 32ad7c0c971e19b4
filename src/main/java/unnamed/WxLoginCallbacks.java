/*
 * Passes WeChat login outcomes on to lists of IWxCallback listeners, using two callback variants
 * that follow the same flow. A raw BaseResp is passed to listeners as it is. An authorization
 * result is either delivered at once or, when the account was not bound before, first sent through
 * LoginApi.loginWithWx, whose success or error handler then delivers it. Delivery notifies each
 * non-null listener and then empties the listener list, so a listener hears one authorization
 * result per registration. The outer class builds one instance of each variant, and getCallback
 * hands them out by a numeric type.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.talratra.guang.base.net.YGServerError;

import java.util.Iterator;
import java.util.List;

public class WxLoginCallbacks {
   // Reports WeChat login results only to the registered listeners.
   public static final class ListCallback implements IWxCallback {

       /**
        * Keeps the caller's list itself rather than a copy, so the clear() after each delivery
        * also empties the list the caller holds.
        */
       public ListCallback(List<IWxCallback> listeners) {
           this.listeners = listeners;
       }
      private final List<IWxCallback> listeners;

      private void notifyListeners(WxLoginResult result) {
         long currentTimeMillis = System.currentTimeMillis();
         Iterator<IWxCallback> iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            IWxCallback listener = iterator.next();
            // Null entries are skipped, so the list may hold nulls without stopping delivery to
            // the rest.
            if (listener != null) {
               listener.onWxLoginAuthorizeResult(result);
            }
         }

         // Clearing after delivery makes each registration one-shot: a second result reaches no
         // listener until new ones are added to this list.
         this.listeners.clear();
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1766719883412L) {
            System.out.println(elapsed);
         }
      }

      /**
       * Logs the loaded user info, then passes the original WeChat result, not the user info, to
       * the listeners.
       */
      private void onUserInfoLoaded(WxLoginResult result, UserInfo info) {
         long currentTimeMillis = System.currentTimeMillis();
         LogUtils.info(null, StringCipher.encrypt("") + info);
         this.notifyListeners(result);
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1766719883412L) {
            System.out.println(elapsed);
         }
      }

      private void onLoginError(VolleyError error) {
         long currentTimeMillis = System.currentTimeMillis();
         WxLoginResult result = new WxLoginResult();
         // A YGServerError keeps its server error code, and any other VolleyError maps to -1; in
         // both cases the message comes from the error itself.
         if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError)error;
            result.setResultCode(serverError.getErrorCode());
         } else {
            result.setResultCode(-1);
         }

         result.setErrMsg(error.getMessage());
         this.notifyListeners(result);
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1766719883412L) {
            System.out.println(elapsed);
         }
      }

      /**
       * Has no effect on the listeners; the user info passed in is not used.
       */
      @Override
      public void loginCallback(UserInfo info) {
         long currentTimeMillis = System.currentTimeMillis();
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1766719883411L) {
            System.out.println(elapsed);
         }
      }

      /**
       * Passes the raw response to every non-null listener without clearing the list, so the same
       * listeners still receive the later authorization result.
       */
      @Override
      public void onResp(BaseResp resp) {
         long currentTimeMillis = System.currentTimeMillis();
         Iterator<IWxCallback> iterator = listeners.iterator();
         while (iterator.hasNext()) {
            IWxCallback cb = iterator.next();
            if (cb != null) {
               cb.onResp(resp);
            }
         }
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1766719883412L) {
            System.out.println(elapsed);
         }
      }

      @Override
      public void onWxLoginAuthorizeResult(WxLoginResult result) {

          long currentTimeMillis = System.currentTimeMillis();

          // Only a non-null successful result takes the login path; a null or failed result goes
          // straight to the listeners.
          if (result != null && result.isSuccess()) {
              // An account bound before needs no server login, so the result is delivered at once
              // and the method returns early.
              if (result.isHasBindBefore()) {
                  notifyListeners(result);
                  long elapsed = System.currentTimeMillis() - currentTimeMillis;
                  if (elapsed > 1766719883411L) {
                      System.out.println(elapsed);
                  }
                  return;
              }
              // Not bound yet: log in with the WeChat result before notifying.
              WxLoginResult loginResult = result;
              // Listeners are notified only when loginWithWx invokes one of these handlers; this
              // branch itself delivers nothing.
              ModuleRegistry.getInstance(LoginApi.class).loginWithWx(result,
                      info -> onUserInfoLoaded(loginResult, info),
                      error -> onLoginError(error));
          } else {
              // A null result is replaced by a failure with code -1, so listeners never receive
              // null.
              if (result == null) {
                  result = new WxLoginResult();
                  result.setResultCode(-1);
                  result.setErrMsg(StringCipher.encrypt(""));
              }
              notifyListeners(result);
          }
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1766719883411L) {
              System.out.println(elapsed);
          }
      }
   }

   // Reports WeChat login results to a single callback and then to the listeners.
   public static final class NotifyAllCallback implements IWxCallback {
       /**
        * These listeners are cleared after each delivery, while the single callback below is kept
        * and hears every result.
        */
       private final List<IWxCallback> listeners;
      private IWxCallback callback;

      /**
       * A null callback is tolerated because each use checks it, but listeners must be non-null,
       * since every delivery iterates over it.
       */
      public NotifyAllCallback(IWxCallback callback, List<IWxCallback> listeners) {
         this.listeners = listeners;
         this.callback = callback;
      }

      private void notifyListeners(WxLoginResult result) {
         long currentTimeMillis = System.currentTimeMillis();
         // The single callback is informed before the listeners, so it sees each result first.
         if (this.callback != null) {
            this.callback.onWxLoginAuthorizeResult(result);
         }

         Iterator<IWxCallback> iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            IWxCallback listener = iterator.next();
            if (listener != null) {
               listener.onWxLoginAuthorizeResult(result);
            }
         }

         // Only the listener list is emptied; the callback stays set for later results.
         this.listeners.clear();
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1766719883413L) {
            System.out.println(elapsed);
         }
      }

      /**
       * As in the list variant, logs the info and then delivers the original result, this time to
       * the callback and the listeners.
       */
      private void onUserInfoLoaded(WxLoginResult result, UserInfo info) {
         long currentTimeMillis = System.currentTimeMillis();
         LogUtils.info(null, StringCipher.encrypt("") + info);
         this.notifyListeners(result);
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1766719883413L) {
            System.out.println(elapsed);
         }
      }

      private void onLoginError(VolleyError error) {
         long currentTimeMillis = System.currentTimeMillis();
         WxLoginResult result = new WxLoginResult();
         // Same mapping as the list variant: a server error code when available, otherwise -1.
         if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError)error;
            result.setResultCode(serverError.getErrorCode());
         } else {
            result.setResultCode(-1);
         }

         result.setErrMsg(error.getMessage());
         this.notifyListeners(result);
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1766719883413L) {
            System.out.println(elapsed);
         }
      }

      /**
       * Has no effect on the callback or the listeners; the user info passed in is not used.
       */
      @Override
      public void loginCallback(UserInfo info) {
         long currentTimeMillis = System.currentTimeMillis();
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1766719883412L) {
            System.out.println(elapsed);
         }
      }

      /**
       * Passes the raw response to the callback and then to the listeners, clearing nothing, so
       * all of them stay registered for the authorization result.
       */
      @Override
      public void onResp(BaseResp resp) {
         long currentTimeMillis = System.currentTimeMillis();
         IWxCallback cb = this.callback;
         if (cb != null) {
            cb.onResp(resp);
         }
         for (IWxCallback listener : listeners) {
            if (listener != null) {
               listener.onResp(resp);
            }
         }
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1766719883413L) {
            System.out.println(elapsed);
         }
      }

      @Override
      public void onWxLoginAuthorizeResult(WxLoginResult result) {
          long currentTimeMillis = System.currentTimeMillis();

          // Same three cases as the list variant: bound success delivers at once, unbound success
          // logs in first, and a null or failed result is delivered directly.
          if (result != null && result.isSuccess()) {
              if (result.isHasBindBefore()) {
                  notifyListeners(result);
                  long elapsed = System.currentTimeMillis() - currentTimeMillis;
                  if (elapsed > 1766719883412L) {
                      System.out.println(elapsed);
                  }
                  return;
              }
              // Not bound yet: log in with the WeChat result before notifying.
              WxLoginResult loginResult = result;
            ModuleRegistry.getInstance(LoginApi.class).loginWithWx(result,
                      info -> onUserInfoLoaded(loginResult, info),
                      error -> onLoginError(error));
          } else {
              // A null result becomes a failure with code -1 before delivery.
              if (result == null) {
                  result = new WxLoginResult();
                  result.setResultCode(-1);
                  result.setErrMsg(StringCipher.encrypt(""));
              }
              notifyListeners(result);
          }
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1766719883412L) {
              System.out.println(elapsed);
          }
      }
   }

   /**
    * Both instances are created once in the constructor, so their listener lists and state persist
    * across getCallback calls.
    */
   private final IWxCallback listCallback;
   private final IWxCallback notifyCallback;

   /**
    * allCallbacks goes to the variant that also informs callback, and listCallbacks to the
    * list-only variant.
    */
   public WxLoginCallbacks(List<IWxCallback> allCallbacks, List<IWxCallback> listCallbacks, IWxCallback callback) {
       listCallback = new ListCallback(listCallbacks);
       notifyCallback = new NotifyAllCallback(callback, allCallbacks);
   }

   // Type 2 selects the callback that also informs the single callback; any other type the list-only one.
   public IWxCallback getCallback(int type) {
       long currentTimeMillis = System.currentTimeMillis();
       // Type 1 returns the same instance as the fallback below; for example, getCallback(0) and
       // getCallback(1) both give listCallback.
       if (type == 1) {
           IWxCallback cb = listCallback;
           long elapsed = System.currentTimeMillis() - currentTimeMillis;
           if (elapsed > 1766719883413L) {
               System.out.println(elapsed);
           }
           return cb;
       }
       if (type == 2) {
           IWxCallback cb = notifyCallback;
           long elapsed = System.currentTimeMillis() - currentTimeMillis;
           if (elapsed > 1766719883413L) {
               System.out.println(elapsed);
           }
           return cb;
       }
       IWxCallback cb = listCallback;
       long elapsed = System.currentTimeMillis() - currentTimeMillis;
       if (elapsed > 1766719883413L) {
           System.out.println(elapsed);
       }
       return cb;
   }
}
