/*
 * Stand-in for the Hopi loyalty app, which is outside this app: it answers the
 * hopi://connect?clientId=... request the basket starts for a result. The real app signs the user
 * in to Hopi and hands back an access token; this one hands back a local test token for the
 * client id (RESULT_OK with "hopiConnectAccessToken"), or RESULT_CANCELED without a client id.
 */
package hopi.connect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class HopiConnectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        String clientId = data == null ? null : data.getQueryParameter("clientId");
        if (clientId == null || clientId.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("hopiConnectAccessToken", "hopi-test-" + clientId));
        }
        finish();
    }
}
