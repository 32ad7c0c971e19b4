/*
 * Builds a JSON object from a channel ID, channel token, enter token and open ID, each stored
 * under a key returned by StringCipher.encrypt, and sends its text as a POST request through the
 * inherited request method, using the application from SdkCore and leaving the response to the
 * callback.
 */
package unnamed;

import org.json.JSONObject;

public class JsonRequest3 extends CachedHolder<Object> {

    public void sendJson(String channelID
            , String channelToken
            , String enterToken
            , String openId
            , ResultCallback3<Object> callback) {

        long startTime = System.currentTimeMillis();


        JSONObject jsonObject = new JSONObject();
        // A failure while filling the object is only printed, so the request still goes out with
        // whatever fields were added before it.
        try {
            jsonObject.put(
                    StringCipher.encrypt(""), channelID
            );
            jsonObject.put(
                    StringCipher.encrypt(""), channelToken
            );
            jsonObject.put(
                    StringCipher.encrypt(""), enterToken
            );
            jsonObject.put(
                    StringCipher.encrypt(""), openId
            );


        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();

        request(SdkCore.getApplication(),
                RequestMethod.POST,
                json,
                callback);


        long endTime = System.currentTimeMillis();
        long consumtime = endTime - startTime;
        if (consumtime > 1766719897360L) {
            System.out.println(consumtime + "");
        }

    }

}
