/*
 * Builds a Volley request that posts an encoded JSON body and turns the server's JSON envelope
 * into a JSONArray for the caller. createRequest wires two listeners into a
 * JsonArrayResponseRequest, which routes success to deliverArray and failures to handleError. A
 * response then passes through parseNetworkResponse, which decodes the raw bytes into a string.
 * deliverResponse reads the envelope's code and either forwards the data string or reports a
 * YGServerError. The string success listener finally parses that data into a JSONArray.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonArrayNetRequest extends BaseRequest<JsonArrayNetRequest, JSONArray> {
    /**
     * Envelope code that counts as success; the constructor sets it to 0 and nothing here changes
     * it, so every request built by this class expects code 0.
     */
    private int expectedCode;
    public static class JsonArrayResponseRequest extends JsonRequest2 {
        public int expectedCode = 0;
        public String authorization;

        @Override
        public String getBodyContentType() {
            return "application/json;charset=UTF-8";
        }

        public JsonArrayResponseRequest( int method, String url, JSONObject jsonRequest, String authorization,
                final NetworkResponse.SuccessListener<JSONArray> listener, final NetworkResponse.ErrorListener errorListener,
                int expectedCode ) {
            // The body handed to the superclass is Convert.encode of the JSON text, and the
            // JSONArray listener is wrapped in a String listener. For example, the data string
            // "[1,2]" becomes a two-element JSONArray, while a data string that is not an array is
            // reported through errorListener as a VolleyError.
            super( method, url, Convert.encode( jsonRequest.toString() ), new NetworkResponse.SuccessListener<String>() {
                @Override
                public void onResponse( String response ) {
                    if ( listener != null ) {
                        try {
                            listener.onResponse( new JSONArray( response ) );
                        } catch ( JSONException e ) {
                            errorListener.onErrorResponse( new VolleyError( e ) );
                        }
                    }
                }
            }, errorListener );
            if ( LogUtils.isEnabled() ) {
                LogUtils.verbose( "ygsdk_NET_REQUEST", "requestBody:" + Convert.encode( jsonRequest.toString() ) );
            }
            this.expectedCode = expectedCode;
            this.authorization = authorization;
            // If the authorization string is not valid JSON, the JSONException is swallowed and
            // the original string is kept unchanged as the header value.
            try {
                JSONObject json = new JSONObject( authorization );
                // 带签名时不在请求头中携带 deviceId
                if ( json.has( "signatureD" ) ) {
                    json.remove( "deviceId" );
                    this.authorization = json.toString();
                }
            } catch ( JSONException e ) {

            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty authorization replaces the superclass headers entirely with a map
            // holding only Authorization; an empty or null one falls back to super.getHeaders().
            if ( !TextUtils.isEmpty( authorization ) ) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put( "Authorization", authorization );
                return headers;
            } else {
                return super.getHeaders();
            }
        }

        @Override
        public void deliverResponse( Object response ) {
            // The cast relies on parseNetworkResponse producing a String; any other type throws
            // and is caught below as a ParseError.
            String res = (String) response;
            LogUtils.info( "NetResponse", "full response : " + res );
            try {
                JSONObject json = new JSONObject( res );
                // optInt returns 0 when code is missing or not numeric, so an envelope without
                // code matches the default expectedCode of 0.
                int code = json.optInt( "code" );
                if ( code == expectedCode ) {
                    // optString turns a JSON array value into its text, so {"code":0,"data":[1,2]}
                    // forwards "[1,2]" to the string listener.
                    super.deliverResponse( json.optString( "data" ) );
                } else {
                    String msg = json.optString( "msg" );
                    YGServerError error = new YGServerError();
                    error.setErrorCode( code );
                    error.setMessage( msg );
                    // For example, {"code":1001,"msg":"x"} becomes a YGServerError with code 1001
                    // and message "x", and no data is delivered.
                    deliverError( error );
                }
            } catch ( Exception e ) {
                if ( LogUtils.isEnabled() ) {
                    e.printStackTrace();
                }
                // Any failure in the envelope handling, including a bad cast or malformed JSON, is
                // reported as a ParseError that keeps the original exception's stack trace.
                ParseError parseError = new ParseError( e );
                parseError.setStackTrace( e.getStackTrace() );
                deliverError( parseError );
            }
        }

        @Override
        public Response<String> parseNetworkResponse( com.android.volley.NetworkResponse response ) {
            try {
                // The raw bytes are decoded with the platform default charset before
                // Convert.decode runs; any exception along the way becomes a ParseError response.
                String data = Convert.decode( new String( response.data ) );
                return Response.success( data, HttpHeaderParser.parseCacheHeaders( response ) );
            } catch ( Exception e ) {
                return Response.error( new ParseError( e ) );
            }
        }
    }

    public static class RequestBuilder extends BaseRequest.Builder<JsonArrayNetRequest, JSONArray> {
        public RequestBuilder( Context context, RequestQueue requestQueue ) {
            super( context, requestQueue );
        }

        @Override
        public JsonArrayNetRequest build3() {
            // A missing params object is replaced by an empty JSONObject, but a null path is
            // rejected before the request object is built.
            if (params == null) {
                params = new JSONObject();
            }
            if ( path == null ) {
                throw new IllegalArgumentException( "Net request argument is null" );
            }
            return new JsonArrayNetRequest( this );
        }
    }

    public JsonArrayNetRequest( BaseRequest.Builder<JsonArrayNetRequest, JSONArray> builder ) {
        super( builder );
        expectedCode = 0;
    }

    /**
     * 收到错误
     */
    private void handleError( String hearerStr, VolleyError error ) {
        if ( LogUtils.isEnabled() ) {
            LogUtils.verbose( "ygsdk_NET_REQUEST", "============================" );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "拿到结果" );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "Method:" + method );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "RequestUrl:" + path );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "RequestData:" + ( jsonParams != null ? jsonParams.toString() : "" ) );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "hearerStr:" + hearerStr );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "Response:" + ( error != null ? error.getMessage() : "" ) );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "============================" );
        }
        // The error is passed on only when options is set; otherwise it is logged at most and then
        // dropped.
        if ( options != null ) {
            options.onErrorResponse( error );
        }
    }

    /**
     * 收到结果
     */
    private void deliverArray( String hearerStr, JSONArray response ) {
        if ( LogUtils.isEnabled() ) {
            LogUtils.verbose( "ygsdk_NET_REQUEST", "============================" );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "拿到结果" );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "Method:" + method );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "RequestUrl:" + path );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "RequestData:" + ( jsonParams != null ? jsonParams.toString() : "" ) );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "hearerStr:" + hearerStr );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "Response:" + ( response != null ? response.toString() : "" ) );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "============================" );
        }
        // With no listener set, a successful array is logged at most and then discarded.
        if ( listener != null ) {
            listener.onResponse( response );
        }
    }

    @Override
    public Request<?> createRequest( final String hearerStr, JSONObject requstData ) {
        NetworkResponse.SuccessListener<JSONArray> successListener = new NetworkResponse.SuccessListener<JSONArray>() {
            @Override
            public void onResponse( JSONArray response ) {
                deliverArray( hearerStr, response );
            }
        };
        NetworkResponse.ErrorListener errorListener = new NetworkResponse.ErrorListener() {
            @Override
            public void onErrorResponse( VolleyError error ) {
                handleError( hearerStr, error );
            }
        };
        // hearerStr becomes the request's Authorization value, and the same value is captured by
        // both listeners so the result logs show the same header.
        JsonArrayResponseRequest request = new JsonArrayResponseRequest( method, path, requstData, hearerStr, successListener, errorListener, expectedCode );

        // A policy stored in headers takes precedence; otherwise a new RetryPolicy2 is built from
        // fixed arguments.
        request.setRetryPolicy( headers != null ? headers : new RetryPolicy2( 30000, 1, 1.0F ) );

        if ( LogUtils.isEnabled() ) {
            LogUtils.verbose( "ygsdk_NET_REQUEST", "============================" );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "发起请求" );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "Method:" + method );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "RequestUrl:" + path );
            // The log shows jsonArray when it is set and otherwise jsonParams, but the request
            // itself is always built from requstData.
            if ( jsonArray != null ) {
                LogUtils.verbose( "ygsdk_NET_REQUEST", "RequestArray:" + jsonArray.toString() );
            } else {
                LogUtils.verbose( "ygsdk_NET_REQUEST", "RequestData:" + ( jsonParams != null ? jsonParams.toString() : "" ) );
            }
            LogUtils.verbose( "ygsdk_NET_REQUEST", "hearerStr:" + hearerStr );
            LogUtils.verbose( "ygsdk_NET_REQUEST", "============================" );
        }
        return request;
    }
}
