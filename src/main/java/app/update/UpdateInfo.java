/*
 * Holds the four fields of an update-info JSON object and converts it both ways: fromJson reads a
 * string tolerantly, and toString writes the same keys back out.
 */
package app.update;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's update-info document. */
public class UpdateInfo {
    public int versionCode;
    public String downloadUrl;
    public boolean market;
    public boolean mandatory;

    /** Fields missing from json (or json that is no object, e.g. "") keep their defaults. */
    public static UpdateInfo fromJson(String json) {
        UpdateInfo info = new UpdateInfo();
        try {
            JSONObject o = new JSONObject(json);
            info.versionCode = o.optInt("versionCode");
            // With null as the fallback, an absent downloadUrl stays null, while absent numbers
            // and flags come back as 0 and false from optInt and optBoolean.
            info.downloadUrl = o.optString("downloadUrl", null);
            info.market = o.optBoolean("market");
            info.mandatory = o.optBoolean("mandatory");
        } catch (JSONException ignored) {
        }
        return info;
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("versionCode", versionCode).put("downloadUrl", downloadUrl)
                    .put("market", market).put("mandatory", mandatory).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
